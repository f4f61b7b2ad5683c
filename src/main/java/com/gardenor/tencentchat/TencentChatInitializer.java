/*
 * Performs the chat SDK's one-time process setup: it plugs the app's call-busy check into the
 * audio policy, registers a service that names the group-call member picker, and applies fixed UI
 * options to the classic and minimalist chat configurations. TencentChatLauncher calls initialize
 * before each launch, so the flag makes every repeat call return at once.
 */
package com.gardenor.tencentchat;

import com.gardenor.basiclib.common.call.CallBusyManager;
import com.gardenor.tencentchat.customcard.InteractiveCardHolder;
import com.gardenor.tencentchat.customcard.TencentInteractiveCardBean;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.audio.ChatAudioHostPolicy;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuikit.tuichat.config.FriendConfig;
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic;
import com.tencent.qcloud.tuikit.tuichat.config.minimalistui.TUIChatConfigMinimalist;

import java.util.Map;

final class TencentChatInitializer {
    /**
     * Read and written only inside the synchronized initialize; set once and never cleared.
     */
    private static boolean initialized;

    private TencentChatInitializer() {
    }

    static synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;

        // The method reference is passed, not a snapshot, so the audio policy sees the busy state
        // at the moment it asks.
        ChatAudioHostPolicy.setBusyProvider(CallBusyManager::isBusy);
        TencentChatRegistry.installAudioPolicy();

        // The TUIGroupCallMemberSelection service answers with TencentGroupCallSelectActivity.
        TUICore.registerService("TUIGroupCallMemberSelection", new ITUIService() {
            @Override
            public Object onCall(String method, Map<String, Object> param) {
                if ("getGroupAudioMemberSelectionActivity".equals(method)) {
                    return TencentGroupCallSelectActivity.class.getSimpleName();
                }
                // Any other method name gets null.
                return null;
            }
        });

        FriendConfig.hideItemsInContactConfig(7, 6);
        // 24 * 60 * 60 = 86400 seconds, so a sent message can be recalled for one day; the same
        // window is set for both UI styles.
        TUIChatConfigClassic.setTimeIntervalForAllowedMessageRecall(24 * 60 * 60);
        TUIChatConfigMinimalist.setTimeIntervalForAllowedMessageRecall(24 * 60 * 60);
        TUIChatConfigClassic.setShowAudioInput(true);
        TUIChatConfigClassic.setMessageReadReceiptNeeded(true);
        TUIChatConfigClassic.setEnableMultiDeviceForCall(true);
        TUIChatConfigClassic.hideItemsInMoreMenu(1, 7, 8, 2, 3, 9, 10);
        TUIChatConfigClassic.hideItemsWhenLongPressMessage(6, 7);
        // Binds messages carrying this identifier to the bean class for their data and the holder
        // class for their row view.
        TUIChatConfigClassic.registerCustomMessage(
                "51talk.interactive_card",
                TencentInteractiveCardBean.class,
                InteractiveCardHolder.class,
                false);
    }
}
