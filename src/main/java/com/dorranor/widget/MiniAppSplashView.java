/*
 * Shows a splash panel with an icon and a name by inflating a fixed layout into this
 * RelativeLayout. The constructors inflate the layout and look up its icon and name views. Callers
 * then set the name text and toggle visibility.
 */
package com.dorranor.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorranor.R;

/**
 * @description 小程序启动图片控制
 **/
public class MiniAppSplashView extends RelativeLayout {

  private View rootView;
  private Context mContext;
  private TextView tv_name;
  private ImageView iv_icon;

  public MiniAppSplashView(Context context) {
    this(context, null);
  }

  public MiniAppSplashView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MiniAppSplashView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.mContext = context;
    this.initView();
  }

  private void initView() {
    // With a non-null parent, this inflate call attaches the layout to this view and returns this
    // view. So rootView is the splash view itself, and the lookups below search its children.
    rootView = LayoutInflater.from(mContext).inflate(R.layout.maia_webkit_mini_app_splash_layout, this);
    iv_icon = rootView.findViewById(R.id.maia_webkit_mini_app_splash_icon);
    tv_name = rootView.findViewById(R.id.maia_webkit_mini_app_splash_name);
  }

  public void setIconUrl(String iconUrl) {
    if (TextUtils.isEmpty(iconUrl)) {
    }
  }

  public void setNameTxt(String name) {
    // Null or empty names are ignored, so any previously shown text stays in place.
    if (!TextUtils.isEmpty(name)) {
      tv_name.setText(name);
    }
  }

  /**
   * 是否显示此View
   */
  public void isShowView(boolean eitherOr) {
    // GONE, unlike INVISIBLE, also frees the layout space. Because rootView is this view, the
    // whole splash hides.
    if (eitherOr) {
      rootView.setVisibility(VISIBLE);
    } else {
      rootView.setVisibility(GONE);
    }
  }
}
