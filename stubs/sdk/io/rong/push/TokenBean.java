/*
 * Stand-in for the RongCloud push SDK (io.rong.push): a push token and the channel it belongs to.
 */
package io.rong.push;

public class TokenBean {

    private final PushType type;
    private final String token;

    public TokenBean(PushType type, String token) {
        this.type = type;
        this.token = token;
    }

    public PushType getType() {
        return type;
    }

    public String getToken() {
        return token;
    }
}
