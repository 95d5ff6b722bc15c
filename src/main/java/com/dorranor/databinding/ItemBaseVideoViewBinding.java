/*
 * Wraps the item_base_video_view layout, a video surface with a cover image, pause icon, seek bar
 * and progress text, and keeps a final reference to each of these views. Inflation and binding
 * follow the same pattern as the other bindings: both inflate overloads call bind, which checks
 * six ids in order and throws on the first one missing.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.JrSeekBar;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ItemBaseVideoViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind's cast makes it a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomMaskView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final JrSeekBar seekbarShortVideo;

  /**
   * A TXCloudVideoView is looked up like any other view, so the player surface must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final TXCloudVideoView tcvVideoView;

  @NonNull
  public final TextView tvProgressTime;

  private ItemBaseVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomMaskView, @NonNull ImageView ivCover, @NonNull ImageView ivPause,
      @NonNull JrSeekBar seekbarShortVideo, @NonNull TXCloudVideoView tcvVideoView,
      @NonNull TextView tvProgressTime) {
    this.rootView = rootView;
    this.bottomMaskView = bottomMaskView;
    this.ivCover = ivCover;
    this.ivPause = ivPause;
    this.seekbarShortVideo = seekbarShortVideo;
    this.tcvVideoView = tcvVideoView;
    this.tvProgressTime = tvProgressTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_base_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseVideoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from any lookup below leaves id set to the view that was not found, and only that id
    // appears in the message.
    missingId: {
      // First in the lookup order, so a layout missing both this and the seek bar reports
      // bottom_mask_view.
      id = R.id.bottom_mask_view;
      View bottomMaskView = rootView.findViewById(id);
      if (bottomMaskView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.seekbar_short_video;
      JrSeekBar seekbarShortVideo = rootView.findViewById(id);
      if (seekbarShortVideo == null) {
        break missingId;
      }

      id = R.id.tcv_video_view;
      TXCloudVideoView tcvVideoView = rootView.findViewById(id);
      if (tcvVideoView == null) {
        break missingId;
      }

      id = R.id.tv_progress_time;
      TextView tvProgressTime = rootView.findViewById(id);
      if (tvProgressTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root element is
      // some other class.
      return new ItemBaseVideoViewBinding((ConstraintLayout) rootView, bottomMaskView, ivCover,
          ivPause, seekbarShortVideo, tcvVideoView, tvProgressTime);
    }
    // Resolves the int id to its resource name for the message; an id these resources do not know
    // makes this call throw its own exception first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
