/*
 * Wraps the commute destination item layout, exposing its name and address TextViews under a
 * LinearLayout root. The inflate overloads build the tree and then call bind. bind resolves the
 * address view first, then the name. If either is absent it throws a NullPointerException naming
 * the first missing id, so a returned binding always has both fields set.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemCommuteDestinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDestinationAddress;

  @NonNull
  public final TextView tvDestinationName;

  private AdapterItemCommuteDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDestinationAddress, @NonNull TextView tvDestinationName) {
    this.rootView = rootView;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvDestinationName = tvDestinationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCommuteDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCommuteDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout params, and false keeps the item root as the value
    // returned.
    View root = inflater.inflate(R.layout.adapter_item_commute_destination, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCommuteDestinationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    // Because the address is checked before the name, a layout missing both reports only
    // tv_destination_address.
    missingId: {
      id = R.id.tv_destination_address;
      TextView tvDestinationAddress = (TextView) rootView.findViewById(id);
      if (tvDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tv_destination_name;
      TextView tvDestinationName = (TextView) rootView.findViewById(id);
      if (tvDestinationName == null) {
        break missingId;
      }

      // Constructor order is address then name; both are TextViews, so swapping them here would
      // still compile.
      return new AdapterItemCommuteDestinationBinding((LinearLayout) rootView, tvDestinationAddress,
          tvDestinationName);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
