/*
 * Wraps an inflated filter-bar layout and exposes its buttons, arrow icons and labels as typed,
 * non-null fields, so callers do not repeat view lookups. Both inflate overloads end in bind,
 * which finds every required child by id and only then calls the private constructor. A missing
 * child aborts with a NullPointerException that names the resource, so a constructed instance has
 * every field set. The root view must itself be a LinearLayout, because bind casts it to that type
 * and also stores it as layoutFilterBar.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * Holds plain references into a view tree and keeps no state of its own; the views stay owned by
 * the hierarchy they sit in.
 */
public final class WidgetHouseFilterBarBinding implements ViewBinding {
  /**
   * Holds the same object as layoutFilterBar; getRoot returns it to meet the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnFilterDistrict;

  @NonNull
  public final LinearLayout btnFilterHouseAge;

  @NonNull
  public final LinearLayout btnFilterHouseSort;

  @NonNull
  public final LinearLayout btnFilterHouseType;

  @NonNull
  public final LinearLayout btnFilterMore;

  @NonNull
  public final LinearLayout btnFilterPrice;

  @NonNull
  public final LinearLayout btnFilterSort;

  @NonNull
  public final ImageView ivFilterDistrictArrow;

  @NonNull
  public final ImageView ivFilterHouseAgeArrow;

  @NonNull
  public final ImageView ivFilterHouseSortArrow;

  @NonNull
  public final ImageView ivFilterHouseTypeArrow;

  @NonNull
  public final ImageView ivFilterMoreArrow;

  @NonNull
  public final ImageView ivFilterPriceArrow;

  @NonNull
  public final ImageView ivSortType;

  /**
   * Not found by lookup: bind assigns the root view itself here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutFilterBar;

  @NonNull
  public final TextView tvFilterDistrict;

  @NonNull
  public final TextView tvFilterHouseAge;

  @NonNull
  public final TextView tvFilterHouseSort;

  @NonNull
  public final TextView tvFilterHouseType;

  @NonNull
  public final TextView tvFilterMore;

  @NonNull
  public final TextView tvFilterPrice;

  /**
   * Only bind calls this, after each argument has passed its null check. Assignments go by name,
   * so the parameter order only has to match the call in bind.
   */
  private WidgetHouseFilterBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFilterDistrict, @NonNull LinearLayout btnFilterHouseAge,
      @NonNull LinearLayout btnFilterHouseSort, @NonNull LinearLayout btnFilterHouseType,
      @NonNull LinearLayout btnFilterMore, @NonNull LinearLayout btnFilterPrice,
      @NonNull LinearLayout btnFilterSort, @NonNull ImageView ivFilterDistrictArrow,
      @NonNull ImageView ivFilterHouseAgeArrow, @NonNull ImageView ivFilterHouseSortArrow,
      @NonNull ImageView ivFilterHouseTypeArrow, @NonNull ImageView ivFilterMoreArrow,
      @NonNull ImageView ivFilterPriceArrow, @NonNull ImageView ivSortType,
      @NonNull LinearLayout layoutFilterBar, @NonNull TextView tvFilterDistrict,
      @NonNull TextView tvFilterHouseAge, @NonNull TextView tvFilterHouseSort,
      @NonNull TextView tvFilterHouseType, @NonNull TextView tvFilterMore,
      @NonNull TextView tvFilterPrice) {
    this.rootView = rootView;
    this.btnFilterDistrict = btnFilterDistrict;
    this.btnFilterHouseAge = btnFilterHouseAge;
    this.btnFilterHouseSort = btnFilterHouseSort;
    this.btnFilterHouseType = btnFilterHouseType;
    this.btnFilterMore = btnFilterMore;
    this.btnFilterPrice = btnFilterPrice;
    this.btnFilterSort = btnFilterSort;
    this.ivFilterDistrictArrow = ivFilterDistrictArrow;
    this.ivFilterHouseAgeArrow = ivFilterHouseAgeArrow;
    this.ivFilterHouseSortArrow = ivFilterHouseSortArrow;
    this.ivFilterHouseTypeArrow = ivFilterHouseTypeArrow;
    this.ivFilterMoreArrow = ivFilterMoreArrow;
    this.ivFilterPriceArrow = ivFilterPriceArrow;
    this.ivSortType = ivSortType;
    this.layoutFilterBar = layoutFilterBar;
    this.tvFilterDistrict = tvFilterDistrict;
    this.tvFilterHouseAge = tvFilterHouseAge;
    this.tvFilterHouseSort = tvFilterHouseSort;
    this.tvFilterHouseType = tvFilterHouseType;
    this.tvFilterMore = tvFilterMore;
    this.tvFilterPrice = tvFilterPrice;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller has to
   * add it somewhere itself.
   */
  @NonNull
  public static WidgetHouseFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand. When LayoutInflater attaches, it
   * returns the parent instead of the inflated root, and bind needs the layout's own top view. The
   * parent is still passed so the root's layout attributes become params for that parent's type.
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static WidgetHouseFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_house_filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, including one inflated elsewhere. findViewById checks the given root
   * and all its descendants, so children nested at any depth are found. Each result is cast to its
   * field's type, so a view with the right id but another class throws ClassCastException instead
   * of producing the missing-id message.
   */
  @NonNull
  public static WidgetHouseFilterBarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // id is set just before each lookup, so after a break it still holds the id that failed. For
    // example, if btn_filter_more and tv_filter_price are both absent, the walk stops at
    // btn_filter_more and only that name is reported.
    missingId: {
      id = R.id.btn_filter_district;
      LinearLayout btnFilterDistrict = rootView.findViewById(R.id.btn_filter_district);
      if (btnFilterDistrict == null) {
        break missingId;
      }

      id = R.id.btn_filter_house_age;
      LinearLayout btnFilterHouseAge = rootView.findViewById(R.id.btn_filter_house_age);
      if (btnFilterHouseAge == null) {
        break missingId;
      }

      id = R.id.btn_filter_house_sort;
      LinearLayout btnFilterHouseSort = rootView.findViewById(R.id.btn_filter_house_sort);
      if (btnFilterHouseSort == null) {
        break missingId;
      }

      id = R.id.btn_filter_house_type;
      LinearLayout btnFilterHouseType = rootView.findViewById(R.id.btn_filter_house_type);
      if (btnFilterHouseType == null) {
        break missingId;
      }

      id = R.id.btn_filter_more;
      LinearLayout btnFilterMore = rootView.findViewById(R.id.btn_filter_more);
      if (btnFilterMore == null) {
        break missingId;
      }

      id = R.id.btn_filter_price;
      LinearLayout btnFilterPrice = rootView.findViewById(R.id.btn_filter_price);
      if (btnFilterPrice == null) {
        break missingId;
      }

      id = R.id.btn_filter_sort;
      LinearLayout btnFilterSort = rootView.findViewById(R.id.btn_filter_sort);
      if (btnFilterSort == null) {
        break missingId;
      }

      id = R.id.iv_filter_district_arrow;
      ImageView ivFilterDistrictArrow = rootView.findViewById(R.id.iv_filter_district_arrow);
      if (ivFilterDistrictArrow == null) {
        break missingId;
      }

      id = R.id.iv_filter_house_age_arrow;
      ImageView ivFilterHouseAgeArrow = rootView.findViewById(R.id.iv_filter_house_age_arrow);
      if (ivFilterHouseAgeArrow == null) {
        break missingId;
      }

      id = R.id.iv_filter_house_sort_arrow;
      ImageView ivFilterHouseSortArrow = rootView.findViewById(R.id.iv_filter_house_sort_arrow);
      if (ivFilterHouseSortArrow == null) {
        break missingId;
      }

      id = R.id.iv_filter_house_type_arrow;
      ImageView ivFilterHouseTypeArrow = rootView.findViewById(R.id.iv_filter_house_type_arrow);
      if (ivFilterHouseTypeArrow == null) {
        break missingId;
      }

      id = R.id.iv_filter_more_arrow;
      ImageView ivFilterMoreArrow = rootView.findViewById(R.id.iv_filter_more_arrow);
      if (ivFilterMoreArrow == null) {
        break missingId;
      }

      id = R.id.iv_filter_price_arrow;
      ImageView ivFilterPriceArrow = rootView.findViewById(R.id.iv_filter_price_arrow);
      if (ivFilterPriceArrow == null) {
        break missingId;
      }

      id = R.id.iv_sort_type;
      ImageView ivSortType = rootView.findViewById(R.id.iv_sort_type);
      if (ivSortType == null) {
        break missingId;
      }

      // The root is cast here, not looked up, and id is not updated. This line is reached only
      // after the fourteen earlier lookups succeed. A root that is not a LinearLayout then throws
      // ClassCastException and never reaches the missing-id message.
      LinearLayout layoutFilterBar = (LinearLayout) rootView;

      id = R.id.tv_filter_district;
      TextView tvFilterDistrict = rootView.findViewById(R.id.tv_filter_district);
      if (tvFilterDistrict == null) {
        break missingId;
      }

      id = R.id.tv_filter_house_age;
      TextView tvFilterHouseAge = rootView.findViewById(R.id.tv_filter_house_age);
      if (tvFilterHouseAge == null) {
        break missingId;
      }

      id = R.id.tv_filter_house_sort;
      TextView tvFilterHouseSort = rootView.findViewById(R.id.tv_filter_house_sort);
      if (tvFilterHouseSort == null) {
        break missingId;
      }

      id = R.id.tv_filter_house_type;
      TextView tvFilterHouseType = rootView.findViewById(R.id.tv_filter_house_type);
      if (tvFilterHouseType == null) {
        break missingId;
      }

      id = R.id.tv_filter_more;
      TextView tvFilterMore = rootView.findViewById(R.id.tv_filter_more);
      if (tvFilterMore == null) {
        break missingId;
      }

      id = R.id.tv_filter_price;
      TextView tvFilterPrice = rootView.findViewById(R.id.tv_filter_price);
      if (tvFilterPrice == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and layoutFilterBar
      // receive the same object.
      return new WidgetHouseFilterBarBinding((LinearLayout) rootView, btnFilterDistrict,
          btnFilterHouseAge, btnFilterHouseSort, btnFilterHouseType, btnFilterMore, btnFilterPrice,
          btnFilterSort, ivFilterDistrictArrow, ivFilterHouseAgeArrow, ivFilterHouseSortArrow,
          ivFilterHouseTypeArrow, ivFilterMoreArrow, ivFilterPriceArrow, ivSortType,
          layoutFilterBar, tvFilterDistrict, tvFilterHouseAge, tvFilterHouseSort, tvFilterHouseType,
          tvFilterMore, tvFilterPrice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout child instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor has not run when this throws, so no partly filled binding can escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
