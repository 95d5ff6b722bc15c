/*
 * Builds the audience-side overlay of a live room: anchor card, viewer avatars, heat value, bottom
 * input and gift bar, consult entry, free-gift countdown and floating like hearts. Taps go through
 * onClick to an OnFunctionListener set by the host. Likes from paired taps are counted under a
 * lock, and a background Timer flushes them to onLike every five seconds. A slide container hides
 * most views in clear-screen mode and reports that state back, and the state gates the hearts and
 * the close button. The host must call setGroupId before the input is tapped, should call
 * setTUIPlayerView to embed the player and get like effects, and should call releaseTimer when
 * done.
 */
package com.dorranor.ui.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dorranor.R;
import com.dorranor.data.model.CombineToast;
import com.dorranor.data.model.ToastDuration;
import com.dorranor.data.model.ToastType;
import com.dorranor.entity.live.AnchorUserInfo;
import com.dorranor.entity.live.AudienceTopData;
import com.dorranor.entity.live.AudienceUserInfo;
import com.dorranor.ui.live.basic.ImageLoader;
import com.dorranor.utils.AnimatorUtils;
import com.dorranor.utils.ToastUtil;
import com.dorranor.widget.SlideContainerLayout;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView;
import com.tencent.qcloud.tuikit.tuigift.view.TUIGiftPlayView;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.tencent.qcloud.tuikit.tuiplayer.view.custom.ContainerView;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ShowAudienceFunctionView extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private View mViewRoot;
    private ContainerView mContainerView;
    private RelativeLayout mLayoutAnchorInfo;
    private ImageView mImagesAnchorHead;
    private TextView mTextAnchorName;
    private TextView mTextFollowAnchor;
    private ImageView mImageClose;
    private RelativeLayout mAudienceList;
    private TextView mTextAudienceAmount;
    private ImageView mImageAudience1, mImageAudience2, mImageAudience3;
    //热度/点赞
    private LinearLayout mLayoutHeatValue;
    private TextView mTextRoomLike;
    private TextView mTextHeatValue;
    private LinearLayout mLayoutExitClearScreen; // 退出清屏
    //底部输入/礼物/更多...
    private LinearLayout mLayoutBottomBar;
    private TextView mTextInput;
    private ImageView mImageGift, mImageMore, mImageShare;
    //咨询
    private ImageView mImageConsultNow, mImageConsult;
    private TextView mTextConsult;
    private ConstraintLayout mConstrainConsultGroup;
    //倒计时
    private RelativeLayout mLayoutGiftReceive;
    private TextView mTextReceiveNow, mTextHourRank;
    private int timeCount;

    private String mAnchorAvatar;
    private String mAnchorName;
    private String mRoomId;

    /**
     * Mute state from setIsMute. A value of 2 means muted, and the input tap then shows a toast
     * instead of the send dialog; any other value allows sending.
     */
    private int mIsMute = 1;

    private OnFunctionListener mOnFunctionListener;
    private TUIPlayerView mTUIPlayerView;
    private TUIGiftPlayView mGiftShowView;
    /**
     * Background timer that flushes mLikeCount to the listener; releaseTimer cancels it and nulls
     * this field.
     */
    private Timer mLikeTimer;
    /**
     * Likes not yet reported. The UI thread writes this count and the timer thread reads and
     * resets it, so every access holds the lock on this view.
     */
    private int mLikeCount = 0;
    /**
     * True while a receive tap on a ready free gift may call onReceiveGift. The first such tap
     * clears it, and only setIsCancelReceive sets it again.
     */
    private boolean mIsCancelReceive = true;
    /**
     * Mirrors the slide container's clear-screen state. While it is true, taps make no hearts or
     * likes, and the close button restores the layer instead of closing.
     */
    private boolean mIsClearScreen = false;
    private SlideContainerLayout mSlideContentView;
    private Random random = new Random();
    /**
     * Tap-pairing state shared by showLikeBubble and showLikeAnimator. Between calls clickCount is
     * 0 or 1, and firstTime holds the time of the pending tap.
     */
    private int clickCount = 0;
    private long firstTime = 0L;
    private long secondTime = 0L;
    /**
     * Largest gap in milliseconds between two taps for them to count as one like.
     */
    private int DOUBLE_TIME = 800;
    /**
     * Tilt angles in degrees; each heart gets one at random.
     */
    private float num[] = {-30f, -20f, 0f, 20f, 30f};
    private Drawable drawables[];
    /**
     * Template 88 dp square size for hearts; setLikeAnimator copies it instead of editing it, so
     * margins never leak between hearts.
     */
    private FrameLayout.LayoutParams layoutParams;
    private TUIBarrageSendView mBarrageSendView;

    public ShowAudienceFunctionView(Context context) {
        this(context, null);
    }

    public ShowAudienceFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        initOnclickListener();

        // The first flush runs after five seconds and then every five seconds, on the Timer's own
        // thread, so onLike is not called on the UI thread.
        mLikeTimer = new Timer();
        mLikeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //点赞
                OnFunctionListener listener = mOnFunctionListener;
                if (listener != null) {
                    int count;
                    // Take and zero the count under one lock so a like added by a tap between the
                    // two steps is not lost; for example, three likes in one window yield a single
                    // onLike(3).
                    synchronized (ShowAudienceFunctionView.this) {
                        count = mLikeCount;
                        mLikeCount = 0;
                    }
                    // A window with no likes sends nothing.
                    if (count > 0) {
                        listener.onLike(count);
                    }
                }
            }
        }, 5000, 5000);

        // Eight heart images, indexed 0 to 7 by random.nextInt(8) in setLikeAnimator.
        drawables = new Drawable[8];
        Drawable d0 = ContextCompat.getDrawable(getContext(), R.drawable.tuigift_heart0);
        Drawable d1 = ContextCompat.getDrawable(getContext(), R.drawable.tuigift_heart1);
        Drawable d2 = ContextCompat.getDrawable(getContext(), R.drawable.tuigift_heart2);
        Drawable d3 = ContextCompat.getDrawable(getContext(), R.drawable.tuigift_heart3);
        Drawable d4 = ContextCompat.getDrawable(getContext(), R.drawable.tuigift_heart4);
        Drawable d5 = ContextCompat.getDrawable(getContext(), R.drawable.tuigift_heart5);
        Drawable d6 = ContextCompat.getDrawable(getContext(), R.drawable.tuigift_heart6);
        Drawable d7 = ContextCompat.getDrawable(getContext(), R.drawable.tuigift_heart7);
        drawables[0] = d0;
        drawables[1] = d1;
        drawables[2] = d2;
        drawables[3] = d3;
        drawables[4] = d4;
        drawables[5] = d5;
        drawables[6] = d6;
        drawables[7] = d7;

        int width = getResources().getDimensionPixelOffset(R.dimen.dp_88);
        int height = getResources().getDimensionPixelOffset(R.dimen.dp_88);
        layoutParams = new LayoutParams(width, height);
    }

    private void initView() {
        // Attaching to this FrameLayout makes the inflated root the view's content, so the hearts
        // that addView adds later stack above it.
        mViewRoot = LayoutInflater.from(getContext()).inflate(R.layout.app_show_audience_function_view, this, true);
        mContainerView = mViewRoot.findViewById(R.id.mAudienceContainerView);
        mLayoutAnchorInfo = mViewRoot.findViewById(R.id.mLayoutAnchorInfo);
        mImagesAnchorHead = mViewRoot.findViewById(R.id.iv_anchor_head);
        mTextAnchorName = mViewRoot.findViewById(R.id.tv_nick_name);
        mTextFollowAnchor = mViewRoot.findViewById(R.id.tv_follow_anchor);
        mImageClose = mViewRoot.findViewById(R.id.iv_exit);
        mAudienceList = mViewRoot.findViewById(R.id.mLiveAudienceList);
        mTextAudienceAmount = mViewRoot.findViewById(R.id.iv_audience_amount);
        mImageAudience1 = mViewRoot.findViewById(R.id.iv_audience_1);
        mImageAudience2 = mViewRoot.findViewById(R.id.iv_audience_2);
        mImageAudience3 = mViewRoot.findViewById(R.id.iv_audience_3);
        mImageAudience1.setVisibility(View.GONE);
        mImageAudience2.setVisibility(View.GONE);
        mImageAudience3.setVisibility(View.GONE);
        mLayoutHeatValue = mViewRoot.findViewById(R.id.layout_live_heat_value);
        mTextRoomLike = mViewRoot.findViewById(R.id.tv_room_like);
        mTextHeatValue = mViewRoot.findViewById(R.id.mTextHeatValue);
        mLayoutExitClearScreen = mViewRoot.findViewById(R.id.layout_exit_clear_screen);
        mLayoutBottomBar = mViewRoot.findViewById(R.id.layout_bottom_bar);
        mTextInput = mViewRoot.findViewById(R.id.mTextInput);
        mImageGift = mViewRoot.findViewById(R.id.mImageGift);
        mImageShare = mViewRoot.findViewById(R.id.mImageShare);
        mImageMore = mViewRoot.findViewById(R.id.mImageMore);
        mImageConsultNow = mViewRoot.findViewById(R.id.mImageConsultNow);
        mImageConsult = mViewRoot.findViewById(R.id.mImageConsult);
        mTextConsult = mViewRoot.findViewById(R.id.mTextConsult);
        mConstrainConsultGroup = mViewRoot.findViewById(R.id.mConstrainConsultGroup);
        mLayoutGiftReceive = mViewRoot.findViewById(R.id.mLayoutGiftReceive);
        mTextReceiveNow = mViewRoot.findViewById(R.id.mTextReceiveNow);

        //可以清屏的view
        mSlideContentView = mViewRoot.findViewById(R.id.layout_slide_container);
        // These views vanish together in clear-screen mode. The exit-clear-screen layout is not in
        // the list, so it stays reachable to leave the mode.
        mSlideContentView.addClearViews(mContainerView, mLayoutAnchorInfo, mAudienceList, mLayoutHeatValue,
                mLayoutBottomBar, mConstrainConsultGroup, mLayoutGiftReceive, mImageConsultNow);
        // Keeps mIsClearScreen in step and shows the exit button only while the screen is cleared.
        mSlideContentView.setOnSlideCallback(clearScreen -> {
            mIsClearScreen = clearScreen;
            mLayoutExitClearScreen.setVisibility(clearScreen ? VISIBLE : GONE);
        });
        mContainerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN counts, so each finger press is one tap however the finger
                // moves. Returning true keeps the rest of the gesture on this listener.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!mIsClearScreen) {
                        showLikeAnimator(event);
                    }
                }
                return true;
            }
        });

        //默认点赞不显示
        mTextRoomLike.setVisibility(GONE);
        mAudienceList.setVisibility(View.GONE); //获取到观众列表后再显示
        startRotateAnimation();
    }

    private void startRotateAnimation() {
        // Turns the consult icon a full circle about its centre.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);// 设置动画持续时间
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());//不停顿
        // One repeat means two passes, 600 ms in all; fill-after holds the end angle.
        rotateAnimation.setRepeatCount(1);//动画的反复次数

        mImageConsult.setAnimation(rotateAnimation);
    }

    /**
     * 更新观众列表
     */
    public void updateAudienceListInfo(AudienceTopData audienceTopData) {
        // A null payload or a count of zero viewers hides the whole strip.
        if (audienceTopData == null || audienceTopData.getCustomerCount() == 0) {
            mAudienceList.setVisibility(View.GONE);
            return;
        }
        mAudienceList.setVisibility(View.VISIBLE);
        // Counts above 999 are capped in the label; for example, 1500 shows as 999+.
        if (audienceTopData.getCustomerCount() > 999) {
            mTextAudienceAmount.setText("999+");
        } else {
            mTextAudienceAmount.setText(String.valueOf(audienceTopData.getCustomerCount()));
        }

        List<AudienceUserInfo> lstTopOutBtoVo = audienceTopData.getTopOutVOS();
        // A missing list leaves the avatar slots as the last update set them.
        if (lstTopOutBtoVo == null) return;
        // Only the first three viewers have slots, so four or more are shown exactly as three.
        // Each branch hides the slots it cannot fill, so avatars from a longer earlier list do not
        // linger.
        if (lstTopOutBtoVo.size() >= 4) {
            mImageAudience1.setVisibility(View.VISIBLE);
            mImageAudience2.setVisibility(View.VISIBLE);
            mImageAudience3.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(), mImageAudience1, lstTopOutBtoVo.get(0).getAvatar(), R.mipmap.mine_person_avatar);
            ImageLoader.loadImage(getContext(), mImageAudience2, lstTopOutBtoVo.get(1).getAvatar(), R.mipmap.mine_person_avatar);
            ImageLoader.loadImage(getContext(), mImageAudience3, lstTopOutBtoVo.get(2).getAvatar(), R.mipmap.mine_person_avatar);
        } else if (lstTopOutBtoVo.size() == 3) {
            mImageAudience1.setVisibility(View.VISIBLE);
            mImageAudience2.setVisibility(View.VISIBLE);
            mImageAudience3.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(), mImageAudience1, lstTopOutBtoVo.get(0).getAvatar(), R.mipmap.mine_person_avatar);
            ImageLoader.loadImage(getContext(), mImageAudience2, lstTopOutBtoVo.get(1).getAvatar(), R.mipmap.mine_person_avatar);
            ImageLoader.loadImage(getContext(), mImageAudience3, lstTopOutBtoVo.get(2).getAvatar(), R.mipmap.mine_person_avatar);
        } else if (lstTopOutBtoVo.size() == 2) {
            mImageAudience1.setVisibility(View.VISIBLE);
            mImageAudience2.setVisibility(View.VISIBLE);
            mImageAudience3.setVisibility(View.GONE);
            ImageLoader.loadImage(getContext(), mImageAudience1, lstTopOutBtoVo.get(0).getAvatar(), R.mipmap.mine_person_avatar);
            ImageLoader.loadImage(getContext(), mImageAudience2, lstTopOutBtoVo.get(1).getAvatar(), R.mipmap.mine_person_avatar);
        } else if (lstTopOutBtoVo.size() == 1) {
            mImageAudience1.setVisibility(View.VISIBLE);
            mImageAudience2.setVisibility(View.GONE);
            mImageAudience3.setVisibility(View.GONE);
            ImageLoader.loadImage(getContext(), mImageAudience1, lstTopOutBtoVo.get(0).getAvatar(), R.mipmap.mine_person_avatar);
        } else {
            mImageAudience1.setVisibility(View.GONE);
            mImageAudience2.setVisibility(View.GONE);
            mImageAudience3.setVisibility(View.GONE);
        }
    }

    public void setListener(OnFunctionListener listener) {
        mOnFunctionListener = listener;
    }

    /**
     * The follow button shows only when the viewer does not yet follow the anchor; roomInfo must
     * not be null.
     */
    public void setAnchorInfo(AnchorUserInfo roomInfo) {
        ImageLoader.loadImage(getContext(), mImagesAnchorHead, roomInfo.getAvatar(), R.mipmap.mine_person_avatar);
        mTextAnchorName.setText(roomInfo.getNickname());
        mTextFollowAnchor.setVisibility(roomInfo.isFocus() ? GONE : VISIBLE);
    }

    public void changerFocusState(boolean isFocus) {
        mTextFollowAnchor.setVisibility(isFocus ? GONE : VISIBLE);
    }

    /**
     * 更新热度
     */
    public void setHeatValue(String heatValue) {
        // The value is shown as given after the fixed prefix, with no number formatting.
        mTextHeatValue.setText(String.format("热度 %s", heatValue));
    }

    /**
     * 设置禁言
     */
    public void setIsMute(int isMute) {
        mIsMute = isMute;
        // 2 表示禁言
        mTextInput.setText(isMute == 2 ? R.string.mute_hint : R.string.live_input_hint);
    }

    /**
     * 立即咨询
     */
    public void showConsultNow(boolean isShow) {
        mConstrainConsultGroup.setVisibility(isShow ? View.VISIBLE : GONE);
    }

    /**
     * Enters clear-screen mode with animation; the slide callback then updates mIsClearScreen.
     */
    public void doClearScreen() {
        mSlideContentView.layerGoneWithAnim();
    }

    /**
     * 接收点赞
     */
    public void showReceiveLike() {
        // The gift view is fetched from the player once and cached. Before setTUIPlayerView, or if
        // the player returns none, the call does nothing.
        if (mGiftShowView == null && mTUIPlayerView != null && mTUIPlayerView.getGiftShowView() != null) {
            mGiftShowView = (TUIGiftPlayView) mTUIPlayerView.getGiftShowView();
        }

        if (mGiftShowView != null) {
            mGiftShowView.receiveLike();
        }
    }

    /**
     * 免费的礼物
     */
    public void setFreeGift(int freeCountDownRound) {
        // A negative value hides the free-gift entry. Zero shows it as ready to receive. A
        // positive value shows the remaining seconds as mm:ss; for example, 125 gives 02:05.
        if (freeCountDownRound < 0) {  //<0为不赠送
            isHideFreeGift(true);
        } else {
            // onClick checks timeCount, and only 0 allows receiving.
            timeCount = freeCountDownRound;
            isHideFreeGift(false);
            if (freeCountDownRound > 0) {
                if (mTextReceiveNow != null) {
                    mTextReceiveNow.setText(getTimeCountFormat());
                }
            } else {
                if (mTextReceiveNow != null) {
                    mTextReceiveNow.setText(R.string.receive);
                }
            }
        }
    }

    private String getTimeCountFormat() {
        // Minutes are not capped at 59, only padded to at least two digits, so 3600 gives 60:00
        // and 6000 gives 100:00.
        int m = timeCount / 60;
        int s = timeCount % 60;
        StringBuffer sb = new StringBuffer();
        if (m < 10) {
            sb.append("0" + m);
        } else {
            sb.append(m);
        }
        sb.append(":");
        if (s < 10) {
            sb.append("0" + s);
        } else {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * 是否隐藏免费礼物
     */
    public void isHideFreeGift(boolean hide) {
        mLayoutGiftReceive.setVisibility(hide ? GONE : View.VISIBLE);
    }

    public void setTUIPlayerView(TUIPlayerView mTUIPlayerView) {
        this.mTUIPlayerView = mTUIPlayerView;
        // Gives the player the container that the touch listener watches for like taps; the
        // argument must not be null.
        this.mTUIPlayerView.setContainerView(mContainerView);
    }

    public void setIsCancelReceive(boolean isCanReceive) {
        // Passing true lets the next tap on a ready free gift call onReceiveGift again.
        mIsCancelReceive = isCanReceive;
    }

    public TUIBarrageSendView setGroupId(String groupId) {
        mRoomId = groupId;
        // The send dialog is built once, with the first group id. Later calls update mRoomId but
        // return the same dialog.
        if (mBarrageSendView == null) {
            mBarrageSendView = new TUIBarrageSendView(mContext, mRoomId);
        }
        return mBarrageSendView;
    }

    private void initOnclickListener() {
        mLayoutAnchorInfo.setOnClickListener(this);
        mImageClose.setOnClickListener(this);
        mAudienceList.setOnClickListener(this);
        mImageGift.setOnClickListener(this);
        mImageShare.setOnClickListener(this);
        mImageMore.setOnClickListener(this);
        mTextFollowAnchor.setOnClickListener(this);
        mImageConsultNow.setOnClickListener(this);
        mImageConsult.setOnClickListener(this);
        mTextConsult.setOnClickListener(this);
        mViewRoot.findViewById(R.id.mRelativeConsult).setOnClickListener(this);
        mLayoutGiftReceive.setOnClickListener(this);
        mTextInput.setOnClickListener(this);
        // This close button and the consult parent above have no fields, so they are looked up by
        // id here.
        mViewRoot.findViewById(R.id.mImageConsultClose).setOnClickListener(this); //关闭咨询
        mLayoutExitClearScreen.setOnClickListener(this); //退出清屏模式
    }

    /**
     * Dispatches taps by view id. The anchor-card check stands alone and the rest form one else-if
     * chain, so at most one of them runs per tap. Listener calls are skipped while no listener is
     * set.
     */
    @Override
    public void onClick(View v) {
        //主播信息
        if (v.getId() == R.id.mLayoutAnchorInfo) {
            if (mOnFunctionListener != null) {
                mOnFunctionListener.onPreviewAnchorInfo();
            }
        }
        //+关注
        if (v.getId() == R.id.tv_follow_anchor) {
            if (mOnFunctionListener != null) {
                mOnFunctionListener.onFocus();
            }
        }
        //Close
        else if (v.getId() == R.id.iv_exit) {
            // In clear-screen mode the first close tap brings the hidden layer back, and a later
            // tap closes.
            if (mIsClearScreen) mSlideContentView.layerShowWithAnim();
            else {
                if (mOnFunctionListener != null) {
                    mOnFunctionListener.onClose();
                }
            }
        }
        //GIFT
        else if (v.getId() == R.id.mImageGift) {
            if (mOnFunctionListener != null) {
                mOnFunctionListener.onGift();
            }
        }
        //Share
        else if (v.getId() == R.id.mImageShare) {
            if (mOnFunctionListener != null) {
                mOnFunctionListener.onShare();
            }
        }
        //More
        else if (v.getId() == R.id.mImageMore) {
            if (mOnFunctionListener != null) {
                mOnFunctionListener.onMore();
            }
        }
        //输入弹幕
        else if (v.getId() == R.id.mTextInput) {
            // Muted viewers get a toast at the top and no dialog.
            if (mIsMute == 2) {

                ToastUtil.INSTANCE.showToast(CombineToast.Companion.createToast(
                        getResources().getString(R.string.mute_hint),
                        ToastType.NORMAL,
                        ToastDuration.SHORT,
                        Gravity.TOP));
                return;
            }
            // mBarrageSendView is used without a null check, so setGroupId must have run first; an
            // already open dialog is left alone.
            if (!mBarrageSendView.isShowing())
                showSendDialog();
        }
        //立即咨询
        else if (v.getId() == R.id.mImageConsultNow || v.getId() == R.id.mImageConsult
                || v.getId() == R.id.mTextConsult) {
            if (mOnFunctionListener != null) {
                mOnFunctionListener.onConsult();
            }
        }
        //倒计时领取礼物
        else if (v.getId() == R.id.mLayoutGiftReceive) {
            // Receiving needs the countdown at 0, a listener and the flag still set. Clearing the
            // flag before the call stops repeated taps from asking twice.
            if (timeCount == 0 && mOnFunctionListener != null && mIsCancelReceive) {
                mIsCancelReceive = false;
                mOnFunctionListener.onReceiveGift();
            }
        }
        //关闭当前咨询
        else if (v.getId() == R.id.mImageConsultClose) {
            // Hides the consult group only for now; showConsultNow(true) can bring it back.
            mConstrainConsultGroup.setVisibility(View.GONE);
        }
        //观众列表
        else if (v.getId() == R.id.mLiveAudienceList) {
            if (mOnFunctionListener != null) {
                mOnFunctionListener.onAudienceList();
            }
        } else if (v.getId() == R.id.layout_exit_clear_screen) {
            //退出清屏
            mLayoutExitClearScreen.setVisibility(GONE);
            mSlideContentView.layerShowWithAnim();
        }
    }

    private void showSendDialog() {
        // Stretch the dialog across the screen with no decor padding and ask for the keyboard to
        // open with it, all before it is shown and focused.
        Window dialogWindow = mBarrageSendView.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        mBarrageSendView.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mBarrageSendView.show();
        mBarrageSendView.requestFocus();
    }

    public void releaseTimer() {
        // Cancels the periodic flush, so likes counted since the last flush are not reported. A
        // second call does nothing because the field is nulled.
        if (mLikeTimer != null) {
            mLikeTimer.cancel();
            mLikeTimer = null;
        }

    }

    /**
     * 显示点赞
     */
    public void showLikeBubble() {
        // Works like showLikeAnimator but draws no heart: two taps within 800 ms add one like and
        // play the receive effect.
        if (mIsClearScreen) return;

        clickCount++;
        // Trace: taps at 0 and 500 ms make a like and reset the pair; taps at 0 and 900 ms make
        // the second tap the new first tap.
        if (clickCount == 1) {
            //记录第一次点击时间
            firstTime = System.currentTimeMillis();
        } else if (clickCount == 2) {
            //记录第二次点击时间
            secondTime = System.currentTimeMillis();
            //判断两次点击时间间隔（800毫秒）
            if (secondTime - firstTime < DOUBLE_TIME) {

                //满足点赞的逻辑
                firstTime = secondTime; //两次点击小于800ms也算连击
                clickCount = 0;
                synchronized (this) {
                    mLikeCount++;
                }
                showReceiveLike();
            } else {
                firstTime = secondTime;
                clickCount = 1; //当前其实已经点击一次了，所以为1
            }
        } else {
            // Any other count starts a fresh pair.
            clickCount = 1;
        }
    }

    /**
     * Hearts appear only on the second tap of a pair within 800 ms. A lone first tap, or a slow
     * second tap, only records the time and returns. This method shares the pairing state with
     * showLikeBubble, so taps through both feed the same pair.
     */
    public void showLikeAnimator(MotionEvent event) {
        if (mIsClearScreen) return;

        clickCount++;
        if (clickCount == 1) {
            //记录第一次点击时间
            firstTime = System.currentTimeMillis();
            return;
        } else if (clickCount == 2) {
            //记录第二次点击时间
            secondTime = System.currentTimeMillis();
            //判断两次点击时间间隔（800毫秒）
            if (secondTime - firstTime < DOUBLE_TIME) {

                //满足点赞的逻辑
                showReceiveLike();
                // Resetting to 0 makes the next tap start a new pair, so taps count in twos: four
                // quick taps give two likes and two hearts.
                clickCount = 0;
                firstTime = secondTime; //两次点击小于800ms也算连击
                synchronized (this) {
                    mLikeCount++;
                }
            } else {
                firstTime = secondTime;
                clickCount = 1; //当前其实已经点击一次了，所以为1
                return;
            }
        }
        // Reached only after a counted like, so each heart matches one like.
        setLikeAnimator(event);
    }

    private void setLikeAnimator(MotionEvent event) {
        final ImageView imageView = new ImageView(mContext);
        // Each heart gets its own copy of layoutParams with new margins. This puts the heart's 88
        // dp box above and to the left of the finger. For example, a touch at (300, 500) with
        // dp_88 = 264 px gives a left margin of 36 and a top margin of 236.
        FrameLayout.LayoutParams heartParams = new FrameLayout.LayoutParams(layoutParams);
        heartParams.leftMargin = (int) event.getX() - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_88);
        heartParams.topMargin = (int) event.getY() - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_88);
        // Random image from the eight hearts.
        imageView.setImageDrawable(drawables[random.nextInt(8)]);
        imageView.setLayoutParams(heartParams);
        // Added on top of the overlay at the computed margins.
        ShowAudienceFunctionView.this.addView(imageView);
        // Every animator is joined with with(), so all of them start together; any staging comes
        // from the timing values passed to AnimatorUtils.
        AnimatorSet animatorSet = new AnimatorSet();
        //点赞动画
        animatorSet.play(AnimatorUtils.scale(imageView, "scaleX", 2.0f, 0.9f, 100, 0))
                .with(AnimatorUtils.scale(imageView, "scaleY", 2.0f, 0.9f, 100, 0))
                .with(AnimatorUtils.rotation(imageView, 0, 0, num[random.nextInt(num.length)]))
                .with(AnimatorUtils.alpha(imageView, 0, 1, 100, 0))
                .with(AnimatorUtils.scale(imageView, "scaleX", 0.9f, 1, 50, 150))
                .with(AnimatorUtils.scale(imageView, "scaleY", 0.9f, 1, 50, 150))
                .with(AnimatorUtils.translationY(imageView, 0, (-1f) * 200 * 3f, 700, 400))
                .with(AnimatorUtils.alpha(imageView, 1, 0, 300, 400))
                .with(AnimatorUtils.scale(imageView, "scaleX", 1.0f, 3.0f, 700, 400))
                .with(AnimatorUtils.scale(imageView, "scaleY", 1.0f, 3.0f, 700, 400));

        animatorSet.start();
        // The end listener is added after start() and still fires, because the set ends on a later
        // frame. removeViewInLayout detaches the heart without asking for a new layout pass.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ShowAudienceFunctionView.this.removeViewInLayout(imageView);
            }
        });
    }

    /**
     * Callbacks for the host. onLike comes from the timer thread with the number of likes since
     * the last flush; the others come from taps on the UI thread.
     */
    public interface OnFunctionListener {
        void onPreviewAnchorInfo();

        void onLike(int likeCount);

        void onFocus();

        void onClose();

        void onGift();

        void onShare();

        void onMore();

        void onReceiveGift();

        void onConsult();

        void onAudienceList();
    }
}
