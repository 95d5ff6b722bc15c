/*
 * Binds the fragment_mine layout to typed fields: a SmartRefreshLayout root and views found under
 * it, including a banner, four cards, four RecyclerViews, user and login areas, scroll bar pieces
 * and an included sub-layout. inflate builds the tree and passes its root to bind. bind looks up
 * each required id in turn, hands the included view to
 * LayoutMineAttentionFansVideoNumBinding.bind, and only then calls the private constructor. Any
 * missing id aborts the whole bind with a NullPointerException, so a caller either gets every
 * field filled or no instance at all.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

@SuppressWarnings({"all"})
public final class FragmentMineBinding implements ViewBinding {
  // The refresh layout at the top of the tree. bind casts the given view to this type, so binding
  // a tree whose root is another class fails with ClassCastException.
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout flScrollBarContainer;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final CardView mCardCreateCenter;

  @NonNull
  public final CardView mCardRecycleHouse;

  @NonNull
  public final CardView mCardRecycleHouseEntrust;

  @NonNull
  public final CardView mCardTools;

  @NonNull
  public final ConstraintLayout mConstraintLoginInfo;

  @NonNull
  public final ImageView mImageBottom;

  @NonNull
  public final ImageView mImageHeader;

  @NonNull
  public final ImageView mImageJRXZ;

  @NonNull
  public final ImageView mImageRealEstateExpert;

  @NonNull
  public final ImageView mImageRight;

  @NonNull
  public final AppCompatImageView mImageSetting;

  @NonNull
  public final ImageView mImageUserAvatar;

  @NonNull
  public final LinearLayout mLayoutJYBInfo;

  @NonNull
  public final FrameLayout mLayoutScrollBarContainer;

  @NonNull
  public final ConstraintLayout mLinearSetting;

  @NonNull
  public final ConstraintLayout mLinearUserInfo;

  // Not a view but the binding of an included sub-layout. Reach its children through this object,
  // and its own root through its getRoot.
  @NonNull
  public final LayoutMineAttentionFansVideoNumBinding mLinearVideoInfo;

  @NonNull
  public final LinearLayout mLinearVideoMainPage;

  @NonNull
  public final NestedScrollView mMineNestedScroll;

  @NonNull
  public final RecyclerView mRecycleActiveMenu;

  @NonNull
  public final RecyclerView mRecycleHouse;

  @NonNull
  public final RecyclerView mRecycleHouseEntrust;

  @NonNull
  public final RecyclerView mRecycleTools;

  // Same object as rootView, because bind takes it from the root cast rather than from an id
  // lookup, so it can never be reported missing.
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView mTextJYBContent;

  @NonNull
  public final TextView mTextLoginDefault;

  @NonNull
  public final TextView mTextUserName;

  @NonNull
  public final TextView mTextVideoMainPage;

  // One of three fields, with mViewScrollBar and scrollBar, typed as plain View. The code puts no
  // class constraint on them, so any view type with this id is accepted.
  @NonNull
  public final View mViewActiveLine;

  @NonNull
  public final View mViewScrollBar;

  @NonNull
  public final View scrollBar;

  // Private, so bind is the only way to build an instance, and every argument has already been
  // checked for null. It only stores references and does no lookups itself.
  private FragmentMineBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout flScrollBarContainer, @NonNull AppCompatImageView ivScan,
      @NonNull Banner mBanner, @NonNull CardView mCardCreateCenter,
      @NonNull CardView mCardRecycleHouse, @NonNull CardView mCardRecycleHouseEntrust,
      @NonNull CardView mCardTools, @NonNull ConstraintLayout mConstraintLoginInfo,
      @NonNull ImageView mImageBottom, @NonNull ImageView mImageHeader,
      @NonNull ImageView mImageJRXZ, @NonNull ImageView mImageRealEstateExpert,
      @NonNull ImageView mImageRight, @NonNull AppCompatImageView mImageSetting,
      @NonNull ImageView mImageUserAvatar, @NonNull LinearLayout mLayoutJYBInfo,
      @NonNull FrameLayout mLayoutScrollBarContainer, @NonNull ConstraintLayout mLinearSetting,
      @NonNull ConstraintLayout mLinearUserInfo,
      @NonNull LayoutMineAttentionFansVideoNumBinding mLinearVideoInfo,
      @NonNull LinearLayout mLinearVideoMainPage, @NonNull NestedScrollView mMineNestedScroll,
      @NonNull RecyclerView mRecycleActiveMenu, @NonNull RecyclerView mRecycleHouse,
      @NonNull RecyclerView mRecycleHouseEntrust, @NonNull RecyclerView mRecycleTools,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TextView mTextJYBContent,
      @NonNull TextView mTextLoginDefault, @NonNull TextView mTextUserName,
      @NonNull TextView mTextVideoMainPage, @NonNull View mViewActiveLine,
      @NonNull View mViewScrollBar, @NonNull View scrollBar) {
    this.rootView = rootView;
    this.flScrollBarContainer = flScrollBarContainer;
    this.ivScan = ivScan;
    this.mBanner = mBanner;
    this.mCardCreateCenter = mCardCreateCenter;
    this.mCardRecycleHouse = mCardRecycleHouse;
    this.mCardRecycleHouseEntrust = mCardRecycleHouseEntrust;
    this.mCardTools = mCardTools;
    this.mConstraintLoginInfo = mConstraintLoginInfo;
    this.mImageBottom = mImageBottom;
    this.mImageHeader = mImageHeader;
    this.mImageJRXZ = mImageJRXZ;
    this.mImageRealEstateExpert = mImageRealEstateExpert;
    this.mImageRight = mImageRight;
    this.mImageSetting = mImageSetting;
    this.mImageUserAvatar = mImageUserAvatar;
    this.mLayoutJYBInfo = mLayoutJYBInfo;
    this.mLayoutScrollBarContainer = mLayoutScrollBarContainer;
    this.mLinearSetting = mLinearSetting;
    this.mLinearUserInfo = mLinearUserInfo;
    this.mLinearVideoInfo = mLinearVideoInfo;
    this.mLinearVideoMainPage = mLinearVideoMainPage;
    this.mMineNestedScroll = mMineNestedScroll;
    this.mRecycleActiveMenu = mRecycleActiveMenu;
    this.mRecycleHouse = mRecycleHouse;
    this.mRecycleHouseEntrust = mRecycleHouseEntrust;
    this.mRecycleTools = mRecycleTools;
    this.mRefreshLayout = mRefreshLayout;
    this.mTextJYBContent = mTextJYBContent;
    this.mTextLoginDefault = mTextLoginDefault;
    this.mTextUserName = mTextUserName;
    this.mTextVideoMainPage = mTextVideoMainPage;
    this.mViewActiveLine = mViewActiveLine;
    this.mViewScrollBar = mViewScrollBar;
    this.scrollBar = scrollBar;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root, which bind casts to
    // SmartRefreshLayout. Passing parent still lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id names the view
    // that was missing and later lookups are skipped. The first absent id in this order is the one
    // reported.
    missingId: {
      // Lookups follow the constructor's field order. findViewById searches rootView and all its
      // descendants, so these views may sit at any depth.
      id = R.id.flScrollBarContainer;
      FrameLayout flScrollBarContainer = rootView.findViewById(id);
      if (flScrollBarContainer == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.mBanner;
      // findViewById is generic and the result is cast to Banner at this assignment, so a view
      // with this id of another class throws ClassCastException instead of reaching the null
      // check.
      Banner mBanner = rootView.findViewById(id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mCardCreateCenter;
      CardView mCardCreateCenter = rootView.findViewById(id);
      if (mCardCreateCenter == null) {
        break missingId;
      }

      id = R.id.mCardRecycleHouse;
      CardView mCardRecycleHouse = rootView.findViewById(id);
      if (mCardRecycleHouse == null) {
        break missingId;
      }

      id = R.id.mCardRecycleHouseEntrust;
      CardView mCardRecycleHouseEntrust = rootView.findViewById(id);
      if (mCardRecycleHouseEntrust == null) {
        break missingId;
      }

      id = R.id.mCardTools;
      CardView mCardTools = rootView.findViewById(id);
      if (mCardTools == null) {
        break missingId;
      }

      id = R.id.mConstraintLoginInfo;
      ConstraintLayout mConstraintLoginInfo = rootView.findViewById(id);
      if (mConstraintLoginInfo == null) {
        break missingId;
      }

      id = R.id.mImageBottom;
      ImageView mImageBottom = rootView.findViewById(id);
      if (mImageBottom == null) {
        break missingId;
      }

      id = R.id.mImageHeader;
      ImageView mImageHeader = rootView.findViewById(id);
      if (mImageHeader == null) {
        break missingId;
      }

      id = R.id.mImageJRXZ;
      ImageView mImageJRXZ = rootView.findViewById(id);
      if (mImageJRXZ == null) {
        break missingId;
      }

      id = R.id.mImageRealEstateExpert;
      ImageView mImageRealEstateExpert = rootView.findViewById(id);
      if (mImageRealEstateExpert == null) {
        break missingId;
      }

      id = R.id.mImageRight;
      ImageView mImageRight = rootView.findViewById(id);
      if (mImageRight == null) {
        break missingId;
      }

      id = R.id.mImageSetting;
      AppCompatImageView mImageSetting = rootView.findViewById(id);
      if (mImageSetting == null) {
        break missingId;
      }

      id = R.id.mImageUserAvatar;
      ImageView mImageUserAvatar = rootView.findViewById(id);
      if (mImageUserAvatar == null) {
        break missingId;
      }

      id = R.id.mLayoutJYBInfo;
      LinearLayout mLayoutJYBInfo = rootView.findViewById(id);
      if (mLayoutJYBInfo == null) {
        break missingId;
      }

      // A second scroll bar container with its own id, separate from flScrollBarContainer; both
      // must be present for bind to succeed.
      id = R.id.mLayoutScrollBarContainer;
      FrameLayout mLayoutScrollBarContainer = rootView.findViewById(id);
      if (mLayoutScrollBarContainer == null) {
        break missingId;
      }

      id = R.id.mLinearSetting;
      ConstraintLayout mLinearSetting = rootView.findViewById(id);
      if (mLinearSetting == null) {
        break missingId;
      }

      id = R.id.mLinearUserInfo;
      ConstraintLayout mLinearUserInfo = rootView.findViewById(id);
      if (mLinearUserInfo == null) {
        break missingId;
      }

      id = R.id.mLinearVideoInfo;
      // Fetched as a plain View because it is the root of an included layout. It is checked for
      // null here and then wrapped by the nested binding below.
      View mLinearVideoInfo = rootView.findViewById(id);
      if (mLinearVideoInfo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws propagates out of bind and
      // later views are never looked up. The resulting binding, not the raw view, goes to the
      // constructor.
      LayoutMineAttentionFansVideoNumBinding binding_mLinearVideoInfo = LayoutMineAttentionFansVideoNumBinding.bind(mLinearVideoInfo);

      id = R.id.mLinearVideoMainPage;
      LinearLayout mLinearVideoMainPage = rootView.findViewById(id);
      if (mLinearVideoMainPage == null) {
        break missingId;
      }

      id = R.id.mMineNestedScroll;
      NestedScrollView mMineNestedScroll = rootView.findViewById(id);
      if (mMineNestedScroll == null) {
        break missingId;
      }

      id = R.id.mRecycleActiveMenu;
      RecyclerView mRecycleActiveMenu = rootView.findViewById(id);
      if (mRecycleActiveMenu == null) {
        break missingId;
      }

      id = R.id.mRecycleHouse;
      RecyclerView mRecycleHouse = rootView.findViewById(id);
      if (mRecycleHouse == null) {
        break missingId;
      }

      id = R.id.mRecycleHouseEntrust;
      RecyclerView mRecycleHouseEntrust = rootView.findViewById(id);
      if (mRecycleHouseEntrust == null) {
        break missingId;
      }

      id = R.id.mRecycleTools;
      RecyclerView mRecycleTools = rootView.findViewById(id);
      if (mRecycleTools == null) {
        break missingId;
      }

      // The root doubles as the refresh layout, so this step needs no id and cannot break out. The
      // cast makes a root of the wrong class fail here with ClassCastException rather than being
      // reported as a missing id.
      SmartRefreshLayout mRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.mTextJYBContent;
      TextView mTextJYBContent = rootView.findViewById(id);
      if (mTextJYBContent == null) {
        break missingId;
      }

      id = R.id.mTextLoginDefault;
      TextView mTextLoginDefault = rootView.findViewById(id);
      if (mTextLoginDefault == null) {
        break missingId;
      }

      id = R.id.mTextUserName;
      TextView mTextUserName = rootView.findViewById(id);
      if (mTextUserName == null) {
        break missingId;
      }

      id = R.id.mTextVideoMainPage;
      TextView mTextVideoMainPage = rootView.findViewById(id);
      if (mTextVideoMainPage == null) {
        break missingId;
      }

      id = R.id.mViewActiveLine;
      View mViewActiveLine = rootView.findViewById(id);
      if (mViewActiveLine == null) {
        break missingId;
      }

      // mViewScrollBar and scrollBar use separate ids, and both are required.
      id = R.id.mViewScrollBar;
      View mViewScrollBar = rootView.findViewById(id);
      if (mViewScrollBar == null) {
        break missingId;
      }

      id = R.id.scrollBar;
      View scrollBar = rootView.findViewById(id);
      if (scrollBar == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, such as the four RecyclerViews and four
      // TextViews. Swapping two of them still compiles but binds each field to the wrong view, so
      // keep this order matched to the constructor's parameters.
      return new FragmentMineBinding((SmartRefreshLayout) rootView, flScrollBarContainer, ivScan,
          mBanner, mCardCreateCenter, mCardRecycleHouse, mCardRecycleHouseEntrust, mCardTools,
          mConstraintLoginInfo, mImageBottom, mImageHeader, mImageJRXZ, mImageRealEstateExpert,
          mImageRight, mImageSetting, mImageUserAvatar, mLayoutJYBInfo, mLayoutScrollBarContainer,
          mLinearSetting, mLinearUserInfo, binding_mLinearVideoInfo, mLinearVideoMainPage,
          mMineNestedScroll, mRecycleActiveMenu, mRecycleHouse, mRecycleHouseEntrust, mRecycleTools,
          mRefreshLayout, mTextJYBContent, mTextLoginDefault, mTextUserName, mTextVideoMainPage,
          mViewActiveLine, mViewScrollBar, scrollBar);
    }
    // Reached only after a break. getResourceName turns the int id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers need no try block, but a layout that
    // drops any of these ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
