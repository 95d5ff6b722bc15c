/*
 * Builds a small modal dialog in code, with an optional icon above a text line. Instances come
 * only from Builder, which collects the icon type and the text before the private constructor
 * runs. Any iconType other than 1 or 2, including the default 0, shows no icon. update can change
 * the text after the dialog is created.
 */
package com.example.basecomponent;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tip dialog: a dark rounded box with an icon above a short text. Icon types: 0 none, 1 loading
 * spinner, 2 success mark.
 */
public class TipDialog extends Dialog {

    private final TextView tipView;

    private TipDialog(Context context, int iconType, CharSequence tipWord) {
        super(context);
        // This has to come before setContentView, because the platform rejects window features
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // These sizes are in dp scaled by density. At density 2 the box is at least 240 px wide,
        // with 40 px padding on the sides and 32 px on the top and bottom.
        box.setMinimumWidth((int) (120 * dp));
        box.setPadding((int) (20 * dp), (int) (16 * dp), (int) (20 * dp), (int) (16 * dp));
        GradientDrawable background = new GradientDrawable();
        // The fill is black with alpha 0xCC, about 80 percent opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(12 * dp);
        box.setBackground(background);
        if (iconType == 1) {
            box.addView(new QMUILoadingView(context), new LinearLayout.LayoutParams((int) (32 * dp), (int) (32 * dp)));
        } else if (iconType == 2) {
            TextView mark = new TextView(context);
            mark.setText("\u2713");
            mark.setTextColor(Color.WHITE);
            mark.setTextSize(32);
            box.addView(mark);
        }
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(14);
        tipView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The gap above the text appears only when an icon was added.
        if (iconType == 1 || iconType == 2) tipParams.topMargin = (int) (10 * dp);
        box.addView(tipView, tipParams);
        setContentView(box);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // A transparent window background and zero dim leave only the rounded box visible, with
        // nothing darkened behind it.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        update(tipWord);
    }

    /** Replaces the text; an empty text is hidden. */
    public void update(CharSequence tipWord) {
        tipView.setText(tipWord);
        // TextUtils.isEmpty is true for null as well, so a dialog built without a tip word shows
        // only its icon.
        tipView.setVisibility(TextUtils.isEmpty(tipWord) ? View.GONE : View.VISIBLE);
    }

    /**
     * Fields left unset stay at iconType 0 and a null tipWord, which gives an empty box. create
     * can be called more than once, and each call builds a new dialog.
     */
    public static class Builder {
        private final Context context;
        private int iconType;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public TipDialog create() {
            return new TipDialog(context, iconType, tipWord);
        }
    }
}
