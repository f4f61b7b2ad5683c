/*
 * Turns events from the classroom's H5 page and socket service into view updates, video overlay
 * layout and a local star count for a youth class screen. Two controllers report video streams
 * going up or down through listeners, which create or reposition views kept per uid in videoViews
 * and attached to the view's material container. EventBus handlers receive H5 and service events
 * and drive those controllers, the star total and the remote-control flag. onCreate must run
 * before events arrive: it registers with EventBus, attaches the listeners, builds the
 * teacher-assignment and substitute helpers and sends the first substitute request; onDestroy
 * unregisters and clears the videos.
 */
package com.gardenor.youthclass.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.bean.TeacherScreenSharing;
import com.gardenor.baseclass.controller.VideoController;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.util.SessionTimeUtil;
import com.gardenor.basiclib.baseui.mvp.BasePresenter;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.GptConstant;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.controller.LargeVideoController;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.helper.EnterClassPromptHelper;
import com.gardenor.youthclass.helper.SubstituteFlowHelper;
import com.gardenor.youthclass.substitute.data.SubstituteTeaInfoBean;

import com.gardenor.cocosclass.iview.IYouthClassView;
import event.EventMessage;
import app.report.ReportInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All EventBus subscribers here use ThreadMode.MAIN, so their updates to starNum,
 * ccControllingRoom and the controllers run on the main thread.
 */
public class YouthClassPresenter extends BasePresenter<IYouthClassView> {
    /** The AI room's engine, when the presenter serves an AI room. */
    public com.gardenor.chatgpt.viewmodel.ChatGPTViewModel chatViewModel;
    private static final String TAG = "YouthClassPresenter";

    /**
     * Local star total, starting at 0. H5 star messages add to it, and magic type 4 either sets it
     * to the server count or adds one. Changes go to the class manager or are reported through
     * sendUserLog.
     */
    private int starNum = 0;
    /**
     * Set by magic type 144. Cleared by type 145, or when a member who is not the teacher leaves
     * (cmd 20006).
     */
    private boolean ccControllingRoom;

    /**
     * Built in onCreate, so it is null before then; the handlers check for null before using it.
     */
    private EnterClassPromptHelper teacherAssignHelper;
    private SubstituteFlowHelper substituteHelper;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    private final VideoController videoController;
    /**
     * Maps uid to a view already added to the material container. Both video listeners share these
     * keys: a uid that is present is repositioned rather than added a second time.
     */
    private Map<String, View> videoViews;
    private final VideoController.VideoListener videoListener = new VideoController.VideoListener() {
        @Override
        public void onVideoDown(String uid) {
            videoViews.remove(uid);
            if (mView != null) mView.endWall(uid);
        }

        @Override
        public void onVideoUp(String uid) {
            VideoController.VideoItem item = videoController.getVideo(uid);
            if (item == null) return;
            if (videoViews.containsKey(uid)) {
                View view = videoViews.get(uid);
                // A uid mapped to a null view stops here and is not added again.
                if (view == null) return;
                AppLog.info(TAG, "onVideoUp222 localVideoWidth=" + item.localVideoWidth + ", localVideoHeight=" + item.localVideoHeight);
                // The cast needs the view's params to already be FrameLayout params, which they
                // are when the else branch below created them.
                FrameLayout.LayoutParams vParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                vParams.width = item.localVideoWidth;
                vParams.height = item.localVideoHeight;
                vParams.setMarginStart(item.localX);
                vParams.topMargin = item.localY;
                view.setLayoutParams(vParams);
            } else {
                // The first up for a uid asks the view for a fresh wall view, sizes and places it,
                // attaches it to the material container and records it.
                View view = mView.startWall(uid);
                AppLog.info(TAG, "onVideoUp111 localVideoWidth=" + item.localVideoWidth + ", localVideoHeight=" + item.localVideoHeight);
                FrameLayout.LayoutParams vParams = new FrameLayout.LayoutParams(item.localVideoWidth, item.localVideoHeight);
                vParams.setMarginStart(item.localX);
                vParams.topMargin = item.localY;
                view.setLayoutParams(vParams);
                mView.getMaterialView().addView(view);
                videoViews.put(uid, view);
            }
        }
    };

