/*
 * Binds the empty-state layout for no search results. inflate builds the ConstraintLayout tree
 * without attaching it, adds it to the parent only when attachToParent is true, and hands it to
 * bind. bind finds the placeholder image and state text by ID and returns them with the root,
 * which it also exposes as emptyLayoutContainer.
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
public final class EmptyLayoutNoSearchResultsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Not looked up: it is the root itself, so this field and getRoot return the same view.
   */
  public final ConstraintLayout emptyLayoutContainer;

  public final AppCompatImageView ivPlaceholder;

  public final AppCompatTextView tvState;

  private EmptyLayoutNoSearchResultsBinding(ConstraintLayout rootView,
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

  public static EmptyLayoutNoSearchResultsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EmptyLayoutNoSearchResultsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_layout_no_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyLayoutNoSearchResultsBinding bind(View rootView) {
    // Looks up each required view; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // A null rootView passes this cast and then fails at the first findViewById; a root of
      // another type fails here with ClassCastException.
      ConstraintLayout emptyLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.ivPlaceholder;
      AppCompatImageView ivPlaceholder = rootView.findViewById(id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      return new EmptyLayoutNoSearchResultsBinding((ConstraintLayout) rootView,
          emptyLayoutContainer, ivPlaceholder, tvState);
    }
    // For example, if ivPlaceholder is null, id is still R.id.ivPlaceholder, tvState is never
    // checked, and that ID's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
