// Stand-in for XPopup (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A full-window layer added to the activity's decor view: a dimmed backdrop holding a container
 * into which getImplLayoutId() is inflated once, before the first onCreate. Its lifecycle is
 * created before onCreate, resumed while shown, stopped on dismiss and destroyed with the
 * activity, or on dismiss when isDestroyOnDismiss is set (a later show then starts afresh).
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    private final int gravity, contentWidth, contentHeight;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private FrameLayout content;
    private boolean show;

    public BasePopupView(Context context) {
        this(context, Gravity.CENTER, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /** The subclasses choose where the content sits and how large it is. */
    protected BasePopupView(Context context, int gravity, int contentWidth, int contentHeight) {
        super(context);
        this.gravity = gravity;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
        setBackgroundColor(0x7F000000);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        });
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected int getPopupWidth() {
        return popupInfo.popupWidth;
    }

    protected int getMaxHeight() {
        return 0;
    }

    public BasePopupView show() {
        if (show) return this;
        Context c = getContext();
        while (!(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        ((ViewGroup) ((Activity) c).getWindow().getDecorView())
                .addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show = true;
        if (content == null) {
            if (c instanceof LifecycleOwner) {
                LifecycleRegistry created = lifecycle;
                ((LifecycleOwner) c).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY && created == lifecycle) {
                        dismiss();
                        destroy();
                    }
                });
            }
            content = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    int max = BasePopupView.this.getMaxHeight();
                    if (max > 0) {
                        heightSpec = MeasureSpec.makeMeasureSpec(Math.min(max, MeasureSpec.getSize(heightSpec)), MeasureSpec.AT_MOST);
                    }
                    super.onMeasure(widthSpec, heightSpec);
                }
            };
            // Taps on the content must not reach the backdrop's dismiss listener.
            content.setClickable(true);
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, true);
            int width = getPopupWidth();
            addView(content, new LayoutParams(width > 0 ? width : contentWidth, contentHeight, gravity));
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
        }
        requestFocus();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        return this;
    }

    /** Plays the popup's show animation again: the content fades in. */
    public void doShowAnimation() {
        if (content == null) return;
        content.setAlpha(0f);
        content.animate().alpha(1f).setDuration(200).start();
    }

    public void dismiss() {
        if (!show) return;
        show = false;
        ((ViewGroup) getParent()).removeView(this);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    private void destroy() {
        if (content == null) return;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        lifecycle = new LifecycleRegistry(this);
        removeView(content);
        content = null;
    }

    public boolean isShow() {
        return show;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
        return true;
    }
}
