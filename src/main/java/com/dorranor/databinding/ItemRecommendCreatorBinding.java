/*
 * Holds typed references to the eleven views of the item_recommend_creator layout, whose root is a
 * ConstraintLayout. These are three ConstraintLayout groups, three heart icons and three
 * view-count texts matched by suffix, plus a creator avatar and name. The inflate overloads create
 * the tree and pass it to bind. bind resolves each id in a fixed order and builds the instance
 * only when all are present, so every public field is non-null.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRecommendCreatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the three numbered groups pairs by index with ivHeartN and tvViewCountN; the binding
   * itself enforces no link between them beyond the shared ids in the layout.
   */
  @NonNull
  public final ConstraintLayout clProduction1;

  @NonNull
  public final ConstraintLayout clProduction2;

  @NonNull
  public final ConstraintLayout clProduction3;

  /**
   * Must be a CircleImageView in the layout, since bind casts the found view to this type.
   */
  @NonNull
  public final CircleImageView ivCreatorAvatar;

  @NonNull
  public final AppCompatImageView ivHeart1;

  @NonNull
  public final AppCompatImageView ivHeart2;

  @NonNull
  public final AppCompatImageView ivHeart3;

  @NonNull
  public final AppCompatTextView tvCreatorName;

  @NonNull
  public final AppCompatTextView tvViewCount1;

  @NonNull
  public final AppCompatTextView tvViewCount2;

  @NonNull
  public final AppCompatTextView tvViewCount3;

  /**
   * Private and called only from bind, after all eleven views have been found.
   */
  private ItemRecommendCreatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProduction1, @NonNull ConstraintLayout clProduction2,
      @NonNull ConstraintLayout clProduction3, @NonNull CircleImageView ivCreatorAvatar,
      @NonNull AppCompatImageView ivHeart1, @NonNull AppCompatImageView ivHeart2,
      @NonNull AppCompatImageView ivHeart3, @NonNull AppCompatTextView tvCreatorName,
      @NonNull AppCompatTextView tvViewCount1, @NonNull AppCompatTextView tvViewCount2,
      @NonNull AppCompatTextView tvViewCount3) {
    this.rootView = rootView;
    this.clProduction1 = clProduction1;
    this.clProduction2 = clProduction2;
    this.clProduction3 = clProduction3;
    this.ivCreatorAvatar = ivCreatorAvatar;
    this.ivHeart1 = ivHeart1;
    this.ivHeart2 = ivHeart2;
    this.ivHeart3 = ivHeart3;
    this.tvCreatorName = tvCreatorName;
    this.tvViewCount1 = tvViewCount1;
    this.tvViewCount2 = tvViewCount2;
    this.tvViewCount3 = tvViewCount3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the result is this layout's own root, then adds it to
   * parent only on request; a true flag with a null parent fails at addView.
   */
  @NonNull
  public static ItemRecommendCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere, as long as it is a ConstraintLayout and its subtree holds
   * all eleven ids.
   */
  @NonNull
  public static ItemRecommendCreatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are looked up in the order the constructor takes them, so the first gap in that order
      // is the one reported.
      id = R.id.cl_production_1;
      ConstraintLayout clProduction1 = rootView.findViewById(id);
      if (clProduction1 == null) {
        break missingId;
      }

      id = R.id.cl_production_2;
      ConstraintLayout clProduction2 = rootView.findViewById(id);
      if (clProduction2 == null) {
        break missingId;
      }

      id = R.id.cl_production_3;
      ConstraintLayout clProduction3 = rootView.findViewById(id);
      if (clProduction3 == null) {
        break missingId;
      }

      id = R.id.iv_creator_avatar;
      CircleImageView ivCreatorAvatar = rootView.findViewById(id);
      if (ivCreatorAvatar == null) {
        break missingId;
      }

      // A view with this id of a class other than AppCompatImageView throws ClassCastException at
      // this assignment rather than yielding null.
      id = R.id.iv_heart_1;
      AppCompatImageView ivHeart1 = rootView.findViewById(id);
      if (ivHeart1 == null) {
        break missingId;
      }

      id = R.id.iv_heart_2;
      AppCompatImageView ivHeart2 = rootView.findViewById(id);
      if (ivHeart2 == null) {
        break missingId;
      }

      id = R.id.iv_heart_3;
      AppCompatImageView ivHeart3 = rootView.findViewById(id);
      if (ivHeart3 == null) {
        break missingId;
      }

      id = R.id.tv_creator_name;
      AppCompatTextView tvCreatorName = rootView.findViewById(id);
      if (tvCreatorName == null) {
        break missingId;
      }

      // The three count texts use ids ending in _1, _2 and _3, matching fields tvViewCount1,
      // tvViewCount2 and tvViewCount3.
      id = R.id.tv_view_count_1;
      AppCompatTextView tvViewCount1 = rootView.findViewById(id);
      if (tvViewCount1 == null) {
        break missingId;
      }

      id = R.id.tv_view_count_2;
      AppCompatTextView tvViewCount2 = rootView.findViewById(id);
      if (tvViewCount2 == null) {
        break missingId;
      }

      id = R.id.tv_view_count_3;
      AppCompatTextView tvViewCount3 = rootView.findViewById(id);
      if (tvViewCount3 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, and the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemRecommendCreatorBinding((ConstraintLayout) rootView, clProduction1,
          clProduction2, clProduction3, ivCreatorAvatar, ivHeart1, ivHeart2, ivHeart3,
          tvCreatorName, tvViewCount1, tvViewCount2, tvViewCount3);
    }
    // Turns the failing id into its full resource name, for example package:id/iv_heart_2, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
