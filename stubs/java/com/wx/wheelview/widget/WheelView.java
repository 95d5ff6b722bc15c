// Stand-in for WheelView of com.wx.wheelview (not served by Maven Central): only the members this app calls.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A list that shows wheelSize rows; the row in the middle slot is the selection. Padding of
 * wheelSize / 2 rows above and below lets the first and last rows reach that slot. When a scroll
 * stops, the row nearest the slot snaps into it. Rows that are TextViews take the style's colours
 * and sizes. A joined wheel gets, from joinDatas' map, the list keyed by this wheel's selected
 * item.
 */
public class WheelView<T> extends ListView {

    public enum Skin {Holo}

    public static class WheelViewStyle {
        public int holoBorderColor = Color.LTGRAY;
        public int textColor = Color.GRAY;
        public int textSize = 16;
        public int selectedTextColor = Color.BLACK;
        public int selectedTextSize = 16;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private List<T> data = new ArrayList<>();
    private BaseWheelAdapter<T> adapter;
    private int wheelSize = 3;
    private int itemHeight;
    private int selection;
    private boolean loop, placePending;
    private Skin skin;
    private WheelViewStyle style;
    private OnWheelItemSelectedListener<T> listener;
    private WheelView<T> joined;
    private Map<String, List<T>> joinMap;
    private final Paint paint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setClipToPadding(false);
        // On focus ListView would bring back a row of its own in place of the selection.
        setFocusable(false);
        setOnItemClickListener((parent, view, position, id) -> setSelection(position));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                if (state == SCROLL_STATE_IDLE && getChildCount() > 0) snap();
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    private void snap() {
        int slot = getPaddingTop() + itemHeight / 2, best = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (Math.abs(center(i) - slot) < Math.abs(center(best) - slot)) best = i;
        }
        int position = getFirstVisiblePosition() + best;
        if (position != selection) setSelection(position);
        else place();
    }

    /** The selected row is put into the middle slot at the next layout. */
    private void place() {
        placePending = true;
        requestLayout();
    }

    private int center(int child) {
        return (getChildAt(child).getTop() + getChildAt(child).getBottom()) / 2;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        itemHeight = 0;
        requestLayout();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        requestLayout();
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setData(data);
        setAdapter(adapter);
    }

    public void setWheelData(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        if (adapter != null) adapter.setData(data);
        setSelection(0);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void join(WheelView<T> wheelView) {
        joined = wheelView;
    }

    public void joinDatas(Map<String, List<T>> map) {
        joinMap = map;
    }

    public T getSelectionItem() {
        return data.isEmpty() ? null : data.get(selection);
    }

    public int getSelection() {
        return selection;
    }

    public int getCurrentPosition() {
        return selection;
    }

    @Override
    public void setSelection(int position) {
        // ListView's constructor may get here before the fields are set.
        if (data == null) return;
        selection = Math.max(0, Math.min(position, data.size() - 1));
        place();
        if (data.isEmpty()) return;
        T item = data.get(selection);
        if (listener != null) listener.onItemSelected(selection, item);
        if (joined != null && joinMap != null) joined.setWheelData(joinMap.get(String.valueOf(item)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight == 0 && adapter != null && !data.isEmpty()) {
            View row = adapter.getView(0, null, this);
            ViewGroup.LayoutParams lp = row.getLayoutParams();
            row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = row.getMeasuredHeight();
            setPadding(0, itemHeight * (wheelSize / 2), 0, itemHeight * (wheelSize / 2));
        }
        if (itemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void layoutChildren() {
        // Asked here, as padding changes during measuring make ListView keep its old rows instead.
        if (placePending) setSelectionFromTop(selection, 0);
        super.layoutChildren();
        placePending = false;
        if (style == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof TextView)) continue;
            TextView row = (TextView) getChildAt(i);
            boolean selected = getFirstVisiblePosition() + i == selection;
            row.setTextColor(selected ? style.selectedTextColor : style.textColor);
            row.setTextSize(selected ? style.selectedTextSize : style.textSize);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin != Skin.Holo || itemHeight == 0) return;
        paint.setColor(style == null ? Color.LTGRAY : style.holoBorderColor);
        paint.setStrokeWidth(2);
        int top = getPaddingTop();
        canvas.drawLine(0, top, getWidth(), top, paint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, paint);
    }
}
