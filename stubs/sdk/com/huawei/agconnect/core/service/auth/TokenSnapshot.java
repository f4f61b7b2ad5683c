/*
 * Stand-in for Huawei AppGallery Connect (com.huawei.agconnect, not served by any registry): the
 * state of a sign-in token when it changed, as handed to token listeners.
 */
package com.huawei.agconnect.core.service.auth;

public interface TokenSnapshot {

    enum State {
        SIGNED_IN,
        TOKEN_UPDATED,
        TOKEN_INVALID,
        SIGNED_OUT
    }

    State getState();

    String getToken();
}
