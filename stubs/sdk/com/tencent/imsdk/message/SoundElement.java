// Stand-in for the Tencent IM SDK's internal SoundElement (com.tencent.imsdk.message), element type 4.
package com.tencent.imsdk.message;

public class SoundElement extends MessageBaseElement {
    public SoundElement() {
        super(4);
    }
}
