/*
 * Binds a LinearLayout-rooted layout to a TextView and a plain View found by ID. Both inflate
 * overloads end in bind, and bind constructs the instance only after both lookups succeed.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutHouseDetailTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTextTabName;

  @NonNull
  public final View mViewTabIndicator;

  private LayoutHouseDetailTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTextTabName, @NonNull View mViewTabIndicator) {
    this.rootView = rootView;
    this.mTextTabName = mTextTabName;
    this.mViewTabIndicator = mViewTabIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params fitted to that
    // parent. A separate addView then attaches it when requested, and a null parent with a true
    // flag fails there.
    View root = inflater.inflate(R.layout.layout_house_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseDetailTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the exception after the block names whichever of the
    // two views was not found first.
    missingId: {
      id = R.id.mTextTabName;
      TextView mTextTabName = rootView.findViewById(id);
      if (mTextTabName == null) {
        break missingId;
      }

      id = R.id.mViewTabIndicator;
      View mViewTabIndicator = rootView.findViewById(id);
      if (mViewTabIndicator == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-view message.
      return new LayoutHouseDetailTabBinding((LinearLayout) rootView, mTextTabName,
          mViewTabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
