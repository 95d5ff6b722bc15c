/*
 * Holds the views of the activity_bind_phone layout under a ConstraintLayout root: a button, four
 * dividers, two edit fields, an image and five text views. inflate builds the tree and hands its
 * root to bind. bind finds thirteen of these views by id in a fixed order and throws
 * NullPointerException naming the first missing id. mainLayout is not looked up: it is the root
 * itself, so mainLayout and getRoot return the same object.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBind;

  /**
   * Typed as plain View, so only base View methods are available on the four divider fields.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final AppCompatImageView ivFork;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVerify;

  @NonNull
  public final AppCompatTextView tvVerifyTitle;

  /**
   * Receives rootView and mainLayout as the same reference and stores both without checks.
   */
  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBind, @NonNull View divider1, @NonNull View divider2,
      @NonNull View dividerTop, @NonNull View dividerVertical,
      @NonNull AppCompatEditText etPhoneNumber, @NonNull AppCompatEditText etVerifyCode,
      @NonNull AppCompatImageView ivFork, @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVerify,
      @NonNull AppCompatTextView tvVerifyTitle) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dividerTop = dividerTop;
    this.dividerVertical = dividerVertical;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyCode = etVerifyCode;
    this.ivFork = ivFork;
    this.mainLayout = mainLayout;
    this.tvPhone = tvPhone;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
    this.tvVerifyTitle = tvVerifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so root is the layout's top view, which bind needs; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A lookup that finds a view of another class fails with ClassCastException on assignment,
      // because findViewById's return type is inferred from the variable.
      id = R.id.btn_bind;
      AppCompatButton btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = rootView.findViewById(id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      AppCompatEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      AppCompatEditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_fork;
      AppCompatImageView ivFork = rootView.findViewById(id);
      if (ivFork == null) {
        break missingId;
      }

      // This cast sits between the ivFork and tvPhone lookups, so it runs only after the first
      // eight lookups succeed. A root that is not a ConstraintLayout but is missing btn_bind
      // therefore reports the missing id rather than a ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      AppCompatTextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tv_verify_title;
      AppCompatTextView tvVerifyTitle = rootView.findViewById(id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      // Reached once all thirteen lookups succeed; rootView is passed both as the root and,
      // through mainLayout, as a field.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, btnBind, divider1, divider2,
          dividerTop, dividerVertical, etPhoneNumber, etVerifyCode, ivFork, mainLayout, tvPhone,
          tvState, tvTitle, tvVerify, tvVerifyTitle);
    }
    // id holds the id of the failed lookup; e.g. if only tv_verify is missing, id is
    // R.id.tv_verify and the message gives that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
