/*
 * Wraps the map-house screen's layout, a RelativeLayout root with 30 child views found by ID, in
 * one object whose public final fields give direct, typed access to each view. Control runs from
 * either inflate overload into bind and then into the private constructor. bind looks the views up
 * in a fixed order and stops at the first one it cannot find, so an instance exists only when all
 * 30 were found. Each field is set once in the constructor and never changes, and the instance
 * holds no other state.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.dorranor.R;
import com.dorranor.ui.map.BottomSheetDialogView;
import com.dorranor.widget.DropDownMenuMap;

/**
 * Implements ViewBinding so callers can take the root from getRoot and use the typed fields in
 * place of repeated findViewById calls.
 */
public final class ActivityMapHouseBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Its type is RelativeLayout because bind casts
     * the root view to that type before building the instance.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout btnFilterHouseType;

    @NonNull
    public final LinearLayout btnFilterMore;

    @NonNull
    public final LinearLayout btnFilterPrice;

    @NonNull
    public final DropDownMenuMap dropdownMenu;

    @NonNull
    public final ImageView ivFilterHouseTypeArrow;

    @NonNull
    public final ImageView ivFilterMoreArrow;

    @NonNull
    public final ImageView ivFilterPriceArrow;

    @NonNull
    public final LinearLayout layoutFilterBar;

    @NonNull
    public final CardView mCardSchoolInfo;

    @NonNull
    public final BottomSheetDialogView mHouseListBottomSheet;

    @NonNull
    public final ImageView mImageBack;

    @NonNull
    public final ImageView mImageSchool;

    @NonNull
    public final LinearLayout mLinearLocation;

    @NonNull
    public final LinearLayout mLinearSchool;

    @NonNull
    public final LinearLayout mLinearTop;

    /**
     * The binding only stores this reference; nothing in this class forwards lifecycle calls to
     * the map view.
     */
    @NonNull
    public final MapView mMapView;

    @NonNull
    public final TextView mTextHouseTipNum;

    @NonNull
    public final TextView mTextNewHouse;

    @NonNull
    public final TextView mTextRentHouse;

    @NonNull
    public final TextView mTextSchool;

    @NonNull
    public final TextView mTextSchoolAddress;

    @NonNull
    public final TextView mTextSchoolInfo;

    @NonNull
    public final TextView mTextSchoolLevel;

    @NonNull
    public final TextView mTextSchoolName;

    @NonNull
    public final TextView mTextSchoolTip;

    @NonNull
    public final TextView mTextTradeHouse;

    @NonNull
    public final View mViewLine;

    @NonNull
    public final TextView tvFilterHouseType;

    @NonNull
    public final TextView tvFilterMore;

    @NonNull
    public final TextView tvFilterPrice;

    private ActivityMapHouseBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnFilterHouseType,
            @NonNull LinearLayout btnFilterMore, @NonNull LinearLayout btnFilterPrice,
            @NonNull DropDownMenuMap dropdownMenu, @NonNull ImageView ivFilterHouseTypeArrow,
            @NonNull ImageView ivFilterMoreArrow, @NonNull ImageView ivFilterPriceArrow,
            @NonNull LinearLayout layoutFilterBar, @NonNull CardView mCardSchoolInfo,
            @NonNull BottomSheetDialogView mHouseListBottomSheet, @NonNull ImageView mImageBack,
            @NonNull ImageView mImageSchool, @NonNull LinearLayout mLinearLocation,
            @NonNull LinearLayout mLinearSchool, @NonNull LinearLayout mLinearTop, @NonNull MapView mMapView,
            @NonNull TextView mTextHouseTipNum, @NonNull TextView mTextNewHouse, @NonNull TextView mTextRentHouse,
            @NonNull TextView mTextSchool, @NonNull TextView mTextSchoolAddress, @NonNull TextView mTextSchoolInfo,
            @NonNull TextView mTextSchoolLevel, @NonNull TextView mTextSchoolName, @NonNull TextView mTextSchoolTip,
            @NonNull TextView mTextTradeHouse, @NonNull View mViewLine, @NonNull TextView tvFilterHouseType,
            @NonNull TextView tvFilterMore, @NonNull TextView tvFilterPrice) {
        this.rootView = rootView;
        this.btnFilterHouseType = btnFilterHouseType;
        this.btnFilterMore = btnFilterMore;
        this.btnFilterPrice = btnFilterPrice;
        this.dropdownMenu = dropdownMenu;
        this.ivFilterHouseTypeArrow = ivFilterHouseTypeArrow;
        this.ivFilterMoreArrow = ivFilterMoreArrow;
        this.ivFilterPriceArrow = ivFilterPriceArrow;
        this.layoutFilterBar = layoutFilterBar;
        this.mCardSchoolInfo = mCardSchoolInfo;
        this.mHouseListBottomSheet = mHouseListBottomSheet;
        this.mImageBack = mImageBack;
        this.mImageSchool = mImageSchool;
        this.mLinearLocation = mLinearLocation;
        this.mLinearSchool = mLinearSchool;
        this.mLinearTop = mLinearTop;
        this.mMapView = mMapView;
        this.mTextHouseTipNum = mTextHouseTipNum;
        this.mTextNewHouse = mTextNewHouse;
        this.mTextRentHouse = mTextRentHouse;
        this.mTextSchool = mTextSchool;
        this.mTextSchoolAddress = mTextSchoolAddress;
        this.mTextSchoolInfo = mTextSchoolInfo;
        this.mTextSchoolLevel = mTextSchoolLevel;
        this.mTextSchoolName = mTextSchoolName;
        this.mTextSchoolTip = mTextSchoolTip;
        this.mTextTradeHouse = mTextTradeHouse;
        this.mViewLine = mViewLine;
        this.tvFilterHouseType = tvFilterHouseType;
        this.tvFilterMore = tvFilterMore;
        this.tvFilterPrice = tvFilterPrice;
    }

    /**
     * Returns the same view that bind received, typed as RelativeLayout; it is the view to place
     * on screen or add to a container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the inflated root is not attached, and no parent layout
     * parameters are built for it.
     */
    @NonNull
    public static ActivityMapHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * without a check.
     */
    @NonNull
    public static ActivityMapHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The last argument is always false, so inflate returns the layout's own root and not the
        // parent; the parent, if given, is used only to build the root's layout parameters.
        // Attaching is handled separately below.
        View root = inflater.inflate(R.layout.activity_map_house, parent, false);
        if (attachToParent) {
            // addView runs before bind, so when a required view is missing, bind throws after the
            // root has already been added to the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all of its descendants, so rootView must be the layout's
     * top-level view for the final cast to RelativeLayout to succeed. Any other type throws
     * ClassCastException, and only after all 30 lookups have passed.
     */
    @NonNull
    public static ActivityMapHouseBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its ID.
        int id;
        // id is assigned before each lookup, so after a break it still holds the ID that failed.
        // For example, if btn_filter_more is absent, the first three lookups run, id equals
        // R.id.btn_filter_more at the break, and the exception names that entry.
        missingId: {
            id = R.id.btn_filter_house_type;
            LinearLayout btnFilterHouseType = rootView.findViewById(id);
            if (btnFilterHouseType == null) {
                break missingId;
            }

            id = R.id.btn_filter_more;
            LinearLayout btnFilterMore = rootView.findViewById(id);
            if (btnFilterMore == null) {
                break missingId;
            }

            id = R.id.btn_filter_price;
            LinearLayout btnFilterPrice = rootView.findViewById(id);
            if (btnFilterPrice == null) {
                break missingId;
            }

            // This ID constant is read from another package's R class and not from com.dorranor.R.
            // The lookup finds the view only when that constant has the same value as the ID the
            // layout gives the drop-down menu.
            id = com.lxj.xpopup.R.id.dropdown_menu;
            DropDownMenuMap dropdownMenu = rootView.findViewById(id);
            if (dropdownMenu == null) {
                break missingId;
            }

            id = R.id.iv_filter_house_type_arrow;
            ImageView ivFilterHouseTypeArrow = rootView.findViewById(id);
            if (ivFilterHouseTypeArrow == null) {
                break missingId;
            }

            id = R.id.iv_filter_more_arrow;
            ImageView ivFilterMoreArrow = rootView.findViewById(id);
            if (ivFilterMoreArrow == null) {
                break missingId;
            }

            id = R.id.iv_filter_price_arrow;
            ImageView ivFilterPriceArrow = rootView.findViewById(id);
            if (ivFilterPriceArrow == null) {
                break missingId;
            }

            id = R.id.layout_filter_bar;
            LinearLayout layoutFilterBar = rootView.findViewById(id);
            if (layoutFilterBar == null) {
                break missingId;
            }

            id = R.id.mCardSchoolInfo;
            CardView mCardSchoolInfo = rootView.findViewById(id);
            if (mCardSchoolInfo == null) {
                break missingId;
            }

            id = R.id.mHouseListBottomSheet;
            BottomSheetDialogView mHouseListBottomSheet = rootView.findViewById(id);
            if (mHouseListBottomSheet == null) {
                break missingId;
            }

            // The back image's ID also comes from another package's R class. Like dropdownMenu, it
            // resolves only when that constant matches the ID used in the layout.
            id = com.tencent.qcloud.tuikit.tuipusher.R.id.mImageBack;
            ImageView mImageBack = rootView.findViewById(id);
            if (mImageBack == null) {
                break missingId;
            }

            id = R.id.mImageSchool;
            ImageView mImageSchool = rootView.findViewById(id);
            if (mImageSchool == null) {
                break missingId;
            }

            id = R.id.mLinearLocation;
            LinearLayout mLinearLocation = rootView.findViewById(id);
            if (mLinearLocation == null) {
                break missingId;
            }

            id = R.id.mLinearSchool;
            LinearLayout mLinearSchool = rootView.findViewById(id);
            if (mLinearSchool == null) {
                break missingId;
            }

            id = R.id.mLinearTop;
            LinearLayout mLinearTop = rootView.findViewById(id);
            if (mLinearTop == null) {
                break missingId;
            }

            // The map view is looked up like any other child. A missing map is reported through
            // the same exception, so the map is required for every use of this binding.
            id = R.id.mMapView;
            MapView mMapView = rootView.findViewById(id);
            if (mMapView == null) {
                break missingId;
            }

            id = R.id.mTextHouseTipNum;
            TextView mTextHouseTipNum = rootView.findViewById(id);
            if (mTextHouseTipNum == null) {
                break missingId;
            }

            id = R.id.mTextNewHouse;
            TextView mTextNewHouse = rootView.findViewById(id);
            if (mTextNewHouse == null) {
                break missingId;
            }

            id = R.id.mTextRentHouse;
            TextView mTextRentHouse = rootView.findViewById(id);
            if (mTextRentHouse == null) {
                break missingId;
            }

            id = R.id.mTextSchool;
            TextView mTextSchool = rootView.findViewById(id);
            if (mTextSchool == null) {
                break missingId;
            }

            id = R.id.mTextSchoolAddress;
            TextView mTextSchoolAddress = rootView.findViewById(id);
            if (mTextSchoolAddress == null) {
                break missingId;
            }

            id = R.id.mTextSchoolInfo;
            TextView mTextSchoolInfo = rootView.findViewById(id);
            if (mTextSchoolInfo == null) {
                break missingId;
            }

            id = R.id.mTextSchoolLevel;
            TextView mTextSchoolLevel = rootView.findViewById(id);
            if (mTextSchoolLevel == null) {
                break missingId;
            }

            id = R.id.mTextSchoolName;
            TextView mTextSchoolName = rootView.findViewById(id);
            if (mTextSchoolName == null) {
                break missingId;
            }

            id = R.id.mTextSchoolTip;
            TextView mTextSchoolTip = rootView.findViewById(id);
            if (mTextSchoolTip == null) {
                break missingId;
            }

            id = R.id.mTextTradeHouse;
            TextView mTextTradeHouse = rootView.findViewById(id);
            if (mTextTradeHouse == null) {
                break missingId;
            }

            id = R.id.mViewLine;
            View mViewLine = rootView.findViewById(id);
            if (mViewLine == null) {
                break missingId;
            }

            id = R.id.tv_filter_house_type;
            TextView tvFilterHouseType = rootView.findViewById(id);
            if (tvFilterHouseType == null) {
                break missingId;
            }

            id = R.id.tv_filter_more;
            TextView tvFilterMore = rootView.findViewById(id);
            if (tvFilterMore == null) {
                break missingId;
            }

            id = R.id.tv_filter_price;
            TextView tvFilterPrice = rootView.findViewById(id);
            if (tvFilterPrice == null) {
                break missingId;
            }

            // Reached only when all 30 lookups returned non-null views. Arguments follow the
            // constructor's parameter order, which is alphabetical by field name; any new view
            // must be added in the same position here and in the constructor.
            return new ActivityMapHouseBinding((RelativeLayout) rootView, btnFilterHouseType, btnFilterMore,
                    btnFilterPrice, dropdownMenu, ivFilterHouseTypeArrow, ivFilterMoreArrow, ivFilterPriceArrow,
                    layoutFilterBar, mCardSchoolInfo, mHouseListBottomSheet, mImageBack, mImageSchool, mLinearLocation,
                    mLinearSchool, mLinearTop, mMapView, mTextHouseTipNum, mTextNewHouse, mTextRentHouse, mTextSchool,
                    mTextSchoolAddress, mTextSchoolInfo, mTextSchoolLevel, mTextSchoolName, mTextSchoolTip,
                    mTextTradeHouse, mViewLine, tvFilterHouseType, tvFilterMore, tvFilterPrice);
        }
        // getResourceName returns the full name, in the form package:type/entry, for the ID that
        // failed. It throws Resources.NotFoundException if the ID is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, and never returning null, keeps the @NonNull contract on bind. Callers
        // get the name of the first missing view and not a later, less clear crash.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
