// Stand-in for Tencent TUIBarrage (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.tuikit.tuibarrage.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;

/** Shows each received barrage as a line of white text above the room's bottom bar and reports taps. */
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
        TextView line = new TextView(getContext());
        line.setText(model.message);
        line.setTextColor(Color.WHITE);
        addView(line);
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
            onBarrageTouchListener.onTouch(event);
        }
        return true;
    }
}
