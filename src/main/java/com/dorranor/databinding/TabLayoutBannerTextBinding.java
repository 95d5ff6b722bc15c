/*
 * Binds tab_layout_banner_text, a layout that is a single TextView. bind only casts the root and
 * stores it twice: once as the private root for getRoot and once as mTextBannerTabName.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class TabLayoutBannerTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTextBannerTabName;

  private TabLayoutBannerTextBinding(@NonNull TextView rootView,
      @NonNull TextView mTextBannerTabName) {
    this.rootView = rootView;
    this.mTextBannerTabName = mTextBannerTabName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBannerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBannerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. Otherwise parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.tab_layout_banner_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBannerTextBinding bind(@NonNull View rootView) {
    // Fails with the parameter name, because no id lookup runs that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView mTextBannerTabName = (TextView) rootView;

    return new TabLayoutBannerTextBinding((TextView) rootView, mTextBannerTabName);
  }
}
