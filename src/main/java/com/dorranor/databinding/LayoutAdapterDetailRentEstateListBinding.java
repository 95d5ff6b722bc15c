/*
 * Binds the layout_adapter_detail_rent_estate_list layout, whose ConstraintLayout root holds four
 * image views, a LinearLayoutCompat and four text views. inflate builds the tree and passes the
 * root to bind. bind takes houseEstateId straight from the root, then fetches the other nine
 * children by id in declaration order. The first null lookup breaks out of the labelled block, and
 * its id is turned into a resource name for the NullPointerException message. Otherwise every
 * field is filled with a non-null view.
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

public final class LayoutAdapterDetailRentEstateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, not a child. bind casts rootView rather than looking it up, so
   * it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout houseEstateId;

  @NonNull
  public final AppCompatImageView imgAttentionNewHouse;

  @NonNull
  public final AppCompatImageView ivHouseCover;

  @NonNull
  public final AppCompatImageView ivHouseVideo;

  @NonNull
  public final AppCompatImageView ivHouseVr;

  @NonNull
  public final LinearLayoutCompat layoutHousePushPlate;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseCellPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseCellPriceUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseInfo;

  @NonNull
  public final AppCompatTextView tvHousePushPlate;

  private LayoutAdapterDetailRentEstateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout houseEstateId, @NonNull AppCompatImageView imgAttentionNewHouse,
      @NonNull AppCompatImageView ivHouseCover, @NonNull AppCompatImageView ivHouseVideo,
      @NonNull AppCompatImageView ivHouseVr,
      @NonNull LinearLayoutCompat layoutHousePushPlate,
      @NonNull ExcludeFontPaddingTextView tvHouseCellPrice,
      @NonNull ExcludeFontPaddingTextView tvHouseCellPriceUnit,
      @NonNull ExcludeFontPaddingTextView tvHouseInfo, @NonNull AppCompatTextView tvHousePushPlate) {
    this.rootView = rootView;
    this.houseEstateId = houseEstateId;
    this.imgAttentionNewHouse = imgAttentionNewHouse;
    this.ivHouseCover = ivHouseCover;
    this.ivHouseVideo = ivHouseVideo;
    this.ivHouseVr = ivHouseVr;
    this.layoutHousePushPlate = layoutHousePushPlate;
    this.tvHouseCellPrice = tvHouseCellPrice;
    this.tvHouseCellPriceUnit = tvHouseCellPriceUnit;
    this.tvHouseInfo = tvHouseInfo;
    this.tvHousePushPlate = tvHousePushPlate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterDetailRentEstateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it. With
   * false, a parent may still be given so the root's layout params are resolved against it without
   * attaching.
   */
  @NonNull
  public static LayoutAdapterDetailRentEstateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_detail_rent_estate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout throws ClassCastException at the first cast, before any
   * lookup. A null root passes that cast and fails at the first findViewById call.
   */
  @NonNull
  public static LayoutAdapterDetailRentEstateListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This needs no null check or id, so it can never be the view named in the exception.
      ConstraintLayout houseEstateId = (ConstraintLayout) rootView;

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

      id = R.id.layout_house_push_plate;
      LinearLayoutCompat layoutHousePushPlate = rootView.findViewById(id);
      if (layoutHousePushPlate == null) {
        break missingId;
      }

      id = R.id.tv_house_cellPrice;
      ExcludeFontPaddingTextView tvHouseCellPrice = rootView.findViewById(id);
      if (tvHouseCellPrice == null) {
        break missingId;
      }

      // Suppose only tv_house_cellPriceUnit is absent. The six lookups before it succeed, id ends
      // as R.id.tv_house_cellPriceUnit, and the message names that id. tv_house_info and
      // tv_house_push_plate are then never looked up.
      id = R.id.tv_house_cellPriceUnit;
      ExcludeFontPaddingTextView tvHouseCellPriceUnit = rootView.findViewById(id);
      if (tvHouseCellPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_house_info;
      ExcludeFontPaddingTextView tvHouseInfo = rootView.findViewById(id);
      if (tvHouseInfo == null) {
        break missingId;
      }

      id = R.id.tv_house_push_plate;
      AppCompatTextView tvHousePushPlate = rootView.findViewById(id);
      if (tvHousePushPlate == null) {
        break missingId;
      }

      return new LayoutAdapterDetailRentEstateListBinding((ConstraintLayout) rootView,
          houseEstateId, imgAttentionNewHouse, ivHouseCover, ivHouseVideo, ivHouseVr,
          layoutHousePushPlate, tvHouseCellPrice, tvHouseCellPriceUnit, tvHouseInfo, tvHousePushPlate);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
