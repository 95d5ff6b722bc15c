/*
 * Wraps the layout_user_video_search_header tree and keeps four of its children, an EditText, two
 * ImageViews and a TextView, in final fields beside the LinearLayout root. Either inflate method
 * builds the tree and passes it to bind. bind can also wrap a tree inflated elsewhere, as long as
 * it contains all four ids.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class LayoutUserVideoSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so a subclass in the layout also binds, but a plain TextView under this
   * id fails the assignment in bind.
   */
  @NonNull
  public final EditText mEditSearch;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvClear;

  @NonNull
  public final TextView mTvSearch;

  private LayoutUserVideoSearchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mEditSearch, @NonNull ImageView mIvBack, @NonNull ImageView mIvClear,
      @NonNull TextView mTvSearch) {
    this.rootView = rootView;
    this.mEditSearch = mEditSearch;
    this.mIvBack = mIvBack;
    this.mIvClear = mIvClear;
    this.mTvSearch = mTvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static LayoutUserVideoSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserVideoSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_video_search_header, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserVideoSearchHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // mEditSearch is checked first, so the error names it whenever it is absent, whatever the
      // state of the other three.
      id = R.id.mEditSearch;
      EditText mEditSearch = rootView.findViewById(id);
      if (mEditSearch == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = rootView.findViewById(id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mIvClear;
      ImageView mIvClear = rootView.findViewById(id);
      if (mIvClear == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = rootView.findViewById(id);
      if (mTvSearch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new LayoutUserVideoSearchHeaderBinding((LinearLayout) rootView, mEditSearch, mIvBack,
          mIvClear, mTvSearch);
    }
    // Turns id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
