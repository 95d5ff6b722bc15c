/*
 * Binds the quick-question page layout, a ConstraintLayout root with twenty required children: two
 * buttons, two nested ConstraintLayouts, two plain Views, a circular avatar image, a
 * LinearLayoutCompat, a RecyclerView and eleven text views. inflate builds the tree and passes it
 * to bind. bind resolves every child by ID in declaration order and either returns a binding with
 * all twenty fields set or throws, naming the first missing ID. Nineteen IDs come from
 * com.dorranor.R and one comes from another module's R class, so the layout depends on resource
 * IDs from both.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PageLayoutQuickQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLookOthers;

  @NonNull
  public final AppCompatButton btnSendMessage;

  @NonNull
  public final ConstraintLayout clEvaluation;

  @NonNull
  public final ConstraintLayout clQuestion;

  /**
   * Typed as plain View, so any widget class under compatibility_bg is accepted; bind checks only
   * that it exists.
   */
  @NonNull
  public final View compatibilityBg;

  @NonNull
  public final View compatibilityValueBg;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayoutCompat llCenterTags;

  /**
   * Only the RecyclerView itself is bound; nothing here sets an adapter or layout manager, so
   * callers must attach them.
   */
  @NonNull
  public final RecyclerView rvAnswers;

  @NonNull
  public final AppCompatTextView tvAgentName;

  @NonNull
  public final AppCompatTextView tvCompatibility;

  @NonNull
  public final AppCompatTextView tvPageShower;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * The six tag text views are bound one by one, and each of tv_tag_1 to tv_tag_6 must exist, so a
   * layout with fewer tag views fails in bind.
   */
  @NonNull
  public final AppCompatTextView tvTag1;

  @NonNull
  public final AppCompatTextView tvTag2;

  @NonNull
  public final AppCompatTextView tvTag3;

  @NonNull
  public final AppCompatTextView tvTag4;

  @NonNull
  public final AppCompatTextView tvTag5;

  @NonNull
  public final AppCompatTextView tvTag6;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private PageLayoutQuickQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLookOthers, @NonNull AppCompatButton btnSendMessage,
      @NonNull ConstraintLayout clEvaluation, @NonNull ConstraintLayout clQuestion,
      @NonNull View compatibilityBg, @NonNull View compatibilityValueBg,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayoutCompat llCenterTags,
      @NonNull RecyclerView rvAnswers, @NonNull AppCompatTextView tvAgentName,
      @NonNull AppCompatTextView tvCompatibility, @NonNull AppCompatTextView tvPageShower,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTag1,
      @NonNull AppCompatTextView tvTag2, @NonNull AppCompatTextView tvTag3,
      @NonNull AppCompatTextView tvTag4, @NonNull AppCompatTextView tvTag5,
      @NonNull AppCompatTextView tvTag6, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnLookOthers = btnLookOthers;
    this.btnSendMessage = btnSendMessage;
    this.clEvaluation = clEvaluation;
    this.clQuestion = clQuestion;
    this.compatibilityBg = compatibilityBg;
    this.compatibilityValueBg = compatibilityValueBg;
    this.ivAvatar = ivAvatar;
    this.llCenterTags = llCenterTags;
    this.rvAnswers = rvAnswers;
    this.tvAgentName = tvAgentName;
    this.tvCompatibility = tvCompatibility;
    this.tvPageShower = tvPageShower;
    this.tvSubTitle = tvSubTitle;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.tvTag5 = tvTag5;
    this.tvTag6 = tvTag6;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLayoutQuickQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLayoutQuickQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; the addView below runs only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.page_layout_quick_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLayoutQuickQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Twenty lookups run in field-declaration order, and id is overwritten before each one. For
    // example, if ll_center_tags and rv_answers are both absent, the break happens at
    // ll_center_tags, the message names it, and the remaining lookups never run.
    missingId: {
      id = R.id.btn_look_others;
      AppCompatButton btnLookOthers = rootView.findViewById(id);
      if (btnLookOthers == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      AppCompatButton btnSendMessage = rootView.findViewById(id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.cl_evaluation;
      ConstraintLayout clEvaluation = rootView.findViewById(id);
      if (clEvaluation == null) {
        break missingId;
      }

      id = R.id.cl_question;
      ConstraintLayout clQuestion = rootView.findViewById(id);
      if (clQuestion == null) {
        break missingId;
      }

      id = R.id.compatibility_bg;
      // The target type is View, so this check only ensures that something with this ID exists,
      // whatever its class.
      View compatibilityBg = rootView.findViewById(id);
      if (compatibilityBg == null) {
        break missingId;
      }

      id = R.id.compatibility_value_bg;
      View compatibilityValueBg = rootView.findViewById(id);
      if (compatibilityValueBg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // A view under iv_avatar that is not a CircleImageView throws ClassCastException here
      // instead of reaching the null check.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_center_tags;
      LinearLayoutCompat llCenterTags = rootView.findViewById(id);
      if (llCenterTags == null) {
        break missingId;
      }

      id = R.id.rv_answers;
      RecyclerView rvAnswers = rootView.findViewById(id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      AppCompatTextView tvAgentName = rootView.findViewById(id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_compatibility;
      AppCompatTextView tvCompatibility = rootView.findViewById(id);
      if (tvCompatibility == null) {
        break missingId;
      }

      id = R.id.tv_page_shower;
      AppCompatTextView tvPageShower = rootView.findViewById(id);
      if (tvPageShower == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_1;
      AppCompatTextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_2;
      AppCompatTextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag_3;
      AppCompatTextView tvTag3 = rootView.findViewById(id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tv_tag_4;
      AppCompatTextView tvTag4 = rootView.findViewById(id);
      if (tvTag4 == null) {
        break missingId;
      }

      id = R.id.tv_tag_5;
      AppCompatTextView tvTag5 = rootView.findViewById(id);
      if (tvTag5 == null) {
        break missingId;
      }

      id = R.id.tv_tag_6;
      AppCompatTextView tvTag6 = rootView.findViewById(id);
      if (tvTag6 == null) {
        break missingId;
      }

      // This ID comes from another module's R class, not com.dorranor.R, so the layout's tv_title
      // must resolve to that same resource ID.
      id = com.tencent.qcloud.xiaoshipin.R.id.tv_title;
      // If the other module's ID differs from the one the layout assigns to its title view, this
      // lookup returns null and bind breaks here even though the view is present.
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Many of them share the type
      // AppCompatTextView, so a swap would still compile but bind the wrong views to fields.
      return new PageLayoutQuickQuestionBinding((ConstraintLayout) rootView, btnLookOthers,
          btnSendMessage, clEvaluation, clQuestion, compatibilityBg, compatibilityValueBg, ivAvatar,
          llCenterTags, rvAnswers, tvAgentName, tvCompatibility, tvPageShower, tvSubTitle, tvTag1,
          tvTag2, tvTag3, tvTag4, tvTag5, tvTag6, tvTitle);
    }
    // Runs only after a break; id is the failed lookup's ID, which getResourceName expands into
    // the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
