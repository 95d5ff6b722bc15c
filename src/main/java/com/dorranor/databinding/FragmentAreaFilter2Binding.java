/*
 * Wraps one inflated filter layout, whose LinearLayoutCompat root holds three RecyclerViews, and
 * exposes each list as a typed final field. An instance is made only through inflate or bind.
 * inflate builds R.layout.fragment_area_filter2 and hands its root to bind. bind looks up the
 * three lists by ID and either constructs the binding or throws. The fields are final, so a
 * binding keeps referring to the views of the single tree it was built from.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class FragmentAreaFilter2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvFirstOrderFilters;

  @NonNull
  public final RecyclerView rvSecondOrderFilters;

  @NonNull
  public final RecyclerView rvThirdOrderFilters;

  private FragmentAreaFilter2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvFirstOrderFilters, @NonNull RecyclerView rvSecondOrderFilters,
      @NonNull RecyclerView rvThirdOrderFilters) {
    this.rootView = rootView;
    this.rvFirstOrderFilters = rvFirstOrderFilters;
    this.rvSecondOrderFilters = rvSecondOrderFilters;
    this.rvThirdOrderFilters = rvThirdOrderFilters;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaFilter2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaFilter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, rather than the
    // parent; the parent, if given, still supplies layout params. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_area_filter2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreaFilter2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.rv_first_order_filters;
      RecyclerView rvFirstOrderFilters = rootView.findViewById(id);
      if (rvFirstOrderFilters == null) {
        break missingId;
      }

      id = R.id.rv_second_order_filters;
      RecyclerView rvSecondOrderFilters = rootView.findViewById(id);
      if (rvSecondOrderFilters == null) {
        break missingId;
      }

      id = R.id.rv_third_order_filters;
      RecyclerView rvThirdOrderFilters = rootView.findViewById(id);
      if (rvThirdOrderFilters == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new FragmentAreaFilter2Binding((LinearLayoutCompat) rootView, rvFirstOrderFilters,
          rvSecondOrderFilters, rvThirdOrderFilters);
    }
    // id still holds the ID whose lookup failed. For example, if the second list is absent, the
    // message carries the full resource name of rv_second_order_filters and the third list is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
