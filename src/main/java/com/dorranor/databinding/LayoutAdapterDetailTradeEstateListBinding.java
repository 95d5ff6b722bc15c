/*
 * Binds the layout_adapter_detail_trade_estate_list layout. inflate creates the tree from the
 * resource, and bind turns its ConstraintLayout root into a binding holding three image views and
 * three text views. houseEstateId is the root itself, while the six other views are found by id
 * one after another. The first missing one stops the search and is named in a
 * NullPointerException, so callers get either a fully filled binding or an exception.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;

public final class LayoutAdapterDetailTradeEstateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot, taken from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout houseEstateId;

  @NonNull
  public final AppCompatImageView mIvCover;

  @NonNull
  public final AppCompatImageView mIvHasVideo;

  @NonNull
  public final AppCompatImageView mIvHasVr;

  @NonNull
  public final ExcludeFontPaddingTextView mTvHouseTitle;

  @NonNull
  public final ExcludeFontPaddingTextView mTvSalePrice;

  @NonNull
  public final ExcludeFontPaddingTextView mTvSalePriceUnit;

  private LayoutAdapterDetailTradeEstateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout houseEstateId, @NonNull AppCompatImageView mIvCover,
      @NonNull AppCompatImageView mIvHasVideo, @NonNull AppCompatImageView mIvHasVr,
      @NonNull ExcludeFontPaddingTextView mTvHouseTitle,
      @NonNull ExcludeFontPaddingTextView mTvSalePrice,
      @NonNull ExcludeFontPaddingTextView mTvSalePriceUnit) {
    this.rootView = rootView;
    this.houseEstateId = houseEstateId;
    this.mIvCover = mIvCover;
    this.mIvHasVideo = mIvHasVideo;
    this.mIvHasVr = mIvHasVr;
    this.mTvHouseTitle = mTvHouseTitle;
    this.mTvSalePrice = mTvSalePrice;
    this.mTvSalePriceUnit = mTvSalePriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterDetailTradeEstateListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives attach as false, so only layout params come from the parent.
   * attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static LayoutAdapterDetailTradeEstateListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_detail_trade_estate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any View can be passed here, but it must be a ConstraintLayout containing all six ids, or bind
   * throws.
   */
  @NonNull
  public static LayoutAdapterDetailTradeEstateListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      ConstraintLayout houseEstateId = (ConstraintLayout) rootView;

      id = R.id.mIvCover;
      AppCompatImageView mIvCover = rootView.findViewById(id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mIvHasVideo;
      AppCompatImageView mIvHasVideo = rootView.findViewById(id);
      if (mIvHasVideo == null) {
        break missingId;
      }

      // Suppose mIvCover and mIvHasVideo are found but mIvHasVr is absent. The break leaves id at
      // R.id.mIvHasVr, and the three text views are never looked up.
      id = R.id.mIvHasVr;
      AppCompatImageView mIvHasVr = rootView.findViewById(id);
      if (mIvHasVr == null) {
        break missingId;
      }

      id = R.id.mTvHouseTitle;
      ExcludeFontPaddingTextView mTvHouseTitle = rootView.findViewById(id);
      if (mTvHouseTitle == null) {
        break missingId;
      }

      id = R.id.mTvSalePrice;
      ExcludeFontPaddingTextView mTvSalePrice = rootView.findViewById(id);
      if (mTvSalePrice == null) {
        break missingId;
      }

      id = R.id.mTvSalePriceUnit;
      ExcludeFontPaddingTextView mTvSalePriceUnit = rootView.findViewById(id);
      if (mTvSalePriceUnit == null) {
        break missingId;
      }

      return new LayoutAdapterDetailTradeEstateListBinding((ConstraintLayout) rootView,
          houseEstateId, mIvCover, mIvHasVideo, mIvHasVr, mTvHouseTitle, mTvSalePrice,
          mTvSalePriceUnit);
    }
    // Reached only through a break, so id always holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
