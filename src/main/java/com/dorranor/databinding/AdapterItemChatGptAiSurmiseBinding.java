/*
 * Wraps the surmise item layout, whose only bound child is a RecyclerView under a LinearLayout
 * root. inflate creates the tree and always hands it to bind. bind resolves that one view by id.
 * It reports a missing one by resource name through a NullPointerException rather than returning a
 * partial binding.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemChatGptAiSurmiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mSurmiseRecyclerview;

  private AdapterItemChatGptAiSurmiseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mSurmiseRecyclerview) {
    this.rootView = rootView;
    this.mSurmiseRecyclerview = mSurmiseRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatGptAiSurmiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatGptAiSurmiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the false flag keeps the item root as the returned
    // view.
    View root = inflater.inflate(R.layout.adapter_item_chat_gpt_ai_surmise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatGptAiSurmiseBinding bind(@NonNull View rootView) {
    // The cast assumes the view under this id is a RecyclerView; another widget type would fail
    // with a ClassCastException.
    RecyclerView mSurmiseRecyclerview = (RecyclerView) rootView.findViewById(R.id.mSurmiseRecyclerview);
    if (mSurmiseRecyclerview == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.mSurmiseRecyclerview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so the layout must keep that root type.
    return new AdapterItemChatGptAiSurmiseBinding((LinearLayout) rootView, mSurmiseRecyclerview);
  }
}
