/*
 * Binds a FrameLayout screen holding a LoaderView, a SwipeRefreshLayout and two RecyclerViews,
 * exposing each as a typed final field. inflate builds R.layout.fragment_attention_estate and
 * passes its root to bind; bind can also be called on a tree inflated elsewhere. bind searches the
 * four IDs in a fixed order. It constructs the binding only when all four are present, and
 * otherwise throws NullPointerException naming the first absent ID.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.LoaderView;

public final class FragmentAttentionEstateBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which is typed as FrameLayout so callers need no
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoaderView mLoaderView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFocusedEstate;

  @NonNull
  public final RecyclerView rvHotEstate;

  private FragmentAttentionEstateBinding(@NonNull FrameLayout rootView,
      @NonNull LoaderView mLoaderView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvFocusedEstate, @NonNull RecyclerView rvHotEstate) {
    this.rootView = rootView;
    this.mLoaderView = mLoaderView;
    this.refreshLayout = refreshLayout;
    this.rvFocusedEstate = rvFocusedEstate;
    this.rvHotEstate = rvHotEstate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttentionEstateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttentionEstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attention_estate, parent, false);
    // addView puts the root at the end of parent's children; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttentionEstateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.mLoaderView;
      LoaderView mLoaderView = rootView.findViewById(id);
      if (mLoaderView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvFocusedEstate;
      RecyclerView rvFocusedEstate = rootView.findViewById(id);
      if (rvFocusedEstate == null) {
        break missingId;
      }

      id = R.id.rvHotEstate;
      RecyclerView rvHotEstate = rootView.findViewById(id);
      if (rvHotEstate == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new FragmentAttentionEstateBinding((FrameLayout) rootView, mLoaderView, refreshLayout,
          rvFocusedEstate, rvHotEstate);
    }
    // When several views are absent, only the first in lookup order is reported. For example, if
    // refreshLayout and rvHotEstate are both absent, the message names refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
