/*
 * Binds the adapter_item_none_find_house_card layout, whose ConstraintLayout root is itself the
 * card, plus two text views for the name and slogan. inflate loads the layout detached and calls
 * bind. bind looks up the two text views in order and throws naming the first one missing.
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

public final class AdapterItemNoneFindHouseCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the same object as rootView, so changes made through it and through getRoot
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout layoutFindHouseCard;

  @NonNull
  public final TextView tvFindHouseCardName;

  @NonNull
  public final TextView tvFindHouseCardSlogan;

  private AdapterItemNoneFindHouseCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutFindHouseCard, @NonNull TextView tvFindHouseCardName,
      @NonNull TextView tvFindHouseCardSlogan) {
    this.rootView = rootView;
    this.layoutFindHouseCard = layoutFindHouseCard;
    this.tvFindHouseCardName = tvFindHouseCardName;
    this.tvFindHouseCardSlogan = tvFindHouseCardSlogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNoneFindHouseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNoneFindHouseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_none_find_house_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNoneFindHouseCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The card is the root itself rather than a lookup, so it cannot be missing and has no null
      // check. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutFindHouseCard = (ConstraintLayout) rootView;

      // id is first assigned here because the card needs no ID, so the only IDs the error path can
      // report are the two text views.
      id = R.id.tv_find_house_card_name;
      TextView tvFindHouseCardName = rootView.findViewById(id);
      if (tvFindHouseCardName == null) {
        break missingId;
      }

      id = R.id.tv_find_house_card_slogan;
      TextView tvFindHouseCardSlogan = rootView.findViewById(id);
      if (tvFindHouseCardSlogan == null) {
        break missingId;
      }

      // rootView and layoutFindHouseCard are passed as the same reference, cast twice to the same
      // type.
      return new AdapterItemNoneFindHouseCardBinding((ConstraintLayout) rootView, layoutFindHouseCard,
          tvFindHouseCardName, tvFindHouseCardSlogan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
