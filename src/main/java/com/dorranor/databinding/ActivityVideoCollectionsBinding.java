/*
 * Binds the activity_video_collections layout: a FrameLayout root holding a RecyclerView and a
 * SmartRefreshLayout, both looked up by ID in bind and stored in public final fields. The inflate
 * overloads expand the layout and hand it to bind, which throws a NullPointerException naming the
 * first ID not found.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVideoCollectionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mRecycleCollect;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  private ActivityVideoCollectionsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mRecycleCollect, @NonNull SmartRefreshLayout mRefreshLayout) {
    this.rootView = rootView;
    this.mRecycleCollect = mRecycleCollect;
    this.mRefreshLayout = mRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCollectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field mRecycleCollect is paired with the resource ID m_recycleCollect, while
      // mRefreshLayout uses an ID spelled the same as its field. The ID constants, not the field
      // names, decide which view is found.
      id = R.id.m_recycleCollect;
      RecyclerView mRecycleCollect = rootView.findViewById(id);
      if (mRecycleCollect == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type fails with a ClassCastException
      // only after both IDs are found.
      return new ActivityVideoCollectionsBinding((FrameLayout) rootView, mRecycleCollect,
          mRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
