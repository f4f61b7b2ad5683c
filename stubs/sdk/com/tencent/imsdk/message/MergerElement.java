// Stand-in for the Tencent IM SDK's internal MergerElement (com.tencent.imsdk.message), element type 10.
package com.tencent.imsdk.message;

public class MergerElement extends MessageBaseElement {
    public MergerElement() {
        super(10);
    }
}
