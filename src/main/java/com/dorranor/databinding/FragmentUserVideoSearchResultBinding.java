/*
 * Gives typed access to the fragment_user_video_search_result layout: a RelativeLayout root
 * holding a LoaderView and a RecyclerView. The inflate overloads produce the tree and pass it to
 * bind. bind looks up both children in turn and stops at the first one missing, reporting its
 * resource name in a NullPointerException.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.LoaderView;

public final class FragmentUserVideoSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoaderView mLoaderView;

  @NonNull
  public final RecyclerView mRvSearchVideo;

  private FragmentUserVideoSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LoaderView mLoaderView, @NonNull RecyclerView mRvSearchVideo) {
    this.rootView = rootView;
    this.mLoaderView = mLoaderView;
    this.mRvSearchVideo = mRvSearchVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserVideoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserVideoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps the inflated root as the value given to bind,
    // whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_user_video_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserVideoSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // LoaderView is checked first. If both are missing the message names m_loader_view, and
    // m_rv_search_video is reported only once the loader is present.
    missingId: {
      LoaderView mLoaderView = rootView.findViewById(R.id.m_loader_view);
      if (mLoaderView == null) {
        id = R.id.m_loader_view;
        break missingId;
      }
      RecyclerView mRvSearchVideo = rootView.findViewById(R.id.m_rv_search_video);
      if (mRvSearchVideo == null) {
        id = R.id.m_rv_search_video;
        break missingId;
      }
      // A root that is not a RelativeLayout throws ClassCastException here, after both children
      // were already found.
      return new FragmentUserVideoSearchResultBinding((RelativeLayout) rootView, mLoaderView,
          mRvSearchVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
