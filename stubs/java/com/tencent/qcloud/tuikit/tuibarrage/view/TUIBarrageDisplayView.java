// Stand-in for Tencent TUIBarrage (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.tuikit.tuibarrage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;

/** Shows each received barrage as a line of text and reports taps. */
public class TUIBarrageDisplayView extends LinearLayout {
    public interface OnBarrageTouchListener {
        void onTouch(MotionEvent event);
    }

    private OnBarrageTouchListener onBarrageTouchListener;

    public TUIBarrageDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void receiveBarrage(TUIBarrageModel model) {
        TextView line = new TextView(getContext());
        line.setText(model.message);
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
