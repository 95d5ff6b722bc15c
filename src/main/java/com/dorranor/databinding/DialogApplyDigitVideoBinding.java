/*
 * Binds the dialog_apply_digit_video layout, whose LinearLayoutCompat root doubles as the
 * llContainer field. bind finds the button, the edit text and two text views by id, in that order,
 * and throws a NullPointerException naming the first absent one. llContainer needs no lookup
 * because it is the root itself, so getRoot and llContainer return the same object.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class DialogApplyDigitVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etApplyCause;

  /**
   * Same instance as rootView, exposed separately under its layout name.
   */
  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvJobInfo;

  private DialogApplyDigitVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText etApplyCause,
      @NonNull LinearLayoutCompat llContainer, @NonNull AppCompatTextView tvAccount,
      @NonNull AppCompatTextView tvJobInfo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etApplyCause = etApplyCause;
    this.llContainer = llContainer;
    this.tvAccount = tvAccount;
    this.tvJobInfo = tvJobInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyDigitVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyDigitVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the root is attached by calling
    // addView on it.
    View root = inflater.inflate(R.layout.dialog_apply_digit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyDigitVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of checks fixes which id is reported: with both btn_submit and tv_job_info
      // absent, only btn_submit is named.
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_apply_cause;
      AppCompatEditText etApplyCause = rootView.findViewById(id);
      if (etApplyCause == null) {
        break missingId;
      }

      // There is no lookup and no id update here, because the container is the root view. If
      // tv_account is missing next, the error reports tv_account and never a container id. A root
      // of another type fails this cast with ClassCastException.
      LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView;

      id = R.id.tv_account;
      AppCompatTextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_job_info;
      AppCompatTextView tvJobInfo = rootView.findViewById(id);
      if (tvJobInfo == null) {
        break missingId;
      }

      return new DialogApplyDigitVideoBinding((LinearLayoutCompat) rootView, btnSubmit, etApplyCause,
          llContainer, tvAccount, tvJobInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
