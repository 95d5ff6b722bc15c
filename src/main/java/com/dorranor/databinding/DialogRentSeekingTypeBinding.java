/*
 * Binds the dialog_rent_seeking_type layout: a title, a close icon, a confirm button and a
 * RecyclerView. The inflate overloads build the views and pass the root to bind, which resolves
 * the four children by id. The binding is constructed only when all four are present; otherwise
 * bind throws with the first missing id's name. Only view references are captured, and the
 * RecyclerView gets no adapter or layout manager here.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class DialogRentSeekingTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvSeekingType;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogRentSeekingTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvSeekingType, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.rvSeekingType = rvSeekingType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRentSeekingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRentSeekingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_rent_seeking_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRentSeekingTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // The lookup order is btn_confirm, iv_close, rv_seeking_type, tv_title, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_seeking_type;
      // The field is typed as RecyclerView, so the rv_seeking_type element must be a RecyclerView
      // or a subclass, or the assignment throws ClassCastException.
      RecyclerView rvSeekingType = rootView.findViewById(id);
      if (rvSeekingType == null) {
        break missingId;
      }

      id = com.tencent.qcloud.xiaoshipin.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException for any other root type.
      return new DialogRentSeekingTypeBinding((ConstraintLayout) rootView, btnConfirm, ivClose,
          rvSeekingType, tvTitle);
    }
    // The failing lookup's id is still in id, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
