/*
 * Binds the real-time list layout: a back button, a sort-switch button with its name label, a
 * RecyclerView and a SmartRefreshLayout become typed fields. inflate, with or without a parent,
 * delegates to bind. bind finds each child by id, stops at the first absent one and throws with
 * its resource name. Only a complete set of views reaches the private constructor.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRealTimeOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnSwitchSort;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout comes from the com.scwang smart refresh library, so the layout must declare
   * that class under refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSortName;

  private ActivityRealTimeOldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnSwitchSort,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSwitchSort = btnSwitchSort;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealTimeOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTimeOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root. A supplied parent
    // still shapes the root's layout params, and attaching requires that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_real_time_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTimeOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps past the return with id naming the view that was not found.
    missingId: {
      LinearLayout btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        id = R.id.btn_back;
        break missingId;
      }

      LinearLayout btnSwitchSort = rootView.findViewById(R.id.btn_switch_sort);
      if (btnSwitchSort == null) {
        id = R.id.btn_switch_sort;
        break missingId;
      }

      // The id names recyclerView and refreshLayout are used exactly as declared in the layout, so
      // renaming them there changes these R.id constants.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }

      TextView tvSortName = rootView.findViewById(R.id.tv_sort_name);
      if (tvSortName == null) {
        id = R.id.tv_sort_name;
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRealTimeOldBinding((LinearLayout) rootView, btnBack, btnSwitchSort,
          recyclerView, refreshLayout, tvSortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
