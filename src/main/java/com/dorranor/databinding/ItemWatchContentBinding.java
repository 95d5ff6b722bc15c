/*
 * Binds the item_watch_content layout, a ConstraintLayout root holding a RoundedImageView, two
 * image views and six text views. inflate builds the view tree and hands its root to bind, which
 * looks up the nine children by id in declaration order and stores them in public final fields.
 * Any lookup that returns null jumps out of the labelled block, and the id left behind names the
 * missing view in a NullPointerException. A binding is therefore built only when all nine views
 * are present.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWatchContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvPlayCount;

  @NonNull
  public final AppCompatTextView tvPraiseCount;

  @NonNull
  public final AppCompatTextView tvTag1;

  @NonNull
  public final AppCompatTextView tvTag2;

  @NonNull
  public final AppCompatTextView tvTag3;

  private ItemWatchContentBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView image,
      @NonNull AppCompatImageView ivPraise, @NonNull AppCompatImageView ivRecord,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvPlayCount,
      @NonNull AppCompatTextView tvPraiseCount, @NonNull AppCompatTextView tvTag1,
      @NonNull AppCompatTextView tvTag2, @NonNull AppCompatTextView tvTag3) {
    this.rootView = rootView;
    this.image = image;
    this.ivPraise = ivPraise;
    this.ivRecord = ivRecord;
    this.title = title;
    this.tvPlayCount = tvPlayCount;
    this.tvPraiseCount = tvPraiseCount;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root still gets layout params
   * from the parent while attaching is done separately by addView. Asking to attach with a null
   * parent makes parent.addView throw a NullPointerException.
   */
  @NonNull
  public static ItemWatchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_watch_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. The root must be a ConstraintLayout, or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemWatchContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Views are checked in declaration order, so when several are absent only the first one is
    // reported. For example, with image found but iv_praise and title both absent, id holds
    // R.id.iv_praise when the break happens.
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      AppCompatImageView ivPraise = rootView.findViewById(id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_record;
      AppCompatImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      AppCompatTextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      AppCompatTextView tvPraiseCount = rootView.findViewById(id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_tag_1;
      AppCompatTextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_2;
      AppCompatTextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag_3;
      AppCompatTextView tvTag3 = rootView.findViewById(id);
      if (tvTag3 == null) {
        break missingId;
      }

      return new ItemWatchContentBinding((ConstraintLayout) rootView, image, ivPraise, ivRecord,
          title, tvPlayCount, tvPraiseCount, tvTag1, tvTag2, tvTag3);
    }
    // This is reached only by a break. The local String shares its name with the label, which Java
    // keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
