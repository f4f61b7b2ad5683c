/*
 * Holds the string and number constants shared by the chat module, grouped into nested holder
 * classes that cannot be instantiated. ActivityNames supplies fully qualified class names that are
 * paired with the runtime package name to build explicit intents. NotificationKeys and
 * ChatExtraKeys supply key strings for intent extras and stored values, and SessionNames supplies
 * fixed session labels. Each value is matched as an exact string, so a changed value no longer
 * matches data written with the old one.
 */
package com.gardenor.tencentchat;

public final class TencentChatConstants {
    public static final int APP_CODE = 1721003258;

    private TencentChatConstants() {
    }

    public static final class ActivityNames {
        /**
         * createHomeIntent pairs this name with the app's own package name, so it must name an
         * activity of the running application.
         */
        public static final String HOME_ACTIVITY_CLASS =
                "com.gardenor.international.core.app.HomeActivity";
        public static final String SPLASH_ACTIVITY_CLASS =
                "com.gardenor.international.core.app.SplashActivity";
        public static final String OPEN_CONVERSATION_ACTION =
                "com.gardenor.tencentchat.OPEN_NOTIFICATION_CONVERSATION";

        private ActivityNames() {
        }
    }

    public static final class NotificationKeys {
        public static final String NOTIFICATION_CLICK_ACTION =
                "tencent_im_notification_click";
        public static final String NOTIFICATION_EXTRA_CHAT_ID = "chat_id";
        public static final String NOTIFICATION_EXTRA_CHAT_TYPE = "chat_type";
        public static final String NOTIFICATION_EXTRA_CHAT_NAME = "chat_name";
        public static final String NOTIFICATION_EXTRA_OPEN_LIST = "open_list";
        public static final String NOTIFICATION_EXTRA_ACCOUNT_SCOPED = "account_scoped";
        public static final String NOTIFICATION_EXTRA_OWNER_USER_ID = "owner_app_user_id";
        public static final String NOTIFICATION_CLICK_ID_KEY = "tencent_im_notification_click_id";
        public static final String NOTIFICATION_OWNER_KEY = "tencent_im_notification_owner";
        public static final String MESSAGES_PREFS_KEY = "tencent_im_messages";
        public static final String ONLINE_MESSAGES_PREFS_KEY = "tencent_im_online_messages";
        /**
         * The manifest meta-data name that Firebase Cloud Messaging reads for its default
         * notification icon.
         */
        public static final String DEFAULT_NOTIFICATION_ICON_META =
                "com.google.firebase.messaging.default_notification_icon";

        private NotificationKeys() {
        }
    }

    public static final class SessionNames {
        public static final String SESSION_NAME = "Talk51TencentChatSession";
        public static final String CHAT_CLASSIC_NAME = "TUIChatClassic";

        private SessionNames() {
        }
    }

    public static final class ChatExtraKeys {
        public static final String CHAT_TYPE_C2C = "C2C";
        public static final String CHAT_TYPE_GROUP = "GROUP";
        public static final String C2C_PREFIX = "c2c_";
        public static final String GROUP_PREFIX = "group_";
        /**
         * These codes match the int chatType that TencentChatLauncher.openChatActivity accepts: 1
         * opens the one-to-one chat page, 2 the group page, and any other value is rejected.
         */
        public static final String CHAT_TYPE_C2C_CODE = "1";
        public static final String CHAT_TYPE_GROUP_CODE = "2";
        public static final String CONVERSATION_C2C = "CONV_C2C";
        public static final String CONVERSATION_GROUP = "CONV_GROUP";
        public static final String APP_NAME = "app51talk";
        public static final String IM_MODULE = "im";

        /**
         * Each extra comes in up to three spellings (camel case, upper-case ID, snake case).
         * Bundle keys are case-sensitive, so a lookup finds a value only under the exact spelling
         * it was stored with.
         */
        public static final String EXTRA_CONVERSATION_ID = "conversationId";
        public static final String EXTRA_CONVERSATION_ID_ALT = "conversationID";
        public static final String EXTRA_CONVERSATION_ID_SNAKE = "conversation_id";
        /**
         * EXTRA_CHAT_ID, EXTRA_CHAT_TYPE and EXTRA_CHAT_NAME are the keys openChatActivity writes
         * onto the chat intent.
         */
        public static final String EXTRA_CHAT_ID = "chatId";
        /**
         * Same string as NotificationKeys.NOTIFICATION_EXTRA_CHAT_ID, so both constants name one
         * bundle entry.
         */
        public static final String EXTRA_CHAT_ID_SNAKE = "chat_id";
        public static final String EXTRA_USER_ID = "userId";
        public static final String EXTRA_USER_ID_ALT = "userID";
        public static final String EXTRA_USER_ID_SNAKE = "user_id";
        public static final String EXTRA_GROUP_ID = "groupId";
        public static final String EXTRA_GROUP_ID_ALT = "groupID";
        public static final String EXTRA_GROUP_ID_SNAKE = "group_id";
        public static final String EXTRA_CHAT_TYPE = "chatType";
        public static final String EXTRA_CHAT_TYPE_SNAKE = "chat_type";
        public static final String EXTRA_CONVERSATION_TYPE = "conversationType";
        public static final String EXTRA_TYPE = "type";
        public static final String EXTRA_CHAT_NAME = "chatName";
        public static final String EXTRA_CONVERSATION_NAME = "conversationName";
        public static final String EXTRA_GROUP_NAME = "groupName";
        public static final String EXTRA_USER_NAME = "userName";
        public static final String EXTRA_SENDER_ID = "senderId";
        public static final String EXTRA_SENDER = "sender";
        public static final String EXTRA_SENDER_NICK_NAME = "senderNickName";
        public static final String EXTRA_NICKNAME = "nickname";
        public static final String EXTRA_TITLE = "title";

        private ChatExtraKeys() {
        }
    }
}
