/*
 * Holds typed references to the rows and labels of the account security layout, whose root is a
 * LinearLayout. Views come either from inflating the layout through an inflate overload or from
 * bind on an existing tree. Both routes funnel into bind, which checks eleven ids in a fixed order
 * and stops at the first one not found. It then throws a NullPointerException carrying that id's
 * resource name instead of returning a partly filled binding.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLinearAccountMigration;

  @NonNull
  public final LinearLayout mLinearBindAccount;

  @NonNull
  public final LinearLayout mLinearLogoutAccount;

  @NonNull
  public final LinearLayout mLinearPassword;

  @NonNull
  public final LinearLayout mLinearPhone;

  @NonNull
  public final LinearLayout mLinearVerified;

  @NonNull
  public final TextView mTextDot;

  @NonNull
  public final TextView mTextPassword;

  @NonNull
  public final TextView mTextPhone;

  @NonNull
  public final TextView mTextVerified;

  /**
   * Typed as ExcludeFontPaddingTextView, so the view at this id must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ExcludeFontPaddingTextView mTextVerifiedFinish;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLinearAccountMigration, @NonNull LinearLayout mLinearBindAccount,
      @NonNull LinearLayout mLinearLogoutAccount, @NonNull LinearLayout mLinearPassword,
      @NonNull LinearLayout mLinearPhone, @NonNull LinearLayout mLinearVerified,
      @NonNull TextView mTextDot, @NonNull TextView mTextPassword, @NonNull TextView mTextPhone,
      @NonNull TextView mTextVerified, @NonNull ExcludeFontPaddingTextView mTextVerifiedFinish) {
    this.rootView = rootView;
    this.mLinearAccountMigration = mLinearAccountMigration;
    this.mLinearBindAccount = mLinearBindAccount;
    this.mLinearLogoutAccount = mLinearLogoutAccount;
    this.mLinearPassword = mLinearPassword;
    this.mLinearPhone = mLinearPhone;
    this.mLinearVerified = mLinearVerified;
    this.mTextDot = mTextDot;
    this.mTextPassword = mTextPassword;
    this.mTextPhone = mTextPhone;
    this.mTextVerified = mTextVerified;
    this.mTextVerifiedFinish = mTextVerifiedFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, for callers that set the result as content
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand only when requested. A
    // true attachToParent with a null parent therefore throws from addView.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below. Because id
    // is set just before each search, it always names the view that was not found.
    missingId: {
      id = R.id.mLinear_account_migration;
      LinearLayout mLinearAccountMigration = rootView.findViewById(id);
      if (mLinearAccountMigration == null) {
        break missingId;
      }

      id = R.id.mLinear_bind_account;
      LinearLayout mLinearBindAccount = rootView.findViewById(id);
      if (mLinearBindAccount == null) {
        break missingId;
      }

      id = R.id.mLinear_logout_account;
      LinearLayout mLinearLogoutAccount = rootView.findViewById(id);
      if (mLinearLogoutAccount == null) {
        break missingId;
      }

      id = R.id.mLinear_password;
      LinearLayout mLinearPassword = rootView.findViewById(id);
      if (mLinearPassword == null) {
        break missingId;
      }

      id = R.id.mLinear_phone;
      LinearLayout mLinearPhone = rootView.findViewById(id);
      if (mLinearPhone == null) {
        break missingId;
      }

      id = R.id.mLinear_verified;
      LinearLayout mLinearVerified = rootView.findViewById(id);
      if (mLinearVerified == null) {
        break missingId;
      }

      id = R.id.mText_dot;
      TextView mTextDot = rootView.findViewById(id);
      if (mTextDot == null) {
        break missingId;
      }

      id = R.id.mText_password;
      TextView mTextPassword = rootView.findViewById(id);
      if (mTextPassword == null) {
        break missingId;
      }

      id = R.id.mText_phone;
      TextView mTextPhone = rootView.findViewById(id);
      if (mTextPhone == null) {
        break missingId;
      }

      id = R.id.mText_verified;
      TextView mTextVerified = rootView.findViewById(id);
      if (mTextVerified == null) {
        break missingId;
      }

      id = R.id.mText_verified_finish;
      ExcludeFontPaddingTextView mTextVerifiedFinish = rootView.findViewById(id);
      if (mTextVerifiedFinish == null) {
        break missingId;
      }

      // Only reached after all eleven views were found. The root is cast to LinearLayout, which
      // throws ClassCastException if the layout's top element is another type.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, mLinearAccountMigration,
          mLinearBindAccount, mLinearLogoutAccount, mLinearPassword, mLinearPhone, mLinearVerified,
          mTextDot, mTextPassword, mTextPhone, mTextVerified, mTextVerifiedFinish);
    }
    // Maps the failing id to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
