/*
 * Wraps one inflated item_recommend_designer layout and exposes its child views as final fields,
 * so callers look each view up only once. Both inflate overloads build the view tree and hand it
 * to bind. bind resolves every required id under the root. It then either builds the instance
 * through the private constructor or throws, naming the first id it could not find. The root is a
 * ConstraintLayout, and it also serves as the container field.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRecommendDesignerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flCall;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemRecommendDesignerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout container,
      @NonNull FrameLayout flCall, @NonNull FrameLayout flMessage,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.flCall = flCall;
    this.flMessage = flMessage;
    this.ivAvatar = ivAvatar;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendDesignerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendDesignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done by hand below, so
    // bind always receives the item root rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.item_recommend_designer, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendDesignerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Any null lookup breaks out of this labeled block. The code after the block therefore runs
    // only when a required view is absent.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Taken without a lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here, before the remaining ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fl_call;
      FrameLayout flCall = (FrameLayout) rootView.findViewById(id);
      if (flCall == null) {
        break missingId;
      }

      id = R.id.fl_message;
      FrameLayout flMessage = (FrameLayout) rootView.findViewById(id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = (AppCompatTextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRecommendDesignerBinding((ConstraintLayout) rootView, bottomDivider, container,
          flCall, flMessage, ivAvatar, tvDescription, tvName);
    }
    // For example, if fl_message is absent, id still holds R.id.fl_message, and getResourceName
    // yields a name of the form package:id/fl_message for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
