/*
 * Wraps the popup_bubble_attach layout, a LinearLayout root with one TextView. inflate builds the
 * tree, bind checks that the TextView exists, and the binding then exposes both through fields.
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

public final class PopupBubbleAttachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTextContent;

  private PopupBubbleAttachBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTextContent) {
    this.rootView = rootView;
    this.mTextContent = mTextContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBubbleAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBubbleAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; if attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.popup_bubble_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBubbleAttachBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // One lookup: either mTextContent is found and a binding is returned, or the block breaks with
    // id set to its ID.
    missingId: {
      id = R.id.mTextContent;
      TextView mTextContent = rootView.findViewById(id);
      if (mTextContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopupBubbleAttachBinding((LinearLayout) rootView, mTextContent);
    }
    // getResourceName expands the numeric ID into its full resource name, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
