/*
 * Binds the city-selection layout, a LinearLayout root with a back image, a search row and three
 * text labels. bind resolves five IDs in a fixed order, and the first null lookup ends the labeled
 * block and becomes an exception naming that resource. Otherwise the private constructor stores
 * all five views.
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

/**
 * Binding for activity_select_city, whose root is a LinearLayout. Two of its IDs are read from
 * other modules' R classes instead of com.dorranor.R.
 */
public final class ActivitySelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageBack;

  @NonNull
  public final LinearLayout mLinearSearch;

  @NonNull
  public final TextView mTextLocationHint;

  @NonNull
  public final TextView mTextLocationName;

  @NonNull
  public final TextView mTextResetLocation;

  private ActivitySelectCityBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageBack,
      @NonNull LinearLayout mLinearSearch, @NonNull TextView mTextLocationHint,
      @NonNull TextView mTextLocationName, @NonNull TextView mTextResetLocation) {
    this.rootView = rootView;
    this.mImageBack = mImageBack;
    this.mLinearSearch = mLinearSearch;
    this.mTextLocationHint = mTextLocationHint;
    this.mTextLocationName = mTextLocationName;
    this.mTextResetLocation = mTextResetLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root bind expects; parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The back image is found only if some view in the tree carries this constant's value; if
      // none does, findViewById returns null and bind throws.
      id = com.tencent.qcloud.tuikit.tuipusher.R.id.mImageBack;
      ImageView mImageBack = rootView.findViewById(id);
      if (mImageBack == null) {
        break missingId;
      }

      id = R.id.mLinearSearch;
      LinearLayout mLinearSearch = rootView.findViewById(id);
      if (mLinearSearch == null) {
        break missingId;
      }

      id = R.id.mTextLocationHint;
      TextView mTextLocationHint = rootView.findViewById(id);
      if (mTextLocationHint == null) {
        break missingId;
      }

      id = R.id.mTextLocationName;
      TextView mTextLocationName = rootView.findViewById(id);
      if (mTextLocationName == null) {
        break missingId;
      }

      // Same dependency as mImageBack: a value no view carries leaves mTextResetLocation null and
      // ends the block here, after the three com.dorranor.R lookups succeeded.
      id = com.example.basecomponent.R.id.mTextResetLocation;
      TextView mTextResetLocation = rootView.findViewById(id);
      if (mTextResetLocation == null) {
        break missingId;
      }

      // The root cast runs after all five lookups; a root other than LinearLayout throws
      // ClassCastException.
      return new ActivitySelectCityBinding((LinearLayout) rootView, mImageBack, mLinearSearch,
          mTextLocationHint, mTextLocationName, mTextResetLocation);
    }
    // getResourceName resolves the stored value through rootView's resources, so for the two
    // borrowed IDs the message shows whatever name those resources give that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
