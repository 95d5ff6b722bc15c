/*
 * Binds the adapter_item_mine_house layout, a RelativeLayout root holding two images, a
 * ConstraintLayout and two text views, to typed fields. inflate creates the tree and passes its
 * root to bind. bind finds each child by id, stops at the first missing one and throws naming it,
 * and otherwise builds the binding through the private constructor.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemMineHouseBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. bind casts to RelativeLayout, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mImgEstateHouseSelectFlag;

  @NonNull
  public final ImageView mImgHouseType;

  @NonNull
  public final ConstraintLayout mLayoutEstateHouseContent;

  @NonNull
  public final TextView mTextHouseEstateName;

  @NonNull
  public final TextView mTextHouseTypeInfo;

  /**
   * Private, so the five child fields are set only after bind has found each one non-null.
   */
  private AdapterItemMineHouseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mImgEstateHouseSelectFlag, @NonNull ImageView mImgHouseType,
      @NonNull ConstraintLayout mLayoutEstateHouseContent, @NonNull TextView mTextHouseEstateName,
      @NonNull TextView mTextHouseTypeInfo) {
    this.rootView = rootView;
    this.mImgEstateHouseSelectFlag = mImgEstateHouseSelectFlag;
    this.mImgHouseType = mImgHouseType;
    this.mLayoutEstateHouseContent = mLayoutEstateHouseContent;
    this.mTextHouseEstateName = mTextHouseEstateName;
    this.mTextHouseTypeInfo = mTextHouseTypeInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMineHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMineHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from that parent
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.adapter_item_mine_house, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMineHouseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing the message names the first of
      // them, such as mImgEstateHouseSelectFlag before mImgHouseType.
      id = R.id.mImgEstateHouseSelectFlag;
      ImageView mImgEstateHouseSelectFlag = (ImageView) rootView.findViewById(id);
      if (mImgEstateHouseSelectFlag == null) {
        break missingId;
      }

      id = R.id.mImgHouseType;
      ImageView mImgHouseType = (ImageView) rootView.findViewById(id);
      if (mImgHouseType == null) {
        break missingId;
      }

      id = R.id.mLayoutEstateHouseContent;
      // findViewById also matches rootView itself, so the cast fails if the id is on a view that
      // is not a ConstraintLayout.
      ConstraintLayout mLayoutEstateHouseContent = (ConstraintLayout) rootView.findViewById(id);
      if (mLayoutEstateHouseContent == null) {
        break missingId;
      }

      id = R.id.mTextHouseEstateName;
      TextView mTextHouseEstateName = (TextView) rootView.findViewById(id);
      if (mTextHouseEstateName == null) {
        break missingId;
      }

      id = R.id.mTextHouseTypeInfo;
      TextView mTextHouseTypeInfo = (TextView) rootView.findViewById(id);
      if (mTextHouseTypeInfo == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new AdapterItemMineHouseBinding((RelativeLayout) rootView, mImgEstateHouseSelectFlag,
          mImgHouseType, mLayoutEstateHouseContent, mTextHouseEstateName, mTextHouseTypeInfo);
    }
    // getResourceName gives the package:type/entry form of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
