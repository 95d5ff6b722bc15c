/*
 * Gives typed access to the fragment_swiper_video_banner layout: a ConstraintLayout root holding a
 * TXVideoBaseView and an ImageView. The inflate overloads build the tree and pass it to bind. bind
 * resolves both children by id and throws a NullPointerException that names the first one it
 * cannot find.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.txvideo.shortvideo.TXVideoBaseView;

public final class FragmentSwiperVideoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TXVideoBaseView mBannerTXVideoView;

  @NonNull
  public final ImageView mImgVideoMuted;

  private FragmentSwiperVideoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TXVideoBaseView mBannerTXVideoView, @NonNull ImageView mImgVideoMuted) {
    this.rootView = rootView;
    this.mBannerTXVideoView = mBannerTXVideoView;
    this.mImgVideoMuted = mImgVideoMuted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwiperVideoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwiperVideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind always receives the inflated root itself.
    // Passing parent with attachToParent true would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.fragment_swiper_video_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwiperVideoBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order, so if both views are absent the message names
    // m_banner_TX_video_view and the second lookup never happens.
    missingId: {
      TXVideoBaseView mBannerTXVideoView = rootView.findViewById(R.id.m_banner_TX_video_view);
      if (mBannerTXVideoView == null) {
        id = R.id.m_banner_TX_video_view;
        break missingId;
      }
      ImageView mImgVideoMuted = rootView.findViewById(R.id.m_img_video_muted);
      if (mImgVideoMuted == null) {
        id = R.id.m_img_video_muted;
        break missingId;
      }
      return new FragmentSwiperVideoBannerBinding((ConstraintLayout) rootView,
          mBannerTXVideoView, mImgVideoMuted);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
