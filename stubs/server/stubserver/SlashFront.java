// Front before AppServer's HTTP server (part of the server replacement, stubs/server). Current JDK 17
// updates' built-in server answers "400 Bad request URI" to a request path that begins with "//" before
// any handler runs, and the app joins its base URL, which ends in "/", with paths written with a leading
// "/" as well (the real server takes "//Login/usernameLogin" as "/Login/usernameLogin"). The front takes
// each connection on the public port, collapses the leading slashes of the request path to one, has
// both sides close after the answer (one request a connection) and relays the bytes both ways.
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class SlashFront {

    private final ServerSocket socket;
    private final int backPort;
    private final ExecutorService relays = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-front");
        t.setDaemon(true);
        return t;
    });

    SlashFront(int port, int backPort) throws IOException {
        this.backPort = backPort;
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        relays.execute(this::accept);
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        relays.shutdownNow();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                relays.execute(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (client; Socket back = new Socket(InetAddress.getLoopbackAddress(), backPort)) {
            InputStream fromClient = new BufferedInputStream(client.getInputStream());
            String request = readHead(fromClient);
            if (request == null) {
                return;
            }
            int start = request.indexOf(' ') + 1;
            int end = start;
            while (end < request.length() && request.charAt(end) == '/') {
                end++;
            }
            if (end - start > 1) {
                request = request.substring(0, start) + request.substring(end - 1);
            }
            OutputStream toBack = back.getOutputStream();
            toBack.write(closing(request));
            toBack.flush();
            relays.execute(() -> {
                try {
                    fromClient.transferTo(toBack);
                } catch (IOException ignored) {
                    // the exchange is over
                }
            });
            InputStream fromBack = new BufferedInputStream(back.getInputStream());
            String answer = readHead(fromBack);
            if (answer != null) {
                OutputStream toClient = client.getOutputStream();
                toClient.write(closing(answer));
                fromBack.transferTo(toClient);
                toClient.flush();
            }
        } catch (IOException ignored) {
            // the client or the server went away
        }
    }

    /** A message's head with its Connection header set to close. */
    private static byte[] closing(String head) {
        String kept = head.replaceAll("(?im)^connection:[^\r\n]*\r\n", "");
        return (kept.substring(0, kept.length() - 2) + "Connection: close\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The head up to and with its blank line, or null at the end of the stream. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) {
                return null;
            }
            head.write(b);
            matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        return head.toString(StandardCharsets.ISO_8859_1);
    }
}
