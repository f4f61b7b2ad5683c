package com.gardenor.raccoon.common.businesscommon.home;

import java.io.Serializable;

/** Short user info of the logged-in user. */
public class UserInfoSimpleBean implements Serializable {
    public boolean isVip;
}
