package com.dorranor;

import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.dorranor.backend.StandInBackend;
import com.dorranor.shadows.ShadowAMap;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start command (README-start.md): runs the app in Robolectric against the stand-in backend. It launches the
 * launcher activity, accepts the privacy dialog, waits for the main page, then runs the steps of the file named by
 * -Dsteps (one a line): open NAME|URI [key=value ...], click ID-NAME|TEXT, type ID-NAME TEXT, back, tab N, wait MS,
 * allow, deny, marker N. A map's markers are printed too.
 * After each step it prints the top activity and the visible texts and writes target/start/NN-step.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    static final String[] TABS = {"mLinearHome", "mLinearVideo", "mLinearAttention", "mLinearMessage", "mLinearMine"};
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    int shot;
    static StartApp current;

    public StartApp() {
        current = this;
    }

    @Test
    public void start() throws Exception {
        try (StandInBackend backend = StandInBackend.startDefault()) {
            startToMain();
            String steps = System.getProperty("steps", "");
            if (!steps.isEmpty()) {
                for (String line : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8)) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    step(line);
                    show(line);
                }
            }
            System.out.println("backend: " + backend.sent().size() + " requests, last: "
                    + (backend.sent().isEmpty() ? "-" : backend.sent().get(backend.sent().size() - 1)));
        }
    }

    /** Launcher intent, consent, 3-second countdown: ends on the main page. Skips when the start is not in the build. */
    void startToMain() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        need(info != null, "no launcher activity in the manifest");
        need(loadable(info.activityInfo.name), info.activityInfo.name + " is not in the build yet");
        start(launcher);
        show("launch");
        if (find("mFancyAgree") != null) {
            step("click mFancyAgree");
            show("agree");
        }
        step("wait 3500");
        show("main");
    }

    static void need(boolean ok, String why) {
        if (!ok) System.out.println("start skipped: " + why);
        assumeTrue(why, ok);
    }

    static boolean loadable(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    void step(String line) {
        String[] w = line.split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "open": open(arg); break;
            case "click": click(arg); break;
            case "type": {
                String[] a = arg.split("\\s+", 2);
                ((EditText) require(a[0])).setText(a.length > 1 ? a[1] : "");
                break;
            }
            case "back": back(); break;
            case "tab": click(TABS[Integer.parseInt(arg)]); break;
            case "wait": run(Long.parseLong(arg)); break;
            case "allow": answerPermissions(true); break;
            case "deny": answerPermissions(false); break;
            case "marker": {
                ShadowAMap map = shadowMap();
                if (map == null) throw new IllegalStateException("no map on " + top().getClass().getName());
                map.click(map.getMarkers().get(Integer.parseInt(arg) - 1));
                break;
            }
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
        run(300);
    }

    /** open NAME [k=v ...]: a ClassOpt route name, a class name (com.dorranor. may be left out) or a URI; values are String extras. */
    @SuppressWarnings("unchecked")
    void open(String arg) {
        String[] a = arg.split("\\s+");
        Intent intent;
        if (a[0].contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(a[0]));
        } else {
            String name = a[0].contains(".") ? a[0] : "com.dorranor." + a[0];
            try {
                Class<?> classOpt = Class.forName("com.dorranor.base.ClassOpt");
                Object routes = classOpt.getMethod("getClassMap").invoke(classOpt.getField("INSTANCE").get(null));
                Class<?> route = ((Map<String, Class<?>>) routes).get(a[0]);
                if (route != null) name = route.getName();
            } catch (ReflectiveOperationException | LinkageError e) {
                // routes come with ClassOpt
            }
            if (!loadable(name) && loadable("com.dorranor." + a[0])) name = "com.dorranor." + a[0];
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        for (int i = 1; i < a.length; i++) {
            String[] kv = a[i].split("=", 2);
            intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        top().startActivity(intent);
    }

    /** Starts the activity an intent names or resolves to; a singleTask/singleTop one already running gets the intent. */
    void start(Intent intent) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = null;
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
            try {
                info = pm.getActivityInfo(intent.getComponent(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // not in the manifest: started as a standard activity
            }
        } else {
            ResolveInfo resolved = pm.resolveActivity(intent, 0);
            if (resolved == null) {
                System.out.println("no activity handles " + intent);
                return;
            }
            info = resolved.activityInfo;
            name = info.name;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().getClass().getName().equals(name) && info != null && info.launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
                while (stack.size() > i + 1) stack.remove(stack.size() - 1).pause().stop().destroy();
                stack.get(i).newIntent(intent).resume();
                return;
            }
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
        try {
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            System.out.println("cannot start " + name + ": not in the build");
            if (!stack.isEmpty()) stack.get(stack.size() - 1).resume();
        }
    }

    /** The stand-in of the map the top activity shows (ShadowAMap), or null. */
    ShadowAMap shadowMap() {
        if (top() == null) return null;
        List<View> found = new ArrayList<>();
        collect(top().getWindow().getDecorView(), found);
        for (View v : found) if (v instanceof MapView && v.isShown()) return Shadow.extract(((MapView) v).getMap());
        return null;
    }

    /** allow / deny: the user's answer in the system dialog to the permissions the top activity asked for last. */
    void answerPermissions(boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request == null) throw new IllegalStateException("no permission request on " + top().getClass().getName());
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Runs the main looper for ms of app time (in 50 ms slices, giving the network threads real time too). */
    void run(long ms) {
        for (long t = 0; t <= ms; t += 50) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) start(next);
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i).pause().stop().destroy();
                    if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).resume();
                }
            }
        }
    }

    Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The windows shown: the top activity's and those opened over it, bottom first. */
    static List<View> roots() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) roots.add(wm.getRootView(name));
        Activity top = current == null ? null : current.top();
        int from = top == null ? -1 : roots.indexOf(top.getWindow().getDecorView());
        return from < 0 ? roots : new ArrayList<>(roots.subList(from, roots.size()));
    }

    /** The shown view with this id name, topmost window first. */
    static View find(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) return null;
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            collect(roots.get(i), found);
            for (View v : found) if (v.getId() == id && v.isShown()) return v;
        }
        return null;
    }

    static View require(String idName) {
        View v = find(idName);
        if (v == null) throw new IllegalStateException("no shown view with id " + idName);
        return v;
    }

    /** click ID-NAME, or else the shown text equal to (or containing) TEXT. */
    void click(String target) {
        View v = find(target);
        if (v == null) v = byText(target, true);
        if (v == null) v = byText(target, false);
        if (v == null) throw new IllegalStateException("nothing to click: " + target);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static View byText(String text, boolean exact) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            collect(roots.get(i), found);
            for (View v : found) {
                if (!(v instanceof TextView) || !v.isShown()) continue;
                String t = String.valueOf(((TextView) v).getText());
                if (exact ? t.equals(text) : t.contains(text)) return v;
            }
        }
        return null;
    }

    static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Back on the topmost window: the activity's own back, or a back key for a dialog's window. */
    void back() {
        List<View> roots = roots();
        View root = roots.get(roots.size() - 1);
        if (top() != null && root == top().getWindow().getDecorView()) {
            top().onBackPressed();
        } else {
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /** The shown, non-empty texts of every window, bottom first. */
    static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            List<View> found = new ArrayList<>();
            collect(root, found);
            for (View v : found) {
                if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                    texts.add(((TextView) v).getText().toString().replace('\n', ' '));
                }
            }
        }
        return texts;
    }

    /** Prints the top activity and the texts, and draws every window (a dialog centred over a dim) into a PNG. */
    void show(String step) {
        System.out.println("== " + step);
        System.out.println("top: " + (top() == null ? "-" : top().getClass().getName()));
        System.out.println("texts: " + String.join(" | ", texts()));
        ShadowAMap map = shadowMap();
        if (map != null) {
            List<String> shown = new ArrayList<>();
            for (Marker m : map.getMarkers()) shown.add(String.valueOf(m.getObject()));
            System.out.println("map markers: " + String.join(" | ", shown));
        }
        int w = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        int h = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots()) {
            if (root.getWidth() == 0 || root.getHeight() == 0) continue;
            canvas.save();
            if (root.getWidth() < w || root.getHeight() < h) {
                canvas.drawColor(0x80000000);
                canvas.translate((w - root.getWidth()) / 2f, (h - root.getHeight()) / 2f);
            }
            root.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shot, step.replaceAll("[^A-Za-z0-9]+", "-")));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.out.println("png: " + png);
    }
}
