// Stand-in for FloatingX (not served by Maven Central): only the members this app calls.
package com.petterp.floatingx;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.petterp.floatingx.assist.helper.AppHelper;

/**
 * One app-wide floating window: its view moves onto the decor view of each activity that comes
 * to the front, at the helper's gravity and assist margins, and can be dragged.
 */
public final class FloatingX {
    private static AppHelper helper;
    private static View view;
    private static final Utils.ActivityLifecycleCallbacks CALLBACKS = new Utils.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            attach(activity);
        }
    };

    private FloatingX() {
    }

    public static void install(AppHelper config) {
        uninstallAll();
        helper = config;
        view = LayoutInflater.from(Utils.getApp()).inflate(config.layoutId, null, false);
        float[] start = new float[2];
        // This drag moves the view wherever the finger goes, with no bound and no snap, unlike
        // FloatingX, which keeps the view inside its container and by default moves it to the
        // nearest edge on release.
        view.setOnTouchListener((v, e) -> {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                start[0] = e.getRawX() - v.getTranslationX();
                start[1] = e.getRawY() - v.getTranslationY();
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                v.setTranslationX(e.getRawX() - start[0]);
                v.setTranslationY(e.getRawY() - start[1]);
            }
            return true;
        });
        if (config.viewLifecycle != null) config.viewLifecycle.initView(view);
        ActivityUtils.addActivityLifecycleCallbacks(CALLBACKS);
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) attach(top);
    }

    private static void attach(Activity activity) {
        if (!helper.enable) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (view.getParent() == decor) return;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        FrameLayout.LayoutParams params = helper.managerParams != null ? new FrameLayout.LayoutParams(helper.managerParams)
                : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = helper.gravity.gravity;
        params.setMargins((int) helper.assistLeft, (int) helper.assistTop, (int) helper.assistRight, (int) helper.assistBottom);
        decor.addView(view, params);
        if (helper.viewLifecycle != null) helper.viewLifecycle.windowsVisibility(view.getVisibility());
    }

    public static boolean isInstalled() {
        return helper != null;
    }

    public static void uninstallAll() {
        if (helper == null) return;
        ActivityUtils.removeActivityLifecycleCallbacks(CALLBACKS);
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        helper = null;
        view = null;
    }
}
