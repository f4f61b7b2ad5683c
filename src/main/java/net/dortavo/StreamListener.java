/*
 * Receives a stream's audio data as text, its start timestamp, and its completion, either normal
 * or with a possibly null error.
 */
package net.dortavo;

import org.jetbrains.annotations.NotNull;

public interface StreamListener {

    void send(@NotNull String audioData);

    void startTime(long timestamp);

    void complete();

    void completeWithError(@org.jetbrains.annotations.Nullable Throwable error);
}
