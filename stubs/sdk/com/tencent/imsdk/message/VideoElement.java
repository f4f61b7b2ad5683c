// Stand-in for the Tencent IM SDK's internal VideoElement (com.tencent.imsdk.message), element type 5.
package com.tencent.imsdk.message;

public class VideoElement extends MessageBaseElement {
    public VideoElement() {
        super(5);
    }
}
