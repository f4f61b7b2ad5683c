/*
 * Holds one picture-book session in a process-wide singleton. setBook splits the book's rounds
 * into per-round resource lists, copies each round's id, package, book and level onto its
 * resources, and reloads scoring rules from the global config into static fields. Download
 * planning maps each resource URL to a DownloadQueue.DownloadInfo whose local file sits under the
 * current book's content directory, and existence checks reuse that same mapping, so setBook or
 * updateContentDir must run before paths are built. Progress such as round status, part indexes,
 * scores and recording paths is written into the shared bean and saved asynchronously, except in
 * model type 2. A start, pause, resume and finish timer adds reading seconds to a stored running
 * total.
 */
package com.gardenor.daltenix.utils;

import android.os.SystemClock;
import android.text.TextUtils;

import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.raccoon.common.bean.GlobalConfigBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.QuizResObj;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.VideoResObj;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.WordResObj;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.utils.FileUtil;
import com.gardenor.raccoon.common.utils.Md5Util;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import config.ConfigManager;
import app.settings.RaccoonSettings;
import storage.CacheDirUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 绘本数据管理单例：解析绘本各环节及其资源，管理资源下载信息、学习进度与阅读计时
 */
public class DalteNixHelper {

    /**
     * Log tag used by most log calls here; the timer methods and the round-status methods log
     * under their own tags.
     */
    public static final String TAG = "DalteNix-DalteNixHelper";

    // double-checked locking
    private static volatile DalteNixHelper instance = null;

    public static String getExcellentThreshold() {
        return tryAgainText;
    }

    /**
     * Starts as the built-in default and is replaced by loadGlobalConfig whenever the global
     * config supplies a non-empty QR code address.
     */
    public static String getQrCodeUrl() {
        return qrCodeUrl;
    }

    /**
     * Fixed score bands of 25, 50 and 75, plus a full score of 100; unlike the static threshold
     * fields below, these are never read from the global config.
     */
    public static int getLowScoreThreshold() {
        return 25;
    }

    public static int getFullScore() {
        return 100;
    }

    public static int getMidHighScoreThreshold() {
        return 75;
    }

    public static int getMidLowScoreThreshold() {
        return 50;
    }

    /**
     * Logs the value on every call; it is 60 until loadGlobalConfig finds at least one reading
     * rule, after which it comes from the app settings' correction threshold.
     */
    public static int getReadThreshold() {
        RaccoonLog.warnTagged(TAG, "标红门槛 readThresholdValue=" + readThreshold);
        return readThreshold;
    }

    public static String getExcellentText() {
        return excellentText;
    }

    /**
     * Minimum score of the third reading rule (index 2) when that rule's maxScore is non-zero;
     * otherwise 80, or whatever an earlier load set.
     */
    public static int getExcellentScoreThreshold() {
        return excellentThreshold;
    }

    public static String getGreatText() {
        return greatText;
    }

    /**
     * Minimum score of the second reading rule (index 1) when that rule's maxScore is non-zero;
     * otherwise 21, or whatever an earlier load set.
     */
    public static int getGreatThreshold() {
        return greatThreshold;
    }

    /**
     * These scoring values are static, so loadGlobalConfig overwrites them for the whole process;
     * they survive release() and carry over to every later instance.
     */
    private static int excellentThreshold = 80;
    private static int readThreshold = 60;
    private static String excellentText = "EXCELLENT";
    private static String qrCodeUrl = "https://oss.example/prod-frame/qrcode/download_page.png";
    private static int tryAgainThreshold = 0;
    private static String tryAgainText = "Try again!";
    private static int greatThreshold = 21;
    private static String greatText = "GREAT";

    /**
     * Private, so getInstance is the only way to obtain a helper.
     */
    private DalteNixHelper() {
    }

    /**
     * Lazily creates the singleton; the second null check, made under the class lock, stops two
     * threads that both saw null from creating two instances.
     */
    public static DalteNixHelper getInstance() {
        if (instance == null) {
            synchronized (DalteNixHelper.class) {
                if (instance == null) {
                    instance = new DalteNixHelper();
                }
            }
        }

        return instance;
    }

    public void onBookUpdated(BookDetailBean detail) {
    }

    // ======================================================================

    /**
     * 绘本详情
     */
    private BookDetailBean bookDetail;

    /**
     * 绘本模式
     */
    private int modelType;

    /**
     * 课程ID
     */
    private String packageId;
    /**
     * 绘本ID
     */
    private String bookId;
    /**
     * 绘本版本号
     */
    private String version;
    /**
     * 绘本等级
     */
    private String levelId;
    /**
     * 环节列表
     */
    private List<BookDetailBean.RoundsObj> rounds = new ArrayList<>();
    /**
     * GUIDE中视频列表
     */
    private List<VideoResObj> videoResources = new ArrayList<>();
    /**
     * AR导读资源
     */
    private List<PictureResObj> arPictures = new ArrayList<>();
    /**
     * 听读音频资源
     */
    private List<PictureResObj> listenPictures = new ArrayList<>();
    /**
     * 读绘本资源
     */
    private List<PictureResObj> readPictures = new ArrayList<>();
    /**
     * 学习单词资源
     */
    private List<WordResObj> wordResources = new ArrayList<>();
    /**
     * 练习资源
     */
    private List<QuizResObj> quizResources = new ArrayList<>();
    /**
     * GUIDE环节
     */
    private BookDetailBean.RoundsObj guideRound;
    /**
     * AR环节
     * AR_GUIDE 和 LISTEN 环节共用这一个字段
     */
    private BookDetailBean.RoundsObj arRound;
    /**
     * READ环节
     */
    private BookDetailBean.RoundsObj readRound;
    /**
     * STUDY环节
     */
    private BookDetailBean.RoundsObj studyRound;
    /**
     * PRACTICE环节
     */
    private BookDetailBean.RoundsObj practiceRound;
    /**
     * 本次累计阅读时长(秒)，暂停、结束时累加当前分段
     */
    private float elapsedReadTime = 0;
    /**
     * 计时分段起始点：进入或继续读绘本时的系统时间戳
     */
    private long segmentStartTime = 0;
    /**
     * 绘本基础资源存储目录
     */
    private String contentDir = "";

