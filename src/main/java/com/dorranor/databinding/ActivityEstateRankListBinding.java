/*
 * Binds the estate-ranking layout, a `LinearLayout` root with seven required children. These are
 * an area-select button and its label, three tab containers, a scroll view and a frame that hosts
 * the list. Both `inflate` overloads funnel into `bind`. `bind` resolves the children in a fixed
 * order and either builds the binding or throws for the first id it cannot find.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityEstateRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSelectEstateArea;

  @NonNull
  public final FrameLayout estateListFragment;

  @NonNull
  public final NestedScrollView estateScrollView;

  @NonNull
  public final LinearLayout tabEstateLikeTop;

  @NonNull
  public final LinearLayout tabEstateTopSearch;

  @NonNull
  public final LinearLayout tabEstateTradeTop;

  @NonNull
  public final TextView tvEstateSelectArea;

  private ActivityEstateRankListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSelectEstateArea, @NonNull FrameLayout estateListFragment,
      @NonNull NestedScrollView estateScrollView, @NonNull LinearLayout tabEstateLikeTop,
      @NonNull LinearLayout tabEstateTopSearch, @NonNull LinearLayout tabEstateTradeTop,
      @NonNull TextView tvEstateSelectArea) {
    this.rootView = rootView;
    this.btnSelectEstateArea = btnSelectEstateArea;
    this.estateListFragment = estateListFragment;
    this.estateScrollView = estateScrollView;
    this.tabEstateLikeTop = tabEstateLikeTop;
    this.tabEstateTopSearch = tabEstateTopSearch;
    this.tabEstateTradeTop = tabEstateTradeTop;
    this.tvEstateSelectArea = tvEstateSelectArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEstateRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstateRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the return value the inflated root rather than `parent`; `parent` still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_estate_rank_list, parent, false);
    if (attachToParent) {
      // Requires a non-null `parent` when true. The root is attached before `bind` checks its
      // children, so it stays attached if `bind` throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstateRankListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Success returns inside the block, so the code after it runs only when a break left `id` set
    // to the first missing view.
    missingId: {
      id = R.id.btn_select_estate_area;
      // The generic `findViewById` result is cast to `LinearLayout` on assignment; a view of
      // another type with this id throws `ClassCastException` instead of breaking out.
      LinearLayout btnSelectEstateArea = rootView.findViewById(id);
      if (btnSelectEstateArea == null) {
        break missingId;
      }

      id = R.id.estate_list_fragment;
      FrameLayout estateListFragment = rootView.findViewById(id);
      if (estateListFragment == null) {
        break missingId;
      }

      id = R.id.estate_scroll_view;
      NestedScrollView estateScrollView = rootView.findViewById(id);
      if (estateScrollView == null) {
        break missingId;
      }

      id = R.id.tab_estate_like_top;
      LinearLayout tabEstateLikeTop = rootView.findViewById(id);
      if (tabEstateLikeTop == null) {
        break missingId;
      }

      id = R.id.tab_estate_top_search;
      LinearLayout tabEstateTopSearch = rootView.findViewById(id);
      if (tabEstateTopSearch == null) {
        break missingId;
      }

      id = R.id.tab_estate_trade_top;
      LinearLayout tabEstateTradeTop = rootView.findViewById(id);
      if (tabEstateTradeTop == null) {
        break missingId;
      }

      id = R.id.tv_estate_select_area;
      TextView tvEstateSelectArea = rootView.findViewById(id);
      if (tvEstateSelectArea == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ActivityEstateRankListBinding((LinearLayout) rootView, btnSelectEstateArea,
          estateListFragment, estateScrollView, tabEstateLikeTop, tabEstateTopSearch,
          tabEstateTradeTop, tvEstateSelectArea);
    }
    // Produces a message such as "Missing required view with ID:
    // com.dorranor:id/estate_scroll_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
