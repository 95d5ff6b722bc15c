/*
 * Gives typed access to the six child views of the item_video_card layout, whose root is a
 * CardView. The inflate overloads load the layout, attach it on request and then call bind. bind
 * checks each id in field order and throws on the first one that is missing. It works the same way
 * as the other binding classes here, and differs only in its layout, root type and ids.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVideoCardBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view handed to bind, cast to CardView after every child lookup
   * has succeeded.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvViewCounts;

  private ItemVideoCardBinding(@NonNull CardView rootView, @NonNull View bottomShadow,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvViewCounts) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvViewCounts = tvViewCounts;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams suited to that
    // parent, and the addView call below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_video_card, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCardBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress. If iv_cover is absent, the block exits with id =
    // R.id.iv_cover, and tv_title, tv_user_name and tv_view_counts are never searched for.
    missingId: {
      id = R.id.bottom_shadow;
      View bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_view_counts;
      AppCompatTextView tvViewCounts = rootView.findViewById(id);
      if (tvViewCounts == null) {
        break missingId;
      }

      // All six lookups succeeded. A root that is not a CardView fails here with
      // ClassCastException, after the lookups.
      return new ItemVideoCardBinding((CardView) rootView, bottomShadow, ivAvatar, ivCover, tvTitle,
          tvUserName, tvViewCounts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name that getResourceName resolved from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
