/*
 * Binds the adapter_item_sort_type layout, a RelativeLayout root with one image view and one text
 * view held in public final fields. The inflate overloads create the tree and delegate to bind.
 * bind finds both children once, so callers never repeat the lookups. A missing child stops
 * binding with a NullPointerException that names its resource ID.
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

public final class AdapterItemSortTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSortTypeSelect;

  @NonNull
  public final TextView tvSortTypeName;

  private AdapterItemSortTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSortTypeSelect, @NonNull TextView tvSortTypeName) {
    this.rootView = rootView;
    this.ivSortTypeSelect = ivSortTypeSelect;
    this.tvSortTypeName = tvSortTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. It is added to parent only when attachToParent is true, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.adapter_item_sort_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSortTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The image view is searched first, then the text view. id is set before each search, so it
    // holds the ID of whichever one is missing first.
    missingId: {
      id = R.id.iv_sort_type_select;
      ImageView ivSortTypeSelect = rootView.findViewById(id);
      if (ivSortTypeSelect == null) {
        break missingId;
      }

      id = R.id.tv_sort_type_name;
      TextView tvSortTypeName = rootView.findViewById(id);
      if (tvSortTypeName == null) {
        break missingId;
      }

      return new AdapterItemSortTypeBinding((RelativeLayout) rootView, ivSortTypeSelect,
          tvSortTypeName);
    }
    // getResourceName turns the stored numeric ID into the readable resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
