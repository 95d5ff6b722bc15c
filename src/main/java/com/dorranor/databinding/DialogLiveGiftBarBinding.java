/*
 * Wraps the dialog_live_gift_bar layout, whose root is a RelativeLayout, and holds eight child
 * views: three LinearLayouts, three TextViews, a plain View and a ViewPager2. inflate builds the
 * tree from the layout and hands it to bind. Only bind calls the private constructor, and only
 * after every lookup has returned a view, so no field of a finished binding is null.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorranor.R;

public final class DialogLiveGiftBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mLayoutGiftView;

  @NonNull
  public final LinearLayout mLayoutHelpHint;

  @NonNull
  public final LinearLayout mLayoutLiveHelp;

  @NonNull
  public final TextView mTextCurrentLikeCount;

  @NonNull
  public final TextView mTextGiftTab;

  @NonNull
  public final TextView mTextPackageTab;

  @NonNull
  public final View mViewOutWrap;

  /**
   * Declared as ViewPager2, so a view of any other class under this ID makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views without checks, because the null tests are done in bind; that is why the
   * constructor stays private.
   */
  private DialogLiveGiftBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mLayoutGiftView, @NonNull LinearLayout mLayoutHelpHint,
      @NonNull LinearLayout mLayoutLiveHelp, @NonNull TextView mTextCurrentLikeCount,
      @NonNull TextView mTextGiftTab, @NonNull TextView mTextPackageTab,
      @NonNull View mViewOutWrap, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.mLayoutGiftView = mLayoutGiftView;
    this.mLayoutHelpHint = mLayoutHelpHint;
    this.mLayoutLiveHelp = mLayoutLiveHelp;
    this.mTextCurrentLikeCount = mTextCurrentLikeCount;
    this.mTextGiftTab = mTextGiftTab;
    this.mTextPackageTab = mTextPackageTab;
    this.mViewOutWrap = mViewOutWrap;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveGiftBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGiftBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the layout's own root, which bind
    // needs, rather than parent.
    View root = inflater.inflate(R.layout.dialog_live_gift_bar, parent, false);
    // parent must be non-null on this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGiftBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared and stop at the first null. At that point
    // id still holds the ID of that lookup, so each failure reports only one missing view.
    missingId: {
      id = R.id.mLayoutGiftView;
      LinearLayout mLayoutGiftView = rootView.findViewById(id);
      if (mLayoutGiftView == null) {
        break missingId;
      }

      id = R.id.mLayoutHelpHint;
      LinearLayout mLayoutHelpHint = rootView.findViewById(id);
      if (mLayoutHelpHint == null) {
        break missingId;
      }

      id = R.id.mLayoutLiveHelp;
      LinearLayout mLayoutLiveHelp = rootView.findViewById(id);
      if (mLayoutLiveHelp == null) {
        break missingId;
      }

      id = R.id.mTextCurrentLikeCount;
      TextView mTextCurrentLikeCount = rootView.findViewById(id);
      if (mTextCurrentLikeCount == null) {
        break missingId;
      }

      id = R.id.mTextGiftTab;
      TextView mTextGiftTab = rootView.findViewById(id);
      if (mTextGiftTab == null) {
        break missingId;
      }

      id = R.id.mTextPackageTab;
      TextView mTextPackageTab = rootView.findViewById(id);
      if (mTextPackageTab == null) {
        break missingId;
      }

      id = R.id.mViewOutWrap;
      View mViewOutWrap = rootView.findViewById(id);
      if (mViewOutWrap == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException when bind is handed a root of another
      // class.
      return new DialogLiveGiftBarBinding((RelativeLayout) rootView, mLayoutGiftView,
          mLayoutHelpHint, mLayoutLiveHelp, mTextCurrentLikeCount, mTextGiftTab, mTextPackageTab,
          mViewOutWrap, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name; if mTextGiftTab is absent,
    // for example, the text ends in id/mTextGiftTab.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
