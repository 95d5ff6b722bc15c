/*
 * Binds the fragment_real_time_house layout, rooted in a LinearLayout, to seven final fields: two
 * ConstraintLayout containers, two image views, two text views and a ViewPager2. Inflate creates
 * the tree and hands it to bind, which fetches each child by id in field order. Bind stops at the
 * first absent child and throws with its resource name. Otherwise it passes all seven children to
 * the private constructor, together with the root cast to LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorranor.R;

public final class FragmentRealTimeHouseBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns the LinearLayout the constructor received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mClTabNew;

  @NonNull
  public final ConstraintLayout mClTabTrade;

  @NonNull
  public final ImageView mIvNewHouse;

  @NonNull
  public final ImageView mIvTradeHouse;

  @NonNull
  public final TextView mTvNewHouse;

  @NonNull
  public final TextView mTvTradeHouse;

  @NonNull
  public final ViewPager2 mViewPager;

  private FragmentRealTimeHouseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mClTabNew, @NonNull ConstraintLayout mClTabTrade,
      @NonNull ImageView mIvNewHouse, @NonNull ImageView mIvTradeHouse,
      @NonNull TextView mTvNewHouse, @NonNull TextView mTvTradeHouse,
      @NonNull ViewPager2 mViewPager) {
    this.rootView = rootView;
    this.mClTabNew = mClTabNew;
    this.mClTabTrade = mClTabTrade;
    this.mIvNewHouse = mIvNewHouse;
    this.mIvTradeHouse = mIvTradeHouse;
    this.mTvNewHouse = mTvNewHouse;
    this.mTvTradeHouse = mTvTradeHouse;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from any container.
   */
  @NonNull
  public static FragmentRealTimeHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealTimeHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachment is wanted, because an attaching inflate would return
    // the parent rather than this root. The parent only shapes the layout parameters, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_real_time_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealTimeHouseBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    // The first null lookup leaves the block with id still holding its value; for example, a
    // missing mIvTradeHouse means mTvNewHouse and every later child is never searched.
    missingId: {
      id = R.id.mClTabNew;
      ConstraintLayout mClTabNew = rootView.findViewById(id);
      if (mClTabNew == null) {
        break missingId;
      }

      id = R.id.mClTabTrade;
      ConstraintLayout mClTabTrade = rootView.findViewById(id);
      if (mClTabTrade == null) {
        break missingId;
      }

      id = R.id.mIvNewHouse;
      ImageView mIvNewHouse = rootView.findViewById(id);
      if (mIvNewHouse == null) {
        break missingId;
      }

      id = R.id.mIvTradeHouse;
      ImageView mIvTradeHouse = rootView.findViewById(id);
      if (mIvTradeHouse == null) {
        break missingId;
      }

      id = R.id.mTvNewHouse;
      TextView mTvNewHouse = rootView.findViewById(id);
      if (mTvNewHouse == null) {
        break missingId;
      }

      id = R.id.mTvTradeHouse;
      TextView mTvTradeHouse = rootView.findViewById(id);
      if (mTvTradeHouse == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      return new FragmentRealTimeHouseBinding((LinearLayout) rootView, mClTabNew, mClTabTrade,
          mIvNewHouse, mIvTradeHouse, mTvNewHouse, mTvTradeHouse, mViewPager);
    }
    // Reached only through a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
