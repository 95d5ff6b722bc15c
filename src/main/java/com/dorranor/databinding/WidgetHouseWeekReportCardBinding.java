/*
 * Gives typed, non-null references to the children of a card layout whose root is a CardView:
 * several images, two layouts, many TextView and ExcludeFontPaddingTextView labels, and a divider
 * View. Both inflate overloads end in bind. bind first casts the root to CardView, then looks up
 * twenty children by id in a fixed order. Only after all twenty lookups succeed does it run the
 * private constructor. The root is stored twice, as rootView and as mHouseWeekReportCard. If a
 * lookup fails, bind throws a NullPointerException naming the first missing id.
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

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;

/**
 * Holds only references; the views belong to whatever hierarchy they are in, and the class keeps
 * no state beyond these fields.
 */
public final class WidgetHouseWeekReportCardBinding implements ViewBinding {
  /**
   * Holds the same object as mHouseWeekReportCard; getRoot returns it for the ViewBinding
   * contract.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView mImgEstateAttention;

  /**
   * Not looked up as a child: bind assigns the root view itself here, so this field and getRoot
   * return the same CardView.
   */
  @NonNull
  public final CardView mHouseWeekReportCard;

  @NonNull
  public final ImageView mImgGrowthSignTrend;

  @NonNull
  public final ImageView mImgPosition;

  @NonNull
  public final ImageView mImgWeekReportChart;

  @NonNull
  public final ImageView mImgWeeklyDetailRight;

  @NonNull
  public final LinearLayout mLayoutCheckEstate;

  @NonNull
  public final RelativeLayout mLayoutEstateFocus;

  /**
   * ExcludeFontPaddingTextView is resolved like any framework widget. bind only checks it for
   * null; the cast on assignment enforces its class.
   */
  @NonNull
  public final ExcludeFontPaddingTextView mTextWeekAveragePrice;

  @NonNull
  public final TextView mTextWeekAverageTitle;

  @NonNull
  public final ExcludeFontPaddingTextView mTextWeekAverageUnit;

  @NonNull
  public final ExcludeFontPaddingTextView mTextWeekGrowth;

  @NonNull
  public final ExcludeFontPaddingTextView mTextWeekGrowthSign;

  @NonNull
  public final TextView mTextWeekGrowthTitle;

  @NonNull
  public final TextView mTextWeeklyDetail;

  @NonNull
  public final TextView mTextWeeklyEstateName;

  @NonNull
  public final TextView mTextWeeklyEstateTrade;

  @NonNull
  public final TextView mTextWeeklyRegion;

  @NonNull
  public final TextView mTextWeeklyTime;

  @NonNull
  public final TextView mTextWeeklyTrade;

  /**
   * Declared as plain View, so a widget of any class with this id passes the lookup.
   */
  @NonNull
  public final View mViewWeeklyDivide;

