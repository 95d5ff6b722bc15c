/*
 * Binds the fragment_message layout, whose root is a LinearLayoutCompat, to typed fields for a
 * close image, an open layout, a RecyclerView and a status bar layout. The inflate overloads
 * create the view tree and hand its root to bind, and bind can also wrap a tree inflated
 * elsewhere. An instance exists only once all four children were found, so every field is
 * non-null.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

@SuppressWarnings({"all"})
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnCloseMsgSetting;

  @NonNull
  public final LinearLayoutCompat btnOpenMsgSetting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout statusBarView;

  private FragmentMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btnCloseMsgSetting, @NonNull LinearLayoutCompat btnOpenMsgSetting,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout statusBarView) {
    this.rootView = rootView;
    this.btnCloseMsgSetting = btnCloseMsgSetting;
    this.btnOpenMsgSetting = btnOpenMsgSetting;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs to cast. The
    // parent only lends layout params, and adding to it happens next.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and id always holds the one being tried, so a break leaves id
    // at the first missing view. For example, a layout lacking recycler_view reports that name
    // even if status_bar_view is gone too.
    missingId: {
      id = R.id.btn_close_msg_setting;
      ImageView btnCloseMsgSetting = rootView.findViewById(id);
      if (btnCloseMsgSetting == null) {
        break missingId;
      }

      id = R.id.btn_open_msg_setting;
      LinearLayoutCompat btnOpenMsgSetting = rootView.findViewById(id);
      if (btnOpenMsgSetting == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      LinearLayout statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      return new FragmentMessageBinding((LinearLayoutCompat) rootView, btnCloseMsgSetting,
          btnOpenMsgSetting, recyclerView, statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
