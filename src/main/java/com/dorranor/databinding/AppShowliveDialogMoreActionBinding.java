/*
 * Binds a small layout holding a camera-switch button and two text views to typed fields. inflate
 * inflates the layout, optionally adds it to a parent, and passes the root to bind. bind finds
 * each child by id and throws a NullPointerException naming the first one not found.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AppShowliveDialogMoreActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnSwitchCamera;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSwitchCamera;

  private AppShowliveDialogMoreActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnSwitchCamera, @NonNull TextView title,
      @NonNull TextView tvSwitchCamera) {
    this.rootView = rootView;
    this.btnSwitchCamera = btnSwitchCamera;
    this.title = title;
    this.tvSwitchCamera = tvSwitchCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShowliveDialogMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShowliveDialogMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true, a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_showlive_dialog_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShowliveDialogMoreActionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_switch_camera;
      AppCompatImageButton btnSwitchCamera = rootView.findViewById(id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than this app's, so the lookup
      // succeeds only if the layout's title view carries that same integer id.
      id = com.rnfs.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_switch_camera;
      TextView tvSwitchCamera = rootView.findViewById(id);
      if (tvSwitchCamera == null) {
        break missingId;
      }

      // The root is cast after all three lookups, so a non-ConstraintLayout root throws
      // ClassCastException only once every child has been found.
      return new AppShowliveDialogMoreActionBinding((ConstraintLayout) rootView, btnSwitchCamera,
          title, tvSwitchCamera);
    }
    // getResourceName returns a "package:id/entry" string, such as one ending in
    // ":id/tv_switch_camera" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
