package com.gardenor.basiclib.common.utils;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;

/**
 * Closing streams and sockets without failing.
 */
public class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // nothing left to do
        }
    }

    public static void closeSocket(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            // nothing left to do
        }
    }
}
