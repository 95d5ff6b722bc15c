/*
 * A draggable floating window that plays a live stream with its audio paused, sized to a third of
 * the screen width at a 3:4 ratio and clipped to rounded corners with an optional border.
 * startPlay stores the room and anchor IDs and starts the pull URL. The player listener tracks
 * whether the stream is flowing and ends the window through destroy when it stops, or when a
 * success event is not followed by playback within three seconds. Touches on the player and on the
 * close button share one handler that drags the view within its parent and, after a drag, snaps it
 * to the left or right side and clamps it vertically. isDrag makes both click handlers skip the
 * click that ends a drag, and destroy stops playback and tells the OnCloseClickListener whether
 * the user closed the window.
 */
package com.dorranor.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.dorranor.R;
import com.dorranor.base.AppInfoKeys;
import com.dorranor.entity.live.LiveRoomDetailData;
import com.dorranor.ui.live.ShowLiveAudienceActivity;
import com.dorranor.utils.DataStoreUtil;
import com.dorranor.utils.JumpUtils;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.tencent.qcloud.tuikit.tuiplayer.view.listener.TUIPlayerViewListener;

public class LiveFloatWindowView extends RelativeLayout {
    /**
     * Static, so shared by every instance; each constructor call resets it to false.
     */
    public static boolean mIsShowing;
    private static final String TAG = "FloatWindow";

    private LayoutParams mLayoutParams;
    private Context mContext;
    private View mRootView;

    private int mScreenHeight;
    private int mScreenWidth;
    /**
     * Lowest Y allowed after a snap, read from the dp_176 dimension, so the window cannot rest
     * above it.
     */
    private int mTopMargin;

    private TUIPlayerView mTUIPlayerView;

    /**
     * Press point of the gesture, used for the 20-pixel move threshold.
     */
    private float mStartX;
    private float mStartY;
    /**
     * Last raw point the view was moved from; each drag step moves the view by the distance from
     * here.
     */
    private float mTouchX;
    private float mTouchY;
    /**
     * Latest raw pointer position; ACTION_UP reads it to pick the snap side.
     */
    private float mCurX;
    private float mCurY;

    private String mRoomId;
    private boolean mIsMove;
    /**
     * True between onPlayStarted and onPlayStoped; checkPlayState reads it.
     */
    private boolean mIsPullStream;
    private OnCloseClickListener mOnCloseListener;
    private String mAnchorUserId;
    private RelativeLayout mCloseWindow;
    /**
     * Kept equal to the view's bounds by onLayout and used as the clip and border shape in draw.
     */
    private final RectF roundRect = new RectF();
    private float roundCorner = 0;
    private final Paint maskPaint = new Paint();
    private final Paint zonePaint = new Paint();
    private final Paint strokePaint = new Paint();
    private float mStrokeWidth = 0.0f;
    private int mStrokeColor = Color.WHITE;

    /**
     * Gap kept from the parent's left, right and bottom edges when snapping.
     */
    private int mMarginWidth = 0;
    /**
     * Parent size captured on ACTION_DOWN; it stays 0 until the first touch, and while it is 0 no
     * move is applied.
     */
    private int parentHeight = 0;
    private int parentWidth = 0;

    /**
     * Set when a gesture ends in a drag and cleared on the next press, so the click fired by that
     * release is ignored.
     */
    private boolean isDrag = false;

