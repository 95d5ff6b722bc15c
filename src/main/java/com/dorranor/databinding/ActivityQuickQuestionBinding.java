/*
 * Exposes the activity_quick_question root and its toolbar as typed fields. inflate creates the
 * tree and passes it to bind. There the root is taken as the content view directly and only the
 * toolbar is looked up by id. A missing toolbar makes bind throw with that id's resource name.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityQuickQuestionBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so contentView and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final Toolbar toolBar;

  private ActivityQuickQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than searched for, so no lookup can fail here. A root that is not
      // a ConstraintLayout throws ClassCastException before the toolbar is checked.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityQuickQuestionBinding((ConstraintLayout) rootView, contentView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
