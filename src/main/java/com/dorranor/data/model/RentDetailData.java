/*
 * Parcels a rent post by writing the whole object as one Gson JSON string and reading it back with
 * Gson. Every public field therefore crosses the parcel with no field-by-field code, and a new
 * field needs no change here. The accessor-style methods return the boxed fields as they are, so
 * they can return null.
 */
package com.dorranor.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * Detail of a rent post: kind 1 whole lease, 2 house sharing, 3 ask for rent. Kotlin callers read
 * the fields; isOwn(), isValid() and setValid() serve the callers that use accessors. It is
 * parcelled as its JSON form.
 */
public class RentDetailData implements Parcelable {
    public String id;
    public Integer kind;
    public String kindStr;
    public String title;
    public String avatar;
    public String nickname;
    public Integer customerType;
    public String customerTypeStr;
    public String createTime;
    public String siteCode;
    public String siteName;
    public String estateId;
    public String estateName;
    public String address;
    public String latitude;
    public String longitude;
    public String countryAreaName;
    public String tradeAreaName;
    public Double rentStart;
    public Double rentEnd;
    public Integer payment;
    public Integer room;
    public Integer parlor;
    public Integer bathroom;
    public Integer area;
    public Integer orientation;
    public String orientationStr;
    public Integer housePart;
    public String housePartStr;
    public List<Integer> lookForType;
    public List<String> lookForTypeStr;
    public List<Hs> areaList;
    public List<Hs> subwayList;
    public Integer residence;
    public String guestTimeStr;
    public List<Integer> disposalList;
    public List<Integer> houseExpectation;
    public Integer tenantExpectation;
    public List<String> tags;
    public List<String> imageList;
    public String description;
    public String mobile;
    public Integer isMobileOpen;
    public String weChat;
    public Boolean isOwn;
    /** 1 shown, 0 hidden by its owner. */
    public Integer isValid;
    public Integer status;

    /**
     * Returns the boxed value, which is null when the post carried no isOwn. Callers that unbox it
     * must check for null first.
     */
    public Boolean isOwn() {
        return isOwn;
    }

    public Integer isValid() {
        return isValid;
    }

    /**
     * Takes the same 1 or 0 as isValid, for example after the owner hides or shows the post.
     */
    public void setValid(Integer valid) {
        isValid = valid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson serializes the public instance fields by reflection. Null fields are left out by
        // default and read back as null, and the static CREATOR is skipped.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RentDetailData> CREATOR = new Creator<RentDetailData>() {
        @Override
        public RentDetailData createFromParcel(Parcel in) {
            // Reads the one string written above and rebuilds every field from it.
            return new Gson().fromJson(in.readString(), RentDetailData.class);
        }

        @Override
        public RentDetailData[] newArray(int size) {
            return new RentDetailData[size];
        }
    };
}
