/*
 * Holds typed references to the views of the dialog_report_video layout so callers can reach them
 * without their own lookups. Callers get an instance through inflate, which builds the layout and
 * passes its root to bind, or through bind directly on a tree that is already inflated. bind
 * resolves each required id under the root in a fixed order, then either hands every reference to
 * the private constructor or throws on the first id it cannot find. The root serves as both
 * getRoot() and the container field, so the root view must itself be a ConstraintLayout.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.RoundProgressView;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class DialogReportVideoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot(); it is the same object
   * as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final ConstraintLayout clDownloadBar;

  @NonNull
  public final ConstraintLayout clHouse;

  @NonNull
  public final ConstraintLayout clNavigationToAlbum;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final ConstraintLayout clSaveToAlbum;

  @NonNull
  public final ConstraintLayout clShopwindow;

  @NonNull
  public final ConstraintLayout clUnlike;

  @NonNull
  public final ConstraintLayout clUnlikeAuthor;

  @NonNull
  public final ConstraintLayout clUnlikeHeader;

  @NonNull
  public final ConstraintLayout clUnlikeVideo;

  @NonNull
  public final ConstraintLayout clUnstableOptions;

  /**
   * Not a separate child: bind fills this with the root itself, so container and getRoot() are the
   * same object for every instance.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivHouseArrow;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView ivReportArrow;

  @NonNull
  public final AppCompatImageView ivReportHouse;

  @NonNull
  public final AppCompatImageView ivReportShopwindow;

  @NonNull
  public final AppCompatImageView ivShopwindowArrow;

  @NonNull
  public final AppCompatImageView ivUnlike;

  @NonNull
  public final AppCompatImageView ivUnlikeArrow;

  @NonNull
  public final AppCompatImageView ivUnlikeAuthor;

  @NonNull
  public final AppCompatImageView ivUnlikeVideo;

  @NonNull
  public final LinearLayoutCompat llStableOptions;

  @NonNull
  public final LinearLayoutCompat llUnlikeOptions;

  @NonNull
  public final RoundProgressView progressDownload;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvDownload;

  @NonNull
  public final AppCompatTextView tvReportHouse;

  @NonNull
  public final AppCompatTextView tvReportShopwindow;

  @NonNull
  public final AppCompatTextView tvUnlikeAuthor;

  @NonNull
  public final AppCompatTextView tvUnlikeVideo;

  /**
   * Only bind calls this, after checking that each argument is non-null. The argument order must
   * match the call in bind exactly, because many parameters share a type and a swapped pair would
   * still compile.
   */
  private DialogReportVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull ConstraintLayout clDownloadBar,
      @NonNull ConstraintLayout clHouse, @NonNull ConstraintLayout clNavigationToAlbum,
      @NonNull ConstraintLayout clReport, @NonNull ConstraintLayout clSaveToAlbum,
      @NonNull ConstraintLayout clShopwindow, @NonNull ConstraintLayout clUnlike,
      @NonNull ConstraintLayout clUnlikeAuthor, @NonNull ConstraintLayout clUnlikeHeader,
      @NonNull ConstraintLayout clUnlikeVideo, @NonNull ConstraintLayout clUnstableOptions,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivHouseArrow, @NonNull AppCompatImageView ivReport,
      @NonNull AppCompatImageView ivReportArrow, @NonNull AppCompatImageView ivReportHouse,
      @NonNull AppCompatImageView ivReportShopwindow,
      @NonNull AppCompatImageView ivShopwindowArrow, @NonNull AppCompatImageView ivUnlike,
      @NonNull AppCompatImageView ivUnlikeArrow, @NonNull AppCompatImageView ivUnlikeAuthor,
      @NonNull AppCompatImageView ivUnlikeVideo, @NonNull LinearLayoutCompat llStableOptions,
      @NonNull LinearLayoutCompat llUnlikeOptions, @NonNull RoundProgressView progressDownload,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvDownload,
      @NonNull AppCompatTextView tvReportHouse, @NonNull AppCompatTextView tvReportShopwindow,
      @NonNull AppCompatTextView tvUnlikeAuthor, @NonNull AppCompatTextView tvUnlikeVideo) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.clDownloadBar = clDownloadBar;
    this.clHouse = clHouse;
    this.clNavigationToAlbum = clNavigationToAlbum;
    this.clReport = clReport;
    this.clSaveToAlbum = clSaveToAlbum;
    this.clShopwindow = clShopwindow;
    this.clUnlike = clUnlike;
    this.clUnlikeAuthor = clUnlikeAuthor;
    this.clUnlikeHeader = clUnlikeHeader;
    this.clUnlikeVideo = clUnlikeVideo;
    this.clUnstableOptions = clUnstableOptions;
    this.container = container;
    this.ivDownload = ivDownload;
    this.ivHouseArrow = ivHouseArrow;
    this.ivReport = ivReport;
    this.ivReportArrow = ivReportArrow;
    this.ivReportHouse = ivReportHouse;
    this.ivReportShopwindow = ivReportShopwindow;
    this.ivShopwindowArrow = ivShopwindowArrow;
    this.ivUnlike = ivUnlike;
    this.ivUnlikeArrow = ivUnlikeArrow;
    this.ivUnlikeAuthor = ivUnlikeAuthor;
    this.ivUnlikeVideo = ivUnlikeVideo;
    this.llStableOptions = llStableOptions;
    this.llUnlikeOptions = llUnlikeOptions;
    this.progressDownload = progressDownload;
    this.title = title;
    this.tvDownload = tvDownload;
    this.tvReportHouse = tvReportHouse;
    this.tvReportShopwindow = tvReportShopwindow;
    this.tvUnlikeAuthor = tvUnlikeAuthor;
    this.tvUnlikeVideo = tvUnlikeVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout inflates detached, so the root's layout_ attributes have no
   * parent to build LayoutParams from, and the caller attaches getRoot() itself.
   */
  @NonNull
  public static DialogReportVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent is used only to build the root's
    // LayoutParams. Attaching happens below through addView, which keeps the returned view the
    // inflated layout rather than parent.
    View root = inflater.inflate(R.layout.dialog_report_video, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; with
    // a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids, not only one made by inflate. findViewById searches
   * rootView and its descendants, and its generic result is cast to each local's type, so a view
   * of the wrong class fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static DialogReportVideoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block acting as a single failure exit: each missing view breaks out to the error
    // code after the block, and success returns from inside it, so control reaches the throw only
    // when a view is missing.
    missingId: {
      // Lookups run in this order, so when several ids are absent only the first in this sequence
      // is reported; for example, if both cl_house and iv_report are missing, the message names
      // cl_house.
      id = R.id.arrow;
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cl_download_bar;
      ConstraintLayout clDownloadBar = rootView.findViewById(id);
      if (clDownloadBar == null) {
        break missingId;
      }

      id = R.id.cl_house;
      ConstraintLayout clHouse = rootView.findViewById(id);
      if (clHouse == null) {
        break missingId;
      }

      id = R.id.cl_navigation_to_album;
      ConstraintLayout clNavigationToAlbum = rootView.findViewById(id);
      if (clNavigationToAlbum == null) {
        break missingId;
      }

      id = R.id.cl_report;
      ConstraintLayout clReport = rootView.findViewById(id);
      if (clReport == null) {
        break missingId;
      }

      id = R.id.cl_save_to_album;
      ConstraintLayout clSaveToAlbum = rootView.findViewById(id);
      if (clSaveToAlbum == null) {
        break missingId;
      }

      id = R.id.cl_shopwindow;
      ConstraintLayout clShopwindow = rootView.findViewById(id);
      if (clShopwindow == null) {
        break missingId;
      }

      id = R.id.cl_unlike;
      ConstraintLayout clUnlike = rootView.findViewById(id);
      if (clUnlike == null) {
        break missingId;
      }

      id = R.id.cl_unlike_author;
      ConstraintLayout clUnlikeAuthor = rootView.findViewById(id);
      if (clUnlikeAuthor == null) {
        break missingId;
      }

      id = R.id.cl_unlike_header;
      ConstraintLayout clUnlikeHeader = rootView.findViewById(id);
      if (clUnlikeHeader == null) {
        break missingId;
      }

      id = R.id.cl_unlike_video;
      ConstraintLayout clUnlikeVideo = rootView.findViewById(id);
      if (clUnlikeVideo == null) {
        break missingId;
      }

      id = R.id.cl_unstable_options;
      ConstraintLayout clUnstableOptions = rootView.findViewById(id);
      if (clUnstableOptions == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is not changed here. The next break can
      // come only after id is reset for iv_download, so the error never names a stale id. A root
      // that is not a ConstraintLayout fails at this line with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_download;
      AppCompatImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_house_arrow;
      AppCompatImageView ivHouseArrow = rootView.findViewById(id);
      if (ivHouseArrow == null) {
        break missingId;
      }

      id = R.id.iv_report;
      AppCompatImageView ivReport = rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_report_arrow;
      AppCompatImageView ivReportArrow = rootView.findViewById(id);
      if (ivReportArrow == null) {
        break missingId;
      }

      id = R.id.iv_report_house;
      AppCompatImageView ivReportHouse = rootView.findViewById(id);
      if (ivReportHouse == null) {
        break missingId;
      }

      id = R.id.iv_report_shopwindow;
      AppCompatImageView ivReportShopwindow = rootView.findViewById(id);
      if (ivReportShopwindow == null) {
        break missingId;
      }

      id = R.id.iv_shopwindow_arrow;
      AppCompatImageView ivShopwindowArrow = rootView.findViewById(id);
      if (ivShopwindowArrow == null) {
        break missingId;
      }

      id = R.id.iv_unlike;
      AppCompatImageView ivUnlike = rootView.findViewById(id);
      if (ivUnlike == null) {
        break missingId;
      }

      id = R.id.iv_unlike_arrow;
      AppCompatImageView ivUnlikeArrow = rootView.findViewById(id);
      if (ivUnlikeArrow == null) {
        break missingId;
      }

      id = R.id.iv_unlike_author;
      AppCompatImageView ivUnlikeAuthor = rootView.findViewById(id);
      if (ivUnlikeAuthor == null) {
        break missingId;
      }

      id = R.id.iv_unlike_video;
      AppCompatImageView ivUnlikeVideo = rootView.findViewById(id);
      if (ivUnlikeVideo == null) {
        break missingId;
      }

      id = R.id.ll_stable_options;
      LinearLayoutCompat llStableOptions = rootView.findViewById(id);
      if (llStableOptions == null) {
        break missingId;
      }

      id = R.id.ll_unlike_options;
      LinearLayoutCompat llUnlikeOptions = rootView.findViewById(id);
      if (llUnlikeOptions == null) {
        break missingId;
      }

      id = R.id.progress_download;
      RoundProgressView progressDownload = rootView.findViewById(id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_download;
      AppCompatTextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_report_house;
      AppCompatTextView tvReportHouse = rootView.findViewById(id);
      if (tvReportHouse == null) {
        break missingId;
      }

      id = R.id.tv_report_shopwindow;
      AppCompatTextView tvReportShopwindow = rootView.findViewById(id);
      if (tvReportShopwindow == null) {
        break missingId;
      }

      id = R.id.tv_unlike_author;
      AppCompatTextView tvUnlikeAuthor = rootView.findViewById(id);
      if (tvUnlikeAuthor == null) {
        break missingId;
      }

      id = R.id.tv_unlike_video;
      AppCompatTextView tvUnlikeVideo = rootView.findViewById(id);
      if (tvUnlikeVideo == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as container, so the private root and the
      // container field point to the same object.
      return new DialogReportVideoBinding((ConstraintLayout) rootView, arrow, clDownloadBar,
          clHouse, clNavigationToAlbum, clReport, clSaveToAlbum, clShopwindow, clUnlike,
          clUnlikeAuthor, clUnlikeHeader, clUnlikeVideo, clUnstableOptions, container, ivDownload,
          ivHouseArrow, ivReport, ivReportArrow, ivReportHouse, ivReportShopwindow,
          ivShopwindowArrow, ivUnlike, ivUnlikeArrow, ivUnlikeAuthor, ivUnlikeVideo, llStableOptions,
          llUnlikeOptions, progressDownload, title, tvDownload, tvReportHouse, tvReportShopwindow,
          tvUnlikeAuthor, tvUnlikeVideo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for a readable message, and it throws Resources.NotFoundException if the id is not in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
