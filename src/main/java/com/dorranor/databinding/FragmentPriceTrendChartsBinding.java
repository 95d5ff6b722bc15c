/*
 * Binds the fragment_price_trend_charts layout, a LinearLayout root holding one ReactRootView, to
 * typed fields. inflate builds the tree and hands its root to bind, which must find that single
 * child by id or throw.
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

@SuppressWarnings({"all"})
public final class FragmentPriceTrendChartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReactRootView mPriceChartsRootView;

  private FragmentPriceTrendChartsBinding(@NonNull LinearLayout rootView,
      @NonNull ReactRootView mPriceChartsRootView) {
    this.rootView = rootView;
    this.mPriceChartsRootView = mPriceChartsRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceTrendChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceTrendChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned for bind to cast; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_price_trend_charts, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceTrendChartsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, the only id that can ever be reported missing is mPriceChartsRootView.
    missingId: {
      id = R.id.mPriceChartsRootView;
      ReactRootView mPriceChartsRootView = rootView.findViewById(id);
      if (mPriceChartsRootView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentPriceTrendChartsBinding((LinearLayout) rootView, mPriceChartsRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
