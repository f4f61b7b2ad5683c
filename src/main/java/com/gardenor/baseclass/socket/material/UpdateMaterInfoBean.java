/*
 * Outgoing material update payload whose classId is taken from GlobalParams.packUserCode() when
 * the object is built; the no-argument constructor sets type to 80, and content starts null.
 */
package com.gardenor.baseclass.socket.material;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.basiclib.common.global.GlobalParams;

public class UpdateMaterInfoBean extends BaseSocketBean {

    public long classId = GlobalParams.packUserCode();

    public int type;// 默认 80
    public String content;

    public UpdateMaterInfoBean() {
        type = 80;
    }

    public UpdateMaterInfoBean(int type) {
        this.type = type;
    }
}
