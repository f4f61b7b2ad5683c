/*
 * Runs as a Runnable that wipes several app storage directories, clears saved preference data and
 * download records, and then notifies the caller's Handler. Each directory is fetched first, then
 * deleted recursively only if it is non-null and exists. Preference and download cleanup runs
 * after the file deletions. The completion message goes out last.
 */
package com.gardenor.account.setting;

import android.os.Handler;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.FileUtils3;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.util.StoragePaths;
import com.gardenor.basiclib.util.cocos.CocosDownloadManager;
import com.gardenor.basiclib.util.language.LocalManageUtil;

import java.io.File;

/**
 * @description 清除缓存目录及相关配置，完成后通知 Handler
 */
public class CacheClearTask implements Runnable {

    /**
     * Receives the completion message; run() sends to it without a null check, so the constructor
     * needs a non-null Handler.
     */
    private Handler mHandler;

    public CacheClearTask(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void run() {
        File cacheFile = AppDeviceInfo.getAppContext().getCacheDir();
        File proFile = StoragePaths.getDownloadDir();
        File clearAbleFile = StoragePaths.getClearAbleContentDir();
        File dalteNix = StoragePaths.getDalteNixDir();
        File upgradeDir = StoragePaths.getHorizonCocosDir();

        // The same null-and-exists guard repeats for every directory, so a missing folder is
        // skipped and the remaining steps still run.
        if (cacheFile != null && cacheFile.exists()) {
            FileUtils3.deleteRecursively(cacheFile);
        }
        if (proFile != null && proFile.exists()) {
            FileUtils3.deleteRecursively(proFile);
        }
        if (clearAbleFile != null && clearAbleFile.exists()) {
            FileUtils3.deleteRecursively(clearAbleFile);
        }
        if (dalteNix != null && dalteNix.exists()) {
            FileUtils3.deleteRecursively(dalteNix);
        }

        if (upgradeDir != null && upgradeDir.exists()) {
            FileUtils3.deleteRecursively(upgradeDir);
        }

        // Preference cleanup happens after the file deletions; the second clear uses a file name
        // taken from the currently saved language setting.
        SpUtil.clearByName("cocos_core_data");
        CocosDownloadManager.getInstance().clearAll();
        SpUtil.clearByName(LocalManageUtil.getSavedLanguage().youDaoLanguageApi);

        // Sent only after every deletion and clear call has returned, so code handling what 1001
        // sets can rely on the cleanup having finished.
        mHandler.sendEmptyMessage(1001);

    }

}
