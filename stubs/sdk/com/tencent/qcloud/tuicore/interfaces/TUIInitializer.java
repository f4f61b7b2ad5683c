// Stand-in for Tencent TUICore's TUIInitializer: a component set up when TUIKit starts in a process.
package com.tencent.qcloud.tuicore.interfaces;

import android.content.Context;

public interface TUIInitializer {
    void init(Context context);
}
