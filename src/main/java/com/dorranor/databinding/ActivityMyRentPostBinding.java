/*
 * Binds the activity_my_rent_post layout's loader view, SmartRefreshLayout and post list to final
 * fields. Callers inflate through either overload or call bind on an existing tree. bind checks
 * the three ids in a fixed order and throws on the first that is absent, so a returned instance
 * always holds all three views.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyRentPostBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoaderView mLoaderView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPosts;

  private ActivityMyRentPostBinding(@NonNull RelativeLayout rootView,
      @NonNull LoaderView mLoaderView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvPosts) {
    this.rootView = rootView;
    this.mLoaderView = mLoaderView;
    this.refreshLayout = refreshLayout;
    this.rvPosts = rvPosts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_rent_post, parent, false);
    // Attaching is done here rather than by the inflater. A true flag with a null parent would
    // fail at addView, so callers that attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRentPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids are looked up anywhere under rootView, not only among its direct children.
      id = R.id.mLoaderView;
      LoaderView mLoaderView = rootView.findViewById(id);
      if (mLoaderView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvPosts;
      RecyclerView rvPosts = rootView.findViewById(id);
      if (rvPosts == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all three lookups succeed, so a root of another
      // type raises ClassCastException rather than the missing-view error.
      return new ActivityMyRentPostBinding((RelativeLayout) rootView, mLoaderView, refreshLayout,
          rvPosts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
