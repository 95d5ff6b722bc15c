/*
 * Wraps one inflated layout whose root is a LinearLayout and exposes its eight required child
 * views as final fields. The two inflate overloads build the view tree and pass it to bind; a
 * caller holding an existing tree calls bind directly. bind looks up every child by ID before the
 * private constructor runs, so an instance exists only when all eight were found.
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

public final class LayoutHouseDetailRentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLinearBookingHouse;

  @NonNull
  public final LinearLayout mLinearTag;

  @NonNull
  public final RecyclerView mRecycleHouseInfo;

  @NonNull
  public final TextView mTextAreaType;

  @NonNull
  public final TextView mTextOrientation;

  @NonNull
  public final TextView mTextRentPrice;

  @NonNull
  public final TextView mTextRoomType;

  @NonNull
  public final TextView mTextTitle;

  /**
   * Private, so that instances come only from bind, after each argument has been checked for null.
   */
  private LayoutHouseDetailRentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLinearBookingHouse, @NonNull LinearLayout mLinearTag,
      @NonNull RecyclerView mRecycleHouseInfo, @NonNull TextView mTextAreaType,
      @NonNull TextView mTextOrientation, @NonNull TextView mTextRentPrice,
      @NonNull TextView mTextRoomType, @NonNull TextView mTextTitle) {
    this.rootView = rootView;
    this.mLinearBookingHouse = mLinearBookingHouse;
    this.mLinearTag = mLinearTag;
    this.mRecycleHouseInfo = mRecycleHouseInfo;
    this.mTextAreaType = mTextAreaType;
    this.mTextOrientation = mTextOrientation;
    this.mTextRentPrice = mTextRentPrice;
    this.mTextRoomType = mTextRoomType;
    this.mTextTitle = mTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseDetailRentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseDetailRentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it. Adding
    // is done separately so that bind receives the inflated root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_house_detail_rent_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseDetailRentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out to the error path below. Before each lookup, id is set to that
    // lookup's ID, so the error names the first absent view in this order.
    missingId: {
      id = R.id.mLinearBookingHouse;
      LinearLayout mLinearBookingHouse = rootView.findViewById(id);
      if (mLinearBookingHouse == null) {
        break missingId;
      }

      id = R.id.mLinearTag;
      LinearLayout mLinearTag = rootView.findViewById(id);
      if (mLinearTag == null) {
        break missingId;
      }

      id = R.id.mRecycleHouseInfo;
      RecyclerView mRecycleHouseInfo = rootView.findViewById(id);
      if (mRecycleHouseInfo == null) {
        break missingId;
      }

      id = R.id.mTextAreaType;
      TextView mTextAreaType = rootView.findViewById(id);
      if (mTextAreaType == null) {
        break missingId;
      }

      id = R.id.mTextOrientation;
      TextView mTextOrientation = rootView.findViewById(id);
      if (mTextOrientation == null) {
        break missingId;
      }

      id = R.id.mTextRentPrice;
      TextView mTextRentPrice = rootView.findViewById(id);
      if (mTextRentPrice == null) {
        break missingId;
      }

      id = R.id.mTextRoomType;
      TextView mTextRoomType = rootView.findViewById(id);
      if (mTextRoomType == null) {
        break missingId;
      }

      id = R.id.mTextTitle;
      TextView mTextTitle = rootView.findViewById(id);
      if (mTextTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new LayoutHouseDetailRentInfoBinding((LinearLayout) rootView, mLinearBookingHouse,
          mLinearTag, mRecycleHouseInfo, mTextAreaType, mTextOrientation, mTextRentPrice,
          mTextRoomType, mTextTitle);
    }
    // Reached only by a break. For example, if the first seven views exist but mTextTitle does
    // not, id still holds R.id.mTextTitle, and the message ends with its resource name of the form
    // package:id/mTextTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
