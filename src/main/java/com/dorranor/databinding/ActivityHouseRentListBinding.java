/*
 * Holds typed references to the views of the house rent list layout, so an activity can reach them
 * without its own lookups. The inflate overloads build the view tree from
 * R.layout.activity_house_rent_list and pass its top view to bind. bind finds each named child by
 * ID in a fixed order and either builds the binding or throws with the name of the first absent
 * ID. The top view must be a SmartRefreshLayout and is exposed twice, through getRoot and through
 * mRefreshLayout, which are the same object. Every field is final and set once in the private
 * constructor, so a binding never changes after bind returns.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.DropDownMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHouseRentListBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the inflated root to
   * SmartRefreshLayout without checking, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final View dividerFilterLine;

  /**
   * A DropDownMenu from the app's own widget package. bind reads its ID constant from a library R
   * class rather than com.dorranor.R.
   */
  @NonNull
  public final DropDownMenu dropdownMenu;

  @NonNull
  public final FrameLayout houseListContainer;

  @NonNull
  public final AppCompatImageView ivMapEntrance;

  @NonNull
  public final RelativeLayout layoutHouseFilterBar;

  @NonNull
  public final AppBarLayout mAppBar;

  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final ImageView mImageViewTopBg;

  @NonNull
  public final ImageView mImgTopNav;

  @NonNull
  public final LinearLayout mLayoutBack;

  @NonNull
  public final LinearLayout mLayoutBarSearchView;

  @NonNull
  public final RelativeLayout mLayoutFilterContainer;

  /**
   * One of four sibling room containers (Room1, Room2, Room3, RoomNoLimit). Each is bound
   * separately, and the binding records no link between them; any grouping is up to the caller.
   */
  @NonNull
  public final LinearLayout mLayoutFilterRoom1;

  @NonNull
  public final LinearLayout mLayoutFilterRoom2;

  @NonNull
  public final LinearLayout mLayoutFilterRoom3;

  @NonNull
  public final LinearLayout mLayoutFilterRoomNoLimit;

  @NonNull
  public final LinearLayout mLayoutFilterTab;

  @NonNull
  public final RelativeLayout mLayoutHeartHouseIn;

  @NonNull
  public final LinearLayout mLayoutHeartHouseIn2;

  @NonNull
  public final LinearLayout mLayoutJumpSearch;

  @NonNull
  public final Toolbar mLayoutNavBar;

  @NonNull
  public final LinearLayout mLayoutRentFilter;

  @NonNull
  public final LinearLayout mLayoutSearchRent;

  @NonNull
  public final LinearLayout mLayoutSearchText;

  /**
   * Same reference as rootView. bind fills it by casting the root instead of looking up an ID, so
   * this field can never cause the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final CardView mRentFilterCardView;

  @NonNull
  public final RelativeLayout mRentFilterLayout;

  /**
   * One of three filter-type labels (Full, Join, NoLimit). Each is looked up and null-checked on
   * its own.
   */
  @NonNull
  public final TextView mTextFilterTypeFull;

  @NonNull
  public final TextView mTextFilterTypeJoin;

  @NonNull
  public final TextView mTextFilterTypeNoLimit;

  @NonNull
  public final TextView mTextTopNavTitle;

  @NonNull
  public final TextView tvHouseListSearch;

  /**
   * Private, so bind is the only way in, and bind has already null-checked every lookup before
   * calling this. The constructor only stores references and does no other work.
   */
  private ActivityHouseRentListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CollapsingToolbarLayout collapseLayout, @NonNull View dividerFilterLine,
      @NonNull DropDownMenu dropdownMenu, @NonNull FrameLayout houseListContainer,
      @NonNull AppCompatImageView ivMapEntrance, @NonNull RelativeLayout layoutHouseFilterBar,
      @NonNull AppBarLayout mAppBar, @NonNull CoordinatorLayout mCoordinatorLayout,
      @NonNull ImageView mImageViewTopBg, @NonNull ImageView mImgTopNav,
      @NonNull LinearLayout mLayoutBack, @NonNull LinearLayout mLayoutBarSearchView,
      @NonNull RelativeLayout mLayoutFilterContainer, @NonNull LinearLayout mLayoutFilterRoom1,
      @NonNull LinearLayout mLayoutFilterRoom2, @NonNull LinearLayout mLayoutFilterRoom3,
      @NonNull LinearLayout mLayoutFilterRoomNoLimit, @NonNull LinearLayout mLayoutFilterTab,
      @NonNull RelativeLayout mLayoutHeartHouseIn, @NonNull LinearLayout mLayoutHeartHouseIn2,
      @NonNull LinearLayout mLayoutJumpSearch, @NonNull Toolbar mLayoutNavBar,
      @NonNull LinearLayout mLayoutRentFilter, @NonNull LinearLayout mLayoutSearchRent,
      @NonNull LinearLayout mLayoutSearchText, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull CardView mRentFilterCardView, @NonNull RelativeLayout mRentFilterLayout,
      @NonNull TextView mTextFilterTypeFull, @NonNull TextView mTextFilterTypeJoin,
      @NonNull TextView mTextFilterTypeNoLimit, @NonNull TextView mTextTopNavTitle,
      @NonNull TextView tvHouseListSearch) {
    this.rootView = rootView;
    this.collapseLayout = collapseLayout;
    this.dividerFilterLine = dividerFilterLine;
    this.dropdownMenu = dropdownMenu;
    this.houseListContainer = houseListContainer;
    this.ivMapEntrance = ivMapEntrance;
    this.layoutHouseFilterBar = layoutHouseFilterBar;
    this.mAppBar = mAppBar;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mImageViewTopBg = mImageViewTopBg;
    this.mImgTopNav = mImgTopNav;
    this.mLayoutBack = mLayoutBack;
    this.mLayoutBarSearchView = mLayoutBarSearchView;
    this.mLayoutFilterContainer = mLayoutFilterContainer;
    this.mLayoutFilterRoom1 = mLayoutFilterRoom1;
    this.mLayoutFilterRoom2 = mLayoutFilterRoom2;
    this.mLayoutFilterRoom3 = mLayoutFilterRoom3;
    this.mLayoutFilterRoomNoLimit = mLayoutFilterRoomNoLimit;
    this.mLayoutFilterTab = mLayoutFilterTab;
    this.mLayoutHeartHouseIn = mLayoutHeartHouseIn;
    this.mLayoutHeartHouseIn2 = mLayoutHeartHouseIn2;
    this.mLayoutJumpSearch = mLayoutJumpSearch;
    this.mLayoutNavBar = mLayoutNavBar;
    this.mLayoutRentFilter = mLayoutRentFilter;
    this.mLayoutSearchRent = mLayoutSearchRent;
    this.mLayoutSearchText = mLayoutSearchText;
    this.mRefreshLayout = mRefreshLayout;
    this.mRentFilterCardView = mRentFilterCardView;
    this.mRentFilterLayout = mRentFilterLayout;
    this.mTextFilterTypeFull = mTextFilterTypeFull;
    this.mTextFilterTypeJoin = mTextFilterTypeJoin;
    this.mTextFilterTypeNoLimit = mTextFilterTypeNoLimit;
    this.mTextTopNavTitle = mTextTopNavTitle;
    this.tvHouseListSearch = tvHouseListSearch;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Overrides ViewBinding with the narrower SmartRefreshLayout type, so callers can use
    // refresh-layout methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityHouseRentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The returned root therefore gets no
    // parent-derived layout params, and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseRentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, LayoutInflater would return the parent instead
    // of the layout's own top view, and bind needs that top view. Passing parent still lets the
    // inflater create layout params suited to it.
    View root = inflater.inflate(R.layout.activity_house_rent_list, parent, false);
    // Precondition: if attachToParent is true, parent must be non-null, because addView is called
    // on it directly. Adding here gives the same tree as inflating with attach set, while root
    // keeps pointing at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseRentListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check runs break missingId, which skips the return and leaves id holding the
    // constant just tried. The block itself ends in a return, so the code after it runs only
    // through a break.
    missingId: {
      // findViewById searches the whole subtree under rootView. Because the lookups run in this
      // fixed order, if both collapse_layout and divider_filter_line are absent, only
      // collapse_layout is reported.
      id = R.id.collapse_layout;
      CollapsingToolbarLayout collapseLayout = rootView.findViewById(id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.divider_filter_line;
      View dividerFilterLine = rootView.findViewById(id);
      if (dividerFilterLine == null) {
        break missingId;
      }

      // This ID constant comes from a library's R class, not com.dorranor.R. findViewById simply
      // compares that integer with the IDs in the inflated tree.
      id = com.lxj.xpopup.R.id.dropdown_menu;
      DropDownMenu dropdownMenu = rootView.findViewById(id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.house_list_container;
      FrameLayout houseListContainer = rootView.findViewById(id);
      if (houseListContainer == null) {
        break missingId;
      }

      id = R.id.iv_map_entrance;
      AppCompatImageView ivMapEntrance = rootView.findViewById(id);
      if (ivMapEntrance == null) {
        break missingId;
      }

      id = R.id.layout_house_filter_bar;
      RelativeLayout layoutHouseFilterBar = rootView.findViewById(id);
      if (layoutHouseFilterBar == null) {
        break missingId;
      }

      id = R.id.mAppBar;
      AppBarLayout mAppBar = rootView.findViewById(id);
      if (mAppBar == null) {
        break missingId;
      }

      id = R.id.mCoordinatorLayout;
      CoordinatorLayout mCoordinatorLayout = rootView.findViewById(id);
      if (mCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.mImageViewTopBg;
      ImageView mImageViewTopBg = rootView.findViewById(id);
      if (mImageViewTopBg == null) {
        break missingId;
      }

      id = R.id.mImgTopNav;
      ImageView mImgTopNav = rootView.findViewById(id);
      if (mImgTopNav == null) {
        break missingId;
      }

      id = R.id.mLayoutBack;
      LinearLayout mLayoutBack = rootView.findViewById(id);
      if (mLayoutBack == null) {
        break missingId;
      }

      id = R.id.mLayoutBarSearchView;
      LinearLayout mLayoutBarSearchView = rootView.findViewById(id);
      if (mLayoutBarSearchView == null) {
        break missingId;
      }

      id = R.id.mLayoutFilterContainer;
      RelativeLayout mLayoutFilterContainer = rootView.findViewById(id);
      if (mLayoutFilterContainer == null) {
        break missingId;
      }

      id = R.id.mLayoutFilterRoom1;
      LinearLayout mLayoutFilterRoom1 = rootView.findViewById(id);
      if (mLayoutFilterRoom1 == null) {
        break missingId;
      }

      id = R.id.mLayoutFilterRoom2;
      LinearLayout mLayoutFilterRoom2 = rootView.findViewById(id);
      if (mLayoutFilterRoom2 == null) {
        break missingId;
      }

      id = R.id.mLayoutFilterRoom3;
      LinearLayout mLayoutFilterRoom3 = rootView.findViewById(id);
      if (mLayoutFilterRoom3 == null) {
        break missingId;
      }

      id = R.id.mLayoutFilterRoomNoLimit;
      LinearLayout mLayoutFilterRoomNoLimit = rootView.findViewById(id);
      if (mLayoutFilterRoomNoLimit == null) {
        break missingId;
      }

      id = R.id.mLayoutFilterTab;
      LinearLayout mLayoutFilterTab = rootView.findViewById(id);
      if (mLayoutFilterTab == null) {
        break missingId;
      }

      id = R.id.mLayoutHeartHouseIn;
      RelativeLayout mLayoutHeartHouseIn = rootView.findViewById(id);
      if (mLayoutHeartHouseIn == null) {
        break missingId;
      }

      id = R.id.mLayoutHeartHouseIn2;
      LinearLayout mLayoutHeartHouseIn2 = rootView.findViewById(id);
      if (mLayoutHeartHouseIn2 == null) {
        break missingId;
      }

      id = R.id.mLayoutJumpSearch;
      LinearLayout mLayoutJumpSearch = rootView.findViewById(id);
      if (mLayoutJumpSearch == null) {
        break missingId;
      }

      id = R.id.mLayoutNavBar;
      Toolbar mLayoutNavBar = rootView.findViewById(id);
      if (mLayoutNavBar == null) {
        break missingId;
      }

      id = R.id.mLayoutRentFilter;
      LinearLayout mLayoutRentFilter = rootView.findViewById(id);
      if (mLayoutRentFilter == null) {
        break missingId;
      }

      id = R.id.mLayoutSearchRent;
      LinearLayout mLayoutSearchRent = rootView.findViewById(id);
      if (mLayoutSearchRent == null) {
        break missingId;
      }

      id = R.id.mLayoutSearchText;
      LinearLayout mLayoutSearchText = rootView.findViewById(id);
      if (mLayoutSearchText == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is cast. A root of another type passes
      // the twenty-five earlier lookups and then throws ClassCastException here, not the
      // missing-view error. id still holds the mLayoutSearchText constant at this point, which
      // does not matter because no break can follow until the next assignment.
      SmartRefreshLayout mRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.mRentFilterCardView;
      CardView mRentFilterCardView = rootView.findViewById(id);
      if (mRentFilterCardView == null) {
        break missingId;
      }

      id = R.id.mRentFilterLayout;
      RelativeLayout mRentFilterLayout = rootView.findViewById(id);
      if (mRentFilterLayout == null) {
        break missingId;
      }

      id = R.id.mTextFilterTypeFull;
      TextView mTextFilterTypeFull = rootView.findViewById(id);
      if (mTextFilterTypeFull == null) {
        break missingId;
      }

      id = R.id.mTextFilterTypeJoin;
      TextView mTextFilterTypeJoin = rootView.findViewById(id);
      if (mTextFilterTypeJoin == null) {
        break missingId;
      }

      id = R.id.mTextFilterTypeNoLimit;
      TextView mTextFilterTypeNoLimit = rootView.findViewById(id);
      if (mTextFilterTypeNoLimit == null) {
        break missingId;
      }

      id = R.id.mTextTopNavTitle;
      TextView mTextTopNavTitle = rootView.findViewById(id);
      if (mTextTopNavTitle == null) {
        break missingId;
      }

      id = R.id.tv_house_list_search;
      TextView tvHouseListSearch = rootView.findViewById(id);
      if (tvHouseListSearch == null) {
        break missingId;
      }

      // Every local has passed its null check by this point. The root is cast again for the
      // rootView parameter, giving the same reference that mRefreshLayout already holds.
      return new ActivityHouseRentListBinding((SmartRefreshLayout) rootView, collapseLayout,
          dividerFilterLine, dropdownMenu, houseListContainer, ivMapEntrance,
          layoutHouseFilterBar, mAppBar, mCoordinatorLayout, mImageViewTopBg, mImgTopNav,
          mLayoutBack, mLayoutBarSearchView, mLayoutFilterContainer, mLayoutFilterRoom1,
          mLayoutFilterRoom2, mLayoutFilterRoom3, mLayoutFilterRoomNoLimit, mLayoutFilterTab,
          mLayoutHeartHouseIn, mLayoutHeartHouseIn2, mLayoutJumpSearch, mLayoutNavBar,
          mLayoutRentFilter, mLayoutSearchRent, mLayoutSearchText, mRefreshLayout,
          mRentFilterCardView, mRentFilterLayout, mTextFilterTypeFull, mTextFilterTypeJoin,
          mTextFilterTypeNoLimit, mTextTopNavTitle, tvHouseListSearch);
    }
    // Reached only through a break. For example, if mAppBar was the first absent view, id is still
    // R.id.mAppBar, and getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means no binding is ever created with a null field, so callers never
    // receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
