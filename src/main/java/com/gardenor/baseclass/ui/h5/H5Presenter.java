/*
 * Presenter that connects the H5 courseware page to native data and video playback. The
 * constructor links an H5Document and H5ControllerLoader to one RealH5Channel, which every
 * outgoing message goes through. loadCourse stores the course and starts loading; when the
 * page-completed message reaches handleMessage, course, user and member data are pushed to the
 * page in a fixed order. initVideo must run before any video method, because those dereference the
 * player and cache manager without checks. setAreaBean supplies the page area used to map teacher
 * coordinates, and onDestroy tears down the document, loader, downloads and player.
 */
package com.gardenor.baseclass.ui.h5;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.H5AreaBean;
import com.gardenor.baseclass.bean.PlayVideoBean;
import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.ui.h5.h5video.VideoCacheManager;
import com.gardenor.baseclass.view.AcpVideoView;
import com.gardenor.basiclib.baseui.mvp.BasePresenter;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.talkcore.bean.Group;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.util.ResourceUtil;

import contract.H5View;
import contract.VideoPlayer;
import h5.H5Document;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * APP 教材相关口令集合
 */
public class H5Presenter extends BasePresenter<H5View> implements Handler.Callback {

    /**
     * Set only by loadCourse; while null, the page-completed message and star-count data are
     * skipped.
     */
    private CourseBean mCourse = null;
    private H5ControllerLoader mMessageHandler;
    private H5Document mH5Data;

    private RealH5Channel mH5Bridge;

    private ViewGroup mContainer;
    private VideoCacheManager mVideoPresenter;
    private VideoPlayer mVideoPlayer;
    private H5AreaBean mAreaBean;

    public H5Presenter(Context context) {
        super(context);
        mH5Bridge = new RealH5Channel();
        mH5Data = new H5Document();
        // The document and this presenter share one channel instance, so messages from either side
        // go through the same bridge.
        mH5Data.bridgeHolder = mH5Bridge;
        // The loader receives this presenter, which implements Handler.Callback, so the
        // H5Constants codes arrive in handleMessage.
        mMessageHandler = new H5ControllerLoader(mH5Data, this);
    }

    /**
     * 释放正在进行的下载
     */
    public void releaseVideo() {
        if (null != mVideoPresenter) {
            mVideoPresenter.cancelDownloads();
        }
    }

    /**
     * 关闭播放器
     */
    public void closeVideo() {
        mVideoPlayer.close();
    }

    /**
     * 向H5分发消息, starData 类型会先补充星星统计数据
     *
     * @param type
     * @param data
     */
    public void dispatchH5Message(String type, JsonHelper data) {
        // Only the "starData" type is enriched; putStarCountData writes into the caller's
        // JsonHelper before it is dispatched.
        if (TextUtils.equals(type, "starData")) {
            putStarCountData(data);
        }
        mH5Bridge.dispatchMessage(type, data);
    }

    /**
     * 初始化Video播放相关
     *
     * @param course
     * @param container
     */
    public void initVideo(CourseBean course, ViewGroup container) {
        mContainer = container;
        // Videos are cached per textbook id, and loadVideoList is started as soon as the manager
        // is created.
        mVideoPresenter = new VideoCacheManager(course.textbookId);
        mVideoPresenter.loadVideoList();

        // The player is only created here; it is attached to mContainer later, in playAcpVideo.
        mVideoPlayer = new AcpVideoView(mContext);
    }

    /**
     * native音频文件播放
     *
     * @param url         录音路径
     * @param code        音频播放-录音播放结果 - 通知h5服务器播放录音结果
     * @param message     播放结果的消息描述
     * @param wavFilePath 音频文件完整路径
     * @param msgObject   msgObject对象
     */
    public void forwardToH5(String url, int code, String message, String wavFilePath, JSONObject msgObject) {
        if (mH5Bridge != null) {
            mH5Bridge.sendPlayAudioResult(url, code, message, wavFilePath, msgObject);
        }
    }

