/*
 * Wraps the inflated article-detail layout so callers reach its back, like and share buttons, like
 * icon, abstract block, text labels and article WebView as typed fields instead of repeated
 * lookups. Both inflate overloads end in bind, which resolves every view once. If any id is
 * absent, bind throws with that id's resource name. Only when all are found does it build the
 * holder through the private constructor. The root LinearLayout stays private and is handed back
 * by getRoot, typically to become an activity's content view.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class ActivityRealTimeArticleDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. Every public field was found by searching from this view, so all of
   * them belong to the same inflation.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnClineLike;

  @NonNull
  public final LinearLayout btnShareArticle;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final RelativeLayout layoutAbstract;

  @NonNull
  public final TextView tvAbstractContent;

  @NonNull
  public final TextView tvAbstractText;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WebView webViewArticleContent;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private ActivityRealTimeArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnClineLike,
      @NonNull LinearLayout btnShareArticle, @NonNull ImageView ivLikeIcon,
      @NonNull RelativeLayout layoutAbstract, @NonNull TextView tvAbstractContent,
      @NonNull TextView tvAbstractText, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvAuthor, @NonNull TextView tvLikeCount, @NonNull TextView tvReadCount,
      @NonNull TextView tvTime, @NonNull WebView webViewArticleContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClineLike = btnClineLike;
    this.btnShareArticle = btnShareArticle;
    this.ivLikeIcon = ivLikeIcon;
    this.layoutAbstract = layoutAbstract;
    this.tvAbstractContent = tvAbstractContent;
    this.tvAbstractText = tvAbstractText;
    this.tvArticleTitle = tvArticleTitle;
    this.tvAuthor = tvAuthor;
    this.tvLikeCount = tvLikeCount;
    this.tvReadCount = tvReadCount;
    this.tvTime = tvTime;
    this.webViewArticleContent = webViewArticleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout attributes are not
   * resolved against any container; this suits passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityRealTimeArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTimeArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the inflater returns the layout root
    // itself rather than the parent. A non-null parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_real_time_article_detail, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTimeArticleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: each failed check sets id and breaks past the return to the throw below, so
    // the code after the block runs only when some view was not found.
    missingId: {
      // findViewById searches rootView and its descendants. The order of these lookups decides
      // which id is reported when several are absent: if both btn_back and tv_time are missing,
      // only btn_back is named.
      LinearLayout btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        id = R.id.btn_back;
        break missingId;
      }

      LinearLayout btnClineLike = rootView.findViewById(R.id.btn_cline_like);
      if (btnClineLike == null) {
        id = R.id.btn_cline_like;
        break missingId;
      }

      LinearLayout btnShareArticle = rootView.findViewById(R.id.btn_share_article);
      if (btnShareArticle == null) {
        id = R.id.btn_share_article;
        break missingId;
      }

      ImageView ivLikeIcon = rootView.findViewById(R.id.iv_like_icon);
      if (ivLikeIcon == null) {
        id = R.id.iv_like_icon;
        break missingId;
      }

      RelativeLayout layoutAbstract = rootView.findViewById(R.id.layout_abstract);
      if (layoutAbstract == null) {
        id = R.id.layout_abstract;
        break missingId;
      }

      TextView tvAbstractContent = rootView.findViewById(R.id.tv_abstract_content);
      if (tvAbstractContent == null) {
        id = R.id.tv_abstract_content;
        break missingId;
      }

      TextView tvAbstractText = rootView.findViewById(R.id.tv_abstract_text);
      if (tvAbstractText == null) {
        id = R.id.tv_abstract_text;
        break missingId;
      }

      TextView tvArticleTitle = rootView.findViewById(R.id.tv_article_title);
      if (tvArticleTitle == null) {
        id = R.id.tv_article_title;
        break missingId;
      }

      TextView tvAuthor = rootView.findViewById(R.id.tv_author);
      if (tvAuthor == null) {
        id = R.id.tv_author;
        break missingId;
      }

      TextView tvLikeCount = rootView.findViewById(R.id.tv_like_count);
      if (tvLikeCount == null) {
        id = R.id.tv_like_count;
        break missingId;
      }

      TextView tvReadCount = rootView.findViewById(R.id.tv_read_count);
      if (tvReadCount == null) {
        id = R.id.tv_read_count;
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      WebView webViewArticleContent = rootView.findViewById(R.id.web_view_article_content);
      if (webViewArticleContent == null) {
        id = R.id.web_view_article_content;
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new ActivityRealTimeArticleDetailBinding((LinearLayout) rootView, btnBack,
          btnClineLike, btnShareArticle, ivLikeIcon, layoutAbstract, tvAbstractContent,
          tvAbstractText, tvArticleTitle, tvAuthor, tvLikeCount, tvReadCount, tvTime,
          webViewArticleContent);
    }
    // getResourceName returns the full package:type/entry form, so the exception names the exact
    // absent id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
