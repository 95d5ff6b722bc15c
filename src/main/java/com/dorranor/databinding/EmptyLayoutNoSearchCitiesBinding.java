/*
 * Binds the layout with a ConstraintLayout root holding one image. inflate creates the tree under
 * an optional parent, attaches it only when asked, and passes it to bind, which finds the image by
 * ID and keeps it with the root.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

@SuppressWarnings("all")
public final class EmptyLayoutNoSearchCitiesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivNoCity;

  private EmptyLayoutNoSearchCitiesBinding(ConstraintLayout rootView,
      AppCompatImageView ivNoCity) {
    this.rootView = rootView;
    this.ivNoCity = ivNoCity;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EmptyLayoutNoSearchCitiesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EmptyLayoutNoSearchCitiesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_layout_no_search_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyLayoutNoSearchCitiesBinding bind(View rootView) {
    // Looks up each required view; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.iv_no_city;
      // A null rootView fails here with a plain NullPointerException from the call, not with the
      // named message below.
      AppCompatImageView ivNoCity = rootView.findViewById(id);
      if (ivNoCity == null) {
        break missingId;
      }

      return new EmptyLayoutNoSearchCitiesBinding((ConstraintLayout) rootView, ivNoCity);
    }
    // With one lookup, the only possible id here is R.id.iv_no_city, resolved to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
