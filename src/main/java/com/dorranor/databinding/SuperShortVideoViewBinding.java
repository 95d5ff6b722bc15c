/*
 * Binds super_short_video_view, whose root is itself the RecyclerView. bind therefore does no id
 * lookups, and getRoot and rvShortVideos return the same object.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class SuperShortVideoViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvShortVideos;

  private SuperShortVideoViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvShortVideos) {
    this.rootView = rootView;
    this.rvShortVideos = rvShortVideos;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperShortVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperShortVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is added to it below only when attachToParent
    // is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.super_short_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperShortVideoViewBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no findViewById call runs that would fail first on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rvShortVideos = (RecyclerView) rootView;

    return new SuperShortVideoViewBinding((RecyclerView) rootView, rvShortVideos);
  }
}
