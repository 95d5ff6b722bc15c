// Stand-in for Tencent UGCKit (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.ugckit.component.timeline;

import android.os.Parcel;
import android.os.Parcelable;

public class ColorfulProgress {
    public static class MarkInfo implements Parcelable {
        public static final Creator<MarkInfo> CREATOR = new Creator<MarkInfo>() {
            @Override
            public MarkInfo createFromParcel(Parcel in) {
                return new MarkInfo();
            }

            @Override
            public MarkInfo[] newArray(int size) {
                return new MarkInfo[size];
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
}
