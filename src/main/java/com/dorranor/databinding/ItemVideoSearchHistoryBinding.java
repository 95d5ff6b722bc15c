/*
 * Gives typed access to the two child views of the item_video_search_history layout, whose root is
 * a LinearLayout. inflate loads the layout, optionally attaches it, and calls bind. bind finds
 * mIvHistoryDel and then mTvHistoryContent, and throws naming the first one that is absent.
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

public final class ItemVideoSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvHistoryDel;

  @NonNull
  public final TextView mTvHistoryContent;

  private ItemVideoSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIvHistoryDel, @NonNull TextView mTvHistoryContent) {
    this.rootView = rootView;
    this.mIvHistoryDel = mIvHistoryDel;
    this.mTvHistoryContent = mTvHistoryContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attaching is a separate
    // step.
    View root = inflater.inflate(R.layout.item_video_search_history, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // If mIvHistoryDel is missing, the block exits with id = R.id.mIvHistoryDel, so
    // mTvHistoryContent is never checked and the message names the first view.
    missingId: {
      id = R.id.mIvHistoryDel;
      ImageView mIvHistoryDel = rootView.findViewById(id);
      if (mIvHistoryDel == null) {
        break missingId;
      }

      id = R.id.mTvHistoryContent;
      TextView mTvHistoryContent = rootView.findViewById(id);
      if (mTvHistoryContent == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups succeed, so a root of another type throws
      // ClassCastException here and not earlier.
      return new ItemVideoSearchHistoryBinding((LinearLayout) rootView, mIvHistoryDel,
          mTvHistoryContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
