/*
 * Wraps the item_img_text_symbol layout: an icon and a text view inside a LinearLayoutCompat root
 * that also serves as the llContent field. inflate builds the tree from that layout and calls
 * bind. bind finds the icon, casts the root, then finds the text, and throws with the resource
 * name of the first ID whose lookup returns null.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemImgTextSymbolBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Always the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView text;

  private ItemImgTextSymbolBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat llContent,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.llContent = llContent;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgTextSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgTextSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; addView attaches it
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_img_text_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgTextSymbolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon's ID is taken from com.rnfs.R rather than the app's own R, so the lookup finds
      // the view in this layout that carries that numeric ID.
      id = com.rnfs.R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root layout itself serves as the content container.
      LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;

      // The root cast for llContent runs before this lookup, so a root of the wrong type fails
      // with ClassCastException even when the text view is also missing.
      id = R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llContent, so getRoot() and
      // llContent return the same view.
      return new ItemImgTextSymbolBinding((LinearLayoutCompat) rootView, icon, llContent, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
