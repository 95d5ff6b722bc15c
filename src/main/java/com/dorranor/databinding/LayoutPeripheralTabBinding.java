/*
 * Wraps layout_peripheral_tab: a LinearLayout root holding a RelativeLayout tab, its name TextView
 * and two plain Views, mViewSpace and mViewTabIndicator. inflate creates the hierarchy and passes
 * it to bind. bind resolves the four children in declaration order and constructs the binding only
 * when none is missing.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutPeripheralTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mRelativeTab;

  @NonNull
  public final TextView mTextTabName;

  /**
   * Typed as plain View, so no subclass methods are available on it without a cast.
   */
  @NonNull
  public final View mViewSpace;

  @NonNull
  public final View mViewTabIndicator;

  private LayoutPeripheralTabBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mRelativeTab, @NonNull TextView mTextTabName,
      @NonNull View mViewSpace, @NonNull View mViewTabIndicator) {
    this.rootView = rootView;
    this.mRelativeTab = mRelativeTab;
    this.mTextTabName = mTextTabName;
    this.mViewSpace = mViewSpace;
    this.mViewTabIndicator = mViewTabIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeripheralTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeripheralTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout params apply to the root,
    // while the check below decides whether to add it.
    View root = inflater.inflate(R.layout.layout_peripheral_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeripheralTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup exits this block with id naming that view; e.g. a layout lacking both
    // mViewSpace and mViewTabIndicator reports only mViewSpace.
    missingId: {
      id = R.id.mRelativeTab;
      RelativeLayout mRelativeTab = rootView.findViewById(id);
      if (mRelativeTab == null) {
        break missingId;
      }

      id = R.id.mTextTabName;
      TextView mTextTabName = rootView.findViewById(id);
      if (mTextTabName == null) {
        break missingId;
      }

      id = R.id.mViewSpace;
      View mViewSpace = rootView.findViewById(id);
      if (mViewSpace == null) {
        break missingId;
      }

      id = R.id.mViewTabIndicator;
      View mViewTabIndicator = rootView.findViewById(id);
      if (mViewTabIndicator == null) {
        break missingId;
      }

      return new LayoutPeripheralTabBinding((LinearLayout) rootView, mRelativeTab, mTextTabName,
          mViewSpace, mViewTabIndicator);
    }
    // Resource name of the failed id, used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
