/*
 * Binds the layout_bottom_select_bar layout, a ConstraintLayout with an AppCompatButton, an
 * AppCompatCheckBox, a LinearLayoutCompat and a text view. inflate builds the tree and bind
 * fetches those four children by id, taking clSelectBar from the root itself. The first missing id
 * ends the lookups and is named in a NullPointerException.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutBottomSelectBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  /**
   * Holds the root view itself, so it is the same object as rootView and the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clSelectBar;

  @NonNull
  public final LinearLayoutCompat llSelectAll;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  private LayoutBottomSelectBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatCheckBox cbSelectAll,
      @NonNull ConstraintLayout clSelectBar, @NonNull LinearLayoutCompat llSelectAll,
      @NonNull AppCompatTextView tvSelectAll) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cbSelectAll = cbSelectAll;
    this.clSelectBar = clSelectBar;
    this.llSelectAll = llSelectAll;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSelectBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to the explicit addView, so the inflater only uses the parent for layout
   * params. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static LayoutBottomSelectBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_select_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSelectBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_delete;
      AppCompatButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      AppCompatCheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      // This cast sits between lookups but needs no id. If the root is not a ConstraintLayout, the
      // ClassCastException comes after btn_delete and cb_select_all were already found.
      ConstraintLayout clSelectBar = (ConstraintLayout) rootView;

      // If cb_select_all is found but ll_select_all is absent, id becomes R.id.ll_select_all and
      // the message names it. tv_select_all is not checked.
      id = R.id.ll_select_all;
      LinearLayoutCompat llSelectAll = rootView.findViewById(id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      AppCompatTextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      return new LayoutBottomSelectBarBinding((ConstraintLayout) rootView, btnDelete, cbSelectAll,
          clSelectBar, llSelectAll, tvSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
