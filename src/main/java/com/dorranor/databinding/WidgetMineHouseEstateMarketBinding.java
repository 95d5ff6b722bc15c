/*
 * Binds the widget_mine_house_estate_market layout: bind resolves every required child by id from
 * a ConstraintLayout root and stores each one in a final public field. The two inflate overloads
 * build the view tree and hand it to bind. Lookups run in a fixed order, and the first id that
 * finds nothing stops the scan and is named in a NullPointerException, so an instance exists only
 * when every lookup succeeded. The object keeps no other state: callers read the fields directly,
 * and getRoot returns the root for placing in a screen or container.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.RoundProgressView;

/**
 * Every field is final and set once in the private constructor. The views stay owned by the layout
 * tree, so changing text or visibility through a field changes what the root shows.
 */
public final class WidgetMineHouseEstateMarketBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and exposed through getRoot with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by lookup and cast to ImageView, so a view of another class under this id makes bind
   * fail with ClassCastException.
   */
  @NonNull
  public final ImageView mImgRentPriceRateFlag;

  @NonNull
  public final LinearLayout mLayoutAddMineHouseMarket;

  /**
   * Not looked up: bind assigns the root itself here. This field and getRoot return the same
   * object, and no missing id can ever concern it.
   */
  @NonNull
  public final ConstraintLayout mLayoutEstateMarket;

  @NonNull
  public final LinearLayout mLayoutMarketTab;

  @NonNull
  public final LinearLayout mLayoutRentReturn;

  /**
   * The five tab-room layouts are looked up separately in bind, in the order Five, FiveMore, Four,
   * Three, Two. If more than one is absent, the error names the first of them in that order.
   */
  @NonNull
  public final RelativeLayout mLayoutTabRoomFive;

  @NonNull
  public final RelativeLayout mLayoutTabRoomFiveMore;

  @NonNull
  public final RelativeLayout mLayoutTabRoomFour;

  @NonNull
  public final RelativeLayout mLayoutTabRoomThree;

  @NonNull
  public final RelativeLayout mLayoutTabRoomTwo;

  @NonNull
  public final LinearLayout mLayoutTotalPriceDistribute;

  /**
   * Cast to RoundProgressView from the project's widget package. The layout must declare that
   * class under this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundProgressView mRoomRatioProgress;

  /**
   * Kept as a plain View with no cast, so any view class under this id is accepted. The same holds
   * for the other index views and the vertical lines.
   */
  @NonNull
  public final View mTabIndexView1;

  @NonNull
  public final View mTabIndexView2;

  @NonNull
  public final View mTabIndexView3;

  @NonNull
  public final View mTabIndexView4;

  @NonNull
  public final View mTabIndexView5;

  /**
   * Each TextView field is null-checked and cast in bind in the same order as the fields are
   * declared, from mTextAverageRent through mTextTotalPriceDistribute.
   */
  @NonNull
  public final TextView mTextAverageRent;

  @NonNull
  public final TextView mTextEstateMarketTitle;

  @NonNull
  public final TextView mTextHighPrice;

  @NonNull
  public final TextView mTextLowPrice;

  @NonNull
  public final TextView mTextMarketSaleCount;

  @NonNull
  public final TextView mTextMarketSaleTotalCount;

  @NonNull
  public final TextView mTextMiddlePrice;

  @NonNull
  public final TextView mTextRentCount;

  @NonNull
  public final TextView mTextRentPriceRate;

  @NonNull
  public final TextView mTextRentPriceRateUnit;

  @NonNull
  public final TextView mTextRentReturn;

  @NonNull
  public final TextView mTextRoomRatio;

  @NonNull
  public final TextView mTextTabRoomFive;

  @NonNull
  public final TextView mTextTabRoomFiveMore;

  @NonNull
  public final TextView mTextTabRoomFour;

  @NonNull
  public final TextView mTextTabRoomThree;

  @NonNull
  public final TextView mTextTabRoomTwo;

  @NonNull
  public final TextView mTextTotalPriceDistribute;

  /**
   * Plain View like the index views. These four vertical lines are the last lookups in bind, so a
   * failure here means every earlier id resolved.
   */
  @NonNull
  public final View mViewVerticalLine1;

  @NonNull
  public final View mViewVerticalLine2;

  @NonNull
  public final View mViewVerticalLine3;

  @NonNull
  public final View mViewVerticalLine4;

  /**
   * Private and called only from bind, after every lookup has succeeded. It takes the root and
   * mLayoutEstateMarket as separate arguments, though bind passes the same object for both.
   */
  private WidgetMineHouseEstateMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mImgRentPriceRateFlag,
      @NonNull LinearLayout mLayoutAddMineHouseMarket,
      @NonNull ConstraintLayout mLayoutEstateMarket, @NonNull LinearLayout mLayoutMarketTab,
      @NonNull LinearLayout mLayoutRentReturn, @NonNull RelativeLayout mLayoutTabRoomFive,
      @NonNull RelativeLayout mLayoutTabRoomFiveMore,
      @NonNull RelativeLayout mLayoutTabRoomFour, @NonNull RelativeLayout mLayoutTabRoomThree,
      @NonNull RelativeLayout mLayoutTabRoomTwo,
      @NonNull LinearLayout mLayoutTotalPriceDistribute,
      @NonNull RoundProgressView mRoomRatioProgress, @NonNull View mTabIndexView1,
      @NonNull View mTabIndexView2, @NonNull View mTabIndexView3, @NonNull View mTabIndexView4,
      @NonNull View mTabIndexView5, @NonNull TextView mTextAverageRent,
      @NonNull TextView mTextEstateMarketTitle, @NonNull TextView mTextHighPrice,
      @NonNull TextView mTextLowPrice, @NonNull TextView mTextMarketSaleCount,
      @NonNull TextView mTextMarketSaleTotalCount, @NonNull TextView mTextMiddlePrice,
      @NonNull TextView mTextRentCount, @NonNull TextView mTextRentPriceRate,
      @NonNull TextView mTextRentPriceRateUnit, @NonNull TextView mTextRentReturn,
      @NonNull TextView mTextRoomRatio, @NonNull TextView mTextTabRoomFive,
      @NonNull TextView mTextTabRoomFiveMore, @NonNull TextView mTextTabRoomFour,
      @NonNull TextView mTextTabRoomThree, @NonNull TextView mTextTabRoomTwo,
      @NonNull TextView mTextTotalPriceDistribute, @NonNull View mViewVerticalLine1,
      @NonNull View mViewVerticalLine2, @NonNull View mViewVerticalLine3,
      @NonNull View mViewVerticalLine4) {
    this.rootView = rootView;
    this.mImgRentPriceRateFlag = mImgRentPriceRateFlag;
    this.mLayoutAddMineHouseMarket = mLayoutAddMineHouseMarket;
    this.mLayoutEstateMarket = mLayoutEstateMarket;
    this.mLayoutMarketTab = mLayoutMarketTab;
    this.mLayoutRentReturn = mLayoutRentReturn;
    this.mLayoutTabRoomFive = mLayoutTabRoomFive;
    this.mLayoutTabRoomFiveMore = mLayoutTabRoomFiveMore;
    this.mLayoutTabRoomFour = mLayoutTabRoomFour;
    this.mLayoutTabRoomThree = mLayoutTabRoomThree;
    this.mLayoutTabRoomTwo = mLayoutTabRoomTwo;
    this.mLayoutTotalPriceDistribute = mLayoutTotalPriceDistribute;
    this.mRoomRatioProgress = mRoomRatioProgress;
    this.mTabIndexView1 = mTabIndexView1;
    this.mTabIndexView2 = mTabIndexView2;
    this.mTabIndexView3 = mTabIndexView3;
    this.mTabIndexView4 = mTabIndexView4;
    this.mTabIndexView5 = mTabIndexView5;
    this.mTextAverageRent = mTextAverageRent;
    this.mTextEstateMarketTitle = mTextEstateMarketTitle;
    this.mTextHighPrice = mTextHighPrice;
    this.mTextLowPrice = mTextLowPrice;
    this.mTextMarketSaleCount = mTextMarketSaleCount;
    this.mTextMarketSaleTotalCount = mTextMarketSaleTotalCount;
    this.mTextMiddlePrice = mTextMiddlePrice;
    this.mTextRentCount = mTextRentCount;
    this.mTextRentPriceRate = mTextRentPriceRate;
    this.mTextRentPriceRateUnit = mTextRentPriceRateUnit;
    this.mTextRentReturn = mTextRentReturn;
    this.mTextRoomRatio = mTextRoomRatio;
    this.mTextTabRoomFive = mTextTabRoomFive;
    this.mTextTabRoomFiveMore = mTextTabRoomFiveMore;
    this.mTextTabRoomFour = mTextTabRoomFour;
    this.mTextTabRoomThree = mTextTabRoomThree;
    this.mTextTabRoomTwo = mTextTabRoomTwo;
    this.mTextTotalPriceDistribute = mTextTotalPriceDistribute;
    this.mViewVerticalLine1 = mViewVerticalLine1;
    this.mViewVerticalLine2 = mViewVerticalLine2;
    this.mViewVerticalLine3 = mViewVerticalLine3;
    this.mViewVerticalLine4 = mViewVerticalLine4;
  }

  /**
   * Returns the stored root, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params come from a container, and the caller must attach
   * getRoot itself.
   */
  @NonNull
  public static WidgetMineHouseEstateMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the root gets layout params from parent, adds it by hand only
   * when attachToParent is true, then delegates to bind. A null parent with attachToParent true
   * throws NullPointerException at addView.
   */
  @NonNull
  public static WidgetMineHouseEstateMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_mine_house_estate_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only ones made by inflate. The root must be a
   * ConstraintLayout, but that cast comes after the first two lookups, so a missing first view is
   * reported before a wrong root type would be.
   */
  @NonNull
  public static WidgetMineHouseEstateMarketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Setting id just before each lookup keeps it equal to the id being checked, which is what
      // the break relies on for its message.
      id = R.id.mImgRentPriceRateFlag;
      ImageView mImgRentPriceRateFlag = (ImageView) rootView.findViewById(id);
      if (mImgRentPriceRateFlag == null) {
        break missingId;
      }

      id = R.id.mLayoutAddMineHouseMarket;
      LinearLayout mLayoutAddMineHouseMarket = (LinearLayout) rootView.findViewById(id);
      if (mLayoutAddMineHouseMarket == null) {
        break missingId;
      }

      // Casting the root leaves id unchanged. This step cannot break, so it adds nothing to the
      // missing-view report.
      ConstraintLayout mLayoutEstateMarket = (ConstraintLayout) rootView;

      id = R.id.mLayoutMarketTab;
      LinearLayout mLayoutMarketTab = (LinearLayout) rootView.findViewById(id);
      if (mLayoutMarketTab == null) {
        break missingId;
      }

      id = R.id.mLayoutRentReturn;
      LinearLayout mLayoutRentReturn = (LinearLayout) rootView.findViewById(id);
      if (mLayoutRentReturn == null) {
        break missingId;
      }

      id = R.id.mLayoutTabRoomFive;
      RelativeLayout mLayoutTabRoomFive = (RelativeLayout) rootView.findViewById(id);
      if (mLayoutTabRoomFive == null) {
        break missingId;
      }

      id = R.id.mLayoutTabRoomFiveMore;
      RelativeLayout mLayoutTabRoomFiveMore = (RelativeLayout) rootView.findViewById(id);
      if (mLayoutTabRoomFiveMore == null) {
        break missingId;
      }

      id = R.id.mLayoutTabRoomFour;
      RelativeLayout mLayoutTabRoomFour = (RelativeLayout) rootView.findViewById(id);
      if (mLayoutTabRoomFour == null) {
        break missingId;
      }

      id = R.id.mLayoutTabRoomThree;
      RelativeLayout mLayoutTabRoomThree = (RelativeLayout) rootView.findViewById(id);
      if (mLayoutTabRoomThree == null) {
        break missingId;
      }

      id = R.id.mLayoutTabRoomTwo;
      RelativeLayout mLayoutTabRoomTwo = (RelativeLayout) rootView.findViewById(id);
      if (mLayoutTabRoomTwo == null) {
        break missingId;
      }

      id = R.id.mLayoutTotalPriceDistribute;
      LinearLayout mLayoutTotalPriceDistribute = (LinearLayout) rootView.findViewById(id);
      if (mLayoutTotalPriceDistribute == null) {
        break missingId;
      }

      // A view of another class under this id raises ClassCastException here rather than the
      // missing-view error below.
      id = R.id.mRoomRatioProgress;
      RoundProgressView mRoomRatioProgress = (RoundProgressView) rootView.findViewById(id);
      if (mRoomRatioProgress == null) {
        break missingId;
      }

      id = R.id.mTabIndexView1;
      // View fields need no cast, so only absence is checked for them.
      View mTabIndexView1 = rootView.findViewById(id);
      if (mTabIndexView1 == null) {
        break missingId;
      }

      id = R.id.mTabIndexView2;
      View mTabIndexView2 = rootView.findViewById(id);
      if (mTabIndexView2 == null) {
        break missingId;
      }

      id = R.id.mTabIndexView3;
      View mTabIndexView3 = rootView.findViewById(id);
      if (mTabIndexView3 == null) {
        break missingId;
      }

      id = R.id.mTabIndexView4;
      View mTabIndexView4 = rootView.findViewById(id);
      if (mTabIndexView4 == null) {
        break missingId;
      }

      id = R.id.mTabIndexView5;
      View mTabIndexView5 = rootView.findViewById(id);
      if (mTabIndexView5 == null) {
        break missingId;
      }

      id = R.id.mTextAverageRent;
      TextView mTextAverageRent = (TextView) rootView.findViewById(id);
      if (mTextAverageRent == null) {
        break missingId;
      }

      id = R.id.mTextEstateMarketTitle;
      TextView mTextEstateMarketTitle = (TextView) rootView.findViewById(id);
      if (mTextEstateMarketTitle == null) {
        break missingId;
      }

      id = R.id.mTextHighPrice;
      TextView mTextHighPrice = (TextView) rootView.findViewById(id);
      if (mTextHighPrice == null) {
        break missingId;
      }

      id = R.id.mTextLowPrice;
      TextView mTextLowPrice = (TextView) rootView.findViewById(id);
      if (mTextLowPrice == null) {
        break missingId;
      }

      id = R.id.mTextMarketSaleCount;
      TextView mTextMarketSaleCount = (TextView) rootView.findViewById(id);
      if (mTextMarketSaleCount == null) {
        break missingId;
      }

      id = R.id.mTextMarketSaleTotalCount;
      TextView mTextMarketSaleTotalCount = (TextView) rootView.findViewById(id);
      if (mTextMarketSaleTotalCount == null) {
        break missingId;
      }

      id = R.id.mTextMiddlePrice;
      TextView mTextMiddlePrice = (TextView) rootView.findViewById(id);
      if (mTextMiddlePrice == null) {
        break missingId;
      }

      id = R.id.mTextRentCount;
      TextView mTextRentCount = (TextView) rootView.findViewById(id);
      if (mTextRentCount == null) {
        break missingId;
      }

      id = R.id.mTextRentPriceRate;
      TextView mTextRentPriceRate = (TextView) rootView.findViewById(id);
      if (mTextRentPriceRate == null) {
        break missingId;
      }

      id = R.id.mTextRentPriceRateUnit;
      TextView mTextRentPriceRateUnit = (TextView) rootView.findViewById(id);
      if (mTextRentPriceRateUnit == null) {
        break missingId;
      }

      id = R.id.mTextRentReturn;
      TextView mTextRentReturn = (TextView) rootView.findViewById(id);
      if (mTextRentReturn == null) {
        break missingId;
      }

      id = R.id.mTextRoomRatio;
      TextView mTextRoomRatio = (TextView) rootView.findViewById(id);
      if (mTextRoomRatio == null) {
        break missingId;
      }

      id = R.id.mTextTabRoomFive;
      TextView mTextTabRoomFive = (TextView) rootView.findViewById(id);
      if (mTextTabRoomFive == null) {
        break missingId;
      }

      id = R.id.mTextTabRoomFiveMore;
      TextView mTextTabRoomFiveMore = (TextView) rootView.findViewById(id);
      if (mTextTabRoomFiveMore == null) {
        break missingId;
      }

      id = R.id.mTextTabRoomFour;
      TextView mTextTabRoomFour = (TextView) rootView.findViewById(id);
      if (mTextTabRoomFour == null) {
        break missingId;
      }

      id = R.id.mTextTabRoomThree;
      TextView mTextTabRoomThree = (TextView) rootView.findViewById(id);
      if (mTextTabRoomThree == null) {
        break missingId;
      }

      id = R.id.mTextTabRoomTwo;
      TextView mTextTabRoomTwo = (TextView) rootView.findViewById(id);
      if (mTextTabRoomTwo == null) {
        break missingId;
      }

      id = R.id.mTextTotalPriceDistribute;
      TextView mTextTotalPriceDistribute = (TextView) rootView.findViewById(id);
      if (mTextTotalPriceDistribute == null) {
        break missingId;
      }

      // Last group of lookups. Each vertical line, like the index views, is accepted as any View.
      id = R.id.mViewVerticalLine1;
      View mViewVerticalLine1 = rootView.findViewById(id);
      if (mViewVerticalLine1 == null) {
        break missingId;
      }

      id = R.id.mViewVerticalLine2;
      View mViewVerticalLine2 = rootView.findViewById(id);
      if (mViewVerticalLine2 == null) {
        break missingId;
      }

      id = R.id.mViewVerticalLine3;
      View mViewVerticalLine3 = rootView.findViewById(id);
      if (mViewVerticalLine3 == null) {
        break missingId;
      }

      id = R.id.mViewVerticalLine4;
      View mViewVerticalLine4 = rootView.findViewById(id);
      if (mViewVerticalLine4 == null) {
        break missingId;
      }

      // Reached only if no break fired, so every argument is non-null. The root is cast again for
      // the first argument, and the same object also fills mLayoutEstateMarket.
      return new WidgetMineHouseEstateMarketBinding((ConstraintLayout) rootView,
          mImgRentPriceRateFlag, mLayoutAddMineHouseMarket, mLayoutEstateMarket, mLayoutMarketTab,
          mLayoutRentReturn, mLayoutTabRoomFive, mLayoutTabRoomFiveMore, mLayoutTabRoomFour,
          mLayoutTabRoomThree, mLayoutTabRoomTwo, mLayoutTotalPriceDistribute, mRoomRatioProgress,
          mTabIndexView1, mTabIndexView2, mTabIndexView3, mTabIndexView4, mTabIndexView5,
          mTextAverageRent, mTextEstateMarketTitle, mTextHighPrice, mTextLowPrice,
          mTextMarketSaleCount, mTextMarketSaleTotalCount, mTextMiddlePrice, mTextRentCount,
          mTextRentPriceRate, mTextRentPriceRateUnit, mTextRentReturn, mTextRoomRatio,
          mTextTabRoomFive, mTextTabRoomFiveMore, mTextTabRoomFour, mTextTabRoomThree,
          mTextTabRoomTwo, mTextTotalPriceDistribute, mViewVerticalLine1, mViewVerticalLine2,
          mViewVerticalLine3, mViewVerticalLine4);
    }
    // Worked example: if mImgRentPriceRateFlag and mLayoutAddMineHouseMarket resolve but
    // mLayoutMarketTab does not, the scan breaks with id equal to R.id.mLayoutMarketTab.
    // getResourceName then returns a name of the form package:id/mLayoutMarketTab, which the
    // thrown message carries, and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: once any view is absent, this exception is the only
    // outcome.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
