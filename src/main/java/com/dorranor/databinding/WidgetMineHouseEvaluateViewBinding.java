/*
 * Binds the widget_mine_house_evaluate_view layout by resolving its child views into final fields
 * from a ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind
 * checks each id in order and throws a NullPointerException naming the first one absent, so
 * callers only ever receive instances whose fields are all set to found views.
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

public final class WidgetMineHouseEvaluateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mLayoutAddMineHouseEvaluate;

  /**
   * Same object as the root, because bind casts rootView to fill it rather than searching by id.
   */
  @NonNull
  public final ConstraintLayout mLayoutHouseEvaluate;

  /**
   * A nested ConstraintLayout found by id, separate from the root even though both have the same
   * type.
   */
  @NonNull
  public final ConstraintLayout mLayoutHouseEvaluateInfo;

  @NonNull
  public final TextView mTextEstateName;

  @NonNull
  public final TextView mTextHouseEvaluate;

  @NonNull
  public final TextView mTextHouseStyle;

  @NonNull
  public final TextView mTextReferPrice;

  @NonNull
  public final TextView mTextReferTotalPrice;

  @NonNull
  public final TextView mTextReferTotalPriceTitle;

  private WidgetMineHouseEvaluateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mLayoutAddMineHouseEvaluate,
      @NonNull ConstraintLayout mLayoutHouseEvaluate,
      @NonNull ConstraintLayout mLayoutHouseEvaluateInfo, @NonNull TextView mTextEstateName,
      @NonNull TextView mTextHouseEvaluate, @NonNull TextView mTextHouseStyle,
      @NonNull TextView mTextReferPrice, @NonNull TextView mTextReferTotalPrice,
      @NonNull TextView mTextReferTotalPriceTitle) {
    this.rootView = rootView;
    this.mLayoutAddMineHouseEvaluate = mLayoutAddMineHouseEvaluate;
    this.mLayoutHouseEvaluate = mLayoutHouseEvaluate;
    this.mLayoutHouseEvaluateInfo = mLayoutHouseEvaluateInfo;
    this.mTextEstateName = mTextEstateName;
    this.mTextHouseEvaluate = mTextHouseEvaluate;
    this.mTextHouseStyle = mTextHouseStyle;
    this.mTextReferPrice = mTextReferPrice;
    this.mTextReferTotalPrice = mTextReferTotalPrice;
    this.mTextReferTotalPriceTitle = mTextReferTotalPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMineHouseEvaluateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params even when not attaching. attachToParent true with a null parent
   * fails at addView with NullPointerException.
   */
  @NonNull
  public static WidgetMineHouseEvaluateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_mine_house_evaluate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast for mLayoutHouseEvaluate comes after the first lookup. A missing
   * mLayoutAddMineHouseEvaluate is therefore reported even when the root is not a
   * ConstraintLayout, and otherwise a wrong root type throws ClassCastException.
   */
  @NonNull
  public static WidgetMineHouseEvaluateViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.mLayoutAddMineHouseEvaluate;
      LinearLayout mLayoutAddMineHouseEvaluate = (LinearLayout) rootView.findViewById(id);
      if (mLayoutAddMineHouseEvaluate == null) {
        break missingId;
      }

      ConstraintLayout mLayoutHouseEvaluate = (ConstraintLayout) rootView;

      id = R.id.mLayoutHouseEvaluateInfo;
      ConstraintLayout mLayoutHouseEvaluateInfo = (ConstraintLayout) rootView.findViewById(id);
      if (mLayoutHouseEvaluateInfo == null) {
        break missingId;
      }

      id = R.id.mTextEstateName;
      TextView mTextEstateName = (TextView) rootView.findViewById(id);
      if (mTextEstateName == null) {
        break missingId;
      }

      id = R.id.mTextHouseEvaluate;
      TextView mTextHouseEvaluate = (TextView) rootView.findViewById(id);
      if (mTextHouseEvaluate == null) {
        break missingId;
      }

      id = R.id.mTextHouseStyle;
      TextView mTextHouseStyle = (TextView) rootView.findViewById(id);
      if (mTextHouseStyle == null) {
        break missingId;
      }

      id = R.id.mTextReferPrice;
      TextView mTextReferPrice = (TextView) rootView.findViewById(id);
      if (mTextReferPrice == null) {
        break missingId;
      }

      id = R.id.mTextReferTotalPrice;
      TextView mTextReferTotalPrice = (TextView) rootView.findViewById(id);
      if (mTextReferTotalPrice == null) {
        break missingId;
      }

      id = R.id.mTextReferTotalPriceTitle;
      TextView mTextReferTotalPriceTitle = (TextView) rootView.findViewById(id);
      if (mTextReferTotalPriceTitle == null) {
        break missingId;
      }

      // All lookups succeeded here, and the root fills both rootView and mLayoutHouseEvaluate.
      return new WidgetMineHouseEvaluateViewBinding((ConstraintLayout) rootView,
          mLayoutAddMineHouseEvaluate, mLayoutHouseEvaluate, mLayoutHouseEvaluateInfo,
          mTextEstateName, mTextHouseEvaluate, mTextHouseStyle, mTextReferPrice,
          mTextReferTotalPrice, mTextReferTotalPriceTitle);
    }
    // Worked example: if only mTextReferTotalPriceTitle is absent, every earlier check passes and
    // id holds R.id.mTextReferTotalPriceTitle. The message then ends with the name getResourceName
    // gives it, in the form package:id/mTextReferTotalPriceTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
