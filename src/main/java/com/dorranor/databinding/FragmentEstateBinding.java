/*
 * Binds the views of the fragment_estate layout, whose root is a SwipeRefreshLayout, to typed
 * final fields so callers skip repeated lookups. Both inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind finds every required child by ID, then
 * either constructs the binding or throws, naming the first ID it could not find. Instances come
 * only from bind through the private constructor, so each field is set once and is non-null
 * afterward.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentEstateBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object stored in refreshLayout, because the layout's
   * root also serves as the refresh container.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clResource;

  @NonNull
  public final AppCompatEditText etCityIndex;

  @NonNull
  public final AppCompatImageView ivResourceLeftBottom;

  @NonNull
  public final AppCompatImageView ivResourceLeftTop;

  @NonNull
  public final AppCompatImageView ivResourceRightBottom;

  @NonNull
  public final AppCompatImageView ivResourceRightTop;

  @NonNull
  public final LinearLayoutCompat llLocale;

  @NonNull
  public final LinearLayoutCompat llMapEntrance;

  @NonNull
  public final ConstraintLayout mConstraintSearch;

  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final LinearLayout mLinearResourceItems;

  /**
   * Not looked up by ID. bind fills it by casting the root, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMainNaviItems;

  @NonNull
  public final RecyclerView rvRecommendCardItems;

  @NonNull
  public final RecyclerView rvSubNaviItems;

  @NonNull
  public final AppCompatTextView tvLocale;

  /**
   * Private so that only bind can create a binding, after every lookup has succeeded. It stores
   * the arguments without validating them.
   */
  private FragmentEstateBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clResource,
      @NonNull AppCompatEditText etCityIndex, @NonNull AppCompatImageView ivResourceLeftBottom,
      @NonNull AppCompatImageView ivResourceLeftTop,
      @NonNull AppCompatImageView ivResourceRightBottom,
      @NonNull AppCompatImageView ivResourceRightTop, @NonNull LinearLayoutCompat llLocale,
      @NonNull LinearLayoutCompat llMapEntrance, @NonNull ConstraintLayout mConstraintSearch,
      @NonNull CoordinatorLayout mCoordinatorLayout, @NonNull LinearLayout mLinearResourceItems,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMainNaviItems,
      @NonNull RecyclerView rvRecommendCardItems, @NonNull RecyclerView rvSubNaviItems,
      @NonNull AppCompatTextView tvLocale) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clResource = clResource;
    this.etCityIndex = etCityIndex;
    this.ivResourceLeftBottom = ivResourceLeftBottom;
    this.ivResourceLeftTop = ivResourceLeftTop;
    this.ivResourceRightBottom = ivResourceRightBottom;
    this.ivResourceRightTop = ivResourceRightTop;
    this.llLocale = llLocale;
    this.llMapEntrance = llMapEntrance;
    this.mConstraintSearch = mConstraintSearch;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mLinearResourceItems = mLinearResourceItems;
    this.refreshLayout = refreshLayout;
    this.rvMainNaviItems = rvMainNaviItems;
    this.rvRecommendCardItems = rvRecommendCardItems;
    this.rvSubNaviItems = rvSubNaviItems;
    this.tvLocale = tvLocale;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Same instance as refreshLayout, so code may use either field to reach the refresh container.
    return rootView;
  }

  @NonNull
  public static FragmentEstateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while leaving insertion to the next step. When attachToParent is true, parent must be
    // non-null or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_estate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing, the exception comes only after
    // the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEstateBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Before each lookup the code stores the view's ID in id, and on a null result it breaks out
    // of this labeled block. When control reaches the throw below, id names the failing view.
    // Reaching the return means all sixteen lookups succeeded.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth under the root.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_resource;
      ConstraintLayout clResource = rootView.findViewById(id);
      if (clResource == null) {
        break missingId;
      }

      id = R.id.et_city_index;
      AppCompatEditText etCityIndex = rootView.findViewById(id);
      if (etCityIndex == null) {
        break missingId;
      }

      id = R.id.iv_resource_left_bottom;
      AppCompatImageView ivResourceLeftBottom = rootView.findViewById(id);
      if (ivResourceLeftBottom == null) {
        break missingId;
      }

      id = R.id.iv_resource_left_top;
      AppCompatImageView ivResourceLeftTop = rootView.findViewById(id);
      if (ivResourceLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_resource_right_bottom;
      AppCompatImageView ivResourceRightBottom = rootView.findViewById(id);
      if (ivResourceRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_resource_right_top;
      AppCompatImageView ivResourceRightTop = rootView.findViewById(id);
      if (ivResourceRightTop == null) {
        break missingId;
      }

      id = R.id.ll_locale;
      LinearLayoutCompat llLocale = rootView.findViewById(id);
      if (llLocale == null) {
        break missingId;
      }

      id = R.id.ll_map_entrance;
      LinearLayoutCompat llMapEntrance = rootView.findViewById(id);
      if (llMapEntrance == null) {
        break missingId;
      }

      id = R.id.m_constraint_search;
      ConstraintLayout mConstraintSearch = rootView.findViewById(id);
      if (mConstraintSearch == null) {
        break missingId;
      }

      id = R.id.m_coordinator_layout;
      CoordinatorLayout mCoordinatorLayout = rootView.findViewById(id);
      if (mCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.m_linear_resource_items;
      LinearLayout mLinearResourceItems = rootView.findViewById(id);
      if (mLinearResourceItems == null) {
        break missingId;
      }

      // No ID lookup is needed here, because the cast reuses the root as the refresh container. It
      // throws ClassCastException if bind is given a root of another type. id still holds
      // R.id.m_linear_resource_items at this point, but no break can occur at this step.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rv_main_navi_items;
      RecyclerView rvMainNaviItems = rootView.findViewById(id);
      if (rvMainNaviItems == null) {
        break missingId;
      }

      id = R.id.rv_recommend_card_items;
      RecyclerView rvRecommendCardItems = rootView.findViewById(id);
      if (rvRecommendCardItems == null) {
        break missingId;
      }

      id = R.id.rv_sub_navi_items;
      RecyclerView rvSubNaviItems = rootView.findViewById(id);
      if (rvSubNaviItems == null) {
        break missingId;
      }

      id = R.id.tv_locale;
      AppCompatTextView tvLocale = rootView.findViewById(id);
      if (tvLocale == null) {
        break missingId;
      }

      return new FragmentEstateBinding((SwipeRefreshLayout) rootView, appBarLayout, clResource,
          etCityIndex, ivResourceLeftBottom, ivResourceLeftTop, ivResourceRightBottom,
          ivResourceRightTop, llLocale, llMapEntrance, mConstraintSearch, mCoordinatorLayout,
          mLinearResourceItems, refreshLayout, rvMainNaviItems, rvRecommendCardItems,
          rvSubNaviItems, tvLocale);
    }
    // Example: if et_city_index is absent, id still holds R.id.et_city_index here. getResourceName
    // turns it into a string of the form package:id/et_city_index, and the message is "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
