/*
 * Binds the dialog_privacy_protocol layout, whose root is a CardView holding agree and refuse
 * buttons and two protocol text views. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing root to bind. Both paths end in bind, which resolves all
 * four children by id and builds the binding only if none is missing. The fields are public and
 * final, so a binding never changes which views it points to.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class DialogPrivacyProtocolBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FancyButton mFancyAgree;

  @NonNull
  public final FancyButton mFancyRefuse;

  @NonNull
  public final TextView mTextPrivacyProtocol;

  @NonNull
  public final TextView mTextUserProtocol;

  private DialogPrivacyProtocolBinding(@NonNull CardView rootView,
      @NonNull FancyButton mFancyAgree, @NonNull FancyButton mFancyRefuse,
      @NonNull TextView mTextPrivacyProtocol, @NonNull TextView mTextUserProtocol) {
    this.rootView = rootView;
    this.mFancyAgree = mFancyAgree;
    this.mFancyRefuse = mFancyRefuse;
    this.mTextPrivacyProtocol = mTextPrivacyProtocol;
    this.mTextUserProtocol = mTextUserProtocol;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout params from it without being added.
    // The explicit addView below then attaches only on request, and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_privacy_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyProtocolBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.mFancy_agree;
      // The FancyButton fields rely on an implicit cast from findViewById, so an element of
      // another class under this id throws ClassCastException.
      FancyButton mFancyAgree = rootView.findViewById(id);
      if (mFancyAgree == null) {
        break missingId;
      }

      id = R.id.mFancy_refuse;
      FancyButton mFancyRefuse = rootView.findViewById(id);
      if (mFancyRefuse == null) {
        break missingId;
      }

      id = R.id.mText_privacy_protocol;
      TextView mTextPrivacyProtocol = rootView.findViewById(id);
      if (mTextPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.mText_user_protocol;
      TextView mTextUserProtocol = rootView.findViewById(id);
      if (mTextUserProtocol == null) {
        break missingId;
      }

      // The root is cast to CardView, so bind fails with ClassCastException for a root of any
      // other type.
      return new DialogPrivacyProtocolBinding((CardView) rootView, mFancyAgree, mFancyRefuse,
          mTextPrivacyProtocol, mTextUserProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
