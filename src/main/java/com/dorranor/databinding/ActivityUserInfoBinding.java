/*
 * Gives typed, non-null references to the views of the activity_user_info layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads expand that layout and pass the root to bind. bind
 * looks up each referenced child by ID in a fixed order, taking the refresh layout to be the root
 * itself, and hands them all to the private constructor. The first lookup that finds nothing stops
 * bind and throws a NullPointerException naming that ID, so a binding object exists only when
 * every view was found. The object keeps no other state: its public final fields point straight at
 * views inside the root returned by getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorranor.R;
import com.dorranor.widget.LiveAvatarImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Callers get instances only through the static bind or inflate methods, because the constructor
 * is private. The ViewBinding interface asks only for getRoot, so code holding this object as a
 * plain ViewBinding can still reach the root view.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to
   * SwipeRefreshLayout, so a root of any other type fails with a ClassCastException rather than
   * the missing-ID error.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final ImageView imgShowcase;

  @NonNull
  public final AppCompatImageView ivAddInfo;

  @NonNull
  public final AppCompatImageView ivAttention;

  /**
   * Declared with the app's own LiveAvatarImageView type. The lookup in bind assigns the found
   * view straight to that type, so callers get its methods without casting.
   */
  @NonNull
  public final LiveAvatarImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivConstellation;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final LinearLayoutCompat llAddAttention;

  @NonNull
  public final LinearLayoutCompat llAttention;

  /**
   * Typed as RelativeLayout, like llUserProperty, while most other ll-prefixed fields are
   * LinearLayoutCompat. If the view's class changes in the layout, this type must change with it,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBrokerShowcase;

  @NonNull
  public final LinearLayoutCompat llConstellation;

  @NonNull
  public final LinearLayoutCompat llConsult;

  @NonNull
  public final LinearLayoutCompat llFans;

  @NonNull
  public final LinearLayoutCompat llGender;

  @NonNull
  public final LinearLayoutCompat llLocale;

  @NonNull
  public final LinearLayoutCompat llOptionAdd;

  @NonNull
  public final LinearLayoutCompat llOptionContainer;

  @NonNull
  public final LinearLayoutCompat llPraise;

  @NonNull
  public final LinearLayoutCompat llPublish;

  /**
   * This field and llShareUser are plain LinearLayout, not LinearLayoutCompat like the other ll
   * fields next to them.
   */
  @NonNull
  public final LinearLayout llSearchUser;

  @NonNull
  public final LinearLayout llShareUser;

  @NonNull
  public final ConstraintLayout llUserInfoContainer;

  @NonNull
  public final RelativeLayout llUserProperty;

  @NonNull
  public final ImageView mImageRight;

  @NonNull
  public final ImageView mImageSearch;

  @NonNull
  public final RecyclerView mRecyclerViewMenu;

  /**
   * Points to the same object as rootView. bind does not look it up by ID but casts the root
   * itself, so refresh listeners set through this field act on the root of the whole layout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textAccessShowcase;

  /**
   * Found with an ID constant from the R class of com.reactnative.ivpusic.imagepicker, not from
   * com.dorranor.R.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Like toolbar, resolved with the ID constant from that image picker package's R class.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvAddInfo;

  @NonNull
  public final AppCompatTextView tvAttention;

  @NonNull
  public final AppCompatTextView tvAttentionCount;

  @NonNull
  public final AppCompatTextView tvConstellation;

  @NonNull
  public final AppCompatTextView tvConsult;

  @NonNull
  public final AppCompatTextView tvFansCount;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvIntroduction;

  @NonNull
  public final AppCompatTextView tvLivingIndicator;

  @NonNull
  public final AppCompatTextView tvLocale;

  @NonNull
  public final AppCompatTextView tvPraiseCount;

  @NonNull
  public final AppCompatTextView tvUserJingriId;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Held only as a View, so callers get the base View API; bind never casts it to a subclass.
   */
  @NonNull
  public final View viewContentFrame;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores views that bind has already found and makes no checks of its own, so the non-null
   * promise on each field rests on bind rejecting every null first. Many parameters share a type,
   * so a swapped argument in bind would still compile. Parameter order must therefore match bind's
   * call exactly.
   */
  private ActivityUserInfoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapseLayout,
      @NonNull ImageView imgShowcase, @NonNull AppCompatImageView ivAddInfo,
      @NonNull AppCompatImageView ivAttention, @NonNull LiveAvatarImageView ivAvatar,
      @NonNull AppCompatImageView ivConstellation, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivGender, @NonNull AppCompatImageView ivHeader,
      @NonNull LinearLayoutCompat llAddAttention, @NonNull LinearLayoutCompat llAttention,
      @NonNull RelativeLayout llBrokerShowcase, @NonNull LinearLayoutCompat llConstellation,
      @NonNull LinearLayoutCompat llConsult, @NonNull LinearLayoutCompat llFans,
      @NonNull LinearLayoutCompat llGender, @NonNull LinearLayoutCompat llLocale,
      @NonNull LinearLayoutCompat llOptionAdd, @NonNull LinearLayoutCompat llOptionContainer,
      @NonNull LinearLayoutCompat llPraise, @NonNull LinearLayoutCompat llPublish,
      @NonNull LinearLayout llSearchUser, @NonNull LinearLayout llShareUser,
      @NonNull ConstraintLayout llUserInfoContainer, @NonNull RelativeLayout llUserProperty,
      @NonNull ImageView mImageRight, @NonNull ImageView mImageSearch,
      @NonNull RecyclerView mRecyclerViewMenu, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView textAccessShowcase, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull AppCompatTextView tvAddInfo,
      @NonNull AppCompatTextView tvAttention, @NonNull AppCompatTextView tvAttentionCount,
      @NonNull AppCompatTextView tvConstellation, @NonNull AppCompatTextView tvConsult,
      @NonNull AppCompatTextView tvFansCount, @NonNull AppCompatTextView tvGender,
      @NonNull AppCompatTextView tvIntroduction, @NonNull AppCompatTextView tvLivingIndicator,
      @NonNull AppCompatTextView tvLocale, @NonNull AppCompatTextView tvPraiseCount,
      @NonNull AppCompatTextView tvUserJingriId, @NonNull AppCompatTextView tvUserName,
      @NonNull View viewContentFrame, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapseLayout = collapseLayout;
    this.imgShowcase = imgShowcase;
    this.ivAddInfo = ivAddInfo;
    this.ivAttention = ivAttention;
    this.ivAvatar = ivAvatar;
    this.ivConstellation = ivConstellation;
    this.ivEdit = ivEdit;
    this.ivGender = ivGender;
    this.ivHeader = ivHeader;
    this.llAddAttention = llAddAttention;
    this.llAttention = llAttention;
    this.llBrokerShowcase = llBrokerShowcase;
    this.llConstellation = llConstellation;
    this.llConsult = llConsult;
    this.llFans = llFans;
    this.llGender = llGender;
    this.llLocale = llLocale;
    this.llOptionAdd = llOptionAdd;
    this.llOptionContainer = llOptionContainer;
    this.llPraise = llPraise;
    this.llPublish = llPublish;
    this.llSearchUser = llSearchUser;
    this.llShareUser = llShareUser;
    this.llUserInfoContainer = llUserInfoContainer;
    this.llUserProperty = llUserProperty;
    this.mImageRight = mImageRight;
    this.mImageSearch = mImageSearch;
    this.mRecyclerViewMenu = mRecyclerViewMenu;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.textAccessShowcase = textAccessShowcase;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAddInfo = tvAddInfo;
    this.tvAttention = tvAttention;
    this.tvAttentionCount = tvAttentionCount;
    this.tvConstellation = tvConstellation;
    this.tvConsult = tvConsult;
    this.tvFansCount = tvFansCount;
    this.tvGender = tvGender;
    this.tvIntroduction = tvIntroduction;
    this.tvLivingIndicator = tvLivingIndicator;
    this.tvLocale = tvLocale;
    this.tvPraiseCount = tvPraiseCount;
    this.tvUserJingriId = tvUserJingriId;
    this.tvUserName = tvUserName;
    this.viewContentFrame = viewContentFrame;
    this.viewPager = viewPager;
  }

  /**
   * Returns the stored root, the same object as refreshLayout, typed as SwipeRefreshLayout through
   * a covariant override of the interface method.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attachment. The root's layout_
   * attributes then have no parent to build layout parameters from.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_user_info and binds it. When attachToParent is true, parent must be
   * non-null, because parent.addView is then called on it directly.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false for attachment. The parent is used only to build matching layout
    // parameters for the root, and the call returns the inflated root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // The root is attached by hand after inflation so that it, not the parent, stays available for
    // bind. addView keeps the layout parameters set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated view tree that holds these IDs, not only one made by inflate. The view
   * passed in must itself be a SwipeRefreshLayout and must contain every listed ID, or the method
   * throws instead of returning.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // A labeled block used as an early exit. Each failed lookup breaks to the code after the
    // block, which runs only on failure, because a full pass returns from inside the block.
    missingId: {
      // Each step assigns id before calling findViewById, so the error report always names the
      // view being looked up when the break happened.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      // Lookups run in a fixed order and stop at the first miss, so only the first missing ID is
      // reported. Example: with ll_fans and tv_user_name both absent, the checks from appBarLayout
      // through ll_consult pass, the ll_fans lookup returns null and id still equals R.id.ll_fans.
      // The tv_user_name check is never reached.
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapse_layout;
      CollapsingToolbarLayout collapseLayout = rootView.findViewById(id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.img_showcase;
      ImageView imgShowcase = rootView.findViewById(id);
      if (imgShowcase == null) {
        break missingId;
      }

      id = R.id.iv_add_info;
      AppCompatImageView ivAddInfo = rootView.findViewById(id);
      if (ivAddInfo == null) {
        break missingId;
      }

      id = R.id.iv_attention;
      AppCompatImageView ivAttention = rootView.findViewById(id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LiveAvatarImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_constellation;
      AppCompatImageView ivConstellation = rootView.findViewById(id);
      if (ivConstellation == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_add_attention;
      LinearLayoutCompat llAddAttention = rootView.findViewById(id);
      if (llAddAttention == null) {
        break missingId;
      }

      id = R.id.ll_attention;
      LinearLayoutCompat llAttention = rootView.findViewById(id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.ll_broker_showcase;
      RelativeLayout llBrokerShowcase = rootView.findViewById(id);
      if (llBrokerShowcase == null) {
        break missingId;
      }

      id = R.id.ll_constellation;
      LinearLayoutCompat llConstellation = rootView.findViewById(id);
      if (llConstellation == null) {
        break missingId;
      }

      id = R.id.ll_consult;
      LinearLayoutCompat llConsult = rootView.findViewById(id);
      if (llConsult == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayoutCompat llFans = rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayoutCompat llGender = rootView.findViewById(id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_locale;
      LinearLayoutCompat llLocale = rootView.findViewById(id);
      if (llLocale == null) {
        break missingId;
      }

      id = R.id.ll_option_add;
      LinearLayoutCompat llOptionAdd = rootView.findViewById(id);
      if (llOptionAdd == null) {
        break missingId;
      }

      id = R.id.ll_option_container;
      LinearLayoutCompat llOptionContainer = rootView.findViewById(id);
      if (llOptionContainer == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayoutCompat llPraise = rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.ll_publish;
      LinearLayoutCompat llPublish = rootView.findViewById(id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.ll_search_user;
      LinearLayout llSearchUser = rootView.findViewById(id);
      if (llSearchUser == null) {
        break missingId;
      }

      id = R.id.ll_share_user;
      LinearLayout llShareUser = rootView.findViewById(id);
      if (llShareUser == null) {
        break missingId;
      }

      id = R.id.ll_user_info_container;
      ConstraintLayout llUserInfoContainer = rootView.findViewById(id);
      if (llUserInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_property;
      RelativeLayout llUserProperty = rootView.findViewById(id);
      if (llUserProperty == null) {
        break missingId;
      }

      id = R.id.mImageRight;
      ImageView mImageRight = rootView.findViewById(id);
      if (mImageRight == null) {
        break missingId;
      }

      id = R.id.mImageSearch;
      ImageView mImageSearch = rootView.findViewById(id);
      if (mImageSearch == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewMenu;
      RecyclerView mRecyclerViewMenu = rootView.findViewById(id);
      if (mRecyclerViewMenu == null) {
        break missingId;
      }

      // No lookup here. This cast runs after the mRecyclerViewMenu check, so with a root of the
      // wrong type, a missing ID earlier in the order still throws a NullPointerException first.
      // Otherwise the method fails here with a ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_access_showcase;
      TextView textAccessShowcase = rootView.findViewById(id);
      if (textAccessShowcase == null) {
        break missingId;
      }

      // findViewById matches only the integer value, so the toolbar in this layout must carry the
      // ID that this library R constant holds.
      id = com.reactnative.ivpusic.imagepicker.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.reactnative.ivpusic.imagepicker.R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_info;
      AppCompatTextView tvAddInfo = rootView.findViewById(id);
      if (tvAddInfo == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      AppCompatTextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_attention_count;
      AppCompatTextView tvAttentionCount = rootView.findViewById(id);
      if (tvAttentionCount == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      AppCompatTextView tvConstellation = rootView.findViewById(id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      AppCompatTextView tvConsult = rootView.findViewById(id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      AppCompatTextView tvFansCount = rootView.findViewById(id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      AppCompatTextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      AppCompatTextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_living_indicator;
      AppCompatTextView tvLivingIndicator = rootView.findViewById(id);
      if (tvLivingIndicator == null) {
        break missingId;
      }

      id = R.id.tv_locale;
      AppCompatTextView tvLocale = rootView.findViewById(id);
      if (tvLocale == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      AppCompatTextView tvPraiseCount = rootView.findViewById(id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_user_jingri_id;
      AppCompatTextView tvUserJingriId = rootView.findViewById(id);
      if (tvUserJingriId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_content_frame;
      View viewContentFrame = rootView.findViewById(id);
      if (viewContentFrame == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the first
      // argument, and refreshLayout is passed further on, so the private root and the public
      // refreshLayout field refer to the same view.
      return new ActivityUserInfoBinding((SwipeRefreshLayout) rootView, appBarLayout,
          collapseLayout, imgShowcase, ivAddInfo, ivAttention, ivAvatar, ivConstellation, ivEdit,
          ivGender, ivHeader, llAddAttention, llAttention, llBrokerShowcase, llConstellation,
          llConsult, llFans, llGender, llLocale, llOptionAdd, llOptionContainer, llPraise, llPublish,
          llSearchUser, llShareUser, llUserInfoContainer, llUserProperty, mImageRight, mImageSearch,
          mRecyclerViewMenu, refreshLayout, tabLayout, textAccessShowcase, toolbar, toolbarTitle,
          tvAddInfo, tvAttention, tvAttentionCount, tvConstellation, tvConsult, tvFansCount,
          tvGender, tvIntroduction, tvLivingIndicator, tvLocale, tvPraiseCount, tvUserJingriId,
          tvUserName, viewContentFrame, viewPager);
    }
    // Runs only after a break. getResourceName turns the integer id into its full
    // package:type/entry name, so the message is readable; in the example above it would end in
    // id/ll_fans.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind and inflate never get back a null or partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
