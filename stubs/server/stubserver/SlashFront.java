// Front before AppServer's HTTP server (part of the server replacement, stubs/server). Current JDK 17
// updates' built-in server answers "400 Bad request URI" to a request path that begins with "//" before
// any handler runs, and the app joins its base URL, which ends in "/", with paths written with a leading
// "/" as well (the real server takes "//Login/usernameLogin" as "/Login/usernameLogin"). The front takes
// each connection on the public port, collapses the leading slashes of the request path to one, has
// both sides close after the answer (one request a connection) and relays the bytes both ways. The app
// turns web pages' addresses to https: a connection that opens with a TLS handshake record is passed to
// a TLS listener with the lesson CDN's certificate, whose connections are relayed as plain ones are (the
// JDK's SSLSocketFactory.createSocket(Socket, InputStream, boolean), which would take the peeked byte,
// is not in Conscrypt, which Robolectric puts first among the providers).
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;

final class SlashFront {

    private final ServerSocket socket;
    private final ServerSocket secure;
    private final int backPort;
    private final ExecutorService relays = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-front");
        t.setDaemon(true);
        return t;
    });

    SlashFront(int port, int backPort, SSLServerSocketFactory tls) throws IOException {
        this.backPort = backPort;
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        secure = tls.createServerSocket(0, 50, InetAddress.getLoopbackAddress());
        relays.execute(() -> accept(socket));
        relays.execute(() -> accept(secure));
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
            secure.close();
        } catch (IOException ignored) {
            // already closed
        }
        relays.shutdownNow();
    }

    private void accept(ServerSocket from) {
        while (!from.isClosed()) {
            try {
                Socket client = from.accept();
                relays.execute(() -> peek(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** A connection on the public port that opens with a TLS handshake record (0x16) goes through the TLS listener. */
    private void peek(Socket client) {
        try (client) {
            int first = client instanceof SSLSocket ? -1 : client.getInputStream().read();
            if (first != 0x16) {
                InputStream peeked = new ByteArrayInputStream(first < 0 ? new byte[0] : new byte[] {(byte) first});
                relay(client, new SequenceInputStream(peeked, client.getInputStream()));
                return;
            }
            try (Socket tls = new Socket(InetAddress.getLoopbackAddress(), secure.getLocalPort())) {
                OutputStream toTls = tls.getOutputStream();
                toTls.write(first);
                relays.execute(() -> {
                    try {
                        client.getInputStream().transferTo(toTls);
                    } catch (IOException ignored) {
                        // the exchange is over
                    }
                });
                tls.getInputStream().transferTo(client.getOutputStream());
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private void relay(Socket client, InputStream in) {
        try (client; Socket back = new Socket(InetAddress.getLoopbackAddress(), backPort)) {
            InputStream fromClient = new BufferedInputStream(in);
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
