/*
 * Inflates or wraps the view_no_comments layout, whose ConstraintLayout root is the only view
 * held. Because no child is bound, bind just rejects null and casts.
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

public final class ViewNoCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewNoCommentsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; it is attached afterward through addView when
    // requested.
    View root = inflater.inflate(R.layout.view_no_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoCommentsBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check raises a NullPointerException that names
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new ViewNoCommentsBinding((ConstraintLayout) rootView);
  }
}
