package app.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import app.classroom.GroupRoomsJoinTest;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.logsdk.aliyun.oss.AliyunUploader;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.openclass.ClassTestEnv;
import com.gardenor.urclass.ui.UrClassActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

import stubserver.AppServer;
import stubserver.ClassSocketServer;

/**
 * Log collection: MainApplication hands AppLogger a LogFileManager; a classroom's log lines land
 * in its session folder, and LogUploader packs each session folder before uploading the zips: a class
 * room's session is zipped, uploaded to OSS (stubs/server) and removed when the room closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LogCollectionTest {

    private File filesDir;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's start uploads (zips and removes) earlier sessions' logs on its own thread: a
        // class's session begins after that start work has ended.
        ExecutorService start = ReflectionHelpers.getField(ReflectionHelpers.getField(app, "appInitializer"),
                "cachedThreadScheduler");
        start.shutdown();
        assertTrue(start.awaitTermination(15, TimeUnit.SECONDS));
        AppDeviceInfo.setAppContext(app);
        filesDir = app.getFilesDir();
        GlobalParams.lastMessage = "7001";
        AppLogger.init(app, new LogFileManager());
    }

    @Test
    public void classLogsAreWrittenPerSessionAndPackedBeforeUpload() throws Exception {
        AppLogger.setChannelId(42L);
        AppLogger.logClass("enter room 42");
        AppLogger.logSocket("socket connected");

        File[] sessions = new File(filesDir, "acme_log").listFiles();
        assertNotNull(sessions);
        assertEquals(1, sessions.length);
        String[] parts = sessions[0].getName().split("--");
        assertEquals("7001", parts[0]);
        assertEquals("42", parts[2]);
        File[] logs = sessions[0].listFiles();
        assertEquals(1, logs.length);
        String text = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("[CLASS]enter room 42"));
        assertTrue(text.contains("[SOCKET]socket connected"));

        AppLogger.closeLog();
        // The session folder is zipped and removed; a zip of 1 KB or less holds nothing worth
        // sending and is dropped without an upload.
        LogUploader.uploadClassLogs();
        assertEquals(0, new File(filesDir, "acme_log").listFiles().length);
        assertEquals(0, new File(filesDir, "acmelog_zip").listFiles().length);
    }

    // The UR room, entered from its lesson's page (its timetable row), logs its session; the room closes
    // (AppLogger.release): the session is zipped, AliyunUploader puts the zip to the log bucket, then removes it.
    @Test
    public void closedRoomsSessionLogIsUploadedAndRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ClassTestEnv.setUp();
        try {
            // The app's own log sink (MainApplication's), in place of the room tests' silent one; an OSS client that
            // an earlier test's app left is bound to that test's server.
            AppLogger.init(app, new LogFileManager());
            ReflectionHelpers.setStaticField(AliyunUploader.class, "ossClient", null);
            CourseDetailActivity detail = GroupRoomsJoinTest.pageOfRow(360, "UR reading - Lesson 1");
            View page = detail.getSupportFragmentManager().findFragmentByTag("UrCourseDetailFragment").getView();
            View enter = page.findViewById(com.gardenor.classroom.R.id.cell_enter_class);
            assertTrue(ClassTestEnv.waitFor(() -> enter.getVisibility() == View.VISIBLE));
            enter.performClick();
            ActivityController<UrClassActivity> room =
                    Robolectric.buildActivity(UrClassActivity.class, ClassTestEnv.startedRoom(UrClassActivity.class)).setup();
            long classCode = (14L << 56) | 800114L;
            assertTrue(ClassTestEnv.waitFor(() -> ClassSocketServer.members(classCode).contains(100001L)));
            File[] sessions = new File(filesDir, "acme_log").listFiles();
            assertEquals(1, sessions.length);
            String session = sessions[0].getName();
            String[] parts = session.split("--");

            room.pause().stop().destroy();
            String key = LogUploader.classLogDir + "/" + parts[0] + "/" + DateTimeUtils2.formatTimestampCn(
                    DateTimeUtils2.parseMillisLocal(parts[1], "yyyyMMddHHmmss"), "yyyy-MM-dd") + "/" + session + ".zip";
            assertTrue(ClassTestEnv.waitFor(() -> new File(filesDir, "acmelog_zip").listFiles().length == 0));
            byte[] uploaded = AppServer.ossObject("pd-amlog", key);
            assertNotNull(uploaded);
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(uploaded))) {
                assertNotNull(zip.getNextEntry());
                assertTrue(new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains("[CLASS]"));
            }
            assertEquals(0, new File(filesDir, "acme_log").listFiles().length);
        } finally {
            ClassTestEnv.tearDown();
        }
    }
}
