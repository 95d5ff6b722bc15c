/*
 * Gives typed access to item_mine_service_menu, a LinearLayout holding an icon, a name label and a
 * dot view. The inflate calls build the tree and pass its root to bind. bind finds all three
 * children by id and throws a NullPointerException naming the first one missing, so a returned
 * binding never has a null field.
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

public final class ItemMineServiceMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageIcon;

  @NonNull
  public final TextView mTextName;

  @NonNull
  public final View mViewDot;

  private ItemMineServiceMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageIcon,
      @NonNull TextView mTextName, @NonNull View mViewDot) {
    this.rootView = rootView;
    this.mImageIcon = mImageIcon;
    this.mTextName = mTextName;
    this.mViewDot = mViewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's LayoutParams; attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_service_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineServiceMenuBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The id is stored before each lookup so that a break leaves it naming the missing view,
      // e.g. R.id.mTextName if only the label is absent.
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

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new ItemMineServiceMenuBinding((LinearLayout) rootView, mImageIcon, mTextName,
          mViewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
