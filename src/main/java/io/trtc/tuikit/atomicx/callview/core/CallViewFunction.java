/*
 * Declares one call-view operation: switching the layout to a given non-null CallLayoutTemplate.
 */
package io.trtc.tuikit.atomicx.callview.core;

import io.trtc.tuikit.atomicxcore.api.view.CallLayoutTemplate;

import org.jetbrains.annotations.NotNull;

public interface CallViewFunction {

    /**
     * Set layout template
     * @param layout CallLayoutTemplate
     */
    void setLayoutTemplate(@NotNull CallLayoutTemplate layout);
}
