/*
 * Holds one library book as Gson reads it. Small helper methods turn the int vip and available
 * codes into booleans, and rounds is a list of round names. isBookshelf is local state with no
 * JSON key annotation.
 */
package com.gardenor.daltenix.bean.library;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

import java.util.List;

public class LibraryDalteNixBean extends RaccoonBean {

    /**
     * level_id : 1
     * name : 细菌总动员
     * id : 1
     * vip : 0
     * rounds : ["part","combine","oral","observe","listening","sense","guide"]
     */

    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("level_id")
    public String levelId;
    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public String id;
    @SerializedName("vip")
    public int vip;
    @SerializedName("available")
    public int available;//用户可以观看，available=1, 否则available=0
    @SerializedName("rounds")
    public List<String> rounds;


    public boolean isBookshelf;//是否已加入书架


    /**
     * Only available == 1 counts. A value of 0, a missing key (which leaves 0) or any other number
     * gives false.
     */
    public boolean isAvailable() {
        return available == 1;
    }

    /**
     * Each vip code selects one icon: 0 free, 1 VIP, 2 SVIP. A value such as 3 makes all three
     * helpers return false.
     */
    public boolean isFreeIcon() {
        return vip == 0;
    }

    public boolean isVipIcon() {
        return vip == 1;
    }

    public boolean isSVipIcon() {
        return vip == 2;
    }

    @Override
    public String toString() {
        return "DalteNixBean{" +
                "coverUrl='" + coverUrl + '\'' +
                ", levelId='" + levelId + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", vip=" + vip +
                ", rounds=" + rounds +
                '}';
    }
}
