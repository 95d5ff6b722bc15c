/*
 * Gives typed, non-null references to fourteen child views of a layout whose root is a
 * RelativeLayout, among them a SmartRefreshLayout, a RecyclerView and a DropDownMenu. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and builds the binding
 * only after every lookup succeeds. The first id that cannot be found stops the walk and is
 * reported by name in a NullPointerException. The root is cast to RelativeLayout only at the very
 * end, when the binding is constructed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.DropDownMenu;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds only references into the view tree; the views stay owned by their hierarchy.
 */
public final class WidgetHouseListBottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llWhiteBack;

  @NonNull
  public final ImageView mDialogCollapsedBtn;

  @NonNull
  public final RelativeLayout mDialogExpandBtn;

  /**
   * Declared as plain View, so a widget of any class that carries this id passes the lookup.
   */
  @NonNull
  public final View mHouseListDivideLine;

  @NonNull
  public final DropDownMenu mHouseListDropdownMenu;

  @NonNull
  public final SmartRefreshLayout mHouseListRefreshLayout;

  @NonNull
  public final RecyclerView mHouseRecyclerView;

  @NonNull
  public final RelativeLayout mLayoutHouseInfo;

  @NonNull
  public final LinearLayout mLayoutHouseTitle;

  @NonNull
  public final TextView mTextCenterMarkerName;

  @NonNull
  public final TextView mTextLeftMarkerName;

  @NonNull
  public final TextView mTextSaleNumber;

  @NonNull
  public final TextView mTextSalePrice;

  @NonNull
  public final TextView mTextSalePriceTitle;

  /**
   * Called only from bind once every child has been found; assignments go by name, so only the
   * call in bind has to follow this parameter order.
   */
  private WidgetHouseListBottomSheetContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llWhiteBack, @NonNull ImageView mDialogCollapsedBtn,
      @NonNull RelativeLayout mDialogExpandBtn, @NonNull View mHouseListDivideLine,
      @NonNull DropDownMenu mHouseListDropdownMenu,
      @NonNull SmartRefreshLayout mHouseListRefreshLayout, @NonNull RecyclerView mHouseRecyclerView,
      @NonNull RelativeLayout mLayoutHouseInfo, @NonNull LinearLayout mLayoutHouseTitle,
      @NonNull TextView mTextCenterMarkerName, @NonNull TextView mTextLeftMarkerName,
      @NonNull TextView mTextSaleNumber, @NonNull TextView mTextSalePrice,
      @NonNull TextView mTextSalePriceTitle) {
    this.rootView = rootView;
    this.llWhiteBack = llWhiteBack;
    this.mDialogCollapsedBtn = mDialogCollapsedBtn;
    this.mDialogExpandBtn = mDialogExpandBtn;
    this.mHouseListDivideLine = mHouseListDivideLine;
    this.mHouseListDropdownMenu = mHouseListDropdownMenu;
    this.mHouseListRefreshLayout = mHouseListRefreshLayout;
    this.mHouseRecyclerView = mHouseRecyclerView;
    this.mLayoutHouseInfo = mLayoutHouseInfo;
    this.mLayoutHouseTitle = mLayoutHouseTitle;
    this.mTextCenterMarkerName = mTextCenterMarkerName;
    this.mTextLeftMarkerName = mTextLeftMarkerName;
    this.mTextSaleNumber = mTextSaleNumber;
    this.mTextSalePrice = mTextSalePrice;
    this.mTextSalePriceTitle = mTextSalePriceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller must
   * attach it itself.
   */
  @NonNull
  public static WidgetHouseListBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the root by hand, because an attaching inflate returns
   * the parent instead of the layout's own root, which bind needs. The parent is still passed so
   * the root's layout attributes become params for that parent type. A true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static WidgetHouseListBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_house_list_bottom_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given root and its descendants, so the children may sit at any
   * depth. Each result is cast to the declared field type, and a view of a different class at a
   * matching id throws ClassCastException.
   */
  @NonNull
  public static WidgetHouseListBottomSheetContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // id is assigned before each lookup, so it still holds the failing id after a break. For
    // example, with mHouseRecyclerView and mTextSalePrice both absent, only mHouseRecyclerView is
    // reported, because it comes first.
    missingId: {
      id = R.id.ll_white_back;
      LinearLayout llWhiteBack = rootView.findViewById(R.id.ll_white_back);
      if (llWhiteBack == null) {
        break missingId;
      }

      id = R.id.mDialogCollapsedBtn;
      ImageView mDialogCollapsedBtn = rootView.findViewById(R.id.mDialogCollapsedBtn);
      if (mDialogCollapsedBtn == null) {
        break missingId;
      }

      id = R.id.mDialogExpandBtn;
      RelativeLayout mDialogExpandBtn = rootView.findViewById(R.id.mDialogExpandBtn);
      if (mDialogExpandBtn == null) {
        break missingId;
      }

      id = R.id.mHouseListDivideLine;
      View mHouseListDivideLine = rootView.findViewById(R.id.mHouseListDivideLine);
      if (mHouseListDivideLine == null) {
        break missingId;
      }

      id = R.id.mHouseListDropdownMenu;
      // DropDownMenu is resolved exactly like the framework widgets; the check here only tests for
      // null, and the class is enforced by the cast on assignment.
      DropDownMenu mHouseListDropdownMenu = rootView.findViewById(R.id.mHouseListDropdownMenu);
      if (mHouseListDropdownMenu == null) {
        break missingId;
      }

      id = R.id.mHouseListRefreshLayout;
      SmartRefreshLayout mHouseListRefreshLayout = rootView.findViewById(R.id.mHouseListRefreshLayout);
      if (mHouseListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mHouseRecyclerView;
      RecyclerView mHouseRecyclerView = rootView.findViewById(R.id.mHouseRecyclerView);
      if (mHouseRecyclerView == null) {
        break missingId;
      }

      id = R.id.mLayoutHouseInfo;
      RelativeLayout mLayoutHouseInfo = rootView.findViewById(R.id.mLayoutHouseInfo);
      if (mLayoutHouseInfo == null) {
        break missingId;
      }

      id = R.id.mLayoutHouseTitle;
      LinearLayout mLayoutHouseTitle = rootView.findViewById(R.id.mLayoutHouseTitle);
      if (mLayoutHouseTitle == null) {
        break missingId;
      }

      id = R.id.mTextCenterMarkerName;
      TextView mTextCenterMarkerName = rootView.findViewById(R.id.mTextCenterMarkerName);
      if (mTextCenterMarkerName == null) {
        break missingId;
      }

      id = R.id.mTextLeftMarkerName;
      TextView mTextLeftMarkerName = rootView.findViewById(R.id.mTextLeftMarkerName);
      if (mTextLeftMarkerName == null) {
        break missingId;
      }

      id = R.id.mTextSaleNumber;
      TextView mTextSaleNumber = rootView.findViewById(R.id.mTextSaleNumber);
      if (mTextSaleNumber == null) {
        break missingId;
      }

      id = R.id.mTextSalePrice;
      TextView mTextSalePrice = rootView.findViewById(R.id.mTextSalePrice);
      if (mTextSalePrice == null) {
        break missingId;
      }

      id = R.id.mTextSalePriceTitle;
      TextView mTextSalePriceTitle = rootView.findViewById(R.id.mTextSalePriceTitle);
      if (mTextSalePriceTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only here, after all fourteen lookups. A root of another type
      // whose children are all present therefore fails with ClassCastException, not with the
      // missing-id message.
      return new WidgetHouseListBottomSheetContentBinding((RelativeLayout) rootView, llWhiteBack,
          mDialogCollapsedBtn, mDialogExpandBtn, mHouseListDivideLine, mHouseListDropdownMenu,
          mHouseListRefreshLayout, mHouseRecyclerView, mLayoutHouseInfo, mLayoutHouseTitle,
          mTextCenterMarkerName, mTextLeftMarkerName, mTextSaleNumber, mTextSalePrice,
          mTextSalePriceTitle);
    }
    // getResourceName yields the full package:type/entry name of the stored id, so the message
    // names the layout child.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before the constructor runs, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