    /**
     * 将绘本进度保存到本地
     */
    public void saveRoundProgress(String roundType) {
        RaccoonLog.warnTagged("saveTmpData", "cuRoundType=" + roundType);
        // Model type 2 never saves progress; saveBookJsonAsync repeats this check for callers that
        // reach it directly.
        if (2 == modelType) return;
        // Reads the field once into a local, so the null check and the save use the same
        // reference.
        final BookDetailBean tmp = bookDetail;
        if (tmp == null || roundType == null || roundType.isEmpty()) {
            return;
        }
        // roundType is only checked and logged, never stored; the data written is whatever the
        // bean already holds.
        saveBookJsonAsync(tmp);
    }

    public void setBook(BookDetailBean book) {
        // A null book leaves every previously loaded field as it was.
        if (book == null) return;
        bookDetail = book;
        // The identifiers are copied into fields because getRecordDir, getPackageRecordDir and
        // getContentDir build their paths from these fields rather than from bookDetail.
        modelType = book.modelType;
        packageId = book.package_id;
        bookId = book.bookId;
        version = book.version;
        levelId = book.level_id;
        // Relative part of the content folder; for example bookId 42 gives
        // /book_content/42/content, which getContentDir then prefixes with the cache content root.
        contentDir = "/book_content/" + bookId + "/content";
        RaccoonLog.warnTagged(TAG, "///////////////////////// enter /////////////////////////");
        RaccoonLog.warnTagged(TAG, "绘本存储目录    绘本基本资源目录: /book_content/bookId/content");
        RaccoonLog.warnTagged(TAG, "绘本存储目录    闯关模式音频目录: /adventure_record/packageId/bookId/record/，闯关模式用户学习记录(res.json)存储目录: /book_record/packageId/bookId/res.json");
        RaccoonLog.warnTagged(TAG, "绘本存储目录    绘本馆音频路径: /library_record/bookId/record/");
        RaccoonLog.warnTagged(TAG, book.toString());
        // Scoring rules are reloaded every time a book is set, so global config changes made
        // between books take effect here.
        loadGlobalConfig();
        // 读取环节
        rounds = book.rounds;
        if (rounds != null && rounds.size() > 0) {
            // Each recognised round type fills its own round field and resource list; unknown
            // types are skipped, and if a type appears twice the later round wins.
            for (int i = 0; i < rounds.size(); i++) {
                BookDetailBean.RoundsObj ro = rounds.get(i);
                if ("GUIDE".equals(ro.roundType)) {
                    guideRound = rounds.get(i);
                    // 视频资源
                    videoResources = rounds.get(i).videoResources;
                    if (videoResources.size() > 0) {
                        for (int j = 0; j < videoResources.size(); j++) {
                            VideoResObj video = videoResources.get(j);
                            // Copies the round's identifiers onto every resource of that round;
                            // the same stamping is repeated below for each round type.
                            video.roundId = ro.id;
                            video.packageId = ro.package_id;
                            video.bookId = ro.bookId;
                            video.level_id = ro.level_id;
                        }
                    }
                } else if ("AR_GUIDE".equals(ro.roundType)) {
                    arRound = rounds.get(i);
                    // 图片资源
                    arPictures = rounds.get(i).pictureResources;
                    if (!arPictures.isEmpty()) {
                        for (int j = 0; j < arPictures.size(); j++) {
                            PictureResObj pictureRes = arPictures.get(j);
                            pictureRes.roundId = ro.id;
                            pictureRes.packageId = ro.package_id;
                            pictureRes.bookId = ro.bookId;
                            pictureRes.level_id = ro.level_id;
                        }
                    }
                } else if ("LISTEN".equals(ro.roundType)) {
                    arRound = rounds.get(i);
                    // 图片资源
                    listenPictures = rounds.get(i).pictureResources;
                    if (listenPictures.size() > 0) {
                        for (int j = 0; j < listenPictures.size(); j++) {
                            PictureResObj pictureRes = listenPictures.get(j);
                            pictureRes.roundId = ro.id;
                            pictureRes.packageId = ro.package_id;
                            pictureRes.bookId = ro.bookId;
                            pictureRes.level_id = ro.level_id;
                        }
                    }
                } else if ("READ".equals(ro.roundType)) {
                    readRound = rounds.get(i);
                    // 图片资源
                    readPictures = rounds.get(i).pictureResources;
                    if (readPictures.size() > 0) {
                        for (int j = 0; j < readPictures.size(); j++) {
                            PictureResObj pictureRes = readPictures.get(j);
                            pictureRes.roundId = ro.id;
                            pictureRes.packageId = ro.package_id;
                            pictureRes.bookId = ro.bookId;
                            pictureRes.level_id = ro.level_id;
                        }
                    }
                } else if ("STUDY".equals(ro.roundType)) {
                    studyRound = rounds.get(i);
                    // 单词资源
                    wordResources = rounds.get(i).wordResources;
                    if (wordResources.size() > 0) {
                        for (int j = 0; j < wordResources.size(); j++) {
                            WordResObj wordRes = wordResources.get(j);
                            wordRes.roundId = ro.id;
                            wordRes.packageId = ro.package_id;
                            wordRes.bookId = ro.bookId;
                            wordRes.level_id = ro.level_id;
                        }
                    }
                } else if ("PRACTICE".equals(ro.roundType)) {
                    practiceRound = rounds.get(i);
                    // 练习题资源
                    quizResources = rounds.get(i).questionResources;
                    if (quizResources.size() > 0) {
                        for (int j = 0; j < quizResources.size(); j++) {
                            QuizResObj wordRes = quizResources.get(j);
                            wordRes.roundId = ro.id;
                            wordRes.packageId = ro.package_id;
                            wordRes.bookId = ro.bookId;
                            wordRes.level_id = ro.level_id;
                        }
                    }
                }

            }
        }

    }

