/*
 * Binds the registration screen layout: phone, verification-code and password fields, their titles
 * and the verify label. It also exposes the register button, the agreement row with its checkbox
 * and links, back and eye icons, and five divider views, all as AppCompat or plain View fields.
 * inflate delegates to bind, which looks up each id in order and throws with the first absent
 * one's resource name. The container field is the ConstraintLayout root itself, not a separate
 * lookup, and getRoot returns the same view.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the inflated tree; every other field was found by searching
   * from it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  /**
   * Same object as rootView, so container and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The dividers are typed as plain View, so callers get only View methods on them whatever widget
   * the layout declares.
   */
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
  public final LinearLayoutCompat llAgreement;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvPasswordTitle;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVerify;

  @NonNull
  public final AppCompatTextView tvVerifyTitle;

  /**
   * Private so only bind, after all null checks pass, can create an instance.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRegister, @NonNull AppCompatCheckBox cbSelectAll,
      @NonNull ConstraintLayout container, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View dividerTop, @NonNull View dividerVertical,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPhoneNumber,
      @NonNull AppCompatEditText etVerifyCode, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivEye, @NonNull LinearLayoutCompat llAgreement,
      @NonNull AppCompatTextView tvAccount, @NonNull AppCompatTextView tvPasswordTitle,
      @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvProtocol,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVerify,
      @NonNull AppCompatTextView tvVerifyTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbSelectAll = cbSelectAll;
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
    this.llAgreement = llAgreement;
    this.tvAccount = tvAccount;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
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
   * Inflates without a parent, so nothing is attached and the root's XML layout attributes are not
   * resolved against a container.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root. A given
    // parent still supplies layout params, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed check records its id and breaks to the throw; success returns from inside the
    // block.
    missingId: {
      // The lookup order decides which id is reported when several are missing: with both
      // btn_register and tv_verify_title absent, only btn_register is named.
      AppCompatButton btnRegister = rootView.findViewById(R.id.btn_register);
      if (btnRegister == null) {
        id = R.id.btn_register;
        break missingId;
      }

      AppCompatCheckBox cbSelectAll = rootView.findViewById(R.id.cb_select_all);
      if (cbSelectAll == null) {
        id = R.id.cb_select_all;
        break missingId;
      }

      // The root holds this id, so it is cast rather than looked up and skips the null check. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the later
      // lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Plain View lookups succeed for any widget under these ids, so only a missing id, not its
      // widget type, stops binding.
      View divider1 = rootView.findViewById(R.id.divider_1);
      if (divider1 == null) {
        id = R.id.divider_1;
        break missingId;
      }

      View divider2 = rootView.findViewById(R.id.divider_2);
      if (divider2 == null) {
        id = R.id.divider_2;
        break missingId;
      }

      View divider3 = rootView.findViewById(R.id.divider_3);
      if (divider3 == null) {
        id = R.id.divider_3;
        break missingId;
      }

      View dividerTop = rootView.findViewById(R.id.divider_top);
      if (dividerTop == null) {
        id = R.id.divider_top;
        break missingId;
      }

      View dividerVertical = rootView.findViewById(R.id.divider_vertical);
      if (dividerVertical == null) {
        id = R.id.divider_vertical;
        break missingId;
      }

      // Assigning to AppCompatEditText requires the layout to declare these ids with that class or
      // a subclass; a different widget fails with ClassCastException, not the missing-view
      // message.
      AppCompatEditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        id = R.id.et_password;
        break missingId;
      }

      AppCompatEditText etPhoneNumber = rootView.findViewById(R.id.et_phone_number);
      if (etPhoneNumber == null) {
        id = R.id.et_phone_number;
        break missingId;
      }

      AppCompatEditText etVerifyCode = rootView.findViewById(R.id.et_verify_code);
      if (etVerifyCode == null) {
        id = R.id.et_verify_code;
        break missingId;
      }

      AppCompatImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      AppCompatImageView ivEye = rootView.findViewById(R.id.iv_eye);
      if (ivEye == null) {
        id = R.id.iv_eye;
        break missingId;
      }

      LinearLayoutCompat llAgreement = rootView.findViewById(R.id.ll_agreement);
      if (llAgreement == null) {
        id = R.id.ll_agreement;
        break missingId;
      }

      AppCompatTextView tvAccount = rootView.findViewById(R.id.tv_account);
      if (tvAccount == null) {
        id = R.id.tv_account;
        break missingId;
      }

      AppCompatTextView tvPasswordTitle = rootView.findViewById(R.id.tv_password_title);
      if (tvPasswordTitle == null) {
        id = R.id.tv_password_title;
        break missingId;
      }

      AppCompatTextView tvPrivacy = rootView.findViewById(R.id.tv_privacy);
      if (tvPrivacy == null) {
        id = R.id.tv_privacy;
        break missingId;
      }

      AppCompatTextView tvProtocol = rootView.findViewById(R.id.tv_protocol);
      if (tvProtocol == null) {
        id = R.id.tv_protocol;
        break missingId;
      }

      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      AppCompatTextView tvVerify = rootView.findViewById(R.id.tv_verify);
      if (tvVerify == null) {
        id = R.id.tv_verify;
        break missingId;
      }

      AppCompatTextView tvVerifyTitle = rootView.findViewById(R.id.tv_verify_title);
      if (tvVerifyTitle == null) {
        id = R.id.tv_verify_title;
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public container field.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnRegister, cbSelectAll,
          container, divider1, divider2, divider3, dividerTop, dividerVertical, etPassword,
          etPhoneNumber, etVerifyCode, ivBack, ivEye, llAgreement, tvAccount, tvPasswordTitle,
          tvPrivacy, tvProtocol, tvTitle, tvVerify, tvVerifyTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message pinpoints the absent
    // id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
