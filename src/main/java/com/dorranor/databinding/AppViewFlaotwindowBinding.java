/*
 * Holds typed references to the views of the app_view_flaotwindow layout: a RelativeLayout root
 * containing a close-area RelativeLayout, an ImageView and a player view. Both inflate overloads
 * build the view tree and hand its root to bind. bind resolves every child by id and fails fast if
 * any is absent, so a binding that is constructed always has all three children non-null.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;

public final class AppViewFlaotwindowBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to RelativeLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutCloseFloatWindow;

  @NonNull
  public final ImageView liveAction;

  @NonNull
  public final TUIPlayerView liveWindowPlayerView;

  private AppViewFlaotwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutCloseFloatWindow, @NonNull ImageView liveAction,
      @NonNull TUIPlayerView liveWindowPlayerView) {
    this.rootView = rootView;
    this.layoutCloseFloatWindow = layoutCloseFloatWindow;
    this.liveAction = liveAction;
    this.liveWindowPlayerView = liveWindowPlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewFlaotwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewFlaotwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for that
    // parent without adding the view. The explicit addView below then attaches it, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_view_flaotwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewFlaotwindowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layout_close_float_window;
      RelativeLayout layoutCloseFloatWindow = rootView.findViewById(id);
      if (layoutCloseFloatWindow == null) {
        break missingId;
      }

      id = R.id.live_action;
      ImageView liveAction = rootView.findViewById(id);
      if (liveAction == null) {
        break missingId;
      }

      id = R.id.live_window_PlayerView;
      TUIPlayerView liveWindowPlayerView = rootView.findViewById(id);
      if (liveWindowPlayerView == null) {
        break missingId;
      }

      return new AppViewFlaotwindowBinding((RelativeLayout) rootView, layoutCloseFloatWindow,
          liveAction, liveWindowPlayerView);
    }
    // The name comes back as package:type/entry, e.g. com.dorranor:id/live_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
