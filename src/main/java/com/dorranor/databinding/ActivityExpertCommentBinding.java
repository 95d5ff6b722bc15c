/*
 * Binds the expert-comment layout, a `ConstraintLayout` root holding a `RecyclerView` and a
 * `Toolbar`. `inflate` builds the tree, then `bind` resolves both children by id and stores them
 * in final fields. A missing child stops `bind` with an exception naming its resource.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityExpertCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCellingPoints;

  @NonNull
  public final Toolbar toolBar;

  private ActivityExpertCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCellingPoints, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.rvCellingPoints = rvCellingPoints;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpertCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpertCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result; `parent`, when given, only supplies layout
    // params, and `addView` then attaches it.
    View root = inflater.inflate(R.layout.activity_expert_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The `RecyclerView` is looked up first, so if both children are absent the error names
    // `rv_celling_points`, not `tool_bar`.
    missingId: {
      id = R.id.rv_celling_points;
      RecyclerView rvCellingPoints = rootView.findViewById(id);
      if (rvCellingPoints == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Casting the root here fails with `ClassCastException` if it is not a `ConstraintLayout`,
      // even when both children were found.
      return new ActivityExpertCommentBinding((ConstraintLayout) rootView, rvCellingPoints,
          toolBar);
    }
    // The message carries the full resource name, e.g. "com.dorranor:id/tool_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
