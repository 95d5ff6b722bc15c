/*
 * Binds a LinearLayout-rooted layout to three looked-up children and to the root itself. The root
 * is exposed twice, as getRoot and as emptyLayout. inflate builds the tree and hands it to bind,
 * which creates the instance only if every looked-up child exists.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTitle;

  private LayoutListEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyContent,
      @NonNull ImageView emptyImg, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyImg = emptyImg;
    this.emptyLayout = emptyLayout;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by addView rather than by the inflater, so bind receives the root itself.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The title, content and image lookups can each break out with id set to their own ID. The
    // emptyLayout step performs no lookup and cannot break.
    missingId: {
      id = R.id.empty_content;
      TextView emptyContent = rootView.findViewById(id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      // emptyLayout is the root view cast to LinearLayout, not a child, so this step never fails
      // the missing-view check. It refers to the same object returned by getRoot. A root of
      // another type throws ClassCastException here.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      // id is overwritten here. The value left from the image lookup never reaches the error path
      // unless that earlier lookup failed.
      id = R.id.empty_title;
      TextView emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      return new LayoutListEmptyBinding((LinearLayout) rootView, emptyContent, emptyImg,
          emptyLayout, emptyTitle);
    }
    // For example, if empty_content exists but empty_img does not, id holds R.id.empty_img, and
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
