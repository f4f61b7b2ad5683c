package com.gardenor.openclass;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.model.HttpParams;
import com.gardenor.international.AppProcess;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.Consumer;

import stubserver.AppServer;
import stubserver.ClassSocketServer;

/**
 * What the app's start and sign-in set up before a classroom opens, for the open/preview class
 * tests: the server replacement, a debuggable installed build, camera and microphone
 * granted, the class socket's load balancer, and student 100001 signed in.
 */
public final class ClassTestEnv {

    private ClassTestEnv() {
    }

    public static void setUp() throws Exception {
        // The rooms count frames (PerfLogger re-posts a frame callback on every frame); frames run
        // only as waitFor moves the clock, so that idling the main looper ends.
        ShadowChoreographer.setPaused(true);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        info.versionName = "1.0.0";
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        AppDeviceInfo.init(app);
        AppProcess.newClassSocketThread();
        ApiConfig.init(app);
        AppLogger.init(app, new AppLogger.LogSink() {
            @Override public void write(String context, String msg) { }
            @Override public void writeTagged(String tag, String msg) { }
            @Override public void writeH5(String host, String msg) { }
            @Override public File getLogFile() { return null; }
            @Override public void setChannelId(long channelId) { }
            @Override public void close() { }
            @Override public void reset() { }
        });
        SpUtil.putString("server_loadbalance_ip", "server_loadbalance_ip", ClassSocketServer.host());
        signIn("13800000001", "abc12345", "86");
        GlobalParams.nickName = "Tom";
    }

    public static void tearDown() {
        SocketManager2.getInstance().disconnect();
        if (HttpClientManager.getInstance().getCommonParams() != null) {
            HttpClientManager.getInstance().getCommonParams().clear();
        }
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
        ShadowChoreographer.setPaused(false);
    }

    /**
     * The server's data for a test of its own: a copy of the main data file in a new folder, beside
     * {@code file} (a stubs/server data file) as {@code change} leaves it; the server started next reads
     * it ("stubserver.seed", which the test clears). Returns the folder.
     */
    public static Path seedWith(String file, Consumer<JsonObject> change) throws Exception {
        Path dir = Files.createTempDirectory("seed");
        Files.copy(Paths.get("stubs/server/seed.json"), dir.resolve("seed.json"));
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server", file))).getAsJsonObject();
        change.accept(data);
        Files.writeString(dir.resolve(file), data.toString());
        System.setProperty("stubserver.seed", dir.resolve("seed.json").toString());
        return dir;
    }

    /** Password sign-in; the session then goes with every request, as after the app's sign-in. */
    public static void signIn(String mobile, String password, String countryCode) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppServer.baseUrl() + "Login/usernameLogin").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String body = "username=" + mobile + "&password=" + Md5Util.md5Hex(password)
                + "&countryCode=" + countryCode + "&countryId=1";
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        JSONObject res = new JSONObject(
                new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("res");
        HttpParams session = new HttpParams();
        session.put("talk_token", res.getString("talkToken"));
        HttpClientManager.getInstance().addCommonParams(session);
        GlobalParams.lastMessage = res.getString("userId");
    }

    /** WeChat on the phone: its package, signed with WeChat's certificate, as WeChat's OpenSDK checks it. */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERTIFICATE)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    public interface Check {
        boolean ok() throws Exception;
    }

    /** The next started activity of that class (the ones started before it are dropped); null if none. */
    public static Intent nextStarted(Class<?> activity) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (i.getComponent() != null && activity.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** The intent of the room the app starts (an activity of that class), waited for; null if none. */
    public static Intent startedRoom(Class<?> room) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(room)) != null);
        return started[0];
    }

    /** Runs the main looper (20 ms of its clock at a time) until the check holds, up to 15 s. */
    public static boolean waitFor(Check check) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (check.ok()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
