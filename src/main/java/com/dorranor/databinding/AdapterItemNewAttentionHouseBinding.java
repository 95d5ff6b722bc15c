/*
 * Binds a CardView layout to eighteen typed children: images, a button, LinearLayout containers,
 * plain and ExcludeFontPaddingTextView text views, and one bare View. The inflate overloads build
 * the tree and hand its root to bind, which resolves the children by id in a fixed order and
 * constructs the holder only when every one is found. The root card is exposed twice, through
 * getRoot and attentionCardView, and both refer to one object. The fields are final and public, so
 * an adapter can reuse them without repeating the lookups.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.ExcludeFontPaddingTextView;

public final class AdapterItemNewAttentionHouseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView; bind casts the root instead of looking this field up, so it
   * can never be reported missing.
   */
  @NonNull
  public final CardView attentionCardView;

  @NonNull
  public final AppCompatButton btnSearchSimilar;

  @NonNull
  public final AppCompatImageView ivHouseCover;

  @NonNull
  public final ImageView ivHouseProjection;

  @NonNull
  public final AppCompatImageView ivHouseVideo;

  @NonNull
  public final AppCompatImageView ivHouseVr;

  @NonNull
  public final LinearLayout layoutAttentionNumber;

  @NonNull
  public final LinearLayoutCompat layoutHouseTagsList;

  @NonNull
  public final LinearLayout layoutPriceChangeInfo;

  @NonNull
  public final View priceChangeStatusPoint;

  @NonNull
  public final TextView tvHouseAttentionNumber;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseCellPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseInfo;

  @NonNull
  public final TextView tvHouseKeeperType;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseName;

  @NonNull
  public final TextView tvHousePriceChangeInfo;

  @NonNull
  public final TextView tvHousePutawayDay;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseSalePrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvHouseSalePriceUnit;

  private AdapterItemNewAttentionHouseBinding(@NonNull CardView rootView,
      @NonNull CardView attentionCardView, @NonNull AppCompatButton btnSearchSimilar,
      @NonNull AppCompatImageView ivHouseCover, @NonNull ImageView ivHouseProjection,
      @NonNull AppCompatImageView ivHouseVideo, @NonNull AppCompatImageView ivHouseVr,
      @NonNull LinearLayout layoutAttentionNumber,
      @NonNull LinearLayoutCompat layoutHouseTagsList,
      @NonNull LinearLayout layoutPriceChangeInfo, @NonNull View priceChangeStatusPoint,
      @NonNull TextView tvHouseAttentionNumber,
      @NonNull ExcludeFontPaddingTextView tvHouseCellPrice,
      @NonNull ExcludeFontPaddingTextView tvHouseInfo, @NonNull TextView tvHouseKeeperType,
      @NonNull ExcludeFontPaddingTextView tvHouseName, @NonNull TextView tvHousePriceChangeInfo,
      @NonNull TextView tvHousePutawayDay,
      @NonNull ExcludeFontPaddingTextView tvHouseSalePrice,
      @NonNull ExcludeFontPaddingTextView tvHouseSalePriceUnit) {
    this.rootView = rootView;
    this.attentionCardView = attentionCardView;
    this.btnSearchSimilar = btnSearchSimilar;
    this.ivHouseCover = ivHouseCover;
    this.ivHouseProjection = ivHouseProjection;
    this.ivHouseVideo = ivHouseVideo;
    this.ivHouseVr = ivHouseVr;
    this.layoutAttentionNumber = layoutAttentionNumber;
    this.layoutHouseTagsList = layoutHouseTagsList;
    this.layoutPriceChangeInfo = layoutPriceChangeInfo;
    this.priceChangeStatusPoint = priceChangeStatusPoint;
    this.tvHouseAttentionNumber = tvHouseAttentionNumber;
    this.tvHouseCellPrice = tvHouseCellPrice;
    this.tvHouseInfo = tvHouseInfo;
    this.tvHouseKeeperType = tvHouseKeeperType;
    this.tvHouseName = tvHouseName;
    this.tvHousePriceChangeInfo = tvHousePriceChangeInfo;
    this.tvHousePutawayDay = tvHousePutawayDay;
    this.tvHouseSalePrice = tvHouseSalePrice;
    this.tvHouseSalePriceUnit = tvHouseSalePriceUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewAttentionHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewAttentionHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step, and addView below does the attaching,
    // so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.adapter_item_new_attention_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewAttentionHouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out here and skips construction, leaving id set to the view that
    // was not found for the message below.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than the missing-view message.
      CardView attentionCardView = (CardView) rootView;

      // Order matters for reporting: if both btn_search_similar and tv_house_name were missing,
      // only btn_search_similar would be named, because the first break ends the search.
      id = R.id.btn_search_similar;
      AppCompatButton btnSearchSimilar = rootView.findViewById(id);
      if (btnSearchSimilar == null) {
        break missingId;
      }

      // findViewById searches the root and all of its descendants, so each id may sit at any depth
      // inside the card.
      id = R.id.iv_house_cover;
      AppCompatImageView ivHouseCover = rootView.findViewById(id);
      if (ivHouseCover == null) {
        break missingId;
      }

      id = R.id.iv_house_projection;
      ImageView ivHouseProjection = rootView.findViewById(id);
      if (ivHouseProjection == null) {
        break missingId;
      }

      id = R.id.iv_house_video;
      AppCompatImageView ivHouseVideo = rootView.findViewById(id);
      if (ivHouseVideo == null) {
        break missingId;
      }

      id = R.id.iv_house_vr;
      AppCompatImageView ivHouseVr = rootView.findViewById(id);
      if (ivHouseVr == null) {
        break missingId;
      }

      id = R.id.layout_attention_number;
      LinearLayout layoutAttentionNumber = rootView.findViewById(id);
      if (layoutAttentionNumber == null) {
        break missingId;
      }

      id = R.id.layout_house_TagsList;
      LinearLayoutCompat layoutHouseTagsList = rootView.findViewById(id);
      if (layoutHouseTagsList == null) {
        break missingId;
      }

      id = R.id.layout_price_change_info;
      LinearLayout layoutPriceChangeInfo = rootView.findViewById(id);
      if (layoutPriceChangeInfo == null) {
        break missingId;
      }

      // Typed only as View, so a widget of any class carrying this id satisfies the lookup.
      id = R.id.price_change_status_point;
      View priceChangeStatusPoint = rootView.findViewById(id);
      if (priceChangeStatusPoint == null) {
        break missingId;
      }

      id = R.id.tv_house_attention_number;
      TextView tvHouseAttentionNumber = rootView.findViewById(id);
      if (tvHouseAttentionNumber == null) {
        break missingId;
      }

      id = R.id.tv_house_cellPrice;
      // findViewById's result is cast to the declared type on assignment, so if the layout puts a
      // different widget class under this id, the assignment throws ClassCastException instead of
      // reaching the missing-view path.
      ExcludeFontPaddingTextView tvHouseCellPrice = rootView.findViewById(id);
      if (tvHouseCellPrice == null) {
        break missingId;
      }

      id = R.id.tv_house_info;
      ExcludeFontPaddingTextView tvHouseInfo = rootView.findViewById(id);
      if (tvHouseInfo == null) {
        break missingId;
      }

      id = R.id.tv_house_keeper_type;
      TextView tvHouseKeeperType = rootView.findViewById(id);
      if (tvHouseKeeperType == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      ExcludeFontPaddingTextView tvHouseName = rootView.findViewById(id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tv_house_price_change_info;
      TextView tvHousePriceChangeInfo = rootView.findViewById(id);
      if (tvHousePriceChangeInfo == null) {
        break missingId;
      }

      id = R.id.tv_house_putaway_day;
      TextView tvHousePutawayDay = rootView.findViewById(id);
      if (tvHousePutawayDay == null) {
        break missingId;
      }

      id = R.id.tv_house_salePrice;
      ExcludeFontPaddingTextView tvHouseSalePrice = rootView.findViewById(id);
      if (tvHouseSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_house_salePriceUnit;
      ExcludeFontPaddingTextView tvHouseSalePriceUnit = rootView.findViewById(id);
      if (tvHouseSalePriceUnit == null) {
        break missingId;
      }

      // The same root reference fills both the rootView and attentionCardView parameters, matching
      // the constructor's first two slots.
      return new AdapterItemNewAttentionHouseBinding((CardView) rootView, attentionCardView,
          btnSearchSimilar, ivHouseCover, ivHouseProjection, ivHouseVideo, ivHouseVr,
          layoutAttentionNumber, layoutHouseTagsList, layoutPriceChangeInfo,
          priceChangeStatusPoint, tvHouseAttentionNumber, tvHouseCellPrice, tvHouseInfo,
          tvHouseKeeperType, tvHouseName, tvHousePriceChangeInfo, tvHousePutawayDay,
          tvHouseSalePrice, tvHouseSalePriceUnit);
    }
    // getResourceName returns the package:type/entry form; for example, if the last lookup alone
    // fails after seventeen successes, the message ends with id/tv_house_salePriceUnit under the
    // resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
