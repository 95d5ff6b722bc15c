/*
 * Holds the LinearLayout root, icon ImageView and name TextView of the item_home_other_menu_video
 * layout. Both inflate overloads produce that tree and rely on bind. bind resolves the two
 * children in order and builds the instance only when both exist, otherwise throwing with the
 * resource name of the missing one.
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

public final class ItemHomeOtherMenuVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageIcon;

  @NonNull
  public final TextView mTextName;

  private ItemHomeOtherMenuVideoBinding(@NonNull LinearLayout rootView,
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
  public static ItemHomeOtherMenuVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOtherMenuVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root; the parent is used only for
    // layout params until addView attaches it, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_home_other_menu_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOtherMenuVideoBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup exit early with id still naming that view, so one throw
    // statement serves both checks.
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

      return new ItemHomeOtherMenuVideoBinding((LinearLayout) rootView, mImageIcon, mTextName);
    }
    // The numeric ID is converted to its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
