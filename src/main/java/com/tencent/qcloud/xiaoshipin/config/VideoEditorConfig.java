/*
 * Holds the editing state of one video (the chosen filter index plus the mark, paster, subtitle,
 * bubble and transition lists) so it can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep their fields in the same order, and clear()
 * resets the object to its empty state.
 */
package com.tencent.qcloud.xiaoshipin.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qcloud.ugckit.component.timeline.ColorfulProgress.MarkInfo;
import com.tencent.qcloud.ugckit.module.effect.bubble.TCBubbleViewInfo;
import com.tencent.qcloud.ugckit.module.effect.paster.TCPasterViewInfo;
import com.tencent.ugc.TXVideoEditConstants;

import java.util.List;

//保存编辑信息
public class VideoEditorConfig implements Parcelable {
    /**
     * Index of the chosen filter, 0 by default and after clear().
     */
    public int filterPosition;
    public List<MarkInfo> markInfoList;
    public List<TCPasterViewInfo> pasterInfoList;
    public List<TXVideoEditConstants.TXSubtitle> subtitleList;
    public List<TCBubbleViewInfo> bubbleInfoList;
    public List<MarkInfo> transitionInfoList;

    /**
     * Keeps the given list references directly rather than copying them, so later changes to those
     * lists show here; subtitleList stays null.
     */
    public VideoEditorConfig(int filterPosition,
                             List<MarkInfo> markInfoList,
                             List<TCPasterViewInfo> pasterInfoList,
                             List<TCBubbleViewInfo> bubbleInfoList,
                             List<MarkInfo> transitionInfoList) {
        this.filterPosition = filterPosition;
        this.markInfoList = markInfoList;
        this.pasterInfoList = pasterInfoList;
        this.bubbleInfoList = bubbleInfoList;
        this.transitionInfoList = transitionInfoList;
    }

    public VideoEditorConfig() {

    }

    public void clear() {
        filterPosition = 0;
        markInfoList = null;
        pasterInfoList = null;
        subtitleList = null;
        bubbleInfoList = null;
        transitionInfoList = null;
    }

    /**
     * Reads in exactly the order writeToParcel writes (int, marks, pasters, bubbles, transitions);
     * reordering either side would mix up the lists, and a list written as null comes back null.
     */
    protected VideoEditorConfig(Parcel in) {
        filterPosition = in.readInt();
        markInfoList = in.createTypedArrayList(MarkInfo.CREATOR);
        pasterInfoList = in.createTypedArrayList(TCPasterViewInfo.CREATOR);
        bubbleInfoList = in.createTypedArrayList(TCBubbleViewInfo.CREATOR);
        transitionInfoList = in.createTypedArrayList(MarkInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(filterPosition);
        dest.writeTypedList(markInfoList);
        dest.writeTypedList(pasterInfoList);
        dest.writeTypedList(bubbleInfoList);
        dest.writeTypedList(transitionInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to make arrays of them.
     */
    public static final Creator<VideoEditorConfig> CREATOR = new Creator<VideoEditorConfig>() {
        @Override
        public VideoEditorConfig createFromParcel(Parcel in) {
            return new VideoEditorConfig(in);
        }

        @Override
        public VideoEditorConfig[] newArray(int size) {
            return new VideoEditorConfig[size];
        }
    };

}
