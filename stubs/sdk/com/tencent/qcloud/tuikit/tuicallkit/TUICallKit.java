// Stand-in for Tencent TUICallKit: the call UI's settings (AI transcriber, hidden control buttons); calls themselves run on the call engine stand-in.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuicallkit.common.data.Constants;

import java.util.EnumSet;
import java.util.Set;

public final class TUICallKit {
    private static TUICallKit instance;

    private final Set<Constants.ControlButton> disabledButtons = EnumSet.noneOf(Constants.ControlButton.class);
    private boolean aiTranscriberEnabled = true;

    private TUICallKit() {
    }

    public static synchronized TUICallKit createInstance(Context context) {
        if (instance == null) {
            instance = new TUICallKit();
        }
        return instance;
    }

    public void enableAITranscriber(boolean enable) {
        aiTranscriberEnabled = enable;
    }

    public boolean isAITranscriberEnabled() {
        return aiTranscriberEnabled;
    }

    public void disableControlButton(Constants.ControlButton button) {
        disabledButtons.add(button);
    }

    public boolean isControlButtonDisabled(Constants.ControlButton button) {
        return disabledButtons.contains(button);
    }
}
