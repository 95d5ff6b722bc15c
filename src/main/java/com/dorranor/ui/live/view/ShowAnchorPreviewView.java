/*
 * Builds the settings panel shown before a video live stream starts. The constructor inflates the
 * layout, looks up the child views, fills in the title from the stored user's nickname and then
 * wires the click handlers. The view handles title editing, tag picking and switching location off
 * itself, through popup dialogs. Back, cover selection, turning location on and start are passed
 * to an ActionListener set by the host. At start it sends three values: the title text, tagKey and
 * isOpenPosition. The host answers through setCoverImage and setLocation.
 */
package com.dorranor.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.dorranor.R;
import com.dorranor.dialog.LiveEditTitleDialog;
import com.dorranor.dialog.LiveOpenPositionDialog;
import com.dorranor.dialog.LiveTagDialog;
import com.dorranor.entity.mine.MineUserInfoData;
import com.dorranor.listener.LiveOpenPositionListener;
import com.dorranor.ui.live.basic.ImageLoader;
import com.dorranor.utils.DataStoreUtil;
import com.dorranor.utils.MUtils;
import com.lxj.xpopup.XPopup;

/**
 * 视频直播开播前设置View
 */
public class ShowAnchorPreviewView extends FrameLayout {
    private static final String TAG = "ShowAnchorPreviewView";
    private ConstraintLayout      mConstraintGroup;
    private ImageView  mImageBack;
    private TextView            mTextLiveTitle;
    private LinearLayout        mLinearAddTag;

    private LinearLayout        mLinearTitle;
    /**
     * 开始直播
     */
    private TextView            mTextStartLive;
    /**
     * 添加标签图标
     */
    private ImageView           mImageAdd;
    /**
     * 添加标签内容
     */
    private TextView            mTextTag;
    /**
     * 添加封面图片
     */
    private ImageView           mImageCoverPicture;
    private LinearLayout        mLinearCoverPicture;

    private ImageView mImageCoverAdd;

    private TextView mTextCoverHint;
    /**
     * 开启位置
     */
    private LinearLayout mLinearPosition;
    /**
     * 地理位置位置
     */
    private ImageView mImageLocation;
    /**
     * 直播定位
     */
    private TextView            mTextPosition;

    private ImageView mImageRight;

    /**
     * Kept so the XPopup dialogs built in the click handlers are created with the context this
     * view was made with.
     */
    private Context mContext;

    /**
     * Constructor for creating the view in code; it passes null attributes so that all setup lives
     * in the two-argument constructor.
     */
    public ShowAnchorPreviewView(Context context) {
        this(context, null);
    }
    private View mViewRoot;
    public ShowAnchorPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // With attachToRoot set to true, the layout is added as a child of this FrameLayout and
        // the returned root is this view, so the lookups below search the inflated children.
        mViewRoot = LayoutInflater.from(getContext()).inflate(R.layout.app_show_anchor_preview_view, this, true);
        mConstraintGroup = mViewRoot.findViewById(R.id.mConstraintGroup);
        mImageBack = mViewRoot.findViewById(R.id.mImageBack);
        mLinearTitle = mViewRoot.findViewById(R.id.mLinearTitle);
        mTextLiveTitle = mViewRoot.findViewById(R.id.mTextLiveTitle);
        mLinearAddTag = mViewRoot.findViewById(R.id.mLinearAddTag);
        mLinearPosition = mViewRoot.findViewById(R.id.mLinearPosition);
        mTextStartLive = mViewRoot.findViewById(R.id.mTextStartLive);
        mImageAdd = mViewRoot.findViewById(R.id.mImageAdd);
        mTextTag = mViewRoot.findViewById(R.id.mTextTag);
        mImageCoverPicture = mViewRoot.findViewById(R.id.mImageCoverPicture);
        mLinearCoverPicture = mViewRoot.findViewById(R.id.mLinearCoverPicture);
        mImageCoverAdd = mViewRoot.findViewById(R.id.mImageCoverAdd);
        mTextCoverHint = mViewRoot.findViewById(R.id.mTextCoverHint);
        mImageLocation = mViewRoot.findViewById(R.id.mImageLocation);
        mTextPosition = mViewRoot.findViewById(R.id.mTextPosition);
        mImageRight = mViewRoot.findViewById(R.id.mImageRight);

