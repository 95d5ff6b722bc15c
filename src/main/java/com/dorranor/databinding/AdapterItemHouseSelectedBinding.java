/*
 * Binds the views of the adapter_item_house_selected layout, whose root is a CardView holding a
 * ConstraintLayout card with a cover image, a flag image and name, label, info and price text
 * fields. inflate builds the tree and delegates to bind. bind fetches all ten child views by id in
 * a fixed order and stops at the first missing one, throwing with its resource name. Several
 * fields use the app's ExcludeFontPaddingTextView, so the layout must declare those ids with that
 * class or the typed lookup fails.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;

public final class AdapterItemHouseSelectedBinding implements ViewBinding {
  /**
   * The CardView root; mLayoutHouseCard is a separate child found by id, not the root itself.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView mImageHouseCover;

  @NonNull
  public final ImageView mImgHouseVRFlag;

  @NonNull
  public final ConstraintLayout mLayoutHouseCard;

  /**
   * Four fields are typed as ExcludeFontPaddingTextView, while mTextHouseLabel, mTextHouseName and
   * mTextHouseNoSalePrice are plain TextView; changing a view's class in the layout means changing
   * its field type here and in bind as well.
   */
  @NonNull
  public final ExcludeFontPaddingTextView mTextHouseCellPrice;

  @NonNull
  public final ExcludeFontPaddingTextView mTextHouseInfo;

  @NonNull
  public final TextView mTextHouseLabel;

  @NonNull
  public final TextView mTextHouseName;

  @NonNull
  public final TextView mTextHouseNoSalePrice;

  @NonNull
  public final ExcludeFontPaddingTextView mTextHouseSalePrice;

  @NonNull
  public final ExcludeFontPaddingTextView mTextHouseSalePriceUnit;

  /**
   * Called only from bind once all ten lookups succeed; the argument order must match that call.
   */
  private AdapterItemHouseSelectedBinding(@NonNull CardView rootView,
      @NonNull ImageView mImageHouseCover, @NonNull ImageView mImgHouseVRFlag,
      @NonNull ConstraintLayout mLayoutHouseCard,
      @NonNull ExcludeFontPaddingTextView mTextHouseCellPrice,
      @NonNull ExcludeFontPaddingTextView mTextHouseInfo, @NonNull TextView mTextHouseLabel,
      @NonNull TextView mTextHouseName, @NonNull TextView mTextHouseNoSalePrice,
      @NonNull ExcludeFontPaddingTextView mTextHouseSalePrice,
      @NonNull ExcludeFontPaddingTextView mTextHouseSalePriceUnit) {
    this.rootView = rootView;
    this.mImageHouseCover = mImageHouseCover;
    this.mImgHouseVRFlag = mImgHouseVRFlag;
    this.mLayoutHouseCard = mLayoutHouseCard;
    this.mTextHouseCellPrice = mTextHouseCellPrice;
    this.mTextHouseInfo = mTextHouseInfo;
    this.mTextHouseLabel = mTextHouseLabel;
    this.mTextHouseName = mTextHouseName;
    this.mTextHouseNoSalePrice = mTextHouseNoSalePrice;
    this.mTextHouseSalePrice = mTextHouseSalePrice;
    this.mTextHouseSalePriceUnit = mTextHouseSalePriceUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHouseSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHouseSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but without attaching; the check below then
    // adds the root to the parent only when the caller asks, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_item_house_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHouseSelectedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // If mTextHouseInfo is missing, the break leaves id at R.id.mTextHouseInfo, the four views
    // already found are dropped, and the throw below reports that name.
    missingId: {
      id = R.id.mImageHouseCover;
      ImageView mImageHouseCover = rootView.findViewById(id);
      if (mImageHouseCover == null) {
        break missingId;
      }

      id = R.id.mImgHouseVRFlag;
      ImageView mImgHouseVRFlag = rootView.findViewById(id);
      if (mImgHouseVRFlag == null) {
        break missingId;
      }

      id = R.id.mLayoutHouseCard;
      ConstraintLayout mLayoutHouseCard = rootView.findViewById(id);
      if (mLayoutHouseCard == null) {
        break missingId;
      }

      id = R.id.mTextHouseCellPrice;
      // The assignment casts the found view to ExcludeFontPaddingTextView, so a plain TextView
      // with this id throws ClassCastException instead of the missing-view error.
      ExcludeFontPaddingTextView mTextHouseCellPrice = rootView.findViewById(id);
      if (mTextHouseCellPrice == null) {
        break missingId;
      }

      id = R.id.mTextHouseInfo;
      ExcludeFontPaddingTextView mTextHouseInfo = rootView.findViewById(id);
      if (mTextHouseInfo == null) {
        break missingId;
      }

      id = R.id.mTextHouseLabel;
      TextView mTextHouseLabel = rootView.findViewById(id);
      if (mTextHouseLabel == null) {
        break missingId;
      }

      id = R.id.mTextHouseName;
      TextView mTextHouseName = rootView.findViewById(id);
      if (mTextHouseName == null) {
        break missingId;
      }

      id = R.id.mTextHouseNoSalePrice;
      TextView mTextHouseNoSalePrice = rootView.findViewById(id);
      if (mTextHouseNoSalePrice == null) {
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

      // Casts the root to CardView; a layout with another root class fails here, after all the
      // lookups have succeeded.
      return new AdapterItemHouseSelectedBinding((CardView) rootView, mImageHouseCover,
          mImgHouseVRFlag, mLayoutHouseCard, mTextHouseCellPrice, mTextHouseInfo, mTextHouseLabel,
          mTextHouseName, mTextHouseNoSalePrice, mTextHouseSalePrice, mTextHouseSalePriceUnit);
    }
    // Resolves the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
