// Stand-in for the Tencent IM SDK's internal TextElement (com.tencent.imsdk.message), element type 1.
package com.tencent.imsdk.message;

public class TextElement extends MessageBaseElement {
    public TextElement() {
        super(1);
    }
}
