/*
 * Manages the files behind child-song recording and merging. These live under the app's cache
 * directory in one uid_ folder per account, with a shared merged-output folder under the files
 * directory. Each book path is rebuilt from getAsrRecordDir, which reads GlobalParams.lastMessage
 * for the uid_ suffix and creates the folder, so asking for a path also creates directories.
 * getLocalWavMap scans a book folder and keys each questionId_N.wav file by N.
 * clearMissingDeviceUrls and findMissingQuestions compare that map with the list H5 sends. The
 * delete methods remove merged output, the downloaded background mp3 and silent mp4, or the
 * folders of other accounts.
 */
package com.gardenor.basiclib.common.utils;

import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 儿歌工具类
 */
public class ChildSongUtil {
    /**
     * 当收到h5反馈的录音查询和开始合成时，必须检查一下 valueStr 中列表里的录音有无设备录音 URL
     *
     * @param valueStr h5 给的 JsonArray 板块字符串
     * @param bookId   书 id
     */
    public static String clearMissingDeviceUrls(String valueStr, String bookId) {
        // The local recordings are read before parsing and outside the try, so an exception thrown
        // while scanning the folder reaches the caller instead of returning valueStr.
        Map<Integer, String> wavPathMap = new HashMap<>();
        wavPathMap.clear();
        wavPathMap.putAll(getLocalWavMap(bookId));

        try {
            // Any exception here, including one from malformed or null input, lands in the catch,
            // and the caller gets valueStr back unchanged.
            JSONArray valueJson = new JSONArray(valueStr);
            LevelLogger.logFileOnly("UnitReViewBridge", "before valueJson == " + valueJson);
            if (valueJson.length() > 0) {
                for (int i = 0; i < valueJson.length(); i++) {
                    JSONObject itemJson = valueJson.getJSONObject(i);

                    String deviceUrl = itemJson.optString("devicesURL", "");
                    int questionOrder = itemJson.optInt("question_order", 0);

                    // Only items that carry a devicesURL are checked, and a missing question_order
                    // counts as 0. Example: items with orders 1 and 2 both have URLs and only
                    // questionId_1.wav exists locally, so item 2's devicesURL is set to "".
                    if (!deviceUrl.isEmpty()) {
                        String curWavPath = wavPathMap.get(questionOrder);
                        if (curWavPath == null || curWavPath.isEmpty()) {
                            itemJson.put("devicesURL", "");
                        }
                    }
                }
            }
            // The edits go through itemJson into valueJson, so re-serialising here is what puts
            // them into the returned string.
            valueStr = valueJson.toString();
            LevelLogger.logFileOnly("UnitReViewBridge", "after valueJson == " + valueJson);
        } catch (Exception e) {
        }
        return valueStr;
    }

    /**
     * 清空相应 bookId 下的 wav 书目录
     */
    public static void clearBookDir(String bookId) {
        // An empty bookId gives an empty path, and listing an empty path returns null, so nothing
        // is deleted. Only direct children are removed, and File.delete does not remove a
        // non-empty subfolder.
        String delFileDir = getBookDir(bookId);
        File[] delFileList1 = new File(delFileDir).listFiles();
        if (delFileList1 != null && delFileList1.length > 0) {
            for (File delFile : delFileList1) {
                delFile.delete();
            }
        }
    }

    /**
     * 删除整个文件夹
     *
     * @param directoryPath 文件夹完整绝对路径
     */
    public static void deleteDirectoryPath(final String directoryPath) {
        File directory = new File(directoryPath);
        deleteRecursively(directory);
    }

    /**
     * 删除文件夹
     */
    public static void deleteRecursively(File dir) {
        // Null, missing paths and plain files are ignored, so passing a file path to
        // deleteDirectoryPath does nothing.
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }

