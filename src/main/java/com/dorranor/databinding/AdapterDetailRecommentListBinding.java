/*
 * Wraps the adapter_detail_recomment_list layout in an object that holds direct references to its
 * ConstraintLayout root and seventeen child views, so callers read fields instead of repeating
 * findViewById. Both inflate overloads build the view tree and hand it to bind. bind can also be
 * called on a tree inflated elsewhere; it looks up every child by id in a fixed order and only
 * then calls the private constructor. Instances never change after construction. A layout lacking
 * any required id fails in bind with a NullPointerException naming that id, so no partly filled
 * binding is ever returned.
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
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;

public final class AdapterDetailRecommentListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of any other class fails there with ClassCastException.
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

  @NonNull
  public final LinearLayoutCompat layoutHouseFeature;

  @NonNull
  public final LinearLayoutCompat layoutHousePushPlate;

  @NonNull
  public final LinearLayoutCompat layoutHouseRank;

  @NonNull
  public final LinearLayoutCompat layoutHouseTagsList;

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
   * Private so that every instance comes from bind, which has already checked each argument for
   * null; the constructor only stores references and does no lookups of its own.
   */
  private AdapterDetailRecommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAttentionNewHouse,
      @NonNull AppCompatImageView ivHouseCover, @NonNull AppCompatImageView ivHouseVideo,
      @NonNull AppCompatImageView ivHouseVr, @NonNull AppCompatImageView ivRankFlag,
      @NonNull LinearLayoutCompat layoutHouseFeature,
      @NonNull LinearLayoutCompat layoutHousePushPlate, @NonNull LinearLayoutCompat layoutHouseRank,
      @NonNull LinearLayoutCompat layoutHouseTagsList,
      @NonNull ExcludeFontPaddingTextView tvHouseCellPrice,
      @NonNull ExcludeFontPaddingTextView tvHouseCellPriceUnit,
      @NonNull AppCompatTextView tvHouseFeature, @NonNull ExcludeFontPaddingTextView tvHouseInfo,
      @NonNull ExcludeFontPaddingTextView tvHouseKeeperType,
      @NonNull ExcludeFontPaddingTextView tvHouseName,
      @NonNull AppCompatTextView tvHousePushPlate, @NonNull AppCompatTextView tvRankTitle) {
    this.rootView = rootView;
    this.imgAttentionNewHouse = imgAttentionNewHouse;
    this.ivHouseCover = ivHouseCover;
    this.ivHouseVideo = ivHouseVideo;
    this.ivHouseVr = ivHouseVr;
    this.ivRankFlag = ivRankFlag;
    this.layoutHouseFeature = layoutHouseFeature;
    this.layoutHousePushPlate = layoutHousePushPlate;
    this.layoutHouseRank = layoutHouseRank;
    this.layoutHouseTagsList = layoutHouseTagsList;
    this.tvHouseCellPrice = tvHouseCellPrice;
    this.tvHouseCellPriceUnit = tvHouseCellPriceUnit;
    this.tvHouseFeature = tvHouseFeature;
    this.tvHouseInfo = tvHouseInfo;
    this.tvHouseKeeperType = tvHouseKeeperType;
    this.tvHouseName = tvHouseName;
    this.tvHousePushPlate = tvHousePushPlate;
    this.tvRankTitle = tvRankTitle;
  }

  /**
   * Returns ConstraintLayout rather than plain View, narrowing the ViewBinding return type so
   * callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDetailRecommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams; callers
    // that need those should use the three-argument overload with a real parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDetailRecommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching LayoutParams, and attachToRoot is always
    // false: with true, LayoutInflater returns the parent instead of the inflated root, and bind
    // needs the root itself.
    View root = inflater.inflate(R.layout.adapter_detail_recomment_list, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDetailRecommentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. For example, if
      // iv_house_video is absent, the two earlier results are dropped, id still holds
      // R.id.iv_house_video, and control jumps past the return to the throw.
      id = R.id.img_attention_new_house;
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

      id = R.id.layout_house_TagsList;
      LinearLayoutCompat layoutHouseTagsList = rootView.findViewById(id);
      if (layoutHouseTagsList == null) {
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

      // Reached only when all seventeen lookups succeeded; the cast assumes the layout's root
      // element is a ConstraintLayout.
      return new AdapterDetailRecommentListBinding((ConstraintLayout) rootView, imgAttentionNewHouse,
          ivHouseCover, ivHouseVideo, ivHouseVr, ivRankFlag, layoutHouseFeature,
          layoutHousePushPlate, layoutHouseRank, layoutHouseTagsList, tvHouseCellPrice,
          tvHouseCellPriceUnit, tvHouseFeature, tvHouseInfo, tvHouseKeeperType, tvHouseName,
          tvHousePushPlate, tvRankTitle);
    }
    // Turns the last recorded id into its full resource name, in the form package:id/entry, so the
    // message shows which view the layout lacks instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never holds a binding whose @NonNull fields
    // are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
