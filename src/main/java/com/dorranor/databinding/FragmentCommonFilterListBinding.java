/*
 * Binds a LinearLayout screen to typed final fields for its filter RecyclerView and a LinearLayout
 * with ID layout_bottom_btn. inflate builds R.layout.fragment_common_filter_list and hands the
 * root to bind. bind finds the two views by ID, builds the binding if both exist, and otherwise
 * throws naming the first one absent.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class FragmentCommonFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final LinearLayout layoutBottomBtn;

  private FragmentCommonFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView filterRecyclerView, @NonNull LinearLayout layoutBottomBtn) {
    this.rootView = rootView;
    this.filterRecyclerView = filterRecyclerView;
    this.layoutBottomBtn = layoutBottomBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_common_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonFilterListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.filter_recycler_view;
      RecyclerView filterRecyclerView = rootView.findViewById(id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_bottom_btn;
      // This field has the same LinearLayout type as the root, but it is found by ID under the
      // root rather than taken from rootView.
      LinearLayout layoutBottomBtn = rootView.findViewById(id);
      if (layoutBottomBtn == null) {
        break missingId;
      }

      return new FragmentCommonFilterListBinding((LinearLayout) rootView, filterRecyclerView,
          layoutBottomBtn);
    }
    // For example, if filter_recycler_view exists but layout_bottom_btn does not, id holds
    // R.id.layout_bottom_btn and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
