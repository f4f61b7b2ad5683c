/*
 * Holds flags stored as ints. Each getter returns true only when its field equals 1, and both
 * fields default to 0.
 */
package com.gardenor.bespoke.bean;

public class UserPurposeInfoBean {
    public String id;

    public String remindMsg;

    //是否支持跳过TMK 页面
    public int is_trial_switch = 0;

    public int closeBeforeReserve = 0;

    public boolean getBypass(){
        return this.is_trial_switch==1;
    }

    public boolean shouldGoHomeToShowTMK() {
        return closeBeforeReserve == 1;
    }
}
