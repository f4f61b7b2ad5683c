/*
 * Keeps an in-class screen in step with classroom events by subscribing on the main thread to
 * EventBus messages and turning them into calls on the IYouthClassView, a wall VideoController and
 * a LargeVideoController. Both controllers call back through listeners that create, resize or drop
 * video views, which are tracked by uid in one shared map and placed in the view's material
 * container. The presenter also keeps a running star count and a flag for teacher-controlled
 * listening. onCreate must run before events arrive, since it builds the controllers and helpers
 * the handlers use without null checks, and onDestroy unregisters and hides videos.
 */
package com.gardenor.cocosclass.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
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
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.controller.LargeVideoController;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.cocosclass.helper.AssignmentClassHelper;
import com.gardenor.cocosclass.helper.ClassSubstituteHelper;
import com.gardenor.cocosclass.iview.IYouthClassView;
import com.gardenor.youthclass.substitute.data.SubstituteTeaInfoBean;

import app.report.ReportInfo;
import event.EventMessage;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CocosYouthClassPresenter extends BasePresenter<IYouthClassView> {

    private static final String TAG = "CocosYouthClassPresenter";

    /**
     * Running total of stars; star messages and page reports add to it, and setStarNum can
     * overwrite it.
     */
    private int mCurrentStarNum = 0;

    /**
     * Set by magic type 144 and cleared by type 145 or when a non-teacher member leaves; read
     * through isCCControllingRoom.
     */
    private boolean mIsCCControllingRoom = false;

    private AssignmentClassHelper mAssignmentClassHelper;

    private ClassSubstituteHelper mClassSubstituteHelper; //替课

    /**
     * Returns 0.6 when GlobalParams.isLocked is set, else 0.8.
     */
    private static float getScale() {
        return GlobalParams.isLocked ? 0.6f : 0.8f;
    }

    public CocosYouthClassPresenter(Context context) {
        super(context);
    }


    public VideoController mVideoController;
    private VideoController.VideoListener mVideoCallBack;

    /**
     * Built only once, so repeated initVideoController calls register the same listener instance.
     */
    private void createVideoCallBack() {
        if (mVideoCallBack != null) return;
        mVideoCallBack = new VideoController.VideoListener() {
            @Override
            public void onVideoUp(String uid) {
                // The controller's item carries both the sizes to apply and the position in
                // pixels; an unknown uid is ignored.
                final VideoController.VideoItem videoItem = mVideoController.getVideo(uid);
                if (videoItem == null) {
                    return;
                }

                // A uid already in the map is already on screen, so only its corner radius, size
                // and margins are updated in place rather than adding a second view.
                if (mVideoMap.containsKey(uid)) {
                    final View v = mVideoMap.get(uid);
                    if (v == null) return;

                    AppLog.info(TAG, "已经上墙，更新数据 localVideoWidth=" + videoItem.localVideoWidth + ", "
                            + "localVideoHeight=" + videoItem.localVideoHeight + ", "
                            + "localVideoLeft=" + videoItem.localX + ", "
                            + "localVideoTop=" + videoItem.localY + ", "
                            + "cocosVideoWidth=" + videoItem.cocosVideoWidth + ", "
                            + "cocosVideoHeight=" + videoItem.cocosVideoHeight);

                    if (v instanceof CardView) {
                        CardView view = (CardView) v;
                        // cocosVideoLayer is used as the card's corner radius.
                        view.setRadius(videoItem.cocosVideoLayer);
                    }

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                    params.width = videoItem.cocosVideoWidth;
                    params.height = videoItem.cocosVideoHeight;
                    params.setMarginStart(videoItem.localX);
                    params.topMargin = videoItem.localY;
                    v.setLayoutParams(params);

                } else {
                    // First appearance: the view supplies a new wall view, which gets fresh params
                    // and is added to the material container before being recorded in the map.
                    final View v = mView.startWall(uid);
                    if (v == null){
                        AppLog.info(TAG, "onVideoUp," + "第一次上墙 v=" + null);
                        return;
                    }

                    if (v instanceof CardView) {
                        CardView view = (CardView) v;
                        view.setRadius(videoItem.cocosVideoLayer);
                    }

                    AppLog.info(TAG, "第一次上墙 localVideoWidth=" + videoItem.localVideoWidth + ", "
                            + "localVideoHeight=" + videoItem.localVideoHeight + ", "
                            + "localVideoLeft=" + videoItem.localX + ", "
                            + "localVideoTop=" + videoItem.localY + ", "
                            + "cocosVideoWidth=" + videoItem.cocosVideoWidth + ", "
                            + "cocosVideoHeight=" + videoItem.cocosVideoHeight);
                    // Width and height come from the cocos sizes, while the start and top margins
                    // come from localX and localY.
                    final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(videoItem.cocosVideoWidth, videoItem.cocosVideoHeight);
                    params.setMarginStart(videoItem.localX);
                    params.topMargin = videoItem.localY;
                    v.setLayoutParams(params);

                    mView.getMaterialView().addView(v);
                    mVideoMap.put(uid, v);
                }
            }

            @Override
            public void onVideoDown(String uid) {
                // Dropped from the map before the view is told, so a later onVideoUp for the same
                // uid creates a new view.
                mVideoMap.remove(uid);
                if (mView != null) {
                    mView.endWall(uid);
                }
            }
        };
    }

    /**
     * Reuses an existing controller, so calling this again only re-attaches the listener.
     */
    private void initVideoController() {
        if (mVideoController == null) {
            mVideoController = new VideoController();
        }
        createVideoCallBack();
        if (mVideoCallBack != null)
            mVideoController.setListener(mVideoCallBack);

        AppLog.info(TAG, "mVideoCallBack=" + mVideoCallBack);
    }


    private LargeVideoController mLargeVideoController;
    private LargeVideoController.LargeVideoListener mLargeCallback = new LargeVideoController.LargeVideoListener() {
        @Override
        public void onLargeVideoUp(String uid, LargeVideoController.LargeVideoItem item) {
            if (item == null) return;
            if (mVideoMap.containsKey(uid)) {
                View view = mVideoMap.get(uid);
                if (view == null) return;
                final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.width = item.width;
                params.height = item.height;
                params.leftMargin = item.left;
                params.topMargin = item.top;
                view.setLayoutParams(params);
            } else {
                // A new large view is centred in the material container with the item's width and
                // height; its margins are not set.
                final View v = mView.startLargeVideo(uid);
                mVideoMap.put(uid, v);
                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(item.width, item.height);
                params.gravity = Gravity.CENTER;
                v.setLayoutParams(params);

                mView.getMaterialView().addView(v);
            }
        }

        @Override
        public void onLargeVideoDown(String uid, LargeVideoController.LargeVideoItem item) {
            // A null item makes the whole call a no-op, including leaving the map entry in place.
            if (item == null) return;
            mVideoMap.remove(uid);
            if (mView != null) {
                mView.endLargeVideo(uid);
            }
        }
    };

    private void initLargeVideoController() {
        if (mLargeVideoController == null)
            mLargeVideoController = new LargeVideoController();

        if (mLargeCallback != null)
            mLargeVideoController.setListener(mLargeCallback);

        AppLog.info(TAG, "mLargeCallback=" + mLargeCallback);
    }

    /**
     * Keyed by uid; shared by the wall and large-video listeners, so each uid maps to at most one
     * view at a time.
     */
    private Map<String, View> mVideoMap = new HashMap<>();
    /**
     * Guards register and unregister so the presenter is never registered with EventBus twice,
     * which EventBus rejects.
     */
    public boolean mIsEventBusRegistered = false;

    /**
     * Bound to the main looper; onDestroy clears every pending callback and message on it.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCCControlClassRoom(TalkClassEvent event) {
        if (event == null) return;
        if (event.cmd == 1320) {
            String data = (String) event.data;
            AppLog.info("关闭共享桌面 data=" + data + ", uid=" + event.userId);
            if (TextUtils.isEmpty(data)) return;
            TeacherScreenSharing bean = JsonHelper.parseBean(data, TeacherScreenSharing.class);
            // Status 1 puts the large controller into mode 1 and adds the sender's uid; any other
            // status removes that uid and resets the mode.
            if (bean.status == 1) {
                mLargeVideoController.setMode(1);
                mLargeVideoController.addItem(event.userId);
            } else {
                mLargeVideoController.removeItem(event.userId);
                mLargeVideoController.resetMode();
            }
        }
    }

    public int getStarNum() {
        return mCurrentStarNum;
    }

    public boolean isCCControllingRoom() {
        return mIsCCControllingRoom;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.info(TAG, "onCreate");
        // The controllers are created before the EventBus registration so that no handler can run
        // against a null controller.
        initVideoController();
        initLargeVideoController();

        if (!mIsEventBusRegistered) {
            EventBus.getDefault().register(this);
            mIsEventBusRegistered = true;
        }
        // Both helpers cast mContext to FragmentActivity, so the presenter must be created with
        // one.
        mAssignmentClassHelper = new AssignmentClassHelper((FragmentActivity) mContext, 1) {
            @Override
            public void restartClass() {
                AppLog.info(TAG, "restartClass " + "restartClass");
                if (mView != null) {
                    mView.restartClass(true);
                }
            }
        };

        mClassSubstituteHelper = new ClassSubstituteHelper((FragmentActivity) mContext, 1) {

            @Override
            public void onExitClass() {
                if (mView != null) {
                    mView.exitClass();
                }
            }

            @Override
            public void onRestart() {
                AppLog.info(TAG, "restartClass " + "onRestart");
                if (mVideoController != null) {
                    mVideoController.hideActiveVideos();
                }
                if(mLargeVideoController != null) {
                    mLargeVideoController.dispatchDownReady();
                }
                if (mView != null) {
                    mView.restartClass(false);
                }
            }

            //更新老师信息
            @Override
            public void updateTeaInfo(SubstituteTeaInfoBean infoBean) {
                if (mView != null) {
                    mView.updateTeaInfo(infoBean);
                }
            }
        };
        // Runs the substitute check once at start; cmd 20018 triggers it again later.
        mClassSubstituteHelper.handleSubstitute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes all callbacks and messages queued on this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mIsEventBusRegistered) {
            EventBus.getDefault().unregister(this);
            mIsEventBusRegistered = false;
        }
        if (mVideoController != null) {
            // Videos are hidden and large videos released so their listeners fire while the view
            // may still be attached.
            mVideoController.hideActiveVideos();
            mVideoController.removeListener(null);
        }
        if (mLargeVideoController != null) {
            mLargeVideoController.dispatchDownReady();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(EventMessage event) {
        // Event data is cast according to cmd: a Bundle for 20016 and an int for 20070.
        switch (event.cmd) {
            case 20016:
                Bundle bundle = (Bundle) event.data;
                // The Bundle's "key" picks the action and "value" carries its payload as a string.
                int key = bundle.getInt("key");
                String value = bundle.getString("value");
                if (key == 1307) {
                    AppLogger.logClass("[CocosYouthClassPresenter - MSG_H5_CHANGE_BOOK_DATA] 切换教材");
                    // On a book change, wall and large videos are cleared and the loop index reset
                    // to 0 before the course info is reloaded.
                    mVideoController.hideActiveVideos();
                    mLargeVideoController.dispatchDownReady();
                    GlobalParams.loopIndex = 0;
                    mView.refreshCourseInfo();
                } else if (key == 1314) {
                    JSONObject json = JSON.parseObject(value);
                    if (json == null) return;

                    // Width, height and position come in dp and are converted to pixels, for
                    // example a width of 300 dp on a density of 2 becomes 600 px.
                    int textBookWidth = json.getIntValue("width");
                    textBookWidth = DensityUtil.dipToPx(textBookWidth);
                    int textBookHeight = json.getIntValue("height");
                    textBookHeight = DensityUtil.dipToPx(textBookHeight);
                    int localX = json.getIntValue("pX");
                    localX = DensityUtil.dipToPx(localX);
                    int localY = json.getIntValue("pY");
                    localY = DensityUtil.dipToPx(localY);

                    mVideoController.onTextBookLoaded(textBookWidth, textBookHeight, localX,localY);
                    // The large controller gets only the book's size, while the wall controller
                    // also gets the book's offset.
                    mLargeVideoController.updateMaxSize(textBookWidth, textBookHeight);
                } else if (key == 1316) {
                    // A value that does not parse counts as 0 and ends the handler with no change.
                    int addStar = ScoreUtils.parseIntOrDefault(value, 0);
                    AppLogger.logClass("收到h5发星星通知，本次获得的星星数= " + addStar);
                    if (addStar == 0) return;

                    // For example, with 3 stars and a value of "2", the total becomes 5, the class
                    // manager gets 5 and the animation plays for 2.
                    mCurrentStarNum = mCurrentStarNum + addStar;
                    mView.getClassRoom().getClassMgr().onStudentCountChanged(mCurrentStarNum);
                    mView.playStarAnim(addStar);
                }
                break;
            case 20070:
                final int page = (int) event.data;
                AppLog.info("MediaPlayAction " + "onH5PageChange "
                        + "TalkEventAction.SvcAction.H5PageChange page=" + page);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent event) {
        // Nothing is handled once the view is detached, because almost every case calls the view.
        if (mView == null) {
            return;
        }
        // Read before the switch, so getClassRoom must return non-null for any event.
        final ClassRoomListener classMgr = mView.getClassRoom().getClassMgr();

        switch (event.cmd) {
            case 20020:
                Bundle bundle = (Bundle) event.data;
                int count = bundle.getInt("status");
                String tip = bundle.getString("tip");
                LogUtil.logFileOnly("wyltt", "收到分配老师的SVC命令：status:" + count + " tip:" + tip);
                if (mAssignmentClassHelper == null)
                    return;
                ReportInfo reportInfo = new ReportInfo();
                reportInfo.count = count;
                reportInfo.message = tip;
                // The Bundle's status and tip are passed to the assignment helper as a report's
                // count and message.
                mAssignmentClassHelper.onAssignment(reportInfo);
                break;
            case 20090:
            case 20021:
                //Toast一段话
                PromptManager.showToast(String.valueOf(event.data));
                mView.exitClass();
                break;
            case 20004:
                if (mAssignmentClassHelper != null)
                    mAssignmentClassHelper.dissmissEnterClassToast();
                if (classMgr != null) {
                    // This fixed notice is passed to the class manager on each 20004 event.
                    String msg = "Hi teacher! Your student is using a mobile application, and the highlighting function is not available on their end. \nHowever, it will display normally on the student's screen when you use the highlighting and writing function. Thanks.";
                    classMgr.onNoticeReceived(msg);

                }
                JoinClassResponseBean data = (JoinClassResponseBean) event.data;
                // Only a teacher role in the join response marks the teacher as present; otherwise
                // presence is left unchanged.
                if (JoinClassResponseBean.MemberInfo.isTeacherRole(data.TeacherIn)) {
                    mView.onTeacherIn(true);
                }
                break;
            //老师入教室通知
            case 20005:
                final ClassNotifyBean in = (ClassNotifyBean) event.data;
                // Non-teacher arrivals are ignored.
                if (JoinClassResponseBean.MemberInfo.isTeacher(in.member)) {
                    mView.onTeacherIn(true);
                }
                break;
            case 20006:
                ClassNotifyBean out = (ClassNotifyBean) event.data;
                // A leaving teacher clears both large and wall videos; a leaving non-teacher ends
                // teacher control, passing false because it was not the teacher who ended class.
                if (JoinClassResponseBean.MemberInfo.isTeacher(out.member)) {
                    mView.onTeacherIn(false);
                    mLargeVideoController.dispatchDownReady();
                    mVideoController.hideActiveVideos();
                } else if (mIsCCControllingRoom) {
                    mIsCCControllingRoom = false;
                    mView.ccStopControlRoom(false);
                }
                if (mAssignmentClassHelper != null)
                    mAssignmentClassHelper.dissmissEnterClassToast();
                break;
            case 20007:
                TextChatBean chatBean = (TextChatBean) event.data;
                //只加载老师发来的消息，其他消息不处理。
                if (chatBean.isTeacher) {
                    // Span lines are stripped and written back into the bean; for chatType 1 the
                    // displayed text is replaced by the sender name and an image marker instead.
                    String newChat = SessionTimeUtil.stripSpanLines(chatBean.content);
                    chatBean.content = newChat;
                    if (chatBean.chatType == 1) {
                        newChat = chatBean.sender + ":  #image#";
                    }
                    //更新数据显示
                    mView.newChatArrived(newChat);
                }
                break;
            case 20013://接收到消息
                final SockMagicResponse.MagicResponseBean bean = (SockMagicResponse.MagicResponseBean) event.data;
                // Only the low 8 bits of the type are compared, so 0x190 (400) is handled as 144.
                int type = bean.type & (0xFF);
                LogUtil.logFileOnly("TalkEventAction", "type :" + type + " content " + bean.content);
                if (type == 4) {
                    JSONObject contentObj = JSONObject.parseObject(bean.content);
                    int num = contentObj.getIntValue("num");
                    int addNum;
                    // A count at or below the local total still adds one star; a higher count adds
                    // the difference. With 3 stars, num 5 gives addNum 2 and total 5, and num 2
                    // gives addNum 1 and total 4.
                    if (num <= mCurrentStarNum) {
                        mCurrentStarNum++;
                        addNum = 1;
                    } else {
                        addNum = num - mCurrentStarNum;
                        mCurrentStarNum = num;
                    }
                    mView.playStarAnim(addNum);
                    JSONObject obj = new JSONObject();
                    obj.put("starNum", mCurrentStarNum);
                    // The new total is sent back through the socket as {"starNum": total}.
                    SocketManager2.getInstance().sendUserLog(1, 0, 0, obj.toString());

                } else if (type == 5) {
                    mView.playDing();
                } else if (type == 128) {
                    AppLog.info(TAG, "restartClass " + "type == MagicConstant.TYPE_1V1_FOCUS_CHANGE_TO_PDF");
                    // The raw content is logged through the socket before videos are cleared and
                    // the class restarts with a room rejoin.
                    SocketManager2.getInstance().sendUserLog(14, 1, 0, bean.content);
                    mVideoController.hideActiveVideos();
                    mLargeVideoController.dispatchDownReady();
                    mView.restartClass(true);
                } else if (type == 90) {
                    // Content is a JSON array of objects with uid, width, height, x and y; each
                    // entry is shown on the wall with the message's position.
                    JSONArray array = JSON.parseArray(bean.content);
                    for (int i = 0; i < array.size(); i++) {
                        final JSONObject json = array.getJSONObject(i);
                        final String uid = json.getString("uid");
                        int width = json.getIntValue("width");
                        int height = json.getIntValue("height");
                        int x = json.getIntValue("x");

                        int y = json.getIntValue("y");
                        mVideoController.showVideoLayer(uid, width, height, x, y, bean.position);
                    }
                } else if (type == 91) {
                    JSONArray array = JSON.parseArray(bean.content);
                    for (int i = 0; i < array.size(); i++) {
                        final JSONObject json = array.getJSONObject(i);
                        final String uid = json.getString("uid");
                        // Each listed uid is passed to hideVideoUnlessCocos, which decides whether
                        // to hide it.
                        mVideoController.hideVideoUnlessCocos(uid);
                    }
                } else if (type == 111) {
                    AppLog.info("TYPE_VIDEO_LARGE uid=" + bean.uid);
                    // The numeric uid is turned into a string, matching the string keys of the
                    // large controller.
                    mLargeVideoController.addItem(String.valueOf(bean.uid));
                } else if (type == 110) {
                    // 大屏播放视频结束
                    mLargeVideoController.removeItem(String.valueOf(bean.uid));
                } else if (type == 144) {
                    mIsCCControllingRoom = true;
                    mView.ccStartControlRoom();
                    // Starting teacher control also signals class begin to the class manager.
                    mView.getClassRoom().getClassMgr().onClassBegin();
                } else if (type == 145) {
                    mIsCCControllingRoom = false;
                    // Passed true because this stop comes from the teacher's message.
                    mView.ccStopControlRoom(true);
                } else if (type == 147) {
                    JSONObject object = JSON.parseObject(bean.content);
                    if (object == null) return;
                    // Book details sit under "h5_book_info"; a missing object or an empty
                    // home-page URL changes nothing.
                    JSONObject json = object.getJSONObject("h5_book_info");
                    if (json == null) return;

                    String speakModel = json.getString("controller");
                    String h5URL = json.getString("h5_book_home_page");
                    int currentPage = json.getInteger("h5_pageCount");
                    if (!TextUtils.isEmpty(h5URL)) {
                        mView.ccChangeBook(speakModel, h5URL, currentPage);
                    }
                } else if (type == 148) {
                    mView.ccRestoreBook();
                } else if (type == 153) {
                    AppLog.info("YouthClassPresenter", "[SHOW_SPIRIT] Magic_Arrived TYPE_SHOW_SPIRIT_TIP showSpiritAnimInto");
                    try {
                        // Content must be a JSON object; its "type" string is passed as the tip
                        // type.
                        String msToastStr = JSON.parseObject(bean.content).getString("type");
                        mView.showSpiritTip(msToastStr);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
                break;
            case 20002:
                // On this event both kinds of video are dropped before the localized reconnection
                // toast appears.
                mLargeVideoController.dispatchDownReady();
                mVideoController.hideActiveVideos();
                PromptManager.showToast(ResUtils.getLocalizedString("net_error_reconnection"));
                break;

            case 20018:
                if (mClassSubstituteHelper != null) {
                    // Runs the substitute check again; its callbacks may exit, restart the class
                    // or update teacher info.
                    mClassSubstituteHelper.handleSubstitute();
                }
                break;
        }
    }


    /**
     * 通知视频控制器教材的宽高
     */
    public void setMaterialWidthAndHHeight(int width, int height) {
        // Unlike the 1314 page message, the offset is always 0,0 and the sizes are passed
        // unchanged; onCreate must already have built both controllers.
        mVideoController.onTextBookLoaded(width, height, 0, 0);
        mLargeVideoController.updateMaxSize(width, height);
    }


    public void setStarNum(int starNum) {
        // Overwrites the running total, which later star messages use as their baseline.
        this.mCurrentStarNum = starNum;
    }


}
