package com.gardenor.account.bean;

/**
 * The leave-request notes (AskLeaveNoteActivity), mapped by fastjson.
 */
public class AskLeaveBean {
    /** The notes joined by commas. */
    public String note;
}
