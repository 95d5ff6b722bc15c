/*
 * Gives typed access to the 23 child views of the adapter_item_new_house layout, whose root is a
 * ConstraintLayout, so callers read final fields instead of calling findViewById. Both inflate
 * overloads load the layout detached and pass its root to bind. bind looks up each child by ID in
 * a fixed order and calls the private constructor only when every lookup has returned a view. A
 * caller that already holds a view inflated from this layout can call bind directly and skip
 * inflation.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implementing ViewBinding lets code written against that interface get the root through getRoot
 * without knowing this concrete class.
 */
public final class AdapterItemNewHouseBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fixes its type by casting the view it receives,
   * so a root that is not a ConstraintLayout never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAttentionNewHouse;

  @NonNull
  public final AppCompatImageView ivHouseCover;

  @NonNull
  public final AppCompatImageView ivHouseVideo;

  @NonNull
  public final AppCompatImageView ivHouseVr;

  @NonNull
  public final AppCompatImageView ivRankFlag;

  /**
   * RoundedImageView comes from the makeramen library, not AppCompat. Like every field here, the
   * three video covers are final and non-null once bind returns.
   */
  @NonNull
  public final RoundedImageView ivVideoCover1;

  @NonNull
  public final RoundedImageView ivVideoCover2;

  @NonNull
  public final RoundedImageView ivVideoCover3;

  @NonNull
  public final LinearLayoutCompat layoutHouseFeature;

  @NonNull
  public final LinearLayoutCompat layoutHousePushPlate;

  @NonNull
  public final LinearLayoutCompat layoutHouseRank;

  @NonNull
  public final LinearLayoutCompat layoutHouseTagsList;

  @NonNull
  public final RelativeLayout layoutVideoCover1;

  @NonNull
  public final RelativeLayout layoutVideoCoverContainer;

  /**
   * The ExcludeFontPaddingTextView fields require the layout to declare that widget for these IDs.
   * Otherwise the implicit cast in bind's assignment throws ClassCastException.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvHouseCellPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseCellPriceUnit;

  @NonNull
  public final AppCompatTextView tvHouseFeature;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseInfo;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseKeeperType;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseName;

  @NonNull
  public final AppCompatTextView tvHousePushPlate;

  @NonNull
  public final AppCompatTextView tvRankTitle;

  /**
   * Typed as a plain TextView, so any TextView subclass the layout uses for this ID satisfies the
   * assignment in bind.
   */
  @NonNull
  public final TextView tvVideoCoverCount;

  private AdapterItemNewHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAttentionNewHouse, @NonNull AppCompatImageView ivHouseCover,
      @NonNull AppCompatImageView ivHouseVideo, @NonNull AppCompatImageView ivHouseVr,
      @NonNull AppCompatImageView ivRankFlag, @NonNull RoundedImageView ivVideoCover1,
      @NonNull RoundedImageView ivVideoCover2, @NonNull RoundedImageView ivVideoCover3,
      @NonNull LinearLayoutCompat layoutHouseFeature,
      @NonNull LinearLayoutCompat layoutHousePushPlate,
      @NonNull LinearLayoutCompat layoutHouseRank,
      @NonNull LinearLayoutCompat layoutHouseTagsList,
      @NonNull RelativeLayout layoutVideoCover1,
      @NonNull RelativeLayout layoutVideoCoverContainer,
      @NonNull ExcludeFontPaddingTextView tvHouseCellPrice,
      @NonNull ExcludeFontPaddingTextView tvHouseCellPriceUnit,
      @NonNull AppCompatTextView tvHouseFeature,
      @NonNull ExcludeFontPaddingTextView tvHouseInfo,
      @NonNull ExcludeFontPaddingTextView tvHouseKeeperType,
      @NonNull ExcludeFontPaddingTextView tvHouseName,
      @NonNull AppCompatTextView tvHousePushPlate, @NonNull AppCompatTextView tvRankTitle,
      @NonNull TextView tvVideoCoverCount) {
    // Only references are stored, so each field is the live view in the hierarchy and changes made
    // through it appear on screen directly.
    this.rootView = rootView;
    this.imgAttentionNewHouse = imgAttentionNewHouse;
    this.ivHouseCover = ivHouseCover;
    this.ivHouseVideo = ivHouseVideo;
    this.ivHouseVr = ivHouseVr;
    this.ivRankFlag = ivRankFlag;
    this.ivVideoCover1 = ivVideoCover1;
    this.ivVideoCover2 = ivVideoCover2;
    this.ivVideoCover3 = ivVideoCover3;
    this.layoutHouseFeature = layoutHouseFeature;
    this.layoutHousePushPlate = layoutHousePushPlate;
    this.layoutHouseRank = layoutHouseRank;
    this.layoutHouseTagsList = layoutHouseTagsList;
    this.layoutVideoCover1 = layoutVideoCover1;
    this.layoutVideoCoverContainer = layoutVideoCoverContainer;
    this.tvHouseCellPrice = tvHouseCellPrice;
    this.tvHouseCellPriceUnit = tvHouseCellPriceUnit;
    this.tvHouseFeature = tvHouseFeature;
    this.tvHouseInfo = tvHouseInfo;
    this.tvHouseKeeperType = tvHouseKeeperType;
    this.tvHouseName = tvHouseName;
    this.tvHousePushPlate = tvHousePushPlate;
    this.tvRankTitle = tvRankTitle;
    this.tvVideoCoverCount = tvVideoCoverCount;
  }

  /**
   * Returns the same object bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and has no container to resolve its
   * XML layout parameters against.
   */
  @NonNull
  public static AdapterItemNewHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout parameters, and the view is always inflated detached. If
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static AdapterItemNewHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_new_house, parent, false);
    if (attachToParent) {
      // addView appends the root after the parent's existing children, with the layout parameters
      // the inflater built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view inflated from this layout. The root must be a ConstraintLayout, or the cast
   * in the return statement throws ClassCastException after all lookups have already passed.
   */
  @NonNull
  public static AdapterItemNewHouseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block gives one shared failure exit. Each null result breaks out with id still
    // holding the ID just tried, and only the path where all lookups succeed returns from inside
    // the block.
    missingId: {
      // id is assigned before each lookup, not after, because the code after the block reads it to
      // name the view that was missing.
      id = R.id.img_attention_new_house;
      // findViewById searches the root and all its descendants, so a child may sit at any nesting
      // depth in the layout.
      AppCompatImageView imgAttentionNewHouse = rootView.findViewById(id);
      if (imgAttentionNewHouse == null) {
        break missingId;
      }

      id = R.id.iv_house_cover;
      AppCompatImageView ivHouseCover = rootView.findViewById(id);
      if (ivHouseCover == null) {
        break missingId;
      }

      id = R.id.iv_house_video;
      AppCompatImageView ivHouseVideo = rootView.findViewById(id);
      if (ivHouseVideo == null) {
        break missingId;
      }

      id = R.id.iv_house_vr;
      AppCompatImageView ivHouseVr = rootView.findViewById(id);
      if (ivHouseVr == null) {
        break missingId;
      }

      id = R.id.iv_rank_flag;
      AppCompatImageView ivRankFlag = rootView.findViewById(id);
      if (ivRankFlag == null) {
        break missingId;
      }

      id = R.id.iv_video_cover1;
      RoundedImageView ivVideoCover1 = rootView.findViewById(id);
      if (ivVideoCover1 == null) {
        break missingId;
      }

      id = R.id.iv_video_cover2;
      RoundedImageView ivVideoCover2 = rootView.findViewById(id);
      if (ivVideoCover2 == null) {
        break missingId;
      }

      id = R.id.iv_video_cover3;
      RoundedImageView ivVideoCover3 = rootView.findViewById(id);
      if (ivVideoCover3 == null) {
        break missingId;
      }

      id = R.id.layout_house_feature;
      LinearLayoutCompat layoutHouseFeature = rootView.findViewById(id);
      if (layoutHouseFeature == null) {
        break missingId;
      }

      id = R.id.layout_house_push_plate;
      LinearLayoutCompat layoutHousePushPlate = rootView.findViewById(id);
      if (layoutHousePushPlate == null) {
        break missingId;
      }

      id = R.id.layout_house_rank;
      LinearLayoutCompat layoutHouseRank = rootView.findViewById(id);
      if (layoutHouseRank == null) {
        break missingId;
      }

      // The mixed-case names here and at tv_house_cellPrice are distinct R constants and are
      // looked up exactly as spelled.
      id = R.id.layout_house_TagsList;
      LinearLayoutCompat layoutHouseTagsList = rootView.findViewById(id);
      if (layoutHouseTagsList == null) {
        break missingId;
      }

      id = R.id.layout_video_cover1;
      RelativeLayout layoutVideoCover1 = rootView.findViewById(id);
      if (layoutVideoCover1 == null) {
        break missingId;
      }

      id = R.id.layout_video_cover_container;
      RelativeLayout layoutVideoCoverContainer = rootView.findViewById(id);
      if (layoutVideoCoverContainer == null) {
        break missingId;
      }

      id = R.id.tv_house_cellPrice;
      ExcludeFontPaddingTextView tvHouseCellPrice = rootView.findViewById(id);
      if (tvHouseCellPrice == null) {
        break missingId;
      }

      id = R.id.tv_house_cellPriceUnit;
      ExcludeFontPaddingTextView tvHouseCellPriceUnit = rootView.findViewById(id);
      if (tvHouseCellPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_house_feature;
      AppCompatTextView tvHouseFeature = rootView.findViewById(id);
      if (tvHouseFeature == null) {
        break missingId;
      }

      id = R.id.tv_house_info;
      ExcludeFontPaddingTextView tvHouseInfo = rootView.findViewById(id);
      if (tvHouseInfo == null) {
        break missingId;
      }

      id = R.id.tv_house_keeper_type;
      ExcludeFontPaddingTextView tvHouseKeeperType = rootView.findViewById(id);
      if (tvHouseKeeperType == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      ExcludeFontPaddingTextView tvHouseName = rootView.findViewById(id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tv_house_push_plate;
      AppCompatTextView tvHousePushPlate = rootView.findViewById(id);
      if (tvHousePushPlate == null) {
        break missingId;
      }

      id = R.id.tv_rank_title;
      AppCompatTextView tvRankTitle = rootView.findViewById(id);
      if (tvRankTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_cover_count;
      TextView tvVideoCoverCount = rootView.findViewById(id);
      if (tvVideoCoverCount == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. Arguments follow the constructor's parameter
      // order, so adding a view means editing the field, the constructor and this call together.
      return new AdapterItemNewHouseBinding((ConstraintLayout) rootView, imgAttentionNewHouse,
          ivHouseCover, ivHouseVideo, ivHouseVr, ivRankFlag, ivVideoCover1, ivVideoCover2,
          ivVideoCover3, layoutHouseFeature, layoutHousePushPlate, layoutHouseRank,
          layoutHouseTagsList, layoutVideoCover1, layoutVideoCoverContainer, tvHouseCellPrice,
          tvHouseCellPriceUnit, tvHouseFeature, tvHouseInfo, tvHouseKeeperType, tvHouseName,
          tvHousePushPlate, tvRankTitle, tvVideoCoverCount);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing name view is reported with a name ending in id/tv_house_name instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind and both inflate overloads return a fully
    // populated binding or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
