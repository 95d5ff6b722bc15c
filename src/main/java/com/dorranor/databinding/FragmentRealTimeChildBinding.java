/*
 * Binds the fragment_real_time_child layout, a FrameLayout root holding a LoaderView and a
 * RecyclerView, to final fields. The inflate overloads create the tree and pass it to bind. Bind
 * looks up both children by id, casts the root to FrameLayout and builds the instance, or throws
 * naming the first id it could not find.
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
import com.dorranor.widget.LoaderView;

public final class FragmentRealTimeChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoaderView mLoaderView;

  @NonNull
  public final RecyclerView mRecycleView;

  private FragmentRealTimeChildBinding(@NonNull FrameLayout rootView,
      @NonNull LoaderView mLoaderView, @NonNull RecyclerView mRecycleView) {
    this.rootView = rootView;
    this.mLoaderView = mLoaderView;
    this.mRecycleView = mRecycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealTimeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealTimeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below with addView, so bind always gets this layout's root; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_real_time_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealTimeChildBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    // mLoaderView is checked first, so if both children are missing the message names mLoaderView.
    missingId: {
      id = R.id.mLoaderView;
      LoaderView mLoaderView = rootView.findViewById(id);
      if (mLoaderView == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed, so a root of another type
      // surfaces as ClassCastException, not the missing-view exception.
      return new FragmentRealTimeChildBinding((FrameLayout) rootView, mLoaderView, mRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
