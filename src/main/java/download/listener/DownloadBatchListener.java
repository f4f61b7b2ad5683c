package download.listener;

import annotations.Nullable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 批量下载事件监听
 *
 */
public interface DownloadBatchListener {

    /**
     * 全部开始
     */
    void onAllStart(@NotNull List<DownloadTask> allTasks);

    /**
     * 全部执行进度变化
     * @param total 总数
     * @param complete 进度
     * @param progress 总进度
     */
    void onAllProgress(int total, int complete, float progress);

    /**
     * 有任务开始下载（开始下载触发一次）
     * @param task 任务
     */
    void onTaskStart(@NotNull DownloadTask task);

    /**
     * 有任何一个任务执行进度变化
     * @param task 任务
     * @param total     可以获取该任务的总字节数
     * @param loaded    已下载的字节数
     */
    void onTaskProgress(@NotNull DownloadTask task, long total, long loaded, float progress);

    /**
     * 有任务失败（可能存在多个任务执行失败，会回调多次）
     * @param task 任务
     * @param msg 描述
     */
    void onTaskFailed(@NotNull DownloadTask task, @Nullable String msg);

    /**
     * 有任务取消
     * @param task 任务
     * @param msg 描述
     */
    void onTaskCancelled(@NotNull DownloadTask task, @Nullable String msg);

    /**
     * 有任务完成（可能存在多个任务成功，任务成功就会回调一次）
     * @param task 任务
     */
    void onTaskComplete(@NotNull DownloadTask task);

    /**
     * 全部完成（只会回调一次）
     */
    void onAllComplete(@NotNull List<DownloadTask> allTasks);
}
