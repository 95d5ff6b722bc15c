/*
 * Holds direct references to the views of the puller-side anchor info layout: a circular head
 * image, a LinearLayout row and three text views. inflate builds the layout and delegates to bind,
 * which checks each required child by id, stops at the first one absent, and then constructs the
 * binding. The root view is stored twice, as rootView and as layoutLivePullerInfo, so both names
 * point at the same RelativeLayout.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 拉流端主播信息布局
 */
public final class AppIncludeLivePullerInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAnchorHead;

  /**
   * Same object as rootView. bind assigns the cast root here rather than searching for it by id.
   */
  @NonNull
  public final RelativeLayout layoutLivePullerInfo;

  @NonNull
  public final LinearLayout llAnchorInfo;

  @NonNull
  public final TextView tvFollowAnchor;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRoomLike;

  private AppIncludeLivePullerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAnchorHead, @NonNull RelativeLayout layoutLivePullerInfo,
      @NonNull LinearLayout llAnchorInfo, @NonNull TextView tvFollowAnchor,
      @NonNull TextView tvNickName, @NonNull TextView tvRoomLike) {
    this.rootView = rootView;
    this.ivAnchorHead = ivAnchorHead;
    this.layoutLivePullerInfo = layoutLivePullerInfo;
    this.llAnchorInfo = llAnchorInfo;
    this.tvFollowAnchor = tvFollowAnchor;
    this.tvNickName = tvNickName;
    this.tvRoomLike = tvRoomLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppIncludeLivePullerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppIncludeLivePullerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. The
    // parent still supplies layout params, and attaching is done separately when requested.
    View root = inflater.inflate(R.layout.app_include_live_puller_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppIncludeLivePullerInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_anchor_head;
      CircleImageView ivAnchorHead = rootView.findViewById(id);
      if (ivAnchorHead == null) {
        break missingId;
      }

      // No lookup or null check: the root view itself fills this field, cast to RelativeLayout,
      // which throws ClassCastException if the root is of another type.
      RelativeLayout layoutLivePullerInfo = (RelativeLayout) rootView;

      id = R.id.ll_anchor_info;
      LinearLayout llAnchorInfo = rootView.findViewById(id);
      if (llAnchorInfo == null) {
        break missingId;
      }

      id = R.id.tv_follow_anchor;
      TextView tvFollowAnchor = rootView.findViewById(id);
      if (tvFollowAnchor == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_room_like;
      TextView tvRoomLike = rootView.findViewById(id);
      if (tvRoomLike == null) {
        break missingId;
      }

      return new AppIncludeLivePullerInfoBinding((RelativeLayout) rootView, ivAnchorHead,
          layoutLivePullerInfo, llAnchorInfo, tvFollowAnchor, tvNickName, tvRoomLike);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // missing child. For example, if the head image exists but the info row does not, the message
    // ends with the resource name for ll_anchor_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
