/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib): the content of a message; each type encodes itself to bytes.
 */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();
}
