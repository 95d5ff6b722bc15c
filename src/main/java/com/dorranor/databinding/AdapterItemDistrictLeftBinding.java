/*
 * Binds the single tv_district_name TextView of the adapter_item_district_left layout under a
 * RelativeLayout root. inflate builds the layout and bind looks up that one view.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemDistrictLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDistrictName;

  private AdapterItemDistrictLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDistrictName) {
    this.rootView = rootView;
    this.tvDistrictName = tvDistrictName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDistrictLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDistrictLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_district_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDistrictLeftBinding bind(@NonNull View rootView) {
    // With only one view to check, bind needs no labeled block or id variable. The ID constant is
    // used directly in both the lookup and the error message.
    TextView tvDistrictName = (TextView) rootView.findViewById(R.id.tv_district_name);
    if (tvDistrictName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_district_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The RelativeLayout cast throws ClassCastException if the layout's top view is another type.
    // findViewById also matches the root itself, so the root would satisfy the lookup above if it
    // carried this ID.
    return new AdapterItemDistrictLeftBinding((RelativeLayout) rootView, tvDistrictName);
  }
}
