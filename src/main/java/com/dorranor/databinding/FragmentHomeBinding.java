/*
 * Holds typed references to the views of the fragment_home layout, so callers reach them through
 * fields instead of repeated id lookups. An instance comes from one of the inflate methods, which
 * inflate the layout and hand its root to bind, or from calling bind directly on a root that is
 * already inflated. bind finds each required view under the root by id, in a fixed order. Only
 * when all of them are present does it pass them to the private constructor; the first absent id
 * ends the search with a NullPointerException that names it.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ConsecutiveScroller.ConsecutiveScrollerLayout;
import com.dorranor.widget.ConsecutiveScroller.ConsecutiveViewPager2;
import com.dorranor.widget.NTextSwitchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding so code written against that interface can accept this object and call
 * getRoot(). Every public field is final and is non-null once bind has returned.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed through getRoot(). bind casts the
   * passed-in root to SmartRefreshLayout, so a root of any other type fails with
   * ClassCastException once the lookups reach that cast.
   */
  @NonNull
  private final com.scwang.smart.refresh.layout.SmartRefreshLayout rootView;

  /**
   * Looked up first in bind, so a layout that lacks every one of these views reports this id in
   * the exception.
   */
  @NonNull
  public final FrameLayout flScrollBarContainer;

  @NonNull
  public final ConsecutiveScrollerLayout mConsecutiveScrollerLayout;

  @NonNull
  public final ConstraintLayout mConstraintLayout;

  @NonNull
  public final ConstraintLayout mConstraintNews;

  @NonNull
  public final ConstraintLayout mConstraintSearch;

  @NonNull
  public final ConstraintLayout mConstraintSearch1;

  /**
   * Despite the image prefix this is a Banner, not an ImageView. The generic result of
   * findViewById is cast to Banner on assignment in bind, so a view of another class under this id
   * throws ClassCastException there.
   */
  @NonNull
  public final Banner mImageBanner;

  @NonNull
  public final ImageView mImageBg;

  @NonNull
  public final ImageView mImageFour;

  @NonNull
  public final ImageView mImageGoodHouse;

  @NonNull
  public final ImageView mImageHighRecommend;

  @NonNull
  public final ImageView mImageMap;

  @NonNull
  public final ImageView mImageMap1;

  @NonNull
  public final ImageView mImageNewHouse;

  @NonNull
  public final ImageView mImageOne;

  @NonNull
  public final ImageView mImageRecommend;

  @NonNull
  public final ImageView mImageRentHouse;

  @NonNull
  public final ImageView mImageSearchBg1;

  /**
   * Also a Banner, separate from mImageBanner and found under its own id.
   */
  @NonNull
  public final Banner mImageSmallBanner;

  @NonNull
  public final ImageView mImageThree;

  @NonNull
  public final ImageView mImageTradeHouse;

  @NonNull
  public final ImageView mImageTwo;

  @NonNull
  public final LinearLayout mLinearBanner;

  /**
   * mLinearCity and mLinearCity1 are separate views found under separate ids, as are the other
   * pairs ending in 1 (Map, Search, CityName, ConstraintSearch). Changing one member of a pair
   * leaves its partner untouched.
   */
  @NonNull
  public final LinearLayout mLinearCity;

  @NonNull
  public final LinearLayout mLinearCity1;

  @NonNull
  public final LinearLayout mLinearClinch;

  @NonNull
  public final LinearLayout mLinearHotNews;

  @NonNull
  public final LinearLayout mLinearHotRecommendTitle;

  @NonNull
  public final LinearLayout mLinearMap;

  @NonNull
  public final LinearLayout mLinearMap1;

  @NonNull
  public final LinearLayout mLinearNewHousePrice;

  /**
   * Typed as the AndroidX LinearLayoutCompat, unlike the other mLinear fields, which are framework
   * LinearLayout. The layout must declare a compatible class under this id, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat mLinearOtherMenu;

  @NonNull
  public final LinearLayout mLinearSearch;

  @NonNull
  public final LinearLayout mLinearSearch1;

  @NonNull
  public final LinearLayout mLinearSearchGroup;

  @NonNull
  public final LinearLayout mLinearTab;

  @NonNull
  public final LinearLayout mLinearTradeHousePrice;

  @NonNull
  public final MarqueeView mMarqueeView;

  @NonNull
  public final RecyclerView mRecycleHouseMenu;

  @NonNull
  public final RecyclerView mRecycleOtherMenu;

  /**
   * Not found by id. bind assigns the root itself here, so this field and getRoot() return the
   * same object, and changes made through one are seen through the other.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView mTextCityName;

  @NonNull
  public final TextView mTextCityName1;

  @NonNull
  public final TextView mTextClinch;

  @NonNull
  public final TextView mTextDate;

  @NonNull
  public final TextView mTextDay;

  @NonNull
  public final TextView mTextGoodHouse;

  @NonNull
  public final TextView mTextHighRecommend;

  @NonNull
  public final TextView mTextHotRecommendTitle;

  @NonNull
  public final TextView mTextMap;

  @NonNull
  public final TextView mTextMap1;

  @NonNull
  public final TextView mTextNewAveragePrice;

  @NonNull
  public final TextView mTextNewHouse;

  @NonNull
  public final TextView mTextNewsTitle;

  @NonNull
  public final TextView mTextRecommend;

  @NonNull
  public final TextView mTextRentHouse;

  /**
   * Held as NTextSwitchView rather than TextView; bind casts the looked-up view to that type in
   * the same way as the Banner fields.
   */
  @NonNull
  public final NTextSwitchView mTextSwitch;

  @NonNull
  public final TextView mTextTradeAveragePrice;

  @NonNull
  public final TextView mTextTradeHouse;

  /**
   * Holds the nested binding for the included dash-line layout, not a raw view, so its inner views
   * are reached through that object. bind builds it from the view found under the mViewNewsLine
   * id.
   */
  @NonNull
  public final LayoutHomeDashLineBinding mViewNewsLine;

  @NonNull
  public final ConsecutiveViewPager2 mViewPager;

  /**
   * Plain View with no narrower type, so only View methods are reachable without a cast. It is the
   * last lookup in bind, so an exception naming this id means every earlier id was found.
   */
  @NonNull
  public final View scrollBar;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   * The argument order must match the call in bind exactly: many neighbouring parameters share a
   * type, and a swap would still compile but wire fields to the wrong views.
   */
  private FragmentHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout flScrollBarContainer,
      @NonNull ConsecutiveScrollerLayout mConsecutiveScrollerLayout,
      @NonNull ConstraintLayout mConstraintLayout, @NonNull ConstraintLayout mConstraintNews,
      @NonNull ConstraintLayout mConstraintSearch, @NonNull ConstraintLayout mConstraintSearch1,
      @NonNull Banner mImageBanner, @NonNull ImageView mImageBg, @NonNull ImageView mImageFour,
      @NonNull ImageView mImageGoodHouse, @NonNull ImageView mImageHighRecommend,
      @NonNull ImageView mImageMap, @NonNull ImageView mImageMap1, @NonNull ImageView mImageNewHouse,
      @NonNull ImageView mImageOne, @NonNull ImageView mImageRecommend,
      @NonNull ImageView mImageRentHouse, @NonNull ImageView mImageSearchBg1,
      @NonNull Banner mImageSmallBanner, @NonNull ImageView mImageThree,
      @NonNull ImageView mImageTradeHouse, @NonNull ImageView mImageTwo,
      @NonNull LinearLayout mLinearBanner, @NonNull LinearLayout mLinearCity,
      @NonNull LinearLayout mLinearCity1, @NonNull LinearLayout mLinearClinch,
      @NonNull LinearLayout mLinearHotNews, @NonNull LinearLayout mLinearHotRecommendTitle,
      @NonNull LinearLayout mLinearMap, @NonNull LinearLayout mLinearMap1,
      @NonNull LinearLayout mLinearNewHousePrice, @NonNull LinearLayoutCompat mLinearOtherMenu,
      @NonNull LinearLayout mLinearSearch, @NonNull LinearLayout mLinearSearch1,
      @NonNull LinearLayout mLinearSearchGroup, @NonNull LinearLayout mLinearTab,
      @NonNull LinearLayout mLinearTradeHousePrice, @NonNull MarqueeView mMarqueeView,
      @NonNull RecyclerView mRecycleHouseMenu, @NonNull RecyclerView mRecycleOtherMenu,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TextView mTextCityName,
      @NonNull TextView mTextCityName1, @NonNull TextView mTextClinch, @NonNull TextView mTextDate,
      @NonNull TextView mTextDay, @NonNull TextView mTextGoodHouse,
      @NonNull TextView mTextHighRecommend, @NonNull TextView mTextHotRecommendTitle,
      @NonNull TextView mTextMap, @NonNull TextView mTextMap1,
      @NonNull TextView mTextNewAveragePrice, @NonNull TextView mTextNewHouse,
      @NonNull TextView mTextNewsTitle, @NonNull TextView mTextRecommend,
      @NonNull TextView mTextRentHouse, @NonNull NTextSwitchView mTextSwitch,
      @NonNull TextView mTextTradeAveragePrice, @NonNull TextView mTextTradeHouse,
      @NonNull LayoutHomeDashLineBinding mViewNewsLine, @NonNull ConsecutiveViewPager2 mViewPager,
      @NonNull View scrollBar) {
    // A field-by-field copy with no validation, because bind has already checked each view for
    // null before calling here.
    this.rootView = rootView;
    this.flScrollBarContainer = flScrollBarContainer;
    this.mConsecutiveScrollerLayout = mConsecutiveScrollerLayout;
    this.mConstraintLayout = mConstraintLayout;
    this.mConstraintNews = mConstraintNews;
    this.mConstraintSearch = mConstraintSearch;
    this.mConstraintSearch1 = mConstraintSearch1;
    this.mImageBanner = mImageBanner;
    this.mImageBg = mImageBg;
    this.mImageFour = mImageFour;
    this.mImageGoodHouse = mImageGoodHouse;
    this.mImageHighRecommend = mImageHighRecommend;
    this.mImageMap = mImageMap;
    this.mImageMap1 = mImageMap1;
    this.mImageNewHouse = mImageNewHouse;
    this.mImageOne = mImageOne;
    this.mImageRecommend = mImageRecommend;
    this.mImageRentHouse = mImageRentHouse;
    this.mImageSearchBg1 = mImageSearchBg1;
    this.mImageSmallBanner = mImageSmallBanner;
    this.mImageThree = mImageThree;
    this.mImageTradeHouse = mImageTradeHouse;
    this.mImageTwo = mImageTwo;
    this.mLinearBanner = mLinearBanner;
    this.mLinearCity = mLinearCity;
    this.mLinearCity1 = mLinearCity1;
    this.mLinearClinch = mLinearClinch;
    this.mLinearHotNews = mLinearHotNews;
    this.mLinearHotRecommendTitle = mLinearHotRecommendTitle;
    this.mLinearMap = mLinearMap;
    this.mLinearMap1 = mLinearMap1;
    this.mLinearNewHousePrice = mLinearNewHousePrice;
    this.mLinearOtherMenu = mLinearOtherMenu;
    this.mLinearSearch = mLinearSearch;
    this.mLinearSearch1 = mLinearSearch1;
    this.mLinearSearchGroup = mLinearSearchGroup;
    this.mLinearTab = mLinearTab;
    this.mLinearTradeHousePrice = mLinearTradeHousePrice;
    this.mMarqueeView = mMarqueeView;
    this.mRecycleHouseMenu = mRecycleHouseMenu;
    this.mRecycleOtherMenu = mRecycleOtherMenu;
    this.mRefreshLayout = mRefreshLayout;
    this.mTextCityName = mTextCityName;
    this.mTextCityName1 = mTextCityName1;
    this.mTextClinch = mTextClinch;
    this.mTextDate = mTextDate;
    this.mTextDay = mTextDay;
    this.mTextGoodHouse = mTextGoodHouse;
    this.mTextHighRecommend = mTextHighRecommend;
    this.mTextHotRecommendTitle = mTextHotRecommendTitle;
    this.mTextMap = mTextMap;
    this.mTextMap1 = mTextMap1;
    this.mTextNewAveragePrice = mTextNewAveragePrice;
    this.mTextNewHouse = mTextNewHouse;
    this.mTextNewsTitle = mTextNewsTitle;
    this.mTextRecommend = mTextRecommend;
    this.mTextRentHouse = mTextRentHouse;
    this.mTextSwitch = mTextSwitch;
    this.mTextTradeAveragePrice = mTextTradeAveragePrice;
    this.mTextTradeHouse = mTextTradeHouse;
    this.mViewNewsLine = mViewNewsLine;
    this.mViewPager = mViewPager;
    this.scrollBar = scrollBar;
  }

  /**
   * Returns the same SmartRefreshLayout that bind received. The return type is narrowed from View
   * in the interface to the concrete type, so callers need no cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater creates no
   * LayoutParams for the root, so the caller supplies them when adding the root to a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when a container is known, so the root gets LayoutParams suited to it. Passing
   * attachToParent as true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is done by hand below, which keeps root pointing at the view that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // addView with a single argument appends the root as the last child of parent.
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks a required id. When attachToParent was
    // true, the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries the fragment_home ids, not only one inflated by this
   * class. findViewById searches the root and all its descendants, so required views may sit at
   * any depth. It either returns a fully populated binding or throws, and never returns null.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is written before each lookup so that it still names that lookup when findViewById
      // returns null and the block is left. Moving the assignment after the lookup would report
      // the previous view's id instead.
      id = R.id.flScrollBarContainer;
      FrameLayout flScrollBarContainer = rootView.findViewById(id);
      if (flScrollBarContainer == null) {
        break missingId;
      }

      id = R.id.mConsecutiveScrollerLayout;
      ConsecutiveScrollerLayout mConsecutiveScrollerLayout = rootView.findViewById(id);
      if (mConsecutiveScrollerLayout == null) {
        break missingId;
      }

      id = R.id.mConstraintLayout;
      ConstraintLayout mConstraintLayout = rootView.findViewById(id);
      if (mConstraintLayout == null) {
        break missingId;
      }

      id = R.id.mConstraintNews;
      ConstraintLayout mConstraintNews = rootView.findViewById(id);
      if (mConstraintNews == null) {
        break missingId;
      }

      id = R.id.mConstraintSearch;
      ConstraintLayout mConstraintSearch = rootView.findViewById(id);
      if (mConstraintSearch == null) {
        break missingId;
      }

      id = R.id.mConstraintSearch1;
      ConstraintLayout mConstraintSearch1 = rootView.findViewById(id);
      if (mConstraintSearch1 == null) {
        break missingId;
      }

      id = R.id.mImageBanner;
      Banner mImageBanner = rootView.findViewById(id);
      if (mImageBanner == null) {
        break missingId;
      }

      id = R.id.mImageBg;
      ImageView mImageBg = rootView.findViewById(id);
      if (mImageBg == null) {
        break missingId;
      }

      id = R.id.mImageFour;
      ImageView mImageFour = rootView.findViewById(id);
      if (mImageFour == null) {
        break missingId;
      }

      id = R.id.mImageGoodHouse;
      ImageView mImageGoodHouse = rootView.findViewById(id);
      if (mImageGoodHouse == null) {
        break missingId;
      }

      id = R.id.mImageHighRecommend;
      ImageView mImageHighRecommend = rootView.findViewById(id);
      if (mImageHighRecommend == null) {
        break missingId;
      }

      id = R.id.mImageMap;
      ImageView mImageMap = rootView.findViewById(id);
      if (mImageMap == null) {
        break missingId;
      }

      id = R.id.mImageMap1;
      ImageView mImageMap1 = rootView.findViewById(id);
      if (mImageMap1 == null) {
        break missingId;
      }

      id = R.id.mImageNewHouse;
      ImageView mImageNewHouse = rootView.findViewById(id);
      if (mImageNewHouse == null) {
        break missingId;
      }

      id = R.id.mImageOne;
      ImageView mImageOne = rootView.findViewById(id);
      if (mImageOne == null) {
        break missingId;
      }

      id = R.id.mImageRecommend;
      ImageView mImageRecommend = rootView.findViewById(id);
      if (mImageRecommend == null) {
        break missingId;
      }

      id = R.id.mImageRentHouse;
      ImageView mImageRentHouse = rootView.findViewById(id);
      if (mImageRentHouse == null) {
        break missingId;
      }

      id = R.id.mImageSearchBg1;
      ImageView mImageSearchBg1 = rootView.findViewById(id);
      if (mImageSearchBg1 == null) {
        break missingId;
      }

      id = R.id.mImageSmallBanner;
      Banner mImageSmallBanner = rootView.findViewById(id);
      if (mImageSmallBanner == null) {
        break missingId;
      }

      id = R.id.mImageThree;
      ImageView mImageThree = rootView.findViewById(id);
      if (mImageThree == null) {
        break missingId;
      }

      id = R.id.mImageTradeHouse;
      ImageView mImageTradeHouse = rootView.findViewById(id);
      if (mImageTradeHouse == null) {
        break missingId;
      }

      id = R.id.mImageTwo;
      ImageView mImageTwo = rootView.findViewById(id);
      if (mImageTwo == null) {
        break missingId;
      }

      id = R.id.mLinearBanner;
      LinearLayout mLinearBanner = rootView.findViewById(id);
      if (mLinearBanner == null) {
        break missingId;
      }

      id = R.id.mLinearCity;
      LinearLayout mLinearCity = rootView.findViewById(id);
      if (mLinearCity == null) {
        break missingId;
      }

      id = R.id.mLinearCity1;
      LinearLayout mLinearCity1 = rootView.findViewById(id);
      if (mLinearCity1 == null) {
        break missingId;
      }

      id = R.id.mLinearClinch;
      LinearLayout mLinearClinch = rootView.findViewById(id);
      if (mLinearClinch == null) {
        break missingId;
      }

      id = R.id.mLinearHotNews;
      LinearLayout mLinearHotNews = rootView.findViewById(id);
      if (mLinearHotNews == null) {
        break missingId;
      }

      id = R.id.mLinearHotRecommendTitle;
      LinearLayout mLinearHotRecommendTitle = rootView.findViewById(id);
      if (mLinearHotRecommendTitle == null) {
        break missingId;
      }

      id = R.id.mLinearMap;
      LinearLayout mLinearMap = rootView.findViewById(id);
      if (mLinearMap == null) {
        break missingId;
      }

      id = R.id.mLinearMap1;
      LinearLayout mLinearMap1 = rootView.findViewById(id);
      if (mLinearMap1 == null) {
        break missingId;
      }

      id = R.id.mLinearNewHousePrice;
      LinearLayout mLinearNewHousePrice = rootView.findViewById(id);
      if (mLinearNewHousePrice == null) {
        break missingId;
      }

      id = R.id.mLinearOtherMenu;
      LinearLayoutCompat mLinearOtherMenu = rootView.findViewById(id);
      if (mLinearOtherMenu == null) {
        break missingId;
      }

      id = R.id.mLinearSearch;
      LinearLayout mLinearSearch = rootView.findViewById(id);
      if (mLinearSearch == null) {
        break missingId;
      }

      id = R.id.mLinearSearch1;
      LinearLayout mLinearSearch1 = rootView.findViewById(id);
      if (mLinearSearch1 == null) {
        break missingId;
      }

      id = R.id.mLinearSearchGroup;
      LinearLayout mLinearSearchGroup = rootView.findViewById(id);
      if (mLinearSearchGroup == null) {
        break missingId;
      }

      id = R.id.mLinearTab;
      LinearLayout mLinearTab = rootView.findViewById(id);
      if (mLinearTab == null) {
        break missingId;
      }

      id = R.id.mLinearTradeHousePrice;
      LinearLayout mLinearTradeHousePrice = rootView.findViewById(id);
      if (mLinearTradeHousePrice == null) {
        break missingId;
      }

      id = R.id.mMarqueeView;
      MarqueeView mMarqueeView = rootView.findViewById(id);
      if (mMarqueeView == null) {
        break missingId;
      }

      id = R.id.mRecycleHouseMenu;
      RecyclerView mRecycleHouseMenu = rootView.findViewById(id);
      if (mRecycleHouseMenu == null) {
        break missingId;
      }

      id = R.id.mRecycleOtherMenu;
      RecyclerView mRecycleOtherMenu = rootView.findViewById(id);
      if (mRecycleOtherMenu == null) {
        break missingId;
      }

      // No lookup and no null check: the root passed in is itself the refresh layout, so it is
      // cast directly. The cast throws ClassCastException for a root of another type, and it runs
      // only after every earlier lookup has succeeded.
      SmartRefreshLayout mRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.mTextCityName;
      TextView mTextCityName = rootView.findViewById(id);
      if (mTextCityName == null) {
        break missingId;
      }

      id = R.id.mTextCityName1;
      TextView mTextCityName1 = rootView.findViewById(id);
      if (mTextCityName1 == null) {
        break missingId;
      }

      id = R.id.mTextClinch;
      TextView mTextClinch = rootView.findViewById(id);
      if (mTextClinch == null) {
        break missingId;
      }

      id = R.id.mTextDate;
      TextView mTextDate = rootView.findViewById(id);
      if (mTextDate == null) {
        break missingId;
      }

      id = R.id.mTextDay;
      TextView mTextDay = rootView.findViewById(id);
      if (mTextDay == null) {
        break missingId;
      }

      id = R.id.mTextGoodHouse;
      TextView mTextGoodHouse = rootView.findViewById(id);
      if (mTextGoodHouse == null) {
        break missingId;
      }

      id = R.id.mTextHighRecommend;
      TextView mTextHighRecommend = rootView.findViewById(id);
      if (mTextHighRecommend == null) {
        break missingId;
      }

      id = R.id.mTextHotRecommendTitle;
      TextView mTextHotRecommendTitle = rootView.findViewById(id);
      if (mTextHotRecommendTitle == null) {
        break missingId;
      }

      id = R.id.mTextMap;
      TextView mTextMap = rootView.findViewById(id);
      if (mTextMap == null) {
        break missingId;
      }

      id = R.id.mTextMap1;
      TextView mTextMap1 = rootView.findViewById(id);
      if (mTextMap1 == null) {
        break missingId;
      }

      id = R.id.mTextNewAveragePrice;
      TextView mTextNewAveragePrice = rootView.findViewById(id);
      if (mTextNewAveragePrice == null) {
        break missingId;
      }

      id = R.id.mTextNewHouse;
      TextView mTextNewHouse = rootView.findViewById(id);
      if (mTextNewHouse == null) {
        break missingId;
      }

      id = R.id.mTextNewsTitle;
      TextView mTextNewsTitle = rootView.findViewById(id);
      if (mTextNewsTitle == null) {
        break missingId;
      }

      id = R.id.mTextRecommend;
      TextView mTextRecommend = rootView.findViewById(id);
      if (mTextRecommend == null) {
        break missingId;
      }

      id = R.id.mTextRentHouse;
      TextView mTextRentHouse = rootView.findViewById(id);
      if (mTextRentHouse == null) {
        break missingId;
      }

      id = R.id.mTextSwitch;
      NTextSwitchView mTextSwitch = rootView.findViewById(id);
      if (mTextSwitch == null) {
        break missingId;
      }

      id = R.id.mTextTradeAveragePrice;
      TextView mTextTradeAveragePrice = rootView.findViewById(id);
      if (mTextTradeAveragePrice == null) {
        break missingId;
      }

      id = R.id.mTextTradeHouse;
      TextView mTextTradeHouse = rootView.findViewById(id);
      if (mTextTradeHouse == null) {
        break missingId;
      }

      id = R.id.mViewNewsLine;
      // Found as a plain View, because only the included layout's root is needed here; it is
      // handed to LayoutHomeDashLineBinding.bind on the next step.
      View mViewNewsLine = rootView.findViewById(id);
      if (mViewNewsLine == null) {
        break missingId;
      }
      // Nothing in this method catches exceptions, so any exception from the nested bind
      // propagates out unchanged and bypasses the missingId message below. The constructor
      // receives this nested binding, not the raw mViewNewsLine view.
      LayoutHomeDashLineBinding binding_mViewNewsLine = LayoutHomeDashLineBinding.bind(mViewNewsLine);

      id = R.id.mViewPager;
      ConsecutiveViewPager2 mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      // Last required lookup. Once it succeeds, every view the constructor needs is in hand.
      id = R.id.scrollBar;
      View scrollBar = rootView.findViewById(id);
      if (scrollBar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again for the
      // private rootView field, so rootView and mRefreshLayout end up as the same object.
      return new FragmentHomeBinding((SmartRefreshLayout) rootView, flScrollBarContainer,
          mConsecutiveScrollerLayout, mConstraintLayout, mConstraintNews, mConstraintSearch,
          mConstraintSearch1, mImageBanner, mImageBg, mImageFour, mImageGoodHouse,
          mImageHighRecommend, mImageMap, mImageMap1, mImageNewHouse, mImageOne, mImageRecommend,
          mImageRentHouse, mImageSearchBg1, mImageSmallBanner, mImageThree, mImageTradeHouse,
          mImageTwo, mLinearBanner, mLinearCity, mLinearCity1, mLinearClinch, mLinearHotNews,
          mLinearHotRecommendTitle, mLinearMap, mLinearMap1, mLinearNewHousePrice, mLinearOtherMenu,
          mLinearSearch, mLinearSearch1, mLinearSearchGroup, mLinearTab, mLinearTradeHousePrice,
          mMarqueeView, mRecycleHouseMenu, mRecycleOtherMenu, mRefreshLayout, mTextCityName,
          mTextCityName1, mTextClinch, mTextDate, mTextDay, mTextGoodHouse, mTextHighRecommend,
          mTextHotRecommendTitle, mTextMap, mTextMap1, mTextNewAveragePrice, mTextNewHouse,
          mTextNewsTitle, mTextRecommend, mTextRentHouse, mTextSwitch, mTextTradeAveragePrice,
          mTextTradeHouse, binding_mViewNewsLine, mViewPager, scrollBar);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // int into the package:type/entry form, so a missing mImageBg yields a name ending in
    // :id/mImageBg.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name tells the caller which id the layout or the passed-in root lacks. No
    // partial binding is returned, and views found before the failure are simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
