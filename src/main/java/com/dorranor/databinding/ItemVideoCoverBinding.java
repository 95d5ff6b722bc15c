/*
 * Gives typed access to seven child views of the item_video_cover layout, whose root is a
 * ConstraintLayout. The inflate overloads produce a detached root, add it to a parent on request,
 * then bind it. bind resolves each id in declared order, stops at the first null result and throws
 * with that id's resource name. Otherwise it builds the binding through the private constructor,
 * which only stores the references.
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

public final class ItemVideoCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final LinearLayoutCompat llReview;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatTextView tvPlayCount;

  @NonNull
  public final AppCompatTextView tvReview;

  private ItemVideoCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivLock,
      @NonNull AppCompatImageView ivWarning, @NonNull LinearLayoutCompat llReview,
      @NonNull AppCompatImageView playIcon, @NonNull AppCompatTextView tvPlayCount,
      @NonNull AppCompatTextView tvReview) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLock = ivLock;
    this.ivWarning = ivWarning;
    this.llReview = llReview;
    this.playIcon = playIcon;
    this.tvPlayCount = tvPlayCount;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams here; attaching happens below, and only
    // when requested.
    View root = inflater.inflate(R.layout.item_video_cover, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCoverBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports exactly the first absent view. For example,
    // with iv_lock present but iv_warning missing, the block exits with id = R.id.iv_warning, and
    // ll_review, play_icon, tv_play_count and tv_review are skipped.
    missingId: {
      id = R.id.iv_cover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      AppCompatImageView ivWarning = rootView.findViewById(id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_review;
      // Assigned as LinearLayoutCompat, so a view of another class under ll_review fails with
      // ClassCastException rather than the missing-id error.
      LinearLayoutCompat llReview = rootView.findViewById(id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      AppCompatTextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_review;
      AppCompatTextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemVideoCoverBinding((ConstraintLayout) rootView, ivCover, ivLock, ivWarning,
          llReview, playIcon, tvPlayCount, tvReview);
    }
    // Reports the name, not the number, e.g. com.dorranor:id/iv_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
