/*
 * Gives typed access to the fragment_swiper_image_banner layout, whose whole tree is one
 * ImageView, so the root view also serves as the banner image and no child lookup is done.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class FragmentSwiperImageBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView mSwiperImageBanner;

  private FragmentSwiperImageBannerBinding(@NonNull ImageView rootView,
      @NonNull ImageView mSwiperImageBanner) {
    this.rootView = rootView;
    this.mSwiperImageBanner = mSwiperImageBanner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwiperImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwiperImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_swiper_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwiperImageBannerBinding bind(@NonNull View rootView) {
    // This replaces the findViewById checks that layouts with children need, so a null view fails
    // at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is passed twice, so getRoot() and mSwiperImageBanner always return the same
    // ImageView. A root of any other type throws ClassCastException.
    return new FragmentSwiperImageBannerBinding((ImageView) rootView,
        (ImageView) rootView);
  }
}
