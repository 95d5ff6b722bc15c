/*
 * Binds the activity_live_search_result layout, whose root is a LinearLayoutCompat, to six typed
 * fields: two images, a RecyclerView, an editable text box, a ConstraintLayout and a text view.
 * The inflate overloads create the view tree and delegate to bind. bind resolves ivBack, ivSearch,
 * rvSearchLives, searchBox, toolbar and tvSearch in that order and fails on the first one absent.
 * A constructed instance therefore holds every view, each found within the root's own tree.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityLiveSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RecyclerView rvSearchLives;

  @NonNull
  public final AppCompatEditText searchBox;

  /**
   * toolbar is typed as ConstraintLayout, not a toolbar widget, so the view under R.id.toolbar
   * must be a ConstraintLayout for the lookup to succeed.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvSearch;

  private ActivityLiveSearchResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSearch,
      @NonNull RecyclerView rvSearchLives, @NonNull AppCompatEditText searchBox,
      @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rvSearchLives = rvSearchLives;
    this.searchBox = searchBox;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching makes the inflater return the layout root,
    // which bind needs. attachToParent true then adds the root to parent and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_live_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveSearchResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rvSearchLives;
      RecyclerView rvSearchLives = rootView.findViewById(id);
      if (rvSearchLives == null) {
        break missingId;
      }

      id = R.id.searchBox;
      // The view under searchBox must be an AppCompatEditText or a subclass; otherwise the
      // assignment throws ClassCastException instead of reaching the missing-id path.
      AppCompatEditText searchBox = rootView.findViewById(id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      AppCompatTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivityLiveSearchResultBinding((LinearLayoutCompat) rootView, ivBack, ivSearch,
          rvSearchLives, searchBox, toolbar, tvSearch);
    }
    // If every view but tvSearch is present, id still holds R.id.tvSearch here and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
