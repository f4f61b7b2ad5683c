/*
 * Immutable holder that pairs an encryption flag with an optional encrypted message string; both
 * fields are fixed when the object is built.
 */
package cn.rongcloud.callplus.api;

public final class RCCallPlusEncryption {
    // 是否加密
    private final boolean mIsEncrypted;
    // 加密的消息数据
    private final String mEncryptedMessage;

    public RCCallPlusEncryption(boolean isEncrypted) {
        mIsEncrypted = isEncrypted;
        // The single-argument form leaves the message null, so getEncryptedMessage returns null
        // for objects built this way.
        mEncryptedMessage = null;
    }
    public RCCallPlusEncryption(boolean isEncrypted,String message) {
        mIsEncrypted = isEncrypted;
        mEncryptedMessage = message;
    }

    /**
     * 获取加密后的消息数据
     *
     * @return 加密后的消息数据
     */
    public String getEncryptedMessage() {
        return mEncryptedMessage;
    }

    public boolean isEncrypted() {
        return mIsEncrypted;
    }

    @Override
    public String toString() {
        // A null message is printed as the text "null".
        return "RCCallPlusEncryption{" +
                "IsEncrypted='" + mIsEncrypted + '\'' +
                ", EncryptedMessage='" + mEncryptedMessage + '\'' +
                '}';
    }
}
