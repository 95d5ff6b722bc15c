/*
 * Gives typed access to the fragment_topic_video layout: a MyFrameLayout root with one
 * RecyclerView. Either inflate overload inflates the layout without attaching it and then calls
 * bind. bind locates the list by id and throws a NullPointerException carrying the id's resource
 * name when it is absent.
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
import com.dorranor.widget.ConsecutiveScroller.MyFrameLayout;

public final class FragmentTopicVideoBinding implements ViewBinding {
  @NonNull
  private final MyFrameLayout rootView;

  @NonNull
  public final RecyclerView mRecycleVideo;

  private FragmentTopicVideoBinding(@NonNull MyFrameLayout rootView,
      @NonNull RecyclerView mRecycleVideo) {
    this.rootView = rootView;
    this.mRecycleVideo = mRecycleVideo;
  }

  @Override
  @NonNull
  public MyFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes get no layout params from a parent; the
    // caller's container supplies them on addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating detached keeps the returned view equal to the layout root, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.fragment_topic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      RecyclerView mRecycleVideo = rootView.findViewById(R.id.m_recycle_video);
      if (mRecycleVideo == null) {
        id = R.id.m_recycle_video;
        break missingId;
      }
      // The cast trusts the layout's root type; any other root type throws ClassCastException.
      return new FragmentTopicVideoBinding((MyFrameLayout) rootView, mRecycleVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