    public void onSpeechGraded(String url, int code, String sessionName, String result, int failCount, JSONObject object) {
        if (mH5Bridge != null) {
            AppLogger.logSocket("[H5Presenter - onSpeechGraded] cbType = " + url + " , code = " + code
                    + "  (cbType: “statechanged”-开始录音; “speechresult”- 打分结果; “speechstop”- 中断语音打分; “speechupload”" +
                    " - 上传阿里云音频文件)");
            mH5Bridge.sendSpeechGraded(url, code, sessionName, result, failCount, object);
        }
    }

    /**
     * 初始化 H5 页面加载相关事宜
     */
    @Override
    public boolean handleMessage(Message msg) {
        // A local copy keeps every check and use below on the same course object.
        CourseBean course = mCourse;
        switch (msg.what) {
            case H5Constants.H5_WHAT_H5PAGE_COMPLETED:

                if (course == null) {
                    // Returning true marks the message handled even when no course has been
                    // loaded.
                    return true;
                }

                if (course.lessonType == 1) {
                    setBgColor("0078FF");
                }

                // Runs before any member data is read and sent to the page.
                course.buildClassUserInfo();

                mH5Bridge.sendAppointMemberList(course.students, course.tea);
                mH5Bridge.sendCourse(course.roomId, 0, course.courseStyle, "cn",
                        course.textType, course.isAI, course.lessonType);
                int userId = ScoreUtils.parseIntOrDefault(course.stuId, 0);
                // The parsed student id is passed as both id arguments.
                mH5Bridge.sendUser(userId, userId,
                        course.stuName, course.stuSex, 0, 2);
                // The source is sent Base64-encoded with NO_WRAP, so the result has no line
                // breaks; for example, "ab" becomes "YWI=". sendCourseAll below sends the same
                // source unencoded.
                mH5Bridge.sendH5CourseUrl(course.h5PageCount, Base64.encodeToString(course.h5Source.getBytes(), Base64.NO_WRAP));
                mH5Bridge.sendUserAll(userId, course.stuName, course.stuName, course.stuSex, 0, 2);
                mH5Bridge.sendCourseAll(course.objCourseAllInfo, course.controller, course.h5Source);
                // Sent last, after all course and user data has been queued.
                mH5Bridge.sendBoardSetAndFlush();

                if (mView != null) {
                    mView.h5LoadFinished();
                }

                // Only for this lessonType: star data is built from an empty JsonHelper, and any
                // exception is printed so the cached-data resend still runs.
                if (course.lessonType == 23) {
                    try {
                        dispatchH5Message("starData", new JsonHelper());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (null != mH5Data) {
                        mH5Data.resendCachedData();
                    }
                }
                break;
            case H5Constants.H5_WHAT_H5DOC_ERROR: //收到消息H5Doc_Error，表示h5加载失败
                AppLogger.logClass("[H5Presenter]收到消息H5Doc_Error，表示h5加载失败，,通知UI层h5LoadError");
                if (mView != null) {
                    mView.h5LoadError(ResourceUtil.getLocalizedString("baseclass_h5presenter_load_fail"));
                }
                break;
        }
        // Returns true for every code, including unknown ones, so no message falls through to
        // another handler.
        return true;
    }

    /**
     * 播放课程内容中的视频, 直接通过 AcpVideoView 播放
     *
     * @param fileMd5 文件MD5
     * @param left    左边距
     * @param top     上边距
     * @param width   宽度
     * @param height  高度
     */
    public void playAcpVideo(String fileMd5, int left, int top, int width, int height) throws IOException {
        if (TextUtils.isEmpty(fileMd5)) {
            return;
        }

        // A file that is not cached yet only shows a toast; nothing is attached or loaded.
        if (!mVideoPresenter.isDownloaded(fileMd5)) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("baseclass_h5presenter_video_down_tips"));
            return;
        }

        // Without the page area the coordinates cannot be mapped, so playback is skipped.
        if (mAreaBean == null) {
            AppLog.error("h5AreaBean  null, 获取不到教材的宽高");
            return;
        }

        // 坐标按1920x1080换算到h5区域的实际位置
        left = left * mAreaBean.getWidth() / 1920 + mAreaBean.getPX();
        top = top * mAreaBean.getHeight() / 1080 + mAreaBean.getPY();
        width = width * mAreaBean.getWidth() / 1920;
        height = height * mAreaBean.getHeight() / 1080;
        AppLog.error("[playAcpVideo] 开始播放视频，left = " + left + ", top = " + top + ", width = " + width + ", height = " + height);

