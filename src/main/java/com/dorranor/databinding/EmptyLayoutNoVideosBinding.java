/*
 * Binds the no-videos empty-state layout. Its ConstraintLayout root is returned by getRoot and
 * also held as emptyLayoutContainer, while bind finds the placeholder image and state text by ID.
 * inflate reaches bind after building the tree, using the parent only for layout parameters, and
 * adding it to the parent if asked.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

@SuppressWarnings("all")
public final class EmptyLayoutNoVideosBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout emptyLayoutContainer;

  public final AppCompatImageView ivPlaceholder;

  public final AppCompatTextView tvState;

  private EmptyLayoutNoVideosBinding(ConstraintLayout rootView,
      ConstraintLayout emptyLayoutContainer, AppCompatImageView ivPlaceholder,
      AppCompatTextView tvState) {
    this.rootView = rootView;
    this.emptyLayoutContainer = emptyLayoutContainer;
    this.ivPlaceholder = ivPlaceholder;
    this.tvState = tvState;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EmptyLayoutNoVideosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EmptyLayoutNoVideosBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the parent only supplies layout parameters; with it true, parent
    // must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.empty_layout_no_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyLayoutNoVideosBinding bind(View rootView) {
    // Looks up each required view; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      ConstraintLayout emptyLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.ivPlaceholder;
      AppCompatImageView ivPlaceholder = rootView.findViewById(id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvState;
      // Looked up only after the image is found; findViewById searches the whole subtree under the
      // root, not just its direct children.
      AppCompatTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      return new EmptyLayoutNoVideosBinding((ConstraintLayout) rootView, emptyLayoutContainer,
          ivPlaceholder, tvState);
    }
    // id holds whichever lookup broke out, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
