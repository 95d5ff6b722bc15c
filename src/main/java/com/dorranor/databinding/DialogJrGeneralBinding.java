/*
 * Binds the dialog_jr_general layout: two AppCompatButton actions, a divider, and message and
 * title text views under a ConstraintLayout root. Both inflate overloads feed the freshly inflated
 * root into bind. bind checks the five children in declaration order and builds the object only
 * when all are present.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * 通用消息弹窗
 */
public final class DialogJrGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Declared as plain View, so any view class carrying the divider ID passes the lookup without a
   * type check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView title;

  private DialogJrGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull View divider, @NonNull AppCompatTextView message, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJrGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the resulting root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJrGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_jr_general, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if a child is missing, the exception is thrown after the root
      // has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJrGeneralBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The generic findViewById result is cast to the declared type on assignment. A view with
      // this ID that is not an AppCompatButton therefore throws ClassCastException rather than
      // taking the missing-view path.
      AppCompatButton btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      // The title ID is checked last, so if both message and title are missing, only message is
      // reported.
      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The two AppCompatButton arguments and the two AppCompatTextView arguments each share a
      // type, so their order must match the constructor parameters exactly.
      return new DialogJrGeneralBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, divider,
          message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
