// Stand-in for the Tencent IM SDK's internal FileElement (com.tencent.imsdk.message), element type 6.
package com.tencent.imsdk.message;

public class FileElement extends MessageBaseElement {
    public FileElement() {
        super(6);
    }
}
