/*
 * Binds the views of the general_pop_window layout, whose root must be a ConstraintLayout, to four
 * typed final fields. The inflate overloads load the layout and hand its root to bind. bind checks
 * the IDs divider, ll_open_live, ll_publish_videos and rectangle in that order, and either builds
 * the binding or throws a NullPointerException naming the first one absent.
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

public final class GeneralPopWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat llOpenLive;

  @NonNull
  public final LinearLayoutCompat llPublishVideos;

  @NonNull
  public final View rectangle;

  private GeneralPopWindowBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull LinearLayoutCompat llOpenLive, @NonNull LinearLayoutCompat llPublishVideos,
      @NonNull View rectangle) {
    this.rootView = rootView;
    this.divider = divider;
    this.llOpenLive = llOpenLive;
    this.llPublishVideos = llPublishVideos;
    this.rectangle = rectangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build layout
    // params from and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.general_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralPopWindowBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_open_live;
      // A view with this ID that is not a LinearLayoutCompat fails this assignment with
      // ClassCastException instead of reaching the break.
      LinearLayoutCompat llOpenLive = rootView.findViewById(id);
      if (llOpenLive == null) {
        break missingId;
      }

      id = R.id.ll_publish_videos;
      LinearLayoutCompat llPublishVideos = rootView.findViewById(id);
      if (llPublishVideos == null) {
        break missingId;
      }

      id = R.id.rectangle;
      View rectangle = rootView.findViewById(id);
      if (rectangle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, so a root of another class throws
      // ClassCastException here, not the missing-view exception.
      return new GeneralPopWindowBinding((ConstraintLayout) rootView, divider, llOpenLive,
          llPublishVideos, rectangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
