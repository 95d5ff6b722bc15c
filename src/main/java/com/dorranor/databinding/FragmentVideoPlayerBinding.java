/*
 * Gives typed access to the fragment_video_player layout: a ConstraintLayout root holding a
 * FrameLayout, two AppCompatImageViews, a ShortVideoView and an AppCompatTextView. The inflate
 * overloads inflate the layout without attaching it, optionally add it to parent, then call bind.
 * bind looks up the five children one after another and returns a binding only when every one
 * exists. Otherwise it throws a NullPointerException whose message is the resource name of the
 * first absent id.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.txvideo.shortvideo.ShortVideoView;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCollection;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivCollection;

  @NonNull
  public final ShortVideoView shortVideoView;

  @NonNull
  public final AppCompatTextView tvCollectionName;

  private FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCollection, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivCollection, @NonNull ShortVideoView shortVideoView,
      @NonNull AppCompatTextView tvCollectionName) {
    this.rootView = rootView;
    this.flCollection = flCollection;
    this.ivArrow = ivArrow;
    this.ivCollection = ivCollection;
    this.shortVideoView = shortVideoView;
    this.tvCollectionName = tvCollectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes produce no layout params; they are resolved
    // only when the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view equal to the layout root. If the inflater attached
    // the view, it would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order: fl_collection, iv_arrow, iv_collection, short_video_view,
    // tv_collection_name. If only short_video_view and tv_collection_name are missing, the first
    // three pass and the exception names short_video_view.
    missingId: {
      FrameLayout flCollection = rootView.findViewById(R.id.fl_collection);
      if (flCollection == null) {
        id = R.id.fl_collection;
        break missingId;
      }
      AppCompatImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        id = R.id.iv_arrow;
        break missingId;
      }
      AppCompatImageView ivCollection = rootView.findViewById(R.id.iv_collection);
      if (ivCollection == null) {
        id = R.id.iv_collection;
        break missingId;
      }
      // findViewById searches the whole subtree, so each view may sit at any depth under the root,
      // not only as a direct child.
      ShortVideoView shortVideoView = rootView.findViewById(R.id.short_video_view);
      if (shortVideoView == null) {
        id = R.id.short_video_view;
        break missingId;
      }
      AppCompatTextView tvCollectionName = rootView.findViewById(R.id.tv_collection_name);
      if (tvCollectionName == null) {
        id = R.id.tv_collection_name;
        break missingId;
      }
      // All five views are known to be non-null here, matching the @NonNull fields. A root that is
      // not a ConstraintLayout still throws ClassCastException.
      return new FragmentVideoPlayerBinding((ConstraintLayout) rootView, flCollection, ivArrow,
          ivCollection, shortVideoView, tvCollectionName);
    }
    // Reached only through a break, which has always set id to the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
