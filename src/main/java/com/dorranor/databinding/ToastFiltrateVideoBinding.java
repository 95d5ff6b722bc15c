/*
 * Binds toast_filtrate_video, a FrameLayout root holding an image, a title and a
 * LinearLayoutCompat, all reached through typed fields. inflate builds the tree and calls bind,
 * which looks up icon, ll_toast and title in that order and throws on the first one missing.
 * flToast has no lookup: it is the root itself, the same object getRoot returns.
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

public final class ToastFiltrateVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flToast;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayoutCompat llToast;

  @NonNull
  public final AppCompatTextView title;

  private ToastFiltrateVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flToast,
      @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat llToast,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.flToast = flToast;
    this.icon = icon;
    this.llToast = llToast;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastFiltrateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastFiltrateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added to it below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.toast_filtrate_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastFiltrateVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the missing view, for example
    // ll_toast when icon is found but ll_toast is not.
    missingId: {
      // icon and title use ids from com.rnfs.R while ll_toast uses the app's own R. The lookups
      // succeed only if the layout's views carry those exact ids.
      id = com.rnfs.R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_toast;
      LinearLayoutCompat llToast = rootView.findViewById(id);
      if (llToast == null) {
        break missingId;
      }

      id = com.rnfs.R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast twice, once for the private root and once for flToast. It throws
      // ClassCastException if it is not a FrameLayout.
      return new ToastFiltrateVideoBinding((FrameLayout) rootView, (FrameLayout) rootView, icon,
          llToast, title);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
