/*
 * Binds the fragment_price_filter_list layout to typed fields: a LinearLayout root with two
 * EditTexts, a filter RecyclerView, and two LinearLayout sections for the price inputs and bottom
 * buttons. Instances come only from bind, reached directly or through either inflate overload, and
 * exist only when all five children were found.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

@SuppressWarnings({"all"})
public final class FragmentPriceFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPriceFilterMax;

  @NonNull
  public final EditText etPriceFilterMin;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final LinearLayout layoutBottomBtn;

  @NonNull
  public final LinearLayout layoutPriceInput;

  private FragmentPriceFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPriceFilterMax, @NonNull EditText etPriceFilterMin,
      @NonNull RecyclerView filterRecyclerView, @NonNull LinearLayout layoutBottomBtn,
      @NonNull LinearLayout layoutPriceInput) {
    this.rootView = rootView;
    this.etPriceFilterMax = etPriceFilterMax;
    this.etPriceFilterMin = etPriceFilterMin;
    this.filterRecyclerView = filterRecyclerView;
    this.layoutBottomBtn = layoutBottomBtn;
    this.layoutPriceInput = layoutPriceInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root for bind. The parent still lends layout
    // params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_price_filter_list, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceFilterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress. The max field is checked before the min field, so a layout
    // missing both reports et_price_filter_max.
    missingId: {
      id = R.id.et_price_filter_max;
      EditText etPriceFilterMax = rootView.findViewById(id);
      if (etPriceFilterMax == null) {
        break missingId;
      }

      id = R.id.et_price_filter_min;
      EditText etPriceFilterMin = rootView.findViewById(id);
      if (etPriceFilterMin == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      // The result is cast to RecyclerView at this assignment, so a view with this id of another
      // class throws ClassCastException rather than reaching the null check.
      RecyclerView filterRecyclerView = rootView.findViewById(id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_bottom_btn;
      LinearLayout layoutBottomBtn = rootView.findViewById(id);
      if (layoutBottomBtn == null) {
        break missingId;
      }

      id = R.id.layout_price_input;
      LinearLayout layoutPriceInput = rootView.findViewById(id);
      if (layoutPriceInput == null) {
        break missingId;
      }

      // Both EditText arguments share a type, so their order here must match the constructor's
      // max-then-min parameters, or the fields would silently swap.
      return new FragmentPriceFilterListBinding((LinearLayout) rootView, etPriceFilterMax,
          etPriceFilterMin, filterRecyclerView, layoutBottomBtn, layoutPriceInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
