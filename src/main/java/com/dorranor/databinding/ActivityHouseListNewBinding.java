/*
 * Binds the activity_house_list_new layout's views to typed, final fields so callers can reach
 * them without their own findViewById calls. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each required child by id, casts it to its field
 * type, and hands the views with the root to the private constructor. The root must be a
 * SmartRefreshLayout, and it is both getRoot()'s result and mRefreshLayout. If any required id is
 * absent, bind throws a NullPointerException naming that id, so every binding it returns has all
 * of its fields set.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.DropDownMenu;
import com.dorranor.widget.ExcludeFontPaddingTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private. Every public field is final and
 * assigned once, so a binding keeps pointing at the same view objects for as long as it is held.
 */
public final class ActivityHouseListNewBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. It is the same object as mRefreshLayout, because
   * bind passes the one root view into both constructor slots.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Found by R.id.btn_back_navi, the first id bind checks, so a layout missing it fails before any
   * other lookup runs.
   */
  @NonNull
  public final RelativeLayout btnBackNavi;

  /**
   * Declared as plain View and looked up without a cast, so any view type carrying
   * R.id.divider_filter_line satisfies bind.
   */
  @NonNull
  public final View dividerFilterLine;

  /**
   * Its id comes from com.lxj.xpopup.R rather than the app's own R class. It is the only lookup in
   * bind that does, so it matches whatever view in this tree has the id that class resolves to.
   */
  @NonNull
  public final DropDownMenu dropdownMenu;

  @NonNull
  public final FrameLayout flScrollBarContainer;

  @NonNull
  public final FrameLayout houseListContainer;

  /**
   * AppCompatImageView rather than ImageView, so bind's cast fails with ClassCastException if the
   * view under R.id.ivMapEntrance is a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView ivMapEntrance;

  @NonNull
  public final AppCompatImageView ivNavi;

  @NonNull
  public final RelativeLayout layoutHouseFilterBar;

  @NonNull
  public final LinearLayout layoutSearchText;

  @NonNull
  public final ConstraintLayout layoutToolBar;

  @NonNull
  public final AppBarLayout mAppBar;

  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final ImageView mImageCityDown;

  @NonNull
  public final ImageView mImageHeartHouseIn;

  @NonNull
  public final ImageView mImageNewTrend;

  @NonNull
  public final ImageView mImageRankHouseIn;

  @NonNull
  public final ImageView mImageRecommendHouseIn;

  @NonNull
  public final ImageView mImageResource1;

  @NonNull
  public final ImageView mImageResource2;

  @NonNull
  public final ImageView mImageResource3;

  @NonNull
  public final ImageView mImageResource4;

  @NonNull
  public final ImageView mImageTradeTrend;

  @NonNull
  public final ImageView mImageWeekly;

  @NonNull
  public final RelativeLayout mLayoutFilterContainer;

  @NonNull
  public final LinearLayout mLinearCity;

  @NonNull
  public final LinearLayout mLinearLeft;

  @NonNull
  public final ConstraintLayout mLinearMarketWeeklyView;

  @NonNull
  public final LinearLayout mLinearResource;

  @NonNull
  public final LinearLayout mLinearRight;

  @NonNull
  public final ConstraintLayout mLinearWeeklyLeft;

  @NonNull
  public final LinearLayout mLinearWeeklyRight;

  @NonNull
  public final RecyclerView mRecycleOtherMenu;

  /**
   * Not looked up by id. bind casts the root itself to SmartRefreshLayout, so this field and
   * getRoot() return one instance.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RelativeLayout mRelativeRealtime1;

  @NonNull
  public final RelativeLayout mRelativeRealtime2;

  @NonNull
  public final RelativeLayout mRelativeRealtime3;

  @NonNull
  public final TextView mTextCityName;

  @NonNull
  public final TextView mTextNewRatio;

  /**
   * Cast to ExcludeFontPaddingTextView, so the view under R.id.mTextNewSalePrice must be that
   * widget or a subclass, not a plain TextView.
   */
  @NonNull
  public final ExcludeFontPaddingTextView mTextNewSalePrice;

  @NonNull
  public final TextView mTextRealtimeTag1;

  @NonNull
  public final TextView mTextRealtimeTag2;

  @NonNull
  public final TextView mTextRealtimeTag3;

  @NonNull
  public final TextView mTextRealtimeTitle1;

  @NonNull
  public final TextView mTextRealtimeTitle2;

  @NonNull
  public final TextView mTextRealtimeTitle3;

  @NonNull
  public final TextView mTextTradeRatio;

  /**
   * Same type rule as mTextNewSalePrice: bind requires an ExcludeFontPaddingTextView under
   * R.id.mTextTradeSalePrice.
   */
  @NonNull
  public final ExcludeFontPaddingTextView mTextTradeSalePrice;

  @NonNull
  public final TextView mTextWeeklyTime;

  @NonNull
  public final TextView mTextWeeklyTitle;

  /**
   * This field, mViewSearchLine and scrollBar are typed as plain View, so bind accepts any view
   * class under their ids.
   */
  @NonNull
  public final View mViewDivide;

  @NonNull
  public final View mViewSearchLine;

  @NonNull
  public final View scrollBar;

  @NonNull
  public final TextView tvHouseListSearch;

  /**
   * Takes the root plus one argument per public field, in field declaration order. The only caller
   * is the return in bind. Swapping two arguments of the same type, such as mTextRealtimeTag1 and
   * mTextRealtimeTag2, would still compile but would wire the fields to the wrong views.
   */
  private ActivityHouseListNewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RelativeLayout btnBackNavi, @NonNull View dividerFilterLine,
      @NonNull DropDownMenu dropdownMenu, @NonNull FrameLayout flScrollBarContainer,
      @NonNull FrameLayout houseListContainer, @NonNull AppCompatImageView ivMapEntrance,
      @NonNull AppCompatImageView ivNavi, @NonNull RelativeLayout layoutHouseFilterBar,
      @NonNull LinearLayout layoutSearchText, @NonNull ConstraintLayout layoutToolBar,
      @NonNull AppBarLayout mAppBar, @NonNull CoordinatorLayout mCoordinatorLayout,
      @NonNull ImageView mImageCityDown, @NonNull ImageView mImageHeartHouseIn,
      @NonNull ImageView mImageNewTrend, @NonNull ImageView mImageRankHouseIn,
      @NonNull ImageView mImageRecommendHouseIn, @NonNull ImageView mImageResource1,
      @NonNull ImageView mImageResource2, @NonNull ImageView mImageResource3,
      @NonNull ImageView mImageResource4, @NonNull ImageView mImageTradeTrend,
      @NonNull ImageView mImageWeekly, @NonNull RelativeLayout mLayoutFilterContainer,
      @NonNull LinearLayout mLinearCity, @NonNull LinearLayout mLinearLeft,
      @NonNull ConstraintLayout mLinearMarketWeeklyView, @NonNull LinearLayout mLinearResource,
      @NonNull LinearLayout mLinearRight, @NonNull ConstraintLayout mLinearWeeklyLeft,
      @NonNull LinearLayout mLinearWeeklyRight, @NonNull RecyclerView mRecycleOtherMenu,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RelativeLayout mRelativeRealtime1,
      @NonNull RelativeLayout mRelativeRealtime2, @NonNull RelativeLayout mRelativeRealtime3,
      @NonNull TextView mTextCityName, @NonNull TextView mTextNewRatio,
      @NonNull ExcludeFontPaddingTextView mTextNewSalePrice, @NonNull TextView mTextRealtimeTag1,
      @NonNull TextView mTextRealtimeTag2, @NonNull TextView mTextRealtimeTag3,
      @NonNull TextView mTextRealtimeTitle1, @NonNull TextView mTextRealtimeTitle2,
      @NonNull TextView mTextRealtimeTitle3, @NonNull TextView mTextTradeRatio,
      @NonNull ExcludeFontPaddingTextView mTextTradeSalePrice, @NonNull TextView mTextWeeklyTime,
      @NonNull TextView mTextWeeklyTitle, @NonNull View mViewDivide, @NonNull View mViewSearchLine,
      @NonNull View scrollBar, @NonNull TextView tvHouseListSearch) {
    // Plain assignments with no null checks. Non-null values rest on bind having checked each
    // lookup before calling here.
    this.rootView = rootView;
    this.btnBackNavi = btnBackNavi;
    this.dividerFilterLine = dividerFilterLine;
    this.dropdownMenu = dropdownMenu;
    this.flScrollBarContainer = flScrollBarContainer;
    this.houseListContainer = houseListContainer;
    this.ivMapEntrance = ivMapEntrance;
    this.ivNavi = ivNavi;
    this.layoutHouseFilterBar = layoutHouseFilterBar;
    this.layoutSearchText = layoutSearchText;
    this.layoutToolBar = layoutToolBar;
    this.mAppBar = mAppBar;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mImageCityDown = mImageCityDown;
    this.mImageHeartHouseIn = mImageHeartHouseIn;
    this.mImageNewTrend = mImageNewTrend;
    this.mImageRankHouseIn = mImageRankHouseIn;
    this.mImageRecommendHouseIn = mImageRecommendHouseIn;
    this.mImageResource1 = mImageResource1;
    this.mImageResource2 = mImageResource2;
    this.mImageResource3 = mImageResource3;
    this.mImageResource4 = mImageResource4;
    this.mImageTradeTrend = mImageTradeTrend;
    this.mImageWeekly = mImageWeekly;
    this.mLayoutFilterContainer = mLayoutFilterContainer;
    this.mLinearCity = mLinearCity;
    this.mLinearLeft = mLinearLeft;
    this.mLinearMarketWeeklyView = mLinearMarketWeeklyView;
    this.mLinearResource = mLinearResource;
    this.mLinearRight = mLinearRight;
    this.mLinearWeeklyLeft = mLinearWeeklyLeft;
    this.mLinearWeeklyRight = mLinearWeeklyRight;
    this.mRecycleOtherMenu = mRecycleOtherMenu;
    // Receives the same object as rootView, because bind passes the cast root for both.
    this.mRefreshLayout = mRefreshLayout;
    this.mRelativeRealtime1 = mRelativeRealtime1;
    this.mRelativeRealtime2 = mRelativeRealtime2;
    this.mRelativeRealtime3 = mRelativeRealtime3;
    this.mTextCityName = mTextCityName;
    this.mTextNewRatio = mTextNewRatio;
    this.mTextNewSalePrice = mTextNewSalePrice;
    this.mTextRealtimeTag1 = mTextRealtimeTag1;
    this.mTextRealtimeTag2 = mTextRealtimeTag2;
    this.mTextRealtimeTag3 = mTextRealtimeTag3;
    this.mTextRealtimeTitle1 = mTextRealtimeTitle1;
    this.mTextRealtimeTitle2 = mTextRealtimeTitle2;
    this.mTextRealtimeTitle3 = mTextRealtimeTitle3;
    this.mTextTradeRatio = mTextTradeRatio;
    this.mTextTradeSalePrice = mTextTradeSalePrice;
    this.mTextWeeklyTime = mTextWeeklyTime;
    this.mTextWeeklyTitle = mTextWeeklyTitle;
    this.mViewDivide = mViewDivide;
    this.mViewSearchLine = mViewSearchLine;
    this.scrollBar = scrollBar;
    this.tvHouseListSearch = tvHouseListSearch;
  }

  /**
   * Narrows ViewBinding's View return type to SmartRefreshLayout, so callers get refresh-layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a window or
   * container itself, for example through setContentView.
   */
  @NonNull
  public static ActivityHouseListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Otherwise the addView call below throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityHouseListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the inflater can build layout params for the root
    // from parent without adding it yet. The explicit addView below then does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.activity_house_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing-view exception from bind leaves root already
    // added to parent in the attachToParent case.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only on views inflated by this class.
   * findViewById searches rootView and its descendants, so each id needs a matching view somewhere
   * in that tree.
   */
  @NonNull
  public static ActivityHouseListNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block is left in exactly two ways: the return at its end, or a break that skips
    // that return and drops to the exception code below. On a break, id still holds the value
    // assigned just before the failed lookup.
    missingId: {
      id = R.id.btn_back_navi;
      // The cast throws ClassCastException, not the missing-view NullPointerException, when a view
      // exists under the id but is not a RelativeLayout. The null check only covers an absent
      // view.
      RelativeLayout btnBackNavi = (RelativeLayout) rootView.findViewById(id);
      if (btnBackNavi == null) {
        break missingId;
      }

      id = R.id.divider_filter_line;
      // No cast is needed, since the field type is View.
      View dividerFilterLine = rootView.findViewById(id);
      if (dividerFilterLine == null) {
        break missingId;
      }

      // The id is read from the library's R class. A build that changes that class's value for
      // dropdown_menu changes which view, if any, this lookup finds.
      id = com.lxj.xpopup.R.id.dropdown_menu;
      // Cast to the app's own DropDownMenu widget. A view of another class under this id fails
      // here with ClassCastException.
      DropDownMenu dropdownMenu = (DropDownMenu) rootView.findViewById(id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.flScrollBarContainer;
      FrameLayout flScrollBarContainer = (FrameLayout) rootView.findViewById(id);
      if (flScrollBarContainer == null) {
        break missingId;
      }

      id = R.id.houseListContainer;
      FrameLayout houseListContainer = (FrameLayout) rootView.findViewById(id);
      if (houseListContainer == null) {
        break missingId;
      }

      id = R.id.ivMapEntrance;
      AppCompatImageView ivMapEntrance = (AppCompatImageView) rootView.findViewById(id);
      if (ivMapEntrance == null) {
        break missingId;
      }

      id = R.id.ivNavi;
      AppCompatImageView ivNavi = (AppCompatImageView) rootView.findViewById(id);
      if (ivNavi == null) {
        break missingId;
      }

      id = R.id.layout_house_filter_bar;
      RelativeLayout layoutHouseFilterBar = (RelativeLayout) rootView.findViewById(id);
      if (layoutHouseFilterBar == null) {
        break missingId;
      }

      id = R.id.layout_search_text;
      LinearLayout layoutSearchText = (LinearLayout) rootView.findViewById(id);
      if (layoutSearchText == null) {
        break missingId;
      }

      id = R.id.layout_tool_bar;
      ConstraintLayout layoutToolBar = (ConstraintLayout) rootView.findViewById(id);
      if (layoutToolBar == null) {
        break missingId;
      }

      // AppBarLayout and CoordinatorLayout are looked up as descendants of the refresh-layout
      // root, not as the root. This binding expects them nested inside it.
      id = R.id.mAppBar;
      AppBarLayout mAppBar = (AppBarLayout) rootView.findViewById(id);
      if (mAppBar == null) {
        break missingId;
      }

      id = R.id.mCoordinatorLayout;
      CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (mCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.mImageCityDown;
      ImageView mImageCityDown = (ImageView) rootView.findViewById(id);
      if (mImageCityDown == null) {
        break missingId;
      }

      id = R.id.mImageHeartHouseIn;
      ImageView mImageHeartHouseIn = (ImageView) rootView.findViewById(id);
      if (mImageHeartHouseIn == null) {
        break missingId;
      }

      id = R.id.mImageNewTrend;
      ImageView mImageNewTrend = (ImageView) rootView.findViewById(id);
      if (mImageNewTrend == null) {
        break missingId;
      }

      id = R.id.mImageRankHouseIn;
      ImageView mImageRankHouseIn = (ImageView) rootView.findViewById(id);
      if (mImageRankHouseIn == null) {
        break missingId;
      }

      id = R.id.mImageRecommendHouseIn;
      ImageView mImageRecommendHouseIn = (ImageView) rootView.findViewById(id);
      if (mImageRecommendHouseIn == null) {
        break missingId;
      }

      // The four mImageResource lookups are checked in order 1 to 4. If several are missing, the
      // thrown message names only the lowest-numbered one.
      id = R.id.mImageResource1;
      ImageView mImageResource1 = (ImageView) rootView.findViewById(id);
      if (mImageResource1 == null) {
        break missingId;
      }

      id = R.id.mImageResource2;
      ImageView mImageResource2 = (ImageView) rootView.findViewById(id);
      if (mImageResource2 == null) {
        break missingId;
      }

      id = R.id.mImageResource3;
      ImageView mImageResource3 = (ImageView) rootView.findViewById(id);
      if (mImageResource3 == null) {
        break missingId;
      }

      id = R.id.mImageResource4;
      ImageView mImageResource4 = (ImageView) rootView.findViewById(id);
      if (mImageResource4 == null) {
        break missingId;
      }

      id = R.id.mImageTradeTrend;
      ImageView mImageTradeTrend = (ImageView) rootView.findViewById(id);
      if (mImageTradeTrend == null) {
        break missingId;
      }

      id = R.id.mImageWeekly;
      ImageView mImageWeekly = (ImageView) rootView.findViewById(id);
      if (mImageWeekly == null) {
        break missingId;
      }

      id = R.id.mLayoutFilterContainer;
      RelativeLayout mLayoutFilterContainer = (RelativeLayout) rootView.findViewById(id);
      if (mLayoutFilterContainer == null) {
        break missingId;
      }

      id = R.id.mLinearCity;
      LinearLayout mLinearCity = (LinearLayout) rootView.findViewById(id);
      if (mLinearCity == null) {
        break missingId;
      }

      id = R.id.mLinearLeft;
      LinearLayout mLinearLeft = (LinearLayout) rootView.findViewById(id);
      if (mLinearLeft == null) {
        break missingId;
      }

      id = R.id.mLinearMarketWeeklyView;
      ConstraintLayout mLinearMarketWeeklyView = (ConstraintLayout) rootView.findViewById(id);
      if (mLinearMarketWeeklyView == null) {
        break missingId;
      }

      id = R.id.mLinearResource;
      LinearLayout mLinearResource = (LinearLayout) rootView.findViewById(id);
      if (mLinearResource == null) {
        break missingId;
      }

      id = R.id.mLinearRight;
      LinearLayout mLinearRight = (LinearLayout) rootView.findViewById(id);
      if (mLinearRight == null) {
        break missingId;
      }

      id = R.id.mLinearWeeklyLeft;
      ConstraintLayout mLinearWeeklyLeft = (ConstraintLayout) rootView.findViewById(id);
      if (mLinearWeeklyLeft == null) {
        break missingId;
      }

      id = R.id.mLinearWeeklyRight;
      LinearLayout mLinearWeeklyRight = (LinearLayout) rootView.findViewById(id);
      if (mLinearWeeklyRight == null) {
        break missingId;
      }

      // This is the last id checked before the root cast below. Any missing id up to here throws
      // NullPointerException before a non-SmartRefreshLayout root could raise ClassCastException.
      id = R.id.mRecycleOtherMenu;
      RecyclerView mRecycleOtherMenu = (RecyclerView) rootView.findViewById(id);
      if (mRecycleOtherMenu == null) {
        break missingId;
      }

      // Does not assign id, so no break follows. A root of the wrong type fails here with
      // ClassCastException instead of the missing-view path.
      SmartRefreshLayout mRefreshLayout = (SmartRefreshLayout) rootView;

      // The three realtime containers, then their tags and titles, are each checked 1 to 3. Each
      // type is cast the same way, so mixing up their ids in the layout would pass bind whenever
      // the types match.
      id = R.id.mRelativeRealtime1;
      RelativeLayout mRelativeRealtime1 = (RelativeLayout) rootView.findViewById(id);
      if (mRelativeRealtime1 == null) {
        break missingId;
      }

      id = R.id.mRelativeRealtime2;
      RelativeLayout mRelativeRealtime2 = (RelativeLayout) rootView.findViewById(id);
      if (mRelativeRealtime2 == null) {
        break missingId;
      }

      id = R.id.mRelativeRealtime3;
      RelativeLayout mRelativeRealtime3 = (RelativeLayout) rootView.findViewById(id);
      if (mRelativeRealtime3 == null) {
        break missingId;
      }

      id = R.id.mTextCityName;
      TextView mTextCityName = (TextView) rootView.findViewById(id);
      if (mTextCityName == null) {
        break missingId;
      }

      id = R.id.mTextNewRatio;
      TextView mTextNewRatio = (TextView) rootView.findViewById(id);
      if (mTextNewRatio == null) {
        break missingId;
      }

      id = R.id.mTextNewSalePrice;
      // Throws ClassCastException if the layout declares this id on a plain TextView.
      ExcludeFontPaddingTextView mTextNewSalePrice = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (mTextNewSalePrice == null) {
        break missingId;
      }

      id = R.id.mTextRealtimeTag1;
      TextView mTextRealtimeTag1 = (TextView) rootView.findViewById(id);
      if (mTextRealtimeTag1 == null) {
        break missingId;
      }

      id = R.id.mTextRealtimeTag2;
      TextView mTextRealtimeTag2 = (TextView) rootView.findViewById(id);
      if (mTextRealtimeTag2 == null) {
        break missingId;
      }

      id = R.id.mTextRealtimeTag3;
      TextView mTextRealtimeTag3 = (TextView) rootView.findViewById(id);
      if (mTextRealtimeTag3 == null) {
        break missingId;
      }

      id = R.id.mTextRealtimeTitle1;
      TextView mTextRealtimeTitle1 = (TextView) rootView.findViewById(id);
      if (mTextRealtimeTitle1 == null) {
        break missingId;
      }

      id = R.id.mTextRealtimeTitle2;
      TextView mTextRealtimeTitle2 = (TextView) rootView.findViewById(id);
      if (mTextRealtimeTitle2 == null) {
        break missingId;
      }

      id = R.id.mTextRealtimeTitle3;
      TextView mTextRealtimeTitle3 = (TextView) rootView.findViewById(id);
      if (mTextRealtimeTitle3 == null) {
        break missingId;
      }

      id = R.id.mTextTradeRatio;
      TextView mTextTradeRatio = (TextView) rootView.findViewById(id);
      if (mTextTradeRatio == null) {
        break missingId;
      }

      id = R.id.mTextTradeSalePrice;
      ExcludeFontPaddingTextView mTextTradeSalePrice = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (mTextTradeSalePrice == null) {
        break missingId;
      }

      id = R.id.mTextWeeklyTime;
      TextView mTextWeeklyTime = (TextView) rootView.findViewById(id);
      if (mTextWeeklyTime == null) {
        break missingId;
      }

      id = R.id.mTextWeeklyTitle;
      TextView mTextWeeklyTitle = (TextView) rootView.findViewById(id);
      if (mTextWeeklyTitle == null) {
        break missingId;
      }

      id = R.id.mViewDivide;
      // This view, mViewSearchLine and scrollBar need no cast, so only their absence can fail the
      // lookup.
      View mViewDivide = rootView.findViewById(id);
      if (mViewDivide == null) {
        break missingId;
      }

      id = R.id.mViewSearchLine;
      View mViewSearchLine = rootView.findViewById(id);
      if (mViewSearchLine == null) {
        break missingId;
      }

      id = R.id.scrollBar;
      View scrollBar = rootView.findViewById(id);
      if (scrollBar == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all views found by id were non-null.
      id = R.id.tvHouseListSearch;
      TextView tvHouseListSearch = (TextView) rootView.findViewById(id);
      if (tvHouseListSearch == null) {
        break missingId;
      }

      // The root is cast here and also at the mRefreshLayout line, so the same object goes in as
      // both rootView and mRefreshLayout.
      return new ActivityHouseListNewBinding((SmartRefreshLayout) rootView, btnBackNavi,
          dividerFilterLine, dropdownMenu, flScrollBarContainer, houseListContainer, ivMapEntrance,
          ivNavi, layoutHouseFilterBar, layoutSearchText, layoutToolBar, mAppBar,
          mCoordinatorLayout, mImageCityDown, mImageHeartHouseIn, mImageNewTrend, mImageRankHouseIn,
          mImageRecommendHouseIn, mImageResource1, mImageResource2, mImageResource3, mImageResource4,
          mImageTradeTrend, mImageWeekly, mLayoutFilterContainer, mLinearCity, mLinearLeft,
          mLinearMarketWeeklyView, mLinearResource, mLinearRight, mLinearWeeklyLeft,
          mLinearWeeklyRight, mRecycleOtherMenu, mRefreshLayout, mRelativeRealtime1,
          mRelativeRealtime2, mRelativeRealtime3, mTextCityName, mTextNewRatio, mTextNewSalePrice,
          mTextRealtimeTag1, mTextRealtimeTag2, mTextRealtimeTag3, mTextRealtimeTitle1,
          mTextRealtimeTitle2, mTextRealtimeTitle3, mTextTradeRatio, mTextTradeSalePrice,
          mTextWeeklyTime, mTextWeeklyTitle, mViewDivide, mViewSearchLine, scrollBar,
          tvHouseListSearch);
    }
    // Reached only through a break. getResourceName turns the integer id into the
    // package:type/entry form, so a missing mImageWeekly yields a name ending in id/mImageWeekly.
    // An id not known to these resources makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every returned binding fully populated, so code using the public fields
    // never has to check them for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
