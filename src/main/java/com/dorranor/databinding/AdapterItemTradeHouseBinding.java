/*
 * Gives typed access to the 21 required child views of the adapter_item_trade_house layout, each
 * resolved once from an inflated tree. Either inflate method builds the tree from that layout
 * resource and passes its root to bind. bind checks each required ID in turn, reports the first
 * one absent, and otherwise builds the instance through the private constructor. Every field is
 * final and set once, so the object only holds references; the views themselves stay mutable and
 * are changed through these fields.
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
 * The fields mix AppCompat widgets, RoundedImageView, RelativeLayout, a plain TextView and
 * ExcludeFontPaddingTextView, and bind casts each found view to exactly the declared type.
 */
public final class AdapterItemTradeHouseBinding implements ViewBinding {
  /**
   * bind casts the received root to ConstraintLayout only after all 21 children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHouseCover;

  @NonNull
  public final AppCompatImageView ivHouseVideo;

  @NonNull
  public final AppCompatImageView ivHouseVr;

  @NonNull
  public final AppCompatImageView ivRankFlag;

  /**
   * There are three RoundedImageView fields for the covers, but only the first has its own
   * RelativeLayout field; the second and third are bound directly.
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
  public final LinearLayoutCompat layoutHouseRank;

  @NonNull
  public final LinearLayoutCompat layoutHouseTagsList;

  @NonNull
  public final RelativeLayout layoutVideoCover1;

  @NonNull
  public final RelativeLayout layoutVideoCoverContainer;

  /**
   * ExcludeFontPaddingTextView comes from com.dorranor.widget. bind casts to it, so if the layout
   * declared this ID as a plain TextView, bind would throw ClassCastException.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvHouseCellPrice;

  @NonNull
  public final AppCompatTextView tvHouseFeature;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseInfo;

  @NonNull
  public final AppCompatTextView tvHouseKeeperType;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseName;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseSalePrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseSalePriceUnit;

  @NonNull
  public final AppCompatTextView tvRankTitle;

  /**
   * The only field typed as plain TextView, so any TextView subclass declared in the layout passes
   * its cast.
   */
  @NonNull
  public final TextView tvVideoCoverCount;

