// Stand-in for Tencent UGCKit (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.ugckit.module.effect.bubble;

import android.os.Parcel;
import android.os.Parcelable;

public class TCBubbleViewInfo implements Parcelable {
    public static final Creator<TCBubbleViewInfo> CREATOR = new Creator<TCBubbleViewInfo>() {
        @Override
        public TCBubbleViewInfo createFromParcel(Parcel in) {
            return new TCBubbleViewInfo();
        }

        @Override
        public TCBubbleViewInfo[] newArray(int size) {
            return new TCBubbleViewInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