    private final LargeVideoController largeVideoController;
    private final LargeVideoController.LargeVideoListener largeVideoListener = new LargeVideoController.LargeVideoListener() {
        @Override
        public void onLargeVideoDown(String uid, LargeVideoController.LargeVideoItem item) {
            if (item == null) return;
            videoViews.remove(uid);
            if (mView != null) mView.endLargeVideo(uid);
        }

        @Override
        public void onLargeVideoUp(String uid, LargeVideoController.LargeVideoItem item) {
            if (item == null) return;
            if (videoViews.containsKey(uid)) {
                View view = videoViews.get(uid);
                if (view == null) return;
                FrameLayout.LayoutParams vParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                vParams.width = item.width;
                vParams.height = item.height;
                vParams.leftMargin = item.left;
                vParams.topMargin = item.top;
                view.setLayoutParams(vParams);
            } else {
                View view = mView.startLargeVideo(uid);
                videoViews.put(uid, view);
                FrameLayout.LayoutParams vParams = new FrameLayout.LayoutParams(item.width, item.height);
                vParams.gravity = Gravity.CENTER;
                view.setLayoutParams(vParams);
                mView.getMaterialView().addView(view);
            }
        }
    };

    /**
     * The controllers are created here, but their listeners are attached only in onCreate.
     */
    public YouthClassPresenter(Context context) {
        super(context);
        videoController = new VideoController();
        videoViews = new HashMap<>();
        largeVideoController = new LargeVideoController();
    }

    /**
     * Returns 0.6 when GlobalParams.useSmallScale is set, otherwise 0.8. Only the non-E2ELM branch
     * of wrapVideoView uses it.
     */
    private static float getScale() {
        return GlobalParams.useSmallScale ? 0.6F : 0.8F;
    }

