/*
 * Immutable holder for a secret-chat flag and its key. It is built either from explicit values or
 * from a JSONObject, and toString prints both fields.
 */
package cn.rongcloud.calllib.api;

import org.json.JSONObject;

/**
 * <p>
 * 阅后即焚消息类Model
 */
public class RCSecretChat {
    private final boolean mSecretChat;
    private final String mSecretChatKey;

    public RCSecretChat(boolean secretChat, String secretChatKey) {
        this.mSecretChat = secretChat;
        this.mSecretChatKey = secretChatKey;
    }

    public RCSecretChat(JSONObject jsonObject) {
        // Only an int value of exactly 1 under "secretChat" sets the flag. A missing key falls
        // back to 0, and a value such as 2 also yields false.
        mSecretChat = jsonObject.optInt("secretChat", 0) == 1;
        // optString with no fallback returns an empty string for a missing key, so the key is
        // empty rather than null in that case.
        mSecretChatKey = jsonObject.optString("secretChatKey");
    }

    public String getSecretChatKey() {
        return mSecretChatKey;
    }

    public boolean isSecretChat() {
        return mSecretChat;
    }

    @Override
    public String toString() {
        return "RCSecretChat{" +
                "SecretChat=" + mSecretChat +
                ", SecretChatKey=" + mSecretChatKey +
                '}';
    }
}
