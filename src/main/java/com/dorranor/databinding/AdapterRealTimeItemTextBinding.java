/*
 * Binds an article item with no image: a ConstraintLayout root with a RelativeLayout and six
 * TextViews. inflate builds the tree and delegates to bind. bind resolves all seven children by id
 * and either returns a binding holding them or throws naming the first one not found. The fields
 * are final and public, so adapters read them directly.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterRealTimeItemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layoutArticle;

  @NonNull
  public final TextView tvAbstractTitle;

  @NonNull
  public final TextView tvArticleTag;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLookCount;

  @NonNull
  public final TextView tvTime;

  private AdapterRealTimeItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutArticle, @NonNull TextView tvAbstractTitle,
      @NonNull TextView tvArticleTag, @NonNull TextView tvArticleTitle, @NonNull TextView tvAuthor,
      @NonNull TextView tvLookCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutArticle = layoutArticle;
    this.tvAbstractTitle = tvAbstractTitle;
    this.tvArticleTag = tvArticleTag;
    this.tvArticleTitle = tvArticleTitle;
    this.tvAuthor = tvAuthor;
    this.tvLookCount = tvLookCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRealTimeItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRealTimeItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a true attachToParent adds it afterwards, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_real_time_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRealTimeItemTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records id before the lookup, so a break leaves id naming exactly the view that
      // was null.
      id = R.id.layout_article;
      RelativeLayout layoutArticle = rootView.findViewById(id);
      if (layoutArticle == null) {
        break missingId;
      }

      id = R.id.tv_abstract_title;
      TextView tvAbstractTitle = rootView.findViewById(id);
      if (tvAbstractTitle == null) {
        break missingId;
      }

      id = R.id.tv_article_tag;
      TextView tvArticleTag = rootView.findViewById(id);
      if (tvArticleTag == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = rootView.findViewById(id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_look_count;
      TextView tvLookCount = rootView.findViewById(id);
      if (tvLookCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All seven lookups found views; casting the root throws ClassCastException if it is not a
      // ConstraintLayout.
      return new AdapterRealTimeItemTextBinding((ConstraintLayout) rootView, layoutArticle,
          tvAbstractTitle, tvArticleTag, tvArticleTitle, tvAuthor, tvLookCount, tvTime);
    }
    // Example: if tv_look_count is absent, the first five lookups pass and the exception message
    // ends with that id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
