/*
 * Wraps the home recommend footer and exposes its LinearLayout root, an inner LinearLayout and a
 * text view. inflate builds the views from the layout resource. bind then finds the two children
 * by ID under the root, and throws with the missing resource's name if either one is absent.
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

public final class LayoutHomeRecommendFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLinearVideoMore;

  @NonNull
  public final TextView mTextVideoMore;

  private LayoutHomeRecommendFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLinearVideoMore, @NonNull TextView mTextVideoMore) {
    this.rootView = rootView;
    this.mLinearVideoMore = mLinearVideoMore;
    this.mTextVideoMore = mTextVideoMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommendFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommendFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_home_recommend_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set.
    // For example, a missing mTextVideoMore leaves id at R.id.mTextVideoMore even though
    // mLinearVideoMore was found.
    missingId: {
      id = R.id.mLinearVideoMore;
      LinearLayout mLinearVideoMore = rootView.findViewById(id);
      if (mLinearVideoMore == null) {
        break missingId;
      }

      id = R.id.mTextVideoMore;
      TextView mTextVideoMore = rootView.findViewById(id);
      if (mTextVideoMore == null) {
        break missingId;
      }

      return new LayoutHomeRecommendFooterBinding((LinearLayout) rootView, mLinearVideoMore,
          mTextVideoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
