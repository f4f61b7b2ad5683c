/*
 * Cover entry with a name, rank and count, flattened into an Android Parcel. writeToParcel and the
 * Parcel constructor must keep the same order, name then rank then count, or values shift into the
 * wrong fields.
 */
package com.gardenor.daltenix.bean.list;

import android.os.Parcel;
import android.os.Parcelable;

public class DalteNixCoverBean implements Parcelable {

    public int count;
    public int rank;
    public String name;

    /**
     * The arguments run name, rank, count, not the order in which the fields are declared.
     */
    public DalteNixCoverBean(String name, int rank, int count) {
        this.name = name;
        this.rank = rank;
        this.count = count;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(rank);
        dest.writeInt(count);
    }

    protected DalteNixCoverBean(Parcel in) {
        name = in.readString();
        rank = in.readInt();
        count = in.readInt();
    }


    /**
     * Android looks up CREATOR by name to rebuild instances from a Parcel, so it must stay public
     * static final with this name.
     */
    public static final Creator<DalteNixCoverBean> CREATOR = new Creator<DalteNixCoverBean>() {
        @Override
        public DalteNixCoverBean createFromParcel(Parcel in) {
            return new DalteNixCoverBean(in);
        }

        @Override
        public DalteNixCoverBean[] newArray(int size) {
            return new DalteNixCoverBean[size];
        }
    };

}
