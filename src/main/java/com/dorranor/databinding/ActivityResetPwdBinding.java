/*
 * Wraps the inflated reset-password layout, a ConstraintLayout root with three edit fields, a
 * button, images, labels and dividers, and hands out typed references to its children. Both
 * inflate overloads end in bind, which looks up every required child by ID in a fixed order. bind
 * either builds the binding through the private constructor or throws naming the first ID it could
 * not find. Instances hold only these final references, so one binding matches one inflated tree.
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

public final class ActivityResetPwdBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReset;

  /**
   * Not a child lookup: bind fills it with the root view itself, so container and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvPasswordTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVerify;

  @NonNull
  public final AppCompatTextView tvVerifyTitle;

  /**
   * Private, so bind is the only way to build a binding; it does no checks because bind has
   * already rejected every null lookup.
   */
  private ActivityResetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReset, @NonNull ConstraintLayout container,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View dividerTop, @NonNull View dividerVertical, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etPhoneNumber, @NonNull AppCompatEditText etVerifyCode,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivEye,
      @NonNull AppCompatTextView tvAccount, @NonNull AppCompatTextView tvPasswordTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVerify,
      @NonNull AppCompatTextView tvVerifyTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.container = container;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerTop = dividerTop;
    this.dividerVertical = dividerVertical;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.ivEye = ivEye;
    this.tvAccount = tvAccount;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
    this.tvVerifyTitle = tvVerifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is known, so the root gets no parent layout
   * params and stays detached.
   */
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, which bind needs; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    // attachToParent true requires a non-null parent, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after any break it holds
    // the ID that failed; if btn_reset exists but divider_1 does not, id is R.id.divider_1 when
    // the block exits and the message names that resource.
    int id;
    missingId: {
      id = R.id.btn_reset;
      // findViewById is generic, so a view with this ID that is not an AppCompatButton throws
      // ClassCastException here instead of returning null.
      AppCompatButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      // The root is cast after the btn_reset check; a root of another type throws
      // ClassCastException, not the missing-ID exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.divider_3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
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

      id = R.id.et_password;
      AppCompatEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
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

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatTextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      AppCompatTextView tvPasswordTitle = rootView.findViewById(id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      // This ID comes from another module's R class, not com.dorranor.R. It must equal the ID the
      // layout gives tv_title, or the lookup returns null and bind throws.
      id = com.tencent.qcloud.xiaoshipin.R.id.tv_title;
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

      // Reached only when all 16 lookups returned views; the root is cast again for the rootView
      // field.
      return new ActivityResetPwdBinding((ConstraintLayout) rootView, btnReset, container, divider1,
          divider2, divider3, dividerTop, dividerVertical, etPassword, etPhoneNumber, etVerifyCode,
          ivBack, ivEye, tvAccount, tvPasswordTitle, tvTitle, tvVerify, tvVerifyTitle);
    }
    // Runs only on the break path; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces here as an unchecked exception at bind time, so no binding with
    // null fields is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
