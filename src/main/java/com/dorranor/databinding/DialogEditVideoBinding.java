/*
 * Binds the dialog_edit_video layout, rooted in a LinearLayoutCompat, to a divider view and three
 * AppCompatTextViews. inflate loads the layout and passes its root to bind. bind finds each child
 * by id in a fixed order and, before any instance is built, throws naming the first id it cannot
 * find.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class DialogEditVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View opDivider;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvOp1;

  @NonNull
  public final AppCompatTextView tvOp2;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private DialogEditVideoBinding(@NonNull LinearLayoutCompat rootView, @NonNull View opDivider,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvOp1,
      @NonNull AppCompatTextView tvOp2) {
    this.rootView = rootView;
    this.opDivider = opDivider;
    this.tvCancel = tvCancel;
    this.tvOp1 = tvOp1;
    this.tvOp2 = tvOp2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root, which bind needs. addView then
    // attaches it on request and fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditVideoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.op_divider;
      // No cast: op_divider is accepted as any View class.
      View opDivider = rootView.findViewById(id);
      if (opDivider == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_op_1;
      AppCompatTextView tvOp1 = (AppCompatTextView) rootView.findViewById(id);
      if (tvOp1 == null) {
        break missingId;
      }

      id = R.id.tv_op_2;
      AppCompatTextView tvOp2 = (AppCompatTextView) rootView.findViewById(id);
      if (tvOp2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; the view arguments follow the
      // lookup order.
      return new DialogEditVideoBinding((LinearLayoutCompat) rootView, opDivider, tvCancel, tvOp1,
          tvOp2);
    }
    // Example: if op_divider and tv_cancel are found but tv_op_1 is not, id is R.id.tv_op_1 and
    // tv_op_2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
