/*
 * Binds the views of the house search layout: a keyword input with a clear button, a cancel
 * button, a horizontally scrolling tab strip and a ViewPager2. inflate builds the tree from
 * R.layout.activity_house_search and bind looks up each view by ID in a fixed order, throwing with
 * the name of the first one absent. The root must be a ConstraintLayout and is returned by
 * getRoot; all references are final once constructed.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorranor.R;

public final class ActivityHouseSearchBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout without checking, so any other root type
   * throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClearEdit;

  @NonNull
  public final EditText etSearchKeyword;

  @NonNull
  public final LinearLayout layoutSearchInput;

  @NonNull
  public final HorizontalScrollView layoutTable;

  @NonNull
  public final LinearLayout searchTabContainer;

  @NonNull
  public final ViewPager2 tabViewPage;

  /**
   * Called only from bind, after all seven lookups have succeeded.
   */
  private ActivityHouseSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull ImageView btnClearEdit,
      @NonNull EditText etSearchKeyword, @NonNull LinearLayout layoutSearchInput,
      @NonNull HorizontalScrollView layoutTable, @NonNull LinearLayout searchTabContainer,
      @NonNull ViewPager2 tabViewPage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClearEdit = btnClearEdit;
    this.etSearchKeyword = etSearchKeyword;
    this.layoutSearchInput = layoutSearchInput;
    this.layoutTable = layoutTable;
    this.searchTabContainer = searchTabContainer;
    this.tabViewPage = tabViewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own top view. Attaching then goes
    // through addView, so a true flag with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.activity_house_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out past the return, with id still holding the constant just tried.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClearEdit;
      ImageView btnClearEdit = rootView.findViewById(id);
      if (btnClearEdit == null) {
        break missingId;
      }

      id = R.id.etSearchKeyword;
      EditText etSearchKeyword = rootView.findViewById(id);
      if (etSearchKeyword == null) {
        break missingId;
      }

      id = R.id.layout_search_input;
      LinearLayout layoutSearchInput = rootView.findViewById(id);
      if (layoutSearchInput == null) {
        break missingId;
      }

      id = R.id.layout_table;
      HorizontalScrollView layoutTable = rootView.findViewById(id);
      if (layoutTable == null) {
        break missingId;
      }

      id = R.id.search_tab_container;
      LinearLayout searchTabContainer = rootView.findViewById(id);
      if (searchTabContainer == null) {
        break missingId;
      }

      id = R.id.tabViewPage;
      ViewPager2 tabViewPage = rootView.findViewById(id);
      if (tabViewPage == null) {
        break missingId;
      }

      // The root is cast here only after every lookup has passed. In the two SmartRefreshLayout
      // bindings, the root is cast partway through the lookups instead.
      return new ActivityHouseSearchBinding((ConstraintLayout) rootView, btnCancel, btnClearEdit,
          etSearchKeyword, layoutSearchInput, layoutTable, searchTabContainer, tabViewPage);
    }
    // For example, if etSearchKeyword is the first absent view, id is R.id.etSearchKeyword and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
