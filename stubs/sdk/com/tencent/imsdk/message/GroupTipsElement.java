// Stand-in for the Tencent IM SDK's internal GroupTipsElement (com.tencent.imsdk.message), element type 9.
package com.tencent.imsdk.message;

public class GroupTipsElement extends MessageBaseElement {
    public GroupTipsElement() {
        super(9);
    }
}
