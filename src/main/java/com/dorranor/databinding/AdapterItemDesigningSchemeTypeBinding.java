/*
 * Binds the nine child views of the adapter_item_designing_scheme_type layout, whose root is a
 * CardView, to public final fields. Either inflate overload inflates the layout, optionally adds
 * it to a parent, and passes the root to bind. bind looks up the nine IDs in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so a binding object never
 * holds a null view.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;

public final class AdapterItemDesigningSchemeTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgHouseType;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView ivDesigningSchemeCover;

  @NonNull
  public final ImageView ivDesigningSchemeVideo;

  @NonNull
  public final LinearLayoutCompat layoutDesigningSchemeTagsList;

  @NonNull
  public final ExcludeFontPaddingTextView tvDesigningSchemeName;

  @NonNull
  public final TextView tvHouseType;

  @NonNull
  public final TextView tvLocationName;

  /**
   * Typed as a plain View, so bind applies no cast and accepts any view type found under
   * view_location_divide.
   */
  @NonNull
  public final View viewLocationDivide;

  private AdapterItemDesigningSchemeTypeBinding(@NonNull CardView rootView,
      @NonNull ImageView imgHouseType, @NonNull ImageView imgLocation,
      @NonNull ImageView ivDesigningSchemeCover, @NonNull ImageView ivDesigningSchemeVideo,
      @NonNull LinearLayoutCompat layoutDesigningSchemeTagsList,
      @NonNull ExcludeFontPaddingTextView tvDesigningSchemeName, @NonNull TextView tvHouseType,
      @NonNull TextView tvLocationName, @NonNull View viewLocationDivide) {
    this.rootView = rootView;
    this.imgHouseType = imgHouseType;
    this.imgLocation = imgLocation;
    this.ivDesigningSchemeCover = ivDesigningSchemeCover;
    this.ivDesigningSchemeVideo = ivDesigningSchemeVideo;
    this.layoutDesigningSchemeTagsList = layoutDesigningSchemeTagsList;
    this.tvDesigningSchemeName = tvDesigningSchemeName;
    this.tvHouseType = tvHouseType;
    this.tvLocationName = tvLocationName;
    this.viewLocationDivide = viewLocationDivide;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDesigningSchemeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDesigningSchemeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater size the root from the parent's
    // layout params yet still return the root itself. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.adapter_item_designing_scheme_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDesigningSchemeTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the failing ID.
    missingId: {
      id = R.id.img_house_type;
      ImageView imgHouseType = (ImageView) rootView.findViewById(id);
      if (imgHouseType == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = (ImageView) rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.iv_designing_scheme_cover;
      ImageView ivDesigningSchemeCover = (ImageView) rootView.findViewById(id);
      if (ivDesigningSchemeCover == null) {
        break missingId;
      }

      id = R.id.iv_designing_scheme_video;
      ImageView ivDesigningSchemeVideo = (ImageView) rootView.findViewById(id);
      if (ivDesigningSchemeVideo == null) {
        break missingId;
      }

      id = R.id.layout_designing_scheme_TagsList;
      LinearLayoutCompat layoutDesigningSchemeTagsList = (LinearLayoutCompat) rootView.findViewById(id);
      if (layoutDesigningSchemeTagsList == null) {
        break missingId;
      }

      id = R.id.tv_designing_scheme_name;
      // A view with this ID must be an ExcludeFontPaddingTextView or a subclass of it; a plain
      // TextView there fails the cast with ClassCastException.
      ExcludeFontPaddingTextView tvDesigningSchemeName = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvDesigningSchemeName == null) {
        break missingId;
      }

      id = R.id.tv_house_type;
      TextView tvHouseType = (TextView) rootView.findViewById(id);
      if (tvHouseType == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = (TextView) rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.view_location_divide;
      View viewLocationDivide = rootView.findViewById(id);
      if (viewLocationDivide == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field name.
      // The root cast throws ClassCastException if the layout's top view is not a CardView.
      return new AdapterItemDesigningSchemeTypeBinding((CardView) rootView, imgHouseType, imgLocation,
          ivDesigningSchemeCover, ivDesigningSchemeVideo, layoutDesigningSchemeTagsList,
          tvDesigningSchemeName, tvHouseType, tvLocationName, viewLocationDivide);
    }
    // For example, if the first eight lookups succeed and view_location_divide is absent, id
    // equals R.id.view_location_divide here and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
