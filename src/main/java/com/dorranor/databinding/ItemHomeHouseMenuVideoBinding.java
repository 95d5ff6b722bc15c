/*
 * Wraps the item_home_house_menu_video layout in an object holding its LinearLayout root, an icon
 * ImageView and a name TextView. Either inflate overload builds the tree from that layout and
 * calls bind. bind searches for the icon and then the name and either returns a complete instance
 * or throws with the first missing ID.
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

public final class ItemHomeHouseMenuVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageIcon;

  @NonNull
  public final TextView mTextName;

  private ItemHomeHouseMenuVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageIcon, @NonNull TextView mTextName) {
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
  public static ItemHomeHouseMenuVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHouseMenuVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's root; a null
    // parent is only acceptable when attachToParent is false, since addView would otherwise be
    // called on null.
    View root = inflater.inflate(R.layout.item_home_house_menu_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHouseMenuVideoBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks out of this block with id still set to the failing ID,
    // skipping the return and reaching the throw.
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

      // The root is cast, not checked, so a non-LinearLayout root surfaces as ClassCastException.
      return new ItemHomeHouseMenuVideoBinding((LinearLayout) rootView, mImageIcon, mTextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
