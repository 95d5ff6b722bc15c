/*
 * Gives typed access to the fragment_swiper_vr_banner layout, whose RelativeLayout root holds a
 * cover ImageView. Only the ImageView is looked up by id. The root RelativeLayout is exposed
 * twice, as getRoot() and as mLayoutVRBanner. The inflate overloads end in bind, which throws a
 * NullPointerException naming the id if the cover is absent.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class FragmentSwiperVrBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mImgBannerVRCover;

  @NonNull
  public final RelativeLayout mLayoutVRBanner;

  private FragmentSwiperVrBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mImgBannerVRCover, @NonNull RelativeLayout mLayoutVRBanner) {
    this.rootView = rootView;
    this.mImgBannerVRCover = mImgBannerVRCover;
    this.mLayoutVRBanner = mLayoutVRBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwiperVrBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwiperVrBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is honoured by hand below, never by the inflater, so parent here
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_swiper_vr_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwiperVrBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The cover image is the only child that can be missing, so any exception from this method
    // names mImgBannerVRCover.
    missingId: {
      ImageView mImgBannerVRCover = rootView.findViewById(R.id.mImgBannerVRCover);
      if (mImgBannerVRCover == null) {
        id = R.id.mImgBannerVRCover;
        break missingId;
      }
      // The banner layout is the root itself, so mLayoutVRBanner and rootView end up the same
      // object. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout mLayoutVRBanner = (RelativeLayout) rootView;

      return new FragmentSwiperVrBannerBinding((RelativeLayout) rootView, mImgBannerVRCover,
          mLayoutVRBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
