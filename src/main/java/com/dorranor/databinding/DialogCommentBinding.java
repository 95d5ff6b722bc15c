/*
 * Binds the dialog_comment layout: a ScrollView root with a send button, an input field, a
 * ConstraintLayout edit bar, a RecyclerView and an included header. bind finds each of these by id
 * in order. The header's view is passed to AdapterHeaderCommentBinding.bind, so it is exposed as a
 * nested binding rather than a raw view. A missing top-level id ends in a NullPointerException
 * naming it.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AppCompatEditText etInput;

  /**
   * Nested binding for the header_layout include, giving typed access to the header's own children
   * through this object.
   */
  @NonNull
  public final AdapterHeaderCommentBinding headerLayout;

  @NonNull
  public final ConstraintLayout llEditBar;

  @NonNull
  public final RecyclerView rvComments;

  private DialogCommentBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnSend,
      @NonNull AppCompatEditText etInput, @NonNull AdapterHeaderCommentBinding headerLayout,
      @NonNull ConstraintLayout llEditBar, @NonNull RecyclerView rvComments) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etInput = etInput;
    this.headerLayout = headerLayout;
    this.llEditBar = llEditBar;
    this.rvComments = rvComments;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_send;
      AppCompatButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // The header is first found as a plain View, so this null check covers only the include's
      // root. Its inner views are resolved by the nested bind call.
      id = R.id.header_layout;
      View headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }
      // Called before ll_edit_bar and rv_comments are searched, and outside the break path.
      // Anything it throws propagates directly, and the later lookups never run.
      AdapterHeaderCommentBinding binding_headerLayout = AdapterHeaderCommentBinding.bind(headerLayout);

      id = R.id.ll_edit_bar;
      ConstraintLayout llEditBar = rootView.findViewById(id);
      if (llEditBar == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw header view, into the header field.
      return new DialogCommentBinding((ScrollView) rootView, btnSend, etInput,
          binding_headerLayout, llEditBar, rvComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
