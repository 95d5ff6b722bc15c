/*
 * Collects seventeen child views of the activity_leak_detection layout, plus its LinearLayout
 * root, into final fields so callers reach them without repeated lookups. The inflate overloads
 * build the layout and pass its root to bind. bind looks the ids up one after another in a fixed
 * order and constructs the object only when all seventeen are present. A missing id ends the
 * search at that point and raises an exception naming it, so no field is left null. Views of this
 * module's own widget classes sit among platform views and are checked the same way.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.DropDownMenu;
import com.dorranor.widget.StickyScrollView;

public final class ActivityLeakDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appHomeLeakBanner;

  /**
   * bind checks each filter LinearLayout, arrow ImageView and filter TextView separately, so the
   * error names exactly the first absent one rather than a whole group.
   */
  @NonNull
  public final LinearLayout btnFilterDistrict;

  @NonNull
  public final LinearLayout btnFilterHouseType;

  @NonNull
  public final LinearLayout btnFilterPrice;

  @NonNull
  public final DropDownMenu dropdownMenu;

  @NonNull
  public final ImageView ivFilterDistrictArrow;

  @NonNull
  public final ImageView ivFilterHouseTypeArrow;

  @NonNull
  public final ImageView ivFilterPriceArrow;

  /**
   * Typed as TextView, so the view under leak_ImageView_id must be a TextView or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView leakImageViewId;

  @NonNull
  public final LinearLayout llHoustEmpty;

  @NonNull
  public final LinearLayout mLinearFilter;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final StickyScrollView mScrollView;

  @NonNull
  public final RelativeLayout rlLeakBanner;

  @NonNull
  public final TextView tvFilterDistrict;

  @NonNull
  public final TextView tvFilterHouseType;

  @NonNull
  public final TextView tvFilterPrice;

  /**
   * Takes the root plus all seventeen views in the same order as the fields, and bind's call must
   * list its arguments in this order. Several parameters share a type (three LinearLayout buttons,
   * three arrow ImageViews, three filter TextViews), so a swap would compile but bind the wrong
   * views.
   */
  private ActivityLeakDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appHomeLeakBanner, @NonNull LinearLayout btnFilterDistrict,
      @NonNull LinearLayout btnFilterHouseType, @NonNull LinearLayout btnFilterPrice,
      @NonNull DropDownMenu dropdownMenu, @NonNull ImageView ivFilterDistrictArrow,
      @NonNull ImageView ivFilterHouseTypeArrow, @NonNull ImageView ivFilterPriceArrow,
      @NonNull TextView leakImageViewId, @NonNull LinearLayout llHoustEmpty,
      @NonNull LinearLayout mLinearFilter, @NonNull RecyclerView mRecyclerView,
      @NonNull StickyScrollView mScrollView, @NonNull RelativeLayout rlLeakBanner,
      @NonNull TextView tvFilterDistrict, @NonNull TextView tvFilterHouseType,
      @NonNull TextView tvFilterPrice) {
    this.rootView = rootView;
    this.appHomeLeakBanner = appHomeLeakBanner;
    this.btnFilterDistrict = btnFilterDistrict;
    this.btnFilterHouseType = btnFilterHouseType;
    this.btnFilterPrice = btnFilterPrice;
    this.dropdownMenu = dropdownMenu;
    this.ivFilterDistrictArrow = ivFilterDistrictArrow;
    this.ivFilterHouseTypeArrow = ivFilterHouseTypeArrow;
    this.ivFilterPriceArrow = ivFilterPriceArrow;
    this.leakImageViewId = leakImageViewId;
    this.llHoustEmpty = llHoustEmpty;
    this.mLinearFilter = mLinearFilter;
    this.mRecyclerView = mRecyclerView;
    this.mScrollView = mScrollView;
    this.rlLeakBanner = rlLeakBanner;
    this.tvFilterDistrict = tvFilterDistrict;
    this.tvFilterHouseType = tvFilterHouseType;
    this.tvFilterPrice = tvFilterPrice;
  }

  /**
   * Returns the LinearLayout root, the view to pass to setContentView or add to a container. Every
   * other field is a descendant of it.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeakDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeakDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's layout params while
    // attachment waits. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_leak_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeakDetectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of checks only decides which id the exception names when several are missing.
      // For example, app_home_leak_banner is reported before any filter view.
      id = R.id.app_home_leak_banner;
      ImageView appHomeLeakBanner = rootView.findViewById(id);
      if (appHomeLeakBanner == null) {
        break missingId;
      }

      id = R.id.btn_filter_district;
      LinearLayout btnFilterDistrict = rootView.findViewById(id);
      if (btnFilterDistrict == null) {
        break missingId;
      }

      id = R.id.btn_filter_house_type;
      LinearLayout btnFilterHouseType = rootView.findViewById(id);
      if (btnFilterHouseType == null) {
        break missingId;
      }

      id = R.id.btn_filter_price;
      LinearLayout btnFilterPrice = rootView.findViewById(id);
      if (btnFilterPrice == null) {
        break missingId;
      }

      id = R.id.dropdown_menu;
      // DropDownMenu and StickyScrollView come from com.dorranor.widget; the layout must declare
      // these classes or subclasses under these ids.
      DropDownMenu dropdownMenu = rootView.findViewById(id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.iv_filter_district_arrow;
      ImageView ivFilterDistrictArrow = rootView.findViewById(id);
      if (ivFilterDistrictArrow == null) {
        break missingId;
      }

      id = R.id.iv_filter_house_type_arrow;
      ImageView ivFilterHouseTypeArrow = rootView.findViewById(id);
      if (ivFilterHouseTypeArrow == null) {
        break missingId;
      }

      id = R.id.iv_filter_price_arrow;
      ImageView ivFilterPriceArrow = rootView.findViewById(id);
      if (ivFilterPriceArrow == null) {
        break missingId;
      }

      id = R.id.leak_ImageView_id;
      TextView leakImageViewId = rootView.findViewById(id);
      if (leakImageViewId == null) {
        break missingId;
      }

      id = R.id.ll_houst_empty;
      LinearLayout llHoustEmpty = rootView.findViewById(id);
      if (llHoustEmpty == null) {
        break missingId;
      }

      id = R.id.mLinearFilter;
      LinearLayout mLinearFilter = rootView.findViewById(id);
      if (mLinearFilter == null) {
        break missingId;
      }

      // findViewById searches only rootView's own tree, so a view with the same id in another
      // layout does not satisfy this check.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      StickyScrollView mScrollView = rootView.findViewById(id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.rl_LeakBanner;
      RelativeLayout rlLeakBanner = rootView.findViewById(id);
      if (rlLeakBanner == null) {
        break missingId;
      }

      id = R.id.tv_filter_district;
      TextView tvFilterDistrict = rootView.findViewById(id);
      if (tvFilterDistrict == null) {
        break missingId;
      }

      id = R.id.tv_filter_house_type;
      TextView tvFilterHouseType = rootView.findViewById(id);
      if (tvFilterHouseType == null) {
        break missingId;
      }

      id = R.id.tv_filter_price;
      TextView tvFilterPrice = rootView.findViewById(id);
      if (tvFilterPrice == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root cast assumes a
      // LinearLayout at the top of the layout.
      return new ActivityLeakDetectionBinding((LinearLayout) rootView, appHomeLeakBanner,
          btnFilterDistrict, btnFilterHouseType, btnFilterPrice, dropdownMenu, ivFilterDistrictArrow,
          ivFilterHouseTypeArrow, ivFilterPriceArrow, leakImageViewId, llHoustEmpty, mLinearFilter,
          mRecyclerView, mScrollView, rlLeakBanner, tvFilterDistrict, tvFilterHouseType,
          tvFilterPrice);
    }
    // id still holds the value of the failed lookup. For example, a missing tv_filter_price is
    // reported by that name even though the sixteen earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
