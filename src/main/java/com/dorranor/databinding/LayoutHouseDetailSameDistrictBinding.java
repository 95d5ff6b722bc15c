/*
 * Holds typed references to four required child views of a LinearLayout-rooted layout. inflate
 * creates the tree and hands it to bind, and bind resolves each child by ID before constructing
 * the instance. A missing child stops construction with a NullPointerException that names the
 * absent ID.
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

public final class LayoutHouseDetailSameDistrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llArrowRight;

  @NonNull
  public final LinearLayout mLinearAll;

  @NonNull
  public final TextView mTextEstateTitle;

  @NonNull
  public final RecyclerView rvDetailEstateSame;

  private LayoutHouseDetailSameDistrictBinding(@NonNull LinearLayout rootView,
      @NonNull TextView llArrowRight, @NonNull LinearLayout mLinearAll,
      @NonNull TextView mTextEstateTitle, @NonNull RecyclerView rvDetailEstateSame) {
    this.rootView = rootView;
    this.llArrowRight = llArrowRight;
    this.mLinearAll = mLinearAll;
    this.mTextEstateTitle = mTextEstateTitle;
    this.rvDetailEstateSame = rvDetailEstateSame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseDetailSameDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseDetailSameDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so bind gets the inflated
    // root itself. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_house_detail_same_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseDetailSameDistrictBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in the order listed, and id tracks the current one. If both mLinearAll
    // and rv_detail_estate_same are absent, only mLinearAll is reported, because the first break
    // ends the search.
    missingId: {
      id = R.id.ll_arrow_right;
      TextView llArrowRight = rootView.findViewById(id);
      if (llArrowRight == null) {
        break missingId;
      }

      id = R.id.mLinearAll;
      LinearLayout mLinearAll = rootView.findViewById(id);
      if (mLinearAll == null) {
        break missingId;
      }

      id = R.id.mTextEstateTitle;
      TextView mTextEstateTitle = rootView.findViewById(id);
      if (mTextEstateTitle == null) {
        break missingId;
      }

      id = R.id.rv_detail_estate_same;
      RecyclerView rvDetailEstateSame = rootView.findViewById(id);
      if (rvDetailEstateSame == null) {
        break missingId;
      }

      // Casting the root to LinearLayout ties this binding to layouts whose top element is that
      // type.
      return new LayoutHouseDetailSameDistrictBinding((LinearLayout) rootView, llArrowRight,
          mLinearAll, mTextEstateTitle, rvDetailEstateSame);
    }
    // getResourceName turns the numeric ID left in id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
