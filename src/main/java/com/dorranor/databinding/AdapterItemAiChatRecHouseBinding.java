/*
 * Binds the adapter_item_ai_chat_rec_house layout, exposing eight views under its ConstraintLayout
 * root: a divider, two images and five text views for the house name, info and prices. inflate
 * creates the tree and passes it to bind. bind resolves each id in turn and builds the binding
 * only once all eight are present. Fields are final and the constructor is private, so every
 * binding from bind has all of its fields set and keeps them.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;

public final class AdapterItemAiChatRecHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class carrying this id is accepted, and only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View mHouseCardDivideView;

  @NonNull
  public final ImageView mImgHouseCover;

  @NonNull
  public final ImageView mImgHouseRankFlag;

  @NonNull
  public final ExcludeFontPaddingTextView mTextHouseCellPrice;

  @NonNull
  public final ExcludeFontPaddingTextView mTextHouseInfo;

  @NonNull
  public final ExcludeFontPaddingTextView mTextHouseName;

  @NonNull
  public final ExcludeFontPaddingTextView mTextHouseSalePrice;

  @NonNull
  public final ExcludeFontPaddingTextView mTextHouseSalePriceUnit;

  private AdapterItemAiChatRecHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mHouseCardDivideView, @NonNull ImageView mImgHouseCover,
      @NonNull ImageView mImgHouseRankFlag,
      @NonNull ExcludeFontPaddingTextView mTextHouseCellPrice,
      @NonNull ExcludeFontPaddingTextView mTextHouseInfo,
      @NonNull ExcludeFontPaddingTextView mTextHouseName,
      @NonNull ExcludeFontPaddingTextView mTextHouseSalePrice,
      @NonNull ExcludeFontPaddingTextView mTextHouseSalePriceUnit) {
    this.rootView = rootView;
    this.mHouseCardDivideView = mHouseCardDivideView;
    this.mImgHouseCover = mImgHouseCover;
    this.mImgHouseRankFlag = mImgHouseRankFlag;
    this.mTextHouseCellPrice = mTextHouseCellPrice;
    this.mTextHouseInfo = mTextHouseInfo;
    this.mTextHouseName = mTextHouseName;
    this.mTextHouseSalePrice = mTextHouseSalePrice;
    this.mTextHouseSalePriceUnit = mTextHouseSalePriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAiChatRecHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams; the
    // three-argument overload avoids that by supplying a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAiChatRecHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated item rather than the parent;
    // attaching is done afterwards by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_item_ai_chat_rec_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAiChatRecHouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The divider is looked up first; a layout missing both it and the cover reports only the
      // divider's id.
      id = R.id.mHouseCardDivideView;
      View mHouseCardDivideView = rootView.findViewById(id);
      if (mHouseCardDivideView == null) {
        break missingId;
      }

      id = R.id.mImgHouseCover;
      ImageView mImgHouseCover = rootView.findViewById(id);
      if (mImgHouseCover == null) {
        break missingId;
      }

      id = R.id.mImgHouseRankFlag;
      ImageView mImgHouseRankFlag = rootView.findViewById(id);
      if (mImgHouseRankFlag == null) {
        break missingId;
      }

      id = R.id.mTextHouseCellPrice;
      ExcludeFontPaddingTextView mTextHouseCellPrice = rootView.findViewById(id);
      if (mTextHouseCellPrice == null) {
        break missingId;
      }

      id = R.id.mTextHouseInfo;
      ExcludeFontPaddingTextView mTextHouseInfo = rootView.findViewById(id);
      if (mTextHouseInfo == null) {
        break missingId;
      }

      id = R.id.mTextHouseName;
      ExcludeFontPaddingTextView mTextHouseName = rootView.findViewById(id);
      if (mTextHouseName == null) {
        break missingId;
      }

      id = R.id.mTextHouseSalePrice;
      ExcludeFontPaddingTextView mTextHouseSalePrice = rootView.findViewById(id);
      if (mTextHouseSalePrice == null) {
        break missingId;
      }

      id = R.id.mTextHouseSalePriceUnit;
      ExcludeFontPaddingTextView mTextHouseSalePriceUnit = rootView.findViewById(id);
      if (mTextHouseSalePriceUnit == null) {
        break missingId;
      }

      // Every local here is non-null by the checks above; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new AdapterItemAiChatRecHouseBinding((ConstraintLayout) rootView,
          mHouseCardDivideView, mImgHouseCover, mImgHouseRankFlag, mTextHouseCellPrice, mTextHouseInfo,
          mTextHouseName, mTextHouseSalePrice, mTextHouseSalePriceUnit);
    }
    // id holds whichever lookup failed. For example, it is R.id.mTextHouseName if the first five
    // lookups succeeded, and getResourceName expands it to package:id/mTextHouseName for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
