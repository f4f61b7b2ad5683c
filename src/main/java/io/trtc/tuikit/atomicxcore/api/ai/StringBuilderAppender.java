/*
 * Appends the StateFlow's string form and then the separator to source, which is modified in
 * place, and returns the whole buffer as text.
 */
package io.trtc.tuikit.atomicxcore.api.ai;

import kotlinx.coroutines.flow.StateFlow;

public abstract class StringBuilderAppender {
    public static String appendAndBuild(StringBuilder source, StateFlow value, char separator) {
        source.append(value);
        source.append(separator);
        return source.toString();
    }
}
