// Stand-in for Tencent TIMCommon's ITitleBarLayout: where a title bar shows a title.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

public interface ITitleBarLayout {
    enum Position {
        LEFT,
        MIDDLE,
        RIGHT
    }
}
