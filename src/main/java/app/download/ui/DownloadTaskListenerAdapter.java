/*
 * Implements every DownloadListener2 callback with an empty body, so a subclass can override only
 * the download states it handles. For example, a subclass can override just onFinish, which also
 * receives the target file.
 */
package app.download.ui;

import com.gardenor.basiclib.downloader.real.db.DownloadEntity;

import java.io.File;

public class DownloadTaskListenerAdapter implements DownloadEntity.DownloadListener2 {
    @Override
    public void onWait(DownloadEntity downloadEntity) {

    }

    @Override
    public void onPause(DownloadEntity downloadEntity) {

    }

    @Override
    public void onStart(DownloadEntity downloadEntity) {

    }

    @Override
    public void onError(DownloadEntity downloadEntity) {

    }

    @Override
    public void onFinish(DownloadEntity downloadEntity, File targetFile) {

    }

    @Override
    public void onDownloading(DownloadEntity downloadEntity) {

    }

    @Override
    public void onRemove(DownloadEntity downloadEntity) {

    }
}
