/*
 * Decides whether the audio-call entry in the chat input's more panel is shown. It hides the entry
 * as the panel starts opening and asks the server again once the panel has opened. Each hide or
 * fetch bumps a generation counter, and a result is applied only if its generation is still the
 * latest. The result is posted to the view's thread and rechecked against the enabled flag, the
 * chat that owns the input, and whether the panel is still open. destroy removes the panel
 * listener and hides the entry for good.
 */
package com.gardenor.tencentchat.chat;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

final class AudioCallEntryController {

    private final InputView inputView;
    private final ChatInfo chatInfo;
    private final BooleanSupplier enabledSupplier;
    private final VoiceEntryApi voiceEntryApi = new VoiceEntryApi();
    private final InputView.MorePanelListener morePanelListener = new InputView.MorePanelListener() {
        @Override
        public void onMorePanelOpened() {
            refreshEntry();
        }

        @Override
        public void onMorePanelOpening() {
            if (!destroyed) {
                hideEntry();
            }
        }
    };

    private boolean destroyed;
    /**
     * True once the entry has been hidden and needs a new fetch. It starts false, so the first
     * fetch waits until the opening callback calls hideEntry, and scheduleFetch clears it so
     * repeated refreshes start only one request.
     */
    private boolean hidden;
    private boolean entryDisabled;
    // Increased on every hide and fetch so that stale responses are ignored.
    private long generation;
    private VoiceEntryApi.Cancelable pendingTask;

    AudioCallEntryController(
        @NonNull InputView inputView,
        @NonNull ChatInfo chatInfo,
        @NonNull BooleanSupplier enabledSupplier) {
        this.inputView = inputView;
        this.chatInfo = chatInfo;
        this.enabledSupplier = enabledSupplier;
        // The entry stays invisible until a fetch result says otherwise.
        inputView.setAudioCallEntryVisible(false);
        inputView.addMorePanelListener(morePanelListener);
    }

    void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        inputView.removeMorePanelListener(morePanelListener);
        hideEntry();
    }

    void hideEntry() {
        generation++;
        cancelPending();
        hidden = true;
        inputView.setAudioCallEntryVisible(false);
    }

    void setEntryEnabled(boolean enabled) {
        if (destroyed) {
            return;
        }
        entryDisabled = !enabled;
        refreshEntry();
    }

    void refreshEntry() {
        if (destroyed) {
            return;
        }
        if (!isEntryAllowed()) {
            hideEntry();
            return;
        }
        // Showing or opening the panel twice does not start a second request while one is running,
        // because hidden is already false.
        if (hidden && inputView.isInputMorePanelShowing()) {
            scheduleFetch();
        }
    }

    void updateEntryVisibility(boolean supported) {
        if (destroyed) {
            return;
        }
        if (supported) {
            refreshEntry();
        } else {
            hideEntry();
        }
    }

    /**
     * The chat check compares references, so the entry is only allowed while the input view still
     * holds this exact ChatInfo object.
     */
    private boolean isEntryAllowed() {
        return !entryDisabled
            && inputView.getChatInfo() == chatInfo
            && enabledSupplier.getAsBoolean();
    }

    private void scheduleFetch() {
        // Each request gets its own generation. For example, a fetch takes 3, closing and
        // reopening the panel hides (4) and fetches again (5), so the late answer for 3 is dropped
        // in apply.
        final long requestGeneration = ++generation;
        hidden = false;
        // Makes sure only the first onResult or onFailure call is delivered.
        final AtomicBoolean consumed = new AtomicBoolean();
        pendingTask = voiceEntryApi.fetchVoiceEntryVisible(new VoiceEntryApi.VoiceEntryCallback() {
            @Override
            public void onResult(boolean visible) {
                deliver(visible);
            }

            @Override
            public void onFailure() {
                deliver(false);
            }

            // Only the first result is delivered, on the view's thread.
            private void deliver(boolean visible) {
                if (!consumed.compareAndSet(false, true)) {
                    return;
                }
                inputView.post(() -> apply(requestGeneration, visible));
            }

            private void apply(long requestGeneration, boolean visible) {
                if (destroyed || requestGeneration != generation) {
                    return;
                }
                // The request is finished, so a later hide has nothing to cancel.
                pendingTask = null;
                if (!isEntryAllowed()) {
                    hideEntry();
                    return;
                }
                // If the panel closed before the answer arrived, the visibility is left unchanged.
                if (inputView.isInputMorePanelShowing()) {
                    inputView.setAudioCallEntryVisible(visible);
                }
            }
        });
    }

    private void cancelPending() {
        VoiceEntryApi.Cancelable current = pendingTask;
        if (current == null) {
            return;
        }
        // The field is cleared before cancel runs, so pendingTask no longer points at the
        // cancelled task.
        pendingTask = null;
        current.cancel();
    }
}
