/*
 * Connects the classroom UI to a socket worker that runs on its own HandlerThread. Outgoing calls
 * build request beans and forward them to that worker, and incoming events arrive as android
 * Messages on this singleton's handler. MessageHandler routes each Message by the numeric range of
 * Message.what to one of five dispatch methods, and each of those walks the listener set, pruning
 * null entries as it notifies the rest. Worker status codes come back through onInfoChanged, which
 * schedules reconnects guarded by the loginId counter so that starts issued under an older id are
 * dropped. The singleton also caches the class's student table and chat history, and limits
 * weak-network toasts with a time window and a persisted per-key count.
 */
package com.gardenor.baseclass.socket.core;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.collection.LongSparseArray;

import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.socket.bigclass.bean.ChatMsgBean;
import com.gardenor.baseclass.socket.bigclass.bean.QueryOnlineNumResponseBean;
import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.h5.NotifyRequest.NotifyBody;
import com.gardenor.baseclass.socket.h5.BatchRequest.BatchBody;
import com.gardenor.baseclass.socket.h5.TextBookPageRequest.PageBody;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean.MemberInfo;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean.StudentInfo;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.material.UpdateMaterInfoBean;
import com.gardenor.baseclass.socket.openclass.HandsBean;
import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;
import com.gardenor.baseclass.socket.push.SockPushResponse;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.WeakElementSet;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.strategy.WeakNetPromptConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.util.ResourceUtil;

import largeclass.OnlineNumRequest.OnlineNumQuery;
import largeclass.TransferDataRequest.TransferBody;
import app.socket.message.LoadBalanceRequest;
import media.MediaFrame;
import app.report.EmptyRequest;
import app.report.ReportNumRequest;
import subclass.EnterSubClassCompleteRequest.SubClassEnterInfo;
import subclass.EnterSubClassRequest.EnterInfo;
import subclass.LeaveSubClassRequest.LeaveInfo;
import socket.message.BatchDataRequest.BatchPayload;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One instance per process, held by InstanceHolder. The outbound methods silently do nothing while
 * socketWorker is still null, that is until start() or another path has called ensureWorkerThread.
 */
public class SocketManager2 {

    private static final String TAG = "SocketManager";
    public static final int DEFAULT_TIMEOUT = 6000;

    // 用户区间
    public static final int USER_ENTER = 1214; // 用户进入
    /**
     * Works with USER_ENTER above to keep the cached student table current: enter puts
     * notify.member under its userId, leave removes that userId, and both tell listeners whether
     * the member is a teacher.
     */
    public static final int USER_LEAVE = 1215; // 用户离开

    // 交互区间
    public static final int MAGIC_RESPONSE = 1216; // 魔法

    /**
     * RESERVED_1217 and RESERVED_1220 fall inside the 1200–1299 range that MessageHandler sends to
     * handleMessage, but no case matches them, so such a message is only written to the log.
     */
    public static final int RESERVED_1217 = 1217;
    /**
     * Forwarded to listeners as onQuaveFenListChanged with obj cast to QuaveFenBean. AV_SDK_NOTIFY
     * is not shown to listeners; handleMessage answers it at once through
     * socketWorker.rspQuaveFenChange.
     */
    public static final int AV_SDK_CHANGE = 1218; // 音视频SDK列表变化，通知监听者
    public static final int AV_SDK_NOTIFY = 1219; // 回应音视频SDK切换

    public static final int RESERVED_1220 = 1220;
    public static final int PDF_CHANGED = 1221;  // 课件被替换

    /**
     * Posted by sendSvcLoginMessage with the worker status code boxed in obj, so listeners receive
     * 0 or 1 as passed on by onInfoChanged.
     */
    public static final int SVC_LOGIN_RESULT = 1222;    // svc login 结果命令

    /**
     * Not forwarded to listeners; handleMessage shows a localized toast directly.
     */
    public static final int HANDS_UPPER_LIMIT = 1223;    // 举手人数超出上限
    //一致性存储
    public static final int CONSISTENT_STORAGE = 1224;
    //h5 message
    public static final int H5_MSG = 1225;
    public static final int CLASS_NUM_OVERFLOW = 1226;// 课程人数超限
    /**
     * obj is a SockPushResponse.PushInfoBean; its Type is logged before each listener gets
     * onSubstitute.
     */
    public static final int SUBSTITUTE = 1227;//缺席代课
    /**
     * Re-emitted to listeners as a TalkClassEvent with code 20022 carrying the online user count,
     * not through a dedicated callback.
     */
    public static final int ONLINE_NUM = 1228;
    /**
     * Listeners receive message.arg1 through onPenSetting.
     */
    public static final int PEN_SETTING=1229;
    // talkclass事件
    public static final int ASSIGNMENT_TEA = 1300; // 换老师

    /**
     * Codes 1301–1309 fall in the 1301–1398 range that MessageHandler routes to
     * handleTalkClassEvent; the six TALK_CLASS values become TalkClassEvent ids named after them,
     * so 1303 is delivered as event 20025.
     */
    public static final int TALK_CLASS_20023 = 1301;
    public static final int TALK_CLASS_20024 = 1302;

    public static final int TALK_CLASS_20025 = 1303;
    public static final int TALK_CLASS_20026 = 1304;
    public static final int TALK_CLASS_20027 = 1305;
    public static final int TALK_CLASS_20028 = 1306;

    /**
     * Its TransferDataResponseBean payload is repacked into a JsonHelper and delivered as an H5
     * message of type transferData.
     */
    public static final int TRANSFER_H5 = 1307;//中转h5
    public static final int TRANSFER_DATA = 1308;
    /**
     * obj is passed through to onPdfTransfer as a TransferDataResponseBean.
     */
    public static final int PDF_TRANSFER = 1309;

    /**
     * The only code routed to handleWeakNet. Listeners receive the whole Message so they can read
     * its Bundle; showWeakNetHint, for one, reads course_type and tips from it.
     */
    public static final int WEAK_NET = 1400; // 弱网提示

