/*
 * Binds the jr_web layout, a LinearLayout root holding a DWebView and a ProgressBar. inflate
 * creates the tree and bind looks up both children by id. If either is missing, bind fails with a
 * NullPointerException naming the first id not found.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.bridge.webBridge.DWebView;

public final class JrWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DWebView jrwebview;

  @NonNull
  public final ProgressBar loadProgress;

  private JrWebBinding(@NonNull LinearLayout rootView, @NonNull DWebView jrwebview,
      @NonNull ProgressBar loadProgress) {
    this.rootView = rootView;
    this.jrwebview = jrwebview;
    this.loadProgress = loadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JrWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JrWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because the parent only supplies
    // layout params. The explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.jr_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JrWebBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // jrwebview is looked up before load_progress, so if both are absent the message names
    // jrwebview.
    missingId: {
      id = R.id.jrwebview;
      DWebView jrwebview = rootView.findViewById(id);
      if (jrwebview == null) {
        break missingId;
      }

      id = R.id.load_progress;
      ProgressBar loadProgress = rootView.findViewById(id);
      if (loadProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new JrWebBinding((LinearLayout) rootView, jrwebview, loadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
