/*
 * Gives typed access to the item_live_people layout: a LinearLayout root holding an image and two
 * text views. Both inflate paths build the tree and pass it to bind. bind finds the three children
 * by id and returns a binding whose fields are final and non-null, or throws naming the first
 * child it could not find.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

/**
 * Use the {@link #inflate} or
 * {@link #bind} factory methods.
 */
public final class ItemLivePeopleBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageSwitch;

  @NonNull
  public final TextView mTextBan;

  @NonNull
  public final TextView mTextNickName;

  private ItemLivePeopleBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageSwitch,
      @NonNull TextView mTextBan, @NonNull TextView mTextNickName) {
    this.rootView = rootView;
    this.mImageSwitch = mImageSwitch;
    this.mTextBan = mTextBan;
    this.mTextNickName = mTextNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and has no container layout params.
   */
  @NonNull
  public static ItemLivePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; the
   * inflater itself is told never to attach.
   */
  @NonNull
  public static ItemLivePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePeopleBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // These ids keep the field-style names used in the layout, and the binding fields match them
      // exactly.
      id = R.id.mImageSwitch;
      ImageView mImageSwitch = rootView.findViewById(id);
      if (mImageSwitch == null) {
        break missingId;
      }

      id = R.id.mTextBan;
      TextView mTextBan = rootView.findViewById(id);
      if (mTextBan == null) {
        break missingId;
      }

      id = R.id.mTextNickName;
      TextView mTextNickName = rootView.findViewById(id);
      if (mTextNickName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemLivePeopleBinding((LinearLayout) rootView, mImageSwitch, mTextBan,
          mTextNickName);
    }
    // For example, if mImageSwitch and mTextBan exist but mTextNickName does not, the message
    // names mTextNickName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
