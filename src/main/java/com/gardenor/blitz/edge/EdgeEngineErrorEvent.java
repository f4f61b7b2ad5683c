/*
 * Carries an engine error as an event named "EdgeEngineErrorEvent": a numeric code and a message,
 * both set after construction and holding 0 and an empty string until then.
 */
package com.gardenor.blitz.edge;

/**
 * EdgeEngineErrorEvent类表示引擎内部错误事件。
 * 包含错误码和错误信息。
 */
public class EdgeEngineErrorEvent extends EdgeEngineEvent {
    private int errorCode = 0;
    private String errorMessage = "";

    public EdgeEngineErrorEvent() {
        super("EdgeEngineErrorEvent");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
