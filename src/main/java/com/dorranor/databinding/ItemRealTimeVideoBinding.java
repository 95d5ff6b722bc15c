/*
 * Holds typed references to the two images and four text views of the item_real_time_video layout,
 * whose root is a LinearLayout. The inflate overloads create the tree and hand it to bind. bind
 * looks up each id in order and either builds the instance or throws a NullPointerException naming
 * the first id it could not find.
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

public final class ItemRealTimeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvPlayIcon;

  @NonNull
  public final ImageView mIvVideoCover;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvReviewNum;

  @NonNull
  public final TextView mTvTag;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Only bind calls this, after every view has been found, so each field is non-null for the life
   * of the instance.
   */
  private ItemRealTimeVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvPlayIcon,
      @NonNull ImageView mIvVideoCover, @NonNull TextView mTvName, @NonNull TextView mTvReviewNum,
      @NonNull TextView mTvTag, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvPlayIcon = mIvPlayIcon;
    this.mIvVideoCover = mIvVideoCover;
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
  public static ItemRealTimeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealTimeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, which bind
    // needs, while parent still lets the inflater read the root's layout params.
    View root = inflater.inflate(R.layout.item_real_time_video, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass both or neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout, because the constructor call casts it.
   */
  @NonNull
  public static ItemRealTimeVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first lookup that returns null jumps past the return below, leaving id set to the
    // missing view's id.
    missingId: {
      id = R.id.mIvPlayIcon;
      ImageView mIvPlayIcon = rootView.findViewById(id);
      if (mIvPlayIcon == null) {
        break missingId;
      }

      id = R.id.mIvVideoCover;
      ImageView mIvVideoCover = rootView.findViewById(id);
      if (mIvVideoCover == null) {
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

      // The cast throws ClassCastException when a tree whose root is not a LinearLayout is passed
      // to bind.
      return new ItemRealTimeVideoBinding((LinearLayout) rootView, mIvPlayIcon, mIvVideoCover,
          mTvName, mTvReviewNum, mTvTag, mTvTitle);
    }
    // Converts the numeric id into its resource name so the message names the absent view, for
    // example package:id/mTvReviewNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
