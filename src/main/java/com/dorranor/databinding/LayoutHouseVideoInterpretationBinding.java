/*
 * Binds a ConstraintLayout-rooted layout to a RecyclerView and an AppCompatTextView found by ID.
 * Both inflate overloads route the inflated root through bind, which builds the instance only if
 * both children are present.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutHouseVideoInterpretationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutHouseVideoInterpretationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVideos, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvVideos = rvVideos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseVideoInterpretationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseVideoInterpretationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout params be resolved from
    // it. addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_house_video_interpretation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseVideoInterpretationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rvVideos is looked up first, so if both views are missing, the exception names rvVideos. The
    // label makes either failed lookup skip the constructor.
    missingId: {
      id = R.id.rvVideos;
      RecyclerView rvVideos = rootView.findViewById(id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The generic lookup casts to AppCompatTextView on assignment, so a view with this ID but
      // another class throws ClassCastException.
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutHouseVideoInterpretationBinding((ConstraintLayout) rootView, rvVideos,
          tvTitle);
    }
    // id still holds the ID of the failed lookup; getResourceName converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
