/*
 * Gives typed access to the views of the item_video_second_order_filter layout, whose
 * ConstraintLayout root doubles as clContainer. inflate loads the layout, optionally attaches it,
 * and calls bind. bind casts the root first, then looks up icon, iv_selected_bg and text in order.
 * The first missing view ends the lookup with a NullPointerException naming its id.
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

public final class ItemVideoSecondOrderFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: it is the root itself, so it is present whenever bind returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivSelectedBg;

  @NonNull
  public final AppCompatTextView text;

  private ItemVideoSecondOrderFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView ivSelectedBg, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.icon = icon;
    this.ivSelectedBg = ivSelectedBg;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSecondOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSecondOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's LayoutParams; attaching happens below, only on
    // request.
    View root = inflater.inflate(R.layout.item_video_second_order_filter, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSecondOrderFilterBinding bind(@NonNull View rootView) {
    int id;
    // Any break exits with id on the failed lookup. For example, a missing iv_selected_bg leaves
    // id = R.id.iv_selected_bg, and text is never searched for.
    missingId: {
      // The root layout itself is the container.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // icon's id comes from com.rnfs.R, while iv_selected_bg and text come from com.dorranor.R.
      // Only the integer values are compared, so the layout's views must carry these exact values.
      id = com.rnfs.R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_selected_bg;
      AppCompatImageView ivSelectedBg = rootView.findViewById(id);
      if (ivSelectedBg == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // clContainer and rootView are the same object, so getRoot() and clContainer return one
      // view.
      return new ItemVideoSecondOrderFilterBinding((ConstraintLayout) rootView, clContainer, icon,
          ivSelectedBg, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failing id always belongs to a child, since the container is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
