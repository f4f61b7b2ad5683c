// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): the client-side failure kinds.
package com.tencent.aai.exception;

public enum ClientExceptionType {
    AUDIO_SOURCE_DATA_NULL(-100, "audio source is null"),
    AUDIO_RECOGNIZE_THREAD_START_FAILED(-101, "recognition thread failed to start"),
    AUDIO_RECORD_INIT_FAILED(-102, "audio source gave no audio"),
    SERVICE_UNREACHABLE(-103, "no speech recognition service on this machine");

    private final int code;
    private final String message;

    ClientExceptionType(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
