/*
 * Centered popup offering three choices: show position, hide position, or cancel. The first two
 * report the choice to a LiveOpenPositionListener before closing; cancel closes without any
 * callback.
 */
package com.dorranor.dialog;

import android.content.Context;

import com.dorranor.R;
import com.dorranor.listener.LiveOpenPositionListener;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * description: 立即直播的时候，选择是否打开定位
 */
public class LiveOpenPositionDialog extends CenterPopupView {

    private LiveOpenPositionListener listener;

    public LiveOpenPositionDialog(Context context,LiveOpenPositionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_live_open_position;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    private void initListener() {
        // Each choice closes the popup whether or not a listener was given; the null check only
        // skips the callback.
        findViewById(R.id.mTextShowPosition).setOnClickListener(v->{
            if(listener != null){
                listener.openPosition();
            }
            dismiss();
        });
        findViewById(R.id.mTextHidePosition).setOnClickListener(v->{
            if(listener != null){
                listener.hidePosition();
            }
            dismiss();
        });
        findViewById(R.id.mTextCancel).setOnClickListener(v->{
            dismiss();
        });
    }

    private void initView() {
    }
}
