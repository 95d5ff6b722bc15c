/*
 * Holds typed references to the ten views of the item_recommend_agent layout, whose root is a
 * ConstraintLayout. The inflate overloads create that tree and pass its root to bind. bind
 * resolves the ids in a fixed order and builds the instance only when every one is present. If any
 * id is missing, bind throws a NullPointerException naming the first one it failed to find. The
 * views include a CircleImageView from the de.hdodenhof library and AppCompat image and text
 * views.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRecommendAgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind without a cast failure.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout flCall;

  @NonNull
  public final FrameLayout flMessage;

  /**
   * Declared as CircleImageView, so the layout must use that class for iv_avatar or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivQualification;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvCertificationCode;

  @NonNull
  public final AppCompatTextView tvCharacter;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private, so instances come only from bind, with all ten arguments already checked non-null.
   */
  private ItemRecommendAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull FrameLayout flCall, @NonNull FrameLayout flMessage,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivQualification,
      @NonNull AppCompatTextView tvBrand, @NonNull AppCompatTextView tvCertificationCode,
      @NonNull AppCompatTextView tvCharacter, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.flCall = flCall;
    this.flMessage = flMessage;
    this.ivAvatar = ivAvatar;
    this.ivQualification = ivQualification;
    this.tvBrand = tvBrand;
    this.tvCertificationCode = tvCertificationCode;
    this.tvCharacter = tvCharacter;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a list adapter inflate against its container with attachToParent false, so the inflater
   * can use the container for layout params while adding the row is left to the adapter.
   */
  @NonNull
  public static ItemRecommendAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root; with true it would return
    // parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_recommend_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every id below, otherwise bind throws.
   */
  @NonNull
  public static ItemRecommendAgentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The layout ids are snake_case, while the fields use camelCase, so bottom_divider becomes
      // bottomDivider; renaming an id in the layout changes which R.id constant this line needs.
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.fl_call;
      FrameLayout flCall = rootView.findViewById(id);
      if (flCall == null) {
        break missingId;
      }

      id = R.id.fl_message;
      FrameLayout flMessage = rootView.findViewById(id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The assignment casts the found view, so a view of a different class with this id throws
      // ClassCastException here.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_qualification;
      AppCompatImageView ivQualification = rootView.findViewById(id);
      if (ivQualification == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      AppCompatTextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_certification_code;
      AppCompatTextView tvCertificationCode = rootView.findViewById(id);
      if (tvCertificationCode == null) {
        break missingId;
      }

      id = R.id.tv_character;
      AppCompatTextView tvCharacter = rootView.findViewById(id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, and the cast requires the root to be a
      // ConstraintLayout.
      return new ItemRecommendAgentBinding((ConstraintLayout) rootView, bottomDivider, flCall,
          flMessage, ivAvatar, ivQualification, tvBrand, tvCertificationCode, tvCharacter,
          tvDescription, tvName);
    }
    // Turns the failing numeric id into its package:id/name form, for example
    // package:id/tv_certification_code, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
