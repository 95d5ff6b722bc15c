/*
 * Binds the fragment_short_video layout, rooted in a LocalConstraintLayout, to eight final fields.
 * The inflate overloads create the tree and pass it to bind. Bind treats the root itself as
 * clContainer, looks up the other seven children by id in a fixed order and builds the binding
 * once all are found. A missing child ends bind with a NullPointerException naming it.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.txvideo.shortvideo.ShortVideoView;
import com.dorranor.widget.LocalConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShortVideoBinding implements ViewBinding {
  @NonNull
  private final LocalConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root here, so clContainer and getRoot() return the same
   * LocalConstraintLayout.
   */
  @NonNull
  public final LocalConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clVideoContainer;

  @NonNull
  public final FrameLayout flLivingRoom;

  @NonNull
  public final LinearLayoutCompat llLiveEntrance;

  /**
   * Found by id below the root, not taken from the root itself, so it is a different view from
   * clContainer.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLivingRoom;

  @NonNull
  public final ShortVideoView shortVideoView;

  @NonNull
  public final AppCompatTextView tvLiveCount;

  private FragmentShortVideoBinding(@NonNull LocalConstraintLayout rootView,
      @NonNull LocalConstraintLayout clContainer,
      @NonNull ConstraintLayout clVideoContainer, @NonNull FrameLayout flLivingRoom,
      @NonNull LinearLayoutCompat llLiveEntrance, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvLivingRoom, @NonNull ShortVideoView shortVideoView,
      @NonNull AppCompatTextView tvLiveCount) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clVideoContainer = clVideoContainer;
    this.flLivingRoom = flLivingRoom;
    this.llLiveEntrance = llLiveEntrance;
    this.refreshLayout = refreshLayout;
    this.rvLivingRoom = rvLivingRoom;
    this.shortVideoView = shortVideoView;
    this.tvLiveCount = tvLiveCount;
  }

  @Override
  @NonNull
  public LocalConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since that would return the parent instead of the root bind
    // expects; addView attaches afterwards when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    // Lookup order decides the reported name: with both refreshLayout and tvLiveCount missing, the
    // message names refreshLayout.
    missingId: {
      // The cast happens before any id is set, so a root of another type throws ClassCastException
      // ahead of every lookup.
      final LocalConstraintLayout clContainer = (LocalConstraintLayout) rootView;

      id = R.id.clVideoContainer;
      ConstraintLayout clVideoContainer = rootView.findViewById(id);
      if (clVideoContainer == null) {
        break missingId;
      }

      id = R.id.flLivingRoom;
      FrameLayout flLivingRoom = rootView.findViewById(id);
      if (flLivingRoom == null) {
        break missingId;
      }

      id = R.id.llLiveEntrance;
      LinearLayoutCompat llLiveEntrance = rootView.findViewById(id);
      if (llLiveEntrance == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvLivingRoom;
      RecyclerView rvLivingRoom = rootView.findViewById(id);
      if (rvLivingRoom == null) {
        break missingId;
      }

      id = R.id.shortVideoView;
      ShortVideoView shortVideoView = rootView.findViewById(id);
      if (shortVideoView == null) {
        break missingId;
      }

      id = R.id.tvLiveCount;
      AppCompatTextView tvLiveCount = rootView.findViewById(id);
      if (tvLiveCount == null) {
        break missingId;
      }

      return new FragmentShortVideoBinding((LocalConstraintLayout) rootView, clContainer,
          clVideoContainer, flLivingRoom, llLiveEntrance, refreshLayout, rvLivingRoom,
          shortVideoView, tvLiveCount);
    }
    // The id is resolved to its package:type/name form through the root view's resources, using
    // the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
