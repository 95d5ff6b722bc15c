/*
 * Keeps typed references to the seven required child views of the item_draft_video layout and to
 * its ConstraintLayout root. The inflate overloads create the layout and hand the root to bind,
 * which looks up each view by ID in field order. A binding is constructed only once all seven are
 * found, and any miss ends in an exception naming the missing ID.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemDraftVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDigitStatus;

  @NonNull
  public final LinearLayoutCompat llAudit;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDigitTitle;

  @NonNull
  public final AppCompatTextView tvStatusDes;

  /**
   * Reached only from bind, after each view has passed its null check, so the public fields are
   * never null.
   */
  private ItemDraftVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivDigitStatus, @NonNull LinearLayoutCompat llAudit,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDigitTitle,
      @NonNull AppCompatTextView tvStatusDes) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivCover = ivCover;
    this.ivDigitStatus = ivDigitStatus;
    this.llAudit = llAudit;
    this.tvDate = tvDate;
    this.tvDigitTitle = tvDigitTitle;
    this.tvStatusDes = tvStatusDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which therefore returns the inflated root
    // rather than the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_draft_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_box;
      // findViewById searches the root and its descendants and returns the first match. If the
      // matching view is not an AppCompatCheckBox, the implicit cast in the assignment throws
      // ClassCastException before the null check is reached.
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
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

      id = R.id.ll_audit;
      LinearLayoutCompat llAudit = rootView.findViewById(id);
      if (llAudit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_digit_title;
      AppCompatTextView tvDigitTitle = rootView.findViewById(id);
      if (tvDigitTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_des;
      AppCompatTextView tvStatusDes = rootView.findViewById(id);
      if (tvStatusDes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // such as a root from a different layout.
      return new ItemDraftVideoBinding((ConstraintLayout) rootView, checkBox, ivCover, ivDigitStatus,
          llAudit, tvDate, tvDigitTitle, tvStatusDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
