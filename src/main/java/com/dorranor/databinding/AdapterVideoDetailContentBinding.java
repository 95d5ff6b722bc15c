/*
 * Binds the video detail content layout: a ConstraintLayout root holding ten views, namely a
 * LinearLayout, an ImageView, a RelativeLayout, five TextViews, a MXVideoStd and a plain View.
 * Callers either inflate it or pass an existing root to bind. bind finds each child by id in a set
 * order and throws a NullPointerException naming the first id it cannot find. Once built, the
 * binding's fields are final and non-null.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.mx.video.MXVideoStd;

public final class AdapterVideoDetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnClineLike;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final RelativeLayout layoutVideoCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Its type comes from com.mx.video; findViewById casts to it, so a view of a different class
   * under video_view throws ClassCastException.
   */
  @NonNull
  public final MXVideoStd videoView;

  /**
   * Declared as plain View, so any view class under view_divide_big_line satisfies it.
   */
  @NonNull
  public final View viewDivideBigLine;

  private AdapterVideoDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnClineLike, @NonNull ImageView ivLikeIcon,
      @NonNull RelativeLayout layoutVideoCover, @NonNull TextView tvAuthor,
      @NonNull TextView tvLikeCount, @NonNull TextView tvPlayCount, @NonNull TextView tvTime,
      @NonNull TextView tvVideoTitle, @NonNull MXVideoStd videoView,
      @NonNull View viewDivideBigLine) {
    this.rootView = rootView;
    this.btnClineLike = btnClineLike;
    this.ivLikeIcon = ivLikeIcon;
    this.layoutVideoCover = layoutVideoCover;
    this.tvAuthor = tvAuthor;
    this.tvLikeCount = tvLikeCount;
    this.tvPlayCount = tvPlayCount;
    this.tvTime = tvTime;
    this.tvVideoTitle = tvVideoTitle;
    this.videoView = videoView;
    this.viewDivideBigLine = viewDivideBigLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVideoDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's top view rather than parent,
    // which is what bind expects; addView below then attaches it on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_video_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoDetailContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these ten checks decides which id is reported when more than one is absent:
      // btn_clineLike first, view_divide_big_line last.
      id = R.id.btn_clineLike;
      LinearLayout btnClineLike = rootView.findViewById(id);
      if (btnClineLike == null) {
        break missingId;
      }

      id = R.id.iv_like_icon;
      ImageView ivLikeIcon = rootView.findViewById(id);
      if (ivLikeIcon == null) {
        break missingId;
      }

      id = R.id.layout_video_cover;
      RelativeLayout layoutVideoCover = rootView.findViewById(id);
      if (layoutVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_likeCount;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      MXVideoStd videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_divide_big_line;
      View viewDivideBigLine = rootView.findViewById(id);
      if (viewDivideBigLine == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new AdapterVideoDetailContentBinding((ConstraintLayout) rootView, btnClineLike,
          ivLikeIcon, layoutVideoCover, tvAuthor, tvLikeCount, tvPlayCount, tvTime, tvVideoTitle,
          videoView, viewDivideBigLine);
    }
    // Example: if video_view is absent, the eight lookups before it pass, the break leaves id at
    // R.id.video_view, and the message ends with its id/video_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
