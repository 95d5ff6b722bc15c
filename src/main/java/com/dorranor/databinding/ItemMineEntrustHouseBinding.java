/*
 * Gives typed access to the views of the item_mine_entrust_house layout. Both inflate calls build
 * the view tree and pass its root to bind. bind finds each required child by id in a fixed order
 * and hands them to the private constructor, so a binding exists only when every field is
 * non-null. If any child is absent, bind throws a NullPointerException naming that resource
 * instead of returning. The root is a LinearLayout and is stored twice, as rootView and as
 * mLinearHouseItem.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;

public final class ItemMineEntrustHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mConstraintHouse;

  @NonNull
  public final ImageView mImagePic;

  @NonNull
  public final LinearLayout mLinearHouseItem;

  @NonNull
  public final ExcludeFontPaddingTextView mTextHouseName;

  @NonNull
  public final ExcludeFontPaddingTextView mTextPrice;

  @NonNull
  public final TextView mTextRoomInfo;

  @NonNull
  public final TextView mTextState;

  @NonNull
  public final TextView mTextStateDesc;

  @NonNull
  public final View mViewItemFooterLine;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private ItemMineEntrustHouseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mConstraintHouse, @NonNull ImageView mImagePic,
      @NonNull LinearLayout mLinearHouseItem, @NonNull ExcludeFontPaddingTextView mTextHouseName,
      @NonNull ExcludeFontPaddingTextView mTextPrice, @NonNull TextView mTextRoomInfo,
      @NonNull TextView mTextState, @NonNull TextView mTextStateDesc,
      @NonNull View mViewItemFooterLine) {
    this.rootView = rootView;
    this.mConstraintHouse = mConstraintHouse;
    this.mImagePic = mImagePic;
    this.mLinearHouseItem = mLinearHouseItem;
    this.mTextHouseName = mTextHouseName;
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
  public static ItemMineEntrustHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineEntrustHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets LayoutParams suited to it, and
    // attaching is done separately below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_mine_entrust_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineEntrustHouseBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so after a break id names the view that was
      // not found. For example, if mImagePic is absent, id is still R.id.mImagePic when the block
      // is left.
      id = R.id.mConstraintHouse;
      ConstraintLayout mConstraintHouse = rootView.findViewById(id);
      if (mConstraintHouse == null) {
        break missingId;
      }

      id = R.id.mImagePic;
      ImageView mImagePic = rootView.findViewById(id);
      if (mImagePic == null) {
        break missingId;
      }

      // Not looked up: the root itself is this LinearLayout, so it is cast. A root of another type
      // throws ClassCastException here.
      LinearLayout mLinearHouseItem = (LinearLayout) rootView;

      id = R.id.mTextHouseName;
      ExcludeFontPaddingTextView mTextHouseName = rootView.findViewById(id);
      if (mTextHouseName == null) {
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
      TextView mTextState = rootView.findViewById(id);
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

      return new ItemMineEntrustHouseBinding((LinearLayout) rootView, mConstraintHouse, mImagePic,
          mLinearHouseItem, mTextHouseName, mTextPrice, mTextRoomInfo, mTextState, mTextStateDesc,
          mViewItemFooterLine);
    }
    // Reached only by a break, since the block otherwise returns. getResourceName turns the
    // numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
