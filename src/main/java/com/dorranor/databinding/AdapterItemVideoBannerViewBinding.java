/*
 * Wraps the inflated video banner layout, whose root is itself a FrameLayout, in a binding object.
 * Either inflate overload builds the view tree and hands it to bind, which checks the root and
 * returns the binding without searching for any child ids.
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

public final class AdapterItemVideoBannerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout mLayoutVideoBanner;

  private AdapterItemVideoBannerViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mLayoutVideoBanner) {
    this.rootView = rootView;
    this.mLayoutVideoBanner = mLayoutVideoBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemVideoBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemVideoBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_video_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemVideoBannerViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout mLayoutVideoBanner = (FrameLayout) rootView;

    return new AdapterItemVideoBannerViewBinding((FrameLayout) rootView, mLayoutVideoBanner);
  }
}
