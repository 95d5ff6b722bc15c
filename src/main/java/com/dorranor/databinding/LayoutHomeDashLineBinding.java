/*
 * Wraps the dash-line layout, whose LinearLayout root is the only view it exposes; inflate builds
 * the view from the layout resource and bind wraps it.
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

public final class LayoutHomeDashLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHomeDashLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeDashLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeDashLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below, so inflate always returns the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.layout_home_dash_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeDashLineBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException that names rootView instead of producing a binding
    // around null; a root that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHomeDashLineBinding((LinearLayout) rootView);
  }
}
