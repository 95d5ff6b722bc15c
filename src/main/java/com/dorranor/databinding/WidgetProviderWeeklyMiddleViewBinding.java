/*
 * Binds the children of the widget_provider_weekly_middle_view layout to typed final fields, so
 * callers can reach each child without repeated lookups. Both inflate overloads end in bind, which
 * finds every child by id, casts the root, and only then calls the private constructor. A binding
 * therefore exists only when every required view was found. The root RelativeLayout is held twice:
 * as rootView, returned by getRoot, and as mMiddleWeeklyLayoutRoot.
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
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class WidgetProviderWeeklyMiddleViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the same object as mMiddleWeeklyLayoutRoot, because bind passes
   * the one cast root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mImgWeeklyNewTrend;

  @NonNull
  public final ImageView mImgWeeklyTradeTrend;

  @NonNull
  public final LinearLayout mLayoutMiddleWeeklyContent;

  @NonNull
  public final LinearLayout mLayoutMiddleWeeklyState;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() reference
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mMiddleWeeklyLayoutRoot;

  @NonNull
  public final TextView mTextMiddleWeeklyCityName;

  @NonNull
  public final TextView mTextMiddleWeeklyDate;

  @NonNull
  public final TextView mTextMiddleWeeklyDesc;

  @NonNull
  public final TextView mTextMiddleWeeklyRemainTime;

  @NonNull
  public final TextView mTextWeeklyNewAveragePrice;

  @NonNull
  public final TextView mTextWeeklyNewRatio;

  @NonNull
  public final TextView mTextWeeklyTradeAveragePrice;

  @NonNull
  public final TextView mTextWeeklyTradeRatio;

  /**
   * Private, so instances come only from bind after each view was checked non-null; it only stores
   * references and performs no checks of its own.
   */
  private WidgetProviderWeeklyMiddleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mImgWeeklyNewTrend, @NonNull ImageView mImgWeeklyTradeTrend,
      @NonNull LinearLayout mLayoutMiddleWeeklyContent,
      @NonNull LinearLayout mLayoutMiddleWeeklyState,
      @NonNull RelativeLayout mMiddleWeeklyLayoutRoot, @NonNull TextView mTextMiddleWeeklyCityName,
      @NonNull TextView mTextMiddleWeeklyDate, @NonNull TextView mTextMiddleWeeklyDesc,
      @NonNull TextView mTextMiddleWeeklyRemainTime,
      @NonNull TextView mTextWeeklyNewAveragePrice, @NonNull TextView mTextWeeklyNewRatio,
      @NonNull TextView mTextWeeklyTradeAveragePrice, @NonNull TextView mTextWeeklyTradeRatio) {
    this.rootView = rootView;
    this.mImgWeeklyNewTrend = mImgWeeklyNewTrend;
    this.mImgWeeklyTradeTrend = mImgWeeklyTradeTrend;
    this.mLayoutMiddleWeeklyContent = mLayoutMiddleWeeklyContent;
    this.mLayoutMiddleWeeklyState = mLayoutMiddleWeeklyState;
    this.mMiddleWeeklyLayoutRoot = mMiddleWeeklyLayoutRoot;
    this.mTextMiddleWeeklyCityName = mTextMiddleWeeklyCityName;
    this.mTextMiddleWeeklyDate = mTextMiddleWeeklyDate;
    this.mTextMiddleWeeklyDesc = mTextMiddleWeeklyDesc;
    this.mTextMiddleWeeklyRemainTime = mTextMiddleWeeklyRemainTime;
    this.mTextWeeklyNewAveragePrice = mTextWeeklyNewAveragePrice;
    this.mTextWeeklyNewRatio = mTextWeeklyNewRatio;
    this.mTextWeeklyTradeAveragePrice = mTextWeeklyTradeAveragePrice;
    this.mTextWeeklyTradeRatio = mTextWeeklyTradeRatio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to produce
   * LayoutParams from until the caller adds the view to a container.
   */
  @NonNull
  public static WidgetProviderWeeklyMiddleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProviderWeeklyMiddleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutInflater can build matching LayoutParams, but always with attach
    // false, so the call returns the inflated root rather than the parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.widget_provider_weekly_middle_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProviderWeeklyMiddleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several ids are absent only the first one in this
      // order is reported.
      id = R.id.mImgWeeklyNewTrend;
      ImageView mImgWeeklyNewTrend = rootView.findViewById(id);
      if (mImgWeeklyNewTrend == null) {
        break missingId;
      }

      id = R.id.mImgWeeklyTradeTrend;
      ImageView mImgWeeklyTradeTrend = rootView.findViewById(id);
      if (mImgWeeklyTradeTrend == null) {
        break missingId;
      }

      id = R.id.mLayoutMiddleWeeklyContent;
      LinearLayout mLayoutMiddleWeeklyContent = rootView.findViewById(id);
      if (mLayoutMiddleWeeklyContent == null) {
        break missingId;
      }

      id = R.id.mLayoutMiddleWeeklyState;
      LinearLayout mLayoutMiddleWeeklyState = rootView.findViewById(id);
      if (mLayoutMiddleWeeklyState == null) {
        break missingId;
      }

      // Cast rather than looked up; it runs only after the first four lookups succeed, and a root
      // that is not a RelativeLayout then throws ClassCastException before the remaining ids are
      // checked.
      RelativeLayout mMiddleWeeklyLayoutRoot = (RelativeLayout) rootView;

      id = R.id.mTextMiddleWeeklyCityName;
      TextView mTextMiddleWeeklyCityName = rootView.findViewById(id);
      if (mTextMiddleWeeklyCityName == null) {
        break missingId;
      }

      id = R.id.mTextMiddleWeeklyDate;
      TextView mTextMiddleWeeklyDate = rootView.findViewById(id);
      if (mTextMiddleWeeklyDate == null) {
        break missingId;
      }

      id = R.id.mTextMiddleWeeklyDesc;
      TextView mTextMiddleWeeklyDesc = rootView.findViewById(id);
      if (mTextMiddleWeeklyDesc == null) {
        break missingId;
      }

      id = R.id.mTextMiddleWeeklyRemainTime;
      TextView mTextMiddleWeeklyRemainTime = rootView.findViewById(id);
      if (mTextMiddleWeeklyRemainTime == null) {
        break missingId;
      }

      id = R.id.mTextWeeklyNewAveragePrice;
      TextView mTextWeeklyNewAveragePrice = rootView.findViewById(id);
      if (mTextWeeklyNewAveragePrice == null) {
        break missingId;
      }

      id = R.id.mTextWeeklyNewRatio;
      TextView mTextWeeklyNewRatio = rootView.findViewById(id);
      if (mTextWeeklyNewRatio == null) {
        break missingId;
      }

      id = R.id.mTextWeeklyTradeAveragePrice;
      TextView mTextWeeklyTradeAveragePrice = rootView.findViewById(id);
      if (mTextWeeklyTradeAveragePrice == null) {
        break missingId;
      }

      id = R.id.mTextWeeklyTradeRatio;
      TextView mTextWeeklyTradeRatio = rootView.findViewById(id);
      if (mTextWeeklyTradeRatio == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root is passed both as rootView and
      // as mMiddleWeeklyLayoutRoot.
      return new WidgetProviderWeeklyMiddleViewBinding((RelativeLayout) rootView, mImgWeeklyNewTrend,
          mImgWeeklyTradeTrend, mLayoutMiddleWeeklyContent, mLayoutMiddleWeeklyState,
          mMiddleWeeklyLayoutRoot, mTextMiddleWeeklyCityName, mTextMiddleWeeklyDate,
          mTextMiddleWeeklyDesc, mTextMiddleWeeklyRemainTime, mTextWeeklyNewAveragePrice,
          mTextWeeklyNewRatio, mTextWeeklyTradeAveragePrice, mTextWeeklyTradeRatio);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing trade trend
    // image yields a message ending in mImgWeeklyTradeTrend rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps every @NonNull field of a built binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
