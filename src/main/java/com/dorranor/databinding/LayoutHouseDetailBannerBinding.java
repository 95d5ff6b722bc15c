/*
 * Wraps the house detail banner layout, whose FrameLayout root is also the only view it exposes,
 * as mLayoutHouseBanner; inflate builds the view from the layout resource, and bind null-checks
 * the root and wraps it.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutHouseDetailBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as getRoot(); bind takes it from the root cast and does no lookup by ID.
   */
  @NonNull
  public final FrameLayout mLayoutHouseBanner;

  private LayoutHouseDetailBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mLayoutHouseBanner) {
    this.rootView = rootView;
    this.mLayoutHouseBanner = mLayoutHouseBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_house_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseDetailBannerBinding bind(@NonNull View rootView) {
    // A null root fails here with a message that names rootView; a root of another type fails at
    // the FrameLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout  mLayoutHouseBanner= (FrameLayout) rootView;

    return new LayoutHouseDetailBannerBinding((FrameLayout) rootView, mLayoutHouseBanner);
  }
}
