/*
 * Android end-of-live summary panel. It inflates its layout in the constructor, and setCloseData
 * then fills the text views from a LiveCloseData, including a formatted start–end time range and
 * total duration. The back arrow forwards to a listener registered through setBackClickListener.
 * Tapping the question row opens the feedback screen.
 */
package com.dorranor.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.dorranor.R;
import com.dorranor.entity.live.LiveCloseData;
import com.dorranor.utils.JumpUtils;
import com.dorranor.widget.BlurBGImageView;

public class ShowAnchorLiveOverView extends FrameLayout {
    private Context mContext;
    private View mViewRoot;
    private BlurBGImageView mBlurBgImage;
    /**
     * Stays null until setBackClickListener is called, so a back tap before then does nothing.
     */
    private OnBackClickListener onBackClickListener;
    private ImageView mImageBack;
    private LinearLayout mLinearBgGroup, mLinearLiveQuestion;
    private TextView mTextLiveTimeRecord, mTextLikeNum, mTextHotNum, mTextPeopleNum, mTextNewFans, mTextLookNum, mTextGiftNum;

    public ShowAnchorLiveOverView(Context context) {
        this(context, null);
    }

    public ShowAnchorLiveOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflating with attachToRoot true returns this FrameLayout, so later lookups search this
        // view's own children.
        mViewRoot = LayoutInflater.from(getContext()).inflate(R.layout.layout_show_anchor_live_over, this, true);
        initView();
        initListener();
    }

    private void initView() {
        // The back arrow's id comes from the pusher module's R class, not the app's, so the layout
        // must use that id.
        mImageBack = mViewRoot.findViewById(com.tencent.qcloud.tuikit.tuipusher.R.id.mImageBack);
        mBlurBgImage = mViewRoot.findViewById(R.id.mBlurBgImage);
        mLinearBgGroup = mViewRoot.findViewById(R.id.mLinearBgGroup);
        mTextLiveTimeRecord = mViewRoot.findViewById(R.id.mTextLiveTimeRecord);
        mLinearLiveQuestion = mViewRoot.findViewById(R.id.mLinearLiveQuestion);

        mTextLikeNum = mViewRoot.findViewById(R.id.mTextLikeNum);
        mTextHotNum = mViewRoot.findViewById(R.id.mTextHotNum);
        mTextPeopleNum = mViewRoot.findViewById(R.id.mTextPeopleNum);
        mTextNewFans = mViewRoot.findViewById(R.id.mTextNewFans);


        mTextLookNum = mViewRoot.findViewById(R.id.mTextLookNum);
        mTextGiftNum = mViewRoot.findViewById(R.id.mTextGiftNum);

        //刷新模糊背景初始
        mBlurBgImage.refreshBG(mLinearBgGroup);
    }

    private void initListener() {
        mImageBack.setOnClickListener(view -> {
            if (onBackClickListener != null) {
                onBackClickListener.onBack();
            }
        });

        // Resolves the same view as the mLinearLiveQuestion field.
        findViewById(R.id.mLinearLiveQuestion).setOnClickListener(view -> {
            JumpUtils.INSTANCE.jumpToFeedback();
        });
    }


    /**
     * Expects strings like "… 20:05:10" with a space before the time. Without a space, split("
     * ")[1] throws; a null or empty value leaves the text unchanged.
     */
    private void setLiveTime(String startData, String endData) {
        if (startData != null && !startData.isEmpty() && endData != null && !endData.isEmpty()) {
            String startTime = startData.split(" ")[1];
            String endTime = endData.split(" ")[1];
            String[] startSplit = startTime.split(":");
            String[] endSplit = endTime.split(":");

            // For example, start "… 20:05:10" and end "… 21:11:50" give "20:05 ~ 21:11".
            String liveTimeHour = startSplit[0] + ":" + startSplit[1] + " ~ " + endSplit[0] + ":" + endSplit[1];

            // Both strings are parsed by TimeUtils with its default pattern. abs makes argument
            // order irrelevant, and the millisecond difference is cut to whole seconds before the
            // int cast.
            int timeNum = Math.abs((int) ((TimeUtils.string2Millis(startData) - TimeUtils.string2Millis(endData))/1000));
            // 4000 s gives 1 hour, 6 minutes and 40 seconds, which rounds to 1小时7分钟.
            int liveHour = timeNum / 3600;
            int liveMin = timeNum % 3600 / 60;
            int liveSecond = timeNum % 60;
            Log.d("chh", "setLiveTime liveHour: " + liveHour + "  liveMin:" + liveMin + "  liveSecond:" + liveSecond);
            // Rounds to the nearest minute, but a session under an hour never shows zero minutes. 90 s is 1 min 30 s,
            // shown as 2分钟. 20 s shows 1分钟, and 3725 s shows 1小时2分钟.
            if ((liveHour == 0 && liveMin == 0) || liveSecond >= 30) {
                liveMin = liveMin + 1;
            }
            // Minutes are dropped only when an hour or more has exactly zero left, e.g. 3600 s
            // shows "1小时".
            String liveTimeHourA = liveHour > 0 ? liveHour + "小时" + (liveMin > 0 ? liveMin+"分钟" : "") : liveMin + "分钟";
            mTextLiveTimeRecord.setText(liveTimeHour + "  共" + liveTimeHourA);
        }
    }


    /**
     * closeData must be non-null; each count is concatenated to "" to become text.
     */
    public void setCloseData(LiveCloseData closeData) {
        mTextLikeNum.setText("" + closeData.getLikeCount());
        mTextHotNum.setText("" + closeData.getHeatValue());
        mTextPeopleNum.setText("" + closeData.getViews());
        mTextNewFans.setText("" + closeData.getNewFollowerCount());


        mTextLookNum.setText("" + closeData.getWatchFans());
        mTextGiftNum.setText("" + closeData.getGoodsCount());

        // The duration row is refreshed only when both times are present.
        setLiveTime(closeData.getStartTime(), closeData.getEndTime());
    }

    public void setBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    public interface OnBackClickListener {
        void onBack();
    }
}
