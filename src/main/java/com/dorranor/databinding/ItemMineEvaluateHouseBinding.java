/*
 * Gives typed access to the views of the item_mine_evaluate_house layout through twenty public
 * fields. Either inflate call builds the tree and passes its root to bind. bind looks up nineteen
 * children by id in declaration order, reuses the root as mLinearHouseItem, and only then calls
 * the private constructor, so every field of a returned binding is non-null. The first child not
 * found ends bind with a NullPointerException naming its id, and no binding is produced. All
 * fields are final and set once in the constructor.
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
import com.dorranor.widget.ExcludeFontPaddingTextView;

public final class ItemMineEvaluateHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mCardHouseItem;

  @NonNull
  public final ConstraintLayout mConstraintHouse;

  @NonNull
  public final ConstraintLayout mConstraintNormal;

  @NonNull
  public final ImageView mImageHouseHint;

  @NonNull
  public final ImageView mImagePic;

  @NonNull
  public final RelativeLayout mLayoutAddHouse;

  @NonNull
  public final LinearLayout mLinearBottom;

  @NonNull
  public final LinearLayout mLinearHouseItem;

  @NonNull
  public final LinearLayout mLinearRent;

  @NonNull
  public final LinearLayout mLinearSaleHouse;

  @NonNull
  public final TextView mTextHintTitle;

  @NonNull
  public final ExcludeFontPaddingTextView mTextHouseName;

  @NonNull
  public final TextView mTextHousePage;

  @NonNull
  public final TextView mTextHousePageIndex;

  @NonNull
  public final TextView mTextMyHouseTitle;

  @NonNull
  public final ExcludeFontPaddingTextView mTextPrice;

  @NonNull
  public final TextView mTextRoomInfo;

  @NonNull
  public final ExcludeFontPaddingTextView mTextState;

  @NonNull
  public final TextView mTextStateDesc;

  @NonNull
  public final View mViewItemFooterLine;

  /**
   * Parameters are positional and many share a type, such as the six LinearLayout ones and several
   * TextViews. Swapping two of them still compiles but wires the wrong view, so the call at the
   * end of bind must list them in this same order.
   */
  private ItemMineEvaluateHouseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mCardHouseItem, @NonNull ConstraintLayout mConstraintHouse,
      @NonNull ConstraintLayout mConstraintNormal, @NonNull ImageView mImageHouseHint,
      @NonNull ImageView mImagePic, @NonNull RelativeLayout mLayoutAddHouse,
      @NonNull LinearLayout mLinearBottom, @NonNull LinearLayout mLinearHouseItem,
      @NonNull LinearLayout mLinearRent, @NonNull LinearLayout mLinearSaleHouse,
      @NonNull TextView mTextHintTitle, @NonNull ExcludeFontPaddingTextView mTextHouseName,
      @NonNull TextView mTextHousePage, @NonNull TextView mTextHousePageIndex,
      @NonNull TextView mTextMyHouseTitle, @NonNull ExcludeFontPaddingTextView mTextPrice,
      @NonNull TextView mTextRoomInfo, @NonNull ExcludeFontPaddingTextView mTextState,
      @NonNull TextView mTextStateDesc, @NonNull View mViewItemFooterLine) {
    this.rootView = rootView;
    this.mCardHouseItem = mCardHouseItem;
    this.mConstraintHouse = mConstraintHouse;
    this.mConstraintNormal = mConstraintNormal;
    this.mImageHouseHint = mImageHouseHint;
    this.mImagePic = mImagePic;
    this.mLayoutAddHouse = mLayoutAddHouse;
    this.mLinearBottom = mLinearBottom;
    this.mLinearHouseItem = mLinearHouseItem;
    this.mLinearRent = mLinearRent;
    this.mLinearSaleHouse = mLinearSaleHouse;
    this.mTextHintTitle = mTextHintTitle;
    this.mTextHouseName = mTextHouseName;
    this.mTextHousePage = mTextHousePage;
    this.mTextHousePageIndex = mTextHousePageIndex;
    this.mTextMyHouseTitle = mTextMyHouseTitle;
    this.mTextPrice = mTextPrice;
    this.mTextRoomInfo = mTextRoomInfo;
    this.mTextState = mTextState;
    this.mTextStateDesc = mTextStateDesc;
    this.mViewItemFooterLine = mViewItemFooterLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineEvaluateHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineEvaluateHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build LayoutParams for the root, while false keeps it
    // from attaching; the check below attaches it when asked. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_mine_evaluate_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineEvaluateHouseBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Ids are assigned before each search so that, at any break, id holds the one that failed.
      // For example, a layout lacking mLayoutAddHouse ends with id equal to R.id.mLayoutAddHouse,
      // and no later lookups run.
      id = R.id.mCardHouseItem;
      // findViewById is generic, so each assignment casts to the declared type. A view with the
      // right id but a different class throws ClassCastException instead of breaking out.
      LinearLayout mCardHouseItem = rootView.findViewById(id);
      if (mCardHouseItem == null) {
        break missingId;
      }

      id = R.id.mConstraintHouse;
      ConstraintLayout mConstraintHouse = rootView.findViewById(id);
      if (mConstraintHouse == null) {
        break missingId;
      }

      id = R.id.mConstraintNormal;
      ConstraintLayout mConstraintNormal = rootView.findViewById(id);
      if (mConstraintNormal == null) {
        break missingId;
      }

      id = R.id.mImageHouseHint;
      ImageView mImageHouseHint = rootView.findViewById(id);
      if (mImageHouseHint == null) {
        break missingId;
      }

      id = R.id.mImagePic;
      ImageView mImagePic = rootView.findViewById(id);
      if (mImagePic == null) {
        break missingId;
      }

      id = R.id.mLayoutAddHouse;
      RelativeLayout mLayoutAddHouse = rootView.findViewById(id);
      if (mLayoutAddHouse == null) {
        break missingId;
      }

      id = R.id.mLinearBottom;
      LinearLayout mLinearBottom = rootView.findViewById(id);
      if (mLinearBottom == null) {
        break missingId;
      }

      // The root itself plays this role, so it is cast rather than searched for and is not checked
      // for null. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout mLinearHouseItem = (LinearLayout) rootView;

      id = R.id.mLinearRent;
      LinearLayout mLinearRent = rootView.findViewById(id);
      if (mLinearRent == null) {
        break missingId;
      }

      id = R.id.mLinearSaleHouse;
      LinearLayout mLinearSaleHouse = rootView.findViewById(id);
      if (mLinearSaleHouse == null) {
        break missingId;
      }

      id = R.id.mTextHintTitle;
      TextView mTextHintTitle = rootView.findViewById(id);
      if (mTextHintTitle == null) {
        break missingId;
      }

      id = R.id.mTextHouseName;
      ExcludeFontPaddingTextView mTextHouseName = rootView.findViewById(id);
      if (mTextHouseName == null) {
        break missingId;
      }

      id = R.id.mTextHousePage;
      TextView mTextHousePage = rootView.findViewById(id);
      if (mTextHousePage == null) {
        break missingId;
      }

      id = R.id.mTextHousePageIndex;
      TextView mTextHousePageIndex = rootView.findViewById(id);
      if (mTextHousePageIndex == null) {
        break missingId;
      }

      id = R.id.mTextMyHouseTitle;
      TextView mTextMyHouseTitle = rootView.findViewById(id);
      if (mTextMyHouseTitle == null) {
        break missingId;
      }

      id = R.id.mTextPrice;
      ExcludeFontPaddingTextView mTextPrice = rootView.findViewById(id);
      if (mTextPrice == null) {
        break missingId;
      }

      id = R.id.mTextRoomInfo;
      TextView mTextRoomInfo = rootView.findViewById(id);
      if (mTextRoomInfo == null) {
        break missingId;
      }

      id = R.id.mTextState;
      ExcludeFontPaddingTextView mTextState = rootView.findViewById(id);
      if (mTextState == null) {
        break missingId;
      }

      id = R.id.mTextStateDesc;
      TextView mTextStateDesc = rootView.findViewById(id);
      if (mTextStateDesc == null) {
        break missingId;
      }

      id = R.id.mViewItemFooterLine;
      View mViewItemFooterLine = rootView.findViewById(id);
      if (mViewItemFooterLine == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list exactly, with the root passed
      // first and again as mLinearHouseItem.
      return new ItemMineEvaluateHouseBinding((LinearLayout) rootView, mCardHouseItem,
          mConstraintHouse, mConstraintNormal, mImageHouseHint, mImagePic, mLayoutAddHouse,
          mLinearBottom, mLinearHouseItem, mLinearRent, mLinearSaleHouse, mTextHintTitle,
          mTextHouseName, mTextHousePage, mTextHousePageIndex, mTextMyHouseTitle, mTextPrice,
          mTextRoomInfo, mTextState, mTextStateDesc, mViewItemFooterLine);
    }
    // Only reached by a break. getResourceName gives the id's package:type/entry name, and that
    // text follows the fixed prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
