// Stand-in for the Tencent IM SDK's internal FaceElement (com.tencent.imsdk.message), element type 8.
package com.tencent.imsdk.message;

public class FaceElement extends MessageBaseElement {
    public FaceElement() {
        super(8);
    }
}
