/*
 * Holds the views of the item_heart_district layout: a LinearLayout root with an ImageView and a
 * TextView. inflate builds the layout and delegates to bind, which looks up both children by ID,
 * mImageCheck first. The binding is constructed only when both are present.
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
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemHeartDistrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageCheck;

  @NonNull
  public final TextView mTextDistrictName;

  /**
   * Only bind calls this, after confirming both children exist, so neither field is null.
   */
  private ItemHeartDistrictBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageCheck, @NonNull TextView mTextDistrictName) {
    this.rootView = rootView;
    this.mImageCheck = mImageCheck;
    this.mTextDistrictName = mTextDistrictName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_heart_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ItemHeartDistrictBinding bind(@NonNull View rootView) {
    int id;
    // With both views missing, the break on mImageCheck fires first, so the thrown message names
    // mImageCheck and the second lookup never runs.
    missingId: {
      id = R.id.mImageCheck;
      ImageView mImageCheck = rootView.findViewById(id);
      if (mImageCheck == null) {
        break missingId;
      }

      id = R.id.mTextDistrictName;
      TextView mTextDistrictName = rootView.findViewById(id);
      if (mTextDistrictName == null) {
        break missingId;
      }

      return new ItemHeartDistrictBinding((LinearLayout) rootView, mImageCheck, mTextDistrictName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
