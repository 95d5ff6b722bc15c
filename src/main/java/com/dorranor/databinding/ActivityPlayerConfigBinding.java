/*
 * Maps the activity_player_config layout onto typed fields: an image, a row container, two
 * switches and a toolbar. Inflation goes through inflate, which hands the new tree to bind. bind
 * resolves the five ids one after another. It either returns a binding holding all of them or
 * throws, naming the first one that is absent.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityPlayerConfigBinding implements ViewBinding {

  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up under the id iv_planet, whose spelling differs from the field name, so renaming the
   * id in the layout means changing the R.id reference in bind.
   */
  @NonNull
  public final AppCompatImageView ivPlanet;

  @NonNull
  public final LinearLayoutCompat mVideoAutoPlay;

  /**
   * The two switches have distinct ids and are resolved separately, so a layout that kept only one
   * of them fails in bind at the missing one.
   */
  @NonNull
  public final SwitchCompat switchAutoPlay;

  @NonNull
  public final SwitchCompat switchPlaySilently;

  @NonNull
  public final Toolbar toolBar;

  private ActivityPlayerConfigBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivPlanet, @NonNull LinearLayoutCompat mVideoAutoPlay,
      @NonNull SwitchCompat switchAutoPlay, @NonNull SwitchCompat switchPlaySilently,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ivPlanet = ivPlanet;
    this.mVideoAutoPlay = mVideoAutoPlay;
    this.switchAutoPlay = switchAutoPlay;
    this.switchPlaySilently = switchPlaySilently;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attaching and then added by addView, so it joins
    // parent exactly once.
    View root = inflater.inflate(R.layout.activity_player_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_planet;
      AppCompatImageView ivPlanet = rootView.findViewById(id);
      if (ivPlanet == null) {
        break missingId;
      }

      id = R.id.mVideoAutoPlay;
      LinearLayoutCompat mVideoAutoPlay = rootView.findViewById(id);
      if (mVideoAutoPlay == null) {
        break missingId;
      }

      id = R.id.switchAutoPlay;
      SwitchCompat switchAutoPlay = rootView.findViewById(id);
      if (switchAutoPlay == null) {
        break missingId;
      }

      id = R.id.switchPlaySilently;
      SwitchCompat switchPlaySilently = rootView.findViewById(id);
      if (switchPlaySilently == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. If switchPlaySilently is missing,
      // for example, the toolbar is never looked up and the error names switchPlaySilently.
      return new ActivityPlayerConfigBinding((LinearLayoutCompat) rootView, ivPlanet,
          mVideoAutoPlay, switchAutoPlay, switchPlaySilently, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
