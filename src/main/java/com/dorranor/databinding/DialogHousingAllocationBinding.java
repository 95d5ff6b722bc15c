/*
 * Binds the dialog_housing_allocation layout to typed fields: a RecyclerView plus cancel, confirm
 * and title text views. Both inflate overloads inflate the layout detached and pass its root to
 * bind. bind resolves the four children in order and only then calls the private constructor, so
 * an instance never holds a missing view.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * 房源配置弹窗
 */
public final class DialogHousingAllocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView reference is held; its adapter and layout manager are not set in this
   * class.
   */
  @NonNull
  public final RecyclerView rvAllocations;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogHousingAllocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAllocations, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvAllocations = rvAllocations;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHousingAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no parent-generated
    // layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHousingAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the
    // layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.dialog_housing_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHousingAllocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if it and a text view are both missing, only
      // rv_allocations is named in the exception.
      id = R.id.rv_allocations;
      RecyclerView rvAllocations = rootView.findViewById(R.id.rv_allocations);
      if (rvAllocations == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructor arguments are positional. The three AppCompatTextView arguments share a type,
      // so swapping them would still compile but wire the wrong views.
      return new DialogHousingAllocationBinding((ConstraintLayout) rootView, rvAllocations,
          tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName can itself throw Resources.NotFoundException if id does not belong to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
