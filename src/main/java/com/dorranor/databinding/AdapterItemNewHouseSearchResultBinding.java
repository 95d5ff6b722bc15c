/*
 * Gives typed access to five child views of the adapter_item_new_house_search_result layout under
 * a ConstraintLayout root. The flow matches the other bindings here: inflate loads the layout
 * detached, adds it to parent only on request, and hands the root to bind. bind resolves each ID
 * in order and throws on the first one missing.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * All text fields are plain TextView, so any TextView subclass in the layout satisfies the
 * lookups.
 */
public final class AdapterItemNewHouseSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutHouseInfo;

  @NonNull
  public final TextView tvHouseAddress;

  @NonNull
  public final TextView tvHouseKeeperType;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvHouseNumberInfo;

  private AdapterItemNewHouseSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutHouseInfo, @NonNull TextView tvHouseAddress,
      @NonNull TextView tvHouseKeeperType, @NonNull TextView tvHouseName,
      @NonNull TextView tvHouseNumberInfo) {
    this.rootView = rootView;
    this.layoutHouseInfo = layoutHouseInfo;
    this.tvHouseAddress = tvHouseAddress;
    this.tvHouseKeeperType = tvHouseKeeperType;
    this.tvHouseName = tvHouseName;
    this.tvHouseNumberInfo = tvHouseNumberInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewHouseSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewHouseSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. Attaching happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_new_house_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewHouseSearchResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.layout_house_info;
      LinearLayout layoutHouseInfo = rootView.findViewById(id);
      if (layoutHouseInfo == null) {
        break missingId;
      }

      id = R.id.tv_house_address;
      TextView tvHouseAddress = rootView.findViewById(id);
      if (tvHouseAddress == null) {
        break missingId;
      }

      // Uses tv_house_keeperType, a different R constant from the tv_house_keeper_type used by the
      // new-house item binding.
      id = R.id.tv_house_keeperType;
      TextView tvHouseKeeperType = rootView.findViewById(id);
      if (tvHouseKeeperType == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      TextView tvHouseName = rootView.findViewById(id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tv_house_number_info;
      TextView tvHouseNumberInfo = rootView.findViewById(id);
      if (tvHouseNumberInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Otherwise bind throws
      // ClassCastException even after all five lookups succeed.
      return new AdapterItemNewHouseSearchResultBinding((ConstraintLayout) rootView, layoutHouseInfo,
          tvHouseAddress, tvHouseKeeperType, tvHouseName, tvHouseNumberInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
