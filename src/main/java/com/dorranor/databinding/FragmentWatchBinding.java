/*
 * Binds the views of the fragment_watch layout to typed final fields so callers reach them without
 * repeated lookups. Both inflate overloads load the layout and pass its root to bind. bind looks
 * up each required child by ID, stops at the first one absent and throws, or otherwise builds the
 * binding from what it found. mRelativeGroup is not looked up; it is the root itself.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.LoaderView;

public final class FragmentWatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat mLlContentGroup;

  @NonNull
  public final LoaderView mLoaderView;

  @NonNull
  public final RelativeLayout mRelativeGroup;

  @NonNull
  public final View mViewHeaderSpace;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTitle;

  private FragmentWatchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat mLlContentGroup, @NonNull LoaderView mLoaderView,
      @NonNull RelativeLayout mRelativeGroup, @NonNull View mViewHeaderSpace,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvTitle) {
    this.rootView = rootView;
    this.mLlContentGroup = mLlContentGroup;
    this.mLoaderView = mLoaderView;
    this.mRelativeGroup = mRelativeGroup;
    this.mViewHeaderSpace = mViewHeaderSpace;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.rvTitle = rvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, with layout params built for
    // parent when one is given; attaching is done afterwards, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_content_group;
      LinearLayoutCompat mLlContentGroup = rootView.findViewById(id);
      if (mLlContentGroup == null) {
        break missingId;
      }

      id = R.id.load_view;
      LoaderView mLoaderView = rootView.findViewById(id);
      if (mLoaderView == null) {
        break missingId;
      }

      // This cast runs once the first two lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException before the later IDs are checked.
      RelativeLayout mRelativeGroup = (RelativeLayout) rootView;

      id = R.id.view_header_space;
      View mViewHeaderSpace = rootView.findViewById(id);
      if (mViewHeaderSpace == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      // rvContent and rvTitle share a type, so swapping them here would still compile; argument
      // order must follow the constructor's parameters.
      return new FragmentWatchBinding((RelativeLayout) rootView, mLlContentGroup, mLoaderView,
          mRelativeGroup, mViewHeaderSpace, refreshLayout, rvContent, rvTitle);
    }
    // Only a break reaches here, so id is the first absent ID in check order; if refresh_layout
    // and rv_title are both missing, the message names refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
