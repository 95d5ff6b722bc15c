/*
 * Inflates the widget_middle_size_my_house_usable_house layout, or wraps an existing view from it,
 * and resolves its text views by id into final fields so callers can reach them without repeated
 * lookups. Both inflate overloads end in bind. bind checks each required id in a fixed order and
 * throws on the first one that is absent. The constructor is private and only bind calls it, so
 * every instance that exists has all of its fields set to found views.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class WidgetMiddleSizeMyHouseUsableHouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking this
   * field up by id.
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
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvUnitsSold;

  /**
   * Only copies references, and bind calls it only after every lookup has returned non-null.
   */
  private WidgetMiddleSizeMyHouseUsableHouseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootViewNotEmpty, @NonNull TextView tvCommunityName,
      @NonNull TextView tvDes1, @NonNull TextView tvDes2, @NonNull TextView tvDes3,
      @NonNull TextView tvHouseConfiguration, @NonNull TextView tvOnSale,
      @NonNull TextView tvSalePrice, @NonNull TextView tvUnitsSold) {
    this.rootView = rootView;
    this.rootViewNotEmpty = rootViewNotEmpty;
    this.tvCommunityName = tvCommunityName;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvHouseConfiguration = tvHouseConfiguration;
    this.tvOnSale = tvOnSale;
    this.tvSalePrice = tvSalePrice;
    this.tvUnitsSold = tvUnitsSold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMiddleSizeMyHouseUsableHouseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the root still gets layout params from parent
   * without being added, then adds it by hand if asked. parent must be non-null whenever
   * attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static WidgetMiddleSizeMyHouseUsableHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_middle_size_my_house_usable_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMiddleSizeMyHouseUsableHouseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Throws ClassCastException if the view passed in is not a RelativeLayout. The root itself
      // gets no id check.
      RelativeLayout rootViewNotEmpty = (RelativeLayout) rootView;

      // Each lookup searches rootView and its descendants. A view found under the id but of
      // another class fails the cast with ClassCastException instead of reaching the missing-view
      // error.
      id = R.id.tv_community_name;
      TextView tvCommunityName = (TextView) rootView.findViewById(id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tv_des_1;
      TextView tvDes1 = (TextView) rootView.findViewById(id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_des_2;
      TextView tvDes2 = (TextView) rootView.findViewById(id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tv_des_3;
      TextView tvDes3 = (TextView) rootView.findViewById(id);
      if (tvDes3 == null) {
        break missingId;
      }

      id = R.id.tv_house_configuration;
      TextView tvHouseConfiguration = (TextView) rootView.findViewById(id);
      if (tvHouseConfiguration == null) {
        break missingId;
      }

      id = R.id.tv_on_sale;
      TextView tvOnSale = (TextView) rootView.findViewById(id);
      if (tvOnSale == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = (TextView) rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_units_sold;
      TextView tvUnitsSold = (TextView) rootView.findViewById(id);
      if (tvUnitsSold == null) {
        break missingId;
      }

      // Reached only when no break fired. The root is passed twice, as rootView and as
      // rootViewNotEmpty.
      return new WidgetMiddleSizeMyHouseUsableHouseBinding((RelativeLayout) rootView,
          rootViewNotEmpty, tvCommunityName, tvDes1, tvDes2, tvDes3, tvHouseConfiguration, tvOnSale,
          tvSalePrice, tvUnitsSold);
    }
    // Worked example: if tv_community_name and tv_des_1 are found but tv_des_2 is not, id still
    // holds R.id.tv_des_2 here. getResourceName yields a name of the form package:id/tv_des_2, and
    // the exception message ends with it. Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
