/*
 * Holds the new-user trial course switch with its prompt texts; getBypass is true only when
 * is_trial_switch is 1, so the default 0 means off.
 */
package com.gardenor.course.testcourse.bean;

import com.gardenor.basiclib.util.ResUtils;

/**
 * 新用户试听课开关
 */
public class UserTryCourseSwitchBean {
    public int is_trial_switch = 0;
    public String content = "";
    public String title = ResUtils.getLocalizedString("common_title_reminder");
    public String btnUrl;

    public boolean getBypass() {
        return is_trial_switch == 1;
    }
}
