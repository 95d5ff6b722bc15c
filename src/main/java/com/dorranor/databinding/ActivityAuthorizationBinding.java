/*
 * Gives typed access to ten views of the activity_authorization layout, which sit under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind, and bind can also be
 * called on a tree that already exists. bind looks the ten views up by id in field order and stops
 * at the first one absent, reporting it by resource name. Otherwise it passes them all to the
 * private constructor, which just stores them.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mImgAuthArrow;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so code using this field can call its
   * circle-specific methods, such as border settings, without a cast.
   */
  @NonNull
  public final CircleImageView mImgJRVEAppIcon;

  @NonNull
  public final CircleImageView mImgJRZFAppIcon;

  @NonNull
  public final LinearLayout mLayoutCirclePoint1;

  @NonNull
  public final LinearLayout mLayoutCirclePoint2;

  @NonNull
  public final RelativeLayout mLayoutCloseAuth;

  @NonNull
  public final TextView mTextAuthCancel;

  @NonNull
  public final TextView mTextAuthorization;

  @NonNull
  public final TextView mTextJRVEAppName;

  @NonNull
  public final TextView mTextJRZFAppName;

  /**
   * Called only from bind, with every view already checked to be non-null.
   */
  private ActivityAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mImgAuthArrow, @NonNull CircleImageView mImgJRVEAppIcon,
      @NonNull CircleImageView mImgJRZFAppIcon, @NonNull LinearLayout mLayoutCirclePoint1,
      @NonNull LinearLayout mLayoutCirclePoint2, @NonNull RelativeLayout mLayoutCloseAuth,
      @NonNull TextView mTextAuthCancel, @NonNull TextView mTextAuthorization,
      @NonNull TextView mTextJRVEAppName, @NonNull TextView mTextJRZFAppName) {
    this.rootView = rootView;
    this.mImgAuthArrow = mImgAuthArrow;
    this.mImgJRVEAppIcon = mImgJRVEAppIcon;
    this.mImgJRZFAppIcon = mImgJRZFAppIcon;
    this.mLayoutCirclePoint1 = mLayoutCirclePoint1;
    this.mLayoutCirclePoint2 = mLayoutCirclePoint2;
    this.mLayoutCloseAuth = mLayoutCloseAuth;
    this.mTextAuthCancel = mTextAuthCancel;
    this.mTextAuthorization = mTextAuthorization;
    this.mTextJRVEAppName = mTextJRVEAppName;
    this.mTextJRZFAppName = mTextJRZFAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the returned view is the layout root and not parent; parent
    // still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_authorization, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order follows the field order, and it decides which id is reported when several
    // are missing. With both mTextAuthCancel and mTextJRZFAppName absent, the mTextAuthCancel
    // check fails first and only that view appears in the message.
    missingId: {
      id = R.id.mImgAuthArrow;
      ImageView mImgAuthArrow = rootView.findViewById(id);
      if (mImgAuthArrow == null) {
        break missingId;
      }

      id = R.id.mImgJRVEAppIcon;
      CircleImageView mImgJRVEAppIcon = rootView.findViewById(id);
      if (mImgJRVEAppIcon == null) {
        break missingId;
      }

      id = R.id.mImgJRZFAppIcon;
      CircleImageView mImgJRZFAppIcon = rootView.findViewById(id);
      if (mImgJRZFAppIcon == null) {
        break missingId;
      }

      id = R.id.mLayoutCirclePoint1;
      LinearLayout mLayoutCirclePoint1 = rootView.findViewById(id);
      if (mLayoutCirclePoint1 == null) {
        break missingId;
      }

      id = R.id.mLayoutCirclePoint2;
      LinearLayout mLayoutCirclePoint2 = rootView.findViewById(id);
      if (mLayoutCirclePoint2 == null) {
        break missingId;
      }

      id = R.id.mLayoutCloseAuth;
      RelativeLayout mLayoutCloseAuth = rootView.findViewById(id);
      if (mLayoutCloseAuth == null) {
        break missingId;
      }

      id = R.id.mTextAuthCancel;
      TextView mTextAuthCancel = rootView.findViewById(id);
      if (mTextAuthCancel == null) {
        break missingId;
      }

      id = R.id.mTextAuthorization;
      TextView mTextAuthorization = rootView.findViewById(id);
      if (mTextAuthorization == null) {
        break missingId;
      }

      id = R.id.mTextJRVEAppName;
      TextView mTextJRVEAppName = rootView.findViewById(id);
      if (mTextJRVEAppName == null) {
        break missingId;
      }

      id = R.id.mTextJRZFAppName;
      TextView mTextJRZFAppName = rootView.findViewById(id);
      if (mTextJRZFAppName == null) {
        break missingId;
      }

      // All ten lookups succeeded by this point; casting rootView still fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAuthorizationBinding((ConstraintLayout) rootView, mImgAuthArrow,
          mImgJRVEAppIcon, mImgJRZFAppIcon, mLayoutCirclePoint1, mLayoutCirclePoint2,
          mLayoutCloseAuth, mTextAuthCancel, mTextAuthorization, mTextJRVEAppName, mTextJRZFAppName);
    }
    // Converts the last id tried, which is the missing one, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
