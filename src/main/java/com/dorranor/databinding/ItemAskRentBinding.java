/*
 * Holds direct references to the views of the item_ask_rent layout so callers can fill in text,
 * images and listeners without looking views up again. Both inflate overloads end in bind, and
 * bind also accepts a root that was inflated elsewhere. bind looks up each required view by id in
 * a fixed order and throws on the first one that is absent, naming that view's resource. When
 * every lookup succeeds it builds the binding once, and its fields never change afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view field is public and final, so a holder such as a list row can keep one binding and
 * reuse it; only the root is private, and getRoot exposes it.
 */
public final class ItemAskRentBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout because bind casts whatever view it receives to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions itself against the views it references; it is still
   * required, so bind fails if its id is absent from the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clMainContainer;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final View divider;

  /**
   * Also a ConstraintLayout helper rather than a drawn view; setting its visibility applies to all
   * the views it references together.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivMark;

  @NonNull
  public final AppCompatImageView ivRoom;

  @NonNull
  public final LinearLayoutCompat llAllocation;

  @NonNull
  public final LinearLayoutCompat llDelete;

  @NonNull
  public final LinearLayoutCompat llPrice;

  @NonNull
  public final LinearLayoutCompat llTags;

  @NonNull
  public final LinearLayoutCompat llUserInfo;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvExamineState;

  @NonNull
  public final AppCompatTextView tvHideMark;

  @NonNull
  public final AppCompatTextView tvIdentity;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvRoomStructure;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ItemAskRentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clMainContainer, @NonNull CardView cvCover, @NonNull View divider,
      @NonNull Group groupContent, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivMark, @NonNull AppCompatImageView ivRoom,
      @NonNull LinearLayoutCompat llAllocation, @NonNull LinearLayoutCompat llDelete,
      @NonNull LinearLayoutCompat llPrice, @NonNull LinearLayoutCompat llTags,
      @NonNull LinearLayoutCompat llUserInfo, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvExamineState,
      @NonNull AppCompatTextView tvHideMark, @NonNull AppCompatTextView tvIdentity,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvRoomStructure,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUnit,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clMainContainer = clMainContainer;
    this.cvCover = cvCover;
    this.divider = divider;
    this.groupContent = groupContent;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivLocation = ivLocation;
    this.ivMark = ivMark;
    this.ivRoom = ivRoom;
    this.llAllocation = llAllocation;
    this.llDelete = llDelete;
    this.llPrice = llPrice;
    this.llTags = llTags;
    this.llUserInfo = llUserInfo;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvExamineState = tvExamineState;
    this.tvHideMark = tvHideMark;
    this.tvIdentity = tvIdentity;
    this.tvPrice = tvPrice;
    this.tvRoomStructure = tvRoomStructure;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same view that was inflated or passed to bind; this is the view to add to a parent
   * or hand to a list holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no parent to build layout params for, so the root's own layout
   * attributes take effect only once some parent adds it.
   */
  @NonNull
  public static ItemAskRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAskRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; false stops the
    // inflater from attaching, because attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_ask_rent, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * findViewById searches the root and all of its descendants, so this works on a root from any
   * inflate call, for example one a list holder already owns.
   */
  @NonNull
  public static ItemAskRentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below while id still holds the failing id; the block can only be left through such a
    // break or the return.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first one is
      // reported, here barrier if it is among them.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_main_container;
      ConstraintLayout clMainContainer = rootView.findViewById(id);
      if (clMainContainer == null) {
        break missingId;
      }

      id = R.id.cv_cover;
      CardView cvCover = rootView.findViewById(id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = rootView.findViewById(id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      AppCompatImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_room;
      AppCompatImageView ivRoom = rootView.findViewById(id);
      if (ivRoom == null) {
        break missingId;
      }

      id = R.id.ll_allocation;
      LinearLayoutCompat llAllocation = rootView.findViewById(id);
      if (llAllocation == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayoutCompat llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayoutCompat llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayoutCompat llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayoutCompat llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_examine_state;
      AppCompatTextView tvExamineState = rootView.findViewById(id);
      if (tvExamineState == null) {
        break missingId;
      }

      id = R.id.tv_hide_mark;
      AppCompatTextView tvHideMark = rootView.findViewById(id);
      if (tvHideMark == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      AppCompatTextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_room_structure;
      AppCompatTextView tvRoomStructure = rootView.findViewById(id);
      if (tvRoomStructure == null) {
        break missingId;
      }

      // This id comes from another package's R class, not com.dorranor.R; findViewById only
      // compares the int, so the lookup matches any view in this layout that carries that value.
      id = com.tencent.qcloud.xiaoshipin.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all 25 views were found; the cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new ItemAskRentBinding((ConstraintLayout) rootView, barrier, clMainContainer, cvCover,
          divider, groupContent, ivAvatar, ivCover, ivLocation, ivMark, ivRoom, llAllocation,
          llDelete, llPrice, llTags, llUserInfo, tvAddress, tvContent, tvExamineState, tvHideMark,
          tvIdentity, tvPrice, tvRoomStructure, tvTitle, tvUnit, tvUserName);
    }
    // getResourceName turns the int back into a full resource name, so a missing tv_price yields a
    // message ending in id/tv_price; for an id unknown to these resources it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
