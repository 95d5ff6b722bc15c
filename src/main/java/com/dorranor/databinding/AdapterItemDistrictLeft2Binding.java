/*
 * Binds the tv_counter and tv_district_name AppCompatTextViews of the adapter_item_district_left2
 * layout under a ConstraintLayout root. inflate produces the view tree and delegates to bind. bind
 * checks tv_counter before tv_district_name and fails with a NullPointerException naming the first
 * ID it cannot find.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemDistrictLeft2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCounter;

  @NonNull
  public final AppCompatTextView tvDistrictName;

  private AdapterItemDistrictLeft2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCounter, @NonNull AppCompatTextView tvDistrictName) {
    this.rootView = rootView;
    this.tvCounter = tvCounter;
    this.tvDistrictName = tvDistrictName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDistrictLeft2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDistrictLeft2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root even when a parent is given. Attachment
    // happens through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_district_left2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDistrictLeft2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_counter;
      AppCompatTextView tvCounter = (AppCompatTextView) rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      // Reached only if tv_counter was found, so a layout missing both views reports tv_counter.
      id = R.id.tv_district_name;
      AppCompatTextView tvDistrictName = (AppCompatTextView) rootView.findViewById(id);
      if (tvDistrictName == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; any other type
      // raises a ClassCastException.
      return new AdapterItemDistrictLeft2Binding((ConstraintLayout) rootView, tvCounter,
          tvDistrictName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
