/*
 * Inflates or wraps the widget_hint_weekly_middle_view layout and holds its RelativeLayout root,
 * exposed twice, plus three text views. bind takes the root by cast and then finds the text views
 * by id in order. The first missing one ends the block and is named in a NullPointerException.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class WidgetHintWeeklyMiddleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private root; it is set from the root, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout mMiddleWeeklyLayoutRoot;

  @NonNull
  public final TextView mTextHintWeeklyDesc1;

  @NonNull
  public final TextView mTextHintWeeklyDesc2;

  @NonNull
  public final TextView mTextHintWeeklyTitle;

  /**
   * Called only from bind. Three parameters share the TextView type, so argument order must match
   * the intended fields because a swap still compiles.
   */
  private WidgetHintWeeklyMiddleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mMiddleWeeklyLayoutRoot,
      @NonNull TextView mTextHintWeeklyDesc1, @NonNull TextView mTextHintWeeklyDesc2,
      @NonNull TextView mTextHintWeeklyTitle) {
    this.rootView = rootView;
    this.mMiddleWeeklyLayoutRoot = mMiddleWeeklyLayoutRoot;
    this.mTextHintWeeklyDesc1 = mTextHintWeeklyDesc1;
    this.mTextHintWeeklyDesc2 = mTextHintWeeklyDesc2;
    this.mTextHintWeeklyTitle = mTextHintWeeklyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHintWeeklyMiddleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHintWeeklyMiddleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the optional attach is done afterward by addView.
    View root = inflater.inflate(R.layout.widget_hint_weekly_middle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHintWeeklyMiddleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Comes before any id assignment, yet needs no break: every break below follows an id
      // assignment. That keeps id definitely assigned where it is read after the block. This cast
      // throws ClassCastException on a non-RelativeLayout root.
      RelativeLayout mMiddleWeeklyLayoutRoot = (RelativeLayout) rootView;

      // The description views are checked before the title; if all three are absent,
      // mTextHintWeeklyDesc1 is the id reported.
      id = R.id.mTextHintWeeklyDesc1;
      TextView mTextHintWeeklyDesc1 = rootView.findViewById(id);
      if (mTextHintWeeklyDesc1 == null) {
        break missingId;
      }

      id = R.id.mTextHintWeeklyDesc2;
      TextView mTextHintWeeklyDesc2 = rootView.findViewById(id);
      if (mTextHintWeeklyDesc2 == null) {
        break missingId;
      }

      id = R.id.mTextHintWeeklyTitle;
      TextView mTextHintWeeklyTitle = rootView.findViewById(id);
      if (mTextHintWeeklyTitle == null) {
        break missingId;
      }

      // The root appears twice: once for getRoot and once as mMiddleWeeklyLayoutRoot.
      return new WidgetHintWeeklyMiddleViewBinding((RelativeLayout) rootView,
          mMiddleWeeklyLayoutRoot, mTextHintWeeklyDesc1, mTextHintWeeklyDesc2,
          mTextHintWeeklyTitle);
    }
    // Resolves the int id held at the break to its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
