/*
 * Factory methods that each build an ObjectAnimator for one View property, with a duration and a
 * start delay. Each animator is returned without being started, so the caller starts it or
 * combines it with others. Four of them use a LinearInterpolator. rotation uses an interpolator
 * that returns its input, which gives the same constant-speed progress, and it accepts any number
 * of keyframe angles.
 */
package com.dorranor.utils;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AnimatorUtils {
    /**
     * type is passed straight through as the animated property name, e.g. "scaleX" or "scaleY", so
     * one method covers either axis.
     */
    public static ObjectAnimator scale(View view, String type, float start, float end, long duration, long startTime) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, type, start, end);
        objectAnimator.setInterpolator(new LinearInterpolator());
        // startTime is the delay in milliseconds before the animation begins once started, not an
        // absolute time.
        objectAnimator.setStartDelay(startTime);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    public static ObjectAnimator translationX(View view, float start, float end, long duration, long startTime) {
        ObjectAnimator anim01 = ObjectAnimator.ofFloat(view, "translationX", start, end);
        anim01.setInterpolator(new LinearInterpolator());
        anim01.setStartDelay(startTime);
        anim01.setDuration(duration);
        return anim01;
    }

    public static ObjectAnimator translationY(View view, float start, float end, long duration, long startTime) {
        ObjectAnimator anim01 = ObjectAnimator.ofFloat(view, "translationY", start, end);
        anim01.setInterpolator(new LinearInterpolator());
        anim01.setStartDelay(startTime);
        anim01.setDuration(duration);
        return anim01;
    }

    public static ObjectAnimator alpha(View view, float start, float end, long duration, long startTime) {
        ObjectAnimator anim01 = ObjectAnimator.ofFloat(view, "alpha", start, end);
        anim01.setInterpolator(new LinearInterpolator());
        anim01.setStartDelay(startTime);
        anim01.setDuration(duration);
        return anim01;
    }

    public static ObjectAnimator rotation(View view, long duration, long startTime, float... values) {
        // With values 0, 360 the view makes one full turn; with three or more values it passes
        // through each angle in turn within the same duration.
        ObjectAnimator anim01 = ObjectAnimator.ofFloat(view, "rotation", values);
        anim01.setDuration(duration);
        anim01.setStartDelay(startTime);
        anim01.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return anim01;
    }
}
