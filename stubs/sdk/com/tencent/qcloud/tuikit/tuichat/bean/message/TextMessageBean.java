// Stand-in for Tencent TUIChat's TextMessageBean: a text message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class TextMessageBean extends TUIMessageBean {
    private String text;

    public String getText() {
        return text;
    }

    @Override
    public String onGetDisplayString() {
        return text;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        text = v2TIMMessage == null ? null
                : v2TIMMessage.getTextElem() != null ? v2TIMMessage.getTextElem().getText()
                : v2TIMMessage.getCustomElem() != null ? v2TIMMessage.getCustomElem().getDescription() : null;
        setExtra(text);
    }
}
