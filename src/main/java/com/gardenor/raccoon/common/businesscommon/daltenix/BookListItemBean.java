package com.gardenor.raccoon.common.businesscommon.daltenix;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

/**
 * One item of a course package's book list: a picture book (view type 0) or a game (view type 1).
 * package_id, level_id, item_position and isShowAperture are set by the list screen.
 */
public class BookListItemBean extends RaccoonBean implements MultiItemEntity {

    @SerializedName("item_id")
    public String itemId;

    /** "PICTURE_BOOK" or "GAME". */
    @SerializedName("type")
    public String type;

    @SerializedName("name")
    public String name;

    @SerializedName("cover_url")
    public String coverUrl;

    /** Game address (type GAME). */
    @SerializedName("url")
    public String url;

    /** "100" when the item was read through. */
    @SerializedName("schedule")
    public String schedule;

    @SerializedName("locked")
    public boolean locked;

    /** 0 free, 1 VIP, 2 SVIP. */
    @SerializedName("vip")
    public int vip;

    /** 1 when the user may open it. */
    @SerializedName("available")
    public int available;

    public String package_id;
    public String level_id;
    public int item_position;
    public boolean isShowAperture;

    public boolean isAvailable() {
        return available == 1;
    }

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
    public int getItemType() {
        return TextUtils.equals(type, "GAME") ? 1 : 0;
    }
}
