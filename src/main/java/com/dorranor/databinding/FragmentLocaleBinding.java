/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping a ShortVideoView. The root serves
 * both as the binding root and as the refreshLayout field, so bind looks up only the video view by
 * id.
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

public final class FragmentLocaleBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShortVideoView shortVideoView;

  private FragmentLocaleBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentLocaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_locale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast rather than lookup: the root is the refresh layout, and a root of another type throws
      // ClassCastException before any id is set.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.short_video_view;
      ShortVideoView shortVideoView = rootView.findViewById(id);
      if (shortVideoView == null) {
        break missingId;
      }

      return new FragmentLocaleBinding((SmartRefreshLayout) rootView, refreshLayout, shortVideoView);
    }
    // Only reached when short_video_view is missing, the sole id assigned in bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
