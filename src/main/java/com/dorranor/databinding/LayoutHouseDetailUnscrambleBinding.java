/*
 * Binds a ConstraintLayout-rooted layout to fourteen required child views. These are a
 * RecyclerView, an ImageView, a LinearLayout, plain TextViews, ExcludeFontPaddingTextView
 * instances and a plain View. Callers obtain an instance through inflate or bind, and bind checks
 * every child by ID before calling the private constructor. If any lookup returns null, no binding
 * is created, and the caller gets a NullPointerException naming the first absent ID in lookup
 * order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;

public final class LayoutHouseDetailUnscrambleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mDealRecyclerView;

  @NonNull
  public final ImageView mImageLastMonthRatio;

  @NonNull
  public final LinearLayout mLayoutEstateReportInfo;

  @NonNull
  public final TextView mTextCheckEstateDetail;

  @NonNull
  public final ExcludeFontPaddingTextView mTextCompareLastMonth;

  @NonNull
  public final TextView mTextEstateLastTrade;

  @NonNull
  public final TextView mTextEstateName;

  @NonNull
  public final ExcludeFontPaddingTextView mTextLastMonthRatio;

  @NonNull
  public final ExcludeFontPaddingTextView mTextListedPrice;

  @NonNull
  public final TextView mTextListedPriceUnit;

  @NonNull
  public final TextView mTextMonthAverageTitle;

  @NonNull
  public final ExcludeFontPaddingTextView mTextSaleNumber;

  @NonNull
  public final TextView mTextTitle;

  @NonNull
  public final View mViewDivideLine;

  /**
   * Private, so every instance comes from bind and carries fourteen views already confirmed
   * present.
   */
  private LayoutHouseDetailUnscrambleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mDealRecyclerView, @NonNull ImageView mImageLastMonthRatio,
      @NonNull LinearLayout mLayoutEstateReportInfo, @NonNull TextView mTextCheckEstateDetail,
      @NonNull ExcludeFontPaddingTextView mTextCompareLastMonth,
      @NonNull TextView mTextEstateLastTrade, @NonNull TextView mTextEstateName,
      @NonNull ExcludeFontPaddingTextView mTextLastMonthRatio,
      @NonNull ExcludeFontPaddingTextView mTextListedPrice, @NonNull TextView mTextListedPriceUnit,
      @NonNull TextView mTextMonthAverageTitle, @NonNull ExcludeFontPaddingTextView mTextSaleNumber,
      @NonNull TextView mTextTitle, @NonNull View mViewDivideLine) {
    this.rootView = rootView;
    this.mDealRecyclerView = mDealRecyclerView;
    this.mImageLastMonthRatio = mImageLastMonthRatio;
    this.mLayoutEstateReportInfo = mLayoutEstateReportInfo;
    this.mTextCheckEstateDetail = mTextCheckEstateDetail;
    this.mTextCompareLastMonth = mTextCompareLastMonth;
    this.mTextEstateLastTrade = mTextEstateLastTrade;
    this.mTextEstateName = mTextEstateName;
    this.mTextLastMonthRatio = mTextLastMonthRatio;
    this.mTextListedPrice = mTextListedPrice;
    this.mTextListedPriceUnit = mTextListedPriceUnit;
    this.mTextMonthAverageTitle = mTextMonthAverageTitle;
    this.mTextSaleNumber = mTextSaleNumber;
    this.mTextTitle = mTextTitle;
    this.mViewDivideLine = mViewDivideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, typed precisely so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutHouseDetailUnscrambleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseDetailUnscrambleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout-param resolution. When attachToParent is
    // true, the root is added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_house_detail_unscramble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseDetailUnscrambleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the constructor's parameters. The first null result breaks
    // out with id still set to that view's ID. For example, if both mTextTitle and mViewDivideLine
    // are absent, the loop stops at mTextTitle, the thirteenth lookup, and mViewDivideLine is
    // never checked.
    missingId: {
      id = R.id.mDealRecyclerView;
      RecyclerView mDealRecyclerView = rootView.findViewById(id);
      if (mDealRecyclerView == null) {
        break missingId;
      }

      id = R.id.mImageLastMonthRatio;
      ImageView mImageLastMonthRatio = rootView.findViewById(id);
      if (mImageLastMonthRatio == null) {
        break missingId;
      }

      id = R.id.mLayoutEstateReportInfo;
      LinearLayout mLayoutEstateReportInfo = rootView.findViewById(id);
      if (mLayoutEstateReportInfo == null) {
        break missingId;
      }

      id = R.id.mTextCheckEstateDetail;
      TextView mTextCheckEstateDetail = rootView.findViewById(id);
      if (mTextCheckEstateDetail == null) {
        break missingId;
      }

      id = R.id.mTextCompareLastMonth;
      // findViewById is generic, so the assignment casts the found view to
      // ExcludeFontPaddingTextView. A view with this ID but another class fails with
      // ClassCastException, not the missing-view error.
      ExcludeFontPaddingTextView mTextCompareLastMonth = rootView.findViewById(id);
      if (mTextCompareLastMonth == null) {
        break missingId;
      }

      id = R.id.mTextEstateLastTrade;
      TextView mTextEstateLastTrade = rootView.findViewById(id);
      if (mTextEstateLastTrade == null) {
        break missingId;
      }

      id = R.id.mTextEstateName;
      TextView mTextEstateName = rootView.findViewById(id);
      if (mTextEstateName == null) {
        break missingId;
      }

      id = R.id.mTextLastMonthRatio;
      ExcludeFontPaddingTextView mTextLastMonthRatio = rootView.findViewById(id);
      if (mTextLastMonthRatio == null) {
        break missingId;
      }

      id = R.id.mTextListedPrice;
      ExcludeFontPaddingTextView mTextListedPrice = rootView.findViewById(id);
      if (mTextListedPrice == null) {
        break missingId;
      }

      id = R.id.mTextListedPriceUnit;
      TextView mTextListedPriceUnit = rootView.findViewById(id);
      if (mTextListedPriceUnit == null) {
        break missingId;
      }

      id = R.id.mTextMonthAverageTitle;
      TextView mTextMonthAverageTitle = rootView.findViewById(id);
      if (mTextMonthAverageTitle == null) {
        break missingId;
      }

      id = R.id.mTextSaleNumber;
      ExcludeFontPaddingTextView mTextSaleNumber = rootView.findViewById(id);
      if (mTextSaleNumber == null) {
        break missingId;
      }

      id = R.id.mTextTitle;
      TextView mTextTitle = rootView.findViewById(id);
      if (mTextTitle == null) {
        break missingId;
      }

      id = R.id.mViewDivideLine;
      // Declared as View, so this lookup accepts any view class with the ID.
      View mViewDivideLine = rootView.findViewById(id);
      if (mViewDivideLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the children have already
      // been found by this point.
      return new LayoutHouseDetailUnscrambleBinding((ConstraintLayout) rootView, mDealRecyclerView,
          mImageLastMonthRatio, mLayoutEstateReportInfo, mTextCheckEstateDetail,
          mTextCompareLastMonth, mTextEstateLastTrade, mTextEstateName, mTextLastMonthRatio,
          mTextListedPrice, mTextListedPriceUnit, mTextMonthAverageTitle, mTextSaleNumber,
          mTextTitle, mViewDivideLine);
    }
    // The numeric id is turned into its resource name, so the exception text identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
