/*
 * Binds the three required children of the item_agent_planet layout, rooted at a
 * LinearLayoutCompat, to final fields. inflate loads the layout and passes the root to bind. bind
 * checks planet_view, tv_agent_name and tv_best_match in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemAgentPlanetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Held as a plain View, so bind accepts any view class carrying planet_view.
   */
  @NonNull
  public final View planetView;

  @NonNull
  public final AppCompatTextView tvAgentName;

  @NonNull
  public final AppCompatTextView tvBestMatch;

  private ItemAgentPlanetBinding(@NonNull LinearLayoutCompat rootView, @NonNull View planetView,
      @NonNull AppCompatTextView tvAgentName, @NonNull AppCompatTextView tvBestMatch) {
    this.rootView = rootView;
    this.planetView = planetView;
    this.tvAgentName = tvAgentName;
    this.tvBestMatch = tvBestMatch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentPlanetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentPlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root that bind expects; attaching, when
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_agent_planet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentPlanetBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.planet_view;
      View planetView = rootView.findViewById(id);
      if (planetView == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      // A view with this ID that is not an AppCompatTextView fails the assignment with
      // ClassCastException rather than breaking out.
      AppCompatTextView tvAgentName = rootView.findViewById(id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_best_match;
      AppCompatTextView tvBestMatch = rootView.findViewById(id);
      if (tvBestMatch == null) {
        break missingId;
      }

      return new ItemAgentPlanetBinding((LinearLayoutCompat) rootView, planetView, tvAgentName,
          tvBestMatch);
    }
    // If tv_agent_name is absent, the break leaves id set to it, so tv_best_match is never looked
    // up and the message names tv_agent_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
