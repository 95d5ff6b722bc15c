// Stand-in for Android-PickerView (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.List;

/**
 * A sheet at the bottom of the activity, over a layer of the outside colour: a title bar with
 * cancel and confirm, and one wheel per option list (the wx WheelView stand-in: a tapped or dragged
 * row is chosen). Confirm passes the wheels' positions to the listener; confirm, cancel, a tap
 * outside and the back key close the sheet.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final int titleBgColor, cancelColor, outSideColor;
    private final int[] selected = new int[3];
    private List<List<T>> options = Arrays.asList(null, null, null);
    private OnDismissListener dismissListener;
    private FrameLayout layer;
    @SuppressWarnings("unchecked")
    private final WheelView<T>[] pickers = new WheelView[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText, int titleBgColor, int cancelColor, int outSideColor) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
        this.titleBgColor = titleBgColor;
        this.cancelColor = cancelColor;
        this.outSideColor = outSideColor;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        options = Arrays.asList(options1, options2, options3);
    }

    public void show() {
        if (layer == null) build();
        for (int i = 0; i < 3; i++) {
            List<T> list = options.get(i);
            WheelView<T> picker = pickers[i];
            picker.setVisibility(list == null || list.isEmpty() ? ViewGroup.GONE : ViewGroup.VISIBLE);
            if (list == null || list.isEmpty()) continue;
            picker.setWheelData(list);
            picker.setSelection(selected[i]);
        }
        if (layer.getParent() != null) return;
        Context c = context;
        while (!(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        ((ViewGroup) ((Activity) c).getWindow().getDecorView()).addView(layer,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        layer.requestFocus();
    }

    private void build() {
        layer = new FrameLayout(context);
        layer.setBackgroundColor(outSideColor);
        layer.setOnClickListener(v -> dismiss());
        layer.setFocusableInTouchMode(true);
        layer.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        });
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(titleBgColor);
        TextView cancel = text("取消", cancelColor), title = text(titleText, Color.BLACK), confirm = text("确定", 0xFF057DFF);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            listener.onOptionsSelect(value(0), value(1), value(2), v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        sheet.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            pickers[i] = new WheelView<>(context);
            pickers[i].setWheelSize(5);
            pickers[i].setSkin(WheelView.Skin.Holo);
            pickers[i].setStyle(new WheelView.WheelViewStyle());
            pickers[i].setWheelAdapter(new BaseWheelAdapter<T>() {
                @Override
                protected View bindView(int position, View convertView, ViewGroup parent) {
                    TextView row = convertView != null ? (TextView) convertView : text("", Color.BLACK);
                    row.setText(String.valueOf(mList.get(position)));
                    return row;
                }
            });
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        sheet.addView(wheels);
        layer.addView(sheet, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView text(String text, int color) {
        TextView view = new TextView(context);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }

    private int value(int wheel) {
        return pickers[wheel].getVisibility() == ViewGroup.VISIBLE ? pickers[wheel].getCurrentPosition() : 0;
    }

    /**
     * Takes the sheet off at once and calls the dismiss listener straight away, where the library
     * first plays its closing animation and removes the view afterwards.
     */
    private void dismiss() {
        if (layer == null || layer.getParent() == null) return;
        ((ViewGroup) layer.getParent()).removeView(layer);
        if (dismissListener != null) dismissListener.onDismiss(this);
    }
}
