/*
 * Holds typed references to the five views of the adapter_item_decoration_stylist layout under its
 * RelativeLayout root. inflate builds the view tree and hands it to bind. bind looks up each view
 * by ID, stops at the first one not found and throws; otherwise it builds the binding through the
 * private constructor. Every field is final and set once, so a binding always holds all five
 * views.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterItemDecorationStylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChatMessage;

  @NonNull
  public final ImageView imgStylistPhone;

  @NonNull
  public final CircleImageView ivStylistHead;

  @NonNull
  public final TextView tvStylistCapacity;

  @NonNull
  public final TextView tvStylistName;

  private AdapterItemDecorationStylistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChatMessage, @NonNull ImageView imgStylistPhone,
      @NonNull CircleImageView ivStylistHead, @NonNull TextView tvStylistCapacity,
      @NonNull TextView tvStylistName) {
    this.rootView = rootView;
    this.imgChatMessage = imgChatMessage;
    this.imgStylistPhone = imgStylistPhone;
    this.ivStylistHead = ivStylistHead;
    this.tvStylistCapacity = tvStylistCapacity;
    this.tvStylistName = tvStylistName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDecorationStylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDecorationStylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so root is always the inflated
    // layout itself and not the parent it joins.
    View root = inflater.inflate(R.layout.adapter_item_decoration_stylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDecorationStylistBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so after a break it still names the view that was not found.
    // For example, if img_chat_message is found but img_stylist_phone is not, the thrown message
    // names img_stylist_phone.
    int id;
    missingId: {
      id = R.id.img_chat_message;
      ImageView imgChatMessage = (ImageView) rootView.findViewById(id);
      if (imgChatMessage == null) {
        break missingId;
      }

      id = R.id.img_stylist_phone;
      ImageView imgStylistPhone = (ImageView) rootView.findViewById(id);
      if (imgStylistPhone == null) {
        break missingId;
      }

      id = R.id.iv_stylist_head;
      // If a view with this ID exists but is not a CircleImageView, the cast fails with
      // ClassCastException rather than the NullPointerException below.
      CircleImageView ivStylistHead = (CircleImageView) rootView.findViewById(id);
      if (ivStylistHead == null) {
        break missingId;
      }

      id = R.id.tv_stylist_capacity;
      TextView tvStylistCapacity = (TextView) rootView.findViewById(id);
      if (tvStylistCapacity == null) {
        break missingId;
      }

      id = R.id.tv_stylist_name;
      TextView tvStylistName = (TextView) rootView.findViewById(id);
      if (tvStylistName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root cast needs the layout's top
      // view to be a RelativeLayout.
      return new AdapterItemDecorationStylistBinding((RelativeLayout) rootView, imgChatMessage,
          imgStylistPhone, ivStylistHead, tvStylistCapacity, tvStylistName);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: com.dorranor:id/img_chat_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
