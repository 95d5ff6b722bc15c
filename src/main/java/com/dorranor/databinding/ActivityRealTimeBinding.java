/*
 * Binds the real-time screen layout: a back icon, three LinearLayout entries, three tab labels and
 * a ViewPager2 become typed fields. The inflate overloads delegate to bind, which looks up each
 * child by id and throws with the first absent id's resource name. One field, mLlGroup, is not
 * looked up at all and is simply the root view itself. getRoot returns that same root.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorranor.R;

public final class ActivityRealTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvBack;

  /**
   * Same object as the private rootView, so mLlGroup and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout mLlGroup;

  @NonNull
  public final LinearLayout mLlKnowLib;

  @NonNull
  public final LinearLayout mLlSearch;

  @NonNull
  public final TextView mTvHouse;

  @NonNull
  public final TextView mTvLive;

  @NonNull
  public final TextView mTvRealTime;

  @NonNull
  public final ViewPager2 mViewPager;

  private ActivityRealTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvBack,
      @NonNull LinearLayout mLlGroup, @NonNull LinearLayout mLlKnowLib,
      @NonNull LinearLayout mLlSearch, @NonNull TextView mTvHouse, @NonNull TextView mTvLive,
      @NonNull TextView mTvRealTime, @NonNull ViewPager2 mViewPager) {
    this.rootView = rootView;
    this.mIvBack = mIvBack;
    this.mLlGroup = mLlGroup;
    this.mLlKnowLib = mLlKnowLib;
    this.mLlSearch = mLlSearch;
    this.mTvHouse = mTvHouse;
    this.mTvLive = mTvLive;
    this.mTvRealTime = mTvRealTime;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attachToRoot so it returns the layout's own root. Attaching,
    // when requested, is done below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves the block with id set and falls to the throw; a full pass returns from
    // inside the block.
    missingId: {
      ImageView mIvBack = rootView.findViewById(R.id.m_iv_back);
      if (mIvBack == null) {
        id = R.id.m_iv_back;
        break missingId;
      }

      // The layout's root carries this id, so it is taken by casting rootView rather than by
      // findViewById and needs no null check. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups.
      LinearLayout mLlGroup = (LinearLayout) rootView;

      LinearLayout mLlKnowLib = rootView.findViewById(R.id.m_ll_know_lib);
      if (mLlKnowLib == null) {
        id = R.id.m_ll_know_lib;
        break missingId;
      }

      LinearLayout mLlSearch = rootView.findViewById(R.id.m_ll_search);
      if (mLlSearch == null) {
        id = R.id.m_ll_search;
        break missingId;
      }

      TextView mTvHouse = rootView.findViewById(R.id.m_tv_house);
      if (mTvHouse == null) {
        id = R.id.m_tv_house;
        break missingId;
      }

      TextView mTvLive = rootView.findViewById(R.id.m_tv_live);
      if (mTvLive == null) {
        id = R.id.m_tv_live;
        break missingId;
      }

      TextView mTvRealTime = rootView.findViewById(R.id.m_tv_real_time);
      if (mTvRealTime == null) {
        id = R.id.m_tv_real_time;
        break missingId;
      }

      // ViewPager2 comes from androidx.viewpager2, so the layout must declare that widget type
      // under m_view_pager for this assignment to succeed.
      ViewPager2 mViewPager = rootView.findViewById(R.id.m_view_pager);
      if (mViewPager == null) {
        id = R.id.m_view_pager;
        break missingId;
      }

      // rootView and mLlGroup are the same instance, passed once as the private root and once as
      // the public field.
      return new ActivityRealTimeBinding((LinearLayout) rootView, mIvBack, mLlGroup, mLlKnowLib,
          mLlSearch, mTvHouse, mTvLive, mTvRealTime, mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
