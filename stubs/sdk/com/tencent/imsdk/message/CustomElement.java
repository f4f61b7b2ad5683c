// Stand-in for the Tencent IM SDK's internal CustomElement (com.tencent.imsdk.message), element type 2.
package com.tencent.imsdk.message;

public class CustomElement extends MessageBaseElement {
    public CustomElement() {
        super(2);
    }
}
