/*
 * Holds typed references to the eleven views of the dialog_consult layout: two EditText fields,
 * two ImageViews, a LinearLayout, five TextViews and one plain View. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout and passes its root to bind. bind
 * resolves every id or throws, so each public field is set and non-null on any instance that
 * exists.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class DialogConsultBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot; bind casts it to LinearLayout, so a layout
   * whose root has another class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEditPhoneNumber;

  @NonNull
  public final EditText mEditRemark;

  @NonNull
  public final ImageView mImageClear;

  @NonNull
  public final ImageView mImageClose;

  @NonNull
  public final LinearLayout mLinearConsult;

  @NonNull
  public final TextView mTextCommit;

  @NonNull
  public final TextView mTextNewHouse;

  @NonNull
  public final TextView mTextNumber;

  @NonNull
  public final TextView mTextRentHouse;

  @NonNull
  public final TextView mTextTradeHouse;

  @NonNull
  public final View mViewTop;

  /**
   * Only bind calls this constructor, passing the views in the same order the lookups run.
   */
  private DialogConsultBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mEditPhoneNumber, @NonNull EditText mEditRemark,
      @NonNull ImageView mImageClear, @NonNull ImageView mImageClose,
      @NonNull LinearLayout mLinearConsult, @NonNull TextView mTextCommit,
      @NonNull TextView mTextNewHouse, @NonNull TextView mTextNumber,
      @NonNull TextView mTextRentHouse, @NonNull TextView mTextTradeHouse, @NonNull View mViewTop) {
    this.rootView = rootView;
    this.mEditPhoneNumber = mEditPhoneNumber;
    this.mEditRemark = mEditRemark;
    this.mImageClear = mImageClear;
    this.mImageClose = mImageClose;
    this.mLinearConsult = mLinearConsult;
    this.mTextCommit = mTextCommit;
    this.mTextNewHouse = mTextNewHouse;
    this.mTextNumber = mTextNumber;
    this.mTextRentHouse = mTextRentHouse;
    this.mTextTradeHouse = mTextTradeHouse;
    this.mViewTop = mViewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from its layout_ attributes, and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent rather than the new view, which bind
    // needs. So the view is inflated detached and added by hand, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.mEditPhoneNumber;
      // Eleven lookups follow in this order; the first that returns null decides which id the
      // exception names, and the lookups after it are skipped.
      EditText mEditPhoneNumber = (EditText) rootView.findViewById(id);
      if (mEditPhoneNumber == null) {
        break missingId;
      }

      id = R.id.mEditRemark;
      EditText mEditRemark = (EditText) rootView.findViewById(id);
      if (mEditRemark == null) {
        break missingId;
      }

      id = R.id.mImageClear;
      ImageView mImageClear = (ImageView) rootView.findViewById(id);
      if (mImageClear == null) {
        break missingId;
      }

      id = R.id.mImageClose;
      ImageView mImageClose = (ImageView) rootView.findViewById(id);
      if (mImageClose == null) {
        break missingId;
      }

      id = R.id.mLinearConsult;
      // findViewById also checks rootView itself, so this lookup would return the root if the root
      // carried this id.
      LinearLayout mLinearConsult = (LinearLayout) rootView.findViewById(id);
      if (mLinearConsult == null) {
        break missingId;
      }

      id = R.id.mTextCommit;
      TextView mTextCommit = (TextView) rootView.findViewById(id);
      if (mTextCommit == null) {
        break missingId;
      }

      id = R.id.mTextNewHouse;
      TextView mTextNewHouse = (TextView) rootView.findViewById(id);
      if (mTextNewHouse == null) {
        break missingId;
      }

      id = R.id.mTextNumber;
      TextView mTextNumber = (TextView) rootView.findViewById(id);
      if (mTextNumber == null) {
        break missingId;
      }

      id = R.id.mTextRentHouse;
      TextView mTextRentHouse = (TextView) rootView.findViewById(id);
      if (mTextRentHouse == null) {
        break missingId;
      }

      id = R.id.mTextTradeHouse;
      TextView mTextTradeHouse = (TextView) rootView.findViewById(id);
      if (mTextTradeHouse == null) {
        break missingId;
      }

      id = R.id.mViewTop;
      // Kept as a plain View with no cast, so any view class with this id is accepted.
      View mViewTop = rootView.findViewById(id);
      if (mViewTop == null) {
        break missingId;
      }

      return new DialogConsultBinding((LinearLayout) rootView, mEditPhoneNumber, mEditRemark,
          mImageClear, mImageClose, mLinearConsult, mTextCommit, mTextNewHouse, mTextNumber,
          mTextRentHouse, mTextTradeHouse, mViewTop);
    }
    // Example: with every view up to mTextNumber present and mTextRentHouse missing, id is
    // R.id.mTextRentHouse here. The thrown message is the fixed prefix followed by that id's
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
