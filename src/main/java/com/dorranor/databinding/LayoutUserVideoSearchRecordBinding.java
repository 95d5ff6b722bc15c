/*
 * Wraps the layout_user_video_search_record tree and holds nine of its children, including a
 * RecyclerView, in final fields next to the LinearLayout root. The two inflate methods inflate the
 * layout and pass its root to bind, which looks up the nine ids one after another. All nine must
 * exist. The first one missing stops the search and is reported by name in a NullPointerException,
 * so bind never returns a binding with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutUserVideoSearchRecordBinding implements ViewBinding {
  /**
   * The view given to bind, after the cast to LinearLayout; getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvLike;

  @NonNull
  public final ImageView mIvWork;

  @NonNull
  public final LinearLayout mLinearLike;

  @NonNull
  public final LinearLayout mLinearWork;

  @NonNull
  public final LinearLayout mLlHistory;

  @NonNull
  public final LinearLayout mLlSearchType;

  /**
   * An androidx RecyclerView that the binding only exposes; setting its adapter and layout manager
   * is left to callers.
   */
  @NonNull
  public final RecyclerView mRvHistory;

  @NonNull
  public final TextView mTvLike;

  @NonNull
  public final TextView mTvWork;

  /**
   * Private and called from one place, bind, with values already checked for null.
   */
  private LayoutUserVideoSearchRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIvLike, @NonNull ImageView mIvWork, @NonNull LinearLayout mLinearLike,
      @NonNull LinearLayout mLinearWork, @NonNull LinearLayout mLlHistory,
      @NonNull LinearLayout mLlSearchType, @NonNull RecyclerView mRvHistory,
      @NonNull TextView mTvLike, @NonNull TextView mTvWork) {
    this.rootView = rootView;
    this.mIvLike = mIvLike;
    this.mIvWork = mIvWork;
    this.mLinearLike = mLinearLike;
    this.mLinearWork = mLinearWork;
    this.mLlHistory = mLlHistory;
    this.mLlSearchType = mLlSearchType;
    this.mRvHistory = mRvHistory;
    this.mTvLike = mTvLike;
    this.mTvWork = mTvWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserVideoSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserVideoSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching waits for the flag below, and bind
    // receives the inflated root either way.
    View root = inflater.inflate(R.layout.layout_user_video_search_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserVideoSearchRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are tried in field order; if, say, mLlHistory and mTvWork are both missing, the
      // message names mLlHistory.
      id = R.id.mIvLike;
      ImageView mIvLike = rootView.findViewById(id);
      if (mIvLike == null) {
        break missingId;
      }

      id = R.id.mIvWork;
      ImageView mIvWork = rootView.findViewById(id);
      if (mIvWork == null) {
        break missingId;
      }

      id = R.id.mLinearLike;
      LinearLayout mLinearLike = rootView.findViewById(id);
      if (mLinearLike == null) {
        break missingId;
      }

      id = R.id.mLinearWork;
      LinearLayout mLinearWork = rootView.findViewById(id);
      if (mLinearWork == null) {
        break missingId;
      }

      id = R.id.mLlHistory;
      LinearLayout mLlHistory = rootView.findViewById(id);
      if (mLlHistory == null) {
        break missingId;
      }

      id = R.id.mLlSearchType;
      LinearLayout mLlSearchType = rootView.findViewById(id);
      if (mLlSearchType == null) {
        break missingId;
      }

      id = R.id.mRvHistory;
      RecyclerView mRvHistory = rootView.findViewById(id);
      if (mRvHistory == null) {
        break missingId;
      }

      id = R.id.mTvLike;
      TextView mTvLike = rootView.findViewById(id);
      if (mTvLike == null) {
        break missingId;
      }

      id = R.id.mTvWork;
      TextView mTvWork = rootView.findViewById(id);
      if (mTvWork == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutUserVideoSearchRecordBinding((LinearLayout) rootView, mIvLike, mIvWork,
          mLinearLike, mLinearWork, mLlHistory, mLlSearchType, mRvHistory, mTvLike, mTvWork);
    }
    // id is the last one assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
