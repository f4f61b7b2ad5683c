package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * Whether a picture book may be opened (subscribed or on trial, 1 = yes), whether it is the first
 * opening (0 shows the guide first), and the reading page's address.
 */
public class OpenHllBean implements Serializable {
    public int subscribeStatus;
    public int trailStatus;
    public int isFirstOpen;
    public String openPicbookUrl;

    @Override
    public String toString() {
        return "OpenHllBean{subscribeStatus=" + subscribeStatus + ", trailStatus=" + trailStatus
                + ", isFirstOpen=" + isFirstOpen + ", openPicbookUrl='" + openPicbookUrl + "'}";
    }
}