    /**
     * 保存当前位置参数到{@link #bookDetail}
     *
     * @param cuRoundType   当前环节类型
     * @param curListenPartIndex    当前片段角标
     */
    public void saveCurrentPartIndex(String cuRoundType, int curListenPartIndex) {
        RaccoonLog.warnTagged("saveTmpData", "cuRoundType=" + cuRoundType + ",cuIndex=" + curListenPartIndex);
        if (2 == modelType) return;
        final BookDetailBean tmp = bookDetail;
        if (tmp == null || cuRoundType == null || cuRoundType.isEmpty()) {
            return;
        }
        // The current round type is always recorded, but the index reaches a field only for
        // LISTEN, READ or STUDY; for any other type the index argument is dropped. For example,
        // ("READ", 3) sets curReadPartIndex to 3 and leaves the LISTEN and STUDY indexes
        // unchanged.
        tmp.cuRoundType = cuRoundType;
        if ("LISTEN".equals(cuRoundType)) {
            tmp.curListenPartIndex = curListenPartIndex;
        } else if ("READ".equals(cuRoundType)) {
            tmp.curReadPartIndex = curListenPartIndex;
        } else if ("STUDY".equals(cuRoundType)) {
            tmp.curReadWordIndex = curListenPartIndex;
        }
        // Saves the whole bean, so any round status, score or recording path changed since the
        // last save is written as well.
        saveBookJsonAsync(tmp);
    }

    /**
     * Drops only the singleton reference; the old object and its fields stay usable by anyone
     * still holding it, and the static scoring values are kept.
     */
    public void release() {
        RaccoonLog.warnTagged(TAG, "///////////////////////// exit /////////////////////////");
        instance = null;
    }

    /**
     * Points the content folder at another book without loading that book, so download infos and
     * existence checks built afterwards use that book's folder.
     */
    public void updateContentDir(BookDetailBean book) {
        if (book == null) return;
        contentDir = "/book_content/" + book.bookId + "/content";
    }

    public BookDetailBean getBookDetail() {
        return bookDetail;
    }


    /**
     * Builds the full download plan from a book's AR_GUIDE, READ, STUDY and PRACTICE rounds; GUIDE
     * videos and LISTEN pictures are not part of it. Only the argument's data is read, but every
     * local file path comes from the current contentDir.
     */
    public List<DownloadQueue.DownloadInfo> collectDownloadList(BookDetailBean book) {
        List<DownloadQueue.DownloadInfo> downloadInfoList = new ArrayList<>();
        // These locals shadow the fields of the same names, so planning downloads for another book
        // never changes the loaded book's lists.
        List<BookDetailBean.RoundsObj> rounds = book.rounds;
        List<PictureResObj> arPictures = new ArrayList<>();
        List<PictureResObj> readPictures = new ArrayList<>();
        List<WordResObj> wordResources = new ArrayList<>();
        List<QuizResObj> quizResources = new ArrayList<>();
        if (rounds != null && rounds.size() > 0) {
            // 组装资源列表
            for (int i = 0; i < rounds.size(); i++) {
                BookDetailBean.RoundsObj ro = rounds.get(i);
                if (TextUtils.equals(ro.roundType, "AR_GUIDE")) {
                    arPictures = rounds.get(i).pictureResources;
                } else if ("READ".equals(ro.roundType)) {
                    // 图片资源
                    readPictures = rounds.get(i).pictureResources;
                } else if ("STUDY".equals(ro.roundType)) {
                    // 单词资源
                    wordResources = rounds.get(i).wordResources;
                } else if ("PRACTICE".equals(ro.roundType)) {
                    // 练习题资源
                    quizResources = rounds.get(i).questionResources;
                }
            }
        }

        // The counter is reset before each category, so each summary line reports only that
        // category's count.
        int mainfileCount = 0;
        if (arPictures != null && arPictures.size() > 0) {
            RaccoonLog.infoTagged(TAG, "------导读绘本资源，待下载列表：------");
            //下载播放资源
            for (int i = 0; i < arPictures.size(); i++) {
                PictureResObj res = arPictures.get(i);
                // AR pictures contribute only their videoLocal URL.
                List<DownloadQueue.DownloadInfo> infos = getInstance().collectDownloadInfos(res.videoLocal, "");
                if (infos != null) {
                    for (int k = 0; k < infos.size(); k++) {
                        DownloadQueue.DownloadInfo downloadInfo = infos.get(k);
                        mainfileCount++;
                        downloadInfoList.add(downloadInfo);
                        RaccoonLog.infoTagged(TAG, "导读绘本资源，url=" + downloadInfo.url);
                    }
                }
            }
            RaccoonLog.infoTagged(TAG, "导读绘本共有" + mainfileCount + "个文件需要下载");
        } else {
            RaccoonLog.infoTagged(TAG, "------导读绘本资源，待下载列表为空------");
        }

        mainfileCount = 0;
        if (readPictures != null && readPictures.size() > 0) {
            RaccoonLog.infoTagged(TAG, "------读绘本资源，待下载列表：------");
            //下载播放资源
            for (int i = 0; i < readPictures.size(); i++) {
                PictureResObj res = readPictures.get(i);
                // Each READ picture contributes up to three URLs: recordUrl and originAudio here
                // and audioLocal below; empty or slash-less ones are dropped by addDownloadInfo,
                // so a picture with all three set adds three entries.
                List<DownloadQueue.DownloadInfo> infos = getInstance().collectDownloadInfos(res.recordUrl, res.originAudio);
                if (infos != null) {
                    for (int k = 0; k < infos.size(); k++) {
                        DownloadQueue.DownloadInfo downloadInfo = infos.get(k);
                        mainfileCount++;
                        downloadInfoList.add(downloadInfo);
                        RaccoonLog.infoTagged(TAG, "读绘本资源，url=" + downloadInfo.url);
                    }
                }
                infos = getInstance().collectDownloadInfos(res.audioLocal, "");
                if (infos != null) {
                    for (int k = 0; k < infos.size(); k++) {
                        DownloadQueue.DownloadInfo downloadInfo = infos.get(k);
                        mainfileCount++;
                        downloadInfoList.add(downloadInfo);
                        RaccoonLog.infoTagged(TAG, "读绘本资源，url=" + downloadInfo.url);
                    }
                }
            }
            RaccoonLog.infoTagged(TAG, "读绘本共有" + mainfileCount + "个文件需要下载");
        } else {
            RaccoonLog.infoTagged(TAG, "------读绘本资源，待下载列表为空------");
        }

        mainfileCount = 0;
        if (wordResources != null && wordResources.size() > 0) {
            RaccoonLog.infoTagged(TAG, "------读单词资源，待下载列表：------");
            //下载播放资源
            for (int i = 0; i < wordResources.size(); i++) {
                WordResObj res = wordResources.get(i);
                // Each word contributes its picture URL and its US sound URL.
                List<DownloadQueue.DownloadInfo> infos = getInstance().collectDownloadInfos(res.picture, res.sound_us);
                if (infos != null) {
                    for (int k = 0; k < infos.size(); k++) {
                        DownloadQueue.DownloadInfo downloadInfo = infos.get(k);
                        downloadInfoList.add(downloadInfo);
                        mainfileCount++;
                        RaccoonLog.infoTagged(TAG, "读单词资源，url=" + downloadInfo.url);
                    }
                }
            }
            RaccoonLog.infoTagged(TAG, "读单词共有" + mainfileCount + "个文件需要下载");
        } else {
            RaccoonLog.infoTagged(TAG, "------读单词资源，待下载列表为空------");
        }

        mainfileCount = 0;
        if (quizResources != null && quizResources.size() > 0) {
            RaccoonLog.infoTagged(TAG, "------练习资源，待下载列表：------");
            //下载播放资源
            for (int i = 0; i < quizResources.size(); i++) {
                QuizResObj res = quizResources.get(i);
                // Quiz items go through collectQuizDownloads, which covers the question stem and
                // every section.
                List<DownloadQueue.DownloadInfo> infos = getInstance().collectQuizDownloads(res);
                if (infos != null) {
                    for (int k = 0; k < infos.size(); k++) {
                        DownloadQueue.DownloadInfo downloadInfo = infos.get(k);
                        downloadInfoList.add(downloadInfo);
                        mainfileCount++;
                        RaccoonLog.infoTagged(TAG, "练习资源，url=" + downloadInfo.url);
                    }
                }
            }
            RaccoonLog.infoTagged(TAG, "练习共有" + mainfileCount + "个文件需要下载");
        } else {
            RaccoonLog.infoTagged(TAG, "------练习资源，待下载列表为空------");
        }

        // Entries are not deduplicated, so a URL used by two resources appears twice and is
        // counted twice.
        return downloadInfoList;
    }

