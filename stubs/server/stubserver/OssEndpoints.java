// Stand-in for Aliyun OSS, the object store that the app's uploaders (basiclib AliyunUploader over the served OSS
// SDK: class-log zips, homework photos, Cocos logs) write to. Answers the REST calls the SDK sends for put object,
// append object and head object, path style (/<bucket>/<key>, as the SDK addresses an IP host), and keeps each
// object's bytes. The app's keys are placeholders, so signatures are not checked.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class OssEndpoints {

    /** An object's bytes; only an object made by append can be appended to. */
    private static final class OssObject {
        final boolean appendable;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        OssObject(boolean appendable) {
            this.appendable = appendable;
        }
    }

    private final Map<String, OssObject> objects = new HashMap<>();

    /** An OSS call: the SDK signs each one with "Authorization: OSS key-id:signature". */
    static boolean isOssCall(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("OSS ");
    }

    /** The bytes stored under a bucket and key, or null. */
    synchronized byte[] object(String bucket, String key) {
        OssObject o = objects.get(bucket + "/" + key);
        return o == null ? null : o.bytes.toByteArray();
    }

    void handle(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String path = ex.getRequestURI().getPath();
        int slash = path.indexOf('/', 1);
        if (slash < 0 || slash == path.length() - 1) {
            error(ex, 400, "InvalidObjectName", "a bucket and an object key are needed", -1);
            return;
        }
        String name = path.substring(1);
        Map<String, String> q = new HashMap<>();
        AppServer.decodeForm(ex.getRequestURI().getRawQuery(), q);
        String method = ex.getRequestMethod();
        synchronized (this) {
            OssObject o = objects.get(name);
            if ("PUT".equals(method)) {
                o = new OssObject(false);
                o.bytes.write(body);
                objects.put(name, o);
            } else if ("POST".equals(method) && q.containsKey("append")) {
                long length = o == null ? 0 : o.bytes.size();
                if (o != null && !o.appendable) {
                    error(ex, 409, "ObjectNotAppendable", "The object is not appendable", length);
                    return;
                }
                if (!String.valueOf(length).equals(q.get("position"))) {
                    error(ex, 409, "PositionNotEqualToLength", "Position is not equal to file length", length);
                    return;
                }
                if (o == null) {
                    o = new OssObject(true);
                    objects.put(name, o);
                }
                o.bytes.write(body);
            } else if ("HEAD".equals(method)) {
                if (o == null) {
                    error(ex, 404, "NoSuchKey", "The specified key does not exist.", -1);
                    return;
                }
                ex.getResponseHeaders().set("Content-Length", String.valueOf(o.bytes.size()));
            } else {
                error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.", -1);
                return;
            }
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            ex.getResponseHeaders().set("ETag", "\"" + md5(o.bytes.toByteArray()) + "\"");
            ex.getResponseHeaders().set("x-oss-object-type", o.appendable ? "Appendable" : "Normal");
            if (o.appendable) {
                ex.getResponseHeaders().set("x-oss-next-append-position", String.valueOf(o.bytes.size()));
            }
            ex.sendResponseHeaders(200, -1);
            ex.close();
        }
    }

    /** OSS's error answer: the code in an XML body (none for HEAD), and for appends the object's length. */
    private static void error(HttpExchange ex, int status, String code, String message, long length) throws IOException {
        String requestId = UUID.randomUUID().toString();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        if (length >= 0) {
            ex.getResponseHeaders().set("x-oss-next-append-position", String.valueOf(length));
        }
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>")
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.sendResponseHeaders(status, xml.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(xml);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
