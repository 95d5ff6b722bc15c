/*
 * Gives typed access to the icon and name views of the item_home_house_menu layout, whose root
 * must be a LinearLayout. The inflate overloads create the tree and pass it to bind. bind looks up
 * the icon first, then the name, throws naming the first ID it cannot find, and otherwise wraps
 * both children and the root.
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

public final class ItemHomeHouseMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageIcon;

  @NonNull
  public final TextView mTextName;

  private ItemHomeHouseMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageIcon,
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
  public static ItemHomeHouseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHouseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching, when requested,
    // goes through addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_house_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHouseMenuBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so the message after the block names whichever of the two
    // lookups came back null.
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

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemHomeHouseMenuBinding((LinearLayout) rootView, mImageIcon, mTextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