        // With no stored user info, the title keeps whatever text the layout gives it.
        MineUserInfoData mineUserInfoData = DataStoreUtil.INSTANCE.getUserInfo();
        if (mineUserInfoData != null) {
            String liveTitle = MUtils.NoEmptyString(mineUserInfoData.getNickName());
            // Caps the prefilled title at 10 characters: a 13-character nickname keeps its first
            // 10, and one of 10 or fewer is used whole.
            int maxLength = 10;
            if (liveTitle.length() > maxLength) {
                liveTitle = liveTitle.substring(0, maxLength);
            }
            mTextLiveTitle.setText(liveTitle);
        }
        // Runs last because the listener lambdas read the view fields assigned above.
        initListener();
    }


    /**
     * Created on the first tag tap and kept, so later taps show the same dialog instance instead
     * of building a new one.
     */
    private LiveTagDialog liveTagDialog;

    /**
     * Becomes true only through setLocation(true, ...), and is sent to startLivePush as
     * openAddress.
     */
    private boolean isOpenPosition = false;

    /**
     * Last non-empty city name given to setLocation; hiding the position passes it back, so the
     * name is not lost when location is switched off.
     */
    String locationCityName = "";

    private void initListener() {
        mImageBack.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onBack();
            }
        });

        mLinearCoverPicture.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onSelectImage();
            }
        });

        mLinearTitle.setOnClickListener(v -> {
            String title = mTextLiveTitle.getText().toString();
            // The dialog cannot be closed by tapping outside or pressing back, so only its own
            // controls close it. It opens with the current title, and its callback writes the new
            // title into mTextLiveTitle, which is the text startLivePush sends.
            new XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new LiveEditTitleDialog(mContext, title, newTitle -> {
                mTextLiveTitle.setText(newTitle);
            })).show();
        });

        mLinearAddTag.setOnClickListener(v -> {
            if (liveTagDialog == null) {
                liveTagDialog = new LiveTagDialog(mContext, (id, name) -> {
                    // A null or empty id means the tag was cleared: the add icon and the "添加"
                    // label come back and tagKey resets to -1.
                    if (id == null || id.isEmpty()) {
                        mImageAdd.setVisibility(VISIBLE);
                        mTextTag.setText("添加");
                        tagKey = -1;
                        return;
                    }
                    mImageAdd.setVisibility(GONE);
                    mTextTag.setText(name);

                    if (id != null && !id.isEmpty()) {
                        // The tag id string is parsed into the key sent at start, so "12" becomes
                        // tagKey 12.
                        tagKey = Integer.parseInt(id);
                    }
                });
                // Only the first show goes through the XPopup builder; later taps call show() on
                // the kept instance.
                new XPopup.Builder(mContext).asCustom(liveTagDialog).show();
            } else {
                liveTagDialog.show();
            }
        });

        mLinearPosition.setOnClickListener(v -> {
            // Turning location on does not change this view: openPosition only tells the host, and
            // the visible state changes when setLocation is called.
            new XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new LiveOpenPositionDialog(mContext, new LiveOpenPositionListener() {
                @Override
                public void openPosition() {
                    if (actionListener != null) {
                        actionListener.onOpenLocation();
                    }
                }

                @Override
                public void hidePosition() {
                    // Passes the remembered city name so it stays stored; while off, the label
                    // reads "开启位置" whatever the name is.
                    setLocation(false, locationCityName);
                }
            })).show();
        });

        // 开启直播
        mTextStartLive.setOnClickListener(v -> {
            if (actionListener != null) {
                // tagKey is still -1 here if the user never picked a tag or cleared it.
                actionListener.startLivePush(mTextLiveTitle.getText().toString(), tagKey, isOpenPosition);
            }
        });
    }
    /**
     * -1 means no tag is picked; only the tag dialog callback changes it.
     */
    private int tagKey = -1;

    /**
     * Hides the add icon and hint, shows the picture view, and loads the image with a 4dp corner
     * radius converted to pixels.
     */
    public void setCoverImage(String imageUrl) {
        mImageCoverAdd.setVisibility(GONE);
        mTextCoverHint.setVisibility(GONE);
        mImageCoverPicture.setVisibility(VISIBLE);
        ImageLoader.loadImageRadius(getContext(), mImageCoverPicture, imageUrl, R.mipmap.live_open_cover, SizeUtils.dp2px(4));
    }


    /**
     * Overridden so the color goes on the inner ConstraintLayout; the FrameLayout's own background
     * is left as it is.
     */
    @Override
    public void setBackgroundColor(int color) {
        mConstraintGroup.setBackgroundColor(color);
    }

    /**
     * Null until setActionListener is called; every forwarded click checks it, so taps before then
     * do nothing.
     */
    ActionListener actionListener;

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Stores the flag. An empty name does not replace the remembered city, so setLocation(true,
     * "A") followed by setLocation(false, "") keeps "A". When on, the label shows the name passed
     * in and the arrow becomes INVISIBLE, so it keeps its space. When off, the location icon is
     * GONE and the arrow comes back.
     */
    public void setLocation(boolean isOpen, String name) {
        isOpenPosition = isOpen;

        if (!name.isEmpty()) {
            locationCityName = name;
        }
        if (isOpen) {
            mImageLocation.setVisibility(VISIBLE);
            mTextPosition.setText(name);
            mImageRight.setVisibility(INVISIBLE);
        } else {
            mImageLocation.setVisibility(GONE);
            mTextPosition.setText("开启位置");
            mImageRight.setVisibility(VISIBLE);
        }
    }

    /**
     * Host callbacks. onOpenLocation asks the host to enable location, and the host reports the
     * result back through setLocation.
     */
    public interface ActionListener {
        void onBack();

        void onSelectImage();

        void onOpenLocation();

        /**
         * 开始直播
         *
         * @param title       标题
         * @param defaultTag  默认标签
         * @param openAddress 是否开启定位
         */
        void startLivePush(String title, int defaultTag, boolean openAddress);
    }
}
