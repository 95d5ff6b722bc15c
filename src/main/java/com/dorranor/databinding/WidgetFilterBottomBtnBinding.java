/*
 * Inflates or wraps the widget_filter_bottom_btn layout and exposes its LinearLayout root with two
 * text views. bind looks each one up by id in turn and either builds the binding or throws, naming
 * the first id it could not find.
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

public final class WidgetFilterBottomBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from findViewById's generic result, so a view of another type under
   * R.id.btn_confirm_filter would throw ClassCastException inside bind.
   */
  @NonNull
  public final TextView btnConfirmFilter;

  @NonNull
  public final TextView btnResetFilter;

  private WidgetFilterBottomBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirmFilter, @NonNull TextView btnResetFilter) {
    this.rootView = rootView;
    this.btnConfirmFilter = btnConfirmFilter;
    this.btnResetFilter = btnResetFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFilterBottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root keeps its own layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFilterBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the attach, when requested, is done by addView so the view gets a parent
    // only once.
    View root = inflater.inflate(R.layout.widget_filter_bottom_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFilterBottomBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Confirm is checked before reset, so if both are absent the message names
      // btn_confirm_filter.
      id = R.id.btn_confirm_filter;
      TextView btnConfirmFilter = rootView.findViewById(id);
      if (btnConfirmFilter == null) {
        break missingId;
      }

      id = R.id.btn_reset_filter;
      TextView btnResetFilter = rootView.findViewById(id);
      if (btnResetFilter == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; other root types throw ClassCastException.
      return new WidgetFilterBottomBtnBinding((LinearLayout) rootView, btnConfirmFilter,
          btnResetFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
