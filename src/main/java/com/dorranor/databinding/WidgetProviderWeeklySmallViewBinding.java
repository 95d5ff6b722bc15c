/*
 * Binds the widget_provider_weekly_small_view layout: a LinearLayout root, which doubles as
 * mSmallWeeklyLayoutRoot, and three TextViews. inflate creates the tree and hands it to bind. bind
 * casts the root, finds each TextView by id, and only then calls the private constructor. Any
 * absent id ends in an exception that names it.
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

public final class WidgetProviderWeeklySmallViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout mSmallWeeklyLayoutRoot;

  @NonNull
  public final TextView mTextSmallWeeklyDate;

  @NonNull
  public final TextView mTextSmallWeeklyDesc;

  @NonNull
  public final TextView mTextSmallWeeklyState;

  private WidgetProviderWeeklySmallViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mSmallWeeklyLayoutRoot, @NonNull TextView mTextSmallWeeklyDate,
      @NonNull TextView mTextSmallWeeklyDesc, @NonNull TextView mTextSmallWeeklyState) {
    this.rootView = rootView;
    this.mSmallWeeklyLayoutRoot = mSmallWeeklyLayoutRoot;
    this.mTextSmallWeeklyDate = mTextSmallWeeklyDate;
    this.mTextSmallWeeklyDesc = mTextSmallWeeklyDesc;
    this.mTextSmallWeeklyState = mTextSmallWeeklyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProviderWeeklySmallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProviderWeeklySmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; the root is attached afterwards, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.widget_provider_weekly_small_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProviderWeeklySmallViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked, not with the missing-view exception.
      LinearLayout mSmallWeeklyLayoutRoot = (LinearLayout) rootView;

      id = R.id.mTextSmallWeeklyDate;
      TextView mTextSmallWeeklyDate = rootView.findViewById(id);
      if (mTextSmallWeeklyDate == null) {
        break missingId;
      }

      id = R.id.mTextSmallWeeklyDesc;
      TextView mTextSmallWeeklyDesc = rootView.findViewById(id);
      if (mTextSmallWeeklyDesc == null) {
        break missingId;
      }

      id = R.id.mTextSmallWeeklyState;
      TextView mTextSmallWeeklyState = rootView.findViewById(id);
      if (mTextSmallWeeklyState == null) {
        break missingId;
      }

      return new WidgetProviderWeeklySmallViewBinding((LinearLayout) rootView,
          mSmallWeeklyLayoutRoot, mTextSmallWeeklyDate, mTextSmallWeeklyDesc,
          mTextSmallWeeklyState);
    }
    // If only mTextSmallWeeklyState is absent, the first two lookups succeed, id still holds
    // R.id.mTextSmallWeeklyState, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
