/*
 * Gives typed access to the ten child views of the item_live_trailer layout, whose root is a
 * ConstraintLayout: an avatar, a cover, a clock icon, a subscribe group with its text, name and
 * title texts and three tag texts. The inflate overloads build the tree and pass the root to bind.
 * bind resolves each child by id in a fixed order and passes them, with the cast root, to the
 * private constructor. A binding therefore exists only when all ten children are present, and any
 * absence ends in a NullPointerException naming the first missing id.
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
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Use the {@link #inflate} or
 * {@link #bind} factory methods.
 */
public final class ItemLiveTrailerBinding implements ViewBinding {
  /**
   * Root of the item_live_trailer tree; every public field below is found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final LinearLayoutCompat llSubscribe;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvSubscribe;

  @NonNull
  public final AppCompatTextView tvTag1;

  @NonNull
  public final AppCompatTextView tvTag2;

  @NonNull
  public final AppCompatTextView tvTag3;

  private ItemLiveTrailerBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
      @NonNull RoundedImageView cover, @NonNull AppCompatImageView ivClock,
      @NonNull LinearLayoutCompat llSubscribe, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvSubscribe,
      @NonNull AppCompatTextView tvTag1, @NonNull AppCompatTextView tvTag2,
      @NonNull AppCompatTextView tvTag3) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cover = cover;
    this.ivClock = ivClock;
    this.llSubscribe = llSubscribe;
    this.name = name;
    this.title = title;
    this.tvSubscribe = tvSubscribe;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
  }

  /**
   * Returns the ConstraintLayout root that bind received, narrowing the View type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the root without container layout params.
   */
  @NonNull
  public static ItemLiveTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params and attach set to false; the addView below
   * is the only attach, and it needs a non-null parent.
   */
  @NonNull
  public static ItemLiveTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTrailerBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, so the first missing id in
      // this order is the one reported.
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cover;
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      AppCompatImageView ivClock = rootView.findViewById(id);
      if (ivClock == null) {
        break missingId;
      }

      // ll_subscribe and tv_subscribe are separate required ids, so the container and its text
      // must both be present for bind to succeed.
      id = R.id.ll_subscribe;
      LinearLayoutCompat llSubscribe = rootView.findViewById(id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      AppCompatTextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // Each tag has its own id, so all three tag views are required even if a screen shows fewer
      // tags.
      id = R.id.tv_tag_1;
      AppCompatTextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_2;
      AppCompatTextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag_3;
      AppCompatTextView tvTag3 = rootView.findViewById(id);
      if (tvTag3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child lookup succeeds.
      return new ItemLiveTrailerBinding((ConstraintLayout) rootView, avatar, cover, ivClock,
          llSubscribe, name, title, tvSubscribe, tvTag1, tvTag2, tvTag3);
    }
    // For example, if avatar and cover are found but iv_clock is absent, id is R.id.iv_clock and
    // the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
