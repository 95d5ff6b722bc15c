/*
 * Binds the dialog_download_video layout to typed fields: a close image, a RoundProgressView and a
 * text view, under a ConstraintLayout root. inflate loads the layout and hands the root to bind,
 * which checks each id in turn and throws on the first one absent. An instance therefore always
 * holds three non-null views.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.RoundProgressView;

public final class DialogDownloadVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundProgressView progressBar;

  @NonNull
  public final AppCompatTextView tvProgressValue;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private DialogDownloadVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RoundProgressView progressBar,
      @NonNull AppCompatTextView tvProgressValue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.tvProgressValue = tvProgressValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent LayoutParams and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent; attaching
    // happens in the addView below.
    View root = inflater.inflate(R.layout.dialog_download_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadVideoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Cast to RoundProgressView; a view of any other class with this id fails here with
      // ClassCastException.
      RoundProgressView progressBar = (RoundProgressView) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress_value;
      AppCompatTextView tvProgressValue = (AppCompatTextView) rootView.findViewById(id);
      if (tvProgressValue == null) {
        break missingId;
      }

      return new DialogDownloadVideoBinding((ConstraintLayout) rootView, ivClose, progressBar,
          tvProgressValue);
    }
    // Example: if iv_close exists but progress_bar does not, id is R.id.progress_bar and the
    // message names it; tv_progress_value is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
