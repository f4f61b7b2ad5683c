// Stand-in for Tencent TUICore's OfflinePushExtInfo: the ext JSON of an IM offline push ({"entity": {...}}), read with Gson.
package com.tencent.qcloud.tuicore.push;

import java.io.Serializable;

public class OfflinePushExtInfo implements Serializable {
    private OfflinePushExtBusinessInfo entity = new OfflinePushExtBusinessInfo();

    public OfflinePushExtBusinessInfo getBusinessInfo() {
        return entity;
    }

    public void setBusinessInfo(OfflinePushExtBusinessInfo info) {
        entity = info;
    }
}