    /**
     * At 1500 it lies outside every range in MessageHandler, so an explicit check sends it to
     * handleMessage; listeners get onOtherDeviceForceLeave with the string form of obj.
     */
    public static final int AV_SDK_SETTING =1500; // 其他设备导致的强制离开
    // 其他
    public static final int CONNECTION_BREAK = 1001; // 连接断开
    /**
     * Posted from onInfoChanged when the worker reports status 3. CONNECTION_BREAK and
     * CONNECTION_SETUP are the only codes in 1000–1099 that handleConnectionState acts on.
     */
    public static final int CONNECTION_SETUP = 1002; // 连接建立

    /**
     * obj is cast to CursorPosResponseBean and passed to onCursorPosition.
     */
    public static final int CURSOR_POSITION = 1201; // 课堂激光笔坐标
    /**
     * PDF_PAGE_CHANGE, PUSH_SVC and MAGIC_MSG reach handleMessage but have no case there, so they
     * are only logged.
     */
    public static final int PDF_PAGE_CHANGE = 1202;
    public static final int PUSH_SVC = 1203;

    /**
     * handleMessage treats obj as a JoinClassResponseBean: its StudentID table replaces the cached
     * students, and listeners get onSelfEnter followed by onUserRightNotify.
     */
    public static final int CHAT_MSG = 1204; // 加入课堂响应

    /**
     * handleMessage treats obj as an incoming TextChatBean, fills in sender details from the
     * student table, caches it in chatMessages and calls onChatMsg.
     */
    public static final int FORCE_LEAVE = 1205; // 文字聊天
    /**
     * Delivered as onPdfPageChange with obj cast to long[].
     */
    public static final int HANDS_MSG = 1206; // PDF翻页
    /**
     * Delivered as onForceLeave with the string form of obj as the reason.
     */
    public static final int USER_RIGHT = 1207; // 强制离开
    /**
     * Delivered as onHandsMsg with obj cast to HandsBean.
     */
    public static final int CLASS_SETTING = 1208; // 举手

    /**
     * Delivered as onUserRightNotify with message.arg1.
     */
    public static final int SHAPE_EVENT = 1209; // 用户权限

    /**
     * Delivered as classCommonSettingNotify with message.arg1.
     */
    public static final int QUESTION_REQUEST = 1210; // 课堂通用设置
    /**
     * Delivered as onShapeEvent with obj cast to ShapeManager.ShapeEvent.
     */
    public static final int USER_ENTER_SELF = 1211; // 白板图形事件

    public static final int MAGIC_MSG = 1212;
    /**
     * obj is a long array whose first two entries are passed to onQuestionRequest as uid and
     * frame.
     */
    public static final int AV_SDK_LIST = 1213; // 答题请求

    /**
     * 20000 ms. onInfoChanged uses it as the reconnect delay for status 0 and 1, and it is the
     * starting value of heartbeatInterval.
     */
    static final int TIMEOUT_MS = 20000;
    /**
     * Chat history in arrival order. Both incoming lines (the FORCE_LEAVE path) and locally echoed
     * ones (sendLocalTextChat) are appended; getChatMessages hands out this same list, and prepare
     * or clearChatMessages empties it.
     */
    private final List<TextChatBean> chatMessages = new ArrayList<>(); // 缓存用户聊天
    /**
     * Created once by ensureWorkerThread on its own HandlerThread and kept for the life of the
     * singleton; disconnect clears its state but keeps the object.
     */
    private SocketManager socketWorker; // socket工作类
    private WeakNetPromptConfig weakNetConf; // 卡顿提示配置

    /**
     * Wall-clock milliseconds of the last weak-net toast that shouldShowWeakNetToast allowed. A
     * value of -1, or any value at or below 0, means none yet, so the frequency check is skipped.
     */
    private long lastToastTime = -1; // 上一次提示卡顿的时间，ms
    /**
     * Built when InstanceHolder creates the singleton. The no-argument Handler constructor binds
     * to the calling thread's Looper, so the first getInstance call must come from a thread with a
     * Looper, and every listener callback then runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new MessageHandler(this);
    /**
     * Generation token for connection starts. doStartChecked runs a start only if the id it was
     * given still equals this field; disconnect and worker status 2 increment it, which voids
     * starts captured earlier.
     */
    private volatile int loginId = -1; // 不断自增来区分登陆次数
    /**
     * Read and written only through getHeartbeatInterval and setHeartbeatInterval; volatile so a
     * value set on one thread is visible on another.
     */
    private volatile long heartbeatInterval = TIMEOUT_MS;
    /**
     * Student table keyed by userId. Each join response replaces it wholesale, enter and leave
     * events edit it, chat handling reads it to fill in sender names, and logout and leaveClass
     * empty it. It is null until the first join response.
     */
    private LongSparseArray<StudentInfo> students; // 全量学生信息

    /**
     * Created by the first addListener. Its iterator can yield null, and each dispatch loop
     * removes such entries through the iterator while it notifies the rest.
     */
    private WeakElementSet<SocketListener> listeners; // 消息监听者
    /**
     * The single callback that onInfoChanged invokes when the worker reports status 5.
     */
    ActionListener listener;

    /**
     * Private so the instance held by InstanceHolder is the only one.
     */
    private SocketManager2() {
    }

    /**
     * Every callback has an empty default, so an implementation overrides only the events it
     * needs; the dispatch methods below call them on the handler's thread.
     */
    public interface SocketListener {
        default void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean bean) {
        }

        default void onSelfEnter(JoinClassResponseBean response, boolean isTeaIn, int consistentSize) {
        }

        default void onUserEnter(ClassNotifyBean bean, boolean isTeacher) {
        }

        default void onUserLeave(ClassNotifyBean bean, boolean isTeacher) {
        }

        default void onConnectionSetup() {
        }

        default void onConnectionBreak() {
        }

        default void onChatMsg(TextChatBean bean) {
        }

        default void onPdfPageChange(long[] turnPageIng) {
        }

        default void onMagicMsgArrived(SockMagicResponse.MagicResponseBean bean) {
        }

        default void onHandsMsg(HandsBean bean) {
        }

        default void onUserRightNotify(int right) {
        }

        /**
         * 被踢出
         *
         * @param reason 原因
         */
        default void onForceLeave(String reason) {
        }

        default void classCommonSettingNotify(int setting) {
        }

