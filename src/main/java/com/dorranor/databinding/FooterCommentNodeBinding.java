/*
 * Binds a comment-list footer whose LinearLayoutCompat root holds three LinearLayoutCompat rows
 * and one text view. inflate builds the tree, attaches it only on request and calls bind. bind
 * searches for the four children in a fixed order, stops at the first one not found to throw, and
 * otherwise wraps them with the root.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

@SuppressWarnings("all")
public final class FooterCommentNodeBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final LinearLayoutCompat llCollapse;

  public final LinearLayoutCompat llExpand;

  public final LinearLayoutCompat llTop;

  public final AppCompatTextView tvExpandContent;

  private FooterCommentNodeBinding(LinearLayoutCompat rootView, LinearLayoutCompat llCollapse,
      LinearLayoutCompat llExpand, LinearLayoutCompat llTop, AppCompatTextView tvExpandContent) {
    this.rootView = rootView;
    this.llCollapse = llCollapse;
    this.llExpand = llExpand;
    this.llTop = llTop;
    this.tvExpandContent = tvExpandContent;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static FooterCommentNodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FooterCommentNodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then calling addView means the returned root is always the
    // footer itself, never the parent, so bind gets the right view.
    View root = inflater.inflate(R.layout.footer_comment_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FooterCommentNodeBinding bind(View rootView) {
    // Looks up each required view; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Order matters for the error: with ll_collapse present but ll_expand absent, id becomes
      // R.id.ll_expand, ll_top and tv_expand_content are never searched, and only ll_expand is
      // named.
      id = R.id.ll_collapse;
      LinearLayoutCompat llCollapse = rootView.findViewById(id);
      if (llCollapse == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayoutCompat llExpand = rootView.findViewById(id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_expand_content;
      AppCompatTextView tvExpandContent = rootView.findViewById(id);
      if (tvExpandContent == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root that is not a LinearLayoutCompat is only
      // caught once every child is found.
      return new FooterCommentNodeBinding((LinearLayoutCompat) rootView, llCollapse, llExpand,
          llTop, tvExpandContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
