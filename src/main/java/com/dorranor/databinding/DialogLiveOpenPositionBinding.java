/*
 * Wraps the dialog_live_open_position layout: a LinearLayout root and three TextViews, found by ID
 * in bind and held as final fields. Both inflate overloads feed bind. bind returns a holder only
 * when all three views exist, and otherwise throws NullPointerException naming the first missing
 * ID.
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

public final class DialogLiveOpenPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTextCancel;

  @NonNull
  public final TextView mTextHidePosition;

  @NonNull
  public final TextView mTextShowPosition;

  private DialogLiveOpenPositionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTextCancel, @NonNull TextView mTextHidePosition,
      @NonNull TextView mTextShowPosition) {
    this.rootView = rootView;
    this.mTextCancel = mTextCancel;
    this.mTextHidePosition = mTextHidePosition;
    this.mTextShowPosition = mTextShowPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveOpenPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into LayoutParams until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveOpenPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root even when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_open_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveOpenPositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any null lookup jump straight to the throw below, with id still
    // naming the view that was missing.
    missingId: {
      id = R.id.mTextCancel;
      TextView mTextCancel = rootView.findViewById(id);
      if (mTextCancel == null) {
        break missingId;
      }

      id = R.id.mTextHidePosition;
      TextView mTextHidePosition = rootView.findViewById(id);
      if (mTextHidePosition == null) {
        break missingId;
      }

      id = R.id.mTextShowPosition;
      TextView mTextShowPosition = rootView.findViewById(id);
      if (mTextShowPosition == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast means a root that is not a
      // LinearLayout throws ClassCastException.
      return new DialogLiveOpenPositionBinding((LinearLayout) rootView, mTextCancel,
          mTextHidePosition, mTextShowPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
