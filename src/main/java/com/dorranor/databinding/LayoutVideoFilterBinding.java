/*
 * Exposes the views of layout_video_filter, a layout with a ConstraintLayout root, through typed
 * fields so callers need no findViewById calls. The inflate overloads inflate the layout
 * unattached, add it to a parent if asked, and pass it to bind. bind finds each child by ID in
 * order and stops with a NullPointerException that names the first missing ID. clFilters is not
 * looked up: it is the root itself, so clFilters and getRoot refer to the same view.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutVideoFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  /**
   * Same object as rootView, because bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout clFilters;

  @NonNull
  public final FrameLayout flScrollBarContainer;

  @NonNull
  public final RecyclerView rvFirstOrderFilters;

  @NonNull
  public final RecyclerView rvSecondOrderFilters;

  @NonNull
  public final View scrollBar;

  private LayoutVideoFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull ConstraintLayout clFilters,
      @NonNull FrameLayout flScrollBarContainer, @NonNull RecyclerView rvFirstOrderFilters,
      @NonNull RecyclerView rvSecondOrderFilters, @NonNull View scrollBar) {
    this.rootView = rootView;
    this.background = background;
    this.clFilters = clFilters;
    this.flScrollBarContainer = flScrollBarContainer;
    this.rvFirstOrderFilters = rvFirstOrderFilters;
    this.rvSecondOrderFilters = rvSecondOrderFilters;
    this.scrollBar = scrollBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_video_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, and a break skips the return, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = rootView.findViewById(R.id.background);
      if (background == null) {
        break missingId;
      }

      // id is not updated because no lookup can fail here; if the root is not a ConstraintLayout,
      // this cast throws ClassCastException before any later view is checked.
      ConstraintLayout clFilters = (ConstraintLayout) rootView;

      id = R.id.flScrollBarContainer;
      FrameLayout flScrollBarContainer = rootView.findViewById(R.id.flScrollBarContainer);
      if (flScrollBarContainer == null) {
        break missingId;
      }

      id = R.id.rvFirstOrderFilters;
      RecyclerView rvFirstOrderFilters = rootView.findViewById(R.id.rvFirstOrderFilters);
      if (rvFirstOrderFilters == null) {
        break missingId;
      }

      id = R.id.rvSecondOrderFilters;
      RecyclerView rvSecondOrderFilters = rootView.findViewById(R.id.rvSecondOrderFilters);
      if (rvSecondOrderFilters == null) {
        break missingId;
      }

      id = R.id.scrollBar;
      // Typed as a plain View, so any view class declared under this ID is accepted.
      View scrollBar = rootView.findViewById(R.id.scrollBar);
      if (scrollBar == null) {
        break missingId;
      }

      return new LayoutVideoFilterBinding((ConstraintLayout) rootView, background, clFilters,
          flScrollBarContainer, rvFirstOrderFilters, rvSecondOrderFilters, scrollBar);
    }
    // getResourceName turns the int ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
