// Stand-in for Tencent UGCKit (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.ugckit.module.effect.paster;

import android.os.Parcel;
import android.os.Parcelable;

public class TCPasterViewInfo implements Parcelable {
    public static final Creator<TCPasterViewInfo> CREATOR = new Creator<TCPasterViewInfo>() {
        @Override
        public TCPasterViewInfo createFromParcel(Parcel in) {
            return new TCPasterViewInfo();
        }

        @Override
        public TCPasterViewInfo[] newArray(int size) {
            return new TCPasterViewInfo[size];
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
