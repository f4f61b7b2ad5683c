/*
 * Carries a string code and message for network errors, kept in its own fields rather than the
 * Throwable's; both getters turn null into "", while toString prints the raw fields, so a null
 * shows as null.
 */
package com.gardenor.raccoon.common.network.rxjava;

import androidx.annotation.NonNull;

public class RaccoonException extends Exception {

    private String code;
    private String message;

    public RaccoonException(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    @NonNull
    @Override
    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "RaccoonException{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
