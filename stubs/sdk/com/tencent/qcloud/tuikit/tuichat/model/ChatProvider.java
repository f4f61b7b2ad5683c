// Stand-in for Tencent TUIChat's ChatProvider: finds and modifies a chat's messages through the IM stand-in.
package com.tencent.qcloud.tuikit.tuichat.model;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    public void findPresentMessages(List<String> messageIds, IUIKitCallback<List<TUIMessageBean>> callback) {
        V2TIMManager.getMessageManager().findMessages(messageIds, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<TUIMessageBean> beans = new ArrayList<>();
                for (V2TIMMessage message : messages) {
                    TUIMessageBean bean = ChatMessageParser.parsePresentMessage(message);
                    if (bean != null) {
                        beans.add(bean);
                    }
                }
                TUIChatUtils.callbackOnSuccess(callback, beans);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, code, desc);
            }
        });
    }

    public void modifyMessage(TUIMessageBean messageBean, IUIKitCallback<TUIMessageBean> callback) {
        V2TIMManager.getMessageManager().modifyMessage(messageBean.getV2TIMMessage(), (code, desc, message) -> {
            TUIMessageBean result = ChatMessageParser.parsePresentMessage(message);
            if (code == 0) {
                TUIChatUtils.callbackOnSuccess(callback, result);
            } else {
                TUIChatUtils.callbackOnError(callback, code, desc, result);
            }
        });
    }
}
