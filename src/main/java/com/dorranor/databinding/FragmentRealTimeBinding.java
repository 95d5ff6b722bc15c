/*
 * Binds the views of the fragment_real_time layout, whose root is a SmartRefreshLayout, to final
 * public fields so callers can reach them without their own lookups. Either inflate overload
 * creates the view tree and hands it to bind. Bind can also take a tree inflated elsewhere: it
 * finds each child by id in a fixed order and passes them all to the private constructor. The
 * fields are final, so they are set once and never change, and a missing child stops construction
 * with an exception naming its id.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorranor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRealTimeBinding implements ViewBinding {
  /**
   * The top of the tree, returned by getRoot; it is typed as SmartRefreshLayout because bind casts
   * the root to that type before building the instance.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView mIvHouse;

  @NonNull
  public final ImageView mIvMarket;

  @NonNull
  public final ImageView mIvPolicy;

  @NonNull
  public final ImageView mIvRealTime;

  @NonNull
  public final LinearLayout mLinearSort;

  @NonNull
  public final RecyclerView mRecycleLook;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() refer to
   * the same SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RelativeLayout mRlHouse;

  @NonNull
  public final RelativeLayout mRlMarket;

  @NonNull
  public final RelativeLayout mRlPolicy;

  @NonNull
  public final RelativeLayout mRlRealTime;

  @NonNull
  public final TextView mTvHouse;

  @NonNull
  public final TextView mTvMarket;

  @NonNull
  public final TextView mTvPolicy;

  @NonNull
  public final TextView mTvRealTime;

  @NonNull
  public final TextView mTvSortName;

  @NonNull
  public final View mView;

  @NonNull
  public final ViewPager2 mViewPager;

  /**
   * Private, so bind is the only caller and every value reaching it has already passed its null
   * check.
   */
  private FragmentRealTimeBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView mIvHouse,
      @NonNull ImageView mIvMarket, @NonNull ImageView mIvPolicy, @NonNull ImageView mIvRealTime,
      @NonNull LinearLayout mLinearSort, @NonNull RecyclerView mRecycleLook,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RelativeLayout mRlHouse,
      @NonNull RelativeLayout mRlMarket, @NonNull RelativeLayout mRlPolicy,
      @NonNull RelativeLayout mRlRealTime, @NonNull TextView mTvHouse, @NonNull TextView mTvMarket,
      @NonNull TextView mTvPolicy, @NonNull TextView mTvRealTime, @NonNull TextView mTvSortName,
      @NonNull View mView, @NonNull ViewPager2 mViewPager) {
    this.rootView = rootView;
    this.mIvHouse = mIvHouse;
    this.mIvMarket = mIvMarket;
    this.mIvPolicy = mIvPolicy;
    this.mIvRealTime = mIvRealTime;
    this.mLinearSort = mLinearSort;
    this.mRecycleLook = mRecycleLook;
    this.mRefreshLayout = mRefreshLayout;
    this.mRlHouse = mRlHouse;
    this.mRlMarket = mRlMarket;
    this.mRlPolicy = mRlPolicy;
    this.mRlRealTime = mRlRealTime;
    this.mTvHouse = mTvHouse;
    this.mTvMarket = mTvMarket;
    this.mTvPolicy = mTvPolicy;
    this.mTvRealTime = mTvRealTime;
    this.mTvSortName = mTvSortName;
    this.mView = mView;
    this.mViewPager = mViewPager;
  }

  /**
   * Meets the ViewBinding contract by returning the root that bind received, unchanged.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the root gets no layout
   * parameters from any container.
   */
  @NonNull
  public static FragmentRealTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never left to the inflater, because an attaching inflate returns the parent
   * instead of the layout's root, and bind needs the root. The parent is still passed so the
   * root's layout parameters are built for it, and the view is added by hand below. A true flag
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentRealTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_real_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seventeen children with findViewById, which searches the root and all its
   * descendants, and takes the eighteenth value, mRefreshLayout, from the root itself.
   */
  @NonNull
  public static FragmentRealTimeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    // Order decides what is reported: if mIvMarket and mViewPager are both absent, the block exits
    // at mIvMarket and only that id appears in the message.
    missingId: {
      id = R.id.mIvHouse;
      ImageView mIvHouse = rootView.findViewById(id);
      if (mIvHouse == null) {
        break missingId;
      }

      id = R.id.mIvMarket;
      ImageView mIvMarket = rootView.findViewById(id);
      if (mIvMarket == null) {
        break missingId;
      }

      id = R.id.mIvPolicy;
      ImageView mIvPolicy = rootView.findViewById(id);
      if (mIvPolicy == null) {
        break missingId;
      }

      id = R.id.mIvRealTime;
      ImageView mIvRealTime = rootView.findViewById(id);
      if (mIvRealTime == null) {
        break missingId;
      }

      id = R.id.mLinearSort;
      LinearLayout mLinearSort = rootView.findViewById(id);
      if (mLinearSort == null) {
        break missingId;
      }

      id = R.id.mRecycleLook;
      RecyclerView mRecycleLook = rootView.findViewById(id);
      if (mRecycleLook == null) {
        break missingId;
      }

      // Taken by cast rather than by id, and only after the first six lookups succeed; a root of
      // another type then fails here with ClassCastException instead of the missing-view message.
      SmartRefreshLayout mRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.mRlHouse;
      RelativeLayout mRlHouse = rootView.findViewById(id);
      if (mRlHouse == null) {
        break missingId;
      }

      id = R.id.mRlMarket;
      RelativeLayout mRlMarket = rootView.findViewById(id);
      if (mRlMarket == null) {
        break missingId;
      }

      id = R.id.mRlPolicy;
      RelativeLayout mRlPolicy = rootView.findViewById(id);
      if (mRlPolicy == null) {
        break missingId;
      }

      id = R.id.mRlRealTime;
      RelativeLayout mRlRealTime = rootView.findViewById(id);
      if (mRlRealTime == null) {
        break missingId;
      }

      id = R.id.mTvHouse;
      TextView mTvHouse = rootView.findViewById(id);
      if (mTvHouse == null) {
        break missingId;
      }

      id = R.id.mTvMarket;
      TextView mTvMarket = rootView.findViewById(id);
      if (mTvMarket == null) {
        break missingId;
      }

      id = R.id.mTvPolicy;
      TextView mTvPolicy = rootView.findViewById(id);
      if (mTvPolicy == null) {
        break missingId;
      }

      id = R.id.mTvRealTime;
      TextView mTvRealTime = rootView.findViewById(id);
      if (mTvRealTime == null) {
        break missingId;
      }

      id = R.id.mTvSortName;
      TextView mTvSortName = rootView.findViewById(id);
      if (mTvSortName == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = rootView.findViewById(id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast again for the constructor's
      // own root parameter.
      return new FragmentRealTimeBinding((SmartRefreshLayout) rootView, mIvHouse, mIvMarket,
          mIvPolicy, mIvRealTime, mLinearSort, mRecycleLook, mRefreshLayout, mRlHouse, mRlMarket,
          mRlPolicy, mRlRealTime, mTvHouse, mTvMarket, mTvPolicy, mTvRealTime, mTvSortName, mView,
          mViewPager);
    }
    // getResourceName turns the last id assigned before the break into its full package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
