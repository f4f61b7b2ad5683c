/*
 * Dialog contract for downloads; two dialogs take the entity concerned, the tip dialog takes its
 * text.
 */
package app.download.ui;

import com.gardenor.basiclib.downloader.real.db.DownloadEntity;

public interface DownloadDialogs {
    void showMobileDialog(DownloadEntity entity);

    void showDeleteDialog(DownloadEntity entity);

    void showTipDialog(String download_not_space);
}
