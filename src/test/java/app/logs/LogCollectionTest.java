package app.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * X3 log collection: MainApplication hands AppLogger a LogFileManager; a classroom's log lines land
 * in its session folder, and LogUploader packs each session folder before uploading the zips.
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
}
