/*
 * Exposes the house list layout's FrameLayout root and five child views as typed fields. inflate
 * creates the view tree and delegates to bind. bind resolves each child by id and throws a
 * NullPointerException naming the first missing id rather than returning a partly filled binding.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;
import com.dorranor.widget.LoaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHouseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llWhiteBack;

  /**
   * Found under the id model_recommend_loader_decoration.
   */
  @NonNull
  public final LoaderView mLoaderDecoration;

  /**
   * Found under the id model_recommend_loader_view; it has the same LoaderView type as
   * mLoaderDecoration, so bind does not tell the two apart by type, only by id.
   */
  @NonNull
  public final LoaderView mLoaderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHouseListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llWhiteBack, @NonNull LoaderView mLoaderDecoration,
      @NonNull LoaderView mLoaderView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llWhiteBack = llWhiteBack;
    this.mLoaderDecoration = mLoaderDecoration;
    this.mLoaderView = mLoaderView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call itself never attaches; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns any missing view into a jump to the error code after it, with id
    // naming that view.
    missingId: {
      id = R.id.llWhiteBack;
      LinearLayout llWhiteBack = rootView.findViewById(id);
      if (llWhiteBack == null) {
        break missingId;
      }

      id = R.id.model_recommend_loader_decoration;
      LoaderView mLoaderDecoration = rootView.findViewById(id);
      if (mLoaderDecoration == null) {
        break missingId;
      }

      id = R.id.model_recommend_loader_view;
      LoaderView mLoaderView = rootView.findViewById(id);
      if (mLoaderView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Root cast to FrameLayout; a different root type throws ClassCastException.
      return new FragmentHouseListBinding((FrameLayout) rootView, llWhiteBack, mLoaderDecoration,
          mLoaderView, recyclerView, refreshLayout);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