    /**
     * 是否所有基础资源存在（列表为空时视为存在）
     */
    public boolean isAllContentExist(BookDetailBean book) {
        RaccoonLog.infoTagged(TAG, "验证全量绘本资源是否存在:" + "checkContentAllExist");
        // Reuses the download plan as the list of required files; an empty plan makes the method
        // return true.
        List<DownloadQueue.DownloadInfo> downloadInfoList = getInstance().collectDownloadList(book);
        RaccoonLog.infoTagged(TAG, "验证全量绘本资源是downloadInfoList大小:" + downloadInfoList.size());
        boolean exist = true;
        for (int i = 0; i < downloadInfoList.size(); i++) {
            DownloadQueue.DownloadInfo downloadInfo = downloadInfoList.get(i);
            // Stops at the first missing file. Existence is checked at the path derived from the
            // current contentDir, not from the book argument.
            if (!getInstance().isResourceExist(downloadInfo.url)) {
                exist = false;
                break;
            }
        }
        RaccoonLog.infoTagged(TAG, "验证全量绘本资源是否存在: exist = " + exist);
        return exist;
    }

    /**
     * Reads res.json from the record root under packageId/bookId, the folder whose record
     * subfolder getPackageRecordDir returns; returns null when the file is absent or
     * FileUtil.readJson yields anything other than a BookDetailBean.
     */
    public BookDetailBean readBookFromDisk(String packageId, String bookId) {

        BookDetailBean dalteNixContentBean = null;
        String dalteNixJsonPath = CacheDirUtil.getRecordRootDir(AppGlobals.getContext()) + "/" + packageId + "/" + bookId;
        RaccoonLog.warnTagged(TAG, "PB_TAG 获取绘本json存储路径：" + dalteNixJsonPath);
        File resFolder = new File(dalteNixJsonPath);
        File file = new File(resFolder, "res.json");
        if (file.exists()) {
            Object obj = FileUtil.readJson(file, BookDetailBean.class);
            if (obj instanceof BookDetailBean) {
                dalteNixContentBean = (BookDetailBean) obj;
            }
        }
        // Serialises the result for the log, including null when nothing was read.
        RaccoonLog.warnTagged(TAG, "PB_TAG readFromDisk dalteNixContentBean= " + JsonHelper.toJsonString(dalteNixContentBean) + ",单个绘本json存储地址，file = " + file.getAbsolutePath());
        return dalteNixContentBean;
    }

    /**
     * 获取已存在的远程资源路径
     */
    public String getExistingPath(String url) {
        // The empty string comes back both for an empty url and for a file not yet on disk, so
        // callers cannot tell the two cases apart.
        String path = "";
        if (TextUtils.isEmpty(url) || url.isEmpty()) {
            return path;
        }
        DownloadQueue.DownloadInfo existentInfo = getDownloadInfo(url);
        if (existentInfo != null) {
            File file = existentInfo.file;
            if (file != null && file.exists()) {
                // Rebuilds the same url-to-file mapping, so the result equals the absolute path of
                // existentInfo.file.
                path = getLocalFilePath(url);
            }
        }
        return path;
    }