    // 根据视频的布局类型设置容器位置
    private static void applyPositionRules(VideoController.VideoItem item, RelativeLayout.LayoutParams params, float scale) {
        int layoutType = item.layerIndex;
        if (layoutType == 1) {
            if (TextUtils.equals(GlobalParams.lastMessage, item.uid)) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_START);
            }
        } else if (layoutType == 2) {
            if (TextUtils.equals(GlobalParams.lastMessage, item.uid)) {
                // Both sub-branches drop ALIGN_PARENT_BOTTOM and differ only in whether END or
                // START is removed, matching the side type 1 would have added.
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.removeRule(RelativeLayout.ALIGN_PARENT_END);
            } else {
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.removeRule(RelativeLayout.ALIGN_PARENT_START);
            }
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // Example: clothing location y = 600 px, localVideoHeight = 200, scale 0.8 gives 600 −
            // 160 + 15dp in px as the top margin.
            params.topMargin = GptConstant.INSTANCE.getMIvShowtimeClothingLocation()[1] - (int) (item.localVideoHeight * scale)
                    + ScreenUtils.dipToPx(15.0F);
        } else if (layoutType == 4) {
            // A uid that does not match gets no rule and no margin, so it stays at the parent's
            // top-start corner.
            if (TextUtils.equals(GlobalParams.lastMessage, item.uid)) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                params.topMargin = GptConstant.INSTANCE.getMIvShowtimeClothingLocation()[1] - (int) (item.localVideoHeight * scale)
                        + ScreenUtils.dipToPx(15.0F);
            }
        } else {
            params.setMarginStart(item.localX);
            params.topMargin = item.localY;
        }
    }

    // 把视频视图包进一个定位好的容器
    @NonNull
    private FrameLayout wrapVideoView(VideoController.VideoItem item, View view) {
        FrameLayout layout = new FrameLayout(mContext);
        // E2ELM mode: the container covers the whole screen (long side by short side), positioning
        // uses scale 1.0 and there is no clipping.
        if (GptConstant.INSTANCE.isE2ELM()) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) AppDeviceInfo.screenLongSide,
                    (int) AppDeviceInfo.screenShortSide);
            applyPositionRules(item, params, 1.0F);
            layout.setLayoutParams(params);
            layout.addView(view);
        } else {
            // Otherwise the view must already have FrameLayout params. It is centred inside the
            // container only when its uid equals GlobalParams.lastMessage.
            FrameLayout.LayoutParams vParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (TextUtils.equals(GlobalParams.lastMessage, item.uid)) {
                vParams.gravity = Gravity.CENTER;
            }
            view.setLayoutParams(vParams);
            float scale = getScale();
            // The container is a square whose side is localVideoHeight, unscaled. The scale
            // affects only the top margins of types 2 and 4.
            int size = item.localVideoHeight;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            applyPositionRules(item, params, scale);
            layout.setLayoutParams(params);
            layout.setBackgroundResource(R.drawable.shape_circle_ai);
            // Clipping to the background outline trims the video to the shape of the container's
            // background drawable.
            layout.setClipToOutline(true);
            layout.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            layout.addView(view);
        }
        return layout;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public boolean isCCControllingRoom() {
        return ccControllingRoom;
    }

    // cc远程遥控
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCCControlClassRoom(TalkClassEvent messageEvent) {
        if (messageEvent == null) return;
        if (messageEvent.cmd == 1320) {
            String data = (String) messageEvent.data;
            AppLog.info("关闭共享桌面 data=" + data + ", uid=" + messageEvent.userId);
            // Empty data returns before parsing, so the controller is left unchanged.
            if (TextUtils.isEmpty(data)) return;
            TeacherScreenSharing bean = JsonHelper.parseBean(data, TeacherScreenSharing.class);
            if (bean.status == 1) {
                // 桌面共享
                largeVideoController.setMode(1);
                largeVideoController.addItem(messageEvent.userId);
            } else {
                largeVideoController.removeItem(messageEvent.userId);
                largeVideoController.resetMode();
            }
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);

        videoController.setListener(videoListener);
        largeVideoController.setListener(largeVideoListener);

        // 分配老师
        teacherAssignHelper = new EnterClassPromptHelper((FragmentActivity) mContext, 1) {
            @Override
            public void onPrepare() {
                if (mView != null) mView.restartClass(true);
            }
        };

        // 替补流程
        substituteHelper = new SubstituteFlowHelper((FragmentActivity) mContext, 1) {
            @Override
            public void onTeacherInfo(SubstituteTeaInfoBean teacherInfo) {
                if (mView != null) mView.updateTeaInfo(teacherInfo);
            }

            @Override
            public void onLoadingFinished() {
                if (mView != null) mView.exitClass();
            }

            @Override
            public void onRestartPage() {
                videoController.hideActiveVideos();
                largeVideoController.dispatchDownReady();
                if (mView != null) mView.restartClass(false);
            }
        };
        // Sends the first substitute request at creation; cmd 20018 sends it again later.
        substituteHelper.requestSubstitute();

    }

    @Override
    public void onDestroy() {
        // Unregisters first so no further events arrive, then clears videos. The listeners are
        // detached last.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        videoController.hideActiveVideos();
        largeVideoController.dispatchDownReady();
        videoController.removeListener(null);
        largeVideoController.removeListener(null);
    }

    // h5事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(EventMessage eventMessage) {
        switch (eventMessage.action) {
            case 20016:
                Bundle data = (Bundle) eventMessage.data;
                int key = data.getInt("key");
                String value = data.getString("value");
                if (key == 1307) {
                    // 重上本节课程
                    videoController.hideActiveVideos();
                    largeVideoController.dispatchDownReady();
                    GlobalParams.loopIndex = 0;
                    mView.refreshCourseInfo();

                } else if (key == 1314) {
                    // 课本加载大小
                    JSONObject dataObj = JSON.parseObject(value);
                    if (dataObj == null) return;
                    int bookWidth = ScreenUtils.dipToPx(dataObj.getIntValue("width"));
                    int bookHeight = ScreenUtils.dipToPx(dataObj.getIntValue("height"));
                    int bookleft = ScreenUtils.dipToPx(dataObj.getIntValue("pX"));
                    int booktop = ScreenUtils.dipToPx(dataObj.getIntValue("pY"));
                    videoController.onTextBookLoaded(bookWidth, bookHeight, bookleft, booktop);

                    largeVideoController.updateMaxSize(bookWidth, bookHeight);

                } else if (key == 1316) {
                    // A value that can't be parsed counts as 0 and returns with no change.
                    // Example: starNum 3 and value "2" give 5, which goes to
                    // onStudentCountChanged, and the animation plays for 2.
                    int addStarCount = ScoreUtils.parseIntOrDefault(value, 0);
                    AppLogger.logClass("收到h5发星星通知，" + "本次获得的星星数= " + addStarCount);
                    if (addStarCount == 0) return;

                    starNum = starNum + addStarCount;
                    mView.getClassRoom().getClassMgr().onStudentCountChanged(starNum);

                    mView.playStarAnim(addStarCount);
                }
                break;
            case 20070:
                // Only logs the new page number; data must be an Integer.
                AppLog.info("MediaPlayAction onH5PageChange TalkEventAction.SvcAction.H5PageChange page=" + ((Integer) eventMessage.data).intValue());
                break;
        }
    }

    //这个函数是svc那边发过来的
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent eventMessage) {
        // Reads the class manager before the switch, so mView must be attached whenever a service
        // event arrives. Each case casts data to the type that its cmd carries.
        ClassRoomListener classMgr = mView.getClassRoom().getClassMgr();
        switch (eventMessage.cmd) {
            case 20004:
                // Hides the assignment toast and posts the fixed notice to the class manager. The
                // view is told the teacher is in only when TeacherIn holds a teacher role.
                if (teacherAssignHelper != null) teacherAssignHelper.dismissToast();
                if (classMgr != null) classMgr.onNoticeReceived("Hi teacher! Your student is using a mobile application, and the highlighting function is not available on their end. \nHowever, it will display normally on the student's screen when you use the highlighting and writing function. Thanks.");
                if (JoinClassResponseBean.MemberInfo.isTeacherRole(((JoinClassResponseBean) eventMessage.data).TeacherIn)) {
                    mView.onTeacherIn(true);
                }
                break;

            case 20021:
            case 20090:
                // Shows the event data as a toast, then leaves the class.
                PromptManager.showToast(String.valueOf(eventMessage.data));
                mView.exitClass();
                break;
            case 20005:
                ClassNotifyBean classNotifyBean = (ClassNotifyBean) eventMessage.data;
                if (JoinClassResponseBean.MemberInfo.isTeacher(classNotifyBean.member)) {
                    mView.onTeacherIn(true);
                }

                break;
            case 20006:
                ClassNotifyBean classOutBean = (ClassNotifyBean) eventMessage.data;
                // A leaving teacher marks the teacher as out and clears all videos. A leaving
                // non-teacher ends remote control only if it was active, passing false.
                if (JoinClassResponseBean.MemberInfo.isTeacher(classOutBean.member)) {
                    mView.onTeacherIn(false);
                    largeVideoController.dispatchDownReady();
                    videoController.hideActiveVideos();
                } else {
                    // cc端可能正在遥控客户端
                    if (ccControllingRoom) {
                        ccControllingRoom = false;
                        mView.ccStopControlRoom(false);
                    }
                }
                if (teacherAssignHelper != null) teacherAssignHelper.dismissToast();
                break;
            case 20007:
                TextChatBean chatBean = (TextChatBean) eventMessage.data;
                // Only teacher messages are shown, with span lines stripped. chatType 1 is shown
                // as the sender plus an image placeholder, not the content.
                if (chatBean.isTeacher) {
                    chatBean.content = SessionTimeUtil.stripSpanLines(chatBean.content);
                    String chatText = chatBean.chatType == 1 ? chatBean.sender + ":  #image#" : chatBean.content;
                    mView.newChatArrived(chatText);
                }
                break;
            case 20013:
                SockMagicResponse.MagicResponseBean magicResponse = (SockMagicResponse.MagicResponseBean) eventMessage.data;
                // Masking keeps the low byte as 0–255, so a signed byte of −112 becomes 144.
                int magicType = magicResponse.type & 0xFF;
                LevelLogger.logFileOnly("TalkEventAction", "type :" + magicType + " content " + magicResponse.content);
                //奖励星星
                if (magicType == 4) {
                    JSONObject juObject = JSON.parseObject(magicResponse.content);
                    int xinxin = juObject.getIntValue("num");

                    int addStarCount;
                    // Syncs with the server count. Example: local 5, num 8 animates 3 and sets 8.
                    // Local 5, num 5 or lower animates 1 and sets 6.
                    if (xinxin > starNum) {
                        addStarCount = xinxin - starNum;
                        starNum = xinxin;
                    } else {
                        addStarCount = 1;
                        starNum = starNum + 1;
                    }

                    mView.playStarAnim(addStarCount);

                    // 上报本地星星
                    JSONObject starObject = new JSONObject();
                    starObject.put("starNum", starNum);
                    // Reports the updated total as JSON {"starNum": n} after the local change.
                    SocketManager2.getInstance().sendUserLog(1, 0, 0, starObject.toString());
                }


                //播放铃铛
                if (magicType == 5) {
                    mView.playDing();
                }

                // This chain is separate from the type 4 and type 5 checks above, so those types
                // also pass through it and match nothing.
                if (magicType == 128) {
                    SocketManager2.getInstance().sendUserLog(14, 1, 0, magicResponse.content);
                    videoController.hideActiveVideos();
                    largeVideoController.dispatchDownReady();
                    mView.restartClass(true);
                } else if (magicType == 90) {
                    // content is a JSON array. Each element gives a uid, size and x/y offset, and
                    // all of them share the response's position.
                    JSONArray array = JSON.parseArray(magicResponse.content);

                    for (int i = 0; i < array.size(); i++) {
                        JSONObject itemData = array.getJSONObject(i);

                        String uid = itemData.getString("uid");
                        int width = itemData.getIntValue("width");
                        int height = itemData.getIntValue("height");
                        int offsetX = itemData.getIntValue("x");
                        int offsetY = itemData.getIntValue("y");
                        videoController.showVideoLayer(uid, width, height, offsetX, offsetY, magicResponse.position);
                    }

                } else if (magicType == 91) {
                    JSONArray hidearray = JSON.parseArray(magicResponse.content);

                    for (int i = 0; i < hidearray.size(); i++) {
                        JSONObject itemData = hidearray.getJSONObject(i);
                        String uid = itemData.getString("uid");
                        // Hides each listed uid through hideVideoUnlessCocos.
                        videoController.hideVideoUnlessCocos(uid);
                    }
                } else if (magicType == 111) {
                    // 视频有效 切换成视频大画面模式
                    AppLog.info("TYPE_VIDEO_LARGE uid=" + magicResponse.uid);
                    // The uid is turned into a String so it matches the keys used by the 1320
                    // handler.
                    largeVideoController.addItem(String.valueOf(magicResponse.uid));
                } else if (magicType == 110) {
                    // 视频无效 切换成白板模式
                    largeVideoController.removeItem(String.valueOf(magicResponse.uid));
                }

                // 远程遥控
                else if (magicType == 144) {
                    // Sets the flag before the view starts remote control, then tells the class
                    // manager the class has begun.
                    ccControllingRoom = true;
                    mView.ccStartControlRoom();
                    mView.getClassRoom().getClassMgr().onClassBegin();

                } else if (magicType == 145) {
                    ccControllingRoom = false;
                    mView.ccStopControlRoom(true);

                } else if (magicType == 147) { // cc客户端上课更换课本
                    // Needs an h5_book_info object; a missing object or an empty home page URL
                    // leaves the book unchanged.
                    JSONObject object = JSON.parseObject(magicResponse.content);
                    if (object == null) return;
                    JSONObject bookInfo = object.getJSONObject("h5_book_info");
                    if (bookInfo == null) return;
                    String controller = bookInfo.getString("controller");
                    String h5url = bookInfo.getString("h5_book_home_page");
                    int pageCount = bookInfo.getInteger("h5_pageCount");
                    if (!TextUtils.isEmpty(h5url)) mView.ccChangeBook(controller, h5url, pageCount);

                } else if (magicType == 148) { // cc客户端上课重置课本
                    mView.ccRestoreBook();

                } else if (magicType == 153) {
                    // content must be a JSON object; its "type" string picks the tip the view
                    // shows.
                    AppLog.info(TAG, "[SHOW_SPIRIT] Magic_Arrived TYPE_SHOW_SPIRIT_TIP showSpiritAnimInto");
                    try {
                        String type = JSON.parseObject(magicResponse.content).getString("type");
                        mView.showSpiritTip(type);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
                break;
            case 20002:// 收到了掉线的消息
                // On disconnect, clears both kinds of video and shows the localized reconnect
                // message.
                largeVideoController.dispatchDownReady();
                videoController.hideActiveVideos();
                PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_reconnection"));
                break;
            case 20020:  //收到了分配老师进程通知
                // The Bundle's status and tip are copied into ReportInfo as count and message for
                // the assignment helper.
                Bundle teacherData = (Bundle) eventMessage.data;
                int status = teacherData.getInt("status");
                String tip = teacherData.getString("tip");
                LevelLogger.logFileOnly("wyltt", "收到分配老师的SVC命令：" +
                        "status:" + status + " tip:" + tip);

                if (teacherAssignHelper == null) return;
                ReportInfo info = new ReportInfo();
                info.count = status;
                info.message = tip;
                teacherAssignHelper.handleEnterClassInfo(info);

                break;

            case 20018:
                // Sends another substitute request when the helper exists.
                if (substituteHelper != null) substituteHelper.requestSubstitute();
                break;
        }
    }

}
