/*
 * Gives typed access to item_mine_tools_menu, whose root is a ConstraintLayout holding an icon, a
 * name label and a dot view. inflate builds the tree and passes the root to bind. bind resolves
 * the three children by id in order and returns a binding only when all are found; otherwise it
 * throws a NullPointerException carrying the missing view's resource name.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemMineToolsMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mImageIcon;

  @NonNull
  public final TextView mTextName;

  @NonNull
  public final View mViewDot;

  private ItemMineToolsMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mImageIcon, @NonNull TextView mTextName, @NonNull View mViewDot) {
    this.rootView = rootView;
    this.mImageIcon = mImageIcon;
    this.mTextName = mTextName;
    this.mViewDot = mViewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineToolsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineToolsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting it build LayoutParams from
    // parent. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_mine_tools_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineToolsMenuBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Setting id before each search means that after a break it still holds the failing id,
      // which the code after the block turns into a name.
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

      id = R.id.mViewDot;
      View mViewDot = rootView.findViewById(id);
      if (mViewDot == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot's return type; any other root class
      // throws ClassCastException.
      return new ItemMineToolsMenuBinding((ConstraintLayout) rootView, mImageIcon, mTextName,
          mViewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
