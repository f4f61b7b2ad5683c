package download.listener;

import org.jetbrains.annotations.NotNull;

/**
 * 任务下载事件监听
 *
 */
public interface DownloadTaskListener {

    /**
     * 开始下载，回调
     * @param task 任务
     */
    void onStart(@NotNull DownloadTask task);

    /**
     * 回调任务下载的进度
     * @param task 任务
     * @param total     可以获取该任务的总字节数
     * @param loaded    已下载的字节数
     */
    void onProgress(@NotNull DownloadTask task, long total, long loaded, float progress);

    /**
     * 任务失败
     * @param task 任务
     * @param cause 失败原因
     */
    void onFailed(@NotNull DownloadTask task, @NotNull Exception cause);


    /**
     * 任务执行异常
     * @param task 任务
     * @param exception 失败原因
     */
    void onError(@NotNull DownloadTask task, @NotNull Exception exception);

    /**
     * 任务完成
     * @param task 任务
     */
    void onComplete(@NotNull DownloadTask task);
}
