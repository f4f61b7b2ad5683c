// Stand-in for the Tencent IM SDK's internal ImageElement (com.tencent.imsdk.message), element type 3.
package com.tencent.imsdk.message;

public class ImageElement extends MessageBaseElement {
    public ImageElement() {
        super(3);
    }
}
