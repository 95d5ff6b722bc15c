/*
 * Binds the dialog_edit_title layout, whose root is a CardView, to an EditText and two TextViews.
 * Callers get an instance from inflate or bind. bind resolves the three ids in order and throws a
 * NullPointerException naming the first missing one, so no instance exists with a null field.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class DialogEditTitleBinding implements ViewBinding {
  /**
   * Returned through getRoot; bind requires the root view to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText mEditInputTitle;

  @NonNull
  public final TextView mTextCancel;

  @NonNull
  public final TextView mTextSure;

  private DialogEditTitleBinding(@NonNull CardView rootView, @NonNull EditText mEditInputTitle,
      @NonNull TextView mTextCancel, @NonNull TextView mTextSure) {
    this.rootView = rootView;
    this.mEditInputTitle = mEditInputTitle;
    this.mTextCancel = mTextCancel;
    this.mTextSure = mTextSure;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent LayoutParams and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes LayoutParams here; attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTitleBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.mEditInputTitle;
      // Lookups run mEditInputTitle, mTextCancel, then mTextSure; this cast throws
      // ClassCastException if the view under the id is not an EditText.
      EditText mEditInputTitle = (EditText) rootView.findViewById(id);
      if (mEditInputTitle == null) {
        break missingId;
      }

      id = R.id.mTextCancel;
      TextView mTextCancel = (TextView) rootView.findViewById(id);
      if (mTextCancel == null) {
        break missingId;
      }

      id = R.id.mTextSure;
      TextView mTextSure = (TextView) rootView.findViewById(id);
      if (mTextSure == null) {
        break missingId;
      }

      return new DialogEditTitleBinding((CardView) rootView, mEditInputTitle, mTextCancel,
          mTextSure);
    }
    // For a layout lacking mTextSure, id holds R.id.mTextSure at this point and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
