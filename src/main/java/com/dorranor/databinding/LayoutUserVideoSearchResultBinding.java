/*
 * Wraps the layout_user_video_search_result tree and keeps a LinearLayout, two TextViews and an
 * androidx ViewPager from it in final fields. Inflating runs through bind, which requires all four
 * ids and a LinearLayout root before it builds the instance.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorranor.R;

public final class LayoutUserVideoSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLlVideoTypeTab;

  @NonNull
  public final TextView mTvTabLike;

  @NonNull
  public final TextView mTvTabWork;

  /**
   * An androidx.viewpager ViewPager; the layout must declare this class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager mVpSearchVideo;

  /**
   * Only bind constructs instances, after all four views have been found.
   */
  private LayoutUserVideoSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLlVideoTypeTab, @NonNull TextView mTvTabLike,
      @NonNull TextView mTvTabWork, @NonNull ViewPager mVpSearchVideo) {
    this.rootView = rootView;
    this.mLlVideoTypeTab = mLlVideoTypeTab;
    this.mTvTabLike = mTvTabLike;
    this.mTvTabWork = mTvTabWork;
    this.mVpSearchVideo = mVpSearchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static LayoutUserVideoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserVideoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the inflated root; the root is attached only through the
    // flag check below.
    View root = inflater.inflate(R.layout.layout_user_video_search_result, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserVideoSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mLlVideoTypeTab;
      LinearLayout mLlVideoTypeTab = rootView.findViewById(id);
      if (mLlVideoTypeTab == null) {
        break missingId;
      }

      id = R.id.mTvTabLike;
      TextView mTvTabLike = rootView.findViewById(id);
      if (mTvTabLike == null) {
        break missingId;
      }

      id = R.id.mTvTabWork;
      TextView mTvTabWork = rootView.findViewById(id);
      if (mTvTabWork == null) {
        break missingId;
      }

      // Checked last, so a missing ViewPager is reported only when the three views before it are
      // present.
      id = R.id.mVpSearchVideo;
      ViewPager mVpSearchVideo = rootView.findViewById(id);
      if (mVpSearchVideo == null) {
        break missingId;
      }

      return new LayoutUserVideoSearchResultBinding((LinearLayout) rootView, mLlVideoTypeTab,
          mTvTabLike, mTvTabWork, mVpSearchVideo);
    }
    // Runs only after a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
