/*
 * Binds the views of the activity_live_trailers layout to typed fields, either by inflating that
 * layout or by wrapping a root that is already inflated. Both inflate overloads end in bind, which
 * looks up the refresh layout, then the trailer list, then the toolbar, and fails on the first one
 * it cannot find. A binding that is returned holds fixed references and has no other state.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityLiveTrailersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTrailers;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLiveTrailersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvTrailers,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvTrailers = rvTrailers;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTrailersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTrailersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does that. So attachToParent
    // true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_live_trailers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTrailersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_trailers;
      RecyclerView rvTrailers = rootView.findViewById(id);
      if (rvTrailers == null) {
        break missingId;
      }

      // This id comes from com.reactnative.ivpusic.imagepicker.R, not com.dorranor.R, so the
      // layout's toolbar must carry that resource id.
      id = com.reactnative.ivpusic.imagepicker.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayoutCompat. Any other type makes this cast throw
      // ClassCastException even when all three children were found.
      return new ActivityLiveTrailersBinding((LinearLayoutCompat) rootView, refreshLayout,
          rvTrailers, toolbar);
    }
    // This is reached only through a break, with id still holding the value of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
