/*
 * Binds the dialog_estate_area_filter layout, a LinearLayout root holding a RecyclerView and a
 * TextView. inflate creates the layout and calls bind, which resolves both ids or throws naming
 * the missing one.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class DialogEstateAreaFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView areaRecyclerView;

  @NonNull
  public final TextView tvAreaAll;

  /**
   * Private; bind is the only caller and has checked both views for null.
   */
  private DialogEstateAreaFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView areaRecyclerView, @NonNull TextView tvAreaAll) {
    this.rootView = rootView;
    this.areaRecyclerView = areaRecyclerView;
    this.tvAreaAll = tvAreaAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEstateAreaFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEstateAreaFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so inflate returns it rather than the parent. attachToParent
    // true then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_estate_area_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEstateAreaFilterBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.areaRecyclerView;
      // Cast to RecyclerView; a view of a different class under areaRecyclerView throws
      // ClassCastException rather than reaching the null check.
      RecyclerView areaRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (areaRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_area_all;
      TextView tvAreaAll = (TextView) rootView.findViewById(id);
      if (tvAreaAll == null) {
        break missingId;
      }

      return new DialogEstateAreaFilterBinding((LinearLayout) rootView, areaRecyclerView,
          tvAreaAll);
    }
    // If areaRecyclerView is found but tv_area_all is not, id holds R.id.tv_area_all here and the
    // message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
