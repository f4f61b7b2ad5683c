/*
 * Response that carries only a reminder message, with no parsing logic.
 */
package com.gardenor.account.bean;

public class OnlyMsgResp{
    public String remindMsg;
}
