/*
 * Holds typed references to two image views and one text view of the item_realtime_look layout,
 * whose root is a LinearLayout. inflate produces the tree and hands it to bind, which checks each
 * id in turn before building the instance, so all three fields are non-null once it exists.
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

public final class ItemRealtimeLookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvHot;

  @NonNull
  public final ImageView mIvRank;

  @NonNull
  public final TextView mTvContent;

  private ItemRealtimeLookBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvHot,
      @NonNull ImageView mIvRank, @NonNull TextView mTvContent) {
    this.rootView = rootView;
    this.mIvHot = mIvHot;
    this.mIvRank = mIvRank;
    this.mTvContent = mTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealtimeLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealtimeLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root rather than parent; attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.item_realtime_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, but its subtree must contain all three ids, and the root
   * must be a LinearLayout.
   */
  @NonNull
  public static ItemRealtimeLookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mIvHot;
      ImageView mIvHot = rootView.findViewById(id);
      if (mIvHot == null) {
        break missingId;
      }

      id = R.id.mIvRank;
      ImageView mIvRank = rootView.findViewById(id);
      if (mIvRank == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = rootView.findViewById(id);
      if (mTvContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is some other kind of view.
      return new ItemRealtimeLookBinding((LinearLayout) rootView, mIvHot, mIvRank, mTvContent);
    }
    // id holds the first id in lookup order that was not found, and getResourceName turns it into
    // a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
