/*
 * Gives typed access to the fragment_video_list layout, a LinearLayoutCompat root holding two
 * RecyclerViews. The inflate overloads inflate the layout and call bind. bind tells the two lists
 * apart only by their ids and builds the binding once both are found.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvCollections;

  @NonNull
  public final RecyclerView rvVideos;

  private FragmentVideoListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvCollections, @NonNull RecyclerView rvVideos) {
    this.rootView = rootView;
    this.rvCollections = rvCollections;
    this.rvVideos = rvVideos;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. Attaching happens below, and with attachToParent true
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Both fields share the type RecyclerView, so swapping the ids in the layout would silently
      // swap rvCollections and rvVideos rather than fail.
      RecyclerView rvCollections = rootView.findViewById(R.id.rv_collections);
      if (rvCollections == null) {
        id = R.id.rv_collections;
        break missingId;
      }
      // Reached only when rv_collections exists, so a layout missing both lists reports
      // rv_collections.
      RecyclerView rvVideos = rootView.findViewById(R.id.rv_videos);
      if (rvVideos == null) {
        id = R.id.rv_videos;
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new FragmentVideoListBinding((LinearLayoutCompat) rootView, rvCollections, rvVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
