/*
 * Maps the house search layout's nine child views and its RelativeLayout root to typed fields.
 * inflate produces the view tree and calls bind. bind fetches every child by id, stops at the
 * first one missing and reports it in a NullPointerException, and otherwise passes all views to
 * the private constructor. Instances therefore hold only non-null views.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.donkingliang.labels.LabelsView;

public final class FragmentHouseSearchBinding implements ViewBinding {
  /**
   * Root of the layout; a different view from layoutHistorySearch even though both are
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnHistoryClear;

  @NonNull
  public final RecyclerView hotRecyclerView;

  /**
   * Found under the id labelsView_history.
   */
  @NonNull
  public final LabelsView labelsViewHistory;

  @NonNull
  public final RelativeLayout layoutHistorySearch;

  @NonNull
  public final LinearLayout layoutHotSearch;

  @NonNull
  public final LinearLayout layoutSearchEmpty;

  @NonNull
  public final RecyclerView searchResultRecyclerView;

  @NonNull
  public final NestedScrollView searchScrollView;

  @NonNull
  public final TextView textSearchHouseEmptyHint;

  private FragmentHouseSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnHistoryClear, @NonNull RecyclerView hotRecyclerView,
      @NonNull LabelsView labelsViewHistory, @NonNull RelativeLayout layoutHistorySearch,
      @NonNull LinearLayout layoutHotSearch, @NonNull LinearLayout layoutSearchEmpty,
      @NonNull RecyclerView searchResultRecyclerView, @NonNull NestedScrollView searchScrollView,
      @NonNull TextView textSearchHouseEmptyHint) {
    this.rootView = rootView;
    this.btnHistoryClear = btnHistoryClear;
    this.hotRecyclerView = hotRecyclerView;
    this.labelsViewHistory = labelsViewHistory;
    this.layoutHistorySearch = layoutHistorySearch;
    this.layoutHotSearch = layoutHotSearch;
    this.layoutSearchEmpty = layoutSearchEmpty;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.searchScrollView = searchScrollView;
    this.textSearchHouseEmptyHint = textSearchHouseEmptyHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; actual attachment happens below, and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_house_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids mix forms such as btn_history_clear and layoutHotSearch; each field name is the
    // camelCase of its id, and id tracks the current lookup for the error path.
    missingId: {
      id = R.id.btn_history_clear;
      LinearLayout btnHistoryClear = rootView.findViewById(id);
      if (btnHistoryClear == null) {
        break missingId;
      }

      id = R.id.hot_recycler_view;
      RecyclerView hotRecyclerView = rootView.findViewById(id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      id = R.id.labelsView_history;
      LabelsView labelsViewHistory = rootView.findViewById(id);
      if (labelsViewHistory == null) {
        break missingId;
      }

      id = R.id.layout_history_search;
      RelativeLayout layoutHistorySearch = rootView.findViewById(id);
      if (layoutHistorySearch == null) {
        break missingId;
      }

      id = R.id.layoutHotSearch;
      LinearLayout layoutHotSearch = rootView.findViewById(id);
      if (layoutHotSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_empty;
      LinearLayout layoutSearchEmpty = rootView.findViewById(id);
      if (layoutSearchEmpty == null) {
        break missingId;
      }

      // Two RecyclerView fields exist; this one is found under search_result_recycler_view, the
      // other under hot_recycler_view.
      id = R.id.search_result_recycler_view;
      RecyclerView searchResultRecyclerView = rootView.findViewById(id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_scroll_view;
      NestedScrollView searchScrollView = rootView.findViewById(id);
      if (searchScrollView == null) {
        break missingId;
      }

      // Last lookup; if it also succeeds, every field is set.
      id = R.id.text_search_house_empty_hint;
      TextView textSearchHouseEmptyHint = rootView.findViewById(id);
      if (textSearchHouseEmptyHint == null) {
        break missingId;
      }

      // Cast to RelativeLayout; throws ClassCastException if the layout's root is of another type.
      return new FragmentHouseSearchBinding((RelativeLayout) rootView, btnHistoryClear,
          hotRecyclerView, labelsViewHistory, layoutHistorySearch, layoutHotSearch,
          layoutSearchEmpty, searchResultRecyclerView, searchScrollView, textSearchHouseEmptyHint);
    }
    // Reached after the first null lookup; id names that view, for example layout_search_empty if
    // that one were absent and the earlier ones present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
