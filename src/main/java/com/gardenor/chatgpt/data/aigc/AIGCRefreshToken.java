/*
 * Holds an access token and a refresh token with their lifetimes, and every field, expiries
 * included, is kept as a String.
 */
package com.gardenor.chatgpt.data.aigc;

public class AIGCRefreshToken {
    public String accessToken;
    public String expiresIn;
    public String refreshToken;
    public String refreshTokenExpiresIn;
}
