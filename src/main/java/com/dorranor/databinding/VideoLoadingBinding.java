/*
 * Inflates or wraps the video_loading layout and exposes its FrameLayout root together with one
 * loading image. Inflation always goes through bind, which resolves the image by id or throws with
 * that id's resource name.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class VideoLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled in by bind from R.id.iv_video_loading; a binding never exists without it.
   */
  @NonNull
  public final AppCompatImageView ivVideoLoading;

  private VideoLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivVideoLoading) {
    this.rootView = rootView;
    this.ivVideoLoading = ivVideoLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no container, so nothing is attached and no parent-derived layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the root is inflated detached even when a parent is
    // given.
    View root = inflater.inflate(R.layout.video_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_video_loading;
      AppCompatImageView ivVideoLoading = rootView.findViewById(id);
      if (ivVideoLoading == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a FrameLayout.
      return new VideoLoadingBinding((FrameLayout) rootView, ivVideoLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
