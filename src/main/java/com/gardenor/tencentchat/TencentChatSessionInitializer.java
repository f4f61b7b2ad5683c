/*
 * TUICore initializer, declared to depend on the classic chat module, that registers chat page
 * observers, initializes TencentChatInitializer and then registers the analytics listeners, in
 * that order.
 */
package com.gardenor.tencentchat;

import android.content.Context;

import com.gardenor.tencentchat.chat.ChatPageObserverRegistry;
import com.tencent.qcloud.tuicore.annotations.TUIInitializerDependency;
import com.tencent.qcloud.tuicore.annotations.TUIInitializerID;
import com.tencent.qcloud.tuicore.interfaces.TUIInitializer;

@TUIInitializerDependency("TUIChatClassic")
@TUIInitializerID("Talk51TencentChatSession")
public final class TencentChatSessionInitializer implements TUIInitializer {

    @Override
    public void init(Context context) {
        ChatPageObserverRegistry.register(context);
        TencentChatInitializer.initialize();
        ConversationInitializer.registerListeners();
    }
}