    public LiveFloatWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatWindowAttr);
            mStrokeColor = typedArray.getColor(R.styleable.FloatWindowAttr_strokeColor, mStrokeColor);
            // getDimensionPixelSize returns whole pixels, which are stored as floats for drawing.
            mStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.FloatWindowAttr_strokeSize, 0);
            roundCorner = typedArray.getDimensionPixelSize(R.styleable.FloatWindowAttr_roundCorner, 0);
            mMarginWidth = typedArray.getDimensionPixelSize(R.styleable.FloatWindowAttr_marginWidth, 0);
            typedArray.recycle();
        }
        mScreenHeight = AppInfoKeys.Companion.screenHeight();
        mScreenWidth = AppInfoKeys.Companion.screenWidth();
        mTopMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_176);
        initLayoutParams();
        initView();
        mIsShowing = false;

        maskPaint.setAntiAlias(true);
        // SRC_IN keeps the view's pixels only where the rounded rectangle beneath them is opaque.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setStyle(Paint.Style.FILL);

        zonePaint.setAntiAlias(true);
        zonePaint.setColor(Color.WHITE);

        strokePaint.setAntiAlias(true);
        strokePaint.setColor(mStrokeColor);
        strokePaint.setStrokeWidth(mStrokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        this.setBackgroundColor(Color.WHITE);
    }

    private void initView() {
        // Inflated without a parent and then added as a child of this view at the end of initView.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.app_view_flaotwindow, null);
        mTUIPlayerView = (TUIPlayerView) mRootView.findViewById(R.id.live_window_PlayerView);
        mTUIPlayerView.updatePlayerUIState(TUIPlayerView.TUIPlayerUIState.TUIPLAYER_UISTATE_VIDEOONLY);

        mCloseWindow = (RelativeLayout) mRootView.findViewById(R.id.layout_close_float_window);
        ((ViewGroup) mRootView).bringChildToFront(mCloseWindow);
        // Both views get their own listener instance, but the instances share this view's gesture
        // fields.
        mTUIPlayerView.setOnTouchListener(new FloatingOnTouchListener());
        mCloseWindow.setOnTouchListener(new FloatingOnTouchListener());

        mTUIPlayerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a token the user is sent to login instead of the live room.
                if (!DataStoreUtil.INSTANCE.hasToken()){
                    JumpUtils.jumpToLoginPage();
                    return;
                }

                // mAnchorUserId is null before startPlay and after stopPlay, so a click then does
                // nothing.
                if (mAnchorUserId != null && !isDrag) {
                    Bundle bundle=new Bundle();
                    bundle.putString("pusher_id", mAnchorUserId);
                    ActivityUtils.startActivity(bundle,ShowLiveAudienceActivity.class);
                }

            }
        });

        mCloseWindow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDrag) {
                    // true marks a close chosen by the user, as opposed to the stream ending.
                    destroy(true);
                }
            }
        });

        ImageView action = (ImageView) mRootView.findViewById(R.id.live_action);
        Glide.with(mContext).asGif().load(R.mipmap.live_float_action).into(action);

        LiveFloatWindowView.this.addView(mRootView);
    }

    private void initLayoutParams() {
        mLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // E.g. with a 1080-pixel screen width the window is 360 wide and 480 tall.
        mLayoutParams.width = mScreenWidth / 3;
        mLayoutParams.height = mLayoutParams.width * 4 / 3;

        setLayoutParams(mLayoutParams);
    }

    public void setCloseClickListener(OnCloseClickListener onCloseListener) {
        mOnCloseListener = onCloseListener;
    }

    public String getRoomId() {
        // Returns an empty string instead of null when no room is bound.
        return mRoomId != null && !TextUtils.isEmpty(mRoomId) ? mRoomId : "";
    }

    public boolean isPlayed() {
        return mIsPullStream;
    }

    public void startPlay(LiveRoomDetailData detailBean) {
        if (detailBean == null) {
            return;
        }
        mRoomId = detailBean.getRoomId();
        mAnchorUserId = detailBean.getLiveUserId();
        if (mTUIPlayerView != null) {
            mTUIPlayerView.setGroupID(mRoomId, null);
            // Audio is paused so the floating preview plays without sound.
            mTUIPlayerView.pauseAudio();
            mTUIPlayerView.setTUIPlayerViewListener(new TUIPlayerViewListener() {
                @Override
                public void onPlayStarted(TUIPlayerView playView, String url) {
                    mIsPullStream = true;
                }

                @Override
                public void onPlayStoped(TUIPlayerView playView, String url) {
                    mIsPullStream = false;
                    // The stream stopping ends the window with isClose false.
                    destroy(false);
                }

                @Override
                public void onPlayEvent(TUIPlayerView playView, TUIPlayerViewListener.TUIPlayerEvent event, String message) {
                    if (event == TUIPlayerViewListener.TUIPlayerEvent.TUIPLAYER_EVENT_SUCCESS) {
                        // A success event starts a three-second check, and the window is destroyed
                        // if playback has not started by then.
                        checkPlayState();
                    }
                }

                @Override
                public void onRejectJoinAnchorResponse(TUIPlayerView playView, int reason) {

                }
            });
            mTUIPlayerView.startPlay(detailBean.getPullUrl());
            // resumePlay resumes video and pauses audio again after the play call.
            resumePlay();
        }
    }

    private void checkPlayState() {
        getHandler().postDelayed(() -> {
            if (!mIsPullStream) {
                destroy(false);
            }
        }, 3000);
    }

    public void resumePlay() {
        if (mTUIPlayerView != null) {
            mTUIPlayerView.resumeVideo();
            mTUIPlayerView.pauseAudio();
        }
    }

    public void pausePlay() {
        if (mTUIPlayerView != null) {
            mTUIPlayerView.pauseAudio();
            mTUIPlayerView.pauseVideo();
        }
    }

    public void stopPlay() {
        if (mTUIPlayerView != null) {
            mTUIPlayerView.stopPlay();
            // Clearing the anchor ID stops player clicks from opening the live room.
            mAnchorUserId = null;
        }
    }

    /**
     * isClose is true from the close button and false when the stream stops or fails to start.
     */
    public void destroy(boolean isClose) {
        stopPlay();
        if (mOnCloseListener != null) {
            mOnCloseListener.close(isClose);
        }
        Log.d(TAG, "destroy: WindowManager");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int w = this.getWidth();
        int h = this.getHeight();
        roundRect.set(0, 0, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        // The rounded rectangle is drawn into one layer, and the view is drawn into a second layer
        // whose SRC_IN paint, applied when that layer is restored, keeps only the pixels that land
        // on the rectangle.
        if (roundCorner > 0) {
            canvas.saveLayer(roundRect, zonePaint, Canvas.ALL_SAVE_FLAG);
            canvas.drawRoundRect(roundRect, roundCorner, roundCorner, zonePaint);
            canvas.saveLayer(roundRect, maskPaint, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            canvas.restore();
            // The border is inset by half its width so the full stroke stays inside the bounds; a
            // 4-pixel stroke is inset 2 pixels on each side.
            RectF strokeRect = new RectF();
            strokeRect.set(
                    roundRect.left + mStrokeWidth / 2,
                    roundRect.top + mStrokeWidth / 2,
                    roundRect.right - mStrokeWidth / 2,
                    roundRect.bottom - mStrokeWidth / 2);
            canvas.drawRoundRect(strokeRect, roundCorner, roundCorner, strokePaint);
        } else {
            super.draw(canvas);
        }
    }

    private class FloatingOnTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mIsMove = false;
                    isDrag = false;
                    // Raw screen coordinates are used because setX and setY move the view that
                    // reports the touch; the int cast drops the fraction.
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    mTouchX = (int) event.getRawX();
                    mTouchY = (int) event.getRawY();
                    ViewGroup parent = (ViewGroup) getParent();
                    // Keeps the parent, such as a scrolling container, from taking over the
                    // gesture mid-drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                    parentWidth = parent.getWidth();
                    parentHeight = parent.getHeight();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // No move is applied until the parent's size is known, since the clamp needs
                    // it.
                    boolean isCalculateMove = parentHeight > 0 && parentWidth > 0;
                    mCurX = event.getRawX();
                    mCurY = event.getRawY();
                    // The gesture becomes a move once the pointer is 20 pixels from the press
                    // point on either axis, and it stays a move until release.
                    if (Math.abs(mCurX - mStartX) >= 20.0f || Math.abs(mCurY - mStartY) >= 20.0f) {
                        mIsMove = true;
                    } else {
                        isDrag = false;
                    }
                    if (isCalculateMove && mIsMove) {
                        // Moves by the distance since the last applied point, clamped to the
                        // parent; with a 1080-wide parent and a 360-wide view, X stays within
                        // 0..720.
                        float moveX = getX() + mCurX - mTouchX;
                        float moveY = getY() + mCurY - mTouchY;
                        if (moveX < 0) {
                            moveX = 0;
                        } else if (moveX > parentWidth - getWidth()) {
                            moveX = parentWidth - getWidth();
                        }
                        if (moveY < 0) {
                            moveY = 0;
                        } else if (moveY > parentHeight - getHeight()) {
                            moveY = parentHeight - getHeight();
                        }
                        setX(moveX);
                        setY(moveY);
                        // Updated only when the view moves, so the first step past the threshold
                        // includes all the distance travelled so far.
                        mTouchX = mCurX;
                        mTouchY = mCurY;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mCurX = event.getRawX();
                    mCurY = event.getRawY();
                    if (mIsMove) {
                        isDrag = true;
                        mIsMove = false;
                        // left scroll
                        if (mCurX < mScreenWidth / 2) {
                            startScrollLeft();
                        } else {
                            startScrollRight();
                        }
                    } else {
                        isDrag = false;
                    }
                    break;
                default:
                    break;
            }
            // True consumes the events while dragging; on ACTION_UP mIsMove has already been
            // reset, so false is returned and the click goes through, where isDrag makes it do
            // nothing.
            return mIsMove;
        }
    }

    public void startScrollLeft() {
        // Each update sets X straight to mMarginWidth and reapplies the vertical clamp; the
        // animated value is not read, so the 300 ms animator only repeats these calls.
        ValueAnimator xAnimator = ValueAnimator.ofFloat(mCurX, 0).setDuration(300);
        xAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setX(mMarginWidth);
                calculateHeight();
            }
        });
        xAnimator.start();
    }

    public void startScrollRight() {
        ValueAnimator xAnimator = ValueAnimator.ofFloat(mCurX, mScreenWidth * 2 / 3).setDuration(300);
        xAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The right edge leaves mMarginWidth free, e.g. 1080 - 16 - 360 = 704 for a
                // 360-wide view.
                int rightX = parentWidth - mMarginWidth - getWidth();
                setX(rightX);
                calculateHeight();
            }
        });
        xAnimator.start();
    }

    /**
     * Keeps Y between mTopMargin and parentHeight - mMarginWidth - height; with a 1920-high
     * parent, a 16 margin and a 480-high view, the bottom limit is 1424. The top check runs first.
     */
    private void calculateHeight() {
        float curY = getY();
        if (curY < mTopMargin) {
            setY(mTopMargin);
        } else if (getY() > parentHeight - mMarginWidth - getHeight()) {
            setY(parentHeight - mMarginWidth - getHeight());
        }
    }

    /**
     * isClose is true when the user pressed close and false when playback ended.
     */
    public interface OnCloseClickListener {
        void close(boolean isClose);
    }
}
