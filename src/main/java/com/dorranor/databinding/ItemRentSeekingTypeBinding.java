/*
 * Binds item_rent_seeking_type, a ConstraintLayout root holding a check box and a text view, to
 * the checkBox and tvContent fields. Both inflate overloads end in bind. bind either builds the
 * instance or throws a NullPointerException naming the missing id.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemRentSeekingTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemRentSeekingTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentSeekingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must place in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentSeekingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item root. A given parent only
    // provides its layout params.
    View root = inflater.inflate(R.layout.item_rent_seeking_type, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentSeekingTypeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failed lookup can be reported by name.
    int id;
    missingId: {
      // The layout id is check_box, while the field is named checkBox.
      id = R.id.check_box;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = (AppCompatTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a ConstraintLayout.
      return new ItemRentSeekingTypeBinding((ConstraintLayout) rootView, checkBox, tvContent);
    }
    // Example: if check_box is missing, the block exits at once, tv_content is never looked up,
    // and the message names check_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
