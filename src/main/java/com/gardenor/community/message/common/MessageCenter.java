package com.gardenor.community.message.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.msgcenter.IMsgCenterService;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.community.dao.AppDatabase;
import com.gardenor.community.data.InnerMessageBean;

import java.util.List;

/**
 * Red dots of the message box and the account tab. The server's latest times (saved from
 * /FeedBack/getMessageNotice under the "_service" keys and "last_msg_time") are compared with the
 * times the user last looked (saved under the "_client" keys when a page is opened), per user.
 */
@Route(path = "/community/MsgCenterService")
public class MessageCenter implements IMsgCenterService {

    private static final String SP_NAME = "msg_center_";
    private static final String TEXT_BOOK_SORTED = "text_book_sorted";

    private static volatile MessageCenter sInstance;

    public static MessageCenter getInstance() {
        if (sInstance == null) {
            synchronized (MessageCenter.class) {
                if (sInstance == null) {
                    sInstance = new MessageCenter();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void init(Context context) {
    }

    private SharedPreferences prefs() {
        return AppDeviceInfo.getAppContext().getSharedPreferences(SP_NAME + GlobalParams.lastMessage, Context.MODE_PRIVATE);
    }

    /** Saves a time the server reported for key. */
    public void saveTimeStamp(String key, long time) {
        prefs().edit().putLong(key, time).apply();
    }

    /** Saves now (seconds) as the time the user looked at what key stands for. */
    @Override
    public void saveTimeStamp(String key) {
        saveTimeStamp(key, System.currentTimeMillis() / 1000);
    }

    private boolean isNewer(String serviceKey, String clientKey) {
        SharedPreferences sp = prefs();
        return sp.getLong(serviceKey, 0) > sp.getLong(clientKey, 0);
    }

    @Override
    public int getUnreadMsgNum() {
        try {
            List<InnerMessageBean> unread = AppDatabase.getInstance().innerMessageDao().getUnreadNum();
            return unread == null ? 0 : unread.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void saveTextBook() {
        prefs().edit().putBoolean(TEXT_BOOK_SORTED, true).apply();
    }

    @Override
    public boolean hasNewMyConsultantMessage() {
        return isNewer(MY_CONSULTANT_SERVICE, MY_CONSULTANT_CLIENT);
    }

    @Override
    public boolean hasNewTextBookSortedMessage() {
        return !prefs().getBoolean(TEXT_BOOK_SORTED, false);
    }

    /** A message newer than the newest stored one, or a stored message not read yet. */
    @Override
    public boolean hasNewMsg() {
        long serverTime = prefs().getLong(LAST_MSG_TIME, 0);
        long latest = 0;
        try {
            InnerMessageBean bean = AppDatabase.getInstance().innerMessageDao().getLatesMsg();
            if (bean != null) {
                latest = bean.getMessageTime();
            }
        } catch (Exception e) {
            latest = 0;
        }
        // stored message times may be seconds; the server's is milliseconds
        if (latest > 0 && String.valueOf(latest).length() <= 10) {
            latest *= 1000;
        }
        return serverTime > latest || getUnreadMsgNum() > 0;
    }

    @Override
    public boolean hasNewOnlineServiceHistoryMessage() {
        return isNewer(ONLINE_SERVICE_HISTORY_SERVICE, ONLINE_SERVICE_HISTORY_CLIENT);
    }

    @Override
    public boolean hasNewOnlineServiceMessage() {
        return isNewer(ONLINE_SERVICE_HISTORY_SERVICE, ONLINE_SERVICE_HISTORY_CLIENT);
    }

    /** The account tab's dot: consultant, service history or the one-time text book hint. */
    public boolean hasNewAccountMessage() {
        return hasNewMyConsultantMessage() || hasNewOnlineServiceHistoryMessage() || hasNewTextBookSortedMessage();
    }
}
