/*
 * Keeps typed references to the views of the item_draft_outline layout. Both inflate overloads
 * build the layout and pass its root to bind, which finds the six required child views by ID and
 * creates the binding through the private constructor. bind also works on a view that was inflated
 * elsewhere. A binding exists only when every lookup succeeds, so a missing view makes bind throw
 * instead of returning a partial result.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemDraftOutlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final Group groupDigit;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDigitStatus;

  @NonNull
  public final AppCompatTextView tvDraftNum;

  @NonNull
  public final AppCompatTextView tvStatusDes;

  /**
   * Private, so bind is the only route to an instance and every argument has already been checked
   * for null.
   */
  private ItemDraftOutlineBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomMask,
      @NonNull Group groupDigit, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivDigitStatus, @NonNull AppCompatTextView tvDraftNum,
      @NonNull AppCompatTextView tvStatusDes) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.groupDigit = groupDigit;
    this.ivCover = ivCover;
    this.ivDigitStatus = ivDigitStatus;
    this.tvDraftNum = tvDraftNum;
    this.tvStatusDes = tvStatusDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent, which is what bind needs, while the parent still supplies layout parameters. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_draft_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftOutlineBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path below. Because id is set
    // before every lookup, it holds the ID that failed, so the message names the first missing
    // view in this order.
    missingId: {
      id = R.id.bottom_mask;
      View bottomMask = rootView.findViewById(id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.group_digit;
      Group groupDigit = rootView.findViewById(id);
      if (groupDigit == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_digit_status;
      AppCompatImageView ivDigitStatus = rootView.findViewById(id);
      if (ivDigitStatus == null) {
        break missingId;
      }

      id = R.id.tv_draft_num;
      AppCompatTextView tvDraftNum = rootView.findViewById(id);
      if (tvDraftNum == null) {
        break missingId;
      }

      id = R.id.tv_status_des;
      AppCompatTextView tvStatusDes = rootView.findViewById(id);
      if (tvStatusDes == null) {
        break missingId;
      }

      return new ItemDraftOutlineBinding((ConstraintLayout) rootView, bottomMask, groupDigit,
          ivCover, ivDigitStatus, tvDraftNum, tvStatusDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
