/*
 * Binds seven child views of the adapter_item_estate_deal_view layout, whose root is a
 * ConstraintLayout: two plain Views, a LinearLayout and four TextViews. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up the IDs in field order and throws a
 * NullPointerException naming the first one missing. A returned binding therefore holds a non-null
 * reference in every field.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemEstateDealViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, like mViewDivideLine, so bind casts neither field and accepts any
   * view type under these IDs.
   */
  @NonNull
  public final View mDealViewPoint;

  @NonNull
  public final LinearLayout mLayoutHouseInfo;

  @NonNull
  public final TextView mTextHouseDealTime;

  @NonNull
  public final TextView mTextHouseInfo;

  @NonNull
  public final TextView mTextHouseSalePrice;

  @NonNull
  public final TextView mTextHouseSalePriceUnit;

  @NonNull
  public final View mViewDivideLine;

  private AdapterItemEstateDealViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mDealViewPoint, @NonNull LinearLayout mLayoutHouseInfo,
      @NonNull TextView mTextHouseDealTime, @NonNull TextView mTextHouseInfo,
      @NonNull TextView mTextHouseSalePrice, @NonNull TextView mTextHouseSalePriceUnit,
      @NonNull View mViewDivideLine) {
    this.rootView = rootView;
    this.mDealViewPoint = mDealViewPoint;
    this.mLayoutHouseInfo = mLayoutHouseInfo;
    this.mTextHouseDealTime = mTextHouseDealTime;
    this.mTextHouseInfo = mTextHouseInfo;
    this.mTextHouseSalePrice = mTextHouseSalePrice;
    this.mTextHouseSalePriceUnit = mTextHouseSalePriceUnit;
    this.mViewDivideLine = mViewDivideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemEstateDealViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemEstateDealViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout's own root. parent only informs its
    // layout params, and addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_estate_deal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemEstateDealViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and break on the first null. For example, if only
    // mTextHouseSalePriceUnit is absent, the five lookups before it succeed and id ends as
    // R.id.mTextHouseSalePriceUnit.
    missingId: {
      id = R.id.mDealViewPoint;
      View mDealViewPoint = rootView.findViewById(id);
      if (mDealViewPoint == null) {
        break missingId;
      }

      id = R.id.mLayoutHouseInfo;
      // If this ID is on a view that is not a LinearLayout, the result is a ClassCastException,
      // not the missing-view error.
      LinearLayout mLayoutHouseInfo = (LinearLayout) rootView.findViewById(id);
      if (mLayoutHouseInfo == null) {
        break missingId;
      }

      id = R.id.mTextHouseDealTime;
      TextView mTextHouseDealTime = (TextView) rootView.findViewById(id);
      if (mTextHouseDealTime == null) {
        break missingId;
      }

      id = R.id.mTextHouseInfo;
      TextView mTextHouseInfo = (TextView) rootView.findViewById(id);
      if (mTextHouseInfo == null) {
        break missingId;
      }

      id = R.id.mTextHouseSalePrice;
      TextView mTextHouseSalePrice = (TextView) rootView.findViewById(id);
      if (mTextHouseSalePrice == null) {
        break missingId;
      }

      id = R.id.mTextHouseSalePriceUnit;
      TextView mTextHouseSalePriceUnit = (TextView) rootView.findViewById(id);
      if (mTextHouseSalePriceUnit == null) {
        break missingId;
      }

      id = R.id.mViewDivideLine;
      View mViewDivideLine = rootView.findViewById(id);
      if (mViewDivideLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast requires a
      // ConstraintLayout at the top of the layout.
      return new AdapterItemEstateDealViewBinding((ConstraintLayout) rootView, mDealViewPoint,
          mLayoutHouseInfo, mTextHouseDealTime, mTextHouseInfo, mTextHouseSalePrice,
          mTextHouseSalePriceUnit, mViewDivideLine);
    }
    // The message gives the full resource name, such as "com.dorranor:id/mTextHouseSalePrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
