/*
 * Holds typed references to the views of an inflated floating-window card: a cover image, a round
 * progress view and a progress text. inflate builds the hierarchy from the layout resource and
 * passes its root to bind. bind finds each child by ID and returns a binding that holds all of
 * them, or throws and names the first ID it could not find. The card root is also exposed as
 * cvFloatingWindow.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.RoundProgressView;

public final class LayoutFloatingPublishWindowBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking it up by ID.
   */
  public final CardView cvFloatingWindow;

  public final AppCompatImageView ivCover;

  public final RoundProgressView progressBar;

  public final AppCompatTextView tvProgressValue;

  private LayoutFloatingPublishWindowBinding(@NonNull CardView rootView,
      @NonNull CardView cvFloatingWindow, @NonNull AppCompatImageView ivCover,
      @NonNull RoundProgressView progressBar, @NonNull AppCompatTextView tvProgressValue) {
    this.rootView = rootView;
    this.cvFloatingWindow = cvFloatingWindow;
    this.ivCover = ivCover;
    this.progressBar = progressBar;
    this.tvProgressValue = tvProgressValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingPublishWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingPublishWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters that suit
    // parent, and leaves attaching to the next step; attachToParent true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_floating_publish_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingPublishWindowBinding bind(@NonNull View rootView) {
    // The root must itself be a CardView, otherwise this cast throws ClassCastException before any
    // child lookup runs.
    CardView cvFloatingWindow = (CardView) rootView;

    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the child that was
    // missing, for example R.id.progress_bar when only the progress view is absent.
    missingId: {
      id = R.id.iv_cover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RoundProgressView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress_value;
      AppCompatTextView tvProgressValue = rootView.findViewById(id);
      if (tvProgressValue == null) {
        break missingId;
      }

      return new LayoutFloatingPublishWindowBinding((CardView) rootView, cvFloatingWindow, ivCover,
          progressBar, tvProgressValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
