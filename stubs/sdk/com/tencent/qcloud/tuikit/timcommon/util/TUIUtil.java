// Stand-in for Tencent TIMCommon's TUIUtil: the default group icon of a group type.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;

public final class TUIUtil {
    private TUIUtil() {
    }

    public static int getDefaultGroupIconResIDByGroupType(Context context, String groupType) {
        return com.tencent.qcloud.tuikit.timcommon.R.drawable.default_group_icon;
    }
}
