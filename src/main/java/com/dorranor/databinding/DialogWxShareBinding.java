/*
 * Binds the dialog_wx_share layout by walking a ConstraintLayout root, resolving 38 child views by
 * id in a fixed order, and passing them with the root to the private constructor, which stores
 * them as public final fields. The inflate overloads build the tree from the layout resource and
 * end in bind, so every path to an instance goes through the same checks. The first id that
 * findViewById cannot resolve ends the walk and becomes a NullPointerException naming that
 * resource. The root is exposed twice, through getRoot and through clContainer, which refer to the
 * same object.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorranor.R;

/**
 * All 40 fields are final and filled once from bind, so a caller holding an instance can read any
 * view without null checks. A binding keeps pointing at the views of the tree it was built from.
 */
public final class DialogWxShareBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Backs getRoot. The constructor receives it as the cast rootView argument, the same object also
   * stored in clContainer.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references, so moving or
   * hiding those views also shifts anything constrained to this barrier.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierDes;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the identical ConstraintLayout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHousePoster;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPoster;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clShareItems;

  /**
   * Declared as plain View, so any view class carrying these ids satisfies the lookups for the
   * four dividers.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerLine;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references, so
   * toggling one of these three groups shows or hides a whole block at once rather than view by
   * view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupBroker;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupQrCode;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupVideoPoster;

  /**
   * Typed as CircleImageView from the de.hdodenhof circleimageview library, unlike the other image
   * fields, which are AppCompatImageView.
   */
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBroker;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCommunity;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivHouseCover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivHouseQrCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPoster;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPosterCover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivQrCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivWechat;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llTags;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAreaTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAreaValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBroker;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBrokerName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBrokerPhone;

  /**
   * Unlike every other lookup in bind, its id comes from com.taobao.weex.R rather than the app's
   * own R class.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHouseDes;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHouseTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPoster;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPosterTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPriceTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPriceValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRoomTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRoomValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWechatFriends;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWechatTimeline;

  private DialogWxShareBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.Barrier barrierDes,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clContainer,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clHousePoster,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clPoster,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clShareItems,
      @NonNull View divider1, @NonNull View divider2, @NonNull View dividerHorizontal,
      @NonNull View dividerLine, @NonNull androidx.constraintlayout.widget.Group groupBroker,
      @NonNull androidx.constraintlayout.widget.Group groupQrCode,
      @NonNull androidx.constraintlayout.widget.Group groupVideoPoster,
      @NonNull de.hdodenhof.circleimageview.CircleImageView ivAvatar,
      @NonNull androidx.appcompat.widget.AppCompatImageView ivBroker,
      @NonNull androidx.appcompat.widget.AppCompatImageView ivCommunity,
      @NonNull androidx.appcompat.widget.AppCompatImageView ivHouseCover,
      @NonNull androidx.appcompat.widget.AppCompatImageView ivHouseQrCode,
      @NonNull androidx.appcompat.widget.AppCompatImageView ivPoster,
      @NonNull androidx.appcompat.widget.AppCompatImageView ivPosterCover,
      @NonNull androidx.appcompat.widget.AppCompatImageView ivQrCode,
      @NonNull androidx.appcompat.widget.AppCompatImageView ivWechat,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat llTags,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvAreaTitle,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvAreaValue,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvBroker,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvBrokerName,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvBrokerPhone,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvCancel,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvHouseDes,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvHouseTitle,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvPoster,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvPosterTitle,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvPress,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvPriceTitle,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvPriceValue,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvRoomTitle,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvRoomValue,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvWechatFriends,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvWechatTimeline) {
    // Plain field copies with no checks. The NonNull annotations hold because bind is the only
    // caller and throws before reaching the constructor if any lookup came back null.
    this.rootView = rootView;
    this.barrierDes = barrierDes;
    this.clContainer = clContainer;
    this.clHousePoster = clHousePoster;
    this.clPoster = clPoster;
    this.clShareItems = clShareItems;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerLine = dividerLine;
    this.groupBroker = groupBroker;
    this.groupQrCode = groupQrCode;
    this.groupVideoPoster = groupVideoPoster;
    this.ivAvatar = ivAvatar;
    this.ivBroker = ivBroker;
    this.ivCommunity = ivCommunity;
    this.ivHouseCover = ivHouseCover;
    this.ivHouseQrCode = ivHouseQrCode;
    this.ivPoster = ivPoster;
    this.ivPosterCover = ivPosterCover;
    this.ivQrCode = ivQrCode;
    this.ivWechat = ivWechat;
    this.llTags = llTags;
    this.tvAreaTitle = tvAreaTitle;
    this.tvAreaValue = tvAreaValue;
    this.tvBroker = tvBroker;
    this.tvBrokerName = tvBrokerName;
    this.tvBrokerPhone = tvBrokerPhone;
    this.tvCancel = tvCancel;
    this.tvHouseDes = tvHouseDes;
    this.tvHouseTitle = tvHouseTitle;
    this.tvPoster = tvPoster;
    this.tvPosterTitle = tvPosterTitle;
    this.tvPress = tvPress;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceValue = tvPriceValue;
    this.tvRoomTitle = tvRoomTitle;
    this.tvRoomValue = tvRoomValue;
    this.tvWechatFriends = tvWechatFriends;
    this.tvWechatTimeline = tvWechatTimeline;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the same view that bind received, which clContainer also holds.
    return rootView;
  }

  @NonNull
  public static DialogWxShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. Attaching is done by addView below, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_wx_share, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The 38 lookups run in declaration order. The label lets any failed check jump to the error
    // path while id still holds that check's resource id.
    missingId: {
      // Example: a layout lacking both barrier_des and tv_press reports barrier_des, because this
      // first check breaks before any later id is tried.
      id = R.id.barrier_des;
      androidx.constraintlayout.widget.Barrier barrierDes = rootView.findViewById(id);
      if (barrierDes == null) {
        break missingId;
      }

      // This cast runs after the barrier check. A root that is not a ConstraintLayout but has
      // barrier_des therefore fails here with ClassCastException rather than the missing-view
      // exception. id is not reassigned, because this step cannot break.
      androidx.constraintlayout.widget.ConstraintLayout clContainer = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.cl_house_poster;
      androidx.constraintlayout.widget.ConstraintLayout clHousePoster = rootView.findViewById(id);
      if (clHousePoster == null) {
        break missingId;
      }

      id = R.id.cl_poster;
      androidx.constraintlayout.widget.ConstraintLayout clPoster = rootView.findViewById(id);
      if (clPoster == null) {
        break missingId;
      }

      id = R.id.cl_share_items;
      androidx.constraintlayout.widget.ConstraintLayout clShareItems = rootView.findViewById(id);
      if (clShareItems == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_horizontal;
      View dividerHorizontal = rootView.findViewById(id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      // Group ids are looked up like ordinary children; the check only proves the helper exists,
      // not which views it references.
      id = R.id.group_broker;
      androidx.constraintlayout.widget.Group groupBroker = rootView.findViewById(id);
      if (groupBroker == null) {
        break missingId;
      }

      id = R.id.group_qr_code;
      androidx.constraintlayout.widget.Group groupQrCode = rootView.findViewById(id);
      if (groupQrCode == null) {
        break missingId;
      }

      id = R.id.group_video_poster;
      androidx.constraintlayout.widget.Group groupVideoPoster = rootView.findViewById(id);
      if (groupVideoPoster == null) {
        break missingId;
      }

      // The result type of each lookup is inferred from the variable, so a view of another class
      // under iv_avatar would throw ClassCastException at this assignment instead of returning
      // null.
      id = R.id.iv_avatar;
      de.hdodenhof.circleimageview.CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_broker;
      androidx.appcompat.widget.AppCompatImageView ivBroker = rootView.findViewById(id);
      if (ivBroker == null) {
        break missingId;
      }

      id = R.id.iv_community;
      androidx.appcompat.widget.AppCompatImageView ivCommunity = rootView.findViewById(id);
      if (ivCommunity == null) {
        break missingId;
      }

      id = R.id.iv_house_cover;
      androidx.appcompat.widget.AppCompatImageView ivHouseCover = rootView.findViewById(id);
      if (ivHouseCover == null) {
        break missingId;
      }

      id = R.id.iv_house_qr_code;
      androidx.appcompat.widget.AppCompatImageView ivHouseQrCode = rootView.findViewById(id);
      if (ivHouseQrCode == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      androidx.appcompat.widget.AppCompatImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_poster_cover;
      androidx.appcompat.widget.AppCompatImageView ivPosterCover = rootView.findViewById(id);
      if (ivPosterCover == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      androidx.appcompat.widget.AppCompatImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      androidx.appcompat.widget.AppCompatImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      androidx.appcompat.widget.LinearLayoutCompat llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      androidx.appcompat.widget.AppCompatTextView tvAreaTitle = rootView.findViewById(id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_area_value;
      androidx.appcompat.widget.AppCompatTextView tvAreaValue = rootView.findViewById(id);
      if (tvAreaValue == null) {
        break missingId;
      }

      id = R.id.tv_broker;
      androidx.appcompat.widget.AppCompatTextView tvBroker = rootView.findViewById(id);
      if (tvBroker == null) {
        break missingId;
      }

      id = R.id.tv_broker_name;
      androidx.appcompat.widget.AppCompatTextView tvBrokerName = rootView.findViewById(id);
      if (tvBrokerName == null) {
        break missingId;
      }

      id = R.id.tv_broker_phone;
      androidx.appcompat.widget.AppCompatTextView tvBrokerPhone = rootView.findViewById(id);
      if (tvBrokerPhone == null) {
        break missingId;
      }

      id = com.taobao.weex.R.id.tv_cancel;
      androidx.appcompat.widget.AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // From here on the app's R is used again. Because id is overwritten before every check, a
      // failure after tv_cancel reports that later id.
      id = R.id.tv_house_des;
      androidx.appcompat.widget.AppCompatTextView tvHouseDes = rootView.findViewById(id);
      if (tvHouseDes == null) {
        break missingId;
      }

      id = R.id.tv_house_title;
      androidx.appcompat.widget.AppCompatTextView tvHouseTitle = rootView.findViewById(id);
      if (tvHouseTitle == null) {
        break missingId;
      }

      id = R.id.tv_poster;
      androidx.appcompat.widget.AppCompatTextView tvPoster = rootView.findViewById(id);
      if (tvPoster == null) {
        break missingId;
      }

      id = R.id.tv_poster_title;
      androidx.appcompat.widget.AppCompatTextView tvPosterTitle = rootView.findViewById(id);
      if (tvPosterTitle == null) {
        break missingId;
      }

      id = R.id.tv_press;
      androidx.appcompat.widget.AppCompatTextView tvPress = rootView.findViewById(id);
      if (tvPress == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      androidx.appcompat.widget.AppCompatTextView tvPriceTitle = rootView.findViewById(id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      androidx.appcompat.widget.AppCompatTextView tvPriceValue = rootView.findViewById(id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      androidx.appcompat.widget.AppCompatTextView tvRoomTitle = rootView.findViewById(id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_room_value;
      androidx.appcompat.widget.AppCompatTextView tvRoomValue = rootView.findViewById(id);
      if (tvRoomValue == null) {
        break missingId;
      }

      id = R.id.tv_wechat_friends;
      androidx.appcompat.widget.AppCompatTextView tvWechatFriends = rootView.findViewById(id);
      if (tvWechatFriends == null) {
        break missingId;
      }

      // This is the last lookup. When only tv_wechat_timeline is missing, every earlier view has
      // already been resolved, yet all of them are discarded and the method throws.
      id = R.id.tv_wechat_timeline;
      androidx.appcompat.widget.AppCompatTextView tvWechatTimeline = rootView.findViewById(id);
      if (tvWechatTimeline == null) {
        break missingId;
      }

      // The root is cast a second time and passed alongside clContainer, which already holds it,
      // so the constructor's rootView and clContainer parameters receive one object.
      return new DialogWxShareBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          barrierDes, clContainer, clHousePoster, clPoster, clShareItems, divider1, divider2,
          dividerHorizontal, dividerLine, groupBroker, groupQrCode, groupVideoPoster, ivAvatar,
          ivBroker, ivCommunity, ivHouseCover, ivHouseQrCode, ivPoster, ivPosterCover, ivQrCode,
          ivWechat, llTags, tvAreaTitle, tvAreaValue, tvBroker, tvBrokerName, tvBrokerPhone,
          tvCancel, tvHouseDes, tvHouseTitle, tvPoster, tvPosterTitle, tvPress, tvPriceTitle,
          tvPriceValue, tvRoomTitle, tvRoomValue, tvWechatFriends, tvWechatTimeline);
    }
    // The name reflects the package that owns the id, e.g. "com.dorranor:id/barrier_des" for the
    // first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and both inflate overloads, so a caller never receives
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
