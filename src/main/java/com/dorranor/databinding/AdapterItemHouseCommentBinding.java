/*
 * Holds typed references to the views of the adapter_item_house_comment layout: a ConstraintLayout
 * root with dividers, an avatar, like, star, delete and alert rows, and the comment text fields.
 * The two inflate methods build the view tree from that layout and pass it to bind. bind looks up
 * each child by id and hands them all to the private constructor, and it can also be called
 * directly on a view inflated elsewhere. Every public field is final and set once, so an instance
 * stays tied to the one tree it was bound to.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so callers can handle any of these bindings alike and reach the bound
 * tree through getRoot.
 */
public final class AdapterItemHouseCommentBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind stores this same object in mLayoutHouseComment as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View mBottomDivideView;

  @NonNull
  public final View mCommentAlertLineView;

  @NonNull
  public final View mDivideView;

  @NonNull
  public final ImageView mImgCommentLikeState;

  @NonNull
  public final CircleImageView mImgUserAvatar;

  @NonNull
  public final LinearLayout mLayoutAllReply;

  @NonNull
  public final LinearLayout mLayoutCommentAlert;

  @NonNull
  public final LinearLayout mLayoutCommentDel;

  @NonNull
  public final LinearLayout mLayoutCommentLike;

  @NonNull
  public final LinearLayout mLayoutCommentStar;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mLayoutHouseComment;

  @NonNull
  public final View mReplyDivideLineView;

  @NonNull
  public final TextView mTextCommentContent;

  @NonNull
  public final TextView mTextCommentCopy;

  @NonNull
  public final TextView mTextCommentDelete;

  @NonNull
  public final TextView mTextCommentLikeNum;

  @NonNull
  public final TextView mTextCommentReply;

  @NonNull
  public final TextView mTextCommentReplyNum;

  @NonNull
  public final TextView mTextCommentReplyOwn;

  @NonNull
  public final TextView mTextCommentReport;

  @NonNull
  public final TextView mTextCommentScore;

  @NonNull
  public final TextView mTextCommentTime;

  @NonNull
  public final TextView mTextLastReply;

  @NonNull
  public final TextView mTextUserName;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null; the argument
   * order must match both the field list and the call at the end of bind.
   */
  private AdapterItemHouseCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mBottomDivideView, @NonNull View mCommentAlertLineView,
      @NonNull View mDivideView, @NonNull ImageView mImgCommentLikeState,
      @NonNull CircleImageView mImgUserAvatar, @NonNull LinearLayout mLayoutAllReply,
      @NonNull LinearLayout mLayoutCommentAlert, @NonNull LinearLayout mLayoutCommentDel,
      @NonNull LinearLayout mLayoutCommentLike, @NonNull LinearLayout mLayoutCommentStar,
      @NonNull ConstraintLayout mLayoutHouseComment, @NonNull View mReplyDivideLineView,
      @NonNull TextView mTextCommentContent, @NonNull TextView mTextCommentCopy,
      @NonNull TextView mTextCommentDelete, @NonNull TextView mTextCommentLikeNum,
      @NonNull TextView mTextCommentReply, @NonNull TextView mTextCommentReplyNum,
      @NonNull TextView mTextCommentReplyOwn, @NonNull TextView mTextCommentReport,
      @NonNull TextView mTextCommentScore, @NonNull TextView mTextCommentTime,
      @NonNull TextView mTextLastReply, @NonNull TextView mTextUserName) {
    this.rootView = rootView;
    this.mBottomDivideView = mBottomDivideView;
    this.mCommentAlertLineView = mCommentAlertLineView;
    this.mDivideView = mDivideView;
    this.mImgCommentLikeState = mImgCommentLikeState;
    this.mImgUserAvatar = mImgUserAvatar;
    this.mLayoutAllReply = mLayoutAllReply;
    this.mLayoutCommentAlert = mLayoutCommentAlert;
    this.mLayoutCommentDel = mLayoutCommentDel;
    this.mLayoutCommentLike = mLayoutCommentLike;
    this.mLayoutCommentStar = mLayoutCommentStar;
    this.mLayoutHouseComment = mLayoutHouseComment;
    this.mReplyDivideLineView = mReplyDivideLineView;
    this.mTextCommentContent = mTextCommentContent;
    this.mTextCommentCopy = mTextCommentCopy;
    this.mTextCommentDelete = mTextCommentDelete;
    this.mTextCommentLikeNum = mTextCommentLikeNum;
    this.mTextCommentReply = mTextCommentReply;
    this.mTextCommentReplyNum = mTextCommentReplyNum;
    this.mTextCommentReplyOwn = mTextCommentReplyOwn;
    this.mTextCommentReport = mTextCommentReport;
    this.mTextCommentScore = mTextCommentScore;
    this.mTextCommentTime = mTextCommentTime;
    this.mTextLastReply = mTextLastReply;
    this.mTextUserName = mTextUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not applied against any
   * container until the caller adds the view somewhere.
   */
  @NonNull
  public static AdapterItemHouseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHouseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built for it; false keeps the
    // inflater from attaching, and attaching is done below only on request.
    View root = inflater.inflate(R.layout.adapter_item_house_comment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the resource if a required id is absent, and
   * ClassCastException if rootView is not a ConstraintLayout or a found view is not of its field's
   * type.
   */
  @NonNull
  public static AdapterItemHouseCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // which skips the return and reaches the throw; for example, if mDivideView is missing, id
    // stays R.id.mDivideView and the two views already found are dropped.
    missingId: {
      id = R.id.mBottomDivideView;
      View mBottomDivideView = rootView.findViewById(id);
      if (mBottomDivideView == null) {
        break missingId;
      }

      id = R.id.mCommentAlertLineView;
      View mCommentAlertLineView = rootView.findViewById(id);
      if (mCommentAlertLineView == null) {
        break missingId;
      }

      id = R.id.mDivideView;
      View mDivideView = rootView.findViewById(id);
      if (mDivideView == null) {
        break missingId;
      }

      id = R.id.mImgCommentLikeState;
      ImageView mImgCommentLikeState = rootView.findViewById(id);
      if (mImgCommentLikeState == null) {
        break missingId;
      }

      id = R.id.mImgUserAvatar;
      CircleImageView mImgUserAvatar = rootView.findViewById(id);
      if (mImgUserAvatar == null) {
        break missingId;
      }

      id = R.id.mLayoutAllReply;
      LinearLayout mLayoutAllReply = rootView.findViewById(id);
      if (mLayoutAllReply == null) {
        break missingId;
      }

      id = R.id.mLayoutCommentAlert;
      LinearLayout mLayoutCommentAlert = rootView.findViewById(id);
      if (mLayoutCommentAlert == null) {
        break missingId;
      }

      id = R.id.mLayoutCommentDel;
      LinearLayout mLayoutCommentDel = rootView.findViewById(id);
      if (mLayoutCommentDel == null) {
        break missingId;
      }

      id = R.id.mLayoutCommentLike;
      LinearLayout mLayoutCommentLike = rootView.findViewById(id);
      if (mLayoutCommentLike == null) {
        break missingId;
      }

      id = R.id.mLayoutCommentStar;
      LinearLayout mLayoutCommentStar = rootView.findViewById(id);
      if (mLayoutCommentStar == null) {
        break missingId;
      }

      // Taken from the root instead of by id, so this step cannot fail and does not update id; the
      // cast fails with ClassCastException if the root is of another type.
      ConstraintLayout mLayoutHouseComment = (ConstraintLayout) rootView;

      id = R.id.mReplyDivideLineView;
      View mReplyDivideLineView = rootView.findViewById(id);
      if (mReplyDivideLineView == null) {
        break missingId;
      }

      id = R.id.mTextCommentContent;
      TextView mTextCommentContent = rootView.findViewById(id);
      if (mTextCommentContent == null) {
        break missingId;
      }

      id = R.id.mTextCommentCopy;
      TextView mTextCommentCopy = rootView.findViewById(id);
      if (mTextCommentCopy == null) {
        break missingId;
      }

      id = R.id.mTextCommentDelete;
      TextView mTextCommentDelete = rootView.findViewById(id);
      if (mTextCommentDelete == null) {
        break missingId;
      }

      id = R.id.mTextCommentLikeNum;
      TextView mTextCommentLikeNum = rootView.findViewById(id);
      if (mTextCommentLikeNum == null) {
        break missingId;
      }

      id = R.id.mTextCommentReply;
      TextView mTextCommentReply = rootView.findViewById(id);
      if (mTextCommentReply == null) {
        break missingId;
      }

      id = R.id.mTextCommentReplyNum;
      TextView mTextCommentReplyNum = rootView.findViewById(id);
      if (mTextCommentReplyNum == null) {
        break missingId;
      }

      id = R.id.mTextCommentReplyOwn;
      TextView mTextCommentReplyOwn = rootView.findViewById(id);
      if (mTextCommentReplyOwn == null) {
        break missingId;
      }

      id = R.id.mTextCommentReport;
      TextView mTextCommentReport = rootView.findViewById(id);
      if (mTextCommentReport == null) {
        break missingId;
      }

      id = R.id.mTextCommentScore;
      TextView mTextCommentScore = rootView.findViewById(id);
      if (mTextCommentScore == null) {
        break missingId;
      }

      id = R.id.mTextCommentTime;
      TextView mTextCommentTime = rootView.findViewById(id);
      if (mTextCommentTime == null) {
        break missingId;
      }

      id = R.id.mTextLastReply;
      TextView mTextLastReply = rootView.findViewById(id);
      if (mTextLastReply == null) {
        break missingId;
      }

      id = R.id.mTextUserName;
      TextView mTextUserName = rootView.findViewById(id);
      if (mTextUserName == null) {
        break missingId;
      }

      // Reached only when all 23 id lookups found a view; no partial binding is ever returned.
      return new AdapterItemHouseCommentBinding((ConstraintLayout) rootView, mBottomDivideView,
          mCommentAlertLineView, mDivideView, mImgCommentLikeState, mImgUserAvatar,
          mLayoutAllReply, mLayoutCommentAlert, mLayoutCommentDel, mLayoutCommentLike,
          mLayoutCommentStar, mLayoutHouseComment, mReplyDivideLineView, mTextCommentContent,
          mTextCommentCopy, mTextCommentDelete, mTextCommentLikeNum, mTextCommentReply,
          mTextCommentReplyNum, mTextCommentReplyOwn, mTextCommentReport, mTextCommentScore,
          mTextCommentTime, mTextLastReply, mTextUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException whose message ends with the name of the first
    // view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
