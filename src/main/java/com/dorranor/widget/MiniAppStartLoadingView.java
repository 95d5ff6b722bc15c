package com.dorranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning indicator of the mini program start page (maia_webkit_mini_app_splash_layout).
 */
public class MiniAppStartLoadingView extends ProgressBar {

  public MiniAppStartLoadingView(Context context) {
    super(context);
  }

  public MiniAppStartLoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
