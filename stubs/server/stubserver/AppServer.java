// Stand-in for the app's own HTTP servers (the hosts behind ApiConfig.baseUrl, BASE_URL, apiHost,
// apiUrl). Listens on 127.0.0.1, routes by path, answers from the in-memory Store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * In-process use: {@code int port = AppServer.start(0); ... AppServer.stop();}
 * Alone: {@code java stubserver.AppServer [port]}.
 */
public final class AppServer {

    /** One parsed request: the normalized path and every parameter from query, form or JSON body. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> params;

        Call(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static SlashFront front;
    private static ExecutorService executor;
    private static Store store;
    private static Map<String, Function<Call, JsonObject>> routes;
    /** Routes that answer a web page (the order pages the app posts into its web view). */
    private static Map<String, Function<Call, String>> pages;
    private static TtsVoiceSocket ttsVoice;
    private static volatile OssEndpoints oss;

    private AppServer() {
    }

    /**
     * Starts the server on 127.0.0.1 with a fresh store from the data file.
     *
     * @param port the port, or 0 for an ephemeral one
     * @return the bound port
     */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started on port " + port());
        }
        store = Store.load();
        Endpoints core = new Endpoints(store);
        routes = core.routes();
        ClassroomEndpoints classrooms = new ClassroomEndpoints(store);
        core.rooms = classrooms.rooms;
        routes.putAll(classrooms.routes());
        routes.putAll(new LoginEndpoints(store).routes());
        BespokeEndpoints bespoke = new BespokeEndpoints(store);
        bespoke.rooms = classrooms.rooms;
        routes.putAll(bespoke.routes());
        routes.putAll(new EvaluationEndpoints(store, bespoke).routes());
        CourseEndpoints courses = new CourseEndpoints(store);
        courses.rooms = classrooms.rooms;
        routes.putAll(courses.routes());
        CourseDetailEndpoints courseDetail = new CourseDetailEndpoints(store, classrooms.rooms, bespoke);
        routes.putAll(courseDetail.routes());
        AccountEndpoints account = new AccountEndpoints(store);
        routes.putAll(account.routes());
        routes.putAll(new VoipEndpoints(store).routes());
        DalteNixEndpoints books = new DalteNixEndpoints(store);
        EcStudyEndpoints study = new EcStudyEndpoints(store, books);
        routes.putAll(study.routes());
        routes.putAll(books.routes());
        CocosEndpoints cocos = new CocosEndpoints(store);
        routes.putAll(cocos.routes());
        routes.putAll(new YouthEndpoints(store).routes());
        PurchaseEndpoints purchase = new PurchaseEndpoints(store, classrooms.rooms);
        routes.putAll(purchase.routes());
        pages = purchase.pages();
        routes.putAll(new CompetitionEndpoints(store).routes());
        routes.putAll(new BelveroEndpoints(store).routes());
        SkinEndpoints skin = new SkinEndpoints(books);
        routes.putAll(skin.routes());
        routes.putAll(new SituationDialogueEndpoints().routes());
        routes.putAll(new TranslationEndpoints().routes());
        routes.putAll(new AiRoomEndpoints(store).routes());
        routes.putAll(new ReportQuestionEndpoints(store).routes());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", AppServer::handle);
        server.createContext(PreviewClassEndpoints.SCRIPT_PATH, PreviewClassEndpoints::handleScript);
        server.createContext(PreviewClassEndpoints.COURSEWARE_PATH, PreviewClassEndpoints::handleCourseware);
        javax.net.ssl.SSLContext tls = AikidEndpoints.tls();
        AikidEndpoints.startCdn(tls);
        server.createContext(BelveroEndpoints.CHAT_PATH, BelveroEndpoints::handleChat);
        ttsVoice = new TtsVoiceSocket();
        oss = new OssEndpoints();
        server.createContext(Endpoints.APK_PATH, ex -> Endpoints.handleApk(ex, store));
        server.createContext(AccountEndpoints.PAGE_PATH, AccountEndpoints::handlePage);
        server.createContext(AccountEndpoints.AUTO_LOGIN_PATH, account::handleAutoLogin);
        server.createContext(AccountEndpoints.BIND_PAGE_PATH, account::handleBindPage);
        AikidEndpoints.serveOnCdn(AccountEndpoints.FILE_PATH, AccountEndpoints::handleGiftFile);
        server.createContext(CourseEndpoints.POSTER_PATH, CourseEndpoints::handlePoster);
        server.createContext(CourseDetailEndpoints.HOMEWORK_PATH, ex -> CourseDetailEndpoints.handleHomeworkPackage(ex, courseDetail));
        server.createContext(CourseDetailEndpoints.MATERIAL_PATH, ex -> CourseDetailEndpoints.handleMaterial(ex, courseDetail));
        server.createContext(CourseDetailStore.AUDIO_PATH, CourseDetailEndpoints::handleAudio);
        server.createContext(CourseDetailEndpoints.PICBOOK_PATH, ex -> CourseDetailEndpoints.handlePicbook(ex, courseDetail));
        server.createContext(CourseDetailEndpoints.VIDEO_PATH, CourseDetailEndpoints::handleVideo);
        AikidEndpoints.serveOnCdn(CourseDetailEndpoints.VIDEO_PATH, CourseDetailEndpoints::handleVideo);
        server.createContext(CocosEndpoints.RES_PATH, cocos::handleResource);
        server.createContext(DalteNixEndpoints.FILE_PATH, books::handleFile);
        AikidEndpoints.serveOnCdn(DalteNixEndpoints.FILE_PATH, books::handleFile);
        server.createContext(SkinEndpoints.ANIMATION_PATH, skin::handleAnimation);
        server.createContext(EcStudyEndpoints.KG_PATH, study::handlePage);
        server.createContext(EcStudyEndpoints.H5_PATH, study::handlePage);
        executor = Executors.newFixedThreadPool(8);
        server.setExecutor(executor);
        server.start();
        front = new SlashFront(port, server.getAddress().getPort(), tls.getServerSocketFactory());
        return port();
    }

    public static synchronized void stop() {
        if (server != null) {
            front.close();
            front = null;
            server.stop(0);
            ttsVoice.close();
            ttsVoice = null;
            oss = null;
            AikidEndpoints.stopCdn();
            executor.shutdownNow();
            server = null;
            executor = null;
            store = null;
            routes = null;
            pages = null;
        }
    }

    /** The bound port, or -1 when stopped. */
    public static synchronized int port() {
        return front == null ? -1 : front.port();
    }

    /** The AI conversation's TTS WebSocket, for the app's setting gardenor.tts.wsUrl; null when stopped. */
    public static synchronized String ttsWebSocketUrl() {
        return ttsVoice == null ? null : ttsVoice.url();
    }

    /** The value for the app's base URL settings, e.g. http://127.0.0.1:40123/ */
    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + port() + "/";
    }

    /** The bytes the OSS side holds under a bucket and object key, or null. */
    public static synchronized byte[] ossObject(String bucket, String key) {
        return oss == null ? null : oss.object(bucket, key);
    }

    /**
     * The last verification code issued for a mobile number (the bare number the app sends,
     * without country code), or null. Stands in for the SMS or e-mail the user would receive.
     */
    public static synchronized String lastCodeFor(String phone) {
        return store == null ? null : store.lastCode(phone);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        start(port);
        System.out.println("stub server listening on " + baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(AppServer::stop));
    }

    private static void handle(HttpExchange ex) throws IOException {
        OssEndpoints ossSide = oss;
        if (ossSide != null && OssEndpoints.isOssCall(ex)) {
            ossSide.handle(ex);
            return;
        }
        int status = 200;
        JsonObject body = null;
        String page = null;
        try {
            Call call = parse(ex);
            Function<Call, JsonObject> route;
            Function<Call, String> pageRoute;
            synchronized (AppServer.class) {
                route = routes == null ? null : routes.get(call.path);
                pageRoute = pages == null ? null : pages.get(call.path);
            }
            if (pageRoute != null) {
                page = pageRoute.apply(call);
            } else if (route == null) {
                status = 404;
                body = Endpoints.envelope(404, "no such endpoint: " + call.path, null);
            } else {
                body = route.apply(call);
            }
        } catch (RuntimeException e) {
            status = 500;
            body = Endpoints.envelope(500, "server error: " + e, null);
        }
        byte[] bytes = (page != null ? page : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", page != null ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Collapses repeated slashes (base URLs end with "/" and most paths start with one) and drops
     * a trailing slash. Parameters: query string, then a form or JSON body.
     */
    private static Call parse(HttpExchange ex) throws IOException {
        // The raw request target: URI.getPath() would read "//Login/x" as host "Login".
        String target = ex.getRequestURI().toString();
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int slash = target.indexOf('/', target.indexOf("//") + 2);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        int hash = target.indexOf('#');
        if (hash >= 0) {
            target = target.substring(0, hash);
        }
        int q = target.indexOf('?');
        String rawQuery = q < 0 ? null : target.substring(q + 1);
        String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Map<String, String> params = new HashMap<>();
        decodeForm(rawQuery, params);
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/form-data")) {
            decodeMultipart(raw, ex.getRequestHeaders().getFirst("Content-Type"), params);
        } else if (!text.isEmpty()) {
            if (type.contains("json") || text.startsWith("{")) {
                JsonElement el = JsonParser.parseString(text);
                if (el.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else {
                decodeForm(text, params);
            }
        }
        return new Call(ex.getRequestMethod(), path, params);
    }

    /** Text parts become parameters; a file part becomes its file name, and "name.size" its byte count. */
    private static void decodeMultipart(byte[] raw, String type, Map<String, String> into) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so file sizes count bytes
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                into.put(name.group(1), file.group(1));
                into.put(name.group(1) + ".size", String.valueOf(value.length()));
            } else {
                into.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
