/*
 * Binds the dialog_heart_house_filter_area layout to typed fields: a LinearLayout, two
 * RecyclerViews and a TextView, under a LinearLayout root. inflate loads the layout and passes the
 * root to bind. bind resolves the four ids in a fixed order and either builds the holder or
 * throws, naming the first id that found nothing.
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

public final class DialogHeartHouseFilterAreaBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; bind's cast makes a root of another class fail.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLinearReset;

  @NonNull
  public final RecyclerView mRecycleArea;

  @NonNull
  public final RecyclerView mRecycleDistrict;

  @NonNull
  public final TextView mTextSure;

  /**
   * Private, so instances come only from bind's checked lookups.
   */
  private DialogHeartHouseFilterAreaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLinearReset, @NonNull RecyclerView mRecycleArea,
      @NonNull RecyclerView mRecycleDistrict, @NonNull TextView mTextSure) {
    this.rootView = rootView;
    this.mLinearReset = mLinearReset;
    this.mRecycleArea = mRecycleArea;
    this.mRecycleDistrict = mRecycleDistrict;
    this.mTextSure = mTextSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeartHouseFilterAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent LayoutParams are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartHouseFilterAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than the parent. Attaching
    // is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_heart_house_filter_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeartHouseFilterAreaBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.mLinearReset;
      LinearLayout mLinearReset = (LinearLayout) rootView.findViewById(id);
      if (mLinearReset == null) {
        break missingId;
      }

      id = R.id.mRecycleArea;
      // The two RecyclerView lookups use different ids; each cast fails with ClassCastException if
      // its view is another class.
      RecyclerView mRecycleArea = (RecyclerView) rootView.findViewById(id);
      if (mRecycleArea == null) {
        break missingId;
      }

      id = R.id.mRecycleDistrict;
      RecyclerView mRecycleDistrict = (RecyclerView) rootView.findViewById(id);
      if (mRecycleDistrict == null) {
        break missingId;
      }

      id = R.id.mTextSure;
      TextView mTextSure = (TextView) rootView.findViewById(id);
      if (mTextSure == null) {
        break missingId;
      }

      return new DialogHeartHouseFilterAreaBinding((LinearLayout) rootView, mLinearReset,
          mRecycleArea, mRecycleDistrict, mTextSure);
    }
    // Example: with mLinearReset and mRecycleArea present but mRecycleDistrict missing, id holds
    // R.id.mRecycleDistrict and the message names it; mTextSure is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
