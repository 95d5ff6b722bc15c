/*
 * Centered popup for editing one line of text: it opens with the given text in its input box, the
 * cursor at the end and the soft keyboard up, and on confirm hands the typed text to an
 * OnResultListener. Cancel only hides the keyboard and closes; confirming with an empty box shows
 * a toast at the top and keeps the popup open.
 */
package com.dorranor.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;

import com.dorranor.R;
import com.dorranor.data.model.ToastDuration;
import com.dorranor.listener.OnResultListener;
import com.dorranor.utils.ToastUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * description: 立填写信息的弹窗
 */
public class LiveEditTitleDialog extends CenterPopupView {

    private EditText mEditInputTitle;
    private String title = "";
    private OnResultListener listener;

    public LiveEditTitleDialog(Context context,String title,OnResultListener listener) {
        super(context);
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_edit_title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mEditInputTitle = findViewById(R.id.mEditInputTitle);
        mEditInputTitle.setText(title);
        // Puts the cursor after the last character; the title passed to the constructor must be
        // non-null because its length is read here.
        mEditInputTitle.setSelection(title.length());
        KeyboardUtils.showSoftInput(mEditInputTitle);
        initListener();
    }

    private void initListener() {
        findViewById(R.id.mTextCancel).setOnClickListener(v->{
            KeyboardUtils.hideSoftInput(mEditInputTitle);
            dismiss();
        });
        findViewById(R.id.mTextEditData).setOnClickListener(v->{
            KeyboardUtils.hideSoftInput(mEditInputTitle);
            String title = mEditInputTitle.getText().toString();
            // Only a zero-length string is rejected, so text made only of spaces passes. With no
            // listener set, the popup stays open after confirm.
            if(title.isEmpty()){
                ToastUtil.INSTANCE.showToast("请输入内容",null, Gravity.TOP, ToastDuration.SHORT);
            }else{
                if(this.listener != null){
                    this.listener.onResult(title);
                    dismiss();
                }
            }
        });
    }
}
