/*
 * Binds a layout whose root view is itself the house-list RecyclerView, so rootView and rvHouses
 * always refer to the same object.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class FragmentBaseHouseListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvHouses;

  private FragmentBaseHouseListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvHouses) {
    this.rootView = rootView;
    this.rvHouses = rvHouses;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the inflated RecyclerView itself, which bind needs as its
    // root.
    View root = inflater.inflate(R.layout.fragment_base_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseHouseListBinding bind(@NonNull View rootView) {
    // There is no child to search for, so the only check is on the root; a null root fails at once
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a root that is not a RecyclerView throws
    // ClassCastException.
    RecyclerView rvHouses = (RecyclerView) rootView;

    return new FragmentBaseHouseListBinding((RecyclerView) rootView, rvHouses);
  }
}
