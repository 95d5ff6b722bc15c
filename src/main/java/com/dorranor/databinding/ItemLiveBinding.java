/*
 * Gives typed access to the ten child views of the item_live layout, whose root is a
 * ConstraintLayout: an avatar, a cover, a heat label with its value, name and title texts, a
 * playback text and three tag texts. inflate creates the tree and passes the root to bind. bind
 * finds each child by id in a fixed order, casts the root and calls the private constructor, so
 * every public field is non-null once a binding exists. If any child is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Use the {@link #inflate} or
 * {@link #bind} factory methods.
 */
public final class ItemLiveBinding implements ViewBinding {
  /**
   * Root of the item_live tree; the public child fields are all descendants found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final LinearLayoutCompat llHeatLabel;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvHeatValue;

  @NonNull
  public final AppCompatTextView tvPlayback;

  @NonNull
  public final AppCompatTextView tvTag1;

  @NonNull
  public final AppCompatTextView tvTag2;

  @NonNull
  public final AppCompatTextView tvTag3;

  private ItemLiveBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
      @NonNull RoundedImageView cover, @NonNull LinearLayoutCompat llHeatLabel,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvHeatValue, @NonNull AppCompatTextView tvPlayback,
      @NonNull AppCompatTextView tvTag1, @NonNull AppCompatTextView tvTag2,
      @NonNull AppCompatTextView tvTag3) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cover = cover;
    this.llHeatLabel = llHeatLabel;
    this.name = name;
    this.title = title;
    this.tvHeatValue = tvHeatValue;
    this.tvPlayback = tvPlayback;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
  }

  /**
   * Returns the ConstraintLayout root unchanged; a caller places this view in its container, not
   * the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent; the root then gets no layout params from a container.
   */
  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call never attaches; attaching happens only through addView below, which requires
   * a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // findViewById also matches the root itself, so an id shared by the root would resolve to
      // the root.
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cover;
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ll_heat_label;
      LinearLayoutCompat llHeatLabel = rootView.findViewById(id);
      if (llHeatLabel == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_heat_value;
      AppCompatTextView tvHeatValue = rootView.findViewById(id);
      if (tvHeatValue == null) {
        break missingId;
      }

      id = R.id.tv_playback;
      AppCompatTextView tvPlayback = rootView.findViewById(id);
      if (tvPlayback == null) {
        break missingId;
      }

      // The three tag views are looked up separately by their own ids, so a layout that drops any
      // one of them fails bind even if the other two are present.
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

      // Constructor arguments follow the field order; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemLiveBinding((ConstraintLayout) rootView, avatar, cover, llHeatLabel, name,
          title, tvHeatValue, tvPlayback, tvTag1, tvTag2, tvTag3);
    }
    // For example, if only tv_tag_3 is missing, the first nine lookups succeed, id ends as
    // R.id.tv_tag_3, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
