/*
 * Binds the adapter_item_area_filter layout, whose RelativeLayout root holds a select image and an
 * area-name text view. inflate builds the tree and delegates to bind, which resolves both ids and
 * constructs the binding, or throws naming the first id it could not find.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemAreaFilterBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout; bind casts the given view to it, so binding a tree with another root
   * class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAreaSelect;

  @NonNull
  public final TextView tvAreaName;

  private AdapterItemAreaFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAreaSelect, @NonNull TextView tvAreaName) {
    this.rootView = rootView;
    this.ivAreaSelect = ivAreaSelect;
    this.tvAreaName = tvAreaName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAreaFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAreaFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so bind gets the item itself; passing attachToParent as
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.adapter_item_area_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAreaFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // ivAreaSelect is checked before tvAreaName, so a layout lacking both reports
      // iv_area_select.
      id = R.id.iv_area_select;
      ImageView ivAreaSelect = rootView.findViewById(id);
      if (ivAreaSelect == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      TextView tvAreaName = rootView.findViewById(id);
      if (tvAreaName == null) {
        break missingId;
      }

      return new AdapterItemAreaFilterBinding((RelativeLayout) rootView, ivAreaSelect, tvAreaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
