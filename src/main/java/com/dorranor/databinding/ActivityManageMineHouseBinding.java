/*
 * Gives typed access to the four required views of the activity_manage_mine_house layout, whose
 * root must be a LinearLayout. The inflate overloads create the layout and hand its root to bind.
 * bind finds each view by ID and builds the binding only when all four are present; otherwise it
 * throws with the missing view's resource name.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityManageMineHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLayoutAddMineHouse;

  @NonNull
  public final LinearLayout mLayoutEmptyHouse;

  @NonNull
  public final RecyclerView mMineHouseRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * Only stores its arguments; bind checks every one for null before calling it.
   */
  private ActivityManageMineHouseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLayoutAddMineHouse, @NonNull LinearLayout mLayoutEmptyHouse,
      @NonNull RecyclerView mMineHouseRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout) {
    this.rootView = rootView;
    this.mLayoutAddMineHouse = mLayoutAddMineHouse;
    this.mLayoutEmptyHouse = mLayoutEmptyHouse;
    this.mMineHouseRecyclerView = mMineHouseRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageMineHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageMineHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so the returned view is the layout root and not the parent. A
    // given parent still supplies layout parameters, and passing true for attachToParent requires
    // it to be non-null.
    View root = inflater.inflate(R.layout.activity_manage_mine_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageMineHouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order mLayoutAddMineHouse, mLayoutEmptyHouse, mMineHouseRecyclerView,
    // mRefreshLayout and stop at the first miss. For example, if only the last view is absent, the
    // exception names mRefreshLayout.
    missingId: {
      id = R.id.mLayoutAddMineHouse;
      LinearLayout mLayoutAddMineHouse = rootView.findViewById(id);
      if (mLayoutAddMineHouse == null) {
        break missingId;
      }

      id = R.id.mLayoutEmptyHouse;
      LinearLayout mLayoutEmptyHouse = rootView.findViewById(id);
      if (mLayoutEmptyHouse == null) {
        break missingId;
      }

      id = R.id.mMineHouseRecyclerView;
      RecyclerView mMineHouseRecyclerView = rootView.findViewById(id);
      if (mMineHouseRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityManageMineHouseBinding((LinearLayout) rootView, mLayoutAddMineHouse,
          mLayoutEmptyHouse, mMineHouseRecyclerView, mRefreshLayout);
    }
    // Reached only through a break, with id still holding the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
