/*
 * Gives typed access to item_real_time_text_img, a LinearLayout holding a cover image and four
 * text labels. Either inflate call builds the tree and passes the root to bind. bind looks up the
 * five children in a fixed order and constructs the binding only if all exist; the first one
 * missing ends bind with a NullPointerException naming its id.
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

public final class ItemRealTimeTextImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvReviewNum;

  @NonNull
  public final TextView mTvTag;

  @NonNull
  public final TextView mTvTitle;

  private ItemRealTimeTextImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvCover,
      @NonNull TextView mTvName, @NonNull TextView mTvReviewNum, @NonNull TextView mTvTag,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvCover = mIvCover;
    this.mTvName = mTvName;
    this.mTvReviewNum = mTvReviewNum;
    this.mTvTag = mTvTag;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealTimeTextImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealTimeTextImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done below; with attachToParent true, the parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_real_time_text_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealTimeTextImgBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Each id is saved before its search, so on a break id names the absent view. If
      // mTvReviewNum is missing, the checks stop there and mTvTag and mTvTitle are never looked
      // up.
      id = R.id.mIvCover;
      // The generic findViewById casts to the declared type on assignment. A view found under this
      // id but of another class throws ClassCastException rather than breaking out.
      ImageView mIvCover = rootView.findViewById(id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = rootView.findViewById(id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvReviewNum;
      TextView mTvReviewNum = rootView.findViewById(id);
      if (mTvReviewNum == null) {
        break missingId;
      }

      id = R.id.mTvTag;
      TextView mTvTag = rootView.findViewById(id);
      if (mTvTag == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Four of them are TextViews, so swapping two
      // would compile but bind the wrong labels.
      return new ItemRealTimeTextImgBinding((LinearLayout) rootView, mIvCover, mTvName,
          mTvReviewNum, mTvTag, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
