/*
 * Shows what an audience member sees when a live stream has ended or paused: the anchor's avatar,
 * name and follow button over a blurred background. The constructor inflates the layout, initView
 * looks up the views and sets up the blur, and initListener passes back and follow taps to an
 * OnBackClickListener. The host fills in the anchor with setAnchorInfo and can later change only
 * the follow button with changerFocusState.
 */
package com.dorranor.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorranor.R;
import com.dorranor.entity.live.AnchorUserInfo;
import com.dorranor.ui.live.basic.ImageLoader;
import com.dorranor.widget.BlurBGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 直播暂停View
 */
public class ShowAudienceLiveOverView extends FrameLayout {

    /**
     * Root returned by inflate with attachToRoot true, which is this view; used for the view
     * lookups.
     */
    private View                 mViewRoot;
    private LinearLayout         mImageBack;
    private RelativeLayout                 mLinearBgGroup;
    private BlurBGImageView mBlurBgImage; // 高斯模糊背景
    private CircleImageView      mAnchorAvatar;// 主播头像
    private TextView             mAnchorName; // 主播名称
    private ImageView mFollowAnchor; // 关注主播
    private Context mContext;
    public ShowAudienceLiveOverView(@NonNull Context context) {
        this(context, null);
    }

    public ShowAudienceLiveOverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mViewRoot = LayoutInflater.from(getContext()).inflate(R.layout.layout_show_audience_live_over, this, true);
        initView();
        initListener();
    }

    private void initView() {
        mImageBack = mViewRoot.findViewById(R.id.mImageBack);
        mBlurBgImage = mViewRoot.findViewById(R.id.mBlurBgImage);
        mLinearBgGroup = mViewRoot.findViewById(R.id.mLinearBgGroup);
        mAnchorAvatar = mViewRoot.findViewById(R.id.civ_live_over_anchor_avatar);
        mFollowAnchor = mViewRoot.findViewById(R.id.image_follow_anchor);
        mAnchorName = mViewRoot.findViewById(R.id.tv_anchor_name);
        // Gives the background group to the blur view once, while the view is being built.
        mBlurBgImage.refreshBG(mLinearBgGroup);
    }

    private void initListener() {
        mImageBack.setOnClickListener(v -> {
            if (onBackClickListener != null) {
                onBackClickListener.onBack();
            }
        });

        // The follow tap goes to the same listener as back, through onFocus; the button is not
        // hidden here, so the host must call changerFocusState.
        mFollowAnchor.setOnClickListener(v -> {
            if (onBackClickListener != null) {
                onBackClickListener.onFocus();
            }
        });
    }

    /**
     * anchorData is dereferenced directly, so it must not be null. The follow button shows only
     * when the anchor is not already followed.
     */
    public void setAnchorInfo(AnchorUserInfo anchorData) {
        ImageLoader.loadImage(getContext(), mAnchorAvatar, anchorData.getAvatar(), R.mipmap.mine_person_avatar);
        mAnchorName.setText(anchorData.getNickname());
        mFollowAnchor.setVisibility(anchorData.isFocus() ? GONE : VISIBLE);
    }

    /**
     * Same rule as setAnchorInfo: true hides the follow button, false shows it.
     */
    public void changerFocusState(boolean isFocus) {
        mFollowAnchor.setVisibility(isFocus ? GONE : VISIBLE);
    }

    private OnBackClickListener onBackClickListener;

    public void setBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    public interface OnBackClickListener {
        /**
         * 退出
         */
        void onBack();

        /**
         * 关注
         */
        void onFocus();
    }
}
