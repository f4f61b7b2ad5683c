/*
 * Holds two reader switches, auto paging and pronunciation correction, plus a score mode string;
 * unset booleans stay false.
 */
package com.gardenor.daltenix.bean.book;

import com.gardenor.raccoon.common.bean.RaccoonBean;

public class BookSettingObj extends RaccoonBean {
    public boolean auto_paging;
    public boolean correct_pronunciation;
    public String score_mode;
}
