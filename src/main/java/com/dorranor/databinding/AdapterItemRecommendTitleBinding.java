/*
 * Binds the adapter_item_recommend_title layout, whose LinearLayout root is exposed twice: as the
 * private root returned by getRoot and as the public tvTopTypeTitle field. bind looks up only one
 * child by ID, tv_hot_type_name. A missing child therefore always produces an exception naming
 * that ID.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class AdapterItemRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHotTypeName;

  @NonNull
  public final LinearLayout tvTopTypeTitle;

  private AdapterItemRecommendTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHotTypeName, @NonNull LinearLayout tvTopTypeTitle) {
    this.rootView = rootView;
    this.tvHotTypeName = tvHotTypeName;
    this.tvTopTypeTitle = tvTopTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.adapter_item_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemRecommendTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This is the only lookup, so it is the only way into the exception path after the block.
      id = R.id.tv_hot_type_name;
      TextView tvHotTypeName = rootView.findViewById(id);
      if (tvHotTypeName == null) {
        break missingId;
      }

      // tvTopTypeTitle is the root view itself rather than a child, so no lookup or null check is
      // needed. This field and getRoot return the same object.
      LinearLayout tvTopTypeTitle = (LinearLayout) rootView;

      return new AdapterItemRecommendTitleBinding((LinearLayout) rootView, tvHotTypeName,
          tvTopTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