  /**
   * The parameter order puts mHouseWeekReportCard before mImgEstateAttention, unlike the field
   * declarations. Assignments go by name, so only the call in bind has to match this order.
   */
  private WidgetHouseWeekReportCardBinding(@NonNull CardView rootView,
      @NonNull CardView mHouseWeekReportCard, @NonNull ImageView mImgEstateAttention,
      @NonNull ImageView mImgGrowthSignTrend, @NonNull ImageView mImgPosition,
      @NonNull ImageView mImgWeekReportChart, @NonNull ImageView mImgWeeklyDetailRight,
      @NonNull LinearLayout mLayoutCheckEstate, @NonNull RelativeLayout mLayoutEstateFocus,
      @NonNull ExcludeFontPaddingTextView mTextWeekAveragePrice,
      @NonNull TextView mTextWeekAverageTitle,
      @NonNull ExcludeFontPaddingTextView mTextWeekAverageUnit,
      @NonNull ExcludeFontPaddingTextView mTextWeekGrowth,
      @NonNull ExcludeFontPaddingTextView mTextWeekGrowthSign,
      @NonNull TextView mTextWeekGrowthTitle, @NonNull TextView mTextWeeklyDetail,
      @NonNull TextView mTextWeeklyEstateName, @NonNull TextView mTextWeeklyEstateTrade,
      @NonNull TextView mTextWeeklyRegion, @NonNull TextView mTextWeeklyTime,
      @NonNull TextView mTextWeeklyTrade, @NonNull View mViewWeeklyDivide) {
    this.rootView = rootView;
    this.mHouseWeekReportCard = mHouseWeekReportCard;
    this.mImgEstateAttention = mImgEstateAttention;
    this.mImgGrowthSignTrend = mImgGrowthSignTrend;
    this.mImgPosition = mImgPosition;
    this.mImgWeekReportChart = mImgWeekReportChart;
    this.mImgWeeklyDetailRight = mImgWeeklyDetailRight;
    this.mLayoutCheckEstate = mLayoutCheckEstate;
    this.mLayoutEstateFocus = mLayoutEstateFocus;
    this.mTextWeekAveragePrice = mTextWeekAveragePrice;
    this.mTextWeekAverageTitle = mTextWeekAverageTitle;
    this.mTextWeekAverageUnit = mTextWeekAverageUnit;
    this.mTextWeekGrowth = mTextWeekGrowth;
    this.mTextWeekGrowthSign = mTextWeekGrowthSign;
    this.mTextWeekGrowthTitle = mTextWeekGrowthTitle;
    this.mTextWeeklyDetail = mTextWeeklyDetail;
    this.mTextWeeklyEstateName = mTextWeeklyEstateName;
    this.mTextWeeklyEstateTrade = mTextWeeklyEstateTrade;
    this.mTextWeeklyRegion = mTextWeeklyRegion;
    this.mTextWeeklyTime = mTextWeeklyTime;
    this.mTextWeeklyTrade = mTextWeeklyTrade;
    this.mViewWeeklyDivide = mViewWeeklyDivide;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left for the
   * caller to attach.
   */
  @NonNull
  public static WidgetHouseWeekReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand, because an attaching inflate returns the
   * parent, while bind needs the layout's own CardView root. The parent still shapes the root's
   * layout params. With attachToParent true, parent must be non-null.
   */
  @NonNull
  public static WidgetHouseWeekReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_house_week_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById covers the given root and all its descendants. Each result is cast to its field
   * type, so a view with a matching id but another class throws ClassCastException instead of the
   * missing-id message.
   */
  @NonNull
  public static WidgetHouseWeekReportCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // Every break follows an assignment to id, which is why id needs no initial value. It always
    // holds the id that failed: for example, with mImgPosition and mTextWeeklyTime both absent,
    // only mImgPosition is reported.
    missingId: {
      // The root cast runs before any lookup and before id is set. A root that is not a CardView
      // therefore throws ClassCastException at once, without the missing-id message.
      CardView mHouseWeekReportCard = (CardView) rootView;

      id = R.id.mImgEstateAttention;
      ImageView mImgEstateAttention = rootView.findViewById(R.id.mImgEstateAttention);
      if (mImgEstateAttention == null) {
        break missingId;
      }

      id = R.id.mImgGrowthSignTrend;
      ImageView mImgGrowthSignTrend = rootView.findViewById(R.id.mImgGrowthSignTrend);
      if (mImgGrowthSignTrend == null) {
        break missingId;
      }

      id = R.id.mImgPosition;
      ImageView mImgPosition = rootView.findViewById(R.id.mImgPosition);
      if (mImgPosition == null) {
        break missingId;
      }

      id = R.id.mImgWeekReportChart;
      ImageView mImgWeekReportChart = rootView.findViewById(R.id.mImgWeekReportChart);
      if (mImgWeekReportChart == null) {
        break missingId;
      }

      id = R.id.mImgWeeklyDetailRight;
      ImageView mImgWeeklyDetailRight = rootView.findViewById(R.id.mImgWeeklyDetailRight);
      if (mImgWeeklyDetailRight == null) {
        break missingId;
      }

      id = R.id.mLayoutCheckEstate;
      LinearLayout mLayoutCheckEstate = rootView.findViewById(R.id.mLayoutCheckEstate);
      if (mLayoutCheckEstate == null) {
        break missingId;
      }

      id = R.id.mLayoutEstateFocus;
      RelativeLayout mLayoutEstateFocus = rootView.findViewById(R.id.mLayoutEstateFocus);
      if (mLayoutEstateFocus == null) {
        break missingId;
      }

      id = R.id.mTextWeekAveragePrice;
      // The assignment casts to ExcludeFontPaddingTextView, whereas mTextWeekAverageTitle below
      // takes any TextView. A plain TextView at this id passes the null check and then fails the
      // cast.
      ExcludeFontPaddingTextView mTextWeekAveragePrice = rootView.findViewById(R.id.mTextWeekAveragePrice);
      if (mTextWeekAveragePrice == null) {
        break missingId;
      }

      id = R.id.mTextWeekAverageTitle;
      TextView mTextWeekAverageTitle = rootView.findViewById(R.id.mTextWeekAverageTitle);
      if (mTextWeekAverageTitle == null) {
        break missingId;
      }

      id = R.id.mTextWeekAverageUnit;
      ExcludeFontPaddingTextView mTextWeekAverageUnit = rootView.findViewById(R.id.mTextWeekAverageUnit);
      if (mTextWeekAverageUnit == null) {
        break missingId;
      }

      id = R.id.mTextWeekGrowth;
      ExcludeFontPaddingTextView mTextWeekGrowth = rootView.findViewById(R.id.mTextWeekGrowth);
      if (mTextWeekGrowth == null) {
        break missingId;
      }

      id = R.id.mTextWeekGrowthSign;
      ExcludeFontPaddingTextView mTextWeekGrowthSign = rootView.findViewById(R.id.mTextWeekGrowthSign);
      if (mTextWeekGrowthSign == null) {
        break missingId;
      }

      id = R.id.mTextWeekGrowthTitle;
      TextView mTextWeekGrowthTitle = rootView.findViewById(R.id.mTextWeekGrowthTitle);
      if (mTextWeekGrowthTitle == null) {
        break missingId;
      }

      id = R.id.mTextWeeklyDetail;
      TextView mTextWeeklyDetail = rootView.findViewById(R.id.mTextWeeklyDetail);
      if (mTextWeeklyDetail == null) {
        break missingId;
      }

      id = R.id.mTextWeeklyEstateName;
      TextView mTextWeeklyEstateName = rootView.findViewById(R.id.mTextWeeklyEstateName);
      if (mTextWeeklyEstateName == null) {
        break missingId;
      }

      id = R.id.mTextWeeklyEstateTrade;
      TextView mTextWeeklyEstateTrade = rootView.findViewById(R.id.mTextWeeklyEstateTrade);
      if (mTextWeeklyEstateTrade == null) {
        break missingId;
      }

      id = R.id.mTextWeeklyRegion;
      TextView mTextWeeklyRegion = rootView.findViewById(R.id.mTextWeeklyRegion);
      if (mTextWeeklyRegion == null) {
        break missingId;
      }

      id = R.id.mTextWeeklyTime;
      TextView mTextWeeklyTime = rootView.findViewById(R.id.mTextWeeklyTime);
      if (mTextWeeklyTime == null) {
        break missingId;
      }

      id = R.id.mTextWeeklyTrade;
      TextView mTextWeeklyTrade = rootView.findViewById(R.id.mTextWeeklyTrade);
      if (mTextWeeklyTrade == null) {
        break missingId;
      }

      id = R.id.mViewWeeklyDivide;
      // This lookup is last, so it is reached only after the nineteen lookups before it succeed.
      View mViewWeeklyDivide = rootView.findViewById(R.id.mViewWeeklyDivide);
      if (mViewWeeklyDivide == null) {
        break missingId;
      }

      // The root is cast again for rootView, so both CardView fields receive the same object.
      return new WidgetHouseWeekReportCardBinding((CardView) rootView, mHouseWeekReportCard,
          mImgEstateAttention, mImgGrowthSignTrend, mImgPosition, mImgWeekReportChart,
          mImgWeeklyDetailRight, mLayoutCheckEstate, mLayoutEstateFocus, mTextWeekAveragePrice,
          mTextWeekAverageTitle, mTextWeekAverageUnit, mTextWeekGrowth, mTextWeekGrowthSign,
          mTextWeekGrowthTitle, mTextWeeklyDetail, mTextWeeklyEstateName, mTextWeeklyEstateTrade,
          mTextWeeklyRegion, mTextWeeklyTime, mTextWeeklyTrade, mViewWeeklyDivide);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name, so the message
    // names the layout child.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before the constructor runs, so no partly filled binding reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
