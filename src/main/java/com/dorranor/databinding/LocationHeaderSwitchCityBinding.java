/*
 * Holds typed references to the root ConstraintLayout and two text views of the
 * location_header_switch_city layout. Both inflate overloads end in bind, which looks up each
 * child by ID once and stores it in a final field. Callers then read the views directly, with no
 * further lookups.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LocationHeaderSwitchCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLocaleCity;

  @NonNull
  public final AppCompatTextView tvRegainLocation;

  private LocationHeaderSwitchCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvLocaleCity, @NonNull AppCompatTextView tvRegainLocation) {
    this.rootView = rootView;
    this.tvLocaleCity = tvLocaleCity;
    this.tvRegainLocation = tvRegainLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHeaderSwitchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationHeaderSwitchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; attaching happens next
    // and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.location_header_switch_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationHeaderSwitchCityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Views are looked up in field order, and id always holds the ID of the latest lookup. A break
    // therefore reports exactly the first missing view, and later views are not checked.
    missingId: {
      id = R.id.tv_locale_city;
      AppCompatTextView tvLocaleCity = rootView.findViewById(id);
      if (tvLocaleCity == null) {
        break missingId;
      }

      id = R.id.tv_regain_location;
      AppCompatTextView tvRegainLocation = rootView.findViewById(id);
      if (tvRegainLocation == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new LocationHeaderSwitchCityBinding((ConstraintLayout) rootView, tvLocaleCity,
          tvRegainLocation);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
