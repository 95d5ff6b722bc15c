/*
 * Binds dialog_tel_bottom, whose root is a LinearLayout holding three TextViews; inflate builds
 * the layout and bind looks up each id in turn, throwing a NullPointerException that names the
 * first missing one.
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

public final class DialogTelBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTextCallTel;

  @NonNull
  public final TextView mTextCancel;

  @NonNull
  public final TextView mTextTelNumber;

  private DialogTelBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView mTextCallTel,
      @NonNull TextView mTextCancel, @NonNull TextView mTextTelNumber) {
    this.rootView = rootView;
    this.mTextCallTel = mTextCallTel;
    this.mTextCancel = mTextCancel;
    this.mTextTelNumber = mTextTelNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTelBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's LayoutParams here; attaching, when asked for, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tel_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTelBottomBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.mTextCallTel;
      TextView mTextCallTel = rootView.findViewById(id);
      if (mTextCallTel == null) {
        break missingId;
      }

      id = R.id.mTextCancel;
      TextView mTextCancel = rootView.findViewById(id);
      if (mTextCancel == null) {
        break missingId;
      }

      id = R.id.mTextTelNumber;
      TextView mTextTelNumber = rootView.findViewById(id);
      if (mTextTelNumber == null) {
        break missingId;
      }

      // Casting to LinearLayout matches getRoot's return type; a root of another class fails here
      // with ClassCastException after all three lookups pass.
      return new DialogTelBottomBinding((LinearLayout) rootView, mTextCallTel, mTextCancel,
          mTextTelNumber);
    }
    // getResourceName gives the full resource name of the id left by the last lookup, which is the
    // one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