  /**
   * Private constructor whose only caller is bind. Several parameters share a type, so the
   * argument order in that call must match this signature exactly.
   */
  private AdapterItemTradeHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHouseCover, @NonNull AppCompatImageView ivHouseVideo,
      @NonNull AppCompatImageView ivHouseVr, @NonNull AppCompatImageView ivRankFlag,
      @NonNull RoundedImageView ivVideoCover1, @NonNull RoundedImageView ivVideoCover2,
      @NonNull RoundedImageView ivVideoCover3, @NonNull LinearLayoutCompat layoutHouseFeature,
      @NonNull LinearLayoutCompat layoutHouseRank,
      @NonNull LinearLayoutCompat layoutHouseTagsList,
      @NonNull RelativeLayout layoutVideoCover1,
      @NonNull RelativeLayout layoutVideoCoverContainer,
      @NonNull ExcludeFontPaddingTextView tvHouseCellPrice,
      @NonNull AppCompatTextView tvHouseFeature, @NonNull ExcludeFontPaddingTextView tvHouseInfo,
      @NonNull AppCompatTextView tvHouseKeeperType,
      @NonNull ExcludeFontPaddingTextView tvHouseName,
      @NonNull ExcludeFontPaddingTextView tvHouseSalePrice,
      @NonNull ExcludeFontPaddingTextView tvHouseSalePriceUnit,
      @NonNull AppCompatTextView tvRankTitle, @NonNull TextView tvVideoCoverCount) {
    this.rootView = rootView;
    this.ivHouseCover = ivHouseCover;
    this.ivHouseVideo = ivHouseVideo;
    this.ivHouseVr = ivHouseVr;
    this.ivRankFlag = ivRankFlag;
    this.ivVideoCover1 = ivVideoCover1;
    this.ivVideoCover2 = ivVideoCover2;
    this.ivVideoCover3 = ivVideoCover3;
    this.layoutHouseFeature = layoutHouseFeature;
    this.layoutHouseRank = layoutHouseRank;
    this.layoutHouseTagsList = layoutHouseTagsList;
    this.layoutVideoCover1 = layoutVideoCover1;
    this.layoutVideoCoverContainer = layoutVideoCoverContainer;
    this.tvHouseCellPrice = tvHouseCellPrice;
    this.tvHouseFeature = tvHouseFeature;
    this.tvHouseInfo = tvHouseInfo;
    this.tvHouseKeeperType = tvHouseKeeperType;
    this.tvHouseName = tvHouseName;
    this.tvHouseSalePrice = tvHouseSalePrice;
    this.tvHouseSalePriceUnit = tvHouseSalePriceUnit;
    this.tvRankTitle = tvRankTitle;
    this.tvVideoCoverCount = tvVideoCoverCount;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root without parent-derived LayoutParams. Whoever adds it to a container
   * later supplies the params.
   */
  @NonNull
  public static AdapterItemTradeHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater only to derive LayoutParams, and keeps attachToRoot false so
   * the returned view is the layout root that bind expects. When attachment is requested, it is
   * done afterwards with addView.
   */
  @NonNull
  public static AdapterItemTradeHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_trade_house, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException here,
    // before any binding is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing-view exception leaves it already inside
    // the parent.
    return bind(root);
  }

  /**
   * Checks the required IDs in declaration order and returns only if every one of the 21 is
   * present under rootView.
   */
  @NonNull
  public static AdapterItemTradeHouseBinding bind(@NonNull View rootView) {
    int id;
    // A break from inside this block leaves id set to the first missing view, which the code after
    // the block reports.
    missingId: {
      id = R.id.iv_house_cover;
      AppCompatImageView ivHouseCover = (AppCompatImageView) rootView.findViewById(id);
      if (ivHouseCover == null) {
        break missingId;
      }

      id = R.id.iv_house_video;
      AppCompatImageView ivHouseVideo = (AppCompatImageView) rootView.findViewById(id);
      if (ivHouseVideo == null) {
        break missingId;
      }

      id = R.id.iv_house_vr;
      AppCompatImageView ivHouseVr = (AppCompatImageView) rootView.findViewById(id);
      if (ivHouseVr == null) {
        break missingId;
      }

      id = R.id.iv_rank_flag;
      AppCompatImageView ivRankFlag = (AppCompatImageView) rootView.findViewById(id);
      if (ivRankFlag == null) {
        break missingId;
      }

      id = R.id.iv_video_cover1;
      RoundedImageView ivVideoCover1 = (RoundedImageView) rootView.findViewById(id);
      if (ivVideoCover1 == null) {
        break missingId;
      }

      id = R.id.iv_video_cover2;
      RoundedImageView ivVideoCover2 = (RoundedImageView) rootView.findViewById(id);
      if (ivVideoCover2 == null) {
        break missingId;
      }

      id = R.id.iv_video_cover3;
      RoundedImageView ivVideoCover3 = (RoundedImageView) rootView.findViewById(id);
      if (ivVideoCover3 == null) {
        break missingId;
      }

      id = R.id.layout_house_feature;
      LinearLayoutCompat layoutHouseFeature = (LinearLayoutCompat) rootView.findViewById(id);
      if (layoutHouseFeature == null) {
        break missingId;
      }

      id = R.id.layout_house_rank;
      LinearLayoutCompat layoutHouseRank = (LinearLayoutCompat) rootView.findViewById(id);
      if (layoutHouseRank == null) {
        break missingId;
      }

      // Resource IDs here mix snake case with camel segments such as TagsList, cellPrice and
      // salePrice. The R.id constants are generated from the layout, so they must be spelled
      // exactly as the layout declares them.
      id = R.id.layout_house_TagsList;
      LinearLayoutCompat layoutHouseTagsList = (LinearLayoutCompat) rootView.findViewById(id);
      if (layoutHouseTagsList == null) {
        break missingId;
      }

      id = R.id.layout_video_cover1;
      RelativeLayout layoutVideoCover1 = (RelativeLayout) rootView.findViewById(id);
      if (layoutVideoCover1 == null) {
        break missingId;
      }

      id = R.id.layout_video_cover_container;
      RelativeLayout layoutVideoCoverContainer = (RelativeLayout) rootView.findViewById(id);
      if (layoutVideoCoverContainer == null) {
        break missingId;
      }

      id = R.id.tv_house_cellPrice;
      // If a view with this ID exists but is not an ExcludeFontPaddingTextView, this cast throws
      // ClassCastException instead of reaching the missing-ID error.
      ExcludeFontPaddingTextView tvHouseCellPrice = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvHouseCellPrice == null) {
        break missingId;
      }

      id = R.id.tv_house_feature;
      AppCompatTextView tvHouseFeature = (AppCompatTextView) rootView.findViewById(id);
      if (tvHouseFeature == null) {
        break missingId;
      }

      id = R.id.tv_house_info;
      ExcludeFontPaddingTextView tvHouseInfo = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvHouseInfo == null) {
        break missingId;
      }

      id = R.id.tv_house_keeper_type;
      AppCompatTextView tvHouseKeeperType = (AppCompatTextView) rootView.findViewById(id);
      if (tvHouseKeeperType == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      ExcludeFontPaddingTextView tvHouseName = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tv_house_salePrice;
      ExcludeFontPaddingTextView tvHouseSalePrice = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvHouseSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_house_salePriceUnit;
      ExcludeFontPaddingTextView tvHouseSalePriceUnit = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvHouseSalePriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_rank_title;
      AppCompatTextView tvRankTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvRankTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_cover_count;
      TextView tvVideoCoverCount = (TextView) rootView.findViewById(id);
      if (tvVideoCoverCount == null) {
        break missingId;
      }

      // With all 21 children found, the remaining failure is this root cast, which throws
      // ClassCastException when the top-level view is not a ConstraintLayout.
      return new AdapterItemTradeHouseBinding((ConstraintLayout) rootView, ivHouseCover, ivHouseVideo,
          ivHouseVr, ivRankFlag, ivVideoCover1, ivVideoCover2, ivVideoCover3, layoutHouseFeature,
          layoutHouseRank, layoutHouseTagsList, layoutVideoCover1, layoutVideoCoverContainer,
          tvHouseCellPrice, tvHouseFeature, tvHouseInfo, tvHouseKeeperType, tvHouseName,
          tvHouseSalePrice, tvHouseSalePriceUnit, tvRankTitle, tvVideoCoverCount);
    }
    // getResourceName converts the integer ID kept from the last lookup into its full resource
    // name. If tv_rank_title were absent, for example, the message would end with that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is raised at bind time, so a layout missing any required ID fails
    // immediately instead of yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
