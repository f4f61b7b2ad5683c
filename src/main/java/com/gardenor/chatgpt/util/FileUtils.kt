/*
 * File helpers for audio and logs: making empty .pcm or .wav files named by the current time in
 * the audio directory, deleting one file by path, writing Base64-decoded audio to a file, and
 * zipping the top-level entries of a directory. Failures are logged or printed instead of thrown,
 * so the create methods return a File even when creating the directory or file failed.
 */
package com.gardenor.chatgpt.util

import android.os.Build
import android.text.TextUtils

import com.gardenor.basiclib.common.utils.LogUtils
import com.gardenor.basiclib.common.utils.FileUtils2
import com.gardenor.basiclib.util.AudioFileUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Base64

object FileUtils {
    private var TAG = "FileUtils"

    //创建一个pcm文件
    fun createPCMTTSFile(): File {
        // A missing directory is created with its parents; a failure is only logged and the method
        // carries on.
        val tmpRootPath: File = AudioFileUtils.getAudioDir()
        if (!tmpRootPath.exists()) {
            val mkdirs = tmpRootPath.mkdirs()
            if (mkdirs) {
                AILog.Log_i(TAG, "创建文件夹成功")
            } else {
                AILog.Log_i(TAG, "创建文件夹失败")
            }
        }
        // Two calls in the same millisecond get the same name; the second then sees exists() and
        // gets the same file back.
        val name = System.currentTimeMillis().toString() + ".pcm"
        val targetFile = File(tmpRootPath, name)

        // 如果文件不存在，需要手动创建
        if (!targetFile.exists()) {
            try {
                // A false result or IOException is only logged, and the File is returned either
                // way.
                val createNewFile = targetFile.createNewFile()
                if (createNewFile) {
                    AILog.Log_i(TAG, "创建文件成功")
                } else {
                    AILog.Log_i(TAG, "创建文件失败")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return targetFile
    }

    //创建一个wav文件
    fun createTTSFile(): File {
        val tmpRootPath: File = AudioFileUtils.getAudioDir()
        if (!tmpRootPath.exists()) {
            val mkdirs = tmpRootPath.mkdirs()
            if (mkdirs) {
                AILog.Log_i(TAG, "创建文件夹成功")
            } else {
                AILog.Log_i(TAG, "创建文件夹失败")
            }
        }
        // Same steps as createPCMTTSFile; only the extension differs, and no WAV header is
        // written.
        val name = System.currentTimeMillis().toString() + ".wav"
        val targetFile = File(tmpRootPath, name)

        // 如果文件不存在，需要手动创建
        if (!targetFile.exists()) {
            try {
                val createNewFile = targetFile.createNewFile()
                if (createNewFile) {
                    AILog.Log_i(TAG, "创建文件成功")
                } else {
                    AILog.Log_i(TAG, "创建文件失败")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return targetFile
    }


    fun deleteFile(pcmFilePath: String?) {
        // A null or empty path does nothing.
        if (!TextUtils.isEmpty(pcmFilePath)) {
            val file = File(pcmFilePath)
            // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
            if (file.exists() && file.isFile) {
                if (file.delete()) {
                    AILog.Log_i(TAG, "文件删除成功！$pcmFilePath ")
                } else {
                    AILog.Log_i(TAG, "文件删除失败！$pcmFilePath")
                }
            } else {
                AILog.Log_i(TAG, "文件不存在或不是一个文件！$pcmFilePath")
            }
        }
    }


    fun writeRealtimeAudioFile(base64Data: String?, append: Boolean, outputAudioFile: File) {
        try {
            var audioBytes: ByteArray? = null
            // java.util.Base64 needs API 26; below that audioBytes stays null and only a log line
            // is written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioBytes = Base64.getDecoder().decode(base64Data)
            }
            if (audioBytes != null) {
                // With append true the bytes go to the end of the file, with false the file is
                // truncated first; the finally closes it even if write throws.
                val fos = FileOutputStream(outputAudioFile, append)
                try {
                    fos.write(audioBytes)
                    fos.flush()
                } finally {
                    fos.close()
                }
            } else {
                AILog.Log_i(TAG, "writeAudioFile audioBytes=null")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打包压缩文件夹的所有文件
     */
    fun zipDir(fileDir: String?, logsZipRoot : File?, isDelete: Boolean) {
        val logsDirRoot = File(fileDir)
        LogUtils.d(TAG, "zipDir logsDirRoot=" + logsDirRoot.absolutePath)
        if (!logsDirRoot.exists()) {
            LogUtils.logMessage(TAG, "zipDir no class logs need packet logsDirRoot不存在")
            return
        }
        // Only the direct children are passed to zipFiles.
        val logDirs: Array<File> = logsDirRoot.listFiles()
        if (logDirs.isEmpty()) {
            LogUtils.logMessage(TAG, "zipDir no class logs need packet logDirs=$logDirs")
            return
        }

        // A null logsZipRoot skips this, and File(null, name) then resolves the zip name against
        // the working directory.
        if (logsZipRoot != null && !logsZipRoot.exists()) {
            logsZipRoot.mkdirs()
        }
        val fileName = logsDirRoot.name
        // The zip is named after the source directory, so a directory "logs" gives "logs.zip".
        val zipFile = File(logsZipRoot, "$fileName.zip")
        FileUtils2.zipFiles(zipFile, *logDirs)
        if (isDelete) {
            // Removes the whole source directory, the directory itself included, after zipping.
            FileUtils2.deleteRecursively(logsDirRoot)
        }
    }
}
