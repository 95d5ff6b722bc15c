/*
 * Supplies the DCloud uni mini-program SDK with a custom launch screen. getSplashView builds a new
 * MiniAppSplashView and keeps it in a field, and onCloseSplash removes that same instance from the
 * container the SDK passes in.
 */
package com.dorranor.uni;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorranor.widget.MiniAppSplashView;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

/**
 * 自定义小程序启动页面
 */
public class MySplashView implements IDCUniMPAppSplashView {

    FrameLayout splashView;
    MiniAppSplashView miniAppSplashView;

    /**
     * 此方法可以根据客户需求定制样式
     *
     * @param context
     * @param s
     * @param s1
     * @param s2
     * @return
     */
    @Override
    public View getSplashView(Context context, String s, String s1, String s2) {
        // Each call replaces the field, so onCloseSplash removes only the most recently created
        // view; the three string arguments are not used.
        miniAppSplashView = new MiniAppSplashView(context);
        return miniAppSplashView;
    }

    /**
     * 此关闭方法，会在关闭启动页的时候回调；可以执行页面销毁等工作
     *
     * @param viewGroup
     */
    @Override
    public void onCloseSplash(ViewGroup viewGroup) {
        // Does nothing when the container is null.
        if (viewGroup != null) {
            viewGroup.removeView(miniAppSplashView);
        }
    }
}
