/*
 * Holds typed references to the twelve views of the item_real_time_topic layout, whose root is a
 * ConstraintLayout, so callers can reach them without repeated lookups. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind resolves each view id in a
 * fixed order and only then calls the private constructor. bind can also wrap a tree inflated
 * elsewhere. Every field is final and has passed a null check, so callers need no further lookup
 * or null test.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ItemRealTimeTopicBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mImgTopicIcon;

  @NonNull
  public final LinearLayout mLayoutSupportContent;

  @NonNull
  public final ConstraintLayout mLayoutTopicSupportLeft;

  @NonNull
  public final ConstraintLayout mLayoutTopicSupportRight;

  @NonNull
  public final TextView mTextJoinTopic;

  @NonNull
  public final TextView mTextTopicBlueStandPoint;

  @NonNull
  public final TextView mTextTopicBlueSupport;

  @NonNull
  public final TextView mTextTopicJoinNumber;

  @NonNull
  public final TextView mTextTopicPK;

  @NonNull
  public final TextView mTextTopicRedStandPoint;

  @NonNull
  public final TextView mTextTopicRedSupport;

  @NonNull
  public final TextView mTextTopicTitle;

  /**
   * Private, so bind is the only way to get an instance, and every argument it receives has
   * already been checked non-null.
   */
  private ItemRealTimeTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mImgTopicIcon, @NonNull LinearLayout mLayoutSupportContent,
      @NonNull ConstraintLayout mLayoutTopicSupportLeft,
      @NonNull ConstraintLayout mLayoutTopicSupportRight, @NonNull TextView mTextJoinTopic,
      @NonNull TextView mTextTopicBlueStandPoint, @NonNull TextView mTextTopicBlueSupport,
      @NonNull TextView mTextTopicJoinNumber, @NonNull TextView mTextTopicPK,
      @NonNull TextView mTextTopicRedStandPoint, @NonNull TextView mTextTopicRedSupport,
      @NonNull TextView mTextTopicTitle) {
    this.rootView = rootView;
    this.mImgTopicIcon = mImgTopicIcon;
    this.mLayoutSupportContent = mLayoutSupportContent;
    this.mLayoutTopicSupportLeft = mLayoutTopicSupportLeft;
    this.mLayoutTopicSupportRight = mLayoutTopicSupportRight;
    this.mTextJoinTopic = mTextJoinTopic;
    this.mTextTopicBlueStandPoint = mTextTopicBlueStandPoint;
    this.mTextTopicBlueSupport = mTextTopicBlueSupport;
    this.mTextTopicJoinNumber = mTextTopicJoinNumber;
    this.mTextTopicPK = mTextTopicPK;
    this.mTextTopicRedStandPoint = mTextTopicRedStandPoint;
    this.mTextTopicRedSupport = mTextTopicRedSupport;
    this.mTextTopicTitle = mTextTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is created detached, and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ItemRealTimeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealTimeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root instead of
    // parent; attaching, when asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_real_time_topic, parent, false);
    // attachToParent set to true needs a non-null parent, because parent.addView is called
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twelve ids, but rootView itself must be a
   * ConstraintLayout or the cast before the return throws ClassCastException.
   */
  @NonNull
  public static ItemRealTimeTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing id, and
    // the block can only be left that way or through its return.
    missingId: {
      id = R.id.mImgTopicIcon;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type, so a view with this id but another class fails with ClassCastException rather than
      // null.
      ImageView mImgTopicIcon = rootView.findViewById(id);
      if (mImgTopicIcon == null) {
        break missingId;
      }

      id = R.id.mLayoutSupportContent;
      LinearLayout mLayoutSupportContent = rootView.findViewById(id);
      if (mLayoutSupportContent == null) {
        break missingId;
      }

      id = R.id.mLayoutTopicSupportLeft;
      ConstraintLayout mLayoutTopicSupportLeft = rootView.findViewById(id);
      if (mLayoutTopicSupportLeft == null) {
        break missingId;
      }

      id = R.id.mLayoutTopicSupportRight;
      ConstraintLayout mLayoutTopicSupportRight = rootView.findViewById(id);
      if (mLayoutTopicSupportRight == null) {
        break missingId;
      }

      id = R.id.mTextJoinTopic;
      TextView mTextJoinTopic = rootView.findViewById(id);
      if (mTextJoinTopic == null) {
        break missingId;
      }

      id = R.id.mTextTopicBlueStandPoint;
      TextView mTextTopicBlueStandPoint = rootView.findViewById(id);
      if (mTextTopicBlueStandPoint == null) {
        break missingId;
      }

      id = R.id.mTextTopicBlueSupport;
      TextView mTextTopicBlueSupport = rootView.findViewById(id);
      if (mTextTopicBlueSupport == null) {
        break missingId;
      }

      id = R.id.mTextTopicJoinNumber;
      TextView mTextTopicJoinNumber = rootView.findViewById(id);
      if (mTextTopicJoinNumber == null) {
        break missingId;
      }

      id = R.id.mTextTopicPK;
      TextView mTextTopicPK = rootView.findViewById(id);
      if (mTextTopicPK == null) {
        break missingId;
      }

      id = R.id.mTextTopicRedStandPoint;
      TextView mTextTopicRedStandPoint = rootView.findViewById(id);
      if (mTextTopicRedStandPoint == null) {
        break missingId;
      }

      id = R.id.mTextTopicRedSupport;
      TextView mTextTopicRedSupport = rootView.findViewById(id);
      if (mTextTopicRedSupport == null) {
        break missingId;
      }

      id = R.id.mTextTopicTitle;
      TextView mTextTopicTitle = rootView.findViewById(id);
      if (mTextTopicTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ItemRealTimeTopicBinding((ConstraintLayout) rootView, mImgTopicIcon,
          mLayoutSupportContent, mLayoutTopicSupportLeft, mLayoutTopicSupportRight, mTextJoinTopic,
          mTextTopicBlueStandPoint, mTextTopicBlueSupport, mTextTopicJoinNumber, mTextTopicPK,
          mTextTopicRedStandPoint, mTextTopicRedSupport, mTextTopicTitle);
    }
    // getResourceName yields the full package:type/entry form, so a missing title view is reported
    // as package:id/mTextTopicTitle rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when later ids are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
