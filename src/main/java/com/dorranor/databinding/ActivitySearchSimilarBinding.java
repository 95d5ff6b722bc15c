/*
 * Binds a layout rooted at a LinearLayoutCompat holding a toolbar, a NestedScrollView, a
 * SwipeRefreshLayout and two RecyclerViews. inflate produces the tree and bind resolves the five
 * children by ID in a fixed order. bind then builds the binding through the private constructor,
 * or throws with the name of the first missing child.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivitySearchSimilarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NestedScrollView parentScroller;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecommendEstate;

  @NonNull
  public final RecyclerView rvSimilarEstate;

  @NonNull
  public final Toolbar toolBar;

  private ActivitySearchSimilarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NestedScrollView parentScroller, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecommendEstate, @NonNull RecyclerView rvSimilarEstate,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.parentScroller = parentScroller;
    this.refreshLayout = refreshLayout;
    this.rvRecommendEstate = rvRecommendEstate;
    this.rvSimilarEstate = rvSimilarEstate;
    this.toolBar = toolBar;
  }

  /**
   * Typed as LinearLayoutCompat, the class bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout root itself; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_search_similar, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSimilarBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first; if rv_similar_estate is the first missing child, id
    // equals R.id.rv_similar_estate when the block exits and the message names it.
    int id;
    missingId: {
      id = R.id.parent_scroller;
      NestedScrollView parentScroller = rootView.findViewById(id);
      if (parentScroller == null) {
        break missingId;
      }

      // The constant must match the layout's ID spelling exactly; this one is camel case while the
      // others use underscores.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_recommend_estate;
      RecyclerView rvRecommendEstate = rootView.findViewById(id);
      if (rvRecommendEstate == null) {
        break missingId;
      }

      id = R.id.rv_similar_estate;
      RecyclerView rvSimilarEstate = rootView.findViewById(id);
      if (rvSimilarEstate == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root of another type throws
      // ClassCastException.
      return new ActivitySearchSimilarBinding((LinearLayoutCompat) rootView, parentScroller,
          refreshLayout, rvRecommendEstate, rvSimilarEstate, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
