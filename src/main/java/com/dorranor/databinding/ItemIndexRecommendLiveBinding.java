/*
 * Gives typed access to the views of the item_index_recommend_live layout, whose root is a
 * CardView, so callers can use its seven child views without looking them up. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each child by id, casts the
 * root and calls the private constructor; it also works on a tree inflated elsewhere. The fields
 * are final and set once, and a missing child makes bind throw rather than return a partial
 * binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.LiveAvatarImageView;

/**
 * Use the {@link #inflate} or
 * {@link #bind} factory methods.
 */
public final class ItemIndexRecommendLiveBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final ConstraintLayout clLive;

  @NonNull
  public final LiveAvatarImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final LinearLayoutCompat llTopTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemIndexRecommendLiveBinding(@NonNull CardView rootView, @NonNull View bottomMask,
      @NonNull ConstraintLayout clLive, @NonNull LiveAvatarImageView ivAvatar,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivGif,
      @NonNull LinearLayoutCompat llTopTitle, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.clLive = clLive;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivGif = ivGif;
    this.llTopTitle = llTopTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same CardView that bind received; the override narrows the View return type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so no container's layout parameters are applied to the
   * root.
   */
  @NonNull
  public static ItemIndexRecommendLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false, because the true branch calls addView on
   * it. Passing parent to the inflater with attach set to false still lets it build layout params
   * from that parent, and the attach is then done here.
   */
  @NonNull
  public static ItemIndexRecommendLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_recommend_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexRecommendLiveBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.bottom_mask;
      View bottomMask = rootView.findViewById(id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.cl_live;
      ConstraintLayout clLive = rootView.findViewById(id);
      if (clLive == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LiveAvatarImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      AppCompatImageView ivGif = rootView.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ll_top_title;
      LinearLayoutCompat llTopTitle = rootView.findViewById(id);
      if (llTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root given to bind is not a CardView.
      return new ItemIndexRecommendLiveBinding((CardView) rootView, bottomMask, clLive, ivAvatar,
          ivCover, ivGif, llTopTitle, tvUserName);
    }
    // At this point id holds the last lookup tried. For example, if bottom_mask through iv_cover
    // are found but iv_gif is absent, id is R.id.iv_gif and the message ends with its full
    // resource name in package:id/iv_gif form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
