/*
 * Binds the layout_view_mine_house_footer layout, whose root is a LinearLayout and whose children
 * are not exposed, so the binding only holds and returns that root. inflate creates the layout
 * unattached, adds it to the parent when asked, and passes it to bind.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutViewMineHouseFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutViewMineHouseFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewMineHouseFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewMineHouseFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_mine_house_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewMineHouseFooterBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this explicit null test is the only check; a root that is not
    // a LinearLayout fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutViewMineHouseFooterBinding((LinearLayout) rootView);
  }
}