        // The mapped values are treated as dp and converted to pixels for the container layout.
        mVideoPlayer.attachToContainer(mContainer, ScreenUtils.dipToPx(left),
                ScreenUtils.dipToPx(top), ScreenUtils.dipToPx(width),
                ScreenUtils.dipToPx(height));
        // Plays the local cached file found by MD5, not a remote URL.
        mVideoPlayer.loadVideo(mVideoPresenter.findLocalFile(fileMd5));
    }

    /**
     * 处理 TCP transferData 消息: 拖拽进度、继续播放、播放、暂停、询问是否可播放、关闭播放器。
     */
    public void handleTransferData(TransferDataResponseBean transData, long selfId) throws IOException {
        // strData selects the command; extStrData carries the JSON payload for seek, play and
        // can-play requests.
        if (transData == null || TextUtils.isEmpty(transData.strData)) {
            return;
        }
        String value = transData.extStrData;
        switch (transData.strData) {
            case "TRANSFER_KEY_SEEK_VIDEO":                 // 拖拽进度
                AppLog.info("s2c - 拖拽进度协议 :::: ");
                if (TextUtils.isEmpty(value)) {
                    AppLog.info(" -------- 拖拽进度异常, value is null");
                    return;
                }
                PlayVideoBean.SeekPlay seekPlay = JSON.parseObject(value, PlayVideoBean.SeekPlay.class);
                // A null parse result ends handling without touching the player.
                if (seekPlay == null) {
                    return;
                }
                mVideoPlayer.seekTo(seekPlay.getPos());
                break;
            case "TRANSFER_KEY_CONTINUE_VIDEO":              // 继续播放播放协议
                AppLog.info("s2c - 继续播放播放协议 :::: ");
                mVideoPlayer.start();
                break;
            case "TRANSFER_KEY_PUASE_VIDEO":                 // 暂停播放协议
                AppLog.info("s2c - 暂停播放协议 :::: ");
                mVideoPlayer.pause();
                break;
            case "TRANSFER_KEY_STOP_VIDEO":                  // 关闭播放器
                AppLog.info("s2c - 关闭播放器 :::: ");
                mVideoPlayer.close();
                break;
            case "TRANSFER_KEY_PLAY_VIDEO":
                AppLog.info("老师端下发播放指令 :::: ");
                if (TextUtils.isEmpty(value)) {
                    AppLog.error("-------- 流程中断，TRANSFER_KEY_PLAY_VIDEO value is null");
                    return;
                }
                PlayVideoBean.PlayVideo playVideo = JSON.parseObject(value, PlayVideoBean.PlayVideo.class);
                if (playVideo == null) {
                    AppLog.error("-------- 流程中断，playVideo == null");
                    return;
                }
                playAcpVideo(playVideo.getFileMD5(), playVideo.getLeft(), playVideo.getTop(), playVideo.getWidth(), playVideo.getHeight());
                // Only a positive progress seeks; zero leaves the position set by loadVideo.
                if (playVideo.getProgress() > 0) {
                    AppLog.error("视频进度大于 0, 调用 seekTo 方法。");
                    mVideoPlayer.seekTo(playVideo.getProgress());
                }
                break;
            case "TRANSFER_KEY_REQUEST_CAN_PLAY_VIDEO": // 询问学生端是否可以播放视频文件
                AppLog.info("[H5Presenter] 询问学生端是否可以播放视频文件 ::::: ");
                if (TextUtils.isEmpty(value)) {
                    AppLog.error(" -------- 流程中断 :::: TRANSFER_KEY_REQUEST_CAN_PLAY_VIDEO value is null");
                    return;
                }
                PlayVideoBean.CanPlay canPlay = JSON.parseObject(value, PlayVideoBean.CanPlay.class);
                if (canPlay == null || mCourse == null) {
                    AppLog.info(" -------- 流程中断，anPlay == null  ::::  ");
                    return;
                }
                // 文件已下载或需要提示失败时，回复老师端
                boolean downloadFinish = mVideoPresenter.isDownloaded(canPlay.getFileMD5());
                AppLog.info(" -------- 文件是否下载成功,  downloadFinish = " + downloadFinish);
                // Three cases: a downloaded file gets a reply with already=true; an undownloaded
                // file with failtip set gets already=false; otherwise no reply is sent.
                if (!downloadFinish && !canPlay.getFailtip()) {
                    return;
                }
                AppLog.info(" -------- c2s, 学生端回复是否可以播放");
                PlayVideoBean.ReplyCanPlay replyCanPlay = new PlayVideoBean.ReplyCanPlay();
                replyCanPlay.setFileMD5(canPlay.getFileMD5());
                replyCanPlay.setBookId(canPlay.getBookId());
                replyCanPlay.setFileType(canPlay.getFileType());
                replyCanPlay.setAlready(downloadFinish);
                // The recipient list holds only selfId.
                ArrayList<Long> to = new ArrayList<>();
                to.add(selfId);
                SocketManager2.getInstance().playVideo("TRANSFER_KEY_RESPONSE_PLAY_VIDEO",
                        JSON.toJSONString(replyCanPlay), to);
                break;
            default:
                break;
        }
    }

    public void setVideoControl(boolean enable) {
        // Requires initVideo to have created the player.
        mVideoPlayer.setControl(enable);
    }

    public void setAreaBean(H5AreaBean areaBean) {
        mAreaBean = areaBean;
    }

    public void loadCourse(CourseBean course) {
        mCourse = course;
        // The document is initialized and handed to the view before the loader starts, so the page
        // exists when loader messages arrive.
        mH5Data.initialize(mContext);
        if (mView != null) {
            mView.h5Init(mH5Data);
        }
        mMessageHandler.loadCourse(course);
    }

    public void setBgColor(String color) {
        if (mH5Bridge != null) {
            mH5Bridge.sendToolsColor(color);
        }
    }

    public void updateJoinInfo(JoinClassResponseBean.MemberInfo member, boolean isExit) {
        // mH5Bridge is assigned in the constructor and never reassigned, so it is not checked
        // here.
        mH5Bridge.sendMemberChange(member, isExit);
    }

    private void putStarCountData(JsonHelper data) {
        // The type is set before the course check, so with no course the data carries "starCount"
        // but no value.
        data.put("type", "starCount");
        JSONObject value = new JSONObject();
        JSONArray groupJa = new JSONArray();
        CourseBean course = mCourse;
        if (course == null) {
            return;
        }
        HashMap<String, Group> groups = course.groups;
        if (null != groups) {
            // Entries follow HashMap iteration order, so the order of the groups in gdata is not
            // fixed.
            Iterator<Map.Entry<String, Group>> it = groups.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Group> entry = it.next();
                Group group = entry.getValue();
                JSONObject gmember = new JSONObject();
                gmember.put("gid", group.groupId);
                gmember.put("gname", group.groupName);
                gmember.put("count", group.star);
                groupJa.add(gmember);
            }
        }
        JSONArray ja = new JSONArray();
        Map<String, Student> members = course.students;
        if (null != members) {
            Iterator<Map.Entry<String, Student>> it = members.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Student> entry = it.next();
                Student member = entry.getValue();
                JSONObject ujson = new JSONObject();
                ujson.put("id", member.userId);
                ujson.put("name", member.name);
                ujson.put("count", member.star);
                ja.add(ujson);
            }
        }
        // Resulting value: {gdata:[{gid,gname,count}], data:[{id,name,count}], operate:1}, with
        // count holding each group's or student's star total.
        value.put("gdata", groupJa);
        value.put("data", ja);
        value.put("operate", 1);
        data.put("value", value);
    }

    /*==============================================================
     * MVP Presenter内部
     ==============================================================*/
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != mH5Data) {
            // The document is detached from its container before it is destroyed.
            mH5Data.attachToContainer(null);
            mH5Data.destroy();
        }

        if (null != mMessageHandler) {
            mMessageHandler.reset();
        }

        if (null != mVideoPresenter) {
            mVideoPresenter.cancelDownloads();
        }

        // The player is released last, after downloads are cancelled, and only if initVideo
        // created it.
        if (null != mVideoPlayer) {
            mVideoPlayer.release();
        }
    }
}
