// Stand-in for the Tencent IM SDK's internal message elements (com.tencent.imsdk.message), which no registry serves:
// each element kind is a class carrying its elementType (the number the hybrid JSON adapter picks the class by).
package com.tencent.imsdk.message;

public class MessageBaseElement {
    protected int elementType;

    public MessageBaseElement() {
    }

    protected MessageBaseElement(int elementType) {
        this.elementType = elementType;
    }

    public int getElementType() {
        return elementType;
    }
}