        /**
         * 网络卡顿
         */
        default void onNetWeak(Message message) {
        }

        default void onSvcLoginResult(int svcLoginResult) {
        }

        default void onShapeEvent(ShapeManager.ShapeEvent shapeEvent) {
        }

        default void onQuestionRequest(long uid, long frame) {
        }

        default void onTalkClassEvent(TalkClassEvent event) {
        }

        default void onAssignmentTea(int version, String cur_tea) {
        }

        default void onConsistentStorageNotify(Bundle bundle) {
        }

        default void onH5MsgArrival(String type, JsonHelper object) {
        }

        default void onClassNumOverFlow() {
        }

        default void onSubstitute(SockPushResponse.PushInfoBean infoBean) {
        }

        default void onCursorPosition(CursorPosResponseBean responseBean) {
        }

        default void onQuaveFenListChanged(QuaveFenBean frame) {
        }

        default void onTransferData() {

        }
        default void onPenSetting(int type){

        }
        default void onPdfTransfer(TransferDataResponseBean transferDataResponseBean) {
        }
        default void onH5PageChange(int pageIndex) {
        }
        default void onOtherDeviceForceLeave(String reason) {
        }
    }

    /**
     * Queues the status code on the handler instead of calling listeners inside the worker's
     * callback, so handleMessage delivers it as SVC_LOGIN_RESULT.
     */
    private void sendSvcLoginMessage(int info) {
        Message message = Message.obtain();
        message.what = SVC_LOGIN_RESULT;
        message.obj = info;
        handler.sendMessage(message);
    }

    /**
     * Lazy holder idiom: the JVM initializes InstanceHolder, and with it the instance and its
     * Handler, only on the first call.
     */
    public static SocketManager2 getInstance() {
        return InstanceHolder.get();
    }

    /**
     * @return 服务器域名或ip地址
     */
    static String getServerHost() {
        // Falls back to the built-in host literal when the load-balance list is empty; otherwise
        // it takes the host of the first entry and ignores that entry's port.
        String serverHost = "svc.example";
        List<Pair<String, Integer>> tList = LoadBalanceRequest.getServerList();
        int size = tList.size();
        if (size > 0) {
            serverHost = tList.get(0).first;
        }
        return serverHost;
    }

    /**
     * Example: a caller reads loginId 3, then disconnect runs and the field becomes 4; a later
     * resetAndStart(delay, 3) logs the stale id and returns without starting. When the id matches,
     * the worker is created if needed and told to start after delay ms.
     */
    private void doStartChecked(int delay, int loginId) {
        if (loginId != this.loginId) {
            AppLogger.logSocket("call start but login id stale!");
            return;
        }
        ensureWorkerThread();
        if (socketWorker != null) {
            socketWorker.doStart(delay);
        }
    }

    /**
     * Idempotent. The first call starts a named HandlerThread, builds the worker on its Looper and
     * registers onInfoChanged for status codes; later calls return at once, so one thread serves
     * every reconnect.
     */
    private void ensureWorkerThread() {
        if (socketWorker != null) {
            return;
        }
        HandlerThread thread = new HandlerThread("sock-handler-thread");
        thread.start();
        socketWorker = new SocketManager(thread.getLooper());
        socketWorker.setInfoListener(info -> onInfoChanged(info));
    }

    // 处理socket工作线程回调的状态码
    private void onInfoChanged(int info) {
        // Worker status codes: 2 bumps loginId. 0 and 1 schedule a start 20000 ms out and forward
        // the code as SVC_LOGIN_RESULT; for 1 the worker is also cleared first and
        // server-to-client heartbeat turned off. 3 posts CONNECTION_SETUP, 4 restarts after 1000
        // ms, 5 calls the ActionListener. Any other value is ignored.
        if (info == 2) {
            loginId++;
        } else if (info == 0) {
            doStartChecked(TIMEOUT_MS, loginId);
            sendSvcLoginMessage(info);
        } else if (info == 1) {
            restartConnection(TIMEOUT_MS);
            sendSvcLoginMessage(info);
        } else if (info == 3) {// 连接建立
            handler.sendEmptyMessage(CONNECTION_SETUP);
        } else if (info == 4) {
            restartConnection(1000);
        }else if(info==5){
            if (listener != null) {
                listener.onAction();
            }
        }
    }

    /**
     * The request carries exactly one user id, the one passed in, with userCode taken from
     * GlobalParams.packUserCode.
     */
    public void leaveSubClass(long classId, long subClassId, long userId) {
        LeaveInfo data = new LeaveInfo();
        data.classId = classId;
        data.subClassId = subClassId;
        data.userCode = GlobalParams.packUserCode();
        data.userIds = new ArrayList<>();
        data.userIds.add(userId);
        if (socketWorker != null) {
            socketWorker.leaveSubClass(data);
        }
    }

    /**
     * 请求更多的消息
     */
    public void requestMoreMessages() {
        if (socketWorker == null) {
            return;
        }
        // An EmptyRequest packet asks for more messages; the localized text goes to doSend
        // together with the encoded bytes.
        SocketPacket message = new EmptyRequest();

        LevelLogger.logFileOnly("wyltt", "开始加载更多的消息");
        socketWorker.doSend(message.encode().array(), ResourceUtil.getLocalizedString("baseclass_socket_manager_msg_fail"));
    }

    /**
     * Besides the worker's logout, empties the cached student table, so the next session's names
     * come only from its own join response.
     */
    public void logout() {
        if (socketWorker != null) {
            socketWorker.logout();
        }
        if (students != null) {
            students.clear();
        }
    }

    /**
     * The worker always receives 0L as its second argument here.
     */
    public void queryOnlineNum(OnlineNumQuery getdata) {
        if (socketWorker != null) {
            socketWorker.queryOnlineNum(getdata, 0L);
        }
    }

    /**
     * Returns -1 when no worker exists, so a read loop that treats a negative count as end of data
     * stops.
     */
    int readSocket(byte[] buffer) throws IOException {
        return socketWorker != null ? socketWorker.read(buffer) : -1;
    }

    /**
     * Turns off server-to-client heartbeat, then clears and restarts using the current loginId, so
     * the check in doStartChecked passes.
     */
    void restartConnection(int delay) {
        if (socketWorker != null) {
            socketWorker.enableS2CHeartBeat(false);
        }
        resetAndStart(delay, loginId);
    }

    /**
     * clearAll runs even when the given id is stale; only the new start is skipped.
     */
    void resetAndStart(int delay, int loginId) {
        if (socketWorker != null) {
            socketWorker.clearAll();
        }
        doStartChecked(delay, loginId);
    }

    public void removeListener(SocketListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    void removeHeartbeatMessages() {
        if (socketWorker != null) {
            socketWorker.removeHBMessage();
        }
    }

    public void reportChangeTeaFail() {
        if (socketWorker != null) {
            socketWorker.reportChangeTeaFail();
        }
    }

    public void reportChangeTeaSucc() {
        if (socketWorker != null) {
            socketWorker.reportChangeTeaSucc();
        }
    }

    /**
     * 上报推送消息的收到命令
     *
     * @param msgList 消息列表
     */
    public void reportPushReceived(List<Long> msgList) {
        if (socketWorker == null) {
            return;
        }

        // All given sequence numbers go in one ReportNumRequest. A true result from doSend is only
        // logged, and a false one is not retried here.
        LevelLogger.logFileOnly("wyltt", "开始上报收到的消息: 消息数：" + msgList.size());
        ReportNumRequest message = new ReportNumRequest();
        message.sequenceNumbers = msgList;
        if (socketWorker.doSend(message.encode().array(), "上报收到的Push命令失败")) {
            LevelLogger.logFileOnly("wyltt", "上报成功");
        }
    }

    public void sendPenColor(long color) {
        if (socketWorker != null) {
            socketWorker.requestPenColor(color);
        }
    }

    public void removeMicDisabledFlag() {
        if (socketWorker == null) {
            return;
        }
        // Consistent-storage keys end with GlobalParams.lastMessage, the value that
        // sendLocalTextChat and sendTransferData use as the local uid, so the key names this
        // user's own flag.
        String key = "micDisabledByTeaFlag_" + GlobalParams.lastMessage;
        String[] delKeys = new String[]{key};
        socketWorker.sendDelConst(delKeys);
    }

    public void removeVideoDisabledFlag() {
        if (socketWorker == null) {
            return;
        }
        // Same per-user key scheme, with the videoDisabledFlag_ prefix.
        String key = "videoDisabledFlag_" + GlobalParams.lastMessage;
        String[] delKeys = new String[]{key};
        socketWorker.sendDelConst(delKeys);
    }

    public void addPenColorFlag(String color) {
        if (socketWorker == null) {
            return;
        }
        // Adds one key/value pair; the keys and values arrays are matched by index.
        String keyString = "penColor_" + GlobalParams.lastMessage;
        String[] keys = new String[]{keyString};
        String[] values = new String[]{color};
        socketWorker.sendAddConst(keys, values);
    }

    public void notifyCCControlRoomSuccess() {
        if (socketWorker != null) {
            socketWorker.sendCCControlRoomSuccess();
        }
    }

    public void playVideo(String nameText, String extraText, List<Long> extraIds) {
        // Apart from the two texts and extraIds, every field is fixed here: owner from
        // packUserCode, classId 0, typeFlag 1, rightFlag 3, and one-element userIds and shortCodes
        // lists each holding 0.
        BatchBody data = new BatchBody();
        data.ownerId = GlobalParams.packUserCode();
        data.classId = 0;
        data.typeFlag = 1;
        data.rightFlag = 3;
        data.userIds = new ArrayList<>();
        data.userIds.add(0L);
        data.extraIds = extraIds;
        data.shortCodes = new ArrayList<>();
        data.shortCodes.add((short) 0);
        data.nameText = nameText;
        data.extraText = extraText;
        if (socketWorker != null) {
            socketWorker.sendPlayVideoData(data);
        }
    }

    /**
     * 发送音视频SDK列表
     *
     * @param quaveFenIds 音视频SDK的id列表
     */
    public void changeQuaveFenList(List<Byte> quaveFenIds) {
        // type carries the number of ids, and 0 for null. For example, ids [2, 5] give type 2 and
        // data bytes {2, 5}. The timestamp field is filled from GlobalParams.packShortCode.
        int type = quaveFenIds == null ? 0 : quaveFenIds.size();
        MediaFrame frame = new MediaFrame();
        frame.timestamp = GlobalParams.packShortCode();
        frame.type = type;
        frame.data = CollectionUtils.toByteArray(quaveFenIds);
        if (socketWorker != null) {
            socketWorker.sendChangeQuaveFenList(frame);
        }
    }

    public void answerClassQuestion(long blackBoardId, long uid, int index) {
        if (socketWorker != null) {
            socketWorker.sendClassAnswer(blackBoardId, uid, index);
        }
    }

    public void sendClassState(SocketPacket data) {
        if (socketWorker != null) {
            socketWorker.sendClassState(data);
        }
    }

    public void sendCommonMessage(int packageType, ByteBuffer message) {
        if (socketWorker != null) {
            // The argument order flips here: the worker takes the buffer first and the package
            // type second.
            socketWorker.sendCommonMsg(message, packageType);
        }
    }

    public void sendH5Notice(NotifyBody data) {
        if (socketWorker != null) {
            socketWorker.sendH5CommonNotice(data);
        }
    }

    public void sendH5Star(int starts) {
        if (socketWorker != null) {
            socketWorker.sendH5Star(starts);
        }
    }

    public void handUp(long classId, boolean isUp) {
        if (socketWorker == null) {
            return;
        }
        // For networkType 16 or 9, a raised hand is kept in consistent storage under handup_ plus
        // lastMessage, added on raise and deleted on lower. Any other type uses the worker's
        // sendJushou packet instead.
        if (GlobalParams.networkType == 16 || GlobalParams.networkType == 9) {
            if (isUp) {
                String keyString = "handup_" + GlobalParams.lastMessage;
                String[] keys = new String[]{keyString};
                String[] values = new String[]{GlobalParams.lastMessage};
                socketWorker.sendAddConst(keys, values);
            } else {
                String keyString = "handup_" + GlobalParams.lastMessage;
                String[] keys = new String[]{keyString};
                socketWorker.sendDelConst(keys);
            }
        } else {
            socketWorker.sendJushou(isUp);
        }
    }

    public void addListener(SocketListener listener) {
        // Null listeners are ignored. The set is created only here, so removeListener,
        // clearListeners and every dispatch find it null and do nothing until the first add.
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new WeakElementSet<>();
        }
        listeners.add(listener);
    }

    void notifyLoginComplete() {
        if (socketWorker != null) {
            socketWorker.sendLoginComplete();
        }
    }

    public void addH5ClData(PageBody data) {
        if (socketWorker != null) {
            socketWorker.addH5ClData(data);
        }
    }

    /**
     * Only sends; unlike sendLocalTextChat it neither caches the text nor echoes it to listeners.
     */
    public void sendTextChat(String data) {
        if (socketWorker != null) {
            socketWorker.sendTextChat(data);
        }
    }

    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    public void reportNetwork(String ipAddress) {
        if (socketWorker != null) {
            socketWorker.sendReportNetwork(ipAddress);
        }
    }

    public void clearChatMessages() {
        chatMessages.clear();
    }

    /**
     * 发送给大班课老师
     */
    public void sendSubClassChat(String data, long subClassId, long sendUID) {
        // When sendUID is 0 or negative, sendUIDs keeps the bean's default; otherwise it holds
        // just that one id.
        AppLogger.logClass(String.format(Locale.CHINA, "发送大班课聊天消息，subClassId=%d, teacherId=%d", subClassId, sendUID));
        ChatMsgBean bean = new ChatMsgBean();
        bean.classType = 0;
        bean.sendType = 0;
        bean.cid = GlobalParams.packUserCode();
        bean.subCID = subClassId;
        if (sendUID > 0) {
            bean.sendUIDs = new ArrayList<>(1);
            bean.sendUIDs.add(sendUID);
        }
        bean.text = data;
        if (socketWorker != null) {
            socketWorker.sendSubClassTextChat(bean);
        }
    }

    public void resetWeakNetToastTime() {
        // The value -1 turns off the frequency window, so the next shouldShowWeakNetToast call
        // gets past that check.
        lastToastTime = -1;
    }

    public void sendLocalTextChat(String content) {
        // The local echo is built, cached and shown only when at least one listener is registered,
        // but the text goes to the server either way. sentTime is in seconds, and senderId and
        // source fall back to 0 if lastMessage is not a number.
        if (listeners != null && listeners.size() > 0) {// 展示自己的聊天信息
            TextChatBean bean = new TextChatBean();
            bean.options = "";
            bean.sender = ResourceUtil.getLocalizedString("class_msg_me");
            bean.isMySelf = true;
            bean.senderAvatar = GlobalParams.cookieValue;
            bean.senderId = bean.source = ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0);
            bean.isTeacher = false;
            bean.content = content;
            bean.sentTime = System.currentTimeMillis() / 1000;
            chatMessages.add(bean);
            // 通知界面更新
            for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                SocketListener item = iterator.next();
                if (item != null) {
                    item.onChatMsg(bean);
                } else {
                    iterator.remove();
                }
            }
        }
        // 发送消息给服务器
        sendTextChat(content);
    }

    public void enterClass() {
        if (socketWorker != null) {
            socketWorker.enterClass();
            AppLogger.logSocket("[SocketManager - enterClass] mWriteHandler != null");
        } else {
            AppLogger.logSocket("[SocketManager - enterClass] mWriteHandler == null");
        }
    }

    /**
     * i is narrowed to a byte, so values above 127 wrap; 300, for example, becomes 44. userIds
     * holds only packSessionCode and targets holds the caller's list. extraJson records uid, cid,
     * scid, the network type as ctype, cstage 1, reserveId as cware and GlobalParams.loopIndex as
     * cur_page.
     */
    public void sendTransferData(int i, List<Long> userIds, List<Short> v, long reserveId, String sourceUID) {
        TransferBody params = new TransferBody();

        params.cid = GlobalParams.packUserCode();
        params.scid = GlobalParams.packSessionCode();
        params.type = (byte) i;

        params.userIds = new ArrayList<>();
        params.userIds.add(GlobalParams.packSessionCode());
        params.targets = userIds;
        params.shortCodes = v;
        params.name = sourceUID;

        JSONObject object = new JSONObject();
        object.put("uid", ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0));
        object.put("cid", params.cid);
        object.put("scid", params.scid);
        object.put("ctype", GlobalParams.networkType);
        object.put("cstage", 1);

        object.put("cware", reserveId);
        object.put("cur_page", GlobalParams.loopIndex);

        params.extraJson = object.toString();

        if (socketWorker != null) {
            socketWorker.sendTransferData(params);
        }

    }

    /**
     * Built like leaveSubClass, but also carries GlobalParams.userRole.
     */
    public void enterSubClass(long classId, long subClassId, long userId) {
        EnterInfo data = new EnterInfo();
        data.classId = classId;
        data.subClassId = subClassId;
        data.userCode = GlobalParams.packUserCode();
        data.userIds = new ArrayList<>();
        data.userIds.add(userId);
        data.userRole = GlobalParams.userRole;
        if (socketWorker != null) {
            socketWorker.enterSubClass(data);
        }
    }


    public void sendChangePdfSuccess(UpdateMaterInfoBean teachResponseBean) {
        if (socketWorker != null) {
            socketWorker.sendChangePdfSuccess(teachResponseBean);
        }
    }

    void enterSubClassComplete(SubClassEnterInfo info) {
        if (socketWorker != null) {
            socketWorker.enterSubClassComplete(info);
        }
    }

    public void sendUserLog(int groupId, int code, int locus, String message) {
        if (socketWorker != null) {
            socketWorker.sendUserLog(groupId, code, locus, message);
        }
    }


    /**
     * Returns the live list, not a copy: it grows as chat lines arrive and is emptied by prepare.
     */
    public List<TextChatBean> getChatMessages() {
        return chatMessages;
    }


    public void sendWriteBoardList(BatchPayload data) {
        if (socketWorker != null) {
            socketWorker.sendWriteBoardList(data);
        }
    }

    /**
     * A caller that reads this before scheduling a delayed resetAndStart has that start cancelled
     * by any disconnect that happens in between.
     */
    int getLoginId() {
        return loginId;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setHeartbeatInterval(long interval) {
        this.heartbeatInterval = interval;
    }

    /**
     * Null before the first join response. Otherwise this is the live table that enter and leave
     * events modify.
     */
    public LongSparseArray<StudentInfo> getStudents() {
        return students;
    }

    void setS2CHeartbeatEnabled(boolean isEnableHeartbeat, int heartBeatIntervalS2C) {
        if (socketWorker != null) {
            socketWorker.setS2CHeartbeatEnabled(isEnableHeartbeat, heartBeatIntervalS2C);
        }
    }

    public long getHeartbeatInterval() {
        return heartbeatInterval;
    }

    /**
     * Limits hints for each appointment and network type with a count kept in the net_weak_times
     * store. With maxTimes 3, stored counts 0, 1 and 2 each show the toast and raise the count,
     * and a fourth call finds 3 and only logs. Each shown hint also records a page-view event,
     * with class_type 1V1 when course_type is 0 and empty otherwise.
     */
    public void showWeakNetHint(String appoint_id, String net_type, Message message) {
        if (weakNetConf == null) {
            weakNetConf = StrategyConfig.getInstance().getWeakNetPrompt();
        }
        String key = "weak_net_" + appoint_id + "_" + net_type;
        int count = SpUtil.getInt("net_weak_times", key, 0);
        if (count < weakNetConf.maxTimes) {
            SpUtil.putInt("net_weak_times", key, ++count);
            Map<String, String> data = new HashMap<>();
            data.put("appoint_id", appoint_id);
            data.put("class_type", message.getData().getInt("course_type", 0) == 0 ? "1V1" : "");
            DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_CLASS_WEAK_NET_HINT", data);
            PromptManager.showToast(message.getData().getString("tips"));
        } else {
            AppLogger.logTagged(TAG, "time of weak net is out of limit.");
        }
    }

    /**
     * 进入教室前清掉上一节课留下的聊天记录和弱网提示计时
     */
    public void prepare() {
        clearChatMessages();
        resetWeakNetToastTime();
    }

    /**
     * 断开 socket：关闭连接，作废还没执行的重连
     */
    public void disconnect() {
        // The worker thread keeps running; a later start() reuses it under the new loginId.
        loginId++;
        if (socketWorker != null) {
            socketWorker.clearAll();
        }
    }

    public void start() {
        ensureWorkerThread();
        // Passes the current loginId, so the generation check passes unless the id changes in
        // between, and asks for a start with no delay.
        doStartChecked(0, loginId);
    }

    public Handler getHandler() {
        return handler;
    }

    boolean isSocketValid() {
        return socketWorker != null && socketWorker.isSocketValid();
    }

    public interface ActionListener {
        void onAction();
    }

    /**
     * Three checks: when must be positive; no toast within promptTimeInterval seconds of the
     * previous one; and when must lie within messageTimeInterval seconds of now, in either
     * direction. With promptTimeInterval 60, a toast at 1,000,000 ms makes a call at 1,030,000 ms
     * return false, since 30,000 < 60,000. Passing all three records now as lastToastTime.
     */
    public boolean shouldShowWeakNetToast(long when) {
        if (when <= 0) {
            AppLogger.logTagged(TAG, "time of weak net is illegal.");
            return false;
        }
        if (weakNetConf == null) {
            weakNetConf = StrategyConfig.getInstance().getWeakNetPrompt();
        }
        AppLogger.logClass("mWeakNetConf promptTimeInterval:" + weakNetConf.promptTimeInterval + ", messageTimeInterval:" + weakNetConf.messageTimeInterval + ", maxTimes：" + weakNetConf.maxTimes);
        // 判断是否过于频繁
        if (lastToastTime > 0 && (System.currentTimeMillis() - lastToastTime) < (weakNetConf.promptTimeInterval * 1000)) {
            AppLogger.logTagged(TAG, "toast is too often to show.");
            return false;
        }
        // 判断消息是否过于久远
        if (Math.abs(when - System.currentTimeMillis()) > (weakNetConf.messageTimeInterval * 1000)) {
            AppLogger.logTagged(TAG, "message about weak net is overtime");
            return false;
        }
        lastToastTime = System.currentTimeMillis();
        return true;
    }

    /**
     * Like logout, empties the cached student table after the worker's leave request.
     */
    public void leaveClass() {
        if (socketWorker != null) {
            socketWorker.leaveClass();
        }
        if (students != null) {
            students.clear();
        }
    }

    private static final class InstanceHolder {
        private static final SocketManager2 INSTANCE = new SocketManager2();

        static SocketManager2 get() {
            return INSTANCE;
        }
    }

    /**
     * Routes by Message.what: 1000–1099 to connection state, 1200–1299 and 1500 to handleMessage,
     * 1301–1398 to talk-class events, 1300 to the teacher change and 1400 to weak net; any other
     * code is dropped. The checks are separate ifs, but the ranges do not overlap, so at most one
     * handler runs per message.
     */
    @NBSInstrumented
    class MessageHandler extends Handler {
        /**
         * The singleton passed in at construction; all handling is delegated to its private
         * methods.
         */
        final SocketManager2 owner;

        MessageHandler(SocketManager2 owner) {
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message message) {
            if (message == null) {
                return;
            }
            int what = message.what;
            if (what >= 1000 && what <= 1099) {
                owner.handleConnectionState(message);
            }
            if (what >= 1200 && what <= 1299) {
                owner.handleMessage(message);
            }
            if (what >= 1301 && what < 1399) {
                owner.handleTalkClassEvent(message);
            }
            if (what == 1300) {
                owner.handleAssignTea(message);
            }
            if (what == 1400) {
                owner.handleWeakNet(message);
            }
            if (what == AV_SDK_SETTING) {
                owner.handleMessage(message);
            }
        }

    }

    /**
     * arg1 carries the version and obj the current teacher as a String; both reach onAssignmentTea
     * unchanged.
     */
    private void handleAssignTea(Message message) {
        if (message == null) {
            return;
        }
        int version = message.arg1;
        String cur_tea = (String) message.obj;
        if (listeners != null && listeners.size() > 0) {
            for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                SocketListener item = iterator.next();
                if (item != null) {
                    item.onAssignmentTea(version, cur_tea);
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Each branch runs the same prune-and-notify loop. The TALK_CLASS codes become event ids
     * 20023–20028 with obj passed through, TRANSFER_H5 is repacked as JSON, TRANSFER_DATA carries
     * no payload, and PDF_TRANSFER passes obj as a TransferDataResponseBean.
     */
    private void handleTalkClassEvent(Message message) {
        if (message.what == TALK_CLASS_20023) {
            if (listeners != null && listeners.size() > 0) {
                for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    SocketListener item = iterator.next();
                    if (item != null) {
                        item.onTalkClassEvent(
                                new TalkClassEvent(20023, message.obj));
                    } else {
                        iterator.remove();
                    }
                }
            }
        } else if (message.what == TALK_CLASS_20024) {
            if (listeners != null && listeners.size() > 0) {
                for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    SocketListener item = iterator.next();
                    if (item != null) {
                        item.onTalkClassEvent(
                                new TalkClassEvent(20024, message.obj));
                    } else {
                        iterator.remove();
                    }
                }
            }
        } else if (message.what == TALK_CLASS_20025) {
            if (listeners != null && listeners.size() > 0) {
                for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    SocketListener item = iterator.next();
                    if (item != null) {
                        item.onTalkClassEvent(
                                new TalkClassEvent(20025, message.obj));
                    } else {
                        iterator.remove();
                    }
                }
            }
        } else if (message.what == TALK_CLASS_20026) {
            if (listeners != null && listeners.size() > 0) {
                for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    SocketListener item = iterator.next();
                    if (item != null) {
                        item.onTalkClassEvent(
                                new TalkClassEvent(20026, message.obj));
                    } else {
                        iterator.remove();
                    }
                }
            }
        } else if (message.what == TALK_CLASS_20027) {
            if (listeners != null && listeners.size() > 0) {
                for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    SocketListener item = iterator.next();
                    if (item != null) {
                        item.onTalkClassEvent(
                                new TalkClassEvent(20027, message.obj));
                    } else {
                        iterator.remove();
                    }
                }
            }
        } else if (message.what == TALK_CLASS_20028) {
            if (listeners != null && listeners.size() > 0) {
                for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    SocketListener item = iterator.next();
                    if (item != null) {
                        item.onTalkClassEvent(
                                new TalkClassEvent(20028, message.obj));
                    } else {
                        iterator.remove();
                    }
                }
            }
        } else if (message.what == TRANSFER_H5) {
            if (listeners != null && listeners.size() > 0) {
                for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    SocketListener item = iterator.next();
                    if (item != null) {
                        // A fresh JsonHelper is built for each listener, so changes one listener
                        // makes to it do not reach the next.
                        TransferDataResponseBean data = (TransferDataResponseBean) message.obj;
                        JsonHelper params = new JsonHelper();
                        params.put("SourceType", data.sourceType);
                        params.put("BroadcastType", data.broadcastType);
                        params.put("SourceUID", data.sourceUID);
                        params.put("StringData", data.strData);
                        item.onH5MsgArrival("transferData", params);
                    } else {
                        iterator.remove();
                    }
                }
            }
        } else if (message.what == TRANSFER_DATA) {
            if (listeners != null && listeners.size() > 0) {
                for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    SocketListener item = iterator.next();
                    if (item != null) {
                        item.onTransferData();
                    } else {
                        iterator.remove();
                    }
                }
            }
        }else if (message.what == PDF_TRANSFER){
            if (listeners != null && listeners.size() > 0) {
                for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    SocketListener item = iterator.next();
                    if (item != null) {
                        item.onPdfTransfer((TransferDataResponseBean)message.obj);
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Acts only on CONNECTION_BREAK and CONNECTION_SETUP; other codes in 1000–1099 arrive here and
     * are ignored.
     */
    private void handleConnectionState(Message message) {
        if (message.what == CONNECTION_BREAK) {
            if (listeners != null && listeners.size() > 0) {
                for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    SocketListener item = iterator.next();
                    if (item != null) {
                        item.onConnectionBreak();
                    } else {
                        iterator.remove();
                    }
                }
            }
        } else if (message.what == CONNECTION_SETUP) {
            if (listeners != null && listeners.size() > 0) {
                for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    SocketListener item = iterator.next();
                    if (item != null) {
                        item.onConnectionSetup();
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
    }

    private void handleMessage(Message message) {
        // Every message is logged to file before the switch, so codes with no case, such as 1202,
        // 1203, 1212, 1217 and 1220, leave only this log line.
        LevelLogger.logFileOnly("socket", "收到的命令：" + message.what);
        switch (message.what) {
            case AV_SDK_NOTIFY:
                QuaveFenBean tData = (QuaveFenBean) message.obj;
                // Answered straight back through the worker; no listener is involved.
                socketWorker.rspQuaveFenChange(tData);
                break;
            case CHAT_MSG:
                JoinClassResponseBean response = (JoinClassResponseBean) message.obj;
                LongSparseArray<StudentInfo> students = response.StudentID;
                // The join response replaces the student table wholesale, even with null, before
                // listeners are told.
                this.students = students;
                if (students != null) {
                    int size = students.size();
                    if (size > 0) {
                        Object[] objects = new Object[size];
                        for (int i = 0; i < size; i++) {
                            objects[i] = students.valueAt(i);
                        }
                    }
                }
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            // consistentSize is the number of entries in StudentID, or 0 when it
                            // is null. Each listener gets onSelfEnter first and then
                            // onUserRightNotify with currentUserRight.
                            int consistentSize = 0;
                            if (response.StudentID != null) {
                                consistentSize = response.StudentID.size();
                            }
                            boolean isTeacherIn = MemberInfo.isTeacherRole(response.TeacherIn);
                            item.onSelfEnter(response, isTeacherIn, consistentSize);
                            item.onUserRightNotify(response.currentUserRight);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case FORCE_LEAVE:
                TextChatBean chat = (TextChatBean) message.obj;
                // Sender details are filled in only when the student table exists. The lookup uses
                // chat.source; an unknown sender keeps its own name, or gets unknown if it arrived
                // without one, and is never marked as a teacher.
                if (this.students != null) {
                    MemberInfo member = this.students.get(chat.source);
                    if (member == null) {
                        if (TextUtils.isEmpty(chat.sender)) {
                            chat.sender = "unknown";
                        }
                        chat.isTeacher = false;
                    } else {
                        // 成员没有名字时用id代替
                        if (TextUtils.isEmpty(member.name)) {
                            // Writing the id into member.name changes the cached entry itself, so
                            // later lines from the same member reuse that name.
                            member.name = String.valueOf(member.userId);
                        }
                        chat.sender = member.name;
                        chat.senderId = member.userId;
                        chat.isTeacher = MemberInfo.isTeacher(member);
                        chat.isCC = MemberInfo.isCC(member);
                    }
                }
                // Cached even when no listener is registered, so getChatMessages still holds the
                // line later.
                chatMessages.add(chat);
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            // message.obj is the same object as chat, so listeners see the sender
                            // fields filled in above.
                            item.onChatMsg((TextChatBean) message.obj);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case AV_SDK_CHANGE:
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        // obj is passed through as an QuaveFenBean.
                        if (item != null) {
                            item.onQuaveFenListChanged((QuaveFenBean) message.obj);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case HANDS_MSG:
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.onPdfPageChange((long[]) message.obj);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case USER_ENTER:
                ClassNotifyBean notify = (ClassNotifyBean) message.obj;
                // The raw LongSparseArray cast lets notify.member go into the StudentInfo table;
                // nothing is stored while the table is still null, though listeners are still
                // notified.
                if (this.students != null) {
                    ((LongSparseArray) this.students).put(notify.member.userId, notify.member);
                }
                boolean isTeacher = MemberInfo.isTeacher(notify.member);
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.onUserEnter(notify, isTeacher);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case USER_LEAVE:
                notify = (ClassNotifyBean) message.obj;
                if (this.students != null) {
                    this.students.remove(notify.member.userId);
                }
                boolean leave = MemberInfo.isTeacher(notify.member);
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.onUserLeave(notify, leave);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case MAGIC_RESPONSE:
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.onMagicMsgArrived((SockMagicResponse.MagicResponseBean) message.obj);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case PDF_CHANGED:
                SockUpdateMaterialResponse.ReplaceTeachBean replaceTeach = (SockUpdateMaterialResponse.ReplaceTeachBean) message.obj;
                // The change request goes to the server before any listener is called, with
                // sourceUID 0 when obj is null, and listeners then receive that same possibly-null
                // bean.
                requestChangePdf(0, replaceTeach == null ? 0 : replaceTeach.sourceUID);
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.onPdfChanged(replaceTeach);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case CURSOR_POSITION:
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.onCursorPosition((CursorPosResponseBean) message.obj);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case USER_RIGHT:
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.onForceLeave(message.obj.toString());
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case SVC_LOGIN_RESULT:
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            // Unboxes the Integer that sendSvcLoginMessage placed in obj.
                            item.onSvcLoginResult((int) message.obj);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case HANDS_UPPER_LIMIT:
                PromptManager.showToast(ResourceUtil.getLocalizedString("hands_up_upper_limited"));
                break;
            case ONLINE_NUM:
                QueryOnlineNumResponseBean bean = (QueryOnlineNumResponseBean) message.obj;
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.onTalkClassEvent(new TalkClassEvent(20022, Integer.valueOf(bean.clsOnlineUserCount)));
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case CLASS_SETTING:
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.onHandsMsg((HandsBean) message.obj);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case SHAPE_EVENT:
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.onUserRightNotify(message.arg1);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case QUESTION_REQUEST:
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.classCommonSettingNotify(message.arg1);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case PEN_SETTING:
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.onPenSetting(message.arg1);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case CONSISTENT_STORAGE:
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.onConsistentStorageNotify(message.getData());
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case H5_MSG:
                // The type comes from the message Bundle. When it is empty no listener is called,
                // but null entries are still pruned.
                String type = message.getData().getString("type");
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            if (!TextUtils.isEmpty(type)) {
                                item.onH5MsgArrival(type, (JsonHelper) message.obj);
                            }
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case CLASS_NUM_OVERFLOW:
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.onClassNumOverFlow();
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case SUBSTITUTE:
                SockPushResponse.PushInfoBean infoBean = (SockPushResponse.PushInfoBean) message.obj;
                AppLogger.logClass("收到缺席代课svc通知=" + (int) infoBean.Type);
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.onSubstitute(infoBean);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case USER_ENTER_SELF:
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.onShapeEvent((ShapeManager.ShapeEvent) message.obj);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case AV_SDK_LIST:
                if (listeners != null && listeners.size() > 0) {
                    // obj must hold at least two longs: index 0 becomes uid and index 1 becomes
                    // frame.
                    long[] request = (long[]) message.obj;
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener listener = iterator.next();
                        if (listener != null) {
                            listener.onQuestionRequest(request[0], request[1]);
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
            case AV_SDK_SETTING:
                if (listeners != null && listeners.size() > 0) {
                    for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                        SocketListener item = iterator.next();
                        if (item != null) {
                            item.onOtherDeviceForceLeave(message.obj.toString());
                        } else {
                            iterator.remove();
                        }
                    }
                }
                break;
        }
    }

    private void handleWeakNet(Message message) {
        // A message without a Bundle is only logged; otherwise each listener receives the whole
        // Message, and an empty listener set is logged as well.
        if (message == null || message.getData() == null) {
            AppLogger.logClass("processWeakNetCallback message or message data is null");
        } else {
            if (listeners != null && listeners.size() > 0) {
                for (Iterator<SocketListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    SocketListener item = iterator.next();
                    if (item != null) {
                        item.onNetWeak(message);
                    } else {
                        iterator.remove();
                    }
                }
            } else {
                AppLogger.logClass("processWeakNetCallback list of callback is null");
            }
        }
    }

    /**
     * Called from the PDF_CHANGED case with packageType 0 and the sender's uid.
     */
    private void requestChangePdf(int packageType, long uid) {
        if (socketWorker != null) {
            socketWorker.sendChangePdfRequest(packageType, uid);
        }
    }
}
