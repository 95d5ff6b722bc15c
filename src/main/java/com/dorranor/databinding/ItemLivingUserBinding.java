/*
 * Gives typed access to the item_living_user layout: a ConstraintLayout root holding an avatar
 * view and a name text. Each inflate overload creates the tree and passes it to bind. bind looks
 * up the two children by id and builds the binding, or throws naming whichever was missing first.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.LiveAvatarImageView;

/**
 * Use the {@link #inflate} or
 * {@link #bind} factory methods.
 */
public final class ItemLivingUserBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveAvatarImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvLivingName;

  private ItemLivingUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveAvatarImageView ivAvatar, @NonNull AppCompatTextView tvLivingName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvLivingName = tvLivingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static ItemLivingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the addView below does it, which makes a non-null parent required
   * when attachToParent is true.
   */
  @NonNull
  public static ItemLivingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_living_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivingUserBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // A miss is reported through getResourceName below.
      id = R.id.iv_avatar;
      LiveAvatarImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Reached only after iv_avatar was found, so a failure here reports tv_living_name.
      id = R.id.tv_living_name;
      AppCompatTextView tvLivingName = rootView.findViewById(id);
      if (tvLivingName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ItemLivingUserBinding((ConstraintLayout) rootView, ivAvatar, tvLivingName);
    }
    // For example, a tree without iv_avatar throws at once with a message naming iv_avatar, and
    // tv_living_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
