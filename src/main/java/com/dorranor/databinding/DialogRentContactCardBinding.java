/*
 * Binds the dialog_rent_contact_card layout: background and privacy images, a close icon, a round
 * avatar, a user name, and phone and WeChat rows. Each row has a title, a value and an enclosing
 * LinearLayout. The inflate overloads create the view tree and hand its root to bind. bind
 * resolves all eleven children by id and only then calls the private constructor, so a binding
 * either holds every view or is never created. Because the fields are final, each one keeps
 * pointing at the same view for the life of the binding.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRentContactCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivPrivacyProtection;

  @NonNull
  public final AppCompatImageView mImgContactCardClose;

  @NonNull
  public final CircleImageView mImgUserAvatar;

  @NonNull
  public final LinearLayout mLayoutPhone;

  @NonNull
  public final LinearLayout mLayoutWechat;

  @NonNull
  public final TextView mTextContactPhone;

  @NonNull
  public final TextView mTextContactWechat;

  @NonNull
  public final AppCompatTextView mTextPhoneTitle;

  @NonNull
  public final AppCompatTextView mTextUserName;

  @NonNull
  public final TextView mTextWechatTitle;

  private DialogRentContactCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivPrivacyProtection,
      @NonNull AppCompatImageView mImgContactCardClose, @NonNull CircleImageView mImgUserAvatar,
      @NonNull LinearLayout mLayoutPhone, @NonNull LinearLayout mLayoutWechat,
      @NonNull TextView mTextContactPhone, @NonNull TextView mTextContactWechat,
      @NonNull AppCompatTextView mTextPhoneTitle, @NonNull AppCompatTextView mTextUserName,
      @NonNull TextView mTextWechatTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPrivacyProtection = ivPrivacyProtection;
    this.mImgContactCardClose = mImgContactCardClose;
    this.mImgUserAvatar = mImgUserAvatar;
    this.mLayoutPhone = mLayoutPhone;
    this.mLayoutWechat = mLayoutWechat;
    this.mTextContactPhone = mTextContactPhone;
    this.mTextContactWechat = mTextContactWechat;
    this.mTextPhoneTitle = mTextPhoneTitle;
    this.mTextUserName = mTextUserName;
    this.mTextWechatTitle = mTextWechatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRentContactCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRentContactCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below only when asked, and it needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rent_contact_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRentContactCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Ids are checked in the order the fields are declared, from iv_bg to mText_wechat_title. With
    // several missing, only the first one found missing is reported, so fixing one may reveal
    // another.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_privacy_protection;
      AppCompatImageView ivPrivacyProtection = rootView.findViewById(id);
      if (ivPrivacyProtection == null) {
        break missingId;
      }

      id = R.id.mImg_contact_card_close;
      AppCompatImageView mImgContactCardClose = rootView.findViewById(id);
      if (mImgContactCardClose == null) {
        break missingId;
      }

      id = R.id.mImg_user_avatar;
      // The avatar is typed as CircleImageView, so a plain ImageView under mImg_user_avatar would
      // throw ClassCastException on this assignment.
      CircleImageView mImgUserAvatar = rootView.findViewById(id);
      if (mImgUserAvatar == null) {
        break missingId;
      }

      id = R.id.mLayout_phone;
      // The row containers are typed LinearLayout, so replacing either with another ViewGroup
      // breaks this implicit cast.
      LinearLayout mLayoutPhone = rootView.findViewById(id);
      if (mLayoutPhone == null) {
        break missingId;
      }

      id = R.id.mLayout_wechat;
      LinearLayout mLayoutWechat = rootView.findViewById(id);
      if (mLayoutWechat == null) {
        break missingId;
      }

      id = R.id.mText_contact_phone;
      // The value text views use plain TextView while the name and phone title use
      // AppCompatTextView. A TextView field also accepts an AppCompatTextView, but not the
      // reverse.
      TextView mTextContactPhone = rootView.findViewById(id);
      if (mTextContactPhone == null) {
        break missingId;
      }

      id = R.id.mText_contact_wechat;
      TextView mTextContactWechat = rootView.findViewById(id);
      if (mTextContactWechat == null) {
        break missingId;
      }

      id = R.id.mText_phone_title;
      AppCompatTextView mTextPhoneTitle = rootView.findViewById(id);
      if (mTextPhoneTitle == null) {
        break missingId;
      }

      id = R.id.mText_user_name;
      AppCompatTextView mTextUserName = rootView.findViewById(id);
      if (mTextUserName == null) {
        break missingId;
      }

      id = R.id.mText_wechat_title;
      TextView mTextWechatTitle = rootView.findViewById(id);
      if (mTextWechatTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogRentContactCardBinding((ConstraintLayout) rootView, ivBg,
          ivPrivacyProtection, mImgContactCardClose, mImgUserAvatar, mLayoutPhone, mLayoutWechat,
          mTextContactPhone, mTextContactWechat, mTextPhoneTitle, mTextUserName, mTextWechatTitle);
    }
    // getResourceName gives the id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
