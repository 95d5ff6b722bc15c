/*
 * Binds the fragment_recom layout, a SmartRefreshLayout root holding a ShortVideoView, to final
 * fields. The inflate overloads create the tree and pass it to bind. Bind takes the refresh layout
 * from the root itself and looks up only the video view by id, throwing with that id's name if it
 * is absent.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.txvideo.shortvideo.ShortVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecomBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * The same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShortVideoView shortVideoView;

  private FragmentRecomBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ShortVideoView shortVideoView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.shortVideoView = shortVideoView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecomBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root of another type fails with
      // ClassCastException and never reaches the missing-view message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.shortVideoView;
      ShortVideoView shortVideoView = rootView.findViewById(id);
      if (shortVideoView == null) {
        break missingId;
      }

      return new FragmentRecomBinding((SmartRefreshLayout) rootView, refreshLayout, shortVideoView);
    }
    // shortVideoView is the only id that can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
