/*
 * Gives typed references to every view in the adapter_item_estate_card layout, so callers read
 * fields instead of repeating lookups. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and passes the results to the private constructor, which stores
 * them in final fields. If any id is not found, bind throws, so no binding ever exists with a
 * missing view. A binding stays tied to the one view tree it was built from, and getRoot returns
 * that tree's top view.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;

/**
 * Callers read the public final fields directly. There are no setters and no way to rebind, so a
 * new view tree needs a new instance from inflate or bind. Every field is marked non-null, and
 * bind enforces that before construction.
 */
public final class AdapterItemEstateCardBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to LinearLayout, and it is reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so anything attached to it, such as a click listener, goes on the
   * layout itself and not on a child view.
   */
  @NonNull
  public final LinearLayout btnAttentionEstate;

  @NonNull
  public final ConstraintLayout itIsChildrenHouseList;

  @NonNull
  public final AppCompatImageView ivAttentionBtn;

  @NonNull
  public final AppCompatImageView ivHouseAttentionFlag;

  @NonNull
  public final AppCompatImageView ivHouseCover;

  @NonNull
  public final AppCompatImageView ivHouseHotValueFlag;

  @NonNull
  public final AppCompatImageView ivHouseVideo;

  @NonNull
  public final AppCompatImageView ivHouseVr;

  @NonNull
  public final AppCompatImageView ivTopHouseHotValueFlag;

  /**
   * Plain TextView, unlike most text fields here, which are ExcludeFontPaddingTextView. Code that
   * needs that subclass cannot assume it for this field.
   */
  @NonNull
  public final TextView llArrowRight;

  /**
   * CellPrice, Name, SalePrice and SalePriceUnit each come as three parallel fields with the
   * suffixes none, 2 and 3. All twelve are ExcludeFontPaddingTextView and all are checked in bind.
   */
  @NonNull
  public final ExcludeFontPaddingTextView llChildrenHouseListCellPrice;

  @NonNull
  public final ExcludeFontPaddingTextView llChildrenHouseListCellPrice2;

  @NonNull
  public final ExcludeFontPaddingTextView llChildrenHouseListCellPrice3;

  @NonNull
  public final ExcludeFontPaddingTextView llChildrenHouseListName;

  @NonNull
  public final ExcludeFontPaddingTextView llChildrenHouseListName2;

  @NonNull
  public final ExcludeFontPaddingTextView llChildrenHouseListName3;

  @NonNull
  public final ExcludeFontPaddingTextView llChildrenHouseListSalePrice;

  @NonNull
  public final ExcludeFontPaddingTextView llChildrenHouseListSalePrice2;

  @NonNull
  public final ExcludeFontPaddingTextView llChildrenHouseListSalePrice3;

  @NonNull
  public final ExcludeFontPaddingTextView llChildrenHouseListSalePriceUnit;

  @NonNull
  public final ExcludeFontPaddingTextView llChildrenHouseListSalePriceUnit2;

  @NonNull
  public final ExcludeFontPaddingTextView llChildrenHouseListSalePriceUnit3;

  @NonNull
  public final LinearLayout llHouseAttentionFlag;

  @NonNull
  public final ExcludeFontPaddingTextView llHouseAttentionNumber;

  @NonNull
  public final ExcludeFontPaddingTextView llHouseCellPrice;

  @NonNull
  public final ExcludeFontPaddingTextView llHouseCellPriceUnit;

  /**
   * Typed as AppCompatImageView despite the ll prefix the layout fields share. The same goes for
   * llHouseCover2 and llHouseCover3.
   */
  @NonNull
  public final AppCompatImageView llHouseCover;

  @NonNull
  public final AppCompatImageView llHouseCover2;

  @NonNull
  public final AppCompatImageView llHouseCover3;

  @NonNull
  public final ExcludeFontPaddingTextView llHouseHotValue;

  @NonNull
  public final LinearLayout llHouseHotValueFlag;

  @NonNull
  public final ExcludeFontPaddingTextView llHouseInfo;

  @NonNull
  public final ExcludeFontPaddingTextView llHouseName;

  @NonNull
  public final ExcludeFontPaddingTextView llHouseSaleInfo;

  @NonNull
  public final LinearLayout llIsChildrenHouseList;

  @NonNull
  public final ExcludeFontPaddingTextView llTopHouseHotValue;

  @NonNull
  public final LinearLayout mLinearAll;

  /**
   * The three ConstraintLayout containers appear in the order One, Three, Two here, in the
   * constructor and in bind. Any new positional argument must keep that same order.
   */
  @NonNull
  public final ConstraintLayout mLinearHouseOne;

  @NonNull
  public final ConstraintLayout mLinearHouseThree;

  @NonNull
  public final ConstraintLayout mLinearHouseTwo;

  @NonNull
  public final LinearLayout mLinearRent;

  @NonNull
  public final LinearLayout mLinearSale;

  /**
   * mViewRent and mViewSale are typed as plain View. Only View methods are available on them
   * without a cast, and bind accepts any view class for their ids.
   */
  @NonNull
  public final View mViewRent;

  @NonNull
  public final View mViewSale;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseAttentionNumber;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseCellPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseCellPriceUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseHotValue;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseInfo;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseName;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseSaleInfo;

  @NonNull
  public final ExcludeFontPaddingTextView tvTopHouseHotValue;

  /**
   * Private, so bind is the only way to build an instance. It has more than fifty positional
   * parameters, many of the same type. Swapping two ExcludeFontPaddingTextView arguments in bind
   * would still compile but would wire fields to the wrong views, so the parameter order and
   * bind's argument order must change together.
   */
  private AdapterItemEstateCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAttentionEstate, @NonNull ConstraintLayout itIsChildrenHouseList,
      @NonNull AppCompatImageView ivAttentionBtn, @NonNull AppCompatImageView ivHouseAttentionFlag,
      @NonNull AppCompatImageView ivHouseCover, @NonNull AppCompatImageView ivHouseHotValueFlag,
      @NonNull AppCompatImageView ivHouseVideo, @NonNull AppCompatImageView ivHouseVr,
      @NonNull AppCompatImageView ivTopHouseHotValueFlag, @NonNull TextView llArrowRight,
      @NonNull ExcludeFontPaddingTextView llChildrenHouseListCellPrice,
      @NonNull ExcludeFontPaddingTextView llChildrenHouseListCellPrice2,
      @NonNull ExcludeFontPaddingTextView llChildrenHouseListCellPrice3,
      @NonNull ExcludeFontPaddingTextView llChildrenHouseListName,
      @NonNull ExcludeFontPaddingTextView llChildrenHouseListName2,
      @NonNull ExcludeFontPaddingTextView llChildrenHouseListName3,
      @NonNull ExcludeFontPaddingTextView llChildrenHouseListSalePrice,
      @NonNull ExcludeFontPaddingTextView llChildrenHouseListSalePrice2,
      @NonNull ExcludeFontPaddingTextView llChildrenHouseListSalePrice3,
      @NonNull ExcludeFontPaddingTextView llChildrenHouseListSalePriceUnit,
      @NonNull ExcludeFontPaddingTextView llChildrenHouseListSalePriceUnit2,
      @NonNull ExcludeFontPaddingTextView llChildrenHouseListSalePriceUnit3,
      @NonNull LinearLayout llHouseAttentionFlag,
      @NonNull ExcludeFontPaddingTextView llHouseAttentionNumber,
      @NonNull ExcludeFontPaddingTextView llHouseCellPrice,
      @NonNull ExcludeFontPaddingTextView llHouseCellPriceUnit,
      @NonNull AppCompatImageView llHouseCover, @NonNull AppCompatImageView llHouseCover2,
      @NonNull AppCompatImageView llHouseCover3,
      @NonNull ExcludeFontPaddingTextView llHouseHotValue,
      @NonNull LinearLayout llHouseHotValueFlag,
      @NonNull ExcludeFontPaddingTextView llHouseInfo,
      @NonNull ExcludeFontPaddingTextView llHouseName,
      @NonNull ExcludeFontPaddingTextView llHouseSaleInfo,
      @NonNull LinearLayout llIsChildrenHouseList,
      @NonNull ExcludeFontPaddingTextView llTopHouseHotValue, @NonNull LinearLayout mLinearAll,
      @NonNull ConstraintLayout mLinearHouseOne,
      @NonNull ConstraintLayout mLinearHouseThree,
      @NonNull ConstraintLayout mLinearHouseTwo, @NonNull LinearLayout mLinearRent,
      @NonNull LinearLayout mLinearSale, @NonNull View mViewRent, @NonNull View mViewSale,
      @NonNull ExcludeFontPaddingTextView tvHouseAttentionNumber,
      @NonNull ExcludeFontPaddingTextView tvHouseCellPrice,
      @NonNull ExcludeFontPaddingTextView tvHouseCellPriceUnit,
      @NonNull ExcludeFontPaddingTextView tvHouseHotValue,
      @NonNull ExcludeFontPaddingTextView tvHouseInfo,
      @NonNull ExcludeFontPaddingTextView tvHouseName,
      @NonNull ExcludeFontPaddingTextView tvHouseSaleInfo,
      @NonNull ExcludeFontPaddingTextView tvTopHouseHotValue) {
    // Each final field is assigned exactly once here. The references can never be replaced later,
    // though the views they point to stay mutable.
    this.rootView = rootView;
    this.btnAttentionEstate = btnAttentionEstate;
    this.itIsChildrenHouseList = itIsChildrenHouseList;
    this.ivAttentionBtn = ivAttentionBtn;
    this.ivHouseAttentionFlag = ivHouseAttentionFlag;
    this.ivHouseCover = ivHouseCover;
    this.ivHouseHotValueFlag = ivHouseHotValueFlag;
    this.ivHouseVideo = ivHouseVideo;
    this.ivHouseVr = ivHouseVr;
    this.ivTopHouseHotValueFlag = ivTopHouseHotValueFlag;
    this.llArrowRight = llArrowRight;
    this.llChildrenHouseListCellPrice = llChildrenHouseListCellPrice;
    this.llChildrenHouseListCellPrice2 = llChildrenHouseListCellPrice2;
    this.llChildrenHouseListCellPrice3 = llChildrenHouseListCellPrice3;
    this.llChildrenHouseListName = llChildrenHouseListName;
    this.llChildrenHouseListName2 = llChildrenHouseListName2;
    this.llChildrenHouseListName3 = llChildrenHouseListName3;
    this.llChildrenHouseListSalePrice = llChildrenHouseListSalePrice;
    this.llChildrenHouseListSalePrice2 = llChildrenHouseListSalePrice2;
    this.llChildrenHouseListSalePrice3 = llChildrenHouseListSalePrice3;
    this.llChildrenHouseListSalePriceUnit = llChildrenHouseListSalePriceUnit;
    this.llChildrenHouseListSalePriceUnit2 = llChildrenHouseListSalePriceUnit2;
    this.llChildrenHouseListSalePriceUnit3 = llChildrenHouseListSalePriceUnit3;
    this.llHouseAttentionFlag = llHouseAttentionFlag;
    this.llHouseAttentionNumber = llHouseAttentionNumber;
    this.llHouseCellPrice = llHouseCellPrice;
    this.llHouseCellPriceUnit = llHouseCellPriceUnit;
    this.llHouseCover = llHouseCover;
    this.llHouseCover2 = llHouseCover2;
    this.llHouseCover3 = llHouseCover3;
    this.llHouseHotValue = llHouseHotValue;
    this.llHouseHotValueFlag = llHouseHotValueFlag;
    this.llHouseInfo = llHouseInfo;
    this.llHouseName = llHouseName;
    this.llHouseSaleInfo = llHouseSaleInfo;
    this.llIsChildrenHouseList = llIsChildrenHouseList;
    this.llTopHouseHotValue = llTopHouseHotValue;
    this.mLinearAll = mLinearAll;
    this.mLinearHouseOne = mLinearHouseOne;
    this.mLinearHouseThree = mLinearHouseThree;
    this.mLinearHouseTwo = mLinearHouseTwo;
    this.mLinearRent = mLinearRent;
    this.mLinearSale = mLinearSale;
    this.mViewRent = mViewRent;
    this.mViewSale = mViewSale;
    this.tvHouseAttentionNumber = tvHouseAttentionNumber;
    this.tvHouseCellPrice = tvHouseCellPrice;
    this.tvHouseCellPriceUnit = tvHouseCellPriceUnit;
    this.tvHouseHotValue = tvHouseHotValue;
    this.tvHouseInfo = tvHouseInfo;
    this.tvHouseName = tvHouseName;
    this.tvHouseSaleInfo = tvHouseSaleInfo;
    this.tvTopHouseHotValue = tvTopHouseHotValue;
  }

  /**
   * Satisfies ViewBinding and narrows the return type to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind. On the inflate path, that is the freshly
    // inflated layout root.
    return rootView;
  }

  /**
   * Convenience overload with no parent. A null parent means the root's layout_ attributes from
   * the XML get no LayoutParams at inflation, so the caller's container decides the sizing.
   */
  @NonNull
  public static AdapterItemEstateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the parent null check below is never reached on this
    // path.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView
   * would otherwise throw NullPointerException. When it is false, parent may be null and only
   * affects layout params.
   */
  @NonNull
  public static AdapterItemEstateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when the caller asked to attach. With true,
    // inflate would return the parent and not the layout root, and bind would then search and cast
    // the wrong view. The parent is still passed so the root gets LayoutParams built from it.
    View root = inflater.inflate(R.layout.adapter_item_estate_card, parent, false);
    // Attaching happens only after inflation, by an explicit addView. That keeps root as the
    // inflated layout in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception thrown by bind. If attachToParent was true,
    // the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids. findViewById also matches the root
   * view itself. If every lookup succeeds but the root is not a LinearLayout, the cast in the
   * return statement throws ClassCastException and not the NullPointerException below.
   */
  @NonNull
  public static AdapterItemEstateCardBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block acts as a single exit for every failed lookup. Each break leaves the block
    // with id still holding the id that failed. The return inside the block means the code after
    // it runs only on failure.
    missingId: {
      // The order of these checks decides which id gets reported. For example, if both
      // btn_attention_estate and mLinearAll are missing, only btn_attention_estate appears in the
      // message, because it is checked first and the block is left at once.
      id = R.id.btn_attention_estate;
      // findViewById infers its return type from the local's declared type. A view of a different
      // class under this id would fail with ClassCastException at this assignment, not with the
      // missing-view message.
      LinearLayout btnAttentionEstate = rootView.findViewById(id);
      if (btnAttentionEstate == null) {
        break missingId;
      }

      id = R.id.it_isChildrenHouseList;
      ConstraintLayout itIsChildrenHouseList = rootView.findViewById(id);
      if (itIsChildrenHouseList == null) {
        break missingId;
      }

      id = R.id.iv_attention_btn;
      AppCompatImageView ivAttentionBtn = rootView.findViewById(id);
      if (ivAttentionBtn == null) {
        break missingId;
      }

      id = R.id.iv_house_attention_flag;
      AppCompatImageView ivHouseAttentionFlag = rootView.findViewById(id);
      if (ivHouseAttentionFlag == null) {
        break missingId;
      }

      id = R.id.iv_house_cover;
      AppCompatImageView ivHouseCover = rootView.findViewById(id);
      if (ivHouseCover == null) {
        break missingId;
      }

      id = R.id.iv_house_hot_value_flag;
      AppCompatImageView ivHouseHotValueFlag = rootView.findViewById(id);
      if (ivHouseHotValueFlag == null) {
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

      id = R.id.iv_top_house_hot_value_flag;
      AppCompatImageView ivTopHouseHotValueFlag = rootView.findViewById(id);
      if (ivTopHouseHotValueFlag == null) {
        break missingId;
      }

      // Looked up as TextView to match the field type. A subclass placed under this id would also
      // be accepted.
      id = R.id.ll_arrow_right;
      TextView llArrowRight = rootView.findViewById(id);
      if (llArrowRight == null) {
        break missingId;
      }

      // Each suffixed sibling below uses its own id, so a layout that drops only the second or
      // third copy still fails on that specific id.
      id = R.id.ll_childrenHouseList_cellPrice;
      ExcludeFontPaddingTextView llChildrenHouseListCellPrice = rootView.findViewById(id);
      if (llChildrenHouseListCellPrice == null) {
        break missingId;
      }

      id = R.id.ll_childrenHouseList_cellPrice2;
      ExcludeFontPaddingTextView llChildrenHouseListCellPrice2 = rootView.findViewById(id);
      if (llChildrenHouseListCellPrice2 == null) {
        break missingId;
      }

      id = R.id.ll_childrenHouseList_cellPrice3;
      ExcludeFontPaddingTextView llChildrenHouseListCellPrice3 = rootView.findViewById(id);
      if (llChildrenHouseListCellPrice3 == null) {
        break missingId;
      }

      id = R.id.ll_childrenHouseList_name;
      ExcludeFontPaddingTextView llChildrenHouseListName = rootView.findViewById(id);
      if (llChildrenHouseListName == null) {
        break missingId;
      }

      id = R.id.ll_childrenHouseList_name2;
      ExcludeFontPaddingTextView llChildrenHouseListName2 = rootView.findViewById(id);
      if (llChildrenHouseListName2 == null) {
        break missingId;
      }

      id = R.id.ll_childrenHouseList_name3;
      ExcludeFontPaddingTextView llChildrenHouseListName3 = rootView.findViewById(id);
      if (llChildrenHouseListName3 == null) {
        break missingId;
      }

      id = R.id.ll_childrenHouseList_salePrice;
      ExcludeFontPaddingTextView llChildrenHouseListSalePrice = rootView.findViewById(id);
      if (llChildrenHouseListSalePrice == null) {
        break missingId;
      }

      id = R.id.ll_childrenHouseList_salePrice2;
      ExcludeFontPaddingTextView llChildrenHouseListSalePrice2 = rootView.findViewById(id);
      if (llChildrenHouseListSalePrice2 == null) {
        break missingId;
      }

      id = R.id.ll_childrenHouseList_salePrice3;
      ExcludeFontPaddingTextView llChildrenHouseListSalePrice3 = rootView.findViewById(id);
      if (llChildrenHouseListSalePrice3 == null) {
        break missingId;
      }

      id = R.id.ll_childrenHouseList_salePriceUnit;
      ExcludeFontPaddingTextView llChildrenHouseListSalePriceUnit = rootView.findViewById(id);
      if (llChildrenHouseListSalePriceUnit == null) {
        break missingId;
      }

      id = R.id.ll_childrenHouseList_salePriceUnit2;
      ExcludeFontPaddingTextView llChildrenHouseListSalePriceUnit2 = rootView.findViewById(id);
      if (llChildrenHouseListSalePriceUnit2 == null) {
        break missingId;
      }

      id = R.id.ll_childrenHouseList_salePriceUnit3;
      ExcludeFontPaddingTextView llChildrenHouseListSalePriceUnit3 = rootView.findViewById(id);
      if (llChildrenHouseListSalePriceUnit3 == null) {
        break missingId;
      }

      // From here on, the ll_house_ fields follow the same pattern. A null result breaks out with
      // id naming the view, and every earlier lookup is simply discarded.
      id = R.id.ll_house_attention_flag;
      LinearLayout llHouseAttentionFlag = rootView.findViewById(id);
      if (llHouseAttentionFlag == null) {
        break missingId;
      }

      id = R.id.ll_house_attention_number;
      ExcludeFontPaddingTextView llHouseAttentionNumber = rootView.findViewById(id);
      if (llHouseAttentionNumber == null) {
        break missingId;
      }

      id = R.id.ll_house_cellPrice;
      ExcludeFontPaddingTextView llHouseCellPrice = rootView.findViewById(id);
      if (llHouseCellPrice == null) {
        break missingId;
      }

      id = R.id.ll_house_cellPriceUnit;
      ExcludeFontPaddingTextView llHouseCellPriceUnit = rootView.findViewById(id);
      if (llHouseCellPriceUnit == null) {
        break missingId;
      }

      id = R.id.ll_house_cover;
      AppCompatImageView llHouseCover = rootView.findViewById(id);
      if (llHouseCover == null) {
        break missingId;
      }

      id = R.id.ll_house_cover2;
      AppCompatImageView llHouseCover2 = rootView.findViewById(id);
      if (llHouseCover2 == null) {
        break missingId;
      }

      id = R.id.ll_house_cover3;
      AppCompatImageView llHouseCover3 = rootView.findViewById(id);
      if (llHouseCover3 == null) {
        break missingId;
      }

      id = R.id.ll_house_hot_value;
      ExcludeFontPaddingTextView llHouseHotValue = rootView.findViewById(id);
      if (llHouseHotValue == null) {
        break missingId;
      }

      id = R.id.ll_house_hot_value_flag;
      LinearLayout llHouseHotValueFlag = rootView.findViewById(id);
      if (llHouseHotValueFlag == null) {
        break missingId;
      }

      id = R.id.ll_house_info;
      ExcludeFontPaddingTextView llHouseInfo = rootView.findViewById(id);
      if (llHouseInfo == null) {
        break missingId;
      }

      id = R.id.ll_house_name;
      ExcludeFontPaddingTextView llHouseName = rootView.findViewById(id);
      if (llHouseName == null) {
        break missingId;
      }

      id = R.id.ll_house_sale_info;
      ExcludeFontPaddingTextView llHouseSaleInfo = rootView.findViewById(id);
      if (llHouseSaleInfo == null) {
        break missingId;
      }

      // Kept apart from it_isChildrenHouseList checked above: that id is a ConstraintLayout and
      // this one a LinearLayout, and both must exist.
      id = R.id.ll_isChildrenHouseList;
      LinearLayout llIsChildrenHouseList = rootView.findViewById(id);
      if (llIsChildrenHouseList == null) {
        break missingId;
      }

      id = R.id.ll_top_house_hot_value;
      ExcludeFontPaddingTextView llTopHouseHotValue = rootView.findViewById(id);
      if (llTopHouseHotValue == null) {
        break missingId;
      }

      // These ids have no underscores, so the field names match the ids exactly.
      id = R.id.mLinearAll;
      LinearLayout mLinearAll = rootView.findViewById(id);
      if (mLinearAll == null) {
        break missingId;
      }

      id = R.id.mLinearHouseOne;
      ConstraintLayout mLinearHouseOne = rootView.findViewById(id);
      if (mLinearHouseOne == null) {
        break missingId;
      }

      id = R.id.mLinearHouseThree;
      ConstraintLayout mLinearHouseThree = rootView.findViewById(id);
      if (mLinearHouseThree == null) {
        break missingId;
      }

      id = R.id.mLinearHouseTwo;
      ConstraintLayout mLinearHouseTwo = rootView.findViewById(id);
      if (mLinearHouseTwo == null) {
        break missingId;
      }

      id = R.id.mLinearRent;
      LinearLayout mLinearRent = rootView.findViewById(id);
      if (mLinearRent == null) {
        break missingId;
      }

      id = R.id.mLinearSale;
      LinearLayout mLinearSale = rootView.findViewById(id);
      if (mLinearSale == null) {
        break missingId;
      }

      // Declared as View, so any view class under mViewRent or mViewSale passes this check.
      id = R.id.mViewRent;
      View mViewRent = rootView.findViewById(id);
      if (mViewRent == null) {
        break missingId;
      }

      id = R.id.mViewSale;
      View mViewSale = rootView.findViewById(id);
      if (mViewSale == null) {
        break missingId;
      }

      // The tv_ lookups come last. Their ll_ counterparts, such as ll_house_name, are separate
      // views and are required as well.
      id = R.id.tv_house_attention_number;
      ExcludeFontPaddingTextView tvHouseAttentionNumber = rootView.findViewById(id);
      if (tvHouseAttentionNumber == null) {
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

      id = R.id.tv_house_hot_value;
      ExcludeFontPaddingTextView tvHouseHotValue = rootView.findViewById(id);
      if (tvHouseHotValue == null) {
        break missingId;
      }

      id = R.id.tv_house_info;
      ExcludeFontPaddingTextView tvHouseInfo = rootView.findViewById(id);
      if (tvHouseInfo == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      ExcludeFontPaddingTextView tvHouseName = rootView.findViewById(id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tv_house_sale_info;
      ExcludeFontPaddingTextView tvHouseSaleInfo = rootView.findViewById(id);
      if (tvHouseSaleInfo == null) {
        break missingId;
      }

      id = R.id.tv_top_house_hot_value;
      ExcludeFontPaddingTextView tvTopHouseHotValue = rootView.findViewById(id);
      if (tvTopHouseHotValue == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast to LinearLayout here,
      // after all the lookups, so a wrong root type is detected only once all ids were found. The
      // argument order must match the constructor's parameter list one for one.
      return new AdapterItemEstateCardBinding((LinearLayout) rootView, btnAttentionEstate,
          itIsChildrenHouseList, ivAttentionBtn, ivHouseAttentionFlag, ivHouseCover,
          ivHouseHotValueFlag, ivHouseVideo, ivHouseVr, ivTopHouseHotValueFlag, llArrowRight,
          llChildrenHouseListCellPrice, llChildrenHouseListCellPrice2, llChildrenHouseListCellPrice3,
          llChildrenHouseListName, llChildrenHouseListName2, llChildrenHouseListName3,
          llChildrenHouseListSalePrice, llChildrenHouseListSalePrice2, llChildrenHouseListSalePrice3,
          llChildrenHouseListSalePriceUnit, llChildrenHouseListSalePriceUnit2,
          llChildrenHouseListSalePriceUnit3, llHouseAttentionFlag, llHouseAttentionNumber,
          llHouseCellPrice, llHouseCellPriceUnit, llHouseCover, llHouseCover2, llHouseCover3,
          llHouseHotValue, llHouseHotValueFlag, llHouseInfo, llHouseName, llHouseSaleInfo,
          llIsChildrenHouseList, llTopHouseHotValue, mLinearAll, mLinearHouseOne, mLinearHouseThree,
          mLinearHouseTwo, mLinearRent, mLinearSale, mViewRent, mViewSale, tvHouseAttentionNumber,
          tvHouseCellPrice, tvHouseCellPriceUnit, tvHouseHotValue, tvHouseInfo, tvHouseName,
          tvHouseSaleInfo, tvTopHouseHotValue);
    }
    // Runs only after a break, and id then holds the last id assigned before it. getResourceName
    // turns it into the package:type/entry form, so the message names the layout id and not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws and never returns null, which keeps the @NonNull promise on bind and on both inflate
    // overloads that call it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
