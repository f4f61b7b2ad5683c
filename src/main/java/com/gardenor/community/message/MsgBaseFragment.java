package com.gardenor.community.message;

import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;

/**
 * Base of the message box's list fragments; the host activity hears their unread counts through
 * Callback.
 */
public class MsgBaseFragment extends AbsNoTitleBaseFragment {

    public interface Callback {
        void onActivityUnreadChanged(int unReadNum);

        void onReplayUnreadChanged(int unReadNum);
    }
}
