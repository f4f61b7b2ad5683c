/*
 * Declares a message-center service that ARouter can provide through IProvider. It offers an
 * unread count, new-message checks for several channels, and saving of a timestamp and text book.
 * The constants are shared string key names.
 */
package com.gardenor.appstub.msgcenter;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMsgCenterService extends IProvider {

    String ONLINE_SERVICE_HISTORY_SERVICE = "Online_Service_history_service";
    String ONLINE_SERVICE_HISTORY_CLIENT = "Online_Service_history";
    String ONLINE_SERVICE_ACCOUNT = "Online_Service_account";
    String LAST_MSG_TIME = "last_msg_time";
    String MY_CONSULTANT_CLIENT = "my_consultant_client";
    String MY_CONSULTANT_SERVICE = "my_consultant_service";

    int getUnreadMsgNum();

    void saveTextBook();

    boolean hasNewMyConsultantMessage();

    boolean hasNewTextBookSortedMessage();

    boolean hasNewMsg();


    boolean hasNewOnlineServiceHistoryMessage();

    boolean hasNewOnlineServiceMessage();


    void saveTimeStamp(String stime);
}
