/*
 * Binds the city-selection item layout: a LinearLayout root holding a city TextView and a second
 * child kept only as a plain View. inflate creates the tree, optionally adds it to the parent, and
 * calls bind. bind finds both IDs and, if either is absent, throws with the missing view's
 * resource name.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemSelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so only View methods are available without a cast; bind does not check its
   * concrete class.
   */
  @NonNull
  public final View itemSelectButtomId;

  @NonNull
  public final TextView itemSelectCityId;

  private ItemSelectCityBinding(@NonNull LinearLayout rootView,
      @NonNull View itemSelectButtomId, @NonNull TextView itemSelectCityId) {
    this.rootView = rootView;
    this.itemSelectButtomId = itemSelectButtomId;
    this.itemSelectCityId = itemSelectCityId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.itemSelectButtomId;
      // No cast is made here, so a view of any type with this ID is accepted.
      View itemSelectButtomId = rootView.findViewById(id);
      if (itemSelectButtomId == null) {
        break missingId;
      }

      id = R.id.itemSelectCityId;
      TextView itemSelectCityId = (TextView) rootView.findViewById(id);
      if (itemSelectCityId == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSelectCityBinding((LinearLayout) rootView, itemSelectButtomId,
          itemSelectCityId);
    }
    // id holds whichever of the two lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
