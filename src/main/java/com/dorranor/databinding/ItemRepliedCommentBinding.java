/*
 * Inflates or wraps the replied-comment item layout and keeps direct references to its nine child
 * views, so callers can fill them without repeated lookups. Both inflate overloads lead into bind,
 * which finds each child by ID and checks that it exists before building the binding. A root that
 * lacks any of these views fails inside bind, not later when a field is used. getRoot returns the
 * same ConstraintLayout that bind was handed.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRepliedCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnReply;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final LinearLayoutCompat llPraise;

  @NonNull
  public final AppCompatTextView tvAuthorSign;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvPraiseCount;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so the only construction shown is in bind, after every child view has been found
   * non-null.
   */
  private ItemRepliedCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnReply, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivPraise, @NonNull LinearLayoutCompat llPraise,
      @NonNull AppCompatTextView tvAuthorSign, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvPraiseCount,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.ivAvatar = ivAvatar;
    this.ivPraise = ivPraise;
    this.llPraise = llPraise;
    this.tvAuthorSign = tvAuthorSign;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
    this.tvPraiseCount = tvPraiseCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepliedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params in the XML are not resolved against any
    // container, and the caller must add getRoot to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepliedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attachment, when requested, is done by addView
    // below, so bind receives the same root view either way. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_replied_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepliedCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. For example, if both
    // iv_avatar and tv_time are missing, id still holds R.id.iv_avatar when the block is left, so
    // only that view is reported.
    missingId: {
      id = R.id.btn_reply;
      AppCompatTextView btnReply = (AppCompatTextView) rootView.findViewById(id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      AppCompatImageView ivPraise = (AppCompatImageView) rootView.findViewById(id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayoutCompat llPraise = (LinearLayoutCompat) rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.tv_author_sign;
      AppCompatTextView tvAuthorSign = (AppCompatTextView) rootView.findViewById(id);
      if (tvAuthorSign == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = (AppCompatTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = (AppCompatTextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      AppCompatTextView tvPraiseCount = (AppCompatTextView) rootView.findViewById(id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemRepliedCommentBinding((ConstraintLayout) rootView, btnReply, ivAvatar, ivPraise,
          llPraise, tvAuthorSign, tvContent, tvNickName, tvPraiseCount, tvTime);
    }
    // Turns the numeric ID into its full resource name so the exception message names the missing
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
