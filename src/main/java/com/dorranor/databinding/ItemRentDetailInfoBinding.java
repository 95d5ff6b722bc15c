/*
 * Binds item_rent_detail_info, a LinearLayout root holding two text views, to the mTextDesc and
 * mTextName fields. inflate passes the new tree to bind, which builds the instance or throws,
 * naming the first missing id.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemRentDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTextDesc;

  @NonNull
  public final TextView mTextName;

  private ItemRentDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView mTextDesc,
      @NonNull TextView mTextName) {
    this.rootView = rootView;
    this.mTextDesc = mTextDesc;
    this.mTextName = mTextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens separately below.
    View root = inflater.inflate(R.layout.item_rent_detail_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentDetailInfoBinding bind(@NonNull View rootView) {
    // Remembers the current lookup's id for the error path.
    int id;
    missingId: {
      id = R.id.mTextDesc;
      TextView mTextDesc = (TextView) rootView.findViewById(id);
      if (mTextDesc == null) {
        break missingId;
      }

      id = R.id.mTextName;
      TextView mTextName = (TextView) rootView.findViewById(id);
      if (mTextName == null) {
        break missingId;
      }

      // Both views were found. The root must be a LinearLayout for this cast.
      return new ItemRentDetailInfoBinding((LinearLayout) rootView, mTextDesc, mTextName);
    }
    // Example: with mTextDesc present but mTextName missing, id holds R.id.mTextName, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
