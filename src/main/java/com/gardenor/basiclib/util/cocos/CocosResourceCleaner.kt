/*
 * Deletes Cocos resource files under the remote resource root that were last modified more than 15
 * days ago, then removes directories that are left empty. startCleanup runs the work on a
 * background daemon thread. cleanDirectory walks the tree depth-first and adds each subtree's
 * Stats to its parent's totals. Files ending in ".tmp" are never deleted. Every failure is caught
 * and logged: for one entry, only that entry is skipped.
 */
package com.gardenor.basiclib.util.cocos

import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.util.StoragePaths
import java.io.File

/**
 * 超过15天自动删除未修改的Cocos资源
 */
object CocosResourceCleaner {
    private const val TAG = "CocosResCleaner"
    // 15天
    private const val MAX_AGE_MILLIS = 15L * 24 * 60 * 60 * 1000
    private const val TEMP_SUFFIX = ".tmp"

    //清理统计数据
    private data class Stats(
        var deletedFiles: Int = 0,
        var deletedBytes: Long = 0L,
        var deletedDirs: Int = 0
    )

    /**
     * 启动后台清理任务（异步，不阻塞调用线程）
     * 无参数，清理默认的远程资源目录
     */
    @JvmStatic
    fun startCleanup() {
        /**
         * Returns at once. A daemon thread does not keep the process alive, and minimum priority
         * yields to other work.
         */
        Thread({ runCleanup() }, "cocos-res-cleaner").apply {
            isDaemon = true // 设为守护线程，不阻塞进程退出
            priority = Thread.MIN_PRIORITY // 最低优先级，不影响活跃功能
            start()
        }
    }

    /**
     * 执行清理逻辑
     */
    private fun runCleanup() {
        try {
            cleanRemoteResources()
        } catch (e: Throwable) {
            // 全量捕获异常，确保清理任务不会崩溃
            AppLog.warn(TAG, "清理失败：${e.message}")
        }
    }

    /**
     * 清理远程 Cocos 资源目录
     */
    private fun cleanRemoteResources() {
        // 1. 获取远程资源目录
        val resDirPath = try {
            StoragePaths.getRemoteResPath()
        } catch (e: Throwable) {
            AppLog.warn(TAG, "获取远程资源目录失败：${e.message}")
            return
        }

        val resDir = File(resDirPath)
        // 2. 验证目录有效性
        if (!resDir.exists() || !resDir.isDirectory) {
            AppLog.info(TAG, "远程资源目录不存在，跳过清理：$resDirPath")
            return
        }

        // 3. 开始计时并清理
        val startTime = System.currentTimeMillis()
        // startTime also serves as "now", so every file is measured against the same instant.
        val realStats = cleanDirectory(resDir, startTime)
        val duration = System.currentTimeMillis() - startTime

        AppLog.info(
            TAG,
            "清理Cocos过期文件完成" +
                    "：文件数=${realStats.deletedFiles}" +
                    "，字节数=${realStats.deletedBytes}" +
                    "，空目录数=${realStats.deletedDirs}" +
                    "，耗时=${duration}ms"
        )
    }

    /**
     * 递归清理目录
     * @param dir 待清理目录
     * @param now 当前时间（用于判断文件是否过期）
     * @return 清理状态
     */
    private fun cleanDirectory(dir: File, now: Long): Stats {
        var stats = Stats()

        // 安全获取目录下的文件列表（listFiles 可能返回 null）
        val children = try {
            dir.listFiles()
        } catch (e: Throwable) {
            AppLog.warn(TAG, "列举子文件失败：${dir.absolutePath}，异常=${e.message}")
            // A null listing, as for an unreadable directory, gives empty Stats as well.
            return stats
        } ?: return stats

        // 遍历处理每个子文件/子目录
        for (child in children) {
            try {
                if (child.isDirectory) {
                    // 4. 子目录：递归清理，合并结果
                    val subStats = cleanDirectory(child, now)
                    stats.deletedFiles += subStats.deletedFiles
                    stats.deletedBytes += subStats.deletedBytes
                    stats.deletedDirs += subStats.deletedDirs

                    // 5. 清理空子目录（文件删除后可能变为空）
                    val isEmpty = child.list()?.isEmpty() ?: true
                    if (isEmpty && child.delete()) { // delete() 只删空目录
                        stats.deletedDirs++
                    }
                } else {
                    // 6. 跳过临时文件，清理过期文件
                    val isTempFile = child.name.endsWith(TEMP_SUFFIX)
                    // Strictly more than 15 days: a file modified 16 days ago is deleted, while
                    // one modified exactly 15 days ago is kept.
                    val isExpired = child.isFile && (now - child.lastModified() > MAX_AGE_MILLIS)

                    if (!isTempFile && isExpired) {
                        // The length is read first because it is 0 once the file is gone.
                        val fileLength = child.length() // 先获取长度，再删除
                        if (child.delete()) {
                            stats.deletedFiles++
                            stats.deletedBytes += fileLength
                        }
                    }
                }
            } catch (e: Throwable) {
                // 捕获单个文件处理异常，不中断整体清理
                AppLog.warn(TAG, "处理子文件失败：${child.absolutePath}，异常=${e.message}")
            }
        }

        return stats
    }
}