        File[] files = dir.listFiles();
        // listFiles returns null on I/O error or when the folder cannot be listed, and the empty
        // array keeps the loop from throwing.
        for (File file : files != null ? files : new File[0]) {
            if (file.isFile()) {
                file.delete(); // 删除文件
            } else if (file.isDirectory()) {
                deleteRecursively(file); // 递归删除子文件夹
            }
        }
        // This runs after the children are gone because File.delete only removes empty
        // directories. If any child failed to delete, this folder stays.
        dir.delete(); // 删除空的文件夹
    }

    /**
     * 合成的 mp4 / aac ，用完一次就删除吧
     */
    public static void clearMergedMp4s(String bookId) {
        // getMergedMp4Dir returns the same folder for every non-empty bookId, so this removes all
        // merged files in it, not only this book's. An empty bookId lists "" and deletes nothing.
        String mergeFile = getMergedMp4Dir(bookId);
        File[] mergedMp4s = new File(mergeFile).listFiles();
        if (mergedMp4s != null && mergedMp4s.length > 0) {
            for (File mergedMp4 : mergedMp4s) {
                mergedMp4.delete();
            }
        }
    }

    /**
     * 背景音乐文件，用完一次就删除吧
     */
    public static void deleteBgMp3(String bookId) {
        // getBgMp3File creates the book folder if it is missing. Only the mp3 is removed and the
        // folder stays.
        File recordRootDir = getBgMp3File(bookId);
        String recordRootDirAbsPath = recordRootDir.getAbsolutePath();

        File file = new File(recordRootDirAbsPath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 无声mp4 文件，用完一次就删除吧
     */
    public static void deleteSilentMp4(String bookId) {
        // This uses the same book folder as the background mp3. Only the video file is deleted.
        File recordRootDir = getSilentMp4File(bookId);
        String recordRootDirAbsPath = recordRootDir.getAbsolutePath();

        File file = new File(recordRootDirAbsPath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 清除老账号的 uid_xxxx 文件夹
     */
    public static void clearOldUidDirs() {
        // getAsrRecordDir creates the current uid folder first, so its parent,
        // asr_record_childsong, exists when it is listed.
        String newRecordRootDirPath = getAsrRecordDir();
        String oldRecordRootDirPath = new File(newRecordRootDirPath).getParent();

        if (TextUtils.isEmpty(oldRecordRootDirPath)) return;

        // 清除老版本的录音文件夹
        File[] oldUidDirList = new File(oldRecordRootDirPath).listFiles();
        if (oldUidDirList != null && oldUidDirList.length > 0) {
            for (File oldUidDir : oldUidDirList) {
                // The keep test is an exact match on the directory name of the current account.
                if (TextUtils.equals(oldUidDir.getName(), new File(newRecordRootDirPath).getName())) {
                    // 跳过当前账号的目录
                    continue;
                }
                // Loose files in the parent are deleted directly. Every other uid folder,
                // including one that is not empty, goes through recursive deletion.
                if (oldUidDir.isFile()) {
                    oldUidDir.delete();
                } else if (oldUidDir.isDirectory()) {
                    deleteDirectoryPath(oldUidDir.getAbsolutePath());
                }
            }
        }
    }

    /**
     * 使用 sdk 进行音视频合成时，组装一些重要输入参数
     *
     * @param bgMp3AbsPath      背景音的绝对路径
     * @param sortedFixWavPaths 各题目的最终 wav 路径
     */
    public static List<String> buildAudioInputPaths(String bgMp3AbsPath, List<String> sortedFixWavPaths) {
        // The order matters: the background track comes first, then the wavs in the caller's
        // order. Example: b.mp3 with [q1.wav, q2.wav] gives [b.mp3, q1.wav, q2.wav].
        LogUtil.i("[ChildSongUtil - getAUInputPaths] 组装 sdk 合成 mp4 所需的 audioInputPaths 参数 ");
        List<String> audioInputPaths = new ArrayList<>();
        audioInputPaths.clear();

        // With a null or empty wav list the background is not added either, and the result is an
        // empty list.
        if (sortedFixWavPaths != null && !sortedFixWavPaths.isEmpty()) {
            audioInputPaths.add(bgMp3AbsPath);
            for (String fixedWavPath : sortedFixWavPaths) {
                audioInputPaths.add(fixedWavPath);
            }
        } else {
            LogUtil.i("      组装异常，返回空数组。");
        }
        return audioInputPaths;
    }

    /**
     * 儿歌算分相关文件主目录，当前 uid 的为新文件目录
     * PS : /data/user/0/<package>/cache/asr_record_childsong/uid_12345678
     * 儿歌文件总父目录 : /data/user/0/<package>/cache/asr_record_childsong
     *
     */
    public static String getAsrRecordDir() {
        // The uid_ suffix is read from GlobalParams.lastMessage on every call, so every derived
        // path follows its current value. A null value is formatted as the text "null".
        String lastMessage = GlobalParams.lastMessage;

        String dataDirPath = AppDeviceInfo.getAppContext().getCacheDir().getAbsolutePath();
        String asrRecordParentPath = "asr_record_childsong";  // 儿歌算分相关文件主目录
        String fileName = "uid_%s";
        // Example: with cache dir /c and the value 42, the path is /c/asr_record_childsong/uid_42.
        String filePath = String.format(Locale.CHINA, "%s/%s/" + fileName,
                dataDirPath, asrRecordParentPath, lastMessage
        );

        // 生成目录
        File recordRootDir = new File(filePath);
        if (!recordRootDir.exists()) {
            // mkdirs also creates asr_record_childsong when it is missing. The path is returned
            // whether or not creation succeeded.
            recordRootDir.mkdirs();
        }
        return filePath;
    }

    public static Long getOrPutSpTimestamp(String fileName, String key) {
        // The current time in milliseconds is passed as the value SpUtil works with for this key.
        return SpUtil.getOrPutTimestamp(fileName, key, System.currentTimeMillis());
    }

    public static String getSpString(String fileName, String key) {
        return SpUtil.getString(fileName, key);
    }

    public static void putString(String fileName, String key, String value) {
        SpUtil.putString(fileName, key, value);
    }

    /**
     * 存放完整的 mp4 路径的父目录
     * PS : /data/user/0/<package>/files/childsong_merged_mp4
     */
    public static String getMergedMp4Dir(String bookId) {
        // bookId is only checked for emptiness and does not appear in the path.
        if (TextUtils.isEmpty(bookId)) {
            return "";
        }
        String dataDirPath = AppDeviceInfo.getAppContext().getFilesDir().getAbsolutePath();
        String asrRecordDir = "childsong_merged_mp4";
        String filePath = String.format(Locale.CHINA, "%s/%s",
                dataDirPath, asrRecordDir
        );
        // 生成目录
        File recordRootDir = new File(filePath);
        if (!recordRootDir.exists()) {
            recordRootDir.mkdirs();
        }
        return filePath;
    }

    /**
     * 合成后的 mp4 完整路径
     * PS : /data/user/0/<package>/files/childsong_merged_mp4/bookid_3880.mp4
     */
    public static String getMergedMp4Path(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return "";
        }
        // Example: bookId 3880 gives <files>/childsong_merged_mp4/bookid_3880.mp4.
        String mergeDir = getMergedMp4Dir(bookId);
        String filePrefix = "bookid_";
        String mergeFileName = String.format(Locale.CHINA, "%s/%s%s.%s",
                mergeDir, filePrefix, bookId, "mp4"
        );
        return mergeFileName;
    }

    /**
     * 获取背景音 mp3 绝对路径
     * PS : /data/user/0/<package>/cache/asr_record_childsong/uid_12345678/bookid_3880/bgMp3.mp3
     */
    public static File getBgMp3File(String bookId) {
        // Unlike getBookDir, there is no empty-bookId guard. An empty id creates and uses a folder
        // named bookid_.
        String bgMp3ParentPath = getAsrRecordDir();
        String filePrefix = "bookid_";
        String newPath = String.format(Locale.CHINA, "%s/%s%s",
                bgMp3ParentPath, filePrefix, bookId
        );
        // 生成目录
        File bookDir = new File(newPath);
        if (!bookDir.exists()) {
            bookDir.mkdirs();
        }
        return new File(bookDir, "bgMp3.mp3");
    }

    /**
     * 获取无声 mp4 视频绝对路径
     * PS : /data/user/0/<package>/cache/asr_record_childsong/uid_12345678/bookid_3880/slientMp4.mp4
     */
    public static File getSilentMp4File(String bookId) {
        // This builds the same book folder as getBgMp3File, so clearBookDir removes both
        // downloaded assets along with the recordings.
        String silentMp4ParentPath = getAsrRecordDir();
        String filePrefix = "bookid_";
        String newPath = String.format(Locale.CHINA, "%s/%s%s",
                silentMp4ParentPath, filePrefix, bookId
        );
        // 生成目录
        File bookDir = new File(newPath);
        if (!bookDir.exists()) {
            bookDir.mkdirs();
        }

        return new File(bookDir, "slientMp4.mp4");
    }

    /**
     * 获取各每 bookId 相应的目录
     * PS : /data/user/0/<package>/cache/asr_record_childsong/uid_12345678/bookid_3880
     */
    public static String getBookDir(String bookId) {
        // An empty bookId returns "" instead of a path. Callers that build a File from it get a
        // null listing.
        if (TextUtils.isEmpty(bookId)) {
            return "";
        }

        String asrRecordPath = getAsrRecordDir();
        String filePrefix = "bookid_";
        String newPath = String.format(Locale.CHINA, "%s/%s%s",
                asrRecordPath, filePrefix, bookId
        );
        // 生成目录
        File bookDir = new File(newPath);
        if (!bookDir.exists()) {
            bookDir.mkdirs();
        }

        return newPath;
    }

    /**
     * 每个儿歌题目的 wav 地址
     * PS : /data/user/0/<package>/cache/asr_record_childsong/uid_12345678/bookid_3880/questionId_123.wav
     */
    public static String getWavPath(String bookId, String questionId) {
        // Example: book 3880 and question 123 give <book dir>/questionId_123.wav, the form
        // getLocalWavMap parses back into key 123.
        if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(questionId)) {
            return "";
        }

        String bookDir = getBookDir(bookId);
        String fileName = "questionId_%s.%s";
        String wavName = "wav";
        String newPath = String.format(Locale.CHINA, "%s/" + fileName, bookDir, questionId, wavName);

        return newPath;
    }

    /**
     * 检查该某个 bookId 下的背景音和无声mp4是否已下载（本地是否已存在了）
     *
     * @param bookId  - 档位 id
     * @param bgMp3Md5 - url 中的背景音 md5
     * @param silentMp4Md5 - url 中的无声 mp4 md5
     * @return boolean 是否已下载
     */
    public static boolean isResDownloaded(String bookId, String bgMp3Md5, String silentMp4Md5) {
        // Both getters create the book folder even when neither file exists yet.
        File silentMp4File = ChildSongUtil.getSilentMp4File(bookId);
        File bgMp3File = ChildSongUtil.getBgMp3File(bookId);
        boolean isBgMp3Exists = bgMp3File.exists();
        boolean isSilentMp4Exists = silentMp4File.exists();

        boolean isResDLSuc = false; // 背景音和无声视频是否下载成功
        if (isBgMp3Exists && isSilentMp4Exists) {
            // fileMd5 returns upper-case hex and TextUtils.equals is case-sensitive, so the
            // expected md5 values must be upper case to match.
            String localBgMp3Md5 = Md5Util.fileMd5(bgMp3File);
            String localMp4Md5 = Md5Util.fileMd5(silentMp4File);

            if (TextUtils.equals(bgMp3Md5, localBgMp3Md5) && TextUtils.equals(silentMp4Md5, localMp4Md5)) {
                isResDLSuc = true;
            }

            LogUtil.i("[isResDLSuc] 检查背景音和无声版mp4有无文件，并且文件md5是否正确, isResDLSuc =  " + isResDLSuc);
        }
        return isResDLSuc;
    }

    /**
     * 查询本地 wav 路径数组，key 为题目序号
     *
     * @param bookId 档位id
     */
    public static Map<Integer, String> getLocalWavMap(String bookId) {
        LogUtil.i("[ChildSongUtil - getNativeWavPathMap]  获取最新的本地学生录音wav路径  ::: ");
        Map<Integer, String> wavPathMap = new HashMap<>();
        wavPathMap.clear();

        String delFileDir = getBookDir(bookId);
        File[] wavFileList = new File(delFileDir).listFiles();
        if (wavFileList != null && wavFileList.length > 0) {
            for (File wavFile : wavFileList) {
                String wavFileAbsPath = wavFile.getAbsolutePath();
                // Splitting on questionId_ keeps the text after it. Files without that marker,
                // such as bgMp3.mp3, are skipped. Example: .../questionId_123.wav gives "123.wav".
                String[] referenceParts = wavFileAbsPath.split("questionId_");
                if (referenceParts != null && referenceParts.length > 1) {
                    // If .wav does not follow, indexOf gives -1 and substring throws
                    // StringIndexOutOfBoundsException. A non-numeric part makes parseInt throw
                    // NumberFormatException. Both propagate to the caller.
                    int wavSubFixNum = referenceParts[1].indexOf(".wav");
                    String wavSubstring = referenceParts[1].substring(0, wavSubFixNum);

                    if (!TextUtils.isEmpty(wavSubstring)) {
                        // Numbers that parse equal share one key, so questionId_07.wav and
                        // questionId_7.wav both map to 7, and the file listed later wins.
                        wavPathMap.put(Integer.parseInt(wavSubstring), wavFileAbsPath);
                    }
                }
            }
        }
        return wavPathMap;
    }

    /**
     * 当收到 h5 反馈的合成时，必须检查一下 valueStr 中列表里的录音
     * 查看一下，h5 列表中给的各个题目，在本地是不是都有录音存在；
     *   - 避免一些没录音，却被 h5 调合成
     */
    public static List<Integer> findMissingQuestions(String bookId, Map<Integer, String> h5WavMap) {
        LogUtil.i("[ChildSongUtil - nativeNotExistList]  h5调合成mp4时，再检查一遍h5给的数据和本地数据 ::: ");

        List<Integer> nativeNotExistList = new ArrayList<>();
        Map<Integer, String> wavPathMap = new HashMap<>();
        wavPathMap.clear();
        wavPathMap.putAll(getLocalWavMap(bookId));

        // When there are no local recordings, every question H5 listed is reported missing.
        if (wavPathMap.isEmpty()) {
            nativeNotExistList.addAll(h5WavMap.keySet());
            return nativeNotExistList;
        }

        for (int quesOrder : h5WavMap.keySet()) {
            // The match is on the full path, not the question number, so an H5 entry counts as
            // present only when its path equals some local path. Example: H5
            // {1:/a/questionId_1.wav, 2:/x.wav} against local {1:/a/questionId_1.wav} gives [2].
            if (wavPathMap.containsValue(h5WavMap.get(quesOrder))) {
                continue;
            }
            nativeNotExistList.add(quesOrder);
        }
        return nativeNotExistList;
    }

    public static void setSpTimestamp(String fileName, String key) {
        // The stored value is the current time in milliseconds.
        SpUtil.setTimestamp(fileName, key, System.currentTimeMillis());
    }

    public static void saveSpMd5(String fileName, String key, String md5) {
        // This forwards the arguments to SpUtil.saveMd5 unchanged.
        SpUtil.saveMd5(fileName, key, md5);
    }
}
