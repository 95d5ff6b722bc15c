/*
 * Binds the popupwindow_comment_onlongclick layout, whose root is a LinearLayoutCompat holding two
 * AppCompatTextViews. Callers get the binding from inflate, or from bind when the view tree
 * already exists. Either way, bind checks both text views and stores them with the root in final
 * fields.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class PopupwindowCommentOnlongclickBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvOpLeft;

  @NonNull
  public final AppCompatTextView tvOpRight;

  private PopupwindowCommentOnlongclickBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvOpLeft, @NonNull AppCompatTextView tvOpRight) {
    this.rootView = rootView;
    this.tvOpLeft = tvOpLeft;
    this.tvOpRight = tvOpRight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowCommentOnlongclickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowCommentOnlongclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only shapes layout params; the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_comment_onlongclick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCommentOnlongclickBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // tvOpLeft is looked up before tvOpRight, and id is updated before each lookup, so if both are
    // missing the message names tv_op_left.
    missingId: {
      id = R.id.tv_op_left;
      AppCompatTextView tvOpLeft = rootView.findViewById(id);
      if (tvOpLeft == null) {
        break missingId;
      }

      id = R.id.tv_op_right;
      AppCompatTextView tvOpRight = rootView.findViewById(id);
      if (tvOpRight == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat, or it throws ClassCastException.
      return new PopupwindowCommentOnlongclickBinding((LinearLayoutCompat) rootView, tvOpLeft,
          tvOpRight);
    }
    // Reached only after a break; the message joins the fixed prefix with the full resource name
    // of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
