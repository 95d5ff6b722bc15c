/*
 * Binds the views of the app_show_audience_function_view layout to typed fields, including custom
 * widgets and a nested binding for an included sub-layout. inflate inflates the layout, optionally
 * adds it to the given parent, and passes the root to bind. bind looks up each required child by
 * id in field-declaration order, and the first lookup that returns null ends the search with that
 * view's resource name in a NullPointerException. The included sub-layout is bound through its own
 * binding class partway through the lookups. Only after every lookup succeeds is the root cast to
 * ConstraintLayout and the instance built.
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
import com.dorranor.widget.SlideContainerLayout;
import com.dorranor.widget.ZFloatActionLayout;
import com.tencent.qcloud.tuikit.tuiplayer.view.custom.ContainerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Built only through bind, and each final field holds the view found at bind time without being
 * updated afterward.
 */
public final class AppShowAudienceFunctionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAnchorHead;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final LinearLayout layoutExitClearScreen;

  @NonNull
  public final LinearLayout layoutLiveHeatValue;

  @NonNull
  public final SlideContainerLayout layoutSlideContainer;

  @NonNull
  public final LinearLayout llAnchorInfo;

  @NonNull
  public final ContainerView mAudienceContainerView;

  @NonNull
  public final ConstraintLayout mConstrainConsultGroup;

  @NonNull
  public final ConstraintLayout mConstraintConsult;

  @NonNull
  public final ImageView mImageConsult;

  @NonNull
  public final ImageView mImageConsultClose;

  @NonNull
  public final ImageView mImageConsultNow;

  @NonNull
  public final ImageView mImageCover;

  @NonNull
  public final ImageView mImageGift;

  @NonNull
  public final ImageView mImageGiftBox;

  @NonNull
  public final ImageView mImageMore;

  @NonNull
  public final ImageView mImageShare;

  @NonNull
  public final RelativeLayout mLayoutAnchorInfo;

  @NonNull
  public final RelativeLayout mLayoutGiftReceive;

  /**
   * Holds a binding object, not a view, and the included layout's children are reached through it.
   */
  @NonNull
  public final AppIncludeLiveAudienceListBinding mLiveAudienceList;

  @NonNull
  public final RelativeLayout mRelativeConsult;

  @NonNull
  public final TextView mTextConsult;

  @NonNull
  public final TextView mTextHeatValue;

  @NonNull
  public final TextView mTextInput;

  @NonNull
  public final TextView mTextReceiveNow;

  @NonNull
  public final ZFloatActionLayout mZFloatActionLive;

  @NonNull
  public final TextView tvFollowAnchor;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRoomLike;

  /**
   * Private, and bind is its only caller. Adding a view therefore means changing the field, this
   * parameter list and the argument list in bind together, keeping their order matched.
   */
  private AppShowAudienceFunctionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAnchorHead, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutBottomBar, @NonNull LinearLayout layoutExitClearScreen,
      @NonNull LinearLayout layoutLiveHeatValue, @NonNull SlideContainerLayout layoutSlideContainer,
      @NonNull LinearLayout llAnchorInfo, @NonNull ContainerView mAudienceContainerView,
      @NonNull ConstraintLayout mConstrainConsultGroup,
      @NonNull ConstraintLayout mConstraintConsult, @NonNull ImageView mImageConsult,
      @NonNull ImageView mImageConsultClose, @NonNull ImageView mImageConsultNow,
      @NonNull ImageView mImageCover, @NonNull ImageView mImageGift,
      @NonNull ImageView mImageGiftBox, @NonNull ImageView mImageMore,
      @NonNull ImageView mImageShare, @NonNull RelativeLayout mLayoutAnchorInfo,
      @NonNull RelativeLayout mLayoutGiftReceive,
      @NonNull AppIncludeLiveAudienceListBinding mLiveAudienceList,
      @NonNull RelativeLayout mRelativeConsult, @NonNull TextView mTextConsult,
      @NonNull TextView mTextHeatValue, @NonNull TextView mTextInput,
      @NonNull TextView mTextReceiveNow, @NonNull ZFloatActionLayout mZFloatActionLive,
      @NonNull TextView tvFollowAnchor, @NonNull TextView tvNickName,
      @NonNull TextView tvRoomLike) {
    this.rootView = rootView;
    this.ivAnchorHead = ivAnchorHead;
    this.ivClose = ivClose;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutExitClearScreen = layoutExitClearScreen;
    this.layoutLiveHeatValue = layoutLiveHeatValue;
    this.layoutSlideContainer = layoutSlideContainer;
    this.llAnchorInfo = llAnchorInfo;
    this.mAudienceContainerView = mAudienceContainerView;
    this.mConstrainConsultGroup = mConstrainConsultGroup;
    this.mConstraintConsult = mConstraintConsult;
    this.mImageConsult = mImageConsult;
    this.mImageConsultClose = mImageConsultClose;
    this.mImageConsultNow = mImageConsultNow;
    this.mImageCover = mImageCover;
    this.mImageGift = mImageGift;
    this.mImageGiftBox = mImageGiftBox;
    this.mImageMore = mImageMore;
    this.mImageShare = mImageShare;
    this.mLayoutAnchorInfo = mLayoutAnchorInfo;
    this.mLayoutGiftReceive = mLayoutGiftReceive;
    this.mLiveAudienceList = mLiveAudienceList;
    this.mRelativeConsult = mRelativeConsult;
    this.mTextConsult = mTextConsult;
    this.mTextHeatValue = mTextHeatValue;
    this.mTextInput = mTextInput;
    this.mTextReceiveNow = mTextReceiveNow;
    this.mZFloatActionLive = mZFloatActionLive;
    this.tvFollowAnchor = tvFollowAnchor;
    this.tvNickName = tvNickName;
    this.tvRoomLike = tvRoomLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShowAudienceFunctionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root gets no parent layout params and the
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShowAudienceFunctionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params and never adds the
    // view itself.
    View root = inflater.inflate(R.layout.app_show_audience_function_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, and a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static AppShowAudienceFunctionViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found, and control drops to the throw after the block. Success returns from inside the
    // block.
    missingId: {
      // Lookups run in field-declaration order, so if several views are missing only the first in
      // this order is reported. For example, with iv_close and tv_nick_name both absent, the
      // message names iv_close.
      id = R.id.iv_anchor_head;
      // findViewById searches rootView and its descendants, and the assignment casts the result. A
      // view of a different class under this id therefore throws ClassCastException instead of
      // being reported as missing.
      CircleImageView ivAnchorHead = rootView.findViewById(id);
      if (ivAnchorHead == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      LinearLayout layoutBottomBar = rootView.findViewById(id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_exit_clear_screen;
      LinearLayout layoutExitClearScreen = rootView.findViewById(id);
      if (layoutExitClearScreen == null) {
        break missingId;
      }

      id = R.id.layout_live_heat_value;
      LinearLayout layoutLiveHeatValue = rootView.findViewById(id);
      if (layoutLiveHeatValue == null) {
        break missingId;
      }

      id = R.id.layout_slide_container;
      // The same cast applies to custom widget classes, so the view under this id must be a
      // SlideContainerLayout or a subclass of it.
      SlideContainerLayout layoutSlideContainer = rootView.findViewById(id);
      if (layoutSlideContainer == null) {
        break missingId;
      }

      id = R.id.ll_anchor_info;
      LinearLayout llAnchorInfo = rootView.findViewById(id);
      if (llAnchorInfo == null) {
        break missingId;
      }

      id = R.id.mAudienceContainerView;
      // The view under this id must be an instance of the player library's ContainerView, or the
      // generic cast in findViewById fails.
      ContainerView mAudienceContainerView = rootView.findViewById(id);
      if (mAudienceContainerView == null) {
        break missingId;
      }

      id = R.id.mConstrainConsultGroup;
      ConstraintLayout mConstrainConsultGroup = rootView.findViewById(id);
      if (mConstrainConsultGroup == null) {
        break missingId;
      }

      id = R.id.mConstraintConsult;
      ConstraintLayout mConstraintConsult = rootView.findViewById(id);
      if (mConstraintConsult == null) {
        break missingId;
      }

      id = R.id.mImageConsult;
      ImageView mImageConsult = rootView.findViewById(id);
      if (mImageConsult == null) {
        break missingId;
      }

      id = R.id.mImageConsultClose;
      ImageView mImageConsultClose = rootView.findViewById(id);
      if (mImageConsultClose == null) {
        break missingId;
      }

      id = R.id.mImageConsultNow;
      ImageView mImageConsultNow = rootView.findViewById(id);
      if (mImageConsultNow == null) {
        break missingId;
      }

      id = R.id.mImageCover;
      ImageView mImageCover = rootView.findViewById(id);
      if (mImageCover == null) {
        break missingId;
      }

      id = R.id.mImageGift;
      ImageView mImageGift = rootView.findViewById(id);
      if (mImageGift == null) {
        break missingId;
      }

      id = R.id.mImageGiftBox;
      ImageView mImageGiftBox = rootView.findViewById(id);
      if (mImageGiftBox == null) {
        break missingId;
      }

      id = R.id.mImageMore;
      ImageView mImageMore = rootView.findViewById(id);
      if (mImageMore == null) {
        break missingId;
      }

      id = R.id.mImageShare;
      ImageView mImageShare = rootView.findViewById(id);
      if (mImageShare == null) {
        break missingId;
      }

      id = R.id.mLayoutAnchorInfo;
      RelativeLayout mLayoutAnchorInfo = rootView.findViewById(id);
      if (mLayoutAnchorInfo == null) {
        break missingId;
      }

      id = R.id.mLayoutGiftReceive;
      RelativeLayout mLayoutGiftReceive = rootView.findViewById(id);
      if (mLayoutGiftReceive == null) {
        break missingId;
      }

      id = R.id.mLiveAudienceList;
      // Looked up as a plain View because it is the root of an included layout, which the nested
      // binding then examines.
      View mLiveAudienceList = rootView.findViewById(id);
      if (mLiveAudienceList == null) {
        break missingId;
      }
      // This nested bind call is not inside any try. Any exception it throws for the included
      // layout's own views leaves this method directly instead of going through the message built
      // below.
      AppIncludeLiveAudienceListBinding binding_mLiveAudienceList = AppIncludeLiveAudienceListBinding.bind(mLiveAudienceList);

      id = R.id.mRelativeConsult;
      RelativeLayout mRelativeConsult = rootView.findViewById(id);
      if (mRelativeConsult == null) {
        break missingId;
      }

      id = R.id.mTextConsult;
      TextView mTextConsult = rootView.findViewById(id);
      if (mTextConsult == null) {
        break missingId;
      }

      id = R.id.mTextHeatValue;
      TextView mTextHeatValue = rootView.findViewById(id);
      if (mTextHeatValue == null) {
        break missingId;
      }

      id = R.id.mTextInput;
      TextView mTextInput = rootView.findViewById(id);
      if (mTextInput == null) {
        break missingId;
      }

      id = R.id.mTextReceiveNow;
      TextView mTextReceiveNow = rootView.findViewById(id);
      if (mTextReceiveNow == null) {
        break missingId;
      }

      id = R.id.mZFloatActionLive;
      // Another custom widget type, so a plain layout under mZFloatActionLive would fail the cast
      // rather than return null.
      ZFloatActionLayout mZFloatActionLive = rootView.findViewById(id);
      if (mZFloatActionLive == null) {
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

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // passes every check and then throws ClassCastException.
      return new AppShowAudienceFunctionViewBinding((ConstraintLayout) rootView, ivAnchorHead,
          ivClose, layoutBottomBar, layoutExitClearScreen, layoutLiveHeatValue,
          layoutSlideContainer, llAnchorInfo, mAudienceContainerView, mConstrainConsultGroup,
          mConstraintConsult, mImageConsult, mImageConsultClose, mImageConsultNow, mImageCover,
          mImageGift, mImageGiftBox, mImageMore, mImageShare, mLayoutAnchorInfo, mLayoutGiftReceive,
          binding_mLiveAudienceList, mRelativeConsult, mTextConsult, mTextHeatValue, mTextInput,
          mTextReceiveNow, mZFloatActionLive, tvFollowAnchor, tvNickName, tvRoomLike);
    }
    // getResourceName yields a "package:id/entry" string, for example one ending in
    // ":id/tv_room_like" when that view is the first missing. It throws
    // Resources.NotFoundException if id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so callers must catch that type to handle an
    // incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
