/*
 * Binds the fragment_history_view layout, rooted in a LinearLayout, to three typed fields: a
 * RelativeLayout, a RecyclerView and a TextView. Either inflate overload builds the tree and
 * forwards its root to bind. bind resolves each view by ID, then either constructs the binding
 * through the private constructor or throws, naming the first absent ID.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class FragmentHistoryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutVideoBrowseDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvVideoBrowseDate;

  private FragmentHistoryViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutVideoBrowseDate, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvVideoBrowseDate) {
    this.rootView = rootView;
    this.layoutVideoBrowseDate = layoutVideoBrowseDate;
    this.recyclerView = recyclerView;
    this.tvVideoBrowseDate = tvVideoBrowseDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is then called on it. Otherwise
    // the inflater uses parent only to build layout params.
    View root = inflater.inflate(R.layout.fragment_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and a break leaves id on the failing view. So if both
    // recycler_view and tv_video_browse_date are absent, only recycler_view is reported.
    missingId: {
      id = R.id.layout_video_browse_date;
      RelativeLayout layoutVideoBrowseDate = rootView.findViewById(id);
      if (layoutVideoBrowseDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_video_browse_date;
      TextView tvVideoBrowseDate = rootView.findViewById(id);
      if (tvVideoBrowseDate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a root that is not a
      // LinearLayout.
      return new FragmentHistoryViewBinding((LinearLayout) rootView, layoutVideoBrowseDate,
          recyclerView, tvVideoBrowseDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
