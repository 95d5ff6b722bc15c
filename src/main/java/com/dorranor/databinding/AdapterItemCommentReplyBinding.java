/*
 * Wraps the comment reply item layout, exposing fourteen views under a ConstraintLayout root. They
 * cover the avatar, user name, time, content, the like control and count, the copy, delete, reply
 * and report texts, two plain divider or line views, and a reply alert container. Both inflate
 * overloads finish in bind. bind resolves every id in a fixed order and constructs the binding
 * only after all succeed. On the first missing id it throws a NullPointerException carrying that
 * id's resource name, so a layout change that drops any one of these views fails at bind time
 * rather than later in the adapter.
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

public final class AdapterItemCommentReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers can only use generic View operations such as visibility on
   * it.
   */
  @NonNull
  public final View mBottomDivideView;

  @NonNull
  public final View mCommentAlertLineView;

  @NonNull
  public final ImageView mImgCommentLikeState;

  /**
   * A CircleImageView from the hdodenhof library, so the layout must declare that widget type for
   * the cast in bind to pass.
   */
  @NonNull
  public final CircleImageView mImgUserAvatar;

  @NonNull
  public final LinearLayout mLayoutCommentLike;

  @NonNull
  public final LinearLayout mLayoutReplyAlert;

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
  public final TextView mTextCommentReport;

  @NonNull
  public final TextView mTextCommentTime;

  @NonNull
  public final TextView mTextUserName;

  /**
   * Parameter order mirrors the field order; since nine arguments share the TextView type, the
   * compiler cannot catch two of them being swapped.
   */
  private AdapterItemCommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mBottomDivideView, @NonNull View mCommentAlertLineView,
      @NonNull ImageView mImgCommentLikeState, @NonNull CircleImageView mImgUserAvatar,
      @NonNull LinearLayout mLayoutCommentLike, @NonNull LinearLayout mLayoutReplyAlert,
      @NonNull TextView mTextCommentContent, @NonNull TextView mTextCommentCopy,
      @NonNull TextView mTextCommentDelete, @NonNull TextView mTextCommentLikeNum,
      @NonNull TextView mTextCommentReply, @NonNull TextView mTextCommentReport,
      @NonNull TextView mTextCommentTime, @NonNull TextView mTextUserName) {
    this.rootView = rootView;
    this.mBottomDivideView = mBottomDivideView;
    this.mCommentAlertLineView = mCommentAlertLineView;
    this.mImgCommentLikeState = mImgCommentLikeState;
    this.mImgUserAvatar = mImgUserAvatar;
    this.mLayoutCommentLike = mLayoutCommentLike;
    this.mLayoutReplyAlert = mLayoutReplyAlert;
    this.mTextCommentContent = mTextCommentContent;
    this.mTextCommentCopy = mTextCommentCopy;
    this.mTextCommentDelete = mTextCommentDelete;
    this.mTextCommentLikeNum = mTextCommentLikeNum;
    this.mTextCommentReply = mTextCommentReply;
    this.mTextCommentReport = mTextCommentReport;
    this.mTextCommentTime = mTextCommentTime;
    this.mTextUserName = mTextUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and false makes inflate return the item root that bind
    // needs.
    View root = inflater.inflate(R.layout.adapter_item_comment_reply, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCommentReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    // Lookups stop at the first failure, so if both divider views are missing, only
    // mBottomDivideView's id is reported.
    missingId: {
      id = R.id.mBottomDivideView;
      // No cast is needed because the field is a plain View; any widget type under this id is
      // accepted.
      View mBottomDivideView = rootView.findViewById(id);
      if (mBottomDivideView == null) {
        break missingId;
      }

      id = R.id.mCommentAlertLineView;
      View mCommentAlertLineView = rootView.findViewById(id);
      if (mCommentAlertLineView == null) {
        break missingId;
      }

      id = R.id.mImgCommentLikeState;
      // Each cast below requires the widget under that id to have the declared type, or it fails
      // with a ClassCastException before any null check.
      ImageView mImgCommentLikeState = (ImageView) rootView.findViewById(id);
      if (mImgCommentLikeState == null) {
        break missingId;
      }

      id = R.id.mImgUserAvatar;
      CircleImageView mImgUserAvatar = (CircleImageView) rootView.findViewById(id);
      if (mImgUserAvatar == null) {
        break missingId;
      }

      id = R.id.mLayoutCommentLike;
      LinearLayout mLayoutCommentLike = (LinearLayout) rootView.findViewById(id);
      if (mLayoutCommentLike == null) {
        break missingId;
      }

      id = R.id.mLayoutReplyAlert;
      LinearLayout mLayoutReplyAlert = (LinearLayout) rootView.findViewById(id);
      if (mLayoutReplyAlert == null) {
        break missingId;
      }

      id = R.id.mTextCommentContent;
      TextView mTextCommentContent = (TextView) rootView.findViewById(id);
      if (mTextCommentContent == null) {
        break missingId;
      }

      id = R.id.mTextCommentCopy;
      TextView mTextCommentCopy = (TextView) rootView.findViewById(id);
      if (mTextCommentCopy == null) {
        break missingId;
      }

      id = R.id.mTextCommentDelete;
      TextView mTextCommentDelete = (TextView) rootView.findViewById(id);
      if (mTextCommentDelete == null) {
        break missingId;
      }

      id = R.id.mTextCommentLikeNum;
      TextView mTextCommentLikeNum = (TextView) rootView.findViewById(id);
      if (mTextCommentLikeNum == null) {
        break missingId;
      }

      id = R.id.mTextCommentReply;
      TextView mTextCommentReply = (TextView) rootView.findViewById(id);
      if (mTextCommentReply == null) {
        break missingId;
      }

      id = R.id.mTextCommentReport;
      TextView mTextCommentReport = (TextView) rootView.findViewById(id);
      if (mTextCommentReport == null) {
        break missingId;
      }

      id = R.id.mTextCommentTime;
      TextView mTextCommentTime = (TextView) rootView.findViewById(id);
      if (mTextCommentTime == null) {
        break missingId;
      }

      id = R.id.mTextUserName;
      TextView mTextUserName = (TextView) rootView.findViewById(id);
      if (mTextUserName == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Passing mTextCommentCopy
      // where mTextCommentDelete belongs would compile but bind each field to the wrong view.
      return new AdapterItemCommentReplyBinding((ConstraintLayout) rootView, mBottomDivideView,
          mCommentAlertLineView, mImgCommentLikeState, mImgUserAvatar, mLayoutCommentLike,
          mLayoutReplyAlert, mTextCommentContent, mTextCommentCopy, mTextCommentDelete,
          mTextCommentLikeNum, mTextCommentReply, mTextCommentReport, mTextCommentTime,
          mTextUserName);
    }
    // Reached only through a break, so id holds the resource id of the first view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
