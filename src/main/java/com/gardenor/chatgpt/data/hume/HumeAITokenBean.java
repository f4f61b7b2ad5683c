/*
 * Holds an access-token response, and its expiry and issue time are kept as strings.
 */
package com.gardenor.chatgpt.data.hume;

public class HumeAITokenBean {
    public String access_token;

    public String expires_in;

    public String issued_at;

    public String token_type;

    public String grant_type;

}
