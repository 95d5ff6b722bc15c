/*
 * Wraps the marker_house_detail layout, a LinearLayout root with two TextViews that are looked up
 * once in bind and kept in final fields. Both inflate overloads go through bind, so every binding,
 * however it is obtained, has both views present.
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

public final class MarkerHouseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTextDate;

  @NonNull
  public final TextView mTextPrice;

  private MarkerHouseDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView mTextDate,
      @NonNull TextView mTextPrice) {
    this.rootView = rootView;
    this.mTextDate = mTextDate;
    this.mTextPrice = mTextPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout params; attaching is a separate step below and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.marker_house_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerHouseDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // mTextDate is checked before mTextPrice, so a layout missing both reports mTextDate and the
    // price lookup never runs.
    missingId: {
      id = R.id.mTextDate;
      TextView mTextDate = rootView.findViewById(id);
      if (mTextDate == null) {
        break missingId;
      }

      id = R.id.mTextPrice;
      TextView mTextPrice = rootView.findViewById(id);
      if (mTextPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MarkerHouseDetailBinding((LinearLayout) rootView, mTextDate, mTextPrice);
    }
    // Only reached through a break; the message is the fixed prefix followed by the missing view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
