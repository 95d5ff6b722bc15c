/*
 * Gives typed access to the views of R.layout.item_short_video through public final fields, with
 * getRoot returning the outer CardView. Both inflate overloads inflate the layout, optionally add
 * the result to a parent, and pass it to bind, the only caller of the private constructor. bind
 * looks up each required child by id and either builds the binding from all of them or throws a
 * NullPointerException that names the first id it could not find. The fields are set once in the
 * constructor and never reassigned, so one binding stays tied to one view tree.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.txvideo.shortvideo.TXVideoBaseView;
import com.dorranor.widget.LiveAvatarImageView;

/**
 * Instances come only from bind, because the constructor is private; inflate reaches the
 * constructor through bind as well.
 */
public final class ItemShortVideoBinding implements ViewBinding {
  /**
   * Holds the same CardView object as clShortVideo, because bind passes the root view for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LiveAvatarImageView avatar;

  @NonNull
  public final TXVideoBaseView baseItemView;

  @NonNull
  public final ConstraintLayout clCollection;

  @NonNull
  public final ConstraintLayout clOperations;

  /**
   * Not found by id like the other fields: it is the root view cast to CardView, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final CardView clShortVideo;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final AppCompatImageView ivAddAttention;

  @NonNull
  public final AppCompatImageView ivAdvertising;

  @NonNull
  public final AppCompatImageView ivCollection;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final AppCompatImageView ivPraiseToast;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final LinearLayoutCompat llAdvertising;

  @NonNull
  public final ConstraintLayout llCancelMute;

  @NonNull
  public final LinearLayoutCompat llComment;

  @NonNull
  public final LinearLayoutCompat llMore;

  @NonNull
  public final LinearLayoutCompat llPraise;

  @NonNull
  public final LinearLayoutCompat llReviewTimes;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final LinearLayoutCompat llShopWindowEntrance;

  @NonNull
  public final ScrollView svTags;

  @NonNull
  public final AppCompatTextView tvAdvertising;

  @NonNull
  public final AppCompatTextView tvAlias;

  @NonNull
  public final AppCompatTextView tvCollapse;

  @NonNull
  public final AppCompatTextView tvCollectionName;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvLivingIndicator;

  @NonNull
  public final AppCompatTextView tvPraise;

  @NonNull
  public final AppCompatTextView tvReviewTimes;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTags;

  /**
   * Only stores references without checking them; the non-null promise of every field rests on the
   * null checks in bind, and the parameter order must match the argument order of the call there.
   */
  private ItemShortVideoBinding(@NonNull CardView rootView, @NonNull LiveAvatarImageView avatar,
      @NonNull TXVideoBaseView baseItemView, @NonNull ConstraintLayout clCollection,
      @NonNull ConstraintLayout clOperations, @NonNull CardView clShortVideo,
      @NonNull FrameLayout flMore, @NonNull AppCompatImageView ivAddAttention,
      @NonNull AppCompatImageView ivAdvertising, @NonNull AppCompatImageView ivCollection,
      @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivMute, @NonNull AppCompatImageView ivPraise,
      @NonNull AppCompatImageView ivPraiseToast, @NonNull AppCompatImageView ivRightArrow,
      @NonNull LinearLayoutCompat llAdvertising, @NonNull ConstraintLayout llCancelMute,
      @NonNull LinearLayoutCompat llComment, @NonNull LinearLayoutCompat llMore,
      @NonNull LinearLayoutCompat llPraise, @NonNull LinearLayoutCompat llReviewTimes,
      @NonNull LinearLayoutCompat llShare, @NonNull LinearLayoutCompat llShopWindowEntrance,
      @NonNull ScrollView svTags, @NonNull AppCompatTextView tvAdvertising,
      @NonNull AppCompatTextView tvAlias, @NonNull AppCompatTextView tvCollapse,
      @NonNull AppCompatTextView tvCollectionName, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvLivingIndicator, @NonNull AppCompatTextView tvPraise,
      @NonNull AppCompatTextView tvReviewTimes, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvTags) {
    // Assignment order has no effect; each field is final and set exactly once here.
    this.rootView = rootView;
    this.avatar = avatar;
    this.baseItemView = baseItemView;
    this.clCollection = clCollection;
    this.clOperations = clOperations;
    this.clShortVideo = clShortVideo;
    this.flMore = flMore;
    this.ivAddAttention = ivAddAttention;
    this.ivAdvertising = ivAdvertising;
    this.ivCollection = ivCollection;
    this.ivComment = ivComment;
    this.ivMore = ivMore;
    this.ivMute = ivMute;
    this.ivPraise = ivPraise;
    this.ivPraiseToast = ivPraiseToast;
    this.ivRightArrow = ivRightArrow;
    this.llAdvertising = llAdvertising;
    this.llCancelMute = llCancelMute;
    this.llComment = llComment;
    this.llMore = llMore;
    this.llPraise = llPraise;
    this.llReviewTimes = llReviewTimes;
    this.llShare = llShare;
    this.llShopWindowEntrance = llShopWindowEntrance;
    this.svTags = svTags;
    this.tvAdvertising = tvAdvertising;
    this.tvAlias = tvAlias;
    this.tvCollapse = tvCollapse;
    this.tvCollectionName = tvCollectionName;
    this.tvComment = tvComment;
    this.tvLivingIndicator = tvLivingIndicator;
    this.tvPraise = tvPraise;
    this.tvReviewTimes = tvReviewTimes;
    this.tvShare = tvShare;
    this.tvTags = tvTags;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers get the concrete root type without
   * a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout_
    // attributes of the root element are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form does the work; the one-argument form delegates here with no parent and
   * no attach.
   */
  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the inflater can create
    // LayoutParams that match its type, and the optional add is done by hand below.
    View root = inflater.inflate(R.layout.item_short_video, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so if a required view is missing the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its root is a CardView and the tree holds
   * every required id.
   */
  @NonNull
  public static ItemShortVideoBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    // Every failed check breaks out of this labeled block to the code after it, which therefore
    // runs only on failure; the return inside the block is reached only when no check broke out.
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view just tried; for
      // example, with avatar and baseItemView present but cl_collection absent, id holds
      // R.id.cl_collection at the break.
      id = R.id.avatar;
      // findViewById searches the root and its descendants; assigning its generic result to a
      // typed local casts it, so a view of another class under this id throws ClassCastException
      // instead of being reported as missing.
      LiveAvatarImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.baseItemView;
      TXVideoBaseView baseItemView = rootView.findViewById(R.id.baseItemView);
      if (baseItemView == null) {
        break missingId;
      }

      id = R.id.cl_collection;
      ConstraintLayout clCollection = rootView.findViewById(R.id.cl_collection);
      if (clCollection == null) {
        break missingId;
      }

      id = R.id.cl_operations;
      ConstraintLayout clOperations = rootView.findViewById(R.id.cl_operations);
      if (clOperations == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root itself is cast. A root that is not a CardView
      // throws ClassCastException at this point, but only once avatar, baseItemView, cl_collection
      // and cl_operations were all found; a missing one of those gives the NullPointerException
      // first.
      CardView clShortVideo = (CardView) rootView;

      id = R.id.fl_more;
      FrameLayout flMore = rootView.findViewById(R.id.fl_more);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_add_attention;
      AppCompatImageView ivAddAttention = rootView.findViewById(R.id.iv_add_attention);
      if (ivAddAttention == null) {
        break missingId;
      }

      id = R.id.iv_advertising;
      AppCompatImageView ivAdvertising = rootView.findViewById(R.id.iv_advertising);
      if (ivAdvertising == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      AppCompatImageView ivCollection = rootView.findViewById(R.id.iv_collection);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      AppCompatImageView ivComment = rootView.findViewById(R.id.iv_comment);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      AppCompatImageView ivMute = rootView.findViewById(R.id.iv_mute);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      AppCompatImageView ivPraise = rootView.findViewById(R.id.iv_praise);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_praise_toast;
      AppCompatImageView ivPraiseToast = rootView.findViewById(R.id.iv_praise_toast);
      if (ivPraiseToast == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = rootView.findViewById(R.id.iv_right_arrow);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_advertising;
      LinearLayoutCompat llAdvertising = rootView.findViewById(R.id.ll_advertising);
      if (llAdvertising == null) {
        break missingId;
      }

      id = R.id.ll_cancel_mute;
      ConstraintLayout llCancelMute = rootView.findViewById(R.id.ll_cancel_mute);
      if (llCancelMute == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayoutCompat llComment = rootView.findViewById(R.id.ll_comment);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayoutCompat llMore = rootView.findViewById(R.id.ll_more);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayoutCompat llPraise = rootView.findViewById(R.id.ll_praise);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.ll_review_times;
      LinearLayoutCompat llReviewTimes = rootView.findViewById(R.id.ll_review_times);
      if (llReviewTimes == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = rootView.findViewById(R.id.ll_share);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_shop_window_entrance;
      LinearLayoutCompat llShopWindowEntrance = rootView.findViewById(R.id.ll_shop_window_entrance);
      if (llShopWindowEntrance == null) {
        break missingId;
      }

      id = R.id.sv_tags;
      ScrollView svTags = rootView.findViewById(R.id.sv_tags);
      if (svTags == null) {
        break missingId;
      }

      id = R.id.tv_advertising;
      AppCompatTextView tvAdvertising = rootView.findViewById(R.id.tv_advertising);
      if (tvAdvertising == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      AppCompatTextView tvAlias = rootView.findViewById(R.id.tv_alias);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_collapse;
      AppCompatTextView tvCollapse = rootView.findViewById(R.id.tv_collapse);
      if (tvCollapse == null) {
        break missingId;
      }

      id = R.id.tv_collection_name;
      AppCompatTextView tvCollectionName = rootView.findViewById(R.id.tv_collection_name);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_living_indicator;
      AppCompatTextView tvLivingIndicator = rootView.findViewById(R.id.tv_living_indicator);
      if (tvLivingIndicator == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      AppCompatTextView tvPraise = rootView.findViewById(R.id.tv_praise);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_review_times;
      AppCompatTextView tvReviewTimes = rootView.findViewById(R.id.tv_review_times);
      if (tvReviewTimes == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = rootView.findViewById(R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      AppCompatTextView tvTags = rootView.findViewById(R.id.tv_tags);
      if (tvTags == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Many arguments share a type, so a swapped pair
      // would still compile and bind the wrong views; the order must follow the constructor's
      // parameters.
      return new ItemShortVideoBinding((CardView) rootView, avatar, baseItemView, clCollection,
          clOperations, clShortVideo, flMore, ivAddAttention, ivAdvertising, ivCollection,
          ivComment, ivMore, ivMute, ivPraise, ivPraiseToast, ivRightArrow, llAdvertising,
          llCancelMute, llComment, llMore, llPraise, llReviewTimes, llShare, llShopWindowEntrance,
          svTags, tvAdvertising, tvAlias, tvCollapse, tvCollectionName, tvComment,
          tvLivingIndicator, tvPraise, tvReviewTimes, tvShare, tvTags);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.dorranor:id/tv_tags" when tv_tags was the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported per call, since lookups after the failing one never run; fixing that
    // view in the layout can reveal the next missing id on the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
