/*
 * Opens chat card actions of internal or external type. One shared handler goes into the action
 * registry. It accepts an action only if its value parses to a URL with a host and no user info.
 * Internal app-scheme links then open in the in-app web view, and external http or https links go
 * to a browsable activity. handle checks the activity and the login session first, shows an
 * unsupported toast on a runtime error, and signals completion on every path.
 */
package com.gardenor.international.tencentchat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.SchemeUrlParser;
import com.gardenor.hybird.widget.webview.WebViewSetting;
import com.gardenor.tencentchat.LoginSessionManager;
import com.gardenor.tencentchat.customcard.ActionHandlerRegistry;
import com.gardenor.tencentchat.customcard.ActionRegistryHolder;
import com.gardenor.tencentchat.protocol.ConversationContext;
import com.gardenor.tencentchat.protocol.ProtocolAction;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;

final class ActionOpener implements ActionHandlerRegistry.ActionHandler {

    private static final ActionOpener INSTANCE = new ActionOpener();

    private ActionOpener() {
    }

    /**
     * Adds the one shared instance to the registry; TencentChatInitializer.bootstrap calls this.
     */
    static void register() {
        ActionRegistryHolder.getRegistry().register(INSTANCE);
    }

    private void showUnsupportedToast() {
        PromptManager.showToast(TUIKitI18n.get("no_support_msg"));
    }

    @Override
    public boolean matches(ProtocolAction action) {
        return action != null
                && (action.getType() == ProtocolAction.Type.INTERNAL
                || action.getType() == ProtocolAction.Type.EXTERNAL);
    }

    @Override
    public boolean isEnabled(ProtocolAction action) {
        // Calling matches here also rejects a null action. Actions that are not sendable fail
        // before any parsing.
        if (!matches(action) || !action.isSendable()) {
            return false;
        }
        Uri actionUri = Uri.parse(action.getValue());
        String actionHost = actionUri.getHost();
        // A value with no host, such as a bare path, fails here. So does any value with a
        // user-info part before the host.
        if (TextUtils.isEmpty(actionHost) || actionUri.getUserInfo() != null) {
            return false;
        }
        if (action.getType() == ProtocolAction.Type.INTERNAL) {
            SchemeUrlParser urlParser = new SchemeUrlParser(action.getValue());
            // Internal links also need the app's own scheme and a parsed action type other than
            // -1.
            return urlParser.isAppScheme() && urlParser.getActionType() != -1;
        }
        // External links pass only with an http or https scheme, in any letter case.
        String scheme = actionUri.getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    @Override
    public void handle(Activity activity, ConversationContext context, ProtocolAction action, ActionHandlerRegistry.CompletionCallback completionCallback) {
        try {
            String currentUserId = TUILogin.getLoginUser();
            // Stops unless the activity is alive, sync is on for a session that is still active,
            // and the TUI user is logged in with an id starting with stu_. isEnabled must also
            // pass. This early return still reaches the finally block.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()
                    || !GlobalParams.isSyncing
                    || !LoginSessionManager.isSessionActive(GlobalParams.lastMessage)
                    || !TUILogin.isUserLogined()
                    || currentUserId == null || !currentUserId.startsWith("stu_")
                    || !isEnabled(action)) {
                return;
            }
            if (action.getType() != ProtocolAction.Type.INTERNAL) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action.getValue()));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                activity.startActivity(intent);
            } else {
                WebViewSetting.tryOpenUrlWithoutListener(activity, action.getValue());
            }
        } catch (RuntimeException e) {
            showUnsupportedToast();
        } finally {
            // Runs after the early return and after a caught exception too, so each call to handle
            // reports completion once.
            completionCallback.onComplete();
        }
    }
}
