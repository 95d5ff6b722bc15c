/*
 * Binds the single ImageView with id mPushMessageSwitch from the activity_push_message_setting
 * layout. inflate builds the tree and calls bind. bind returns a binding when that view exists and
 * otherwise throws a NullPointerException carrying the id's resource name.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityPushMessageSettingBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * The only bound child. The root itself is reached only through getRoot.
   */
  @NonNull
  public final ImageView mPushMessageSwitch;

  private ActivityPushMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mPushMessageSwitch) {
    this.rootView = rootView;
    this.mPushMessageSwitch = mPushMessageSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushMessageSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup the labeled block has one exit, so the thrown message can only name
      // mPushMessageSwitch.
      id = R.id.mPushMessageSwitch;
      ImageView mPushMessageSwitch = rootView.findViewById(id);
      if (mPushMessageSwitch == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookup, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityPushMessageSettingBinding((LinearLayout) rootView, mPushMessageSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
