/*
 * Binds the adapter_item_live_room layout, a LinearLayout root with one required TextView. inflate
 * creates the tree, and bind finds tv_live_room_name or throws with its resource name.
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

public final class AdapterItemLiveRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLiveRoomName;

  private AdapterItemLiveRoomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLiveRoomName) {
    this.rootView = rootView;
    this.tvLiveRoomName = tvLiveRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_live_room, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemLiveRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_live_room_name;
      TextView tvLiveRoomName = (TextView) rootView.findViewById(id);
      if (tvLiveRoomName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout, even after the text view was found.
      return new AdapterItemLiveRoomBinding((LinearLayout) rootView, tvLiveRoomName);
    }
    // The only id this can name is tv_live_room_name, since it is the one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
