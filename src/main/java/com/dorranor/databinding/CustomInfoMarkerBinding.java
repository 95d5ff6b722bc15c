/*
 * Binds the custom_info_marker layout: a LinearLayout root holding a content LinearLayout, two
 * TextViews and a plain View. inflate creates the view tree and delegates to bind. bind looks up
 * the four children in a fixed order and builds the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class CustomInfoMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLinearContent;

  @NonNull
  public final TextView mTextSchoolFlag;

  /**
   * Typed as plain View, so any widget class carrying the mView id satisfies the lookup.
   */
  @NonNull
  public final View mView;

  @NonNull
  public final TextView title;

  private CustomInfoMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLinearContent, @NonNull TextView mTextSchoolFlag,
      @NonNull View mView, @NonNull TextView title) {
    this.rootView = rootView;
    this.mLinearContent = mLinearContent;
    this.mTextSchoolFlag = mTextSchoolFlag;
    this.mView = mView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInfoMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInfoMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_info_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInfoMarkerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.mLinearContent;
      LinearLayout mLinearContent = rootView.findViewById(id);
      if (mLinearContent == null) {
        break missingId;
      }

      id = R.id.mTextSchoolFlag;
      TextView mTextSchoolFlag = rootView.findViewById(id);
      if (mTextSchoolFlag == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = rootView.findViewById(id);
      if (mView == null) {
        break missingId;
      }

      // The title id constant is read from another package's R class. findViewById compares only
      // the int value, so this lookup succeeds when that value equals the id assigned to the title
      // view in this layout.
      id = com.rnfs.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CustomInfoMarkerBinding((LinearLayout) rootView, mLinearContent, mTextSchoolFlag,
          mView, title);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if mTextSchoolFlag is absent, id is R.id.mTextSchoolFlag and mView and title are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
