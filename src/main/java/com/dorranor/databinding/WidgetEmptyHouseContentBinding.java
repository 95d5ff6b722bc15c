/*
 * Inflates or wraps the widget_empty_house_content layout and keeps references to its
 * ConstraintLayout root, an image and a hint text view. bind resolves the two children by id in
 * order and throws with the first missing one. The root is exposed both as the private root and as
 * a public field.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class WidgetEmptyHouseContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyFlag;

  /**
   * Same instance as the private root; bind fills it by casting the root, not by searching
   * children.
   */
  @NonNull
  public final ConstraintLayout layoutEmptyHouseContent;

  @NonNull
  public final TextView tvEmptyHint;

  private WidgetEmptyHouseContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyFlag, @NonNull ConstraintLayout layoutEmptyHouseContent,
      @NonNull TextView tvEmptyHint) {
    this.rootView = rootView;
    this.ivEmptyFlag = ivEmptyFlag;
    this.layoutEmptyHouseContent = layoutEmptyHouseContent;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEmptyHouseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEmptyHouseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent's layout params; the optional attach is done by addView.
    View root = inflater.inflate(R.layout.widget_empty_house_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEmptyHouseContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both iv_empty_flag and tv_empty_hint are absent, the exception names iv_empty_flag,
      // because it is checked first.
      id = R.id.iv_empty_flag;
      ImageView ivEmptyFlag = rootView.findViewById(id);
      if (ivEmptyFlag == null) {
        break missingId;
      }

      // Needs no null check, since it is the root that was passed in. It throws ClassCastException
      // if that root is not a ConstraintLayout.
      ConstraintLayout layoutEmptyHouseContent = (ConstraintLayout) rootView;

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      // Root passed twice: once for getRoot and once for layoutEmptyHouseContent.
      return new WidgetEmptyHouseContentBinding((ConstraintLayout) rootView, ivEmptyFlag,
          layoutEmptyHouseContent, tvEmptyHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
