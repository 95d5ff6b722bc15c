/*
 * Binds the item_home_other_menu layout: bind finds the icon ImageView and the name TextView
 * inside a LinearLayout root and stores all three in final fields. The inflate overloads create
 * that tree first and differ only in whether a parent is supplied. Any missing child stops binding
 * with an exception naming its ID.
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

public final class ItemHomeOtherMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageIcon;

  @NonNull
  public final TextView mTextName;

  private ItemHomeOtherMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageIcon,
      @NonNull TextView mTextName) {
    this.rootView = rootView;
    this.mImageIcon = mImageIcon;
    this.mTextName = mTextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOtherMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOtherMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the explicit addView below is what
    // places the root inside it, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_other_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOtherMenuBinding bind(@NonNull View rootView) {
    int id;
    // Checks run icon first, then name; if both are missing, only the icon's ID appears in the
    // exception.
    missingId: {
      id = R.id.mImageIcon;
      ImageView mImageIcon = rootView.findViewById(id);
      if (mImageIcon == null) {
        break missingId;
      }

      id = R.id.mTextName;
      TextView mTextName = rootView.findViewById(id);
      if (mTextName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ItemHomeOtherMenuBinding((LinearLayout) rootView, mImageIcon, mTextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
