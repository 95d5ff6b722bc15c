/*
 * Wraps the activity_attention layout, whose only view is a FragmentContainerView at the root. The
 * binding therefore holds that single view twice: once as the private root returned by getRoot and
 * once as the public fragmentContainerView field. The inflate methods build the layout and hand
 * its root to bind, which does no id lookup at all.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityAttentionBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityAttentionBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttentionBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException named rootView, since no findViewById call
    // here would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the container, so it is cast rather than searched for; a root of another
    // type throws ClassCastException.
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new ActivityAttentionBinding((FragmentContainerView) rootView, fragmentContainerView);
  }
}
