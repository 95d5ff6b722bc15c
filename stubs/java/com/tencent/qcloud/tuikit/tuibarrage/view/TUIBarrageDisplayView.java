// Stand-in for Tencent TUIBarrage (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.tuikit.tuibarrage.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;

/**
 * Shows each received barrage as a line of white text above the room's bottom bar, after its sender's name when it
 * has one, and reports taps at their place in the window.
 */
public class TUIBarrageDisplayView extends LinearLayout {
    public interface OnBarrageTouchListener {
        void onTouch(MotionEvent event);
    }

    private OnBarrageTouchListener onBarrageTouchListener;

    public TUIBarrageDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float dp = getResources().getDisplayMetrics().density;
        setPadding((int) (12 * dp), 0, 0, (int) (64 * dp));
    }

    public void receiveBarrage(TUIBarrageModel model) {
        LinearLayout row = new LinearLayout(getContext());
        if (model.nickName != null && !model.nickName.isEmpty()) {
            TextView name = new TextView(getContext());
            name.setText(model.nickName + "：");
            name.setTextColor(Color.YELLOW);
            row.addView(name);
        }
        TextView line = new TextView(getContext());
        line.setText(model.message);
        line.setTextColor(Color.WHITE);
        row.addView(line);
        addView(row);
    }

    public void setOnBarrageTouchListener(OnBarrageTouchListener listener) {
        onBarrageTouchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onBarrageTouchListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int[] at = new int[2];
            getLocationInWindow(at);
            MotionEvent inWindow = MotionEvent.obtain(event);
            inWindow.offsetLocation(at[0], at[1]);
            onBarrageTouchListener.onTouch(inWindow);
            inWindow.recycle();
        }
        return true;
    }
}
