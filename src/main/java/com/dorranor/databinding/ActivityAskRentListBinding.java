/*
 * Holds typed references to the views of the activity_ask_rent_list layout, so callers reach them
 * without repeated lookups. Callers get an instance in one of two ways: through an inflate method,
 * which builds the view tree and passes its root to bind, or by calling bind directly on a tree
 * that already exists. bind looks up each of 21 child views by id in a fixed order. The private
 * constructor only stores what bind found, so every public field is set once and is non-null
 * afterwards. getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.DropDownMenu;
import com.dorranor.widget.LoaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAskRentListBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot; bind takes it as
   * given rather than looking it up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final DropDownMenu dropdownMenu;

  /**
   * A ConstraintLayout Group is not drawn itself; visibility set on it is applied to all the views
   * it references.
   */
  @NonNull
  public final Group groupExpandedRentItems;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPublish;

  @NonNull
  public final LinearLayoutCompat llAskForRent;

  @NonNull
  public final LinearLayoutCompat llCity;

  @NonNull
  public final LinearLayoutCompat llHouseSharing;

  @NonNull
  public final LinearLayoutCompat llMine;

  @NonNull
  public final LinearLayoutCompat llWholeLease;

  @NonNull
  public final LoaderView mLoaderView;

  @NonNull
  public final View publishMask;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final AppCompatTextView tvAskForRent;

  @NonNull
  public final AppCompatTextView tvCityName;

  @NonNull
  public final AppCompatTextView tvHouseSharing;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWholeLease;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null;
   * it copies references and does no checking of its own.
   */
  private ActivityAskRentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull DropDownMenu dropdownMenu,
      @NonNull Group groupExpandedRentItems, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivPublish, @NonNull LinearLayoutCompat llAskForRent,
      @NonNull LinearLayoutCompat llCity, @NonNull LinearLayoutCompat llHouseSharing,
      @NonNull LinearLayoutCompat llMine, @NonNull LinearLayoutCompat llWholeLease,
      @NonNull LoaderView mLoaderView, @NonNull View publishMask,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvArticles,
      @NonNull AppCompatTextView tvAskForRent, @NonNull AppCompatTextView tvCityName,
      @NonNull AppCompatTextView tvHouseSharing, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWholeLease) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.dropdownMenu = dropdownMenu;
    this.groupExpandedRentItems = groupExpandedRentItems;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivPublish = ivPublish;
    this.llAskForRent = llAskForRent;
    this.llCity = llCity;
    this.llHouseSharing = llHouseSharing;
    this.llMine = llMine;
    this.llWholeLease = llWholeLease;
    this.mLoaderView = mLoaderView;
    this.publishMask = publishMask;
    this.refreshLayout = refreshLayout;
    this.rvArticles = rvArticles;
    this.tvAskForRent = tvAskForRent;
    this.tvCityName = tvCityName;
    this.tvHouseSharing = tvHouseSharing;
    this.tvTitle = tvTitle;
    this.tvWholeLease = tvWholeLease;
  }

  /**
   * Returns the narrower ConstraintLayout type instead of View, which the covariant return allows,
   * so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container and
   * nothing is attached; the caller places the returned root itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityAskRentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityAskRentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so inflate returns the
    // layout's own root rather than parent; parent is still passed so the root's layout attributes
    // become LayoutParams suited to that container.
    View root = inflater.inflate(R.layout.activity_ask_rent_list, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of this layout and must be a ConstraintLayout, since the final cast
   * would otherwise throw ClassCastException.
   */
  @NonNull
  public static ActivityAskRentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so when a lookup fails and control jumps past the
    // block, id still names the view that was not found; e.g. if only tv_city_name is absent, the
    // first 17 lookups succeed, id holds R.id.tv_city_name, and the exception names that resource.
    missingId: {
      id = R.id.cl_header;
      // findViewById searches rootView itself and its descendants, and a null result means no view
      // in the tree carries this id. If the view found has another class, the assignment throws
      // ClassCastException, because the return type is inferred from the variable.
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.dropdown_menu;
      DropDownMenu dropdownMenu = rootView.findViewById(id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.group_expanded_rent_items;
      Group groupExpandedRentItems = rootView.findViewById(id);
      if (groupExpandedRentItems == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      AppCompatImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ll_ask_for_rent;
      LinearLayoutCompat llAskForRent = rootView.findViewById(id);
      if (llAskForRent == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayoutCompat llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_house_sharing;
      LinearLayoutCompat llHouseSharing = rootView.findViewById(id);
      if (llHouseSharing == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayoutCompat llMine = rootView.findViewById(id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.ll_whole_lease;
      LinearLayoutCompat llWholeLease = rootView.findViewById(id);
      if (llWholeLease == null) {
        break missingId;
      }

      id = R.id.mLoaderView;
      LoaderView mLoaderView = rootView.findViewById(id);
      if (mLoaderView == null) {
        break missingId;
      }

      id = R.id.publish_mask;
      View publishMask = rootView.findViewById(id);
      if (publishMask == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_articles;
      RecyclerView rvArticles = rootView.findViewById(id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.tv_ask_for_rent;
      AppCompatTextView tvAskForRent = rootView.findViewById(id);
      if (tvAskForRent == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      AppCompatTextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_house_sharing;
      AppCompatTextView tvHouseSharing = rootView.findViewById(id);
      if (tvHouseSharing == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_whole_lease;
      AppCompatTextView tvWholeLease = rootView.findViewById(id);
      if (tvWholeLease == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null, so the constructor receives no nulls;
      // the root cast is the one step here that can still fail.
      return new ActivityAskRentListBinding((ConstraintLayout) rootView, clHeader, dropdownMenu,
          groupExpandedRentItems, ivAvatar, ivBack, ivClose, ivPublish, llAskForRent, llCity,
          llHouseSharing, llMine, llWholeLease, mLoaderView, publishMask, refreshLayout, rvArticles,
          tvAskForRent, tvCityName, tvHouseSharing, tvTitle, tvWholeLease);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException here, so a layout edited without
    // keeping these ids fails at bind time rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
