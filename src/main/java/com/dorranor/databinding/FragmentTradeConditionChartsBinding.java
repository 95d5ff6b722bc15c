/*
 * Gives typed access to the fragment_trade_condition_charts layout, a LinearLayout root containing
 * one ReactRootView. The inflate overloads inflate it and call bind. bind can also wrap an already
 * inflated view, looks the child up once and fails fast when it is absent. The fields are final,
 * so one binding always points at the same view tree.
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

public final class FragmentTradeConditionChartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReactRootView mTradeChartsRootView;

  private FragmentTradeConditionChartsBinding(@NonNull LinearLayout rootView,
      @NonNull ReactRootView mTradeChartsRootView) {
    this.rootView = rootView;
    this.mTradeChartsRootView = mTradeChartsRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeConditionChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeConditionChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params. Attachment happens below when
    // requested, and it needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_trade_condition_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeConditionChartsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ReactRootView mTradeChartsRootView = rootView.findViewById(R.id.m_trade_charts_root_view);
      if (mTradeChartsRootView == null) {
        id = R.id.m_trade_charts_root_view;
        break missingId;
      }
      return new FragmentTradeConditionChartsBinding((LinearLayout) rootView,
          mTradeChartsRootView);
    }
    // Reached only after the single lookup returned null, so id always holds
    // m_trade_charts_root_view at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
