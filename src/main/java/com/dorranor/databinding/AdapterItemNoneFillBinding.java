/*
 * Binds the adapter_item_none_fill layout: a LinearLayout root with an image view and a title text
 * view. inflate loads it detached and calls bind, which checks mImgEmptyHint first and then
 * mTextEmptyTitle. bind throws NullPointerException naming the first one it cannot find.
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

public final class AdapterItemNoneFillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImgEmptyHint;

  @NonNull
  public final TextView mTextEmptyTitle;

  private AdapterItemNoneFillBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImgEmptyHint, @NonNull TextView mTextEmptyTitle) {
    this.rootView = rootView;
    this.mImgEmptyHint = mImgEmptyHint;
    this.mTextEmptyTitle = mTextEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNoneFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNoneFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_none_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNoneFillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // These IDs use the same m-prefixed names as the fields, so the resource name in an error
      // message matches the field name.
      id = R.id.mImgEmptyHint;
      ImageView mImgEmptyHint = rootView.findViewById(id);
      if (mImgEmptyHint == null) {
        break missingId;
      }

      id = R.id.mTextEmptyTitle;
      TextView mTextEmptyTitle = rootView.findViewById(id);
      if (mTextEmptyTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The ImageView and TextView fields accept any subclass the
      // layout declares for those IDs.
      return new AdapterItemNoneFillBinding((LinearLayout) rootView, mImgEmptyHint, mTextEmptyTitle);
    }
    // id holds whichever of the two IDs was tried last, so when both views are missing only
    // mImgEmptyHint is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
