/*
 * Binds the widget_rent_house_config_view layout: a LinearLayout root holding a RecyclerView and a
 * TextView. inflate feeds the inflated root to bind. bind requires both children by id before
 * calling the private constructor, and otherwise throws with the missing id's resource name. The
 * binding only holds the views; no adapter or layout manager is set here.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class WidgetRentHouseConfigViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mConfigRecyclerView;

  @NonNull
  public final TextView mTextExpand;

  private WidgetRentHouseConfigViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mConfigRecyclerView, @NonNull TextView mTextExpand) {
    this.rootView = rootView;
    this.mConfigRecyclerView = mConfigRecyclerView;
    this.mTextExpand = mTextExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRentHouseConfigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRentHouseConfigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the returned view is the layout's root, not parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_rent_house_config_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRentHouseConfigViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // mConfigRecyclerView is checked first, so if both children are missing the message names
      // it, not mTextExpand.
      id = R.id.mConfigRecyclerView;
      RecyclerView mConfigRecyclerView = rootView.findViewById(id);
      if (mConfigRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTextExpand;
      TextView mTextExpand = rootView.findViewById(id);
      if (mTextExpand == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups succeed, so a root that is not a
      // LinearLayout surfaces as ClassCastException only when both children exist.
      return new WidgetRentHouseConfigViewBinding((LinearLayout) rootView, mConfigRecyclerView,
          mTextExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
