/*
 * Holds direct references to the views of the account migration layout, so callers read fields
 * instead of searching the view tree. Callers either inflate the layout through an inflate
 * overload or wrap an existing tree with bind. Both paths end in bind, which looks up each
 * required view by id and throws a NullPointerException naming the first id it cannot find. The
 * root must be a LinearLayout because bind casts it.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityAccountMigrationBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. It is private, so the root is reached only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final AppCompatButton mBtnAccountSubmit;

  @NonNull
  public final AppCompatEditText mEditPhoneNumber;

  @NonNull
  public final AppCompatEditText mEditVertical;

  @NonNull
  public final AppCompatImageView mImgClearPhone;

  @NonNull
  public final TextView mTextMigrationPhone;

  @NonNull
  public final TextView mTextMigrationWarn;

  @NonNull
  public final AppCompatTextView mTextSendVerify;

  @NonNull
  public final AppCompatTextView tvVerifyTitle;

  private ActivityAccountMigrationBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerVertical, @NonNull AppCompatButton mBtnAccountSubmit,
      @NonNull AppCompatEditText mEditPhoneNumber, @NonNull AppCompatEditText mEditVertical,
      @NonNull AppCompatImageView mImgClearPhone, @NonNull TextView mTextMigrationPhone,
      @NonNull TextView mTextMigrationWarn, @NonNull AppCompatTextView mTextSendVerify,
      @NonNull AppCompatTextView tvVerifyTitle) {
    this.rootView = rootView;
    this.dividerVertical = dividerVertical;
    this.mBtnAccountSubmit = mBtnAccountSubmit;
    this.mEditPhoneNumber = mEditPhoneNumber;
    this.mEditVertical = mEditVertical;
    this.mImgClearPhone = mImgClearPhone;
    this.mTextMigrationPhone = mTextMigrationPhone;
    this.mTextMigrationWarn = mTextMigrationWarn;
    this.mTextSendVerify = mTextSendVerify;
    this.tvVerifyTitle = tvVerifyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment, so the root's layout params
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the view is added to parent
    // afterwards, so parent must be non-null in that case or addView throws.
    View root = inflater.inflate(R.layout.activity_account_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountMigrationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this block therefore
    // leaves id holding the first missing view, and the order of these lookups decides which name
    // the error reports.
    missingId: {
      id = R.id.divider_vertical;
      View dividerVertical = rootView.findViewById(id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.mBtnAccountSubmit;
      AppCompatButton mBtnAccountSubmit = rootView.findViewById(id);
      if (mBtnAccountSubmit == null) {
        break missingId;
      }

      id = R.id.mEdit_phone_number;
      AppCompatEditText mEditPhoneNumber = rootView.findViewById(id);
      if (mEditPhoneNumber == null) {
        break missingId;
      }

      id = R.id.mEditVertical;
      AppCompatEditText mEditVertical = rootView.findViewById(id);
      if (mEditVertical == null) {
        break missingId;
      }

      id = R.id.mImgClearPhone;
      AppCompatImageView mImgClearPhone = rootView.findViewById(id);
      if (mImgClearPhone == null) {
        break missingId;
      }

      id = R.id.mText_migration_phone;
      TextView mTextMigrationPhone = rootView.findViewById(id);
      if (mTextMigrationPhone == null) {
        break missingId;
      }

      id = R.id.mText_migration_warn;
      TextView mTextMigrationWarn = rootView.findViewById(id);
      if (mTextMigrationWarn == null) {
        break missingId;
      }

      id = R.id.mText_send_verify;
      AppCompatTextView mTextSendVerify = rootView.findViewById(id);
      if (mTextSendVerify == null) {
        break missingId;
      }

      id = R.id.tv_verify_title;
      AppCompatTextView tvVerifyTitle = rootView.findViewById(id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAccountMigrationBinding((LinearLayout) rootView, dividerVertical,
          mBtnAccountSubmit, mEditPhoneNumber, mEditVertical, mImgClearPhone, mTextMigrationPhone,
          mTextMigrationWarn, mTextSendVerify, tvVerifyTitle);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form, so the
    // exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
