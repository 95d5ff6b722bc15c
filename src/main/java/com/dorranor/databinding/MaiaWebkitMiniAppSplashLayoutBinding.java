/*
 * Binds the mini-app splash layout: a RelativeLayout root holding an ImageView, a
 * MiniAppStartLoadingView and a TextView. inflate builds the view tree and hands it to bind. bind
 * resolves all three children by ID and throws if any is absent, so every public field of a
 * returned binding is non-null. The fields are final and set once in bind, so a binding stays tied
 * to the view tree it was built from.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.MiniAppStartLoadingView;

public final class MaiaWebkitMiniAppSplashLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView maiaWebkitMiniAppSplashIcon;

  @NonNull
  public final MiniAppStartLoadingView maiaWebkitMiniAppSplashLoading;

  @NonNull
  public final TextView maiaWebkitMiniAppSplashName;

  private MaiaWebkitMiniAppSplashLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView maiaWebkitMiniAppSplashIcon,
      @NonNull MiniAppStartLoadingView maiaWebkitMiniAppSplashLoading,
      @NonNull TextView maiaWebkitMiniAppSplashName) {
    this.rootView = rootView;
    this.maiaWebkitMiniAppSplashIcon = maiaWebkitMiniAppSplashIcon;
    this.maiaWebkitMiniAppSplashLoading = maiaWebkitMiniAppSplashLoading;
    this.maiaWebkitMiniAppSplashName = maiaWebkitMiniAppSplashName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaiaWebkitMiniAppSplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaiaWebkitMiniAppSplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the one-argument overload passes null, so its root
    // gets no params derived from a parent.
    View root = inflater.inflate(R.layout.maia_webkit_mini_app_splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaiaWebkitMiniAppSplashLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Lookups run icon, loading, name. If both the icon and the name are missing, the exception
    // names the icon, because the first break wins.
    missingId: {
      id = R.id.maia_webkit_mini_app_splash_icon;
      ImageView maiaWebkitMiniAppSplashIcon = rootView.findViewById(id);
      if (maiaWebkitMiniAppSplashIcon == null) {
        break missingId;
      }

      id = R.id.maia_webkit_mini_app_splash_loading;
      // findViewById is generic, so a view with this ID but of another type fails with
      // ClassCastException at this assignment rather than returning null.
      MiniAppStartLoadingView maiaWebkitMiniAppSplashLoading = rootView.findViewById(id);
      if (maiaWebkitMiniAppSplashLoading == null) {
        break missingId;
      }

      id = R.id.maia_webkit_mini_app_splash_name;
      TextView maiaWebkitMiniAppSplashName = rootView.findViewById(id);
      if (maiaWebkitMiniAppSplashName == null) {
        break missingId;
      }

      return new MaiaWebkitMiniAppSplashLayoutBinding((RelativeLayout) rootView,
          maiaWebkitMiniAppSplashIcon, maiaWebkitMiniAppSplashLoading, maiaWebkitMiniAppSplashName);
    }
    // id still holds the ID of the failed lookup, since it is set before each findViewById and not
    // changed after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
