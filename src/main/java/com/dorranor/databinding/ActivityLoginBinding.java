/*
 * Binds the views of the activity_login layout to typed public fields, starting from either a
 * LayoutInflater or a root that is already inflated. Both inflate overloads hand the new root to
 * bind, which runs 31 lookups in a fixed order and stops at the first id not found under the root.
 * The order is alphabetical by field name: button, check box, constraint layouts, dividers, edit
 * texts, image views, linear layouts, then text views. Only when all 31 are found does bind call
 * the private constructor, so every field of a returned binding is non-null and never changes
 * afterwards.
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

/**
 * Holds one reference per required view plus the root, and callers read the public fields
 * directly. The object keeps no other state, so calling bind again on the same root builds an
 * equivalent binding.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final ConstraintLayout clAccountPwd;

  @NonNull
  public final ConstraintLayout clVerify;

  /**
   * The five divider fields are typed as plain View, so the layout may use any widget for these
   * ids without the lookup failing on type.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerLogin;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerVertical;

  /**
   * The three edit-text fields are typed AppCompatEditText. A view of an unrelated type under the
   * matching id fails in bind with a ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivFork;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final LinearLayoutCompat llAgreement;

  @NonNull
  public final LinearLayoutCompat llLoginMode;

  @NonNull
  public final LinearLayoutCompat llPassword;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvForgetPwd;

  @NonNull
  public final AppCompatTextView tvLoginComment;

  @NonNull
  public final AppCompatTextView tvLoginTitle;

  @NonNull
  public final AppCompatTextView tvOtherLogin;

  @NonNull
  public final AppCompatTextView tvPasswordTitle;

  @NonNull
  public final AppCompatTextView tvPhoneTitle;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final AppCompatTextView tvVerify;

  @NonNull
  public final AppCompatTextView tvVerifyTitle;

  /**
   * Arguments are positional and many share a type (five View, twelve AppCompatTextView). A
   * reordered call in bind would still compile while wiring fields to the wrong views, so keep
   * this parameter list and that call in the same order.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatCheckBox cbSelectAll,
      @NonNull ConstraintLayout clAccountPwd, @NonNull ConstraintLayout clVerify,
      @NonNull View divider1, @NonNull View divider2, @NonNull View dividerLogin,
      @NonNull View dividerTop, @NonNull View dividerVertical, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etPhoneNumber, @NonNull AppCompatEditText etVerifyCode,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivEye,
      @NonNull AppCompatImageView ivFork, @NonNull AppCompatImageView ivWechat,
      @NonNull LinearLayoutCompat llAgreement, @NonNull LinearLayoutCompat llLoginMode,
      @NonNull LinearLayoutCompat llPassword, @NonNull AppCompatTextView tvAgreement,
      @NonNull AppCompatTextView tvForgetPwd, @NonNull AppCompatTextView tvLoginComment,
      @NonNull AppCompatTextView tvLoginTitle, @NonNull AppCompatTextView tvOtherLogin,
      @NonNull AppCompatTextView tvPasswordTitle, @NonNull AppCompatTextView tvPhoneTitle,
      @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvProtocol,
      @NonNull AppCompatTextView tvRegister, @NonNull AppCompatTextView tvVerify,
      @NonNull AppCompatTextView tvVerifyTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbSelectAll = cbSelectAll;
    this.clAccountPwd = clAccountPwd;
    this.clVerify = clVerify;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dividerLogin = dividerLogin;
    this.dividerTop = dividerTop;
    this.dividerVertical = dividerVertical;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyCode = etVerifyCode;
    this.ivClear = ivClear;
    this.ivEye = ivEye;
    this.ivFork = ivFork;
    this.ivWechat = ivWechat;
    this.llAgreement = llAgreement;
    this.llLoginMode = llLoginMode;
    this.llPassword = llPassword;
    this.tvAgreement = tvAgreement;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLoginComment = tvLoginComment;
    this.tvLoginTitle = tvLoginTitle;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvRegister = tvRegister;
    this.tvVerify = tvVerify;
    this.tvVerifyTitle = tvVerifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes stay unresolved until the caller adds it to a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs. The parent is passed only so layout params can be created for that
    // root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so that case needs a non-null parent or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when the given view and its descendants contain all 31 ids. findViewById also
   * matches the root itself, and a duplicate id resolves to whichever match the search reaches
   * first.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_login;
      // findViewById is generic, so the assignment casts to the local's type. A view found under
      // this id with an unrelated type throws ClassCastException here instead of taking the
      // missing-view path.
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      AppCompatCheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.cl_account_pwd;
      ConstraintLayout clAccountPwd = rootView.findViewById(id);
      if (clAccountPwd == null) {
        break missingId;
      }

      id = R.id.cl_verify;
      ConstraintLayout clVerify = rootView.findViewById(id);
      if (clVerify == null) {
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

      id = R.id.divider_login;
      View dividerLogin = rootView.findViewById(id);
      if (dividerLogin == null) {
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

      // From here on, every lookup expects the exact AppCompat widget class or a subclass.
      // Changing a widget type in the layout therefore requires changing the matching field and
      // local here.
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

      id = R.id.iv_clear;
      AppCompatImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_fork;
      AppCompatImageView ivFork = rootView.findViewById(id);
      if (ivFork == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      AppCompatImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      // The linear-layout lookups follow the image views. If both ll_agreement and tv_register
      // were absent, only ll_agreement would be named in the exception, since the block exits at
      // the first null.
      id = R.id.ll_agreement;
      LinearLayoutCompat llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_login_mode;
      LinearLayoutCompat llLoginMode = rootView.findViewById(id);
      if (llLoginMode == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayoutCompat llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      AppCompatTextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_comment;
      AppCompatTextView tvLoginComment = rootView.findViewById(id);
      if (tvLoginComment == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      AppCompatTextView tvLoginTitle = rootView.findViewById(id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      AppCompatTextView tvOtherLogin = rootView.findViewById(id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      AppCompatTextView tvPasswordTitle = rootView.findViewById(id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      AppCompatTextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      AppCompatTextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      AppCompatTextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_register;
      AppCompatTextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      AppCompatTextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      // This is the last lookup, and passing it is the only way to reach the return below, so a
      // binding never exists with a null field.
      id = R.id.tv_verify_title;
      AppCompatTextView tvVerifyTitle = rootView.findViewById(id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown even after all 31 children were found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, cbSelectAll,
          clAccountPwd, clVerify, divider1, divider2, dividerLogin, dividerTop, dividerVertical,
          etPassword, etPhoneNumber, etVerifyCode, ivClear, ivEye, ivFork, ivWechat, llAgreement,
          llLoginMode, llPassword, tvAgreement, tvForgetPwd, tvLoginComment, tvLoginTitle,
          tvOtherLogin, tvPasswordTitle, tvPhoneTitle, tvPrivacy, tvProtocol, tvRegister, tvVerify,
          tvVerifyTitle);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into the
    // package:type/entry form. For example, it ends in id/tv_verify_title if only the last lookup
    // failed, and it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives a NullPointerException whose message ends with the resource name.
    // Nothing is partly bound, because the constructor was never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
