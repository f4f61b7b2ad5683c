/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib): the client's start-up options (data centre, push).
 */
package io.rong.imlib.model;

public class InitOption {

    public enum AreaCode {
        BJ, SG, SG_B, NA
    }

    private final AreaCode areaCode;
    private boolean enablePush;

    private InitOption(AreaCode areaCode) {
        this.areaCode = areaCode;
    }

    public AreaCode getAreaCode() {
        return areaCode;
    }

    public boolean isEnablePush() {
        return enablePush;
    }

    public void setEnablePush(boolean enablePush) {
        this.enablePush = enablePush;
    }

    public static class Builder {
        private AreaCode areaCode = AreaCode.BJ;

        public Builder setAreaCode(AreaCode areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        public InitOption build() {
            return new InitOption(areaCode);
        }
    }
}
