/*
 * Binds the widget_search_item_tab layout. Its RelativeLayout root is exposed twice, through
 * getRoot and as btnSearchTab, next to an ImageView and a TextView found by id. Either inflate
 * overload passes the new tree to bind. Every lookup must succeed before the private constructor
 * runs, otherwise bind throws with the missing id's name.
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

public final class WidgetSearchItemTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView; bind assigns it from the root, not from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout btnSearchTab;

  @NonNull
  public final ImageView ivSearchTabIndicator;

  @NonNull
  public final TextView tvSearchTabName;

  private WidgetSearchItemTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnSearchTab, @NonNull ImageView ivSearchTabIndicator,
      @NonNull TextView tvSearchTabName) {
    this.rootView = rootView;
    this.btnSearchTab = btnSearchTab;
    this.ivSearchTabIndicator = ivSearchTabIndicator;
    this.tvSearchTabName = tvSearchTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_search_item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchItemTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      RelativeLayout btnSearchTab = (RelativeLayout) rootView;

      // The resource ids are snake_case (iv_search_tab_indicator, tv_search_tab_name) while the
      // fields are camelCase, so look for the id names, not the field names, in the layout.
      id = R.id.iv_search_tab_indicator;
      ImageView ivSearchTabIndicator = rootView.findViewById(id);
      if (ivSearchTabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_search_tab_name;
      TextView tvSearchTabName = rootView.findViewById(id);
      if (tvSearchTabName == null) {
        break missingId;
      }

      return new WidgetSearchItemTabBinding((RelativeLayout) rootView, btnSearchTab,
          ivSearchTabIndicator, tvSearchTabName);
    }
    // For a missing indicator, id still holds R.id.iv_search_tab_indicator, so the message ends
    // with that entry name and tv_search_tab_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
