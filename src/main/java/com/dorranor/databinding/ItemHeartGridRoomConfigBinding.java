/*
 * Binds the item_heart_grid_room_config layout, whose root view is itself the single TextView.
 * bind does no child lookups and wraps that one view twice, as the root and as mTextName.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemHeartGridRoomConfigBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final TextView mTextName;

  private ItemHeartGridRoomConfigBinding(@NonNull TextView rootView, @NonNull TextView mTextName) {
    this.rootView = rootView;
    this.mTextName = mTextName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartGridRoomConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartGridRoomConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_heart_grid_room_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartGridRoomConfigBinding bind(@NonNull View rootView) {
    // With no child IDs to search, this null check is the only failure path besides the casts
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given root is not a TextView.
    TextView mTextName = (TextView) rootView;

    return new ItemHeartGridRoomConfigBinding((TextView) rootView, mTextName);
  }
}
