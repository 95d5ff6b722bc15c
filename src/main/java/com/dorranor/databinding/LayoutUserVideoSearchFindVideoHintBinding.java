/*
 * Wraps the layout_user_video_search_find_video_hint tree and keeps its one TextView,
 * mTextVideoFindHint, alongside the LinearLayout root; both inflate overloads funnel into bind,
 * which checks that the view exists.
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

public final class LayoutUserVideoSearchFindVideoHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTextVideoFindHint;

  private LayoutUserVideoSearchFindVideoHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTextVideoFindHint) {
    this.rootView = rootView;
    this.mTextVideoFindHint = mTextVideoFindHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and gets no layout params from a container.
   */
  @NonNull
  public static LayoutUserVideoSearchFindVideoHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserVideoSearchFindVideoHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_video_search_find_video_hint, parent, false);
    if (attachToParent) {
      // Runs only with attachToParent true; a null parent then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserVideoSearchFindVideoHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      // As the sole lookup, mTextVideoFindHint is the only id that can appear in the error
      // message.
      id = R.id.mTextVideoFindHint;
      TextView mTextVideoFindHint = rootView.findViewById(id);
      if (mTextVideoFindHint == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutUserVideoSearchFindVideoHintBinding((LinearLayout) rootView,
          mTextVideoFindHint);
    }
    // getResourceName converts the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
