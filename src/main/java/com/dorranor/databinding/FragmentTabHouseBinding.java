/*
 * Gives typed access to the fragment_tab_house layout, a MyFrameLayout root holding one
 * RecyclerView. The inflate overloads inflate the layout and delegate to bind, which finds the
 * list by id. The binding keeps the root and the list together, so callers reach both through one
 * object.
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

public final class FragmentTabHouseBinding implements ViewBinding {
  @NonNull
  private final MyFrameLayout rootView;

  @NonNull
  public final RecyclerView mRecycleView;

  private FragmentTabHouseBinding(@NonNull MyFrameLayout rootView,
      @NonNull RecyclerView mRecycleView) {
    this.rootView = rootView;
    this.mRecycleView = mRecycleView;
  }

  @Override
  @NonNull
  public MyFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here even when asked. It is added to parent below, after which bind
    // still receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_tab_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById also matches the root itself, so the list is found even if the id sits on the
      // root, though the cast below would then fail.
      RecyclerView mRecycleView = rootView.findViewById(R.id.m_recycle_view);
      if (mRecycleView == null) {
        id = R.id.m_recycle_view;
        break missingId;
      }
      // A root of any type other than MyFrameLayout throws ClassCastException rather than the
      // missing-view error.
      return new FragmentTabHouseBinding((MyFrameLayout) rootView, mRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
