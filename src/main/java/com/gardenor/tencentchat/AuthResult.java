package com.gardenor.tencentchat;

/**
 * What the credential server answers for an app user: the IM app id, the IM user and its
 * signature, and whether chat is allowed for that user.
 */
public final class AuthResult {
    public final int sdkAppId;
    public final String userId;
    public final String userSig;
    public final boolean allowed;

    public AuthResult(int sdkAppId, String userId, String userSig, boolean allowed) {
        this.sdkAppId = sdkAppId;
        this.userId = userId;
        this.userSig = userSig;
        this.allowed = allowed;
    }
}
