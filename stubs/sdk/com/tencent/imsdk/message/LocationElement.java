// Stand-in for the Tencent IM SDK's internal LocationElement (com.tencent.imsdk.message), element type 7.
package com.tencent.imsdk.message;

public class LocationElement extends MessageBaseElement {
    public LocationElement() {
        super(7);
    }
}
