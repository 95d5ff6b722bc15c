/*
 * Wraps the adapter_item_decoration_check_all layout, whose root is a RelativeLayout and which
 * exposes no child views. The two inflate methods inflate it and pass the root to bind, which only
 * checks for null and casts.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemDecorationCheckAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AdapterItemDecorationCheckAllBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDecorationCheckAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDecorationCheckAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is this layout's root and not
    // the parent. The parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.adapter_item_decoration_check_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDecorationCheckAllBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterItemDecorationCheckAllBinding((RelativeLayout) rootView);
  }
}
