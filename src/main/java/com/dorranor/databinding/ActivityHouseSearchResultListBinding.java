/*
 * Binds the views of the house search result list layout: a back button, the keyword text, a
 * filter bar with a DropDownMenu, a week-report row, a tab container and a ViewPager2 of lists.
 * inflate builds the tree from R.layout.activity_house_search_result_list and passes its top view
 * to bind, which looks up each view by ID in a fixed order and throws with the name of the first
 * one absent. The top view must be a SmartRefreshLayout; it is stored both as rootView and as
 * mRefreshLayout, the same object.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorranor.R;
import com.dorranor.widget.DropDownMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHouseSearchResultListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it from the inflated root partway through the lookups, with no
   * type check.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final View dividerFilterLine;

  @NonNull
  public final DropDownMenu dropdownMenu;

  @NonNull
  public final ViewPager2 houseListViewPage;

  @NonNull
  public final RelativeLayout layoutHouseFilterBar;

  @NonNull
  public final RelativeLayout layoutHouseWeekReport;

  @NonNull
  public final LinearLayout layoutSearchText;

  @NonNull
  public final AppBarLayout mAppBar;

  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  /**
   * Not found by ID: bind assigns the cast root here, so this is always the same reference as
   * rootView.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final LinearLayout searchTabContainer;

  @NonNull
  public final TextView tvSearchKeyword;

  /**
   * Private, so the only caller is bind, which has null-checked every lookup first.
   */
  private ActivityHouseSearchResultListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull View dividerFilterLine,
      @NonNull DropDownMenu dropdownMenu, @NonNull ViewPager2 houseListViewPage,
      @NonNull RelativeLayout layoutHouseFilterBar, @NonNull RelativeLayout layoutHouseWeekReport,
      @NonNull LinearLayout layoutSearchText, @NonNull AppBarLayout mAppBar,
      @NonNull CoordinatorLayout mCoordinatorLayout, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull LinearLayout searchTabContainer, @NonNull TextView tvSearchKeyword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.dividerFilterLine = dividerFilterLine;
    this.dropdownMenu = dropdownMenu;
    this.houseListViewPage = houseListViewPage;
    this.layoutHouseFilterBar = layoutHouseFilterBar;
    this.layoutHouseWeekReport = layoutHouseWeekReport;
    this.layoutSearchText = layoutSearchText;
    this.mAppBar = mAppBar;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mRefreshLayout = mRefreshLayout;
    this.searchTabContainer = searchTabContainer;
    this.tvSearchKeyword = tvSearchKeyword;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's top view rather than the parent. If attachToParent
    // is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_house_search_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseSearchResultListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks past the return with id set to the constant just tried. The code after
    // the block runs only through such a break.
    missingId: {
      // Both btn_back here and dropdown_menu below take their constants from library R classes,
      // not com.dorranor.R. The lookup only compares these integers with the IDs in the inflated
      // tree.
      id = com.taobao.weex.R.id.btn_back;
      LinearLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.divider_filter_line;
      View dividerFilterLine = rootView.findViewById(id);
      if (dividerFilterLine == null) {
        break missingId;
      }

      id = com.lxj.xpopup.R.id.dropdown_menu;
      DropDownMenu dropdownMenu = rootView.findViewById(id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.houseListViewPage;
      ViewPager2 houseListViewPage = rootView.findViewById(id);
      if (houseListViewPage == null) {
        break missingId;
      }

      id = R.id.layout_house_filter_bar;
      RelativeLayout layoutHouseFilterBar = rootView.findViewById(id);
      if (layoutHouseFilterBar == null) {
        break missingId;
      }

      id = R.id.layout_house_week_report;
      RelativeLayout layoutHouseWeekReport = rootView.findViewById(id);
      if (layoutHouseWeekReport == null) {
        break missingId;
      }

      id = R.id.layout_search_text;
      LinearLayout layoutSearchText = rootView.findViewById(id);
      if (layoutSearchText == null) {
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

      // The root is cast here with no check. A root that is not a SmartRefreshLayout passes the
      // nine earlier lookups and then throws ClassCastException, not the missing-view error.
      SmartRefreshLayout mRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.search_tab_container;
      LinearLayout searchTabContainer = rootView.findViewById(id);
      if (searchTabContainer == null) {
        break missingId;
      }

      id = R.id.tv_search_keyword;
      TextView tvSearchKeyword = rootView.findViewById(id);
      if (tvSearchKeyword == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so rootView and mRefreshLayout
      // end up as the same reference.
      return new ActivityHouseSearchResultListBinding((SmartRefreshLayout) rootView, btnBack,
          dividerFilterLine, dropdownMenu, houseListViewPage, layoutHouseFilterBar,
          layoutHouseWeekReport, layoutSearchText, mAppBar, mCoordinatorLayout, mRefreshLayout,
          searchTabContainer, tvSearchKeyword);
    }
    // For example, if only tv_search_keyword is missing, every earlier check passes, id ends as
    // R.id.tv_search_keyword, and that name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
