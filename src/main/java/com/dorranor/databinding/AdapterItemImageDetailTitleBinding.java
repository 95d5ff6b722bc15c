/*
 * Wraps the adapter_item_image_detail_title layout, which consists of one TextView and nothing
 * else. inflate builds that view and bind casts it, so mTextImageTitle and getRoot refer to the
 * same TextView, and binding fails only on a null or wrongly typed root.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemImageDetailTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTextImageTitle;

  private AdapterItemImageDetailTitleBinding(@NonNull TextView rootView,
      @NonNull TextView mTextImageTitle) {
    this.rootView = rootView;
    this.mTextImageTitle = mTextImageTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemImageDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemImageDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_image_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemImageDetailTitleBinding bind(@NonNull View rootView) {
    // A null root is rejected first with the message rootView, since there are no child ids whose
    // absence could be reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title field is the root itself; this cast throws ClassCastException if the layout's root
    // is not a TextView.
    TextView mTextImageTitle = (TextView) rootView;

    return new AdapterItemImageDetailTitleBinding((TextView) rootView, mTextImageTitle);
  }
}
