/*
 * Binds the fragment_estate_rank_list layout, rooted in a RelativeLayout, to two typed fields: a
 * LinearLayout and a RecyclerView. Both inflate overloads build the tree from the resource and
 * pass its root to bind. bind looks both views up by ID, then either constructs the binding or
 * throws if one is absent.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class FragmentEstateRankListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutSearchEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentEstateRankListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutSearchEmpty, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutSearchEmpty = layoutSearchEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstateRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstateRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // container. attachToParent true requires a non-null parent, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.fragment_estate_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstateRankListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The two lookups run in order. On a null result the break jumps to the throw with id still
    // set to the failed ID, e.g. R.id.recycler_view when only the list is absent.
    missingId: {
      id = R.id.layout_search_empty;
      LinearLayout layoutSearchEmpty = rootView.findViewById(id);
      if (layoutSearchEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentEstateRankListBinding((RelativeLayout) rootView, layoutSearchEmpty,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
