/*
 * Groups int constants for states, modes, results, events and error codes. It also holds
 * RateConverter helpers that scale progress against FULL_PROGRESS_MICROS (1,000,000) and a
 * ResultListener callback type with two result methods.
 */
package com.gardenor.basiclib.util;

public interface StatusCodes {

    int STATE_IDLE = 0;
    int STATE_PREPARING = 1;
    int STATE_READY = 2;
    int STATE_PLAYING = 2;
    int STATE_PAUSED = 3;
    int STATE_STOPPED = 4;
    int STATE_COMPLETED = 5;
    int STATE_ERROR = 6;
    int STATE_SEEKING = 7;
    int STATE_BUFFERING = 8;
    int STATE_RELEASED = 9;
    int STATE_FAILED = 6;

    int TIMEOUT_MS = 1000;

    int MODE_SINGLE = 1;
    int MODE_NONE = 0;

    int RESULT_UNKNOWN = -1;
    int RESULT_INVALID = -2;
    int RESULT_CANCELLED = -3;

    int EVENT_START = 100;
    int EVENT_STOP = 101;
    int EVENT_RESET = 102;
    int EVENT_SEEK = 103;
    int EVENT_VOLUME = 104;
    int EVENT_RATE = 105;

    int ERROR_CODE_NETWORK = 1001;
    int ERROR_CODE_DECODE = 1002;
    int ERROR_CODE_UNSUPPORTED = -10001;
    int ERROR_CODE_IO = -10002;
    int ERROR_CODE_TIMEOUT = -10003;

    // 进度满值
    int FULL_PROGRESS_MICROS = 1000000;

    // 以 FULL_PROGRESS_MICROS 为满值的进度换算
    class RateConverter {
        /**
         * Values at or above full progress clamp to scaleMax; below it, the product is taken in
         * long before dividing. Example: 250000 with scaleMax 100 gives 25.
         */
        public static int scaleProgress(long currentValue, int scaleMax) {
            return (currentValue < FULL_PROGRESS_MICROS)
                    ? (int) (currentValue * scaleMax / FULL_PROGRESS_MICROS)
                    : scaleMax;
        }

        /**
         * Rates of 1.0 or more clamp to full; for example, 0.37f gives about 370000, subject to
         * float rounding.
         */
        public static int rateToMicros(float rate) {
            return (rate >= 1.0f) ? FULL_PROGRESS_MICROS
                    : (int) (rate * FULL_PROGRESS_MICROS);
        }

        /**
         * Returns full once current reaches total, without dividing, so a total of 0 with current
         * 0 or more returns full; for example, 30 of 120 gives 250000.
         */
        public static int ratioToMicros(long current, long total) {
            return (current < total)
                    ? (int) (current * FULL_PROGRESS_MICROS / total)
                    : FULL_PROGRESS_MICROS;
        }
    }

    interface ResultListener {
        boolean onSegmentResult(final String fullText, int segmentIndex, int totalSegments, int startOffset);

        boolean onFallbackResult(final String fullText, int status);
    }
}
