/*
 * Binds an ImageView and a TextView of the adapter_item_district_right layout to final fields,
 * with a RelativeLayout as root. The inflate overloads build the tree and pass it to bind. bind
 * can also be used on an already inflated view, and it fails on the first of iv_district_select
 * and tv_district_name that it cannot find.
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

public final class AdapterItemDistrictRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDistrictSelect;

  @NonNull
  public final TextView tvDistrictName;

  private AdapterItemDistrictRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDistrictSelect, @NonNull TextView tvDistrictName) {
    this.rootView = rootView;
    this.ivDistrictSelect = ivDistrictSelect;
    this.tvDistrictName = tvDistrictName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDistrictRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDistrictRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned View is the layout root that bind expects.
    // addView then attaches it when requested.
    View root = inflater.inflate(R.layout.adapter_item_district_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDistrictRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_district_select;
      // If a view with this ID is not an ImageView, the cast fails with ClassCastException rather
      // than the missing-view error.
      ImageView ivDistrictSelect = (ImageView) rootView.findViewById(id);
      if (ivDistrictSelect == null) {
        break missingId;
      }

      id = R.id.tv_district_name;
      TextView tvDistrictName = (TextView) rootView.findViewById(id);
      if (tvDistrictName == null) {
        break missingId;
      }

      return new AdapterItemDistrictRightBinding((RelativeLayout) rootView, ivDistrictSelect,
          tvDistrictName);
    }
    // id holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
