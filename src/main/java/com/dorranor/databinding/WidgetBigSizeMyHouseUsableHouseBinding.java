/*
 * Inflates or wraps the widget_big_size_my_house_usable_house layout and keeps typed references to
 * one image, nine text views and the root, which is exposed twice. bind resolves the children in a
 * fixed order, stops at the first that is missing, and throws with that id's name. Otherwise it
 * passes every reference to the private constructor.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class WidgetBigSizeMyHouseUsableHouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChartsPriceTrend;

  /**
   * Same object as the private root: bind takes it by casting the root, not by a lookup, so it is
   * never a separate child.
   */
  @NonNull
  public final RelativeLayout rootViewNotEmpty;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvDes3;

  @NonNull
  public final TextView tvHouseConfiguration;

  @NonNull
  public final TextView tvOnSale;

  @NonNull
  public final TextView tvPriceTrend;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvUnitsSold;

  /**
   * Only bind calls this. Many parameters share the TextView type, so swapping two arguments would
   * still compile but would wire the wrong views to the fields.
   */
  private WidgetBigSizeMyHouseUsableHouseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChartsPriceTrend, @NonNull RelativeLayout rootViewNotEmpty,
      @NonNull TextView tvCommunityName, @NonNull TextView tvDes1, @NonNull TextView tvDes2,
      @NonNull TextView tvDes3, @NonNull TextView tvHouseConfiguration,
      @NonNull TextView tvOnSale, @NonNull TextView tvPriceTrend, @NonNull TextView tvSalePrice,
      @NonNull TextView tvUnitsSold) {
    this.rootView = rootView;
    this.imgChartsPriceTrend = imgChartsPriceTrend;
    this.rootViewNotEmpty = rootViewNotEmpty;
    this.tvCommunityName = tvCommunityName;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvHouseConfiguration = tvHouseConfiguration;
    this.tvOnSale = tvOnSale;
    this.tvPriceTrend = tvPriceTrend;
    this.tvSalePrice = tvSalePrice;
    this.tvUnitsSold = tvUnitsSold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBigSizeMyHouseUsableHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBigSizeMyHouseUsableHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.widget_big_size_my_house_usable_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBigSizeMyHouseUsableHouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run top to bottom and the first null wins. For example, if both tv_des_2 and
      // tv_units_sold are absent, id still holds tv_des_2 when the block is left, so only tv_des_2
      // is named.
      id = R.id.img_charts_price_trend;
      ImageView imgChartsPriceTrend = rootView.findViewById(id);
      if (imgChartsPriceTrend == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no lookup, no null check and no id assignment. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootViewNotEmpty = (RelativeLayout) rootView;

      id = R.id.tv_community_name;
      TextView tvCommunityName = rootView.findViewById(id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tv_des_1;
      TextView tvDes1 = rootView.findViewById(id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_des_2;
      TextView tvDes2 = rootView.findViewById(id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tv_des_3;
      TextView tvDes3 = rootView.findViewById(id);
      if (tvDes3 == null) {
        break missingId;
      }

      id = R.id.tv_house_configuration;
      TextView tvHouseConfiguration = rootView.findViewById(id);
      if (tvHouseConfiguration == null) {
        break missingId;
      }

      id = R.id.tv_on_sale;
      TextView tvOnSale = rootView.findViewById(id);
      if (tvOnSale == null) {
        break missingId;
      }

      id = R.id.tv_price_trend;
      TextView tvPriceTrend = rootView.findViewById(id);
      if (tvPriceTrend == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_units_sold;
      TextView tvUnitsSold = rootView.findViewById(id);
      if (tvUnitsSold == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as rootViewNotEmpty.
      return new WidgetBigSizeMyHouseUsableHouseBinding((RelativeLayout) rootView,
          imgChartsPriceTrend, rootViewNotEmpty, tvCommunityName, tvDes1, tvDes2, tvDes3,
          tvHouseConfiguration, tvOnSale, tvPriceTrend, tvSalePrice, tvUnitsSold);
    }
    // Reached only through a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
