/*
 * Gives typed access to the map_marker_location layout, a LinearLayout root with a single
 * ImageView. inflate creates the view tree, and bind checks and wraps it.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class MapMarkerLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImgMarker;

  private MapMarkerLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImgMarker) {
    this.rootView = rootView;
    this.mImgMarker = mImgMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only shapes the layout params; the optional addView follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.map_marker_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerLocationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // With one required view, this block either returns a binding or breaks with id set to
    // mImgMarker's ID.
    missingId: {
      id = R.id.mImgMarker;
      ImageView mImgMarker = rootView.findViewById(id);
      if (mImgMarker == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new MapMarkerLocationBinding((LinearLayout) rootView, mImgMarker);
    }
    // getResourceName gives the ID's full resource name, so the message names the exact missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
