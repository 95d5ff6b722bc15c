/*
 * Ties the ref_creation_options layout to typed fields, so callers can reach its blur view, three
 * image-and-label pairs and one extra image without looking them up by id. Either inflate overload
 * builds the view tree and passes its root to bind, which finds each child by id and builds the
 * immutable holder. bind can also be called on a tree inflated elsewhere. The root
 * ConstraintLayout is kept twice: as the private root that getRoot returns and as the public
 * clAlphaView field.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class RefCreationOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final ConstraintLayout clAlphaView;

  @NonNull
  public final AppCompatImageView ivBroadcastLive;

  @NonNull
  public final AppCompatImageView ivDigitVideo;

  @NonNull
  public final AppCompatImageView ivPublishVideo;

  @NonNull
  public final AppCompatImageView ivRemarkNew;

  @NonNull
  public final AppCompatTextView tvBroadcastLive;

  @NonNull
  public final AppCompatTextView tvDigitVideo;

  @NonNull
  public final AppCompatTextView tvPublishVideo;

  /**
   * Private, so instances come only from bind once every child has been found, and no argument can
   * be null by then.
   */
  private RefCreationOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull ConstraintLayout clAlphaView,
      @NonNull AppCompatImageView ivBroadcastLive, @NonNull AppCompatImageView ivDigitVideo,
      @NonNull AppCompatImageView ivPublishVideo, @NonNull AppCompatImageView ivRemarkNew,
      @NonNull AppCompatTextView tvBroadcastLive, @NonNull AppCompatTextView tvDigitVideo,
      @NonNull AppCompatTextView tvPublishVideo) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.clAlphaView = clAlphaView;
    this.ivBroadcastLive = ivBroadcastLive;
    this.ivDigitVideo = ivDigitVideo;
    this.ivPublishVideo = ivPublishVideo;
    this.ivRemarkNew = ivRemarkNew;
    this.tvBroadcastLive = tvBroadcastLive;
    this.tvDigitVideo = tvDigitVideo;
    this.tvPublishVideo = tvPublishVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefCreationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefCreationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from its layout
    // attributes. attachToRoot is false, so whether to attach is decided by the step below.
    View root = inflater.inflate(R.layout.ref_creation_options, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefCreationOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // child not found. If blur_view is absent, for example, the exception reports blur_view and no
    // later id is checked.
    missingId: {
      id = R.id.blur_view;
      RealtimeBlurView blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      // clAlphaView has no lookup of its own because it is the root itself. This cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clAlphaView = (ConstraintLayout) rootView;

      id = R.id.iv_broadcast_live;
      AppCompatImageView ivBroadcastLive = rootView.findViewById(id);
      if (ivBroadcastLive == null) {
        break missingId;
      }

      id = R.id.iv_digit_video;
      AppCompatImageView ivDigitVideo = rootView.findViewById(id);
      if (ivDigitVideo == null) {
        break missingId;
      }

      id = R.id.iv_publish_video;
      AppCompatImageView ivPublishVideo = rootView.findViewById(id);
      if (ivPublishVideo == null) {
        break missingId;
      }

      id = R.id.iv_remark_new;
      AppCompatImageView ivRemarkNew = rootView.findViewById(id);
      if (ivRemarkNew == null) {
        break missingId;
      }

      id = R.id.tv_broadcast_live;
      AppCompatTextView tvBroadcastLive = rootView.findViewById(id);
      if (tvBroadcastLive == null) {
        break missingId;
      }

      id = R.id.tv_digit_video;
      AppCompatTextView tvDigitVideo = rootView.findViewById(id);
      if (tvDigitVideo == null) {
        break missingId;
      }

      id = R.id.tv_publish_video;
      AppCompatTextView tvPublishVideo = rootView.findViewById(id);
      if (tvPublishVideo == null) {
        break missingId;
      }

      return new RefCreationOptionsBinding((ConstraintLayout) rootView, blurView, clAlphaView,
          ivBroadcastLive, ivDigitVideo, ivPublishVideo, ivRemarkNew, tvBroadcastLive, tvDigitVideo,
          tvPublishVideo);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
