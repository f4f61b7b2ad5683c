package com.gardenor.account.bean;

/**
 * One red packet of the list answered by /Hongbao/pickList (AccountDao.getRedPacketList).
 */
public class HongBaoBean {
    public String title;
    /** "1" study beans, "2" money, "3" a gift; "0" keeps the default icon. */
    public String type;
    /** Formatted "yyyy-MM-dd HH:mm:ss". */
    public String time;
    public String money;
}
