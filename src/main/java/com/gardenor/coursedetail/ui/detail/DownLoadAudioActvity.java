/*
 * Makes sure a list of course-review audio URLs has local files, downloading any that are missing.
 * buildAudioFile maps each URL to a local path by index in mAllFiles and queues a download, to a
 * temporary file, for each path that does not exist yet. The download callbacks remove finished,
 * failed or already-present tasks from mPendingJobs, and a success renames the temporary file to
 * its final name. checkIfLast reports when that list has emptied, and onDestroy unregisters this
 * listener for the jobs still left.
 */
package com.gardenor.coursedetail.ui.detail;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.common.download.DownloadManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class DownLoadAudioActvity extends AbsBaseActivity implements
        DownloadListener {

    /**
     * One slot per input URL, left null where parseUrlForCourseReview returned null.
     */
    protected String[] mAllFiles;
    /**
     * Created on the first missing file and never cleared by buildAudioFile, so jobs from earlier
     * calls stay in it.
     */
    protected List<AudioDownloadTask> mPendingJobs;

    protected boolean buildAudioFile(List<String> url) {
        int len = 0;
        if (url != null)
            len = url.size();

        // Reused when the length matches: three URLs after three URLs keep the same array with its
        // slots set to null.
        if (mAllFiles == null || mAllFiles.length != len) {
            mAllFiles = new String[len];
        } else {
            Arrays.fill(mAllFiles, null);
        }

        boolean needNotify = false;
        for (int idx = 0; idx < len; ++idx) {
            File f = AudioDownloadTask.parseUrlForCourseReview(url.get(idx));

            if (f == null)
                continue;

            mAllFiles[idx] = f.getAbsolutePath();

            if (!f.exists()) {
                // 先下载到临时文件，下载成功后再改为真实文件名
                String laji = f.getAbsolutePath().replace(".mp3", ".laji");
                File lajiFile = new File(laji);
                lajiFile.delete();

                AudioDownloadTask task = new AudioDownloadTask();
                // The weak reference does not keep the activity alive while the task runs.
                task.callback = new WeakReference<DownloadListener>(this);
                task.url = url.get(idx);
                task.type = 1;
                task.downloadType = 10002;
                // The extra holds this URL's index in mAllFiles.
                task.setExtra(idx);
                task.setTargetFile(lajiFile);

                AudioDownloadTask.addTask(task);

                if (mPendingJobs == null) {
                    mPendingJobs = new LinkedList<AudioDownloadTask>();
                }

                // 此列表的任务全完成，才需要通知更新
                mPendingJobs.add(task);

                needNotify = true;
            }
        }

        // True only when no download was queued, meaning every file either exists already or could
        // not be mapped.
        return !needNotify;
    }

    protected boolean checkIfLast() {
        // False while the list has never been created, and true once every queued job has been
        // removed.
        return mPendingJobs != null && mPendingJobs.size() == 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPendingJobs != null && mPendingJobs.size() > 0) {
            DownloadManager dm = DownloadManager.getInstance();
            for (AudioDownloadTask job : mPendingJobs) {
                dm.removeListener(job.url, this);
            }

            mPendingJobs.clear();
        }
    }

    @Override
    public void onDownloadStart(DownloadHelper downloader) {
    }

    @Override
    public void onDownloadUpdated(DownloadHelper downloader, long done,
                                  long total, long speed) {
    }

    @Override
    public void onDownloadSuccessed(DownloadHelper downloader) {
        // Only tasks with this downloadType are removed and renamed, and the cast assumes they are
        // AudioDownloadTask.
        if (downloader.downloadType == 10002) {
            if (mPendingJobs != null) {
                mPendingJobs.remove(downloader);
            }

            File f = ((AudioDownloadTask) downloader).getTargetFile();
            String laji = f.getAbsolutePath();
            // 把临时文件修复为真实文件名
            f.renameTo(new File(laji.replace(".laji", ".mp3")));
        }
    }

    @Override
    public void onDownloadFailed(DownloadHelper downloader) {
        // A failure leaves no final file but still counts toward checkIfLast, whatever the
        // downloadType.
        if (mPendingJobs != null) {
            mPendingJobs.remove(downloader);
        }
    }

    @Override
    public void onDownloadCanceled(DownloadHelper downloader) {
    }

    @Override
    public void onDownloadExist(DownloadHelper downloader) {
        if (mPendingJobs != null) {
            mPendingJobs.remove(downloader);
        }
    }

}
