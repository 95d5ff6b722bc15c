/*
 * Wraps the home item tag layout, whose FancyButton root is also the one view it exposes; inflate
 * builds it from the layout resource, and bind checks the root and wraps it.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class LayoutHomeItemTagBinding implements ViewBinding {
  @NonNull
  private final FancyButton rootView;

  /**
   * The tag button is the root itself, so mFancyTag and getRoot() return the same object; bind
   * looks up no children.
   */
  @NonNull
  public final FancyButton mFancyTag;

  private LayoutHomeItemTagBinding(@NonNull FancyButton rootView,
      @NonNull FancyButton mFancyTag) {
    this.rootView = rootView;
    this.mFancyTag = mFancyTag;
  }

  @Override
  @NonNull
  public FancyButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.layout_home_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FancyButton mFancyTag = (FancyButton) rootView;

    return new LayoutHomeItemTagBinding((FancyButton) rootView, mFancyTag);
  }
}
