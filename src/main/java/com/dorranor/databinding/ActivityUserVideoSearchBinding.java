/*
 * Binds the activity_user_video_search layout, whose ConstraintLayout root holds four included
 * sub-layouts, each exposed as its own binding object rather than as a raw view. bind finds the
 * root view of each sub-layout by ID and passes it to that binding class's bind method, in the
 * order hint, history, top search, result. The first ID not found stops the process with a
 * NullPointerException naming it.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityUserVideoSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields hold nested bindings, so callers reach views inside an included layout in two
   * steps, for example mViewTopSearch and then a field of that binding.
   */
  @NonNull
  public final LayoutUserVideoSearchDefaultHintBinding mViewHintDefault;

  @NonNull
  public final LayoutUserVideoSearchRecordBinding mViewHistory;

  @NonNull
  public final LayoutUserVideoSearchHeaderBinding mViewTopSearch;

  @NonNull
  public final LayoutUserVideoSearchResultBinding mViewVideoResult;

  private ActivityUserVideoSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutUserVideoSearchDefaultHintBinding mViewHintDefault,
      @NonNull LayoutUserVideoSearchRecordBinding mViewHistory,
      @NonNull LayoutUserVideoSearchHeaderBinding mViewTopSearch,
      @NonNull LayoutUserVideoSearchResultBinding mViewVideoResult) {
    this.rootView = rootView;
    this.mViewHintDefault = mViewHintDefault;
    this.mViewHistory = mViewHistory;
    this.mViewTopSearch = mViewTopSearch;
    this.mViewVideoResult = mViewVideoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_video_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVideoSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mViewHintDefault;
      View mViewHintDefault = rootView.findViewById(id);
      if (mViewHintDefault == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before the next lookup, so any
      // failure inside it happens before later IDs are checked.
      LayoutUserVideoSearchDefaultHintBinding binding_mViewHintDefault = LayoutUserVideoSearchDefaultHintBinding.bind(mViewHintDefault);

      id = R.id.mViewHistory;
      View mViewHistory = rootView.findViewById(id);
      if (mViewHistory == null) {
        break missingId;
      }
      LayoutUserVideoSearchRecordBinding binding_mViewHistory = LayoutUserVideoSearchRecordBinding.bind(mViewHistory);

      id = R.id.mViewTopSearch;
      View mViewTopSearch = rootView.findViewById(id);
      if (mViewTopSearch == null) {
        break missingId;
      }
      LayoutUserVideoSearchHeaderBinding binding_mViewTopSearch = LayoutUserVideoSearchHeaderBinding.bind(mViewTopSearch);

      id = R.id.mViewVideoResult;
      View mViewVideoResult = rootView.findViewById(id);
      if (mViewVideoResult == null) {
        break missingId;
      }
      LayoutUserVideoSearchResultBinding binding_mViewVideoResult = LayoutUserVideoSearchResultBinding.bind(mViewVideoResult);

      // The cast of the root to ConstraintLayout happens only here, after all four lookups. A root
      // of another type therefore fails with a ClassCastException only when every ID was found.
      return new ActivityUserVideoSearchBinding((ConstraintLayout) rootView,
          binding_mViewHintDefault, binding_mViewHistory, binding_mViewTopSearch,
          binding_mViewVideoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
