/*
 * Binds a ConstraintLayout screen to typed final fields for two TextViews (tab_district,
 * tab_subway), three LinearLayouts and two RecyclerViews. inflate builds
 * R.layout.fragment_district_filter and passes the root to bind. bind looks up all seven IDs in a
 * fixed order and constructs the binding only when every one is found; otherwise it throws
 * NullPointerException naming the first absent ID. The private constructor only stores references,
 * so the binding holds no state beyond the views of the one tree it came from.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class FragmentDistrictFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView districtChildrenRecyclerView;

  @NonNull
  public final RecyclerView districtParentRecyclerView;

  @NonNull
  public final LinearLayout layoutDistrictContent;

  @NonNull
  public final LinearLayout layoutDistrictList;

  @NonNull
  public final LinearLayout layoutDistrictType;

  @NonNull
  public final TextView tabDistrict;

  @NonNull
  public final TextView tabSubway;

  /**
   * Parameter order matches the order in which bind finds the views. Swapping two same-typed
   * arguments, such as two of the three LinearLayouts, would still compile but would bind the
   * fields to the wrong views.
   */
  private FragmentDistrictFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView districtChildrenRecyclerView,
      @NonNull RecyclerView districtParentRecyclerView,
      @NonNull LinearLayout layoutDistrictContent, @NonNull LinearLayout layoutDistrictList,
      @NonNull LinearLayout layoutDistrictType, @NonNull TextView tabDistrict,
      @NonNull TextView tabSubway) {
    this.rootView = rootView;
    this.districtChildrenRecyclerView = districtChildrenRecyclerView;
    this.districtParentRecyclerView = districtParentRecyclerView;
    this.layoutDistrictContent = layoutDistrictContent;
    this.layoutDistrictList = layoutDistrictList;
    this.layoutDistrictType = layoutDistrictType;
    this.tabDistrict = tabDistrict;
    this.tabSubway = tabSubway;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistrictFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent must be false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistrictFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. If attachToParent is true,
    // addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_district_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistrictFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.districtChildrenRecyclerView;
      // findViewById returns the first match in rootView's subtree. A view of another type under
      // this ID throws ClassCastException at the assignment instead of breaking out.
      RecyclerView districtChildrenRecyclerView = rootView.findViewById(id);
      if (districtChildrenRecyclerView == null) {
        break missingId;
      }

      id = R.id.districtParentRecyclerView;
      RecyclerView districtParentRecyclerView = rootView.findViewById(id);
      if (districtParentRecyclerView == null) {
        break missingId;
      }

      // Field names follow the IDs, which come in two styles: layout_district_content becomes
      // layoutDistrictContent, while districtChildrenRecyclerView is used unchanged. Renaming an
      // ID means changing this lookup too.
      id = R.id.layout_district_content;
      LinearLayout layoutDistrictContent = rootView.findViewById(id);
      if (layoutDistrictContent == null) {
        break missingId;
      }

      id = R.id.layout_district_list;
      LinearLayout layoutDistrictList = rootView.findViewById(id);
      if (layoutDistrictList == null) {
        break missingId;
      }

      id = R.id.layout_district_type;
      LinearLayout layoutDistrictType = rootView.findViewById(id);
      if (layoutDistrictType == null) {
        break missingId;
      }

      id = R.id.tab_district;
      TextView tabDistrict = rootView.findViewById(id);
      if (tabDistrict == null) {
        break missingId;
      }

      id = R.id.tab_subway;
      TextView tabSubway = rootView.findViewById(id);
      if (tabSubway == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentDistrictFilterBinding((ConstraintLayout) rootView,
          districtChildrenRecyclerView, districtParentRecyclerView, layoutDistrictContent,
          layoutDistrictList, layoutDistrictType, tabDistrict, tabSubway);
    }
    // For example, if both tab_district and tab_subway are absent, id holds R.id.tab_district, so
    // only that ID is named and tab_subway is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
