/*
 * Gives named access to three LinearLayoutCompat groups inside the ConstraintLayout root of the
 * activity_jrweb_view layout. bind checks the ids in a fixed order: ll_broadcast_live,
 * ll_publish_video, then mLinearGroup. The first one not found decides which id appears in the
 * error message. When all three exist, the constructor stores them together with the root.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityJrwebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llBroadcastLive;

  @NonNull
  public final LinearLayoutCompat llPublishVideo;

  @NonNull
  public final LinearLayoutCompat mLinearGroup;

  private ActivityJrwebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llBroadcastLive, @NonNull LinearLayoutCompat llPublishVideo,
      @NonNull LinearLayoutCompat mLinearGroup) {
    this.rootView = rootView;
    this.llBroadcastLive = llBroadcastLive;
    this.llPublishVideo = llPublishVideo;
    this.mLinearGroup = mLinearGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJrwebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). It returns a detached root with no parent
    // layout params, which the caller has to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJrwebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jrweb_view, parent, false);
    // bind runs after addView, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJrwebViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_broadcast_live;
      LinearLayoutCompat llBroadcastLive = rootView.findViewById(id);
      if (llBroadcastLive == null) {
        break missingId;
      }

      id = R.id.ll_publish_video;
      LinearLayoutCompat llPublishVideo = rootView.findViewById(id);
      if (llPublishVideo == null) {
        break missingId;
      }

      id = R.id.mLinearGroup;
      LinearLayoutCompat mLinearGroup = rootView.findViewById(id);
      if (mLinearGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching the return type of
      // getRoot.
      return new ActivityJrwebViewBinding((ConstraintLayout) rootView, llBroadcastLive,
          llPublishVideo, mLinearGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
