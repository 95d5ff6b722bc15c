/*
 * Binds the fragment_rn layout, rooted in a ConstraintLayout, to four final fields: a
 * ConstraintLayout, an ImageView, a ReactRootView and a ZFloatActionLayout. The inflate overloads
 * produce the tree and pass it to bind. Bind finds the four children by id in field order and
 * hands them, with the cast root, to the private constructor. If any lookup returns null, bind
 * throws a NullPointerException carrying that id's resource name instead of building a partial
 * binding.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ZFloatActionLayout;
import com.facebook.react.ReactRootView;

public final class FragmentRnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mConstrainAIChat;

  @NonNull
  public final ImageView mImageAIChat;

  /**
   * findViewById's generic result is cast to this type at the assignment in bind, so a view of
   * another type under this id fails there with ClassCastException.
   */
  @NonNull
  public final ReactRootView mRectRootView;

  @NonNull
  public final ZFloatActionLayout mZFloatAction;

  private FragmentRnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mConstrainAIChat, @NonNull ImageView mImageAIChat,
      @NonNull ReactRootView mRectRootView, @NonNull ZFloatActionLayout mZFloatAction) {
    this.rootView = rootView;
    this.mConstrainAIChat = mConstrainAIChat;
    this.mImageAIChat = mImageAIChat;
    this.mRectRootView = mRectRootView;
    this.mZFloatAction = mZFloatAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRnBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    // For example, if mImageAIChat and mZFloatAction are both absent, the block exits at
    // mImageAIChat; mRectRootView is never searched and only mImageAIChat is reported.
    missingId: {
      id = R.id.mConstrainAIChat;
      ConstraintLayout mConstrainAIChat = rootView.findViewById(id);
      if (mConstrainAIChat == null) {
        break missingId;
      }

      id = R.id.mImageAIChat;
      ImageView mImageAIChat = rootView.findViewById(id);
      if (mImageAIChat == null) {
        break missingId;
      }

      id = R.id.mRectRootView;
      ReactRootView mRectRootView = rootView.findViewById(id);
      if (mRectRootView == null) {
        break missingId;
      }

      id = R.id.mZFloatAction;
      ZFloatActionLayout mZFloatAction = rootView.findViewById(id);
      if (mZFloatAction == null) {
        break missingId;
      }

      return new FragmentRnBinding((ConstraintLayout) rootView, mConstrainAIChat, mImageAIChat,
          mRectRootView, mZFloatAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
