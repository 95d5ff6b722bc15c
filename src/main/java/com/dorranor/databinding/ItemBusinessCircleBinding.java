/*
 * Binds the item_business_circle layout, a check icon beside a text label inside a
 * ConstraintLayout root. Callers inflate through either overload or call bind on an existing root,
 * and bind either returns a binding holding both views or throws naming the first one not found.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemBusinessCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both view fields are final and set once, so a holder can keep this binding for the life of its
   * row.
   */
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvBusinessCircle;

  private ItemBusinessCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatTextView tvBusinessCircle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvBusinessCircle = tvBusinessCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is used only for layout params; attaching happens after inflation, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_business_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // iv_check is checked before tv_business_circle, so if both are absent the message names
      // iv_check.
      id = R.id.iv_check;
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_business_circle;
      AppCompatTextView tvBusinessCircle = rootView.findViewById(id);
      if (tvBusinessCircle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemBusinessCircleBinding((ConstraintLayout) rootView, ivCheck,
          tvBusinessCircle);
    }
    // Turns the failing int id back into its name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
