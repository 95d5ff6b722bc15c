/*
 * Binds the four TextViews of the adapter_item_house_search_result layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that layout and delegates to bind. bind finds
 * each TextView by id and throws with the resource name of the first one missing. The resulting
 * final references stay tied to that one tree.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemHouseSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvHouseAveragePrice;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvHouseNumber;

  private AdapterItemHouseSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAreaName, @NonNull TextView tvHouseAveragePrice,
      @NonNull TextView tvHouseName, @NonNull TextView tvHouseNumber) {
    this.rootView = rootView;
    this.tvAreaName = tvAreaName;
    this.tvHouseAveragePrice = tvHouseAveragePrice;
    this.tvHouseName = tvHouseName;
    this.tvHouseNumber = tvHouseNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHouseSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHouseSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens next, and only on request, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_house_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHouseSearchResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks here with id left on the missing view, for example R.id.tv_house_name
    // when the first two were found, and control drops to the throw below.
    missingId: {
      id = R.id.tv_area_name;
      TextView tvAreaName = rootView.findViewById(id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_house_averagePrice;
      TextView tvHouseAveragePrice = rootView.findViewById(id);
      if (tvHouseAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      TextView tvHouseName = rootView.findViewById(id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tv_house_number;
      TextView tvHouseNumber = rootView.findViewById(id);
      if (tvHouseNumber == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view with another root type fails with
      // ClassCastException even when all four ids exist.
      return new AdapterItemHouseSearchResultBinding((ConstraintLayout) rootView, tvAreaName,
          tvHouseAveragePrice, tvHouseName, tvHouseNumber);
    }
    // Converts the id into its full resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