    /**
     * 绘本保存成json
     */
    public void saveBookJsonAsync(BookDetailBean dalteNixContentBean) {
        if (dalteNixContentBean == null) {
            return;
        }
        // Model type 2 is never written to disk.
        if (2 == modelType) {
            return;
        }
        // saveToDisk runs on the io scheduler and results are delivered on the main thread; the
        // caller returns at once and learns nothing about success.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                RaccoonLog.debugTagged(TAG, "单个绘本数据json持久化，开始...");
                boolean saved = dalteNixContentBean.saveToDisk();
                RaccoonLog.debugTagged(TAG, "单个绘本数据json持久化，结束...保存是否成功:" + saved);
                emitter.onNext(saved);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DefaultObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {

            }

            @Override
            public void onError(Throwable e) {
                // Reached when saveToDisk throws; the failure is only logged.
                RaccoonLog.infoTagged(TAG, "json持久化绘本失败");
            }

            @Override
            public void onComplete() {
                RaccoonLog.infoTagged(TAG, "单个绘本详情接口json持久化结束.");
            }
        });
    }

    //-------------------------资源存在路径管理---------------------------------


    public boolean isResourceExist(String url) {
        // An empty url counts as missing. Existence here means only that a file is present at the
        // path built by buildDownloadInfo; its size or completeness is not checked.
        if (url.isEmpty()) {
            return false;
        }
        DownloadQueue.DownloadInfo downloadInfo = getDownloadInfo(url);
        if (downloadInfo != null && downloadInfo.file != null && downloadInfo.file.exists()) {
            return true;
        }

        return false;
    }


    /**
     * 添加要下载的文件路径，如果为空则不添加
     */
    public void addDownloadInfo(List<DownloadQueue.DownloadInfo> downloadInfos, String url) {
        // Appends to the caller's list in place; urls that are empty or contain no slash are
        // skipped without notice.
        if (url == null || TextUtils.isEmpty(url)) {
            return;
        }
        DownloadQueue.DownloadInfo downloadInfo = buildDownloadInfo(url);
        if (downloadInfo == null || downloadInfo.file == null) return;
        downloadInfos.add(downloadInfo);
    }

    /**
     * 处理可能为空的url，返回包装的对象；本地文件名为 url的摘要_url文件名
     */
    private DownloadQueue.DownloadInfo buildDownloadInfo(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The file name takes everything after the last slash, including any query string.
        int idx = url.lastIndexOf("/");
        // A url with no slash cannot yield a file name, so it maps to null.
        if (idx < 0) {
            return null;
        }
        // Prefixing the MD5 hex of the whole url keeps urls with the same last segment, such as
        // x/a/p1.png and x/b/p1.png, from sharing a local file; a url ending in a slash gives a
        // name made of the digest and an underscore only.
        String name = Md5Util.md5Hex(url) + "_" + url.substring(idx + 1);
        // The file sits under getContentDir(), so the mapping changes whenever setBook or
        // updateContentDir changes the book folder.
        File localFile = new File(getContentDir(), name);
        return new DownloadQueue.DownloadInfo(url, localFile);
    }

    public String getContentDir() {
        // Joins the cache content root with the relative folder from setBook; before any book is
        // set the relative part is empty and the root alone is returned. The path is logged on
        // every call.
        String contentDir = CacheDirUtil.getContentRootDir(AppGlobals.getContext()) + this.contentDir;
        RaccoonLog.warnTagged(TAG, "PB_TAG 获取绘本存储路径：" + contentDir);
        return contentDir;
    }

    /**
     * 获取本地文件路径
     */
    public String getLocalFilePath(String url) {
        // Gives the path the file would have even if it was never downloaded; getExistingPath is
        // the variant that requires the file to be present.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        DownloadQueue.DownloadInfo downloadInfo = buildDownloadInfo(url);
        if (downloadInfo == null || downloadInfo.file == null) {
            return "";
        }
        return downloadInfo.file.getAbsolutePath();
    }

    /**
     * Builds a fresh DownloadInfo on each call rather than looking up a queued entry; returns null
     * for an empty or slash-less url.
     */
    public DownloadQueue.DownloadInfo getDownloadInfo(String url) {
        if (!TextUtils.isEmpty(url)) {
            DownloadQueue.DownloadInfo downloadInfo = buildDownloadInfo(url);
            if (downloadInfo != null && downloadInfo.file != null) {
                return downloadInfo;
            }
        }
        return null;
    }


    /**
     * Indexes the READ round's pictures only; a negative or out-of-range index gives null instead
     * of throwing.
     */
    public PictureResObj getPictureRes(int idx) {
        if (readPictures != null && idx >= 0 && idx < readPictures.size()) {
            return readPictures.get(idx);
        }
        return null;
    }

    /**
     * Indexes the STUDY round's words; a negative or out-of-range index gives null, which
     * setWordScore, setWordHighlight and setPcmFilePath use to ignore bad indexes.
     */
    public WordResObj getWordRes(int idx) {
        if (wordResources != null && idx >= 0 && idx < wordResources.size()) {
            return wordResources.get(idx);
        }
        return null;
    }

    public BookDetailBean.RoundsObj getGuideRound() {
        return guideRound;
    }

    /**
     * Holds whichever of the AR_GUIDE and LISTEN rounds setBook met last.
     */
    public BookDetailBean.RoundsObj getArRound() {
        return arRound;
    }

    public BookDetailBean.RoundsObj getReadRound() {
        return readRound;
    }

    public BookDetailBean.RoundsObj getStudyRound() {
        return studyRound;
    }

    public BookDetailBean.RoundsObj getPracticeRound() {
        return practiceRound;
    }

    public String getLevelId() {
        return levelId;
    }

    public List<PictureResObj> getArPictures() {
        return arPictures;
    }

    public List<PictureResObj> getListenPictures() {
        return listenPictures;
    }

    public List<PictureResObj> getReadPictures() {
        return readPictures;
    }


    public List<WordResObj> getWordResources() {
        return wordResources;
    }

    /**
     * Returns the same list as getWordResources.
     */
    public List<WordResObj> getStudyWords() {
        return wordResources;
    }

    public List<QuizResObj> getQuizResources() {
        return quizResources;
    }

    public List<VideoResObj> getVideoResources() {
        return videoResources;
    }
    /**
     * 读取全局配置中的下载二维码地址与评分规则
     */
    public void loadGlobalConfig() {
        // Nothing changes when the global config is absent, and each field is overwritten only by
        // a usable value.
        GlobalConfigBean globalConfigBean = ConfigManager.getGlobalConfig();
        if (globalConfigBean != null) {
            if (globalConfigBean.app_downlod_qr_code != null && !TextUtils.isEmpty(globalConfigBean.app_downlod_qr_code)) {
                qrCodeUrl = globalConfigBean.app_downlod_qr_code;
            }
            if (globalConfigBean.evaluateRules != null) {
                // Rules are read by position: index 0 sets the try-again tier, index 1 the great
                // tier and index 2 the excellent tier; any further rules are ignored.
                if (globalConfigBean.evaluateRules.reading != null && globalConfigBean.evaluateRules.reading.size() > 0) {
                    List<GlobalConfigBean.EvaluateRulesDTO.ReadingRule> readingRuleList = globalConfigBean.evaluateRules.reading;
                    for (int i = 0; i < readingRuleList.size(); i++) {
                        GlobalConfigBean.EvaluateRulesDTO.ReadingRule readingRule = readingRuleList.get(i);
                        if (i == 0) {
                            // A rule with maxScore 0 keeps the existing minimum, but its greeting
                            // is still taken when non-empty. For example, a rule {minScore 60,
                            // maxScore 0, greeting "Nice"} at index 1 leaves greatThreshold
                            // unchanged and sets greatText to "Nice".
                            if (readingRule.maxScore != 0) {
                                tryAgainThreshold = readingRule.minScore;
                            }
                            if (!TextUtils.isEmpty(readingRule.greeting)) {
                                tryAgainText = readingRule.greeting;
                            }
                        } else if (i == 1) {
                            if (readingRule.maxScore != 0) {
                                greatThreshold = readingRule.minScore;
                            }
                            if (!TextUtils.isEmpty(readingRule.greeting)) {
                                greatText = readingRule.greeting;
                            }
                        } else if (i == 2) {
                            if (readingRule.maxScore != 0) {
                                excellentThreshold = readingRule.minScore;
                            }
                            if (!TextUtils.isEmpty(readingRule.greeting)) {
                                excellentText = readingRule.greeting;
                            }
                        }
                    }

                    // readThreshold comes from the app settings, not from the rules, and is
                    // refreshed only when at least one reading rule exists.
                    readThreshold = RaccoonSettings.getInstance().getCorrectionThresholdValue();
                }
            }
        }
    }

    /**
     * Starts a new session: the logged value is the previous session's total, which is then
     * discarded before the first segment opens.
     */
    public void startTimer() {
        RaccoonLog.warnTagged("TIME_READ_BOOK_TAG", "setStartTime 本次累计时长(秒) = " + elapsedReadTime);
        elapsedReadTime = 0;
        segmentStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Opens a new segment without touching the total; calling it while a segment is already open
     * drops the time of that open segment.
     */
    public void resumeTimer() {
        segmentStartTime = SystemClock.elapsedRealtime();
        RaccoonLog.warnTagged("TIME_READ_BOOK_TAG", "setResumeTime 本次累计时长(秒) = " + elapsedReadTime);
    }

    public void pauseTimer() {
        long end = SystemClock.elapsedRealtime();
        // Adds the open segment in seconds; for example, a start at 10000 ms and a pause at 13500
        // ms add 3.5. When the end is not after the start, nothing is added.
        elapsedReadTime += (end > segmentStartTime) ? ((float) (end - segmentStartTime) / 1000) : 0;
        RaccoonLog.warnTagged("TIME_READ_BOOK_TAG", "setPauseTime 本次累计时长(秒) = " + elapsedReadTime);
        // No segment is open until resumeTimer() or startTimer() sets a new start point.
        segmentStartTime = Long.MAX_VALUE;
    }

    /**
     * 加上当前段，计时结束
     */
    public void accumulateReadTime() {
        long end = SystemClock.elapsedRealtime();
        // Adds any open segment; after pauseTimer the start is Long.MAX_VALUE, so finishing while
        // paused adds nothing.
        elapsedReadTime += (end > segmentStartTime) ? ((float) (end - segmentStartTime) / 1000) : 0;
        RaccoonLog.warnTagged("TIME_READ_BOOK_TAG", "setFinishTime 本次累计时长(秒) = " + elapsedReadTime);
        // 记录阅读时长
        if (elapsedReadTime > 0) {
            // Rounds the session up to whole seconds before adding it to the stored total: 3.5 s
            // becomes 4, and a stored 120 becomes 124, which the #.00 pattern logs as 2.07 min. A
            // zero session leaves the stored total untouched.
            int readTime = (int) Math.ceil(elapsedReadTime);
            int totalReadTime = RaccoonSettings.getInstance().getReadTime() + readTime;
            RaccoonLog.warnTagged("TIME_READ_BOOK_TAG", "setFinishTime 本次阅读时长" + readTime + "s,累计阅读时长" + totalReadTime + "s,累计阅读时长" + new DecimalFormat("#.00").format((float) totalReadTime / 60) + "min");
            RaccoonSettings.getInstance().setReadTime(totalReadTime);
        }
    }

    /**
     * 记录录音路径
     */
    public void setPcmFilePath(int roundType, int partIndex, String filePath, float elapsedReadTime) {
        // roundType here is a number, not a round name: 0 targets the READ picture at partIndex
        // and 1 targets the STUDY word; any other value, or an out-of-range index, changes
        // nothing. The path stays in memory until the next save.
        if (roundType == 0) {
            PictureResObj pictureRes = getPictureRes(partIndex);
            if (pictureRes == null) return;
            pictureRes.pcmFilePath = filePath;
        } else if (1 == roundType) {
            WordResObj wordRes = getWordRes(partIndex);
            if (wordRes == null) return;
            wordRes.pcmFilePath = filePath;
        }
    }

    /**
     * 绘本馆录音存储目录
     */
    public String getRecordDir() {
        // Library-mode recordings live under the library record root keyed by bookId alone,
        // without packageId; the bookId is the field set by setBook.
        String path = CacheDirUtil.getLibraryRecordRootDir(AppGlobals.getContext()) + "/" + bookId + "/record";
        RaccoonLog.warnTagged(TAG, "PB_TAG 绘本馆获取绘本录音存储路径：" + path);
        return path;
    }

    public String getBookId() {
        // Reads the id from the loaded bean rather than from the bookId field, and returns an
        // empty string when no book is set.
        String bookId = "";
        BookDetailBean bookDetailBean = bookDetail;
        if (bookDetailBean != null) {
            bookId = bookDetailBean.bookId;
        }
        return bookId;
    }

    /**
     * 获取绘本录音存储目录: /packageId/bookId/record
     */
    public String getPackageRecordDir() {
        // Adventure-mode recordings sit beside res.json, in the same record root and
        // packageId/bookId folder that readBookFromDisk reads, plus a record subfolder.
        String path = CacheDirUtil.getRecordRootDir(AppGlobals.getContext()) + "/" + packageId + "/" + bookId + "/record";
        RaccoonLog.warnTagged(TAG, "PB_TAG 获取绘本录音存储路径：" + path);
        return path;
    }

    /**
     * 将本地保存的学习进度（环节状态、录音路径、评分）合并到新的绘本数据中
     */
    public List<BookDetailBean.RoundsObj> mergeProgress(BookDetailBean freshBook, BookDetailBean dirtyBook) {
        // Pairs rounds by position, not by type, and merges only when both books have the same
        // non-zero number of rounds; otherwise freshBook is returned untouched. For example, 5
        // fresh rounds and 4 saved ones copy nothing.
        List<BookDetailBean.RoundsObj> rounds = freshBook.rounds;
        List<BookDetailBean.RoundsObj> dirtyRounds = dirtyBook.rounds;
        if (!rounds.isEmpty() && !dirtyRounds.isEmpty() && rounds.size() == dirtyRounds.size()) {
            // 保存环节进度
            freshBook.cuRoundType = dirtyBook.cuRoundType;
            freshBook.curListenPartIndex = dirtyBook.curListenPartIndex;
            freshBook.curReadPartIndex = dirtyBook.curReadPartIndex;
            freshBook.curReadWordIndex = dirtyBook.curReadWordIndex;
            // 保存每个环节的状态、原始音频、评分结果
            for (int i = 0; i < rounds.size(); i++) {
                BookDetailBean.RoundsObj round = rounds.get(i);
                BookDetailBean.RoundsObj dirty = dirtyRounds.get(i);
                // The type is taken from the fresh round only; each of the six types listed here
                // gets star and finishStatus, and a round of any other type copies nothing.
                if ("GUIDE".equals(round.roundType) || TextUtils.equals(round.roundType, "AR_GUIDE")) {
                    round.star = dirty.star;
                    round.finishStatus = dirty.finishStatus;
                } else if ("PRACTICE".equals(round.roundType)) {
                    round.star = dirty.star;
                    round.finishStatus = dirty.finishStatus;
                } else if ("LISTEN".equals(round.roundType)) {
                    round.star = dirty.star;
                    round.finishStatus = dirty.finishStatus;
                } else if ("READ".equals(round.roundType)) {
                    round.star = dirty.star;
                    round.finishStatus = dirty.finishStatus;
                    List<PictureResObj> pictureResources = round.pictureResources;
                    List<PictureResObj> dirtyPictureResources = dirty.pictureResources;
                    // Per-page data is merged only when both page lists exist and have equal
                    // length, again pairing pages by position.
                    if (pictureResources != null && dirtyPictureResources != null && dirtyPictureResources.size() == pictureResources.size()) {
                        for (int j = 0; j < pictureResources.size(); j++) {
                            PictureResObj pictureRes = pictureResources.get(j);
                            PictureResObj dirtyPictureRes = dirtyPictureResources.get(j);
                            // An empty saved recording path never overwrites the fresh one, while
                            // score and star are copied unconditionally.
                            if (!TextUtils.isEmpty(dirtyPictureRes.pcmFilePath)) {
                                pictureRes.pcmFilePath = dirtyPictureRes.pcmFilePath;
                            }
                            pictureRes.score = dirtyPictureRes.score;
                            pictureRes.star = dirtyPictureRes.star;
                        }
                    }
                } else if ("STUDY".equals(round.roundType)) {
                    round.star = dirty.star;
                    round.finishStatus = dirty.finishStatus;
                    List<WordResObj> wordResources = round.wordResources;
                    List<WordResObj> dirtyWordResources = dirty.wordResources;
                    if (wordResources != null && dirtyWordResources != null && wordResources.size() == dirtyWordResources.size()) {
                        for (int j = 0; j < wordResources.size(); j++) {
                            WordResObj wordResource = wordResources.get(j);
                            WordResObj dirtyWordResource = dirtyWordResources.get(j);
                            if (!TextUtils.isEmpty(dirtyWordResource.pcmFilePath)) {
                                wordResource.pcmFilePath = dirtyWordResource.pcmFilePath;
                            }
                            wordResource.score = dirtyWordResource.score;
                            wordResource.star = dirtyWordResource.star;
                        }
                    }
                }
            }
        }
        // Returns freshBook's own list, updated in place, not a copy.
        return rounds;
    }


    /**
     * 获取句子的最大时长(秒)
     *
     * @param content 句子长度
     * @return 最大时长(秒)
     */
    public float getMaxDurationForSentenceVoice(int content) {
        // The limit is ceil((length + 1) × rate) seconds, or 15 when length is zero or negative;
        // for example, length 10 at rate 1.5 gives ceil(16.5) = 17.
        float rate = RaccoonSettings.getInstance().getBookSentenceCountDownRate();
        RaccoonLog.warnTagged(TAG, "getMaxDurationForSentenceVoice 读绘本倍率rate = " + rate);
        float duration = content > 0 ? (float) Math.ceil((content + 1) * rate) : 15;
        return duration;
    }

    /**
     * 获取单词的最大时长(秒)
     *
     * @param content 单词长度
     * @return 最大时长(秒)
     */
    public float getMaxDurationForWordVoice(int content) {
        // Same formula with the word rate and a default of 6; for example, length 4 at rate 2
        // gives 10.
        float rate = RaccoonSettings.getInstance().getBookWordCountDownRate();
        RaccoonLog.warnTagged(TAG, "getMaxDurationForWordVoice 单词倍率rate = " + rate);
        float duration = content > 0 ? (float) Math.ceil((content + 1) * rate) : 6;
        return duration;
    }

    public int getModelType() {
        return modelType;
    }

    /**
     * Updates only the first round whose type matches in the shared list, which is bookDetail's
     * own list, so a later save writes it; an unmatched type changes nothing.
     */
    public void setRoundFinishStatus(String roundType, int roundState) {
        if (rounds.size() < 1) {
            return;
        }
        RaccoonLog.warnTagged("DalteNix-DalteNixHelper-RoundStatus", "保存环节状态，roundType = " + roundType + " ,finishStatus(0未完成，1完成) = " + roundState);
        for (int i = 0; i < rounds.size(); i++) {
            BookDetailBean.RoundsObj round = rounds.get(i);
            if (round != null && round.roundType.equals(roundType)) {
                round.finishStatus = roundState;
                break;
            }
        }
    }

    /**
     * Same lookup as setRoundFinishStatus, also setting the star count on the matched round.
     */
    public void setRoundStatus(String roundType, int roundState, int starsCount) {
        if (rounds.size() < 1) {
            return;
        }
        RaccoonLog.warnTagged("DalteNix-DalteNixHelper-RoundStatus", "保存环节状态，roundType = " + roundType + " ,finishStatus(0未完成，1完成) = " + roundState + " ,star = " + starsCount);
        for (int i = 0; i < rounds.size(); i++) {
            BookDetailBean.RoundsObj round = rounds.get(i);
            if (round != null && round.roundType.equals(roundType)) {
                round.finishStatus = roundState;
                round.star = starsCount;
                break;
            }
        }
    }

    /**
     * Returns 0 both for a match at the first round and for no match, so callers cannot tell the
     * two apart.
     */
    public int indexOfRound(String curRoundType) {
        if (rounds.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).roundType.equals(curRoundType)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Behaves the same as indexOfRound, including returning 0 when nothing matches.
     */
    public int indexOfRoundSafe(String curRoundType) {
        if (rounds.size() < 1) {
            return 0;
        }
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).roundType.equals(curRoundType)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the index after the matching round, clamped to the last round, and 0 when nothing
     * matches; for example, with 5 rounds a match at 2 gives 3 and a match at 4 gives 4.
     */
    public int indexOfNextRound(String curRoundType) {
        if (rounds.size() < 1) {
            return 0;
        }
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).roundType.equals(curRoundType)) {
                if (i + 1 < rounds.size()) {
                    return i + 1;
                }
                return i;
            }
        }
        return 0;
    }

    public List<BookDetailBean.RoundsObj> getRounds() {
        return rounds;
    }

    /**
     * Returns an empty string when no rounds are loaded.
     */
    public String getFirstRoundType() {
        if (rounds.size() < 1) {
            return "";
        }
        String roundType = "";
        if (rounds.size() > 0) {
            roundType = rounds.get(0).roundType;
        }
        return roundType;
    }

    /**
     * 设置单个单词的分数和星级
     */
    public void setWordScore(int idx, int score, int star) {
        // An index outside the STUDY word list is ignored without notice.
        WordResObj wordRes = getWordRes(idx);
        if (wordRes != null) {
            wordRes.score = score;
            wordRes.star = star;
        }
    }

    /**
     * 设置单句的分数和星级
     */
    public void setPictureScore(int idx, int score, int star) {
        // Stores score and star on the READ picture in memory only; they reach disk with the next
        // saveBookJsonAsync.
        PictureResObj res = getPictureRes(idx);
        if (res != null) {
            res.score = score;
            res.star = star;
        }
    }

    /**
     * 获取绘本每页句子的星级评分
     */
    public int getPictureStar(int idx) {
        // Returns 0 both for an unscored page and for an index outside the READ list.
        PictureResObj res = getPictureRes(idx);
        return res != null ? res.star : 0;
    }

    /**
     * 设置单词高亮显示
     */
    public void setWordHighlight(int idx, boolean highLight) {
        // Sets the flag in memory only; it is not among the fields mergeProgress carries over.
        WordResObj wordRes = getWordRes(idx);
        if (wordRes != null) {
            wordRes.isHeightLight = highLight;
        }
    }

    /**
     * 练习题的音频、图片资源添加到下载列表
     */
    public List<DownloadQueue.DownloadInfo> collectQuizDownloads(QuizResObj quiz) {
        // Collects the stem's picture and then its audio, then each section's audio and then its
        // picture, in that order; missing or unusable urls are left out, so the list can be empty.
        List<DownloadQueue.DownloadInfo> infos = new ArrayList<>();

        QuizResObj.TiGanObj tiGanObj = quiz.content;
        if (tiGanObj != null) {
            addDownloadInfo(infos, tiGanObj.picture);
            addDownloadInfo(infos, tiGanObj.audio);
        }

        List<QuizResObj.QuestionObj> questionObjs = quiz.sections;
        if (questionObjs != null && questionObjs.size() > 0) {
            for (int i = 0; i < questionObjs.size(); i++) {
                QuizResObj.QuestionObj questionObj = questionObjs.get(i);
                addDownloadInfo(infos, questionObj.audio);
                addDownloadInfo(infos, questionObj.picture);
            }
        }

        return infos;
    }


    /**
     * Returns zero, one or two entries in argument order; the same url passed twice yields two
     * entries.
     */
    public List<DownloadQueue.DownloadInfo> collectDownloadInfos(String url, String url2) {
        List<DownloadQueue.DownloadInfo> infos = new ArrayList<>();

        if (!TextUtils.isEmpty(url)) {
            addDownloadInfo(infos, url);
        }
        if (!TextUtils.isEmpty(url2)) {
            addDownloadInfo(infos, url2);
        }

        return infos;
    }
}
