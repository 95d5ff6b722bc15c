/*
 * Inflates its layout into itself and sends every clickable child through one onClick. The barrage
 * input and the consult close are handled here. The anchor card, close, tools, share and audience
 * strip go to the OnFunctionListener when one is set. The host fills the texts through the setters
 * and the audience strip through updateAudienceListInfo. setGroupId must run before the input
 * button can open the barrage dialog.
 */
package com.dorranor.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorranor.R;
import com.dorranor.databinding.AppShowAnchorFunctionViewBinding;
import com.dorranor.entity.live.AudienceTopData;
import com.dorranor.entity.live.AudienceUserInfo;
import com.dorranor.ui.live.basic.ImageLoader;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView;
import com.tencent.qcloud.tuikit.tuipusher.view.TUIPusherView;

import java.util.List;

/**
 * The anchor's controls over the push view: nickname, likes, online count, top audience, consult
 * pendant, and the close, tools, share and barrage-input buttons.
 */
public class ShowAnchorFunctionView extends FrameLayout implements View.OnClickListener {

    private final AppShowAnchorFunctionViewBinding mBinding;
    private final TextView mTextNickName;
    private final TextView mTextRoomLike;
    private TUIPusherView mTUIPusherView;
    private TUIBarrageSendView mBarrageSendView;
    private OnFunctionListener mOnFunctionListener;

    public ShowAnchorFunctionView(Context context) {
        this(context, null);
    }

    public ShowAnchorFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout.
        mBinding = AppShowAnchorFunctionViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The nickname and like views are looked up by id rather than through the binding, and are
        // set once here.
        mTextNickName = findViewById(R.id.tv_nick_name);
        mTextRoomLike = findViewById(R.id.tv_room_like);
        mBinding.llAnchorLiveAudienceList.getRoot().setVisibility(GONE); //获取到观众列表后再显示
        // All seven targets share this view's onClick. It tells them apart by id, or for the
        // audience strip by the view itself.
        mBinding.include.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
        mBinding.mImageTools.setOnClickListener(this);
        mBinding.mImageShare.setOnClickListener(this);
        mBinding.mTextInput.setOnClickListener(this);
        mBinding.mImageConsultClose.setOnClickListener(this);
        mBinding.llAnchorLiveAudienceList.getRoot().setOnClickListener(this);
    }

    public void setListener(OnFunctionListener listener) {
        mOnFunctionListener = listener;
    }

    public void setTUIPusherView(TUIPusherView pusherView) {
        mTUIPusherView = pusherView;
    }

    /**
     * The barrage dialog is built once with the first group id and returned on every call.
     */
    public TUIBarrageSendView setGroupId(String groupId) {
        if (mBarrageSendView == null) {
            mBarrageSendView = new TUIBarrageSendView(getContext(), groupId);
        }
        return mBarrageSendView;
    }

    public void setNickName(String nickName) {
        mTextNickName.setText(nickName);
    }

    public void setHotNumber(String hotNumber) {
        mBinding.mTextHotPeopleNum.setText(hotNumber);
    }

    public void setLikeNum(String likeNum) {
        mTextRoomLike.setText(likeNum);
    }

    public void setConsultVisible(boolean visible) {
        mBinding.mConstrainConsultGroup.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A null entry or a zero count hides the audience strip; otherwise the count (capped at
     * "999+") and up to three avatars are shown.
     */
    public void updateAudienceListInfo(AudienceTopData audienceTopData) {
        View audienceList = mBinding.llAnchorLiveAudienceList.getRoot();
        if (audienceTopData == null || audienceTopData.getCustomerCount() == 0) {
            audienceList.setVisibility(GONE);
            return;
        }
        audienceList.setVisibility(VISIBLE);
        int count = audienceTopData.getCustomerCount();
        // For example, 1500 shows "999+" and 999 shows "999".
        mBinding.llAnchorLiveAudienceList.ivAudienceAmount.setText(count > 999 ? "999+" : String.valueOf(count));
        List<AudienceUserInfo> top = audienceTopData.getTopOutVOS();
        // With no top list, the count is updated but the avatars keep whatever they showed before.
        if (top == null) return;
        ImageView[] avatars = {mBinding.llAnchorLiveAudienceList.ivAudience1,
                mBinding.llAnchorLiveAudienceList.ivAudience2, mBinding.llAnchorLiveAudienceList.ivAudience3};
        // Fills three fixed slots. With two entries, slots 1 and 2 load avatars and slot 3 is
        // hidden. Entries past the third are not shown.
        for (int i = 0; i < avatars.length; i++) {
            if (i < top.size()) {
                avatars[i].setVisibility(VISIBLE);
                // The default person avatar shows while the image loads and if it fails.
                ImageLoader.loadImage(getContext(), avatars[i], top.get(i).getAvatar(), R.mipmap.mine_person_avatar);
            } else {
                avatars[i].setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Input and consult-close are handled before the listener check, so they work without a
        // listener.
        if (v.getId() == R.id.mTextInput) {
            // Does nothing until setGroupId has built the dialog, and nothing while the dialog is
            // already showing.
            if (mBarrageSendView != null && !mBarrageSendView.isShowing()) showSendDialog();
            return;
        }
        if (v.getId() == R.id.mImageConsultClose) {
            mBinding.mConstrainConsultGroup.setVisibility(GONE);
            return;
        }
        // Without a listener, the remaining buttons do nothing.
        if (mOnFunctionListener == null) return;
        if (v.getId() == R.id.include) {
            mOnFunctionListener.onPreviewAnchorInfo();
        } else if (v.getId() == R.id.iv_close) {
            mOnFunctionListener.onClose();
        } else if (v.getId() == R.id.mImageTools) {
            mOnFunctionListener.onTools();
        } else if (v.getId() == R.id.mImageShare) {
            mOnFunctionListener.onShare();
        } else if (v == mBinding.llAnchorLiveAudienceList.getRoot()) {
            mOnFunctionListener.onAudienceList();
        }
    }

    private void showSendDialog() {
        // Before showing, the dialog window is made full-width with no decor padding and asks for
        // the soft keyboard to be visible. Focus is requested after show.
        Window dialogWindow = mBarrageSendView.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mBarrageSendView.show();
        mBarrageSendView.requestFocus();
    }

    /**
     * Actions this view leaves to its host; onClick calls one of them per tap, on the main thread.
     */
    public interface OnFunctionListener {
        void onPreviewAnchorInfo();

        void onClose();

        void onTools();

        void onShare();

        void onAudienceList();
    }
}
