/*
 * Starts the app server before each test and sets up what the youth room needs: package info,
 * permissions, device info, a silent logger, the load balancer host, and GlobalParams. tearDown
 * disconnects the class socket and stops the server. The test fetches the expected video bytes
 * directly and derives the cache path from their MD5. It then opens the room with an intent built
 * as ClassRouter builds it and waits for a matching cached file and an ended download call. Next
 * it corrupts the file, advances the main looper clock by 20 s, and waits for the served bytes to
 * return. waitFor treats a briefly missing file as not yet done.
 */
package com.gardenor.baseclass.ui.h5.h5video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.youthclass.ui.NewH5YouthClassActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;

import stubserver.AppServer;
import stubserver.ClassSocketServer;

/**
 * Video cache: the new H5 youth room (as ClassRouter.launchNewH5YouthClass opens it, see
 * YouthRoomEnterTest) starts H5Fragment with ACP video on, whose H5Presenter.initVideo has
 * VideoCacheManager fetch the textbook's video list and download each video into the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class AcpVideoCacheTest {

    @Before
    public void setUp() throws Exception {
        // With the choreographer paused, frame callbacks run only when the test advances the
        // looper clock, as the idleFor calls below do.
        ShadowChoreographer.setPaused(true);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        ApiConfig.init(app);
        // The same package tweaks as the class socket test: a debuggable flag and a version name
        // the manifest lacks.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        info.versionName = "1.0.0";
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        AppDeviceInfo.init(app);
        AppLogger.init(app, new AppLogger.LogSink() {
            @Override public void write(String context, String msg) { }
            @Override public void writeTagged(String tag, String msg) { }
            @Override public void writeH5(String host, String msg) { }
            @Override public File getLogFile() { return null; }
            @Override public void setChannelId(long channelId) { }
            @Override public void close() { }
            @Override public void reset() { }
        });
        // Points the stored load balancer address at the local class socket server.
        SpUtil.putString("server_loadbalance_ip", "server_loadbalance_ip", ClassSocketServer.host());
        GlobalParams.lastMessage = "100001";
        GlobalParams.nickName = "Tom";
        GlobalParams.isInClass = true;
    }

    @After
    public void tearDown() {
        SocketManager2.getInstance().disconnect();
        GlobalParams.isInClass = false;
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Lesson 700101 of course 301 (no book id, so the textbook is the course): its video lands in
     * cacheDir/acp_video/301 under its MD5 with the server's bytes. A cached copy whose content no
     * longer matches that MD5 is not kept: the retry 20 seconds later fetches it again.
     */
    @Test
    public void roomCachesTheLessonVideoAndReplacesACopyThatDoesNotMatch() throws Exception {
        byte[] served;
        try (InputStream in = new URL(AppServer.baseUrl() + "video/301-intro.mp4").openStream()) {
            served = in.readAllBytes();
        }
        // Signum 1 keeps the digest positive, and %032x pads to 32 hex digits, so a digest
        // starting with byte 0x0f still yields a name starting with "0f".
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(served)));
        File cached = new File(VideoCacheManager.Companion.getCacheDir(),
                "acp_video" + File.separator + "301" + File.separator + md5 + ".mp4");
        // Removes any copy left from an earlier run, so the first wait proves a new download.
        cached.delete();

        ActivityController<NewH5YouthClassActivity> room =
                Robolectric.buildActivity(NewH5YouthClassActivity.class, newH5Intent(seededLesson())).setup();
        assertTrue("cached", waitFor(() -> {
            // Each poll advances the main looper clock by 100 ms and runs whatever has become due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // and the download's call has ended: its answer, which times the retry, is posted by then
            return cached.isFile() && Arrays.equals(served, Files.readAllBytes(cached.toPath()))
                    && HttpClientManager.getShared().getOkHttpClient().dispatcher().runningCalls().stream()
                            .noneMatch(call -> VideoCacheManager.class.equals(call.request().tag()));
        }));

        // Three bytes that differ from the served file, so the copy no longer matches the MD5 in
        // its name.
        Files.write(cached.toPath(), new byte[] {1, 2, 3});
        // Advancing 20 s makes the retry scheduled after the first download due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue("fetched again", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Arrays.equals(served, Files.readAllBytes(cached.toPath()));
        }));

        // Takes the room down to destroyed before tearDown disconnects the socket and stops the
        // server.
        room.pause().stop().destroy();
    }

    /** What ClassRouter.launchNewH5YouthClass sets and sends for the item. */
    private static Intent newH5Intent(ClassInfoItem item) {
        // The GlobalParams fields are set from the item before the activity starts, since only the
        // item's JSON travels in the intent.
        GlobalParams.networkType = item.classTypeId;
        GlobalParams.versionCode = item.appointId;
        GlobalParams.gradeName = item.courseId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewH5YouthClassActivity.class);
        intent.putExtra("key_lesson_type", item.lessonType);
        // The whole item goes as JSON under "data", with classAllInfo nested inside it as a JSON
        // string.
        intent.putExtra("data", JsonHelper.toJsonString(item));
        return intent;
    }

    /**
     * The values describe the lesson the path above expects: appointment 700101 of course 301, and
     * no book id, so the video folder is named after the course.
     */
    private static ClassInfoItem seededLesson() {
        ClassInfoItem item = new ClassInfoItem();
        item.appointId = "700101";
        item.courseId = "301";
        item.teacherId = "9001";
        item.teaName = "Anna";
        item.courseName = "Phonics 1";
        item.classTypeId = 0;
        item.lessonType = 1;
        item.newClassRoom = 1;
        item.newYouthClassRoom = true;
        item.material = 1;
        item.isH5 = 1;
        Course1v1DetailBean detail = new Course1v1DetailBean();
        detail.appointId = "700101";
        detail.roomId = "800101";
        detail.courseId = "301";
        detail.lessonType = 1;
        detail.material = 1;
        detail.startTime = "2026-12-15 10:00:00";
        detail.endTime = "2026-12-15 10:25:00";
        detail.courseName = "Phonics 1";
        detail.teaId = "9001";
        detail.teachName = "Anna";
        // The detail is stored as a JSON string inside the item, not as an object.
        item.classAllInfo = JsonHelper.toJsonString(detail);
        return item;
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Polls every 100 ms for up to 15 s and returns false on timeout; exceptions other than a
     * missing file propagate.
     */
    private static boolean waitFor(Check check) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            try {
                if (check.ok()) {
                    return true;
                }
            } catch (NoSuchFileException replaced) {
                // the downloader deletes the old copy before it writes the new one
            }
            // Reached both when the check answered false and when the file was missing
            // mid-replacement.
            Thread.sleep(100);
        }
        return false;
    }
}
