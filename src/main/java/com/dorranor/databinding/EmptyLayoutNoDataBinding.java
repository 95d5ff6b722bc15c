/*
 * Binds the no-data empty-state layout. inflate builds the view tree, using the parent only for
 * layout parameters, attaches it if asked and hands it to bind. bind casts the root to
 * ConstraintLayout, finds the placeholder image and state text by ID, and returns an object
 * holding direct references to them, with the root stored both as rootView and as
 * emptyLayoutContainer.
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
public final class EmptyLayoutNoDataBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and passes it for both fields.
   */
  public final ConstraintLayout emptyLayoutContainer;

  public final AppCompatImageView ivPlaceholder;

  public final AppCompatTextView tvState;

  private EmptyLayoutNoDataBinding(ConstraintLayout rootView,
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

  public static EmptyLayoutNoDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EmptyLayoutNoDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so the inflated root gets layout parameters that fit it; attaching
    // is left to the next lines.
    View root = inflater.inflate(R.layout.empty_layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyLayoutNoDataBinding bind(View rootView) {
    // Looks up each required view; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // ahead of any missing-view error.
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

      return new EmptyLayoutNoDataBinding((ConstraintLayout) rootView, emptyLayoutContainer,
          ivPlaceholder, tvState);
    }
    // id still holds the lookup that failed: with the image found and tvState missing it is
    // R.id.tvState, and that ID's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
