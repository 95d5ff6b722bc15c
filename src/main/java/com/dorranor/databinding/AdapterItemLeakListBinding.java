/*
 * Wraps the views of the adapter_item_leak_list layout in one object, so callers reach each child
 * through a typed field instead of repeated lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds each child by id, throws at the first id that is absent,
 * and otherwise hands every view to the private constructor. The root must be a CardView, and
 * getRoot returns it unchanged.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;

public final class AdapterItemLeakListBinding implements ViewBinding {
  /**
   * Root of the layout exactly as bind received it. The cast in bind means a root of another class
   * fails with ClassCastException and is never stored here.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is final and is set only through bind, whose null checks mean none of them
   * is null in a returned binding.
   */
  @NonNull
  public final ImageView ivHouseCollect;

  @NonNull
  public final ImageView ivHouseCover;

  @NonNull
  public final ImageView ivHouseRankFlag;

  @NonNull
  public final ImageView ivHouseVideo;

  @NonNull
  public final ImageView ivHouseVr;

  @NonNull
  public final LinearLayout llLowEstateRate;

  @NonNull
  public final ConstraintLayout mConstraintItem;

  @NonNull
  public final LinearLayout mLinearTag;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseCellPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseCellPriceUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseInfo;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseLowEmpty;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseLowEstateRate;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseName;

  /**
   * Declared as a plain TextView, unlike the text fields around it, so the view under
   * tv_house_rank_flag may be any TextView subclass.
   */
  @NonNull
  public final TextView tvHouseRankFlag;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseSalePrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseSalePriceUnit;

  /**
   * Private, so instances come only from bind, after every required view has been found. It stores
   * the references and checks nothing itself.
   */
  private AdapterItemLeakListBinding(@NonNull CardView rootView, @NonNull ImageView ivHouseCollect,
      @NonNull ImageView ivHouseCover, @NonNull ImageView ivHouseRankFlag,
      @NonNull ImageView ivHouseVideo, @NonNull ImageView ivHouseVr,
      @NonNull LinearLayout llLowEstateRate, @NonNull ConstraintLayout mConstraintItem,
      @NonNull LinearLayout mLinearTag, @NonNull ExcludeFontPaddingTextView tvHouseCellPrice,
      @NonNull ExcludeFontPaddingTextView tvHouseCellPriceUnit,
      @NonNull ExcludeFontPaddingTextView tvHouseInfo,
      @NonNull ExcludeFontPaddingTextView tvHouseLowEmpty,
      @NonNull ExcludeFontPaddingTextView tvHouseLowEstateRate,
      @NonNull ExcludeFontPaddingTextView tvHouseName, @NonNull TextView tvHouseRankFlag,
      @NonNull ExcludeFontPaddingTextView tvHouseSalePrice,
      @NonNull ExcludeFontPaddingTextView tvHouseSalePriceUnit) {
    this.rootView = rootView;
    this.ivHouseCollect = ivHouseCollect;
    this.ivHouseCover = ivHouseCover;
    this.ivHouseRankFlag = ivHouseRankFlag;
    this.ivHouseVideo = ivHouseVideo;
    this.ivHouseVr = ivHouseVr;
    this.llLowEstateRate = llLowEstateRate;
    this.mConstraintItem = mConstraintItem;
    this.mLinearTag = mLinearTag;
    this.tvHouseCellPrice = tvHouseCellPrice;
    this.tvHouseCellPriceUnit = tvHouseCellPriceUnit;
    this.tvHouseInfo = tvHouseInfo;
    this.tvHouseLowEmpty = tvHouseLowEmpty;
    this.tvHouseLowEstateRate = tvHouseLowEstateRate;
    this.tvHouseName = tvHouseName;
    this.tvHouseRankFlag = tvHouseRankFlag;
    this.tvHouseSalePrice = tvHouseSalePrice;
    this.tvHouseSalePriceUnit = tvHouseSalePriceUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * turn the root element's layout_ attributes into LayoutParams, so the three-argument form is
   * the one to use when the row goes into a container.
   */
  @NonNull
  public static AdapterItemLeakListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLeakListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply LayoutParams for
    // the root. The call still returns the layout's own root, which bind needs; attaching through
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.adapter_item_leak_list, parent, false);
    // Attaches by hand only on request. parent must be non-null here, since a null parent with
    // attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and fails on the first one absent. For example, if
   * iv_house_cover is missing, iv_house_collect is found, id is set to iv_house_cover, the null
   * check breaks out, and the message names iv_house_cover. A view with the right id but the wrong
   * class throws ClassCastException at its cast instead.
   */
  @NonNull
  public static AdapterItemLeakListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labelled block with id still holding the lookup that failed, which is
    // why id is assigned before every findViewById rather than passed inline.
    missingId: {
      id = R.id.iv_house_collect;
      // findViewById searches rootView itself and its descendants, so a duplicated id resolves to
      // whichever match the search reaches first.
      ImageView ivHouseCollect = (ImageView) rootView.findViewById(id);
      if (ivHouseCollect == null) {
        break missingId;
      }

      id = R.id.iv_house_cover;
      ImageView ivHouseCover = (ImageView) rootView.findViewById(id);
      if (ivHouseCover == null) {
        break missingId;
      }

      id = R.id.iv_house_rank_flag;
      ImageView ivHouseRankFlag = (ImageView) rootView.findViewById(id);
      if (ivHouseRankFlag == null) {
        break missingId;
      }

      id = R.id.iv_house_video;
      ImageView ivHouseVideo = (ImageView) rootView.findViewById(id);
      if (ivHouseVideo == null) {
        break missingId;
      }

      id = R.id.iv_house_vr;
      ImageView ivHouseVr = (ImageView) rootView.findViewById(id);
      if (ivHouseVr == null) {
        break missingId;
      }

      id = R.id.ll_lowEstateRate;
      LinearLayout llLowEstateRate = (LinearLayout) rootView.findViewById(id);
      if (llLowEstateRate == null) {
        break missingId;
      }

      id = R.id.mConstraintItem;
      ConstraintLayout mConstraintItem = (ConstraintLayout) rootView.findViewById(id);
      if (mConstraintItem == null) {
        break missingId;
      }

      id = R.id.mLinearTag;
      LinearLayout mLinearTag = (LinearLayout) rootView.findViewById(id);
      if (mLinearTag == null) {
        break missingId;
      }

      id = R.id.tv_house_cellPrice;
      ExcludeFontPaddingTextView tvHouseCellPrice = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvHouseCellPrice == null) {
        break missingId;
      }

      id = R.id.tv_house_cellPriceUnit;
      ExcludeFontPaddingTextView tvHouseCellPriceUnit = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvHouseCellPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_house_info;
      ExcludeFontPaddingTextView tvHouseInfo = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvHouseInfo == null) {
        break missingId;
      }

      id = R.id.tv_house_lowEmpty;
      ExcludeFontPaddingTextView tvHouseLowEmpty = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvHouseLowEmpty == null) {
        break missingId;
      }

      id = R.id.tv_house_lowEstateRate;
      ExcludeFontPaddingTextView tvHouseLowEstateRate = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvHouseLowEstateRate == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      ExcludeFontPaddingTextView tvHouseName = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tv_house_rank_flag;
      TextView tvHouseRankFlag = (TextView) rootView.findViewById(id);
      if (tvHouseRankFlag == null) {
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

      // Reached only when all seventeen lookups succeed. The root cast throws ClassCastException
      // if the layout's top element is not a CardView.
      return new AdapterItemLeakListBinding((CardView) rootView, ivHouseCollect, ivHouseCover,
          ivHouseRankFlag, ivHouseVideo, ivHouseVr, llLowEstateRate, mConstraintItem, mLinearTag,
          tvHouseCellPrice, tvHouseCellPriceUnit, tvHouseInfo, tvHouseLowEmpty, tvHouseLowEstateRate,
          tvHouseName, tvHouseRankFlag, tvHouseSalePrice, tvHouseSalePriceUnit);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure never yields null or a partial binding; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
