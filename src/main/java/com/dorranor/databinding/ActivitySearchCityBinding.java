/*
 * Binds the city-search layout, whose root is a RelativeLayout, to an input field, a clear icon,
 * two LinearLayouts, a RecyclerView and a cancel label. Both inflate overloads end in bind, which
 * looks up the six children in field order and stops at the first ID that yields null. Each ID
 * constant is spelled exactly like its field, such as R.id.mEditInput for mEditInput.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivitySearchCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText mEditInput;

  @NonNull
  public final ImageView mImageClear;

  @NonNull
  public final LinearLayout mLinearNoData;

  @NonNull
  public final LinearLayout mLinearSearch;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final TextView mTextCancel;

  private ActivitySearchCityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText mEditInput, @NonNull ImageView mImageClear,
      @NonNull LinearLayout mLinearNoData, @NonNull LinearLayout mLinearSearch,
      @NonNull RecyclerView mRecycleView, @NonNull TextView mTextCancel) {
    this.rootView = rootView;
    this.mEditInput = mEditInput;
    this.mImageClear = mImageClear;
    this.mLinearNoData = mLinearNoData;
    this.mLinearSearch = mLinearSearch;
    this.mRecycleView = mRecycleView;
    this.mTextCancel = mTextCancel;
  }

  /**
   * Typed as RelativeLayout, narrower than ViewBinding's View, so callers can use it as a layout
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root, not parent; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_search_city, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCityBinding bind(@NonNull View rootView) {
    // After a break, id still names the failed lookup: if mLinearSearch is missing, the block
    // exits with id equal to R.id.mLinearSearch and the message carries that resource's name.
    int id;
    missingId: {
      id = R.id.mEditInput;
      EditText mEditInput = rootView.findViewById(id);
      if (mEditInput == null) {
        break missingId;
      }

      id = R.id.mImageClear;
      ImageView mImageClear = rootView.findViewById(id);
      if (mImageClear == null) {
        break missingId;
      }

      id = R.id.mLinearNoData;
      LinearLayout mLinearNoData = rootView.findViewById(id);
      if (mLinearNoData == null) {
        break missingId;
      }

      id = R.id.mLinearSearch;
      LinearLayout mLinearSearch = rootView.findViewById(id);
      if (mLinearSearch == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.mTextCancel;
      TextView mTextCancel = rootView.findViewById(id);
      if (mTextCancel == null) {
        break missingId;
      }

      // The root is cast here, after all six lookups; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ActivitySearchCityBinding((RelativeLayout) rootView, mEditInput, mImageClear,
          mLinearNoData, mLinearSearch, mRecycleView, mTextCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
