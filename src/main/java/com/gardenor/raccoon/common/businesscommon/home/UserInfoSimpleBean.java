package com.gardenor.raccoon.common.businesscommon.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Short user info of the logged-in user. */
public class UserInfoSimpleBean implements Serializable {
    @SerializedName("is_vip")
    public boolean isVip;

    /** The user's role name; the book list stores it in GlobalParams.userRole. */
    @SerializedName("user_name")
    public String userName;
}
