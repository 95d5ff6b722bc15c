/*
 * Wraps the inflated dialog_house_type layout and exposes its three text views and three WheelView
 * pickers as typed fields. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated view to bind. Both paths end in bind, which looks up every child
 * once and builds the instance through the private constructor. Because only bind creates
 * instances, each field is resolved before the object exists and never changes afterward.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.wx.wheelview.widget.WheelView;

/**
 * 房屋方式选择弹窗
 */
public final class DialogHouseTypeBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot so callers can use it as the
   * dialog's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The three pickers are held as plain WheelView references; nothing here sets their adapters or
   * data.
   */
  @NonNull
  public final WheelView wvBathroom;

  @NonNull
  public final WheelView wvParlor;

  @NonNull
  public final WheelView wvRoom;

  private DialogHouseTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle, @NonNull WheelView wvBathroom,
      @NonNull WheelView wvParlor, @NonNull WheelView wvRoom) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wvBathroom = wvBathroom;
    this.wvParlor = wvParlor;
    this.wvRoom = wvRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_* attributes are not turned into layout
    // parameters, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false so the returned view is the layout's own root, not
    // the parent. The parent is still passed so its LayoutParams type is used. Attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.dialog_house_type, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed check skip past the return straight to the error path,
    // without nested ifs or a flag.
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_bathroom;
      WheelView wvBathroom = rootView.findViewById(R.id.wv_bathroom);
      if (wvBathroom == null) {
        break missingId;
      }

      id = R.id.wv_parlor;
      WheelView wvParlor = rootView.findViewById(R.id.wv_parlor);
      if (wvParlor == null) {
        break missingId;
      }

      id = R.id.wv_room;
      WheelView wvRoom = rootView.findViewById(R.id.wv_room);
      if (wvRoom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogHouseTypeBinding((ConstraintLayout) rootView, tvCancel, tvConfirm, tvTitle,
          wvBathroom, wvParlor, wvRoom);
    }
    // Example: if wv_parlor is absent, id still holds R.id.wv_parlor, and getResourceName yields a
    // name of the form package:id/wv_parlor for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
