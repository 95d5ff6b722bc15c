/*
 * Inflates or wraps the widget_hint_weekly_small_view layout, whose LinearLayout root is the only
 * view held, exposed both privately and as a public field. bind does no child lookups, so it can
 * fail only on a null or a wrongly typed root.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class WidgetHintWeeklySmallViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as the private root, because bind assigns both from the same cast.
   */
  @NonNull
  public final LinearLayout mSmallWeeklyLayoutRoot;

  private WidgetHintWeeklySmallViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mSmallWeeklyLayoutRoot) {
    this.rootView = rootView;
    this.mSmallWeeklyLayoutRoot = mSmallWeeklyLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHintWeeklySmallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHintWeeklySmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent-derived layout params; the attach, if asked for, happens
    // through addView.
    View root = inflater.inflate(R.layout.widget_hint_weekly_small_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHintWeeklySmallViewBinding bind(@NonNull View rootView) {
    // @NonNull is only a hint, so a null is rejected here with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayout.
    LinearLayout mSmallWeeklyLayoutRoot = (LinearLayout) rootView;

    return new WidgetHintWeeklySmallViewBinding((LinearLayout) rootView, mSmallWeeklyLayoutRoot);
  }
}
