/*
 * Gives typed, ready-made references to the 24 child views of the item_heart_house layout, so
 * callers fill one list row or card without repeated lookups. Both inflate overloads build the
 * view tree from that layout and hand its root to bind. bind finds each child by ID in a fixed
 * order and stops at the first one that is absent. When all are found, it passes them, with the
 * root cast to CardView, to the private constructor, and the instance does no further lookups
 * after that.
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

public final class ItemHeartHouseBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; an instance only exists when that view
   * really is a CardView, because bind casts it before construction.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field below is filled by bind from the child carrying the matching R.id and is
   * never null once an instance exists, since bind throws instead of constructing when any lookup
   * returns null.
   */
  @NonNull
  public final ImageView mImageCollectStatus;

  @NonNull
  public final ImageView mImageMap;

  @NonNull
  public final ImageView mImagePicture;

  /**
   * Typed as RelativeLayout, unlike the other container fields; findViewById infers that type from
   * the assignment in bind, so the view in the layout must be a RelativeLayout or that assignment
   * fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout mLinearCommute;

  @NonNull
  public final LinearLayout mLinearEmpty;

  @NonNull
  public final LinearLayout mLinearRoomInfo;

  @NonNull
  public final LinearLayout mLinearRoomModel;

  @NonNull
  public final LinearLayout mLinearTags;

  @NonNull
  public final LinearLayout mLinearTransportation;

  @NonNull
  public final LinearLayout mLinearTransportationTwo;

  @NonNull
  public final TextView mTextArea;

  @NonNull
  public final TextView mTextAreaUnit;

  @NonNull
  public final TextView mTextCommuteDesc;

  @NonNull
  public final TextView mTextNewHouseSalePrice;

  @NonNull
  public final TextView mTextNoData;

  @NonNull
  public final TextView mTextRoomModel;

  @NonNull
  public final TextView mTextRoomModelUnit;

  @NonNull
  public final TextView mTextSalePrice;

  @NonNull
  public final TextView mTextSalePriceUnit;

  @NonNull
  public final TextView mTextTitle;

  @NonNull
  public final TextView mTextTransportation;

  @NonNull
  public final TextView mTextTransportationDesc;

  @NonNull
  public final TextView mTextTransportationDescTwo;

  @NonNull
  public final TextView mTextTransportationTwo;

  /**
   * Private, so the only way to get an instance is through bind (directly or via inflate), which
   * guarantees every argument is a non-null view found under rootView; the values are stored as
   * given.
   */
  private ItemHeartHouseBinding(@NonNull CardView rootView, @NonNull ImageView mImageCollectStatus,
      @NonNull ImageView mImageMap, @NonNull ImageView mImagePicture,
      @NonNull RelativeLayout mLinearCommute, @NonNull LinearLayout mLinearEmpty,
      @NonNull LinearLayout mLinearRoomInfo, @NonNull LinearLayout mLinearRoomModel,
      @NonNull LinearLayout mLinearTags, @NonNull LinearLayout mLinearTransportation,
      @NonNull LinearLayout mLinearTransportationTwo, @NonNull TextView mTextArea,
      @NonNull TextView mTextAreaUnit, @NonNull TextView mTextCommuteDesc,
      @NonNull TextView mTextNewHouseSalePrice, @NonNull TextView mTextNoData,
      @NonNull TextView mTextRoomModel, @NonNull TextView mTextRoomModelUnit,
      @NonNull TextView mTextSalePrice, @NonNull TextView mTextSalePriceUnit,
      @NonNull TextView mTextTitle, @NonNull TextView mTextTransportation,
      @NonNull TextView mTextTransportationDesc, @NonNull TextView mTextTransportationDescTwo,
      @NonNull TextView mTextTransportationTwo) {
    this.rootView = rootView;
    this.mImageCollectStatus = mImageCollectStatus;
    this.mImageMap = mImageMap;
    this.mImagePicture = mImagePicture;
    this.mLinearCommute = mLinearCommute;
    this.mLinearEmpty = mLinearEmpty;
    this.mLinearRoomInfo = mLinearRoomInfo;
    this.mLinearRoomModel = mLinearRoomModel;
    this.mLinearTags = mLinearTags;
    this.mLinearTransportation = mLinearTransportation;
    this.mLinearTransportationTwo = mLinearTransportationTwo;
    this.mTextArea = mTextArea;
    this.mTextAreaUnit = mTextAreaUnit;
    this.mTextCommuteDesc = mTextCommuteDesc;
    this.mTextNewHouseSalePrice = mTextNewHouseSalePrice;
    this.mTextNoData = mTextNoData;
    this.mTextRoomModel = mTextRoomModel;
    this.mTextRoomModelUnit = mTextRoomModelUnit;
    this.mTextSalePrice = mTextSalePrice;
    this.mTextSalePriceUnit = mTextSalePriceUnit;
    this.mTextTitle = mTextTitle;
    this.mTextTransportation = mTextTransportation;
    this.mTextTransportationDesc = mTextTransportationDesc;
    this.mTextTransportationDescTwo = mTextTransportationDescTwo;
    this.mTextTransportationTwo = mTextTransportationTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the exact view bind received, typed as CardView so callers can use its card-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemHeartHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params for the root, and
    // the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent is marked nullable, but passing null together with attachToParent true ends in a
   * NullPointerException at addView below.
   */
  @NonNull
  public static ItemHeartHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns this layout's own root rather than the
    // parent; the parent, when given, still supplies layout params, and attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.item_heart_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a child ID is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a CardView and it contains
   * every required ID.
   */
  @NonNull
  public static ItemHeartHouseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // returned null, which the error message below reports.
    int id;
    // Lookups run in field order and the first null jumps past the return, so only the first
    // missing view is named even if several are absent; when all 24 are found, the return inside
    // the block means the throw is never reached.
    missingId: {
      // findViewById searches rootView itself as well as its descendants, so an ID placed on the
      // root would also match.
      id = R.id.mImageCollectStatus;
      ImageView mImageCollectStatus = rootView.findViewById(id);
      if (mImageCollectStatus == null) {
        break missingId;
      }

      id = R.id.mImageMap;
      ImageView mImageMap = rootView.findViewById(id);
      if (mImageMap == null) {
        break missingId;
      }

      id = R.id.mImagePicture;
      ImageView mImagePicture = rootView.findViewById(id);
      if (mImagePicture == null) {
        break missingId;
      }

      id = R.id.mLinearCommute;
      RelativeLayout mLinearCommute = rootView.findViewById(id);
      if (mLinearCommute == null) {
        break missingId;
      }

      id = R.id.mLinearEmpty;
      LinearLayout mLinearEmpty = rootView.findViewById(id);
      if (mLinearEmpty == null) {
        break missingId;
      }

      id = R.id.mLinearRoomInfo;
      LinearLayout mLinearRoomInfo = rootView.findViewById(id);
      if (mLinearRoomInfo == null) {
        break missingId;
      }

      id = R.id.mLinearRoomModel;
      LinearLayout mLinearRoomModel = rootView.findViewById(id);
      if (mLinearRoomModel == null) {
        break missingId;
      }

      id = R.id.mLinearTags;
      LinearLayout mLinearTags = rootView.findViewById(id);
      if (mLinearTags == null) {
        break missingId;
      }

      id = R.id.mLinearTransportation;
      LinearLayout mLinearTransportation = rootView.findViewById(id);
      if (mLinearTransportation == null) {
        break missingId;
      }

      id = R.id.mLinearTransportationTwo;
      LinearLayout mLinearTransportationTwo = rootView.findViewById(id);
      if (mLinearTransportationTwo == null) {
        break missingId;
      }

      id = R.id.mTextArea;
      TextView mTextArea = rootView.findViewById(id);
      if (mTextArea == null) {
        break missingId;
      }

      id = R.id.mTextAreaUnit;
      TextView mTextAreaUnit = rootView.findViewById(id);
      if (mTextAreaUnit == null) {
        break missingId;
      }

      id = R.id.mTextCommuteDesc;
      TextView mTextCommuteDesc = rootView.findViewById(id);
      if (mTextCommuteDesc == null) {
        break missingId;
      }

      id = R.id.mTextNewHouseSalePrice;
      TextView mTextNewHouseSalePrice = rootView.findViewById(id);
      if (mTextNewHouseSalePrice == null) {
        break missingId;
      }

      id = R.id.mTextNoData;
      TextView mTextNoData = rootView.findViewById(id);
      if (mTextNoData == null) {
        break missingId;
      }

      id = R.id.mTextRoomModel;
      TextView mTextRoomModel = rootView.findViewById(id);
      if (mTextRoomModel == null) {
        break missingId;
      }

      id = R.id.mTextRoomModelUnit;
      TextView mTextRoomModelUnit = rootView.findViewById(id);
      if (mTextRoomModelUnit == null) {
        break missingId;
      }

      id = R.id.mTextSalePrice;
      TextView mTextSalePrice = rootView.findViewById(id);
      if (mTextSalePrice == null) {
        break missingId;
      }

      id = R.id.mTextSalePriceUnit;
      TextView mTextSalePriceUnit = rootView.findViewById(id);
      if (mTextSalePriceUnit == null) {
        break missingId;
      }

      id = R.id.mTextTitle;
      TextView mTextTitle = rootView.findViewById(id);
      if (mTextTitle == null) {
        break missingId;
      }

      id = R.id.mTextTransportation;
      TextView mTextTransportation = rootView.findViewById(id);
      if (mTextTransportation == null) {
        break missingId;
      }

      id = R.id.mTextTransportationDesc;
      TextView mTextTransportationDesc = rootView.findViewById(id);
      if (mTextTransportationDesc == null) {
        break missingId;
      }

      id = R.id.mTextTransportationDescTwo;
      TextView mTextTransportationDescTwo = rootView.findViewById(id);
      if (mTextTransportationDescTwo == null) {
        break missingId;
      }

      id = R.id.mTextTransportationTwo;
      TextView mTextTransportationTwo = rootView.findViewById(id);
      if (mTextTransportationTwo == null) {
        break missingId;
      }

      // The cast is checked only at run time: a root of another type raises ClassCastException
      // here, not the missing-view exception below.
      return new ItemHeartHouseBinding((CardView) rootView, mImageCollectStatus, mImageMap,
          mImagePicture, mLinearCommute, mLinearEmpty, mLinearRoomInfo, mLinearRoomModel,
          mLinearTags, mLinearTransportation, mLinearTransportationTwo, mTextArea, mTextAreaUnit,
          mTextCommuteDesc, mTextNewHouseSalePrice, mTextNoData, mTextRoomModel, mTextRoomModelUnit,
          mTextSalePrice, mTextSalePriceUnit, mTextTitle, mTextTransportation, mTextTransportationDesc,
          mTextTransportationDescTwo, mTextTransportationTwo);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // title view is reported under an entry ending in id/mTextTitle rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never receive a binding
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
