/*
 * Wraps the layout_user_video_search_foot_more tree, whose root must be a LinearLayout, and stores
 * one LinearLayout and two TextViews from it. Inflating goes through bind, which finds each child
 * by id in order. If a child is absent, bind throws a NullPointerException with that id's name
 * instead of returning a partial binding.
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

public final class LayoutUserVideoSearchFootMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLlSearchMore;

  @NonNull
  public final TextView mTvNoMoreDataHint;

  @NonNull
  public final TextView mTvUserName;

  /**
   * Reached only from bind, after all three lookups succeed.
   */
  private LayoutUserVideoSearchFootMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLlSearchMore, @NonNull TextView mTvNoMoreDataHint,
      @NonNull TextView mTvUserName) {
    this.rootView = rootView;
    this.mLlSearchMore = mLlSearchMore;
    this.mTvNoMoreDataHint = mTvNoMoreDataHint;
    this.mTvUserName = mTvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserVideoSearchFootMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserVideoSearchFootMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the flag below decides whether the root is added to it.
    View root = inflater.inflate(R.layout.layout_user_video_search_foot_more, parent, false);
    if (attachToParent) {
      // Requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserVideoSearchFootMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mLlSearchMore;
      LinearLayout mLlSearchMore = rootView.findViewById(id);
      if (mLlSearchMore == null) {
        break missingId;
      }

      id = R.id.mTvNoMoreDataHint;
      TextView mTvNoMoreDataHint = rootView.findViewById(id);
      if (mTvNoMoreDataHint == null) {
        break missingId;
      }

      // The search is confined to rootView, so other layouts that reuse the mTvUserName id are not
      // matched.
      id = R.id.mTvUserName;
      TextView mTvUserName = rootView.findViewById(id);
      if (mTvUserName == null) {
        break missingId;
      }

      return new LayoutUserVideoSearchFootMoreBinding((LinearLayout) rootView, mLlSearchMore,
          mTvNoMoreDataHint, mTvUserName);
    }
    // id holds the value assigned just before the failed lookup, for example mTvNoMoreDataHint if
    // that is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
