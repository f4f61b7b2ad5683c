// Stand-in for Tencent TUIChat's QuoteMessageBean: a message quoting another; its own content is the message read without the quote.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

public class QuoteMessageBean extends TUIMessageBean {
    private TUIMessageBean contentMessageBean;

    public TUIMessageBean getContentMessageBean() {
        return contentMessageBean;
    }

    @Override
    public String onGetDisplayString() {
        return contentMessageBean == null ? null : contentMessageBean.onGetDisplayString();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        contentMessageBean = ChatMessageParser.parseMessageIgnoreReply(v2TIMMessage);
    }
}
