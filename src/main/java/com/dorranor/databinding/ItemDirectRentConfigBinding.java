/*
 * Binds the item_direct_rent_config layout, an icon and a name text inside a LinearLayout root,
 * and keeps both as final fields. Callers use either inflate overload or call bind directly; bind
 * checks the icon first, then the name, and throws naming the first id it cannot find.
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

public final class ItemDirectRentConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names match their layout ids exactly, as the R.id lookups in bind show.
   */
  @NonNull
  public final ImageView mImgConfigIcon;

  @NonNull
  public final TextView mTextConfigName;

  private ItemDirectRentConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImgConfigIcon, @NonNull TextView mTextConfigName) {
    this.rootView = rootView;
    this.mImgConfigIcon = mImgConfigIcon;
    this.mTextConfigName = mTextConfigName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectRentConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectRentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_direct_rent_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectRentConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked before the name text, so a layout lacking both reports mImgConfigIcon.
      id = R.id.mImgConfigIcon;
      ImageView mImgConfigIcon = rootView.findViewById(id);
      if (mImgConfigIcon == null) {
        break missingId;
      }

      id = R.id.mTextConfigName;
      TextView mTextConfigName = rootView.findViewById(id);
      if (mTextConfigName == null) {
        break missingId;
      }

      // The root must be a plain LinearLayout or a subclass of it, otherwise this cast throws
      // ClassCastException.
      return new ItemDirectRentConfigBinding((LinearLayout) rootView, mImgConfigIcon,
          mTextConfigName);
    }
    // The failing int id is resolved to its resource name so the message points at the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
