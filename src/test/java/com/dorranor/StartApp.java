package com.dorranor;

import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.dorranor.backend.StandInBackend;
import com.dorranor.shadows.ShadowAMap;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README-start.md): runs the app in Robolectric against the stand-in backend. It launches the
 * launcher activity, accepts the privacy dialog, waits for the main page, then runs the steps of the file named by
 * -Dsteps (one a line): open NAME|URI [key=value|key=int:N|key=bool:B ...], click ID-NAME|TEXT, longclick ID-NAME|TEXT,
 * type ID-NAME TEXT, ime ID-NAME, swipe up|down|left|right [NAME], doubletap NAME, tap X Y, pick FILE..., back, tab N,
 * wait MS, allow, deny, marker N, background [MS], network off|on, location on; a first step click 不同意 refuses the
 * privacy dialog instead.
 * A map's markers are printed too. An activity started for a result hands its result to the one that asked when it
 * finishes; the system's picker and camera answer with the files of the last pick step.
 * After each step it prints the top activity, the visible texts and a new toast, and writes target/start/NN-step.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    static final String[] TABS = {"mLinearHome", "mLinearVideo", "mLinearAttention", "mLinearMessage", "mLinearMine"};
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** An activity started for a result: the activity that asked, and the intent it asked with. */
    final Map<Activity, Activity> callers = new HashMap<>();
    final Map<Activity, Intent> requests = new HashMap<>();
    int shot, toasts;
    /** The files the next system picker answers with (pick FILE ...). */
    List<Uri> picked;
    /** The device's connection, which network on restores. */
    NetworkInfo connection;
    /** The first step: the privacy dialog's 同意, or 不同意 when the steps file starts with click 不同意. */
    String consent = "click mFancyAgree";
    static StartApp current;

    public StartApp() {
        current = this;
    }

    @Test
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true); // frames on the looper's clock: an endless animation can't hold a step
        // an answer comes a frame after its request on the app's clock, as a device's frames keep pace with its network
        try (StandInBackend backend = StandInBackend.startDefault().latency(ShadowChoreographer.getFrameDelay().toMillis() + 1)) {
            String steps = System.getProperty("steps", "");
            List<String> lines = new ArrayList<>();
            for (String line : steps.isEmpty() ? new ArrayList<String>() : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) lines.add(line);
            }
            if (!lines.isEmpty() && lines.get(0).equals("click 不同意")) consent = lines.remove(0);
            startToMain();
            for (String line : lines) {
                step(line);
                show(line);
            }
            System.out.println("backend: " + backend.sent().size() + " requests, last: "
                    + (backend.sent().isEmpty() ? "-" : backend.sent().get(backend.sent().size() - 1)));
        }
    }

    /**
     * location on: the device gets a position, as a phone in Suzhou has it: a GPS fix in 工业园区 (the one the map's test
     * gives), which AMap's location client answers once a location permission is granted, and the geocoder's city, 苏州市.
     */
    static void locate() {
        Application app = RuntimeEnvironment.getApplication();
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.32);
        fix.setLongitude(120.71);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
        android.location.Address city = new android.location.Address(java.util.Locale.CHINA);
        city.setLocality("苏州市");
        shadowOf(com.dorranor.shadows.ShadowAMapLocationClient.geocoder()).setFromLocation(java.util.Collections.singletonList(city));
    }

    /** Launcher intent, consent, 3-second countdown: ends on the main page. Skips when the start is not in the build. */
    void startToMain() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        need(info != null, "no launcher activity in the manifest");
        need(loadable(info.activityInfo.name), info.activityInfo.name + " is not in the build yet");
        start(launcher, null);
        run(300); // the first frame lays out the privacy dialog
        show("launch");
        if (find("mFancyAgree") != null) {
            step(consent);
            show(consent.equals("click mFancyAgree") ? "agree" : consent);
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
        if (top() == null) {
            System.out.println("the app is closed: " + line + " not done");
            return;
        }
        String[] w = line.split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "open": open(arg); break;
            case "click": click(arg); break;
            case "longclick": {
                View v = tappable(arg, true);
                if (v != null) v.performLongClick();
                break;
            }
            case "type": {
                String[] a = arg.split("\\s+", 2);
                View v = find(a[0]);
                if (v == null) System.out.println("not typed: " + a[0] + ": nothing shown has that id");
                else ((EditText) v).setText(a.length > 1 ? a[1] : "");
                break;
            }
            case "ime": {
                EditText edit = (EditText) find(arg);
                if (edit == null) System.out.println("not pressed: " + arg + ": nothing shown has that id");
                else edit.onEditorAction(edit.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                break;
            }
            case "swipe": swipe(arg); break;
            case "doubletap": {
                View v = named(arg);
                if (v == null) {
                    System.out.println("not tapped: " + arg + ": nothing shown has that id or text");
                    break;
                }
                tap(v);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                tap(v);
                break;
            }
            case "pick": {
                picked = new ArrayList<>();
                for (String file : arg.split("\\s+")) picked.add(Uri.fromFile(new File(file).getAbsoluteFile()));
                break;
            }
            case "back": back(); break;
            case "tap": { // a finger's tap at x y of the screen as the pictures show it: the topmost window there gets it
                String[] a = arg.split("\\s+");
                tapAt(Float.parseFloat(a[0]), Float.parseFloat(a[1]));
                break;
            }
            case "tab": click(TABS[Integer.parseInt(arg)]); break;
            case "wait": run(Long.parseLong(arg)); break;
            case "allow": answerPermissions(true); break;
            case "deny": answerPermissions(false); break;
            case "marker": {
                ShadowAMap map = shadowMap();
                if (map == null) System.out.println("not tapped: marker " + arg + ": no map on " + top().getClass().getName());
                else map.click(map.getMarkers().get(Integer.parseInt(arg) - 1));
                break;
            }
            case "background": { // the home key: every activity stops; MS later the app is chosen again
                stack.get(stack.size() - 1).pause();
                for (int i = stack.size() - 1; i >= 0; i--) stack.get(i).stop();
                run(arg.isEmpty() ? 1000 : Long.parseLong(arg));
                for (ActivityController<? extends Activity> c : stack) c.restart();
                stack.get(stack.size() - 1).resume();
                break;
            }
            case "network": { // the connection drops (off) or comes back (on), and the system announces the change
                ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
                if (connection == null) connection = cm.getActiveNetworkInfo();
                shadowOf(cm).setActiveNetworkInfo(arg.equals("on") ? connection : null);
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                break;
            }
            case "location": locate(); break;
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
        run(300);
    }

    /** open NAME [k=v ...]: a ClassOpt route name, a class name (com.dorranor. may be left out) or a URI; values int:N and bool:B are Int and Boolean extras, others Strings. */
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
            String value = kv.length > 1 ? kv[1] : "";
            if (value.startsWith("int:")) intent.putExtra(kv[0], Integer.parseInt(value.substring(4)));
            else if (value.startsWith("bool:")) intent.putExtra(kv[0], Boolean.parseBoolean(value.substring(5)));
            else intent.putExtra(kv[0], value);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        top().startActivity(intent);
    }

    /**
     * Starts the activity an intent names or resolves to; a singleTask/singleTop one already running gets the intent;
     * with FLAG_ACTIVITY_CLEAR_TOP the activities above one already running end, and a standard one ends and starts anew.
     * A caller (started for a result) whose intent no activity handles gets RESULT_CANCELED.
     */
    void start(Intent intent, Activity caller) {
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
                // the system's picker and camera answer with the files of the last pick step (the camera writes the
                // first to EXTRA_OUTPUT when asked, else hands it back, a photo as its thumbnail); the permission
                // dialog waits for allow/deny; another screen started for a result answers as closed
                boolean photo = MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction());
                boolean camera = photo || MediaStore.ACTION_VIDEO_CAPTURE.equals(intent.getAction());
                boolean pick = caller != null && picked != null && (camera
                        || Intent.ACTION_GET_CONTENT.equals(intent.getAction()) || Intent.ACTION_PICK.equals(intent.getAction()));
                if (pick) {
                    Uri output = camera ? intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : null;
                    Intent result = new Intent().setData(output != null ? output : picked.get(0));
                    if (output != null) {
                        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                            Files.copy(Paths.get(picked.get(0).getPath()), out);
                        } catch (IOException e) {
                            throw new UncheckedIOException(e);
                        }
                    } else if (photo) {
                        result = new Intent().putExtra("data", BitmapFactory.decodeFile(picked.get(0).getPath()));
                    }
                    if (picked.size() > 1 && intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
                        ClipData clip = ClipData.newRawUri(null, picked.get(0));
                        for (Uri uri : picked.subList(1, picked.size())) clip.addItem(new ClipData.Item(uri));
                        result.setClipData(clip);
                    }
                    System.out.println("picked " + (result.getClipData() != null ? picked : picked.get(0)) + " for " + intent);
                    picked = null;
                    shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, result);
                    return;
                }
                boolean cancel = caller != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction());
                System.out.println("no activity handles " + intent + (cancel ? ": RESULT_CANCELED" : ""));
                if (cancel) shadowOf(caller).receiveResult(intent, Activity.RESULT_CANCELED, null);
                return;
            }
            info = resolved.activityInfo;
            name = info.name;
        }
        boolean standard = info == null || info.launchMode == ActivityInfo.LAUNCH_MULTIPLE;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().getClass().getName().equals(name) && (!standard || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                while (stack.size() > i + 1) stack.remove(stack.size() - 1).pause().stop().destroy();
                if (standard) { // FLAG_ACTIVITY_CLEAR_TOP: a standard activity ends too and starts anew, as on a device
                    stack.remove(i).pause().stop().destroy();
                    break;
                }
                stack.get(i).newIntent(intent).resume();
                return;
            }
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
        try {
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent);
            if (caller != null) {
                callers.put(started.get(), caller);
                requests.put(started.get(), intent);
            }
            stack.add(started.setup());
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

    /** The permission request answered last: the system dialog is closed until the activity asks again. */
    ShadowActivity.PermissionsRequest answered;

    /** allow / deny: the user's answer in the system dialog to the permissions the top activity asked for last, if it still asks. */
    void answerPermissions(boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request == null || request == answered) {
            System.out.println("nothing asked: no permission request on " + top().getClass().getName());
            return;
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // the system's answer ends the activity's request, so it may ask again
        org.robolectric.util.ReflectionHelpers.setField(top(), "mHasCurrentPermissionsRequest", false);
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Runs the main looper for ms of app time (in 50 ms slices, giving the network threads real time too). */
    void run(long ms) {
        for (long t = 0; t <= ms && !stack.isEmpty(); t += 50) { // once the last activity has finished the app is gone
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            endAnimations();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // the same start's entry: the request code (-1 for a plain start), asked by the top activity
                boolean forResult = top() != null && shadowOf(top()).getNextStartedActivityForResult().requestCode >= 0;
                start(next, forResult ? top() : null);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity done = stack.get(i).get();
                if (done.isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i).pause().stop().destroy();
                    Activity caller = callers.remove(done);
                    Intent request = requests.remove(done);
                    if (caller != null && !caller.isDestroyed()) {
                        shadowOf(caller).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    }
                    if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).resume();
                    if (stack.isEmpty()) System.out.println("the app is closed: its last activity finished");
                }
            }
        }
    }

    /**
     * Moves each started view animation (View.setAnimation) to the app's time and clears it once it has ended, telling
     * the view (View.onAnimationEnd: a SwipeRefreshLayout's spinner starts its refresh there), and lets
     * each shown view move its scroll on (View.computeScroll: a layout's fling), as a device's frames do (View.draw,
     * ViewGroup.finishAnimatingView); Robolectric draws no frames, so an animation stays set, and while it is set its view
     * takes touches even when GONE (a closed drop-down menu), and a fling never ends, so its layout takes the next tap.
     */
    public static void endAnimations() {
        for (View root : roots()) {
            List<View> found = new ArrayList<>();
            collect(root, found);
            for (View v : found) {
                if (v.isShown()) v.computeScroll();
                android.view.animation.Animation a = v.getAnimation();
                if (a != null && a.hasStarted() && !a.getFillAfter() && !a.getTransformation(
                        android.view.animation.AnimationUtils.currentAnimationTimeMillis(), new android.view.animation.Transformation())) {
                    v.clearAnimation();
                    org.robolectric.util.ReflectionHelpers.callInstanceMethod(View.class, v, "onAnimationEnd");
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
        return id == 0 ? null : shownView(v -> v.getId() == id);
    }

    /**
     * The topmost shown view that matches: topmost window first, and in a window the one drawn last (a popup layer over
     * the page); one on screen before one clipped away (a pager's other page).
     */
    static View shownView(Predicate<View> match) {
        List<View> roots = roots();
        View clipped = null;
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            collect(roots.get(i), found);
            java.util.Collections.reverse(found);
            for (View v : found) {
                if (!v.isShown() || !match.test(v)) continue;
                if (v.getGlobalVisibleRect(new Rect())) return v;
                if (clipped == null) clipped = v;
            }
        }
        return clipped;
    }

    /** The shown view with this id name, else the shown text equal to (or containing) NAME; null if none. */
    static View named(String name) {
        View v = find(name);
        if (v == null) v = byText(name, true);
        return v != null ? v : byText(name, false);
    }

    /**
     * A finger's tap on ID-NAME or the text (see tappable), or on the link with those words inside a text: a down and an
     * up at the middle of its shown part, through its window (pressed state, touch listeners, focus in touch mode: the
     * first tap on a view that takes focus in touch mode, an EditText, focuses it); a list's row gets the list's item click.
     */
    void click(String target) {
        View text = find(target) != null ? null : shownView(v -> v instanceof TextView && link((TextView) v, target) != null);
        if (text != null) {
            link((TextView) text, target).onClick(text);
            return;
        }
        View v = tappable(target, false);
        if (v == null) return;
        if (!v.isClickable() && v.getParent() instanceof AdapterView) { // a list's row: the list's item click
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            tap(named(target));
        }
    }

    /** The link (ClickableSpan) of the text whose words are these, or null. */
    static ClickableSpan link(TextView view, String words) {
        if (!(view.getText() instanceof Spanned)) return null;
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().trim().equals(words)) return span;
        }
        return null;
    }

    /** A finger's tap (down, up) on the middle of the view's shown part, given to its window. */
    void tap(View v) {
        Rect seen = shownPart(v);
        tap(v.getRootView(), seen.exactCenterX(), seen.exactCenterY());
    }

    /** The view's shown part in its window; the whole view where none of it is shown. */
    static Rect shownPart(View v) {
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen)) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            seen.set(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
        }
        return seen;
    }

    /**
     * A finger's tap at x, y of a window (in touch mode, as Robolectric's windows are): a down and, 50 ms later on the
     * event clock, an up from the touch screen, given to the window's root.
     */
    static void tap(View root, float x, float y) {
        pace();
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t + (action == MotionEvent.ACTION_UP ? 50 : 0), action, x, y, 0);
            e.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The app's clock and the machine's at the last finger down. */
    static long downApp = Long.MAX_VALUE, downReal;

    /**
     * Before a finger's down: the machine's clock, which the app's double-tap guards read (MUtils.isFastClick), has moved
     * at least as far as the app's since the last down, up to a second, as a person's taps are apart on both.
     */
    static void pace() {
        long app = SystemClock.uptimeMillis(), real = System.nanoTime() / 1_000_000;
        long behind = Math.min(Math.max(app - downApp, 0), 1000) - (real - downReal);
        try {
            if (behind > 0) Thread.sleep(behind);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        downApp = app;
        downReal = System.nanoTime() / 1_000_000;
    }

    /**
     * Where a window lies on a w x h screen, left and top, as the window manager places it: by its gravity (a bottom
     * sheet at the bottom, a dialog centred by default) and its x, y offset from that side.
     */
    static float[] placed(View root, int w, int h) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
        if (root.getWidth() >= w && root.getHeight() >= h) return new float[] {0, 0};
        int gravity = android.view.Gravity.getAbsoluteGravity(lp.gravity == 0 ? android.view.Gravity.CENTER : lp.gravity,
                View.LAYOUT_DIRECTION_LTR);
        int horizontal = gravity & android.view.Gravity.HORIZONTAL_GRAVITY_MASK, vertical = gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK;
        float left = horizontal == android.view.Gravity.LEFT ? lp.x : horizontal == android.view.Gravity.RIGHT
                ? w - root.getWidth() - lp.x : (w - root.getWidth()) / 2f + lp.x;
        float top = vertical == android.view.Gravity.TOP ? lp.y : vertical == android.view.Gravity.BOTTOM
                ? h - root.getHeight() - lp.y : (h - root.getHeight()) / 2f + lp.y;
        return new float[] {left, top};
    }

    /**
     * A finger's tap at x, y of the screen, in the pictures' pixels (a window smaller than the screen where its gravity
     * places it): the topmost touchable window there gets it, or a dialog's window over it that keeps touches outside it.
     */
    static void tapAt(float x, float y) {
        int w = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        int h = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            int flags = ((WindowManager.LayoutParams) root.getLayoutParams()).flags;
            float[] at = placed(root, w, h);
            float left = at[0], top = at[1];
            boolean inside = x >= left && y >= top && x < left + root.getWidth() && y < top + root.getHeight();
            boolean modal = (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0;
            if (root.getWidth() > 0 && (flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0 && (inside || modal)) {
                tap(root, x - left, y - top);
                return;
            }
        }
        System.out.println("not tapped: no window at " + x + " " + y);
    }

    /**
     * The view a tap on ID-NAME, or else on the shown text equal to (or containing) TEXT, reaches (it or the nearest
     * clickable, or long-clickable, view around it; for a click, a list's row); null, with the reason printed, when a
     * user could not tap it.
     */
    View tappable(String target, boolean longClick) {
        View v = named(target);
        String why = v == null ? "nothing shown has that id or text" : v.getWidth() == 0 || v.getHeight() == 0
                ? "it is " + v.getWidth() + "x" + v.getHeight() : covered(v);
        if (why == null) {
            while (!(longClick ? v.isLongClickable() : v.isClickable()) && v.getParent() instanceof View
                    && (longClick || !(v.getParent() instanceof AdapterView))) v = (View) v.getParent();
            if (!v.isEnabled()) why = "it is disabled";
        }
        if (why != null) System.out.println("not clicked: " + target + ": " + why);
        return why == null ? v : null;
    }

    /**
     * Why a finger can't reach the view, or null: it lies outside the screen or its scrolled parent's visible area, a
     * dialog's window is over its window (a popup window that lets touches outside it pass is not), or a view drawn over
     * its middle (a popup's dim layer added to its window, a floating window) takes the touch there.
     */
    static String covered(View v) {
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen)) return "it lies outside the screen or the visible area of its parent";
        List<View> roots = roots();
        for (View root : roots.subList(roots.indexOf(v.getRootView()) + 1, roots.size())) {
            int flags = ((WindowManager.LayoutParams) root.getLayoutParams()).flags;
            int passing = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            if ((flags & passing) == 0) return "a dialog is open over it";
        }
        View taker = taker(v.getRootView(), seen.centerX(), seen.centerY());
        for (View p = taker; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == v) return null;
        }
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == taker) return null;
        }
        return taker == null ? null : "it lies under " + taker.getClass().getSimpleName() + (taker.getId() > 0
                ? " " + taker.getResources().getResourceEntryName(taker.getId()) : "") + ", which takes the touch there";
    }

    /**
     * The view a finger's down at x, y of the screen goes to, as a view group hands it on: its children from the one
     * drawn last, the first under the point that takes touches (clickable, a touch listener, its onTouchEvent keeps the
     * down, as a Toolbar's does; or holding one that does); null for none.
     */
    static View taker(View view, int x, int y) {
        Rect at = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(at) || !at.contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = taker(group.getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        return view.isClickable() || view.isLongClickable() || takes(view, x, y) ? view : null;
    }

    /** Whether the view keeps a finger's down at x, y of its window: a touch listener, or its onTouchEvent (then a cancel) says so. */
    static boolean takes(View view, int x, int y) {
        Object listeners = org.robolectric.util.ReflectionHelpers.getField(view, "mListenerInfo");
        if (listeners != null && org.robolectric.util.ReflectionHelpers.getField(listeners, "mOnTouchListener") != null) return true;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0);
        boolean taken = view.onTouchEvent(e);
        e.setAction(MotionEvent.ACTION_CANCEL);
        view.onTouchEvent(e);
        e.recycle();
        return taken;
    }

    /**
     * swipe up|down|left|right [NAME]: a quick drag across the middle of the shown part (a list taller than the screen
     * reaches below it) of the largest view of the topmost window on screen (not clipped away, as a pager's other page)
     * that scrolls that way; or a drag across the view with that id name or text (a wheel, a list's row), held before the
     * finger lifts, so it moves by the drag without a fling; a drag left or right with NAME crosses 4/5 of the window at
     * that view's height (a card deck's card goes once it has moved half the deck's width).
     */
    void swipe(String arg) {
        String[] a = arg.split("\\s+", 2);
        String direction = a[0];
        int dx = direction.equals("left") ? -1 : direction.equals("right") ? 1 : 0;
        int dy = direction.equals("up") ? -1 : direction.equals("down") ? 1 : 0;
        List<View> roots = roots(), found = new ArrayList<>();
        View root = roots.get(roots.size() - 1), target = null;
        if (a.length > 1) {
            target = named(a[1]);
            if (target == null) {
                System.out.println("not swiped: " + a[1] + ": nothing shown has that id or text");
                return;
            }
            root = target.getRootView();
        } else {
            collect(root, found);
        }
        for (View v : found) {
            if (v.isShown() && v.getGlobalVisibleRect(new Rect()) && (dx != 0 ? v.canScrollHorizontally(-dx) : v.canScrollVertically(-dy))
                    && (target == null || v.getWidth() * v.getHeight() > target.getWidth() * target.getHeight())) target = v;
        }
        if (target == null) {
            System.out.println("not swiped: nothing shown scrolls " + direction);
            return;
        }
        Rect seen = shownPart(target);
        boolean across = a.length > 1 && dx != 0; // a held drag left or right crosses 4/5 of the window at the view
        float width = across ? root.getWidth() : target.getWidth();
        float x = across ? width * (0.5f - dx * 0.4f) : seen.exactCenterX(), y = seen.exactCenterY();
        pace();
        long t = SystemClock.uptimeMillis();
        int last = a.length > 1 ? 12 : 10; // held: the finger rests a pixel on for 300 ms, then lifts
        for (int i = 0; i <= last; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int step = Math.min(i, 10), rest = i > 10 ? 1 : 0;
            MotionEvent e = MotionEvent.obtain(t, t + (i > 10 ? 400 : 10 * i), action,
                    x + dx * (step * (across ? 2 : 1) * width / 25f + rest), y + dy * (step * target.getHeight() / 25f + rest), 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    static View byText(String text, boolean exact) {
        return shownView(v -> v instanceof TextView
                && (exact ? text.contentEquals(((TextView) v).getText()) : ((TextView) v).getText().toString().contains(text)));
    }

    static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Back on the topmost window, as the device's back key: it reaches the focused view (an XPopup popup closes), else the window's own back. */
    void back() {
        List<View> roots = roots();
        View root = roots.get(roots.size() - 1);
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The non-empty texts on screen (not clipped away, as a pager's other pages are) of every window, bottom first. */
    static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            List<View> found = new ArrayList<>();
            collect(root, found);
            for (View v : found) {
                if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new Rect()) && ((TextView) v).getText().length() > 0) {
                    texts.add(((TextView) v).getText().toString().replace('\n', ' '));
                }
            }
        }
        return texts;
    }

    /** The mini programs printed as opened (uni-app stand-in). */
    final java.util.Set<io.dcloud.feature.sdk.DCUniMPSDK.OpenedUniMP> miniPrograms = new java.util.HashSet<>();

    /** Prints the top activity and the texts, and draws every window (a dialog where its gravity places it, over a dim) into a PNG. */
    void show(String step) {
        System.out.println("== " + step);
        System.out.println("top: " + (top() == null ? "-" : top().getClass().getName()));
        System.out.println("texts: " + String.join(" | ", texts()));
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            String toast = TestSupportKt.lastToast();
            System.out.println("toast: " + (toast != null ? toast : ShadowToast.getTextOfLatestToast()));
        }
        ShadowAMap map = shadowMap();
        if (map != null) {
            List<String> shown = new ArrayList<>();
            for (Marker m : map.getMarkers()) shown.add(String.valueOf(m.getObject()));
            System.out.println("map markers: " + String.join(" | ", shown));
        }
        for (io.dcloud.feature.sdk.Interface.IUniMP m : com.dorranor.uni.UniMPManager.mUniMPCaches.values()) {
            io.dcloud.feature.sdk.DCUniMPSDK.OpenedUniMP opened = (io.dcloud.feature.sdk.DCUniMPSDK.OpenedUniMP) m;
            if (miniPrograms.add(opened)) System.out.println("mini program opened: " + opened.appId + " " + opened.configuration.redirectPath);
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
                float[] at = placed(root, w, h);
                canvas.translate(at[0], at[1]);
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
