/*
 * Cycles through a list of strings in a TextSwitcher, animating each change. Message 1 on mHandler
 * drives the cycle: each one advances the index, wrapping to 0, shows that string and queues the
 * next message after time milliseconds. start, stop and setTextStillTime add or remove that
 * pending message. Detaching from the window pauses the cycle, and reattaching resumes it.
 * makeView supplies the single-line TextViews the switcher alternates between.
 */
package com.dorranor.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.blankj.utilcode.util.ColorUtils;
import com.dorranor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private final String TAG = "TextSwitchView";
    private Context context;
    /**
     * -1 means nothing has been shown yet, so the first advance moves to 0.
     */
    private int index = -1;
    /**
     * Delay in milliseconds between advances.
     */
    private long time = 3000;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Log.d(TAG, "handleMessage index: " + index);
                // The new index is computed before updateText reads it.
                index = next();
                updateText();
            }
        }
    };
    private List<String> resources = new ArrayList<>();
    private Timer timer;
    /**
     * Set on detach when an advance was pending, so attaching again resumes the cycle. stop clears
     * it so a stopped view stays stopped.
     */
    private boolean resumeOnAttach;

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TextSwitchView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private class MyTask extends TimerTask {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    }

    private void init() {
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.in_animation));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.out_animation));
    }

    /**
     * A null list is ignored and the old list is kept. A shrunken list is still handled by next:
     * if index is 4 and the new size is 3, then 5 > 2, so the cycle wraps to 0.
     */
    public void setResources(List<String> resources) {
        if (resources != null) {
            this.resources.clear();
            this.resources.addAll(resources);
        }
    }

    public void setTextStillTime(long textStillTime) {
        Log.d(TAG, "setTextStillTime");
        this.time = textStillTime;
        // Always queues an advance, so this call also restarts cycling after stop.
        if (mHandler != null) {
            // Replaces any queued advance with one delayed advance.
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessageDelayed(1, time);
        }
    }

    private int next() {
        try {
            int index = this.index + 1;
            // Past the last entry the index wraps to 0. With an empty list, size-1 is -1, so the
            // result is 0. get(0) then throws in updateText, the exception is caught and no
            // further advance is queued.
            return index > resources.size() - 1 ? 0 : index;
        } catch (Exception e) {
            return -1;
        }
    }

    private void updateText() {
        Log.d(TAG, "updateText");
        try {
            // Each successful update queues the next advance, which keeps the cycle going until
            // stop or detach. An exception ends it.
            if (index > -1) {
                setText(resources.get(index));
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(1, time);
                }
            }
        } catch (Exception ignore) {
        }
    }


    public void start() {
        if (mHandler != null) {
            Log.d(TAG, "start");
            // Removing first keeps a single chain of messages, so repeated starts do not make the
            // text advance faster.
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessage(1);
        }
    }

    public void stop() {
        if (mHandler != null) {
            Log.d(TAG, "stop");
            mHandler.removeMessages(1);
        }
        resumeOnAttach = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach && mHandler != null) {
            resumeOnAttach = false;
            mHandler.sendEmptyMessageDelayed(1, time);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mHandler != null) {
            // Records whether the cycle was running before its pending message is removed.
            resumeOnAttach = mHandler.hasMessages(1);
            mHandler.removeMessages(1);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public View makeView() {
        TextView t = new TextView(context);
        // Each child shows one line, ellipsized at the end, at 14sp in a fixed color.
        t.setLines(1);
        t.setTextColor(ColorUtils.getColor(R.color.color333333));
        t.setTextSize(14);
        t.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        return t;
    }
}
