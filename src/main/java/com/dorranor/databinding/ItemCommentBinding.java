/*
 * Holds the views of one comment row from item_comment: avatar, nickname, author sign, content,
 * time, a reply text view and a praise area with icon and count. Either inflate overload inflates
 * the layout and passes the root to bind, which is also the entry point for an already inflated
 * row. bind looks up nine views in field order; the first one missing ends the lookups and is
 * named in a NullPointerException, otherwise all nine are stored in final fields.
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

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so click handling is attached to a text view here, not to a
   * Button.
   */
  @NonNull
  public final AppCompatTextView btnReply;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivPraise;

  /**
   * The container around the praise icon and count; keeping it separate lets the pair be handled
   * as one view.
   */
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
   * Only bind calls this, after each of the nine lookups has returned a non-null view.
   */
  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnReply,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivPraise,
      @NonNull LinearLayoutCompat llPraise, @NonNull AppCompatTextView tvAuthorSign,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvPraiseCount, @NonNull AppCompatTextView tvTime) {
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
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the inflater never attaches by itself,
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The label lets any lookup jump past the return straight to the throw with id left at the
    // view that failed.
    missingId: {
      // Order matters for errors only: if btn_reply and tv_time are both absent, the message names
      // btn_reply because it is checked first.
      id = R.id.btn_reply;
      AppCompatTextView btnReply = rootView.findViewById(id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      AppCompatImageView ivPraise = rootView.findViewById(id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayoutCompat llPraise = rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.tv_author_sign;
      AppCompatTextView tvAuthorSign = rootView.findViewById(id);
      if (tvAuthorSign == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      AppCompatTextView tvPraiseCount = rootView.findViewById(id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only once all nine views were found; a root that is not a ConstraintLayout makes the
      // cast throw ClassCastException.
      return new ItemCommentBinding((ConstraintLayout) rootView, btnReply, ivAvatar, ivPraise,
          llPraise, tvAuthorSign, tvContent, tvNickName, tvPraiseCount, tvTime);
    }
    // getResourceName gives the full name, so a missing tv_time produces a message ending in
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
