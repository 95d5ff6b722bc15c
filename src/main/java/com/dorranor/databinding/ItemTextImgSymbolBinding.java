/*
 * Gives typed access to the icon, llContent and text views of the item_text_img_symbol layout,
 * whose root must be a FrameLayout. inflate creates the view tree and calls bind. bind looks up
 * the three children by id in that order and throws a NullPointerException naming the first one it
 * does not find.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemTextImgSymbolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView text;

  private ItemTextImgSymbolBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull LinearLayoutCompat llContent, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.llContent = llContent;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextImgSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextImgSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent. Attaching happens
    // on the next line, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_text_img_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ItemTextImgSymbolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from com.rnfs.R, not com.dorranor.R, so findViewById matches only a view
      // whose id has exactly that integer value.
      id = com.rnfs.R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's outermost view is not a FrameLayout.
      return new ItemTextImgSymbolBinding((FrameLayout) rootView, icon, llContent, text);
    }
    // id still holds the lookup that broke out, so the message names, for example, the llContent
    // id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
