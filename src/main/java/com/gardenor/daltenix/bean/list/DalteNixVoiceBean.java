/*
 * Voice clip reference, a URL string and an int duration, flattened into an Android Parcel.
 * writeToParcel writes voiceUrl then duration, the same order the Parcel constructor reads them
 * back.
 */
package com.gardenor.daltenix.bean.list;

import android.os.Parcel;
import android.os.Parcelable;

public class DalteNixVoiceBean implements Parcelable {

    public String voiceUrl;
    public int duration;


    /**
     * Takes a Parcel and is protected; CREATOR calls it when Android rebuilds the object.
     */
    protected DalteNixVoiceBean(Parcel in) {
        voiceUrl = in.readString();
        duration = in.readInt();
    }

    public static final Creator<DalteNixVoiceBean> CREATOR = new Creator<DalteNixVoiceBean>() {
        @Override
        public DalteNixVoiceBean createFromParcel(Parcel in) {
            return new DalteNixVoiceBean(in);
        }

        @Override
        public DalteNixVoiceBean[] newArray(int size) {
            return new DalteNixVoiceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voiceUrl);
        dest.writeInt(duration);
    }
}
