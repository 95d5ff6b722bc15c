/*
 * Binds a video item laid out in a ConstraintLayout: an ImageView, a RelativeLayout and four
 * TextViews. The inflate overloads produce the tree. bind looks up six children by id in order. It
 * returns the binding when all six exist and otherwise throws a NullPointerException naming the
 * first absent id.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterRealTimeItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final RelativeLayout layoutVideoCover;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLookCount;

  @NonNull
  public final TextView tvTime;

  private AdapterRealTimeItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull RelativeLayout layoutVideoCover,
      @NonNull TextView tvArticleTitle, @NonNull TextView tvAuthor, @NonNull TextView tvLookCount,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.layoutVideoCover = layoutVideoCover;
    this.tvArticleTitle = tvArticleTitle;
    this.tvAuthor = tvAuthor;
    this.tvLookCount = tvLookCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRealTimeItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root keeps none of its XML layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRealTimeItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view, not parent; addView
    // below attaches it only when requested.
    View root = inflater.inflate(R.layout.adapter_real_time_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRealTimeItemVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // First lookup, so a missing ImageView is reported before any TextView is checked.
      id = R.id.iv_video_cover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.layout_video_cover;
      RelativeLayout layoutVideoCover = rootView.findViewById(id);
      if (layoutVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = rootView.findViewById(id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_look_count;
      TextView tvLookCount = rootView.findViewById(id);
      if (tvLookCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new AdapterRealTimeItemVideoBinding((ConstraintLayout) rootView, ivVideoCover,
          layoutVideoCover, tvArticleTitle, tvAuthor, tvLookCount, tvTime);
    }
    // getResourceName turns the numeric id into a readable name, for example one ending in
    // id/tv_time when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
