package com.gardenor.bespoke.bean;

/**
 * A small class offered in the booking list (BookClassInfoBean.smallClassList); the list is not
 * filled or read by this version of the booking page.
 */
public class SmallClassBean {
}
