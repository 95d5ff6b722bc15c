/*
 * Binds the adapter_item_none_filter_result layout: a LinearLayout root with one required text
 * view, mTextResetFilter. inflate loads the layout detached and passes it to bind. bind returns a
 * binding only if that view is found.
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

public final class AdapterItemNoneFilterResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTextResetFilter;

  private AdapterItemNoneFilterResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTextResetFilter) {
    this.rootView = rootView;
    this.mTextResetFilter = mTextResetFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNoneFilterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNoneFilterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. A true attachToParent then needs a non-null parent, because the view is
    // added through addView.
    View root = inflater.inflate(R.layout.adapter_item_none_filter_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNoneFilterResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The only lookup, so a missing mTextResetFilter is the only failure that reaches the
      // exception below.
      id = R.id.mTextResetFilter;
      TextView mTextResetFilter = rootView.findViewById(id);
      if (mTextResetFilter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout with any other root type throws
      // ClassCastException here.
      return new AdapterItemNoneFilterResultBinding((LinearLayout) rootView, mTextResetFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
