/*
 * Binds the dialog_heart_find_house layout, a CardView root with two TextViews, to typed fields.
 * inflate loads it and bind resolves mTextJump then mTextWait, throwing for the first one missing.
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

public final class DialogHeartFindHouseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView mTextJump;

  @NonNull
  public final TextView mTextWait;

  /**
   * Reached only from bind, so both text views are non-null.
   */
  private DialogHeartFindHouseBinding(@NonNull CardView rootView, @NonNull TextView mTextJump,
      @NonNull TextView mTextWait) {
    this.rootView = rootView;
    this.mTextJump = mTextJump;
    this.mTextWait = mTextWait;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeartFindHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartFindHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root itself; addView below attaches only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_heart_find_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeartFindHouseBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.mTextJump;
      TextView mTextJump = (TextView) rootView.findViewById(id);
      if (mTextJump == null) {
        break missingId;
      }

      id = R.id.mTextWait;
      TextView mTextWait = (TextView) rootView.findViewById(id);
      if (mTextWait == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a CardView.
      return new DialogHeartFindHouseBinding((CardView) rootView, mTextJump, mTextWait);
    }
    // Example: if mTextJump is absent, id is R.id.mTextJump and mTextWait is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
