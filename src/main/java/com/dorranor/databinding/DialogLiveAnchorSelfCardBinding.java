/*
 * Inflates or wraps the dialog_live_anchor_self_card layout and exposes its ConstraintLayout root
 * and seventeen child views as typed final fields. Both inflate overloads end in bind, which looks
 * up each child by resource ID under the given root. Only after every lookup succeeds does bind
 * call the private constructor, so an instance exists only when every view was found. Callers read
 * the public fields to fill or listen on views, and they pass getRoot to whatever displays the
 * layout. Instances share no state; each bind call makes a new holder over the view tree it is
 * handed.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogLiveAnchorSelfCardBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout because bind casts the passed root to that class. A
   * layout whose top element is another class therefore fails with ClassCastException before
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null for the life of the binding, because bind tests every
   * lookup for null first. If a view under an ID has a class other than the declared type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView anchorAvatar;

  @NonNull
  public final View dividerCrosLine;

  @NonNull
  public final LinearLayout layoutAnchorAge;

  @NonNull
  public final LinearLayout layoutAnchorConstellation;

  @NonNull
  public final LinearLayout layoutAnchorGender;

  @NonNull
  public final ImageView mImageAnchorGender;

  @NonNull
  public final ImageView mImageConstellation;

  @NonNull
  public final LinearLayout mLayoutAnchorAttr;

  @NonNull
  public final LinearLayout mLayoutStoreInfo;

  @NonNull
  public final TextView mTextAnchorAge;

  @NonNull
  public final TextView mTextAnchorAutograph;

  @NonNull
  public final TextView mTextAnchorGender;

  @NonNull
  public final TextView mTextAnchorNickName;

  @NonNull
  public final TextView mTextConstellation;

  @NonNull
  public final TextView mTextFansNumber;

  @NonNull
  public final TextView mTextFocusNumber;

  @NonNull
  public final TextView mTextStoreName;

  /**
   * The constructor is private so that bind is the only way in. It stores the references without
   * checking them and relies on bind's null tests.
   */
  private DialogLiveAnchorSelfCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView anchorAvatar, @NonNull View dividerCrosLine,
      @NonNull LinearLayout layoutAnchorAge, @NonNull LinearLayout layoutAnchorConstellation,
      @NonNull LinearLayout layoutAnchorGender, @NonNull ImageView mImageAnchorGender,
      @NonNull ImageView mImageConstellation, @NonNull LinearLayout mLayoutAnchorAttr,
      @NonNull LinearLayout mLayoutStoreInfo, @NonNull TextView mTextAnchorAge,
      @NonNull TextView mTextAnchorAutograph, @NonNull TextView mTextAnchorGender,
      @NonNull TextView mTextAnchorNickName, @NonNull TextView mTextConstellation,
      @NonNull TextView mTextFansNumber, @NonNull TextView mTextFocusNumber,
      @NonNull TextView mTextStoreName) {
    this.rootView = rootView;
    this.anchorAvatar = anchorAvatar;
    this.dividerCrosLine = dividerCrosLine;
    this.layoutAnchorAge = layoutAnchorAge;
    this.layoutAnchorConstellation = layoutAnchorConstellation;
    this.layoutAnchorGender = layoutAnchorGender;
    this.mImageAnchorGender = mImageAnchorGender;
    this.mImageConstellation = mImageConstellation;
    this.mLayoutAnchorAttr = mLayoutAnchorAttr;
    this.mLayoutStoreInfo = mLayoutStoreInfo;
    this.mTextAnchorAge = mTextAnchorAge;
    this.mTextAnchorAutograph = mTextAnchorAutograph;
    this.mTextAnchorGender = mTextAnchorGender;
    this.mTextAnchorNickName = mTextAnchorNickName;
    this.mTextConstellation = mTextConstellation;
    this.mTextFansNumber = mTextFansNumber;
    this.mTextFocusNumber = mTextFocusNumber;
    this.mTextStoreName = mTextStoreName;
  }

  /**
   * Returns exactly the view passed to bind, which is the tree all fields live in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes from the XML are not turned into
   * LayoutParams. The returned view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogLiveAnchorSelfCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static DialogLiveAnchorSelfCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the inflater returns the layout's own root
    // rather than parent, and bind needs that root. The parent is still passed so that
    // LayoutParams suited to its class are built from the XML.
    View root = inflater.inflate(R.layout.dialog_live_anchor_self_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, provided the root is a ConstraintLayout
   * that holds all seventeen IDs.
   */
  @NonNull
  public static DialogLiveAnchorSelfCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it names the view that was missing. Lookups stop
    // at the first failure: if both divider_cros_line and layoutAnchorAge are absent, only
    // divider_cros_line is reported.
    missingId: {
      id = R.id.anchorAvatar;
      // findViewById searches rootView itself and all its descendants.
      CircleImageView anchorAvatar = rootView.findViewById(id);
      if (anchorAvatar == null) {
        break missingId;
      }

      id = R.id.divider_cros_line;
      View dividerCrosLine = rootView.findViewById(id);
      if (dividerCrosLine == null) {
        break missingId;
      }

      id = R.id.layoutAnchorAge;
      LinearLayout layoutAnchorAge = rootView.findViewById(id);
      if (layoutAnchorAge == null) {
        break missingId;
      }

      id = R.id.layoutAnchorConstellation;
      LinearLayout layoutAnchorConstellation = rootView.findViewById(id);
      if (layoutAnchorConstellation == null) {
        break missingId;
      }

      id = R.id.layoutAnchorGender;
      LinearLayout layoutAnchorGender = rootView.findViewById(id);
      if (layoutAnchorGender == null) {
        break missingId;
      }

      id = R.id.mImageAnchorGender;
      ImageView mImageAnchorGender = rootView.findViewById(id);
      if (mImageAnchorGender == null) {
        break missingId;
      }

      id = R.id.mImageConstellation;
      ImageView mImageConstellation = rootView.findViewById(id);
      if (mImageConstellation == null) {
        break missingId;
      }

      id = R.id.mLayoutAnchorAttr;
      LinearLayout mLayoutAnchorAttr = rootView.findViewById(id);
      if (mLayoutAnchorAttr == null) {
        break missingId;
      }

      id = R.id.mLayoutStoreInfo;
      LinearLayout mLayoutStoreInfo = rootView.findViewById(id);
      if (mLayoutStoreInfo == null) {
        break missingId;
      }

      id = R.id.mTextAnchorAge;
      TextView mTextAnchorAge = rootView.findViewById(id);
      if (mTextAnchorAge == null) {
        break missingId;
      }

      id = R.id.mTextAnchorAutograph;
      TextView mTextAnchorAutograph = rootView.findViewById(id);
      if (mTextAnchorAutograph == null) {
        break missingId;
      }

      id = R.id.mTextAnchorGender;
      TextView mTextAnchorGender = rootView.findViewById(id);
      if (mTextAnchorGender == null) {
        break missingId;
      }

      id = R.id.mTextAnchorNickName;
      TextView mTextAnchorNickName = rootView.findViewById(id);
      if (mTextAnchorNickName == null) {
        break missingId;
      }

      id = R.id.mTextConstellation;
      TextView mTextConstellation = rootView.findViewById(id);
      if (mTextConstellation == null) {
        break missingId;
      }

      id = R.id.mTextFansNumber;
      TextView mTextFansNumber = rootView.findViewById(id);
      if (mTextFansNumber == null) {
        break missingId;
      }

      id = R.id.mTextFocusNumber;
      TextView mTextFocusNumber = rootView.findViewById(id);
      if (mTextFocusNumber == null) {
        break missingId;
      }

      id = R.id.mTextStoreName;
      TextView mTextStoreName = rootView.findViewById(id);
      if (mTextStoreName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new DialogLiveAnchorSelfCardBinding((ConstraintLayout) rootView, anchorAvatar,
          dividerCrosLine, layoutAnchorAge, layoutAnchorConstellation, layoutAnchorGender,
          mImageAnchorGender, mImageConstellation, mLayoutAnchorAttr, mLayoutStoreInfo,
          mTextAnchorAge, mTextAnchorAutograph, mTextAnchorGender, mTextAnchorNickName,
          mTextConstellation, mTextFansNumber, mTextFocusNumber, mTextStoreName);
    }
    // Converts the numeric ID into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
