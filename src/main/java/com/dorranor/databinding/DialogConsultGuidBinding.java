/*
 * Holds typed references to three views of the dialog_consult_guid layout: two ConstraintLayouts
 * and an ImageView under a LinearLayout root. inflate creates the layout and calls bind, which
 * finds each view by id and either returns the holder or throws, naming the id it could not
 * resolve.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class DialogConsultGuidBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mConstraintBuyHouse;

  @NonNull
  public final ConstraintLayout mConstraintSaleHouse;

  @NonNull
  public final ImageView mImageClose;

  private DialogConsultGuidBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mConstraintBuyHouse,
      @NonNull ConstraintLayout mConstraintSaleHouse, @NonNull ImageView mImageClose) {
    this.rootView = rootView;
    this.mConstraintBuyHouse = mConstraintBuyHouse;
    this.mConstraintSaleHouse = mConstraintSaleHouse;
    this.mImageClose = mImageClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultGuidBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it build the root's LayoutParams without adding
    // the view. The addView below then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_consult_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultGuidBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.mConstraintBuyHouse;
      // Both ConstraintLayout lookups cast their result, so a view of another class under either
      // id throws ClassCastException.
      ConstraintLayout mConstraintBuyHouse = (ConstraintLayout) rootView.findViewById(id);
      if (mConstraintBuyHouse == null) {
        break missingId;
      }

      id = R.id.mConstraintSaleHouse;
      ConstraintLayout mConstraintSaleHouse = (ConstraintLayout) rootView.findViewById(id);
      if (mConstraintSaleHouse == null) {
        break missingId;
      }

      id = R.id.mImageClose;
      ImageView mImageClose = (ImageView) rootView.findViewById(id);
      if (mImageClose == null) {
        break missingId;
      }

      return new DialogConsultGuidBinding((LinearLayout) rootView, mConstraintBuyHouse,
          mConstraintSaleHouse, mImageClose);
    }
    // Reached only through a break, with id holding the last id tried. For example, it is
    // R.id.mImageClose when both ConstraintLayouts were found, and getResourceName maps it to its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
