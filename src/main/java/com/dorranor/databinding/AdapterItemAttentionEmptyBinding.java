/*
 * Binds the adapter_item_attention_empty layout, a RelativeLayout root holding a LinearLayout, an
 * image and a hint text. inflate builds the tree and passes it to bind. bind resolves three ids by
 * lookup, takes the fourth field, tvEmptyBackground, from the root itself, and then builds the
 * binding or throws naming the missing id.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemAttentionEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnGoHouseList;

  @NonNull
  public final ImageView ivEmptyFlag;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout tvEmptyBackground;

  @NonNull
  public final TextView tvEmptyHint;

  private AdapterItemAttentionEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnGoHouseList, @NonNull ImageView ivEmptyFlag,
      @NonNull RelativeLayout tvEmptyBackground, @NonNull TextView tvEmptyHint) {
    this.rootView = rootView;
    this.btnGoHouseList = btnGoHouseList;
    this.ivEmptyFlag = ivEmptyFlag;
    this.tvEmptyBackground = tvEmptyBackground;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAttentionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAttentionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches; addView does so when asked, which requires a non-null parent, so the
    // root reaching bind is always the item itself.
    View root = inflater.inflate(R.layout.adapter_item_attention_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAttentionEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_go_house_list;
      LinearLayout btnGoHouseList = rootView.findViewById(id);
      if (btnGoHouseList == null) {
        break missingId;
      }

      id = R.id.iv_empty_flag;
      ImageView ivEmptyFlag = rootView.findViewById(id);
      if (ivEmptyFlag == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot fail on a missing id and leaves
      // id unchanged; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout tvEmptyBackground = (RelativeLayout) rootView;

      // If this lookup fails, id was reassigned just above, so the message names tv_empty_hint
      // rather than iv_empty_flag.
      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      // The root object is passed twice, once as rootView and once as tvEmptyBackground.
      return new AdapterItemAttentionEmptyBinding((RelativeLayout) rootView, btnGoHouseList,
          ivEmptyFlag, tvEmptyBackground, tvEmptyHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
