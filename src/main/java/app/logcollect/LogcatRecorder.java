/*
 * Packs captured logcat files in one pass: it lists the capture folder, picks a user prefix, zips
 * every file into one timestamped archive and then deletes the originals. Deletion comes last, so
 * files are removed only after zipFiles returns.
 */
package app.logcollect;

import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.FileUtils2;
import com.gardenor.basiclib.common.utils.SpUtil;

import java.io.File;

/**
 * Logcat captures kept in files/logcat_log; the controller packs them into files/Logcat_zip as
 * "<user>--<yyyyMMddHHmmss>--logcat.zip" and removes the packed files.
 */
public final class LogcatRecorder {

    public static final LogController controller = () -> {
        File filesDir = AppDeviceInfo.getAppContext().getFilesDir();
        File[] files = new File(filesDir, "logcat_log").listFiles();
        // listFiles gives null for a missing folder, and neither a missing nor an empty folder
        // writes an archive.
        if (files == null || files.length == 0) {
            return;
        }
        String userCode = GlobalParams.lastMessage;
        if (TextUtils.isEmpty(userCode)) {
            userCode = SpUtil.getString("login", "user_id_cache");
        }
        // The timestamp has one-second resolution, so two packs in the same second get the same
        // name.
        String zipName = userCode + "--" + DateTimeUtils2.formatTimestamp(System.currentTimeMillis(), "yyyyMMddHHmmss") + "--logcat.zip";
        FileUtils2.zipFiles(new File(new File(filesDir, "Logcat_zip"), zipName), files);
        for (File file : files) {
            FileUtils2.deleteRecursively(file);
        }
    };

    private LogcatRecorder() {
    }
}
