/*
 * Binds the video-list load-more footer, a FrameLayout root with four AppCompatTextViews for the
 * failed, complete, end and loading states. inflate builds the tree from its layout resource,
 * optionally adds it to a parent and passes the root to bind. bind looks the four views up in
 * order and either returns a binding with all of them set or throws naming the first one that is
 * missing.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LoadMoreLayoutVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvLoadFailed;

  @NonNull
  public final AppCompatTextView tvLoadVideosComplete;

  @NonNull
  public final AppCompatTextView tvLoadVideosEnd;

  @NonNull
  public final AppCompatTextView tvLoading;

  private LoadMoreLayoutVideoListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvLoadFailed, @NonNull AppCompatTextView tvLoadVideosComplete,
      @NonNull AppCompatTextView tvLoadVideosEnd, @NonNull AppCompatTextView tvLoading) {
    this.rootView = rootView;
    this.tvLoadFailed = tvLoadFailed;
    this.tvLoadVideosComplete = tvLoadVideosComplete;
    this.tvLoadVideosEnd = tvLoadVideosEnd;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreLayoutVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreLayoutVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the footer itself; a given parent only
    // supplies layout params until addView below.
    View root = inflater.inflate(R.layout.load_more_layout_video_list, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreLayoutVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_load_failed;
      AppCompatTextView tvLoadFailed = rootView.findViewById(id);
      if (tvLoadFailed == null) {
        break missingId;
      }

      id = R.id.tv_load_videos_complete;
      AppCompatTextView tvLoadVideosComplete = rootView.findViewById(id);
      if (tvLoadVideosComplete == null) {
        break missingId;
      }

      id = R.id.tv_load_videos_end;
      AppCompatTextView tvLoadVideosEnd = rootView.findViewById(id);
      if (tvLoadVideosEnd == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a FrameLayout for the cast
      // to pass.
      return new LoadMoreLayoutVideoListBinding((FrameLayout) rootView, tvLoadFailed,
          tvLoadVideosComplete, tvLoadVideosEnd, tvLoading);
    }
    // getResourceName turns the failing id back into its resource name for the message, e.g. the
    // tv_loading name when only the last lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
