/*
 * Connects a card layout to typed references for a divider, an image, two LinearLayout containers
 * and two text views. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up the six children by id in a fixed order and constructs the holder only after all
 * of them are found. The root must be a CardView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemMineHouseManageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View mHouseDivideView;

  @NonNull
  public final ImageView mImgHouseType;

  @NonNull
  public final LinearLayout mLayoutDelHouse;

  @NonNull
  public final LinearLayout mLayoutUpdateHouseType;

  @NonNull
  public final TextView mTextHouseEstateName;

  @NonNull
  public final TextView mTextHouseTypeInfo;

  private AdapterItemMineHouseManageBinding(@NonNull CardView rootView,
      @NonNull View mHouseDivideView, @NonNull ImageView mImgHouseType,
      @NonNull LinearLayout mLayoutDelHouse, @NonNull LinearLayout mLayoutUpdateHouseType,
      @NonNull TextView mTextHouseEstateName, @NonNull TextView mTextHouseTypeInfo) {
    this.rootView = rootView;
    this.mHouseDivideView = mHouseDivideView;
    this.mImgHouseType = mImgHouseType;
    this.mLayoutDelHouse = mLayoutDelHouse;
    this.mLayoutUpdateHouseType = mLayoutUpdateHouseType;
    this.mTextHouseEstateName = mTextHouseEstateName;
    this.mTextHouseTypeInfo = mTextHouseTypeInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMineHouseManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMineHouseManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params, and addView
    // then does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_mine_house_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMineHouseManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this block and skips the return, so id still names the view that
    // was not found.
    missingId: {
      id = R.id.mHouseDivideView;
      View mHouseDivideView = rootView.findViewById(id);
      if (mHouseDivideView == null) {
        break missingId;
      }

      id = R.id.mImgHouseType;
      ImageView mImgHouseType = rootView.findViewById(id);
      if (mImgHouseType == null) {
        break missingId;
      }

      id = R.id.mLayoutDelHouse;
      LinearLayout mLayoutDelHouse = rootView.findViewById(id);
      if (mLayoutDelHouse == null) {
        break missingId;
      }

      id = R.id.mLayoutUpdateHouseType;
      LinearLayout mLayoutUpdateHouseType = rootView.findViewById(id);
      if (mLayoutUpdateHouseType == null) {
        break missingId;
      }

      id = R.id.mTextHouseEstateName;
      TextView mTextHouseEstateName = rootView.findViewById(id);
      if (mTextHouseEstateName == null) {
        break missingId;
      }

      id = R.id.mTextHouseTypeInfo;
      TextView mTextHouseTypeInfo = rootView.findViewById(id);
      if (mTextHouseTypeInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new AdapterItemMineHouseManageBinding((CardView) rootView, mHouseDivideView,
          mImgHouseType, mLayoutDelHouse, mLayoutUpdateHouseType, mTextHouseEstateName,
          mTextHouseTypeInfo);
    }
    // For example, if only mImgHouseType is absent, id stays at R.id.mImgHouseType, the four later
    // lookups never run, and the message ends with its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
