/*
 * Carries a market id and name and implements Android Parcelable so it can be passed between
 * components, writing and reading the two fields in the same order.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

import android.os.Parcel;
import android.os.Parcelable;

public class AppMarkerSimpleInfo implements Parcelable {

    private long outMarketId;
    private String marketName;

    public long getOutMarketId() {
        return outMarketId;
    }

    public void setOutMarketId(long outMarketId) {
        this.outMarketId = outMarketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor reads a long and then a String, so this write order must stay
        // identical or the fields shift on unparcel.
        dest.writeLong(this.outMarketId);
        dest.writeString(this.marketName);
    }

    public AppMarkerSimpleInfo() {
    }

    protected AppMarkerSimpleInfo(Parcel in) {
        this.outMarketId = in.readLong();
        this.marketName = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AppMarkerSimpleInfo> CREATOR = new Parcelable.Creator<AppMarkerSimpleInfo>() {
        @Override
        public AppMarkerSimpleInfo createFromParcel(Parcel source) {
            return new AppMarkerSimpleInfo(source);
        }

        @Override
        public AppMarkerSimpleInfo[] newArray(int size) {
            return new AppMarkerSimpleInfo[size];
        }
    };
}
