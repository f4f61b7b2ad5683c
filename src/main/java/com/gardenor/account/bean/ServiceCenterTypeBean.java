package com.gardenor.account.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One feedback/consulting category of /User/serviceType (ServiceCenterBean); passed whole to the
 * second-level picker, hence Serializable.
 */
public class ServiceCenterTypeBean implements Serializable {
    public int id;
    public String title;
    /** 1 when choosing this category asks for a lesson. */
    public int lessonLabel;
    public List<ServiceCenterTypeBean> childItems;
}
