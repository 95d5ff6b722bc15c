/*
 * Binds the pusher-side anchor info layout, whose RelativeLayout root contains a circular head
 * image, a second image, a LinearLayout row and three text views. inflate creates the layout and
 * passes its root to bind, which looks up six children by id in order and builds the binding only
 * if every one is found. The root is also exposed as rlAnchorInfoContainer, so that field and
 * getRoot return the same object. Compared with the puller binding, it requires an extra image and
 * a broadcasting-time text view in place of the follow text view.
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
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 推流端主播信息布局
 */
public final class AppIncludeLivePusherInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAnchorHead;

  @NonNull
  public final ImageView ivAnchorRecordBall;

  @NonNull
  public final LinearLayout llAnchorInfo;

  /**
   * Aliases rootView. It is never looked up by id, so it cannot be reported missing, but it
   * depends on the root being a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlAnchorInfoContainer;

  @NonNull
  public final TextView tvAnchorBroadcastingTime;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRoomLike;

  private AppIncludeLivePusherInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAnchorHead, @NonNull ImageView ivAnchorRecordBall,
      @NonNull LinearLayout llAnchorInfo, @NonNull RelativeLayout rlAnchorInfoContainer,
      @NonNull TextView tvAnchorBroadcastingTime, @NonNull TextView tvNickName,
      @NonNull TextView tvRoomLike) {
    this.rootView = rootView;
    this.ivAnchorHead = ivAnchorHead;
    this.ivAnchorRecordBall = ivAnchorRecordBall;
    this.llAnchorInfo = llAnchorInfo;
    this.rlAnchorInfoContainer = rlAnchorInfoContainer;
    this.tvAnchorBroadcastingTime = tvAnchorBroadcastingTime;
    this.tvNickName = tvNickName;
    this.tvRoomLike = tvRoomLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppIncludeLivePusherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppIncludeLivePusherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so inflate returns the layout root. When
    // attachToParent is true, the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.app_include_live_pusher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppIncludeLivePusherInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the block. A layout missing several
      // children reports only the earliest one, e.g. iv_anchor_head before tv_room_like.
      id = R.id.iv_anchor_head;
      CircleImageView ivAnchorHead = rootView.findViewById(id);
      if (ivAnchorHead == null) {
        break missingId;
      }

      id = R.id.iv_anchor_record_ball;
      ImageView ivAnchorRecordBall = rootView.findViewById(id);
      if (ivAnchorRecordBall == null) {
        break missingId;
      }

      id = R.id.ll_anchor_info;
      LinearLayout llAnchorInfo = rootView.findViewById(id);
      if (llAnchorInfo == null) {
        break missingId;
      }

      // Taken from the root by cast, not by findViewById, so no missing-id check applies to it.
      RelativeLayout rlAnchorInfoContainer = (RelativeLayout) rootView;

      id = R.id.tv_anchor_broadcasting_time;
      TextView tvAnchorBroadcastingTime = rootView.findViewById(id);
      if (tvAnchorBroadcastingTime == null) {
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

      // Every required child was found. The same root object is passed both as rootView and as
      // rlAnchorInfoContainer.
      return new AppIncludeLivePusherInfoBinding((RelativeLayout) rootView, ivAnchorHead,
          ivAnchorRecordBall, llAnchorInfo, rlAnchorInfoContainer, tvAnchorBroadcastingTime,
          tvNickName, tvRoomLike);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
