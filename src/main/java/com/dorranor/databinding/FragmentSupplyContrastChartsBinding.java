/*
 * Gives typed access to the fragment_supply_contrast_charts layout, a LinearLayout root with one
 * ReactRootView child. Both inflate overloads inflate the layout and hand the result to bind, and
 * bind can also be called on a view the caller inflated itself. bind finds the child once by id,
 * and the binding keeps both references for its lifetime.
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
import com.facebook.react.ReactRootView;

public final class FragmentSupplyContrastChartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReactRootView mSupplyChartsRootView;

  private FragmentSupplyContrastChartsBinding(@NonNull LinearLayout rootView,
      @NonNull ReactRootView mSupplyChartsRootView) {
    this.rootView = rootView;
    this.mSupplyChartsRootView = mSupplyChartsRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyContrastChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyContrastChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, though it still uses parent to size the root's
    // layout params. The view is added below only on request, so attachToParent true with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_supply_contrast_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyContrastChartsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ReactRootView mSupplyChartsRootView = rootView.findViewById(R.id.m_supply_charts_root_view);
      if (mSupplyChartsRootView == null) {
        id = R.id.m_supply_charts_root_view;
        break missingId;
      }
      // A view whose root is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view error.
      return new FragmentSupplyContrastChartsBinding((LinearLayout) rootView,
          mSupplyChartsRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
