/*
 * Runs a TCP session with a class service on one looper thread. Most public methods only queue
 * Messages or Runnables, so connects, logins, class joins, heartbeats and packet writes happen in
 * handleMessage in queue order. A start message drives doLogin: loadBalance asks load-balancer
 * servers for addresses, tryConnect opens the main connection, then the login packets are written
 * and a receive thread is started. mState moves from STATE_NONE to STATE_LOGGEDIN to
 * STATE_IN_CLASS, and several handlers check it before writing. Failures reach the
 * SocketInfoListener as INFO codes, and clearAll closes the connection so the next start can log
 * in again.
 */
package com.gardenor.baseclass.socket.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.gardenor.baseclass.socket.bigclass.bean.ChatMsgBean;
import com.gardenor.baseclass.socket.conststorage.AddConstStorageRequest;
import com.gardenor.baseclass.socket.conststorage.DelConstStorageRequest;
import com.gardenor.baseclass.socket.h5.BatchRequest;
import com.gardenor.baseclass.socket.h5.NotifyRequest;
import com.gardenor.baseclass.socket.h5.TextBookPageRequest;
import com.gardenor.baseclass.socket.login.LoadBalanceResponseBean;
import com.gardenor.baseclass.socket.material.UpdateMaterInfoBean;
import com.gardenor.baseclass.socket.report.EventLogPacket;
import app.socket.message.PingRequest;
import com.gardenor.baseclass.socket.report.UserReportPacket;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;
import com.gardenor.baseclass.view.floatpopview.FloatPopup;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.IoUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.logsdk.self.LogReporter;
import com.gardenor.basiclib.logsdk.self.logs.AppLogParams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

import packet.EnterRoomPacket;
import net.cyviren.AckPacket;
import net.cyviren.BodyPacket;
import net.cyviren.DataPacket;
import app.socket.chat.ChatMessagePacket;
import app.socket.chat.StringPayloadPacket;
import socket.message.BatchDataRequest;
import socket.message.HeartbeatRequest;
import control.ReportControlRequest;
import app.socket.packet.PingPacket;
import app.socket.packet.TimedPacket;
import largeclass.CommonSettingRequest;
import largeclass.OnlineNumRequest;
import largeclass.TransferDataRequest;
import leave.LeaveClassRequest;
import pdf.ChangePdfRequest;
import app.packet.UpdateMaterialPacket;
import pen.PenColorRequest;
import media.MediaFrame;
import media.MediaPacket;
import star.H5StarRequest;
import subclass.EnterSubClassCompleteRequest;
import subclass.EnterSubClassRequest;
import subclass.LeaveSubClassRequest;
import app.socket.message.LoginRequest;
import app.socket.message.EnterRoomRequest;
import app.socket.message.LoadBalanceRequest;
import app.socket.message.LoadBalanceResponseDecoder;
import svc.SuccJoinClassRequest;
import app.socket.message.UidRequest;
import teacher.ChangeTeacherFailRequest;
import teacher.ChangeTeacherSuccRequest;

/**
 * Extends Handler so that the Looper given to the constructor decides the single thread where the
 * blocking socket work in handleMessage runs. The state constants are ordered LOGOUT -1 < NONE 0 <
 * LOGGEDIN 1 < IN_CLASS 2, and the code relies on that order through < and >= comparisons rather
 * than equality.
 */
public class SocketManager extends Handler {
    private static final String TAG = "SocketManager";
    /**
     * Message.what codes handled by handleMessage. Each sender below pairs one code with the
     * object it puts in msg.obj, and the handler casts obj back to that type, so an obj of another
     * type throws ClassCastException on the handler thread.
     */
    public static final int MSG_START = 0x44d;
    public static final int MSG_LOGOUT = 0x44e;
    public static final int MSG_ENTER_CLASS = 0x44f;
    public static final int MSG_HEART_BEAT = 0x450;
    public static final int MSG_CLASS_STATE_RECORD = 0x451;
    public static final int MSG_SEND_TEXT_CHAT = 0x453;
    public static final int MSG_SEND_GROUP_CHAT = 0x452;
    public static final int MSG_LEAVE_CLASS = 0x454;

    public static final int MSG_SEND_GROUP_CHAT_ACK = 0x455;
    public static final int MSG_SEND_GROUP_ENTER = 0x456;
    public static final int MSG_SEND_GROUP_LEAVE = 0x457;
    public static final int MSG_S2C_HEARTBEAT_TIMEOUT = 0x458;
    public static final int MSG_JUSHOU = 0x459;
    public static final int MSG_FANGSHOU = 0x45a;
    public static final int MSG_CALL = 0x45b;
    public static final int MSG_HANGUP = 0x45c;
    public static final int MSG_GEN_YY_TOKEN = 0x45d;
    public static final int MSG_SEND_ANSWER = 0x45e;
    public static final int MSG_SEND_LOGIN_COMPLETE = 0x45f;
    public static final int MSG_SEND_AV_SDK_LIST = 0x464;
    public static final int MSG_REPORT_NETWORK = 0x468;
    public final static int MSG_SEND_WRITE_BOARD = 0x465;
    public static final int MSG_CHANGE_PDF_REQUEST =0x466;
    public static final int MSG_STU_CHANGE_PDF_SUCCESS = 0x467;
    public static final int MSG_COMMON_REQUEST = 0x469;
    public static final int MSG_QUERY_USER_COLOR = 0x470;

    public final static int MSG_RSP_CHANGE_AV_SDK = 0x462;
    public static final int MSG_CONFIRM_CHANGE_AV_SDK = 0x463;//自动切换SDK成功
    public static final int MSG_SEND_H5_STAR = 0x46e;
    public static final int MSG_REPORT_PUSH = 0x46b; // 上报消费push
    public static final int MSG_CHANGE_TEA_SUCC = 0x46c;//上报换老师成功
    public static final int MSG_CHANGE_TEA_FAIL = 0x46d;//上报换老师失败
    public static final int MSG_QUERY_ONLINE_NUM =0x46f ;//获取在线人数
    public static final int MSG_ADD_CONST_STORAGE = 0x471;//新增常量存储
    public static final int MSG_DEL_CONST_STORAGE = 0x472;//删除常量存储
    public static final int MSG_LOADMORE = 0x46a;
    public static final int MSG_H5_CL_DATA_ADD = 0x473; // 添加教材操作数据
    public static final int MSG_H5_NOTICE_SEND = 0x47e; // 向服务推送H5流类的公用推送通知
    public static final int MSG_SEND_CC_CONTROL_ROOM_SUCCESS = 0x47f; // 上报控制教室信息
    public static final int MSG_ENTER_SUB_CLASS = 0x4b1; // 大班课进入子教室
    public static final int MSG_ENTER_SUB_CLASS_COMPLETE = 0x4b2; // 大班课发送进入子教室成功通知
    public final static int MSG_LEAVE_SUB_CLASS = 0x4b5; // 大班课离开子教室
    public final static int MSG_REQUEST_COMMON_SETTING = 0x4b3;//通用设置
    public final static int MSG_SET_COMMON_SETTING = 0x4b4;//设置通用设置

    /**
     * Connect timeout in milliseconds, used for both the load-balancer sockets and the main
     * connection, so one unreachable address costs at most five seconds before the next is tried.
     */
    private final static int SOCK_CONNECT_TIMEOUT = 5000;
    public final static int DELAY_CALL_TEACHER = 8000;
    /**
     * Codes passed to SocketInfoListener.onSocketInfo; DEVICE_DETECT_SVC follows the same
     * numbering and is reported when login succeeds while the app is not in a class.
     */
    public final static int INFO_NO_NETWORK = 0;
    public final static int INFO_SOCK_SEND_FAIL = 1;
    public final static int INFO_LOGIN_EVENT_SENT = 2;
    public final static int INFO_CONNECTION_SETUP = 3;
    public final static int INFO_HEART_BEAT_TIME_OUT = 4;
    public final static int DEVICE_DETECT_SVC = 5;

    /**
     * Only MSG_LOGOUT sets STATE_LOGOUT. clearAll drops LOGGEDIN or IN_CLASS to NONE but keeps
     * LOGOUT, and MSG_START turns LOGOUT back into NONE without connecting.
     */
    public final static int STATE_LOGOUT = -1;
    public final static int STATE_NONE = 0;
    public final static int STATE_LOGGEDIN = 1;
    public final static int STATE_IN_CLASS = 2;

    /**
     * Written on the handler thread; volatile so that isSocketValid sees the latest value when it
     * is called from another thread.
     */
    private volatile int mState = STATE_NONE;
    /**
     * Packets flushed right after a successful login in MSG_START. Each entry is cast to
     * SocketPacket there, and the field is set to null after the flush whether or not every send
     * succeeded.
     */
    private Queue<Object> mSendPendingList;

    /**
     * The main connection. tryConnect sets these three together, and doLogin's failure path and
     * clearAll clear them together. Writers use mOutputStream without a null check and depend on
     * their own catch blocks.
     */
    private Socket mClientSocket;
    private InputStream mInputStream;
    private OutputStream mOutputStream;

    /**
     * Address of the last attempted main connection. tryConnect overwrites both before each
     * attempt, and clearAll restores these defaults.
     */
    private String mIp = SocketManager2.getServerHost();
    private int mPort = 6000;

    /**
     * Receives the load-balancer reply in loadBalance; only the first read, up to 2048 bytes, is
     * decoded.
     */
    private final byte[] mBuffer = new byte[2048];

    private SocketInfoListener mInfoListener;

    /**
     * When true, each heartbeat also schedules MSG_S2C_HEARTBEAT_TIMEOUT mExtraTimeout
     * milliseconds later; removeHBMessage cancels those pending timeouts.
     */
    private volatile boolean mS2CHeartbeatEnabled = false;
    private volatile int mExtraTimeout = 0;

    /**
     * handleMessage connects and writes synchronously, and Android rejects network I/O on the main
     * thread by default, so the looper needs to belong to a background thread.
     */
    public SocketManager(Looper looper) {
        super(looper);
    }

    /**
     * Returns true at once when already logged in or in class, so repeated starts do not open a
     * second connection. Otherwise it connects, writes three packets in order and only then marks
     * STATE_LOGGEDIN; any exception, including a false loadBalance, ends in the catch.
     */
    private boolean doLogin() {
        if (mState > STATE_NONE) {
            return true;
        }

        try {
            LogReporter.report(AppLogParams.buildSvcEnterParams());
            AppLogger.logSocket("step1 :::: 负载均衡，建立socket连接");
            AppLogger.logSocket("--------------------------------------------- 建立TCP连接 start ---------------------------------------------");
            // loadBalance leaves mClientSocket and both streams set only when it returns true; the
            // throw sends a false result into the shared cleanup below.
            if (!loadBalance()) {
                throw new Exception("lbs error");
            }
            AppLogger.logSocket("5.成功建立TCP连接");
            AppLogger.logSocket("--------------------------------------------- 建立TCP连接 end ---------------------------------------------");

            AppLogger.logSocket("step2 :::: 用户登录svc，期间不应出现进入教室等相关协议的日志，一定要确定登录成功之后再做别的操作");
            AppLogger.logSocket("--------------------------------------------- 客户端登录 start ---------------------------------------------");
            AppLogger.logSocket("c2s --- 客户端接入Request, SockConnectionRequest :::: 0x00110011");

            // The three writes go out back to back on the new streams. An IOException from any of
            // them skips the state change and runs the cleanup, so a half-sent login never counts
            // as logged in.
            ByteBuffer buf = LoginRequest.createLoginPacket();
            mOutputStream.write(buf.array());
            mOutputStream.flush();

            AppLogger.logSocket("c2s --- 用户登录Request, userId:" + GlobalParams.lastMessage);
            buf = new UidRequest().encode();
            mOutputStream.write(buf.array());
            mOutputStream.flush();

            AppLogger.logSocket("c2s --- 客户端音视频质量统计interval Request :::: 0x00130026");
            buf = new HeartbeatRequest().encode();
            mOutputStream.write(buf.array());
            mOutputStream.flush();

            // The state must be LOGGEDIN before MSG_HEART_BEAT is handled, because that case drops
            // out below LOGGEDIN. The message is only queued here, so the first ping goes out
            // after the current handleMessage returns.
            mState = STATE_LOGGEDIN;
            sendEmptyMessage(MSG_HEART_BEAT);

            // After the listener is told, a new receive thread is started, so every successful
            // doLogin, including each reconnect, starts its own.
            notifySockInfoListener(INFO_LOGIN_EVENT_SENT);

            // 启动线程
            new Thread(new SockRecvH5Runnable(), "sock-recv-thread").start();

            return true;
        } catch (Exception e) {
            // The cleanup closes quietly and nulls all three fields, so later doSend calls fail
            // inside their own catch. mState is still at or below NONE, so the next MSG_START
            // tries again, and the entry report records a failure with 0.
            e.printStackTrace();
            AppLogger.logSocket("SOCKET异常 >>>>>  " + e.getMessage());
            IoUtils.closeQuietly(mInputStream);
            IoUtils.closeQuietly(mOutputStream);
            IoUtils.closeSocket(mClientSocket);
            mInputStream = null;
            mOutputStream = null;
            mClientSocket = null;
            notifySockInfoListener(INFO_SOCK_SEND_FAIL);
            LogReporter.report(AppLogParams.buildSvcEnteredParams(0));
            return false;
        }
    }

    /**
     * Tries each load-balancer address in list order until one yields a main connection. Each
     * attempt connects, writes a LoadBalanceRequest, decodes one reply and hands it to tryConnect;
     * any Throwable moves on to the next index. With three servers where the first refuses and the
     * second replies with code 0 and a reachable address, it returns true on the second pass. With
     * an empty list the do-while still runs once: get(0) throws, the catch logs it, and false is
     * returned.
     */
    private boolean loadBalance() {
        OutputStream out = null;
        InputStream in = null;
        Socket socket = null;
        List<Pair<String, Integer>> servers = LoadBalanceRequest.getServerList();
        int idx = 0;
        int size = servers.size();

        do {
            try {
                Pair<String, Integer> addr = servers.get(idx);
                AppLogger.logSocket("tryConnect: IP" + addr.first + ", port: " + addr.second);

                socket = new Socket();
                socket.connect(new InetSocketAddress(addr.first, addr.second), SOCK_CONNECT_TIMEOUT);

                AppLogger.logSocket("1.建立socket连接, IP: " + addr.first + ",  port: " + addr.second);

                out = socket.getOutputStream();
                in = socket.getInputStream();

                out.write(new LoadBalanceRequest().encode().array());
                out.flush();

                AppLogger.logSocket("2.c2s --- 负载均衡request");

                // A single read is taken as the whole reply; a result of zero or -1 bytes aborts
                // this server.
                int readBytes = in.read(mBuffer);
                if (readBytes <= 0) {
                    AppLogger.logSocket("异常Exception --- 读取负载均衡响应数据失败，read -1 bytes");
                    throw new Exception("load balancing failed, read -1 bytes");
                }
                // Offset 0 and length readBytes limit decoding to the bytes just read, not to data
                // left in mBuffer by earlier attempts.
                ByteBuffer buf = ByteBuffer.wrap(mBuffer, 0, readBytes);
                LoadBalanceResponseDecoder decoder = new LoadBalanceResponseDecoder();
                LoadBalanceResponseBean resp = (LoadBalanceResponseBean) decoder.decode(buf);

                // Any nonzero rspCode counts as failure for this server, and the loop moves to the
                // next one.
                if (resp.rspCode != 0) {
                    AppLogger.logSocket("异常Exception --- 负载均衡响应数据异常, code:" + resp.rspCode);
                    throw new Exception("load balancing failed, code:" + resp.rspCode);
                }
                AppLogger.logSocket("3.s2c --- 负载均衡response正常");
                // 使用负载均衡返回的地址建立正式连接
                if (tryConnect(resp))
                    return true;
                // Getting here means every address from this reply failed, so the exception sends
                // control to the catch and on to the next load-balancer server.
                throw new Exception("connect fail , go next index");
            } catch (Throwable t) {
                t.printStackTrace();
                AppLogger.logClass(t.getMessage() + "");
                AppLogger.logSocket("异常Exception --- 负载均衡流程异常，循环使用下一个ip和端口， errMsg: "
                        + t.getMessage());
            } finally {
                IoUtils.closeQuietly(in);
                IoUtils.closeQuietly(out);
                IoUtils.closeSocket(socket);
            }
            idx++;
        } while (idx < size);

        return false;
    }

    /**
     * Builds the candidate list from the reply with ports in the outer loop and IPs in the inner
     * one, then connects to each in turn. With ServerIP [A, B] and Port [p1, p2] the order is
     * A:p1, B:p1, A:p2, B:p2. Returns false at once when either list is empty; on success it makes
     * the socket and its streams the main connection.
     */
    private boolean tryConnect(LoadBalanceResponseBean resp) {
        if (CollectionUtils.isEmpty(resp.ServerIP) || CollectionUtils.isEmpty(resp.Port)) {
            return false;
        }
        List<Pair<String, Integer>> servers = new ArrayList<Pair<String, Integer>>();
        for (short port : resp.Port) {
            for (String ip : resp.ServerIP) {
                servers.add(new Pair<String, Integer>(ip, (int) port));
            }
        }
        AppLogger.logSocket("    负载均衡ip   " + resp.ServerIP);
        AppLogger.logSocket("    负载均衡port " + resp.Port);
        Socket socket = null;
        InputStream in = null;
        OutputStream out = null;
        int size = servers.size();
        int idx = 0;
        do {
            try {
                Pair<String, Integer> server = servers.get(idx);
                // Set before connecting, so after every attempt has failed they hold the last
                // address tried.
                mIp = server.first;
                mPort = server.second;
                socket = new Socket();
                socket.connect(new InetSocketAddress(server.first, server.second), SOCK_CONNECT_TIMEOUT);
                AppLogger.logSocket("4.负载均衡后使用新的ip建立连接， IP " + server.first + ", port: "
                        + server.second);
                in = socket.getInputStream();
                out = socket.getOutputStream();

                // Assigned only after both streams were obtained, so a failure partway never
                // leaves a partly set connection.
                mClientSocket = socket;
                mOutputStream = out;
                mInputStream = in;

                return true;
            } catch (Throwable t) {
                t.printStackTrace();
                AppLogger.logSocket("异常Exception - 负载均衡后使用新ip建立连接异常, 尝试使用下一个ip和端口(本地)，errMsg : "
                        + t.getMessage());
                // A failed attempt closes its own socket before the next address is tried.
                IoUtils.closeQuietly(in);
                IoUtils.closeSocket(socket);
            }

            idx++;

        } while (idx < size);
        return false;
    }

    /**
     * Only queues MSG_ENTER_CLASS; the checks for state, isInClass and network run later on the
     * handler thread.
     */
    public void enterClass() {
        sendEmptyMessage(MSG_ENTER_CLASS);
    }

    /**
     * Goes on only when mState is exactly STATE_LOGGEDIN; for NONE, LOGOUT or IN_CLASS it returns
     * true without sending anything. Then it blocks for two seconds, writes the enter-room request
     * and the join-complete request in that order, and marks STATE_IN_CLASS.
     */
    private boolean doJoinClass() {
        try {

            if (mState >= STATE_IN_CLASS || mState <= STATE_NONE) {
                AppLogger.logSocket("mState >= STATE_IN_CLASS || mState <= STATE_NONE");
                return true;
            }

            // The sleep runs on the handler's looper, so every other queued message is also held
            // back two seconds; an interrupt is only logged and the join goes on.
            try {
                // 进入教室前先等待两秒
                Thread.sleep(2000);
                AppLogger.logSocket("延迟两秒，确保在执行进入教室请求时已经登录 >>>>>>>> ");
            } catch (Exception e) {
                AppLogger.logSocket("SocketManagerdoJoinClass e=" + e.toString());
            }

            AppLogger.logSocket("doJoinClass start,appoint:" + GlobalParams.getAppointId());

            ByteBuffer buf = new EnterRoomRequest().encode();
            // A null stream means there is no live connection. It is reported as
            // INFO_HEART_BEAT_TIME_OUT and the state is left unchanged.
            if (null != mOutputStream) {
                mOutputStream.write(buf.array());
                mOutputStream.flush();
            } else {
                AppLogger.logSocket("doJoinClass mOutputStream is null = " + (null == mOutputStream));
                FloatPopup.getInstance().appendLog("doJoinClass mOutputStream is null = " + (null == mOutputStream));
                notifySockInfoListener(INFO_HEART_BEAT_TIME_OUT);
                return false;
            }

            AppLogger.logSocket("c2s ---- 发送进入教室请求SockJoinClassRequest >>>>>>>> ");
            FloatPopup.getInstance().appendLog("send succJoinClass");
            AppLogger.logSocket("send succJoinClass");

            buf = new SuccJoinClassRequest().encode();
            mOutputStream.write(buf.array());
            mOutputStream.flush();

            AppLogger.logSocket("c2s ----- 发送进入教室完成请求 SockSuccJoinClassRequest >>>>>>>> ");

            // Set only after both writes succeed; an IOException from either goes to the catch and
            // leaves the state at LOGGEDIN.
            mState = STATE_IN_CLASS;

            // 用户成功进入教室埋点
            LogReporter.report(AppLogParams.buildSvcEnteredParams(1));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logSocket("doJoinClass 异常: " + e.getMessage());
            FloatPopup.getInstance().appendLog("doJoinClass error: " + e.toString());
            notifySockInfoListener(INFO_SOCK_SEND_FAIL);

            LogReporter.report(AppLogParams.buildSvcEnteredParams(0));
            return false;
        }

    }

    public void leaveClass() {
        sendEmptyMessage(MSG_LEAVE_CLASS);
    }

    /**
     * Writes LeaveClassRequest straight to the stream; a failed write or a null stream is caught
     * and reported as INFO_SOCK_SEND_FAIL. MSG_LEAVE_CLASS has already set STATE_LOGGEDIN, so the
     * state does not depend on this write.
     */
    private void doLeaveClass() {
        SocketPacket leaveClassPkt = new LeaveClassRequest();
        try {
            mOutputStream.write(leaveClassPkt.encode().array());
            mOutputStream.flush();
            FloatPopup.getInstance().appendLog("leave class request success!");
        } catch (Exception e) {
            FloatPopup.getInstance().appendLog("leave class request failed:" + e.toString());
            AppLogger.logSocket("leave class request failed:" + e.toString());
            notifySockInfoListener(INFO_SOCK_SEND_FAIL);
            e.printStackTrace();
        }
    }

    /**
     * Wraps the text in a ChatMsgBean with classType 1, sendType 0 and the current appoint id as
     * cid. MSG_SEND_TEXT_CHAT drops it unless the state is STATE_IN_CLASS when it is handled.
     */
    public void sendTextChat(String msg) {
        Message m = Message.obtain();
        ChatMsgBean chat = new ChatMsgBean();
        chat.text = msg;
        chat.classType = 1;
        chat.sendType = 0;// 发言人分类默认为0
        chat.cid = GlobalParams.getAppointId();
        m.obj = chat;
        m.what = MSG_SEND_TEXT_CHAT;
        sendMessage(m);
    }

    /**
     * 发送进入子教室请求
     */
    void enterSubClass(EnterSubClassRequest.EnterInfo body) {
        Message msg = Message.obtain();
        msg.obj = body;
        msg.what = MSG_ENTER_SUB_CLASS;
        sendMessage(msg);
    }

    /**
     * 发送进入子教室成功通知
     */
    void enterSubClassComplete(EnterSubClassCompleteRequest.SubClassEnterInfo info) {
        Message msg = Message.obtain();
        msg.obj = info;
        msg.what = MSG_ENTER_SUB_CLASS_COMPLETE;
        sendMessage(msg);
    }

    /**
     * 请求离开子教室
     */
    void leaveSubClass(LeaveSubClassRequest.LeaveInfo info) {
        Message msg = Message.obtain();
        msg.obj = info;
        msg.what = MSG_LEAVE_SUB_CLASS;
        sendMessage(msg);
    }

    /**
     * 向服务发送传输数据
     */
    void sendTransferData(TransferDataRequest.TransferBody body) {
        // post queues the Runnable on the same looper, so it runs in order with the Messages but
        // skips every state check; doSend reports any failure through the listener.
        post(() -> {
            TransferDataRequest packet = new TransferDataRequest();
            packet.setBody(body);
            doSend(packet.encode().array(), "发送 大班课 transferData fail");
        });

    }

    /**
     * 发送是否支持播放视频
     */
    void sendPlayVideoData(BatchRequest.BatchBody body) {
        // Same posting pattern as sendTransferData, here with a BatchRequest body.
        post(() -> {
            BatchRequest packet = new BatchRequest();
            packet.setBody(body);
            doSend(packet.encode().array(), "发送 是否播支持播放视频 transferData fail");
        });
    }

    /**
     * 发送大班课文字聊天
     */
    void sendSubClassTextChat(ChatMsgBean chat) {
        // Uses the same MSG_SEND_TEXT_CHAT code as sendTextChat, so a bean built by the caller
        // goes through the same IN_CLASS check and network-type choice.
        Message msg = Message.obtain();
        msg.obj = chat;
        msg.what = MSG_SEND_TEXT_CHAT;
        sendMessage(msg);
    }

    /**
     * Writes and flushes on the calling thread; the handler cases call it on the looper thread.
     * Any exception, including NullPointerException when there is no connection, is logged after
     * the errMsg prefix, reported as INFO_SOCK_SEND_FAIL and turned into false, so callers need no
     * try block.
     */
    public boolean doSend(byte[] buf, String errMsg) {
        try {
            mOutputStream.write(buf);
            mOutputStream.flush();
            return true;
        } catch (Exception e) {
            AppLogger.logSocket(errMsg + e.toString());
            FloatPopup.getInstance().appendLog(errMsg + e.toString());
            notifySockInfoListener(INFO_SOCK_SEND_FAIL);
            e.printStackTrace();
            return false;
        }
    };

    /**
     * True for LOGGEDIN and IN_CLASS; NONE and LOGOUT give false.
     */
    boolean isSocketValid() {
        return mState >= STATE_LOGGEDIN;
    }

    void setInfoListener(SocketInfoListener lsn) {
        mInfoListener = lsn;
    }

    public void logout() {
        sendEmptyMessage(MSG_LOGOUT);
    }

    /**
     * Changes only the flag; unlike setS2CHeartbeatEnabled it keeps mExtraTimeout and any pending
     * timeout message.
     */
    public void enableS2CHeartBeat(boolean b) {
        mS2CHeartbeatEnabled = b;
    }

    /**
     * Reads the field once into a local, so a listener replaced or cleared by another thread
     * between the null check and the call cannot cause a NullPointerException.
     */
    private void notifySockInfoListener(int info) {
        SocketInfoListener listener = mInfoListener;
        if (listener != null)
            listener.onSocketInfo(info);
    }

    /**
     * Receives the INFO_* codes and DEVICE_DETECT_SVC on whichever thread raised them, which for
     * the handler paths is the looper thread.
     */
    public interface SocketInfoListener {
        void onSocketInfo(int info);
    }

    /**
     * Dispatches on msg.what; a code with no case falls through the switch with only the log line
     * written.
     */
    @Override
    public void handleMessage(Message msg) {
        AppLogger.logSocket("SocketManager handleMessage: mState=" + mState + "， msg.what=" + msg.what);
        switch (msg.what) {
            case MSG_START:
                // Removing the other queued MSG_START messages collapses several doStart calls
                // into one login attempt.
                removeMessages(MSG_START);
                // From LOGOUT the first start only resets the state to NONE, so a second MSG_START
                // is needed to connect. Connecting happens only from NONE with a non-blank
                // GlobalParams.lastMessage; when already logged in nothing is done.
                if (mState < STATE_NONE)
                    mState = STATE_NONE;
                else if (mState < STATE_LOGGEDIN
                        && !StringUtils.isWhitespaceString(GlobalParams.lastMessage)) {
                    // Without a network only INFO_NO_NETWORK is sent; no new MSG_START is
                    // scheduled in this case.
                    if (!NetworkUtils.isNetworkAvailable(AppDeviceInfo.getAppContext())) {
                        AppLogger.logSocket("msg_start -- network unavailable, retry");
                        notifySockInfoListener(INFO_NO_NETWORK);
                        break;
                    }
                    if (!doLogin())
                        break;
                    // Pending packets are sent in queue order and the loop stops at the first
                    // failed send; the list is dropped afterwards either way.
                    if (null != mSendPendingList && mSendPendingList.size() > 0) {
                        AppLogger.logSocket("sending pending messages");
                        Iterator<Object> iterator = mSendPendingList.iterator();
                        SocketPacket p = null;
                        while (iterator.hasNext()) {
                            p = (SocketPacket) iterator.next();
                            if (!doSend(p.encode().array(), "failed to send ack:")) {
                                break;
                            }
                        }
                    }
                    mSendPendingList = null;

                    // When the app is already in a class, the join is queued as MSG_ENTER_CLASS
                    // rather than run inline, so it is handled after this message.
                    if (mState >= STATE_LOGGEDIN && GlobalParams.isInClass) {
                        mState = STATE_LOGGEDIN;
                        enterClass();
                        break;
                    }
                    notifySockInfoListener(DEVICE_DETECT_SVC);
                    AppLogger.logSocket("started but not in class");
                    FloatPopup.getInstance().appendLog("svc login success but not in class");
                }
                break;

            case MSG_ENTER_CLASS:
                AppLogger.logSocket("SocketManagerMSG_ENTER_CLASS");
                // Already being in class, or not being flagged in class, ends the message quietly;
                // only the network check reports to the listener.
                if (mState == STATE_IN_CLASS) {
                    AppLogger.logSocket("mState == STATE_IN_CLASS");
                    break;
                }
                if (!GlobalParams.isInClass) {
                    AppLogger.logSocket("not in class!");
                    break;
                }
                if (!NetworkUtils.isNetworkAvailable(AppDeviceInfo.getAppContext())) {
                    AppLogger.logSocket("svc登录时正常，进入教室时网络异常>>>>>");
                    FloatPopup.getInstance().appendLog("msg_enter_class:network unavailable");
                    notifySockInfoListener(INFO_NO_NETWORK);
                    break;
                }
                // INFO_CONNECTION_SETUP is sent before any login or join, so it marks an attempt,
                // not a success.
                notifySockInfoListener(INFO_CONNECTION_SETUP);

                // From NONE or LOGOUT the join first needs a login, and only with a non-blank
                // lastMessage; otherwise nothing is sent and the state stays. In the else branch
                // the state can only be LOGGEDIN, because IN_CLASS broke out above.
                if (mState <= STATE_NONE) {
                    AppLogger.logSocket("MSG_ENTER_CLASS中执行进入教室时，mState状态异常，先重新执行svc登录等逻辑，再执行进入进入教室逻辑 >>>>>>");
                    if (!StringUtils
                            .isWhitespaceString(GlobalParams.lastMessage)) {
                        if (!doLogin()) {
                            AppLogger.logSocket("SocketManager!doLogin()");
                            break;
                        }
                        if (mState < STATE_LOGGEDIN) {
                            AppLogger.logSocket("SocketManagermState < STATE_LOGGEDIN");
                            break;
                        }
                        doJoinClass();
                    }
                } else {
                    mState = STATE_LOGGEDIN;
                    AppLogger.logSocket("svc状态正常，MSG_ENTER_CLASS中执行进入教室逻辑，但是执行前没有确定是否登录成功>>>>>>");
                    doJoinClass();
                }
                break;
            // clearAll drops the state to NONE and removes the online-number polling. Setting
            // LOGOUT afterwards means the next MSG_START only resets the state instead of
            // reconnecting.
            case MSG_LOGOUT:
                AppLogger.logSocket("socket logging out");
                FloatPopup.getInstance().appendLog("svc logout");
                clearAll();
                mState = STATE_LOGOUT;
                LogReporter.report(AppLogParams.buildSvcExitParams());
                break;
            case MSG_SEND_TEXT_CHAT:
                if (mState < STATE_IN_CLASS)
                    break;

                SocketPacket tp = null;

                // Network types 1, 26 and 14 send the full ChatMessagePacket built from the bean;
                // any other value sends only the bean's text in a StringPayloadPacket.
                if (GlobalParams.networkType == 1
                        || GlobalParams.networkType == 26
                        || GlobalParams.networkType == 14) {
                    ChatMessagePacket chatMsg = new ChatMessagePacket();
                    chatMsg.setMessage((ChatMsgBean) msg.obj);
                    tp = chatMsg;
                } else {
                    StringPayloadPacket strPayload = new StringPayloadPacket();
                    strPayload.setPayload(((ChatMsgBean) msg.obj).text);
                    tp = strPayload;
                }

                doSend(tp.encode().array(), "send text msg failed:");

                break;

            // msg.obj must be a Long. sendJushou fills it with GlobalParams.getAppointId(), and
            // MSG_FANGSHOU carries the same value in a PingPacket instead of a TimedPacket.
            case MSG_JUSHOU:
                TimedPacket jushou = new TimedPacket();
                jushou.setTimestamp((Long) msg.obj);
                doSend(jushou.encode().array(), "send jushou fail");
                break;
            case MSG_FANGSHOU:
                PingPacket fangshou = new PingPacket();
                fangshou.setTimestamp((Long) msg.obj);
                doSend(fangshou.encode().array(), "send fangshou fail");
                break;

            case MSG_HEART_BEAT:
                // Ends the chain once the state is below LOGGEDIN, which is how clearAll or a
                // logout stops the 60-second heartbeat without removing the message.
                if (mState < STATE_LOGGEDIN)
                    break;

                try {
                    doHeartBeat();
                    // Removing before rescheduling keeps one pending MSG_HEART_BEAT even when
                    // doLogin queues another while one is pending. If the write throws, the
                    // reschedule is skipped and the chain stops until the next login queues a new
                    // heartbeat.
                    removeMessages(MSG_HEART_BEAT);
                    sendEmptyMessageDelayed(MSG_HEART_BEAT, 60 * 1000);

                    // Each heartbeat adds a timeout mExtraTimeout ms later. It reports
                    // INFO_HEART_BEAT_TIME_OUT unless removeHBMessage, or
                    // setS2CHeartbeatEnabled(false), removes it first.
                    if (mS2CHeartbeatEnabled)
                        sendEmptyMessageDelayed(MSG_S2C_HEARTBEAT_TIMEOUT, mExtraTimeout);

                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logSocket("heart beat request exception, cause: " + e.toString());
                    FloatPopup.getInstance().appendLog("heart beat request exception" +
                            ", cause: " + e.toString());
                    notifySockInfoListener(INFO_SOCK_SEND_FAIL);
                }
                break;
            case MSG_CLASS_STATE_RECORD:
                // Class-state packets are dropped silently unless the state is IN_CLASS, and
                // MSG_LEAVE_CLASS removes any still queued.
                if (mState < STATE_IN_CLASS) {
                    break;
                }
                doSend(((SocketPacket) msg.obj).encode().array(),"socket ping failed:");
                break;
            case MSG_S2C_HEARTBEAT_TIMEOUT:
                // The timeout is reported only while the flag is still on and the device has a
                // network; otherwise it is only logged.
                if (mS2CHeartbeatEnabled && NetworkUtils.isNetworkAvailable(AppDeviceInfo.getAppContext()))
                    notifySockInfoListener(INFO_HEART_BEAT_TIME_OUT);
                else {
                    FloatPopup.getInstance().appendLog("heart beat timeout!!");
                    AppLogger.logSocket("sth is wrong when s2c heart beat time out:"
                            + mS2CHeartbeatEnabled);
                }

                break;
            case MSG_SEND_AV_SDK_LIST:
                AppLogger.logSocket("请求变更AV SDK列表");
                BodyPacket listRequest = new BodyPacket();
                listRequest.body = (MediaFrame) msg.obj;
                doSend(listRequest.encode().array(), "send change QUAVEFEN list fail");
                break;
            case MSG_SEND_WRITE_BOARD:
                AppLogger.logSocket("发送学生划线信息");
                BatchDataRequest boardRequest = new BatchDataRequest();
                boardRequest.payload = (BatchDataRequest.BatchPayload) msg.obj;
                doSend(boardRequest.encode().array(), "send write board msg fail");
                break;
            case MSG_CHANGE_PDF_REQUEST:
                AppLogger.logSocket("发送更换PDF教材确认");
                ChangePdfRequest pdfRequest = new ChangePdfRequest();
                pdfRequest.type = msg.arg1;
                pdfRequest.pdfId = (Long) msg.obj;
                doSend(pdfRequest.encode().array(), "send change pdf msg fail");
                break;

            case MSG_STU_CHANGE_PDF_SUCCESS:

                AppLogger.logSocket("发送学生端更换PDF教材成功通知");
                UpdateMaterialPacket pdfSuccess = new UpdateMaterialPacket();
                pdfSuccess.materialInfo = (UpdateMaterInfoBean) msg.obj;
                doSend(pdfSuccess.encode().array(), "send stu change pdf msg fail");

                break;
            case MSG_REPORT_NETWORK:
                AppLogger.logSocket("智能感知上报网络情况");
                UserReportPacket userReportInfo = new UserReportPacket();
                userReportInfo.content = (String) msg.obj;
                doSend(userReportInfo.encode().array(), "send report network msg fail");
                break;
            case MSG_REPORT_PUSH:
                break;
            case MSG_COMMON_REQUEST:
                // sendCommonMsg puts the command id in msg.arg1 and a ByteBuffer body in msg.obj.
                // The anonymous packet reads msg only when encoded, and that happens inside this
                // case, before handleMessage returns and the Looper recycles the Message.
                AppLogger.logSocket("发送通用消息 0x00" + Integer.toHexString(msg.arg1));
                SocketPacket common = new SocketPacket() {

                    @Override
                    public int getCommandId() {
                        return msg.arg1;
                    }

                    @Override
                    public byte[] encodeBody() {
                        return SocketPacket.toBytes((ByteBuffer) msg.obj);
                    }
                };
                doSend(common.encode().array(), "发送通用消息失败");
                break;
            case MSG_QUERY_USER_COLOR:
                PenColorRequest colorRequest = new PenColorRequest();
                doSend(colorRequest.encode().array(), "获取画笔颜色失败");
                break;
            case MSG_RSP_CHANGE_AV_SDK:
                AppLogger.logSocket("发送手动切换应答");
                AckPacket rspRequest = new AckPacket();
                QuaveFenBean avbean = (QuaveFenBean)msg.obj;
                // classId goes into sequence and rsp into code; status carries sdkId only when it
                // is 8 or 12 and is 0 for any other id.
                rspRequest.sequence = avbean.classId;
                if(avbean.sdkId == 8 || avbean.sdkId == 12){
                    rspRequest.status = avbean.sdkId;
                }else {
                    rspRequest.status = 0;
                }
                rspRequest.code = avbean.rsp;
                doSend(rspRequest.encode().array(), "RspChangeQUAVEFEN fail");
                break;
            case MSG_CONFIRM_CHANGE_AV_SDK:
                AppLogger.logSocket("自动切换SDK成功后调用");
                DataPacket confirmRequest = new DataPacket();
                confirmRequest.header = (MediaPacket)msg.obj;
                doSend(confirmRequest.encode().array(), "confirm QUAVEFEN fail");
                break;
            case MSG_SEND_H5_STAR:
                H5StarRequest starRequest = new H5StarRequest();
                starRequest.setStarCount((Integer)msg.obj);
                doSend(starRequest.encode().array(), "上报星星数失败");
                break;

            case MSG_SEND_GROUP_CHAT:
            case MSG_SEND_GROUP_CHAT_ACK:
            case MSG_SEND_GROUP_ENTER:
            case MSG_SEND_GROUP_LEAVE:
                break;
            case MSG_CALL:
                break;
            case MSG_HANGUP:
                break;
            case MSG_GEN_YY_TOKEN:
                break;

            case MSG_SEND_ANSWER:
                // sendClassAnswer packs the array as lessonId, classId, flag, so index 0 is the
                // lesson, 1 the class and 2 the flag, cut to a byte. A flag of 1 stays 1, while
                // 300 would become 44.
                long[] params = (long[]) msg.obj;
                EnterRoomPacket s = new EnterRoomPacket();
                s.flag = (byte) params[2];
                s.classId = params[1];
                s.lessonId = params[0];
                doSend(s.encode().array(), "send class answer fail");
                break;
            case MSG_SEND_LOGIN_COMPLETE:
                // Built inline because it has no body: the command id is fixed and encodeBody
                // returns null. Nothing here checks mState, so it is written whenever it is
                // queued.
                SocketPacket sp = new SocketPacket() {
                    @Override
                    public int getCommandId() {
                        return 0x110015;
                    }

                    @Override
                    public byte[] encodeBody() {
                        return null;
                    }
                };
                AppLogger.logSocket("svc发送登录完成的协议，这一步应在发送进入教室协议之前>>>>>>>");
                doSend(sp.encode().array(), "send login complete fail");
                AppLogger
                        .logSocket("--------------------------------------------- 客户端登录 end ---------------------------------------------");
                break;

            case MSG_LEAVE_CLASS:
                AppLogger.logSocket("leave class ok");
                FloatPopup.getInstance().appendLog("leave class ok");
                // Pending class-state messages are removed even when not in class, so none goes
                // out after the leave.
                removeMessages(MSG_CLASS_STATE_RECORD);

                // The state drops to LOGGEDIN before the write, so a failed leave still leaves the
                // session logged in but out of class.
                if (mState >= STATE_IN_CLASS) {
                    mState = STATE_LOGGEDIN;
                    doLeaveClass();
                }

                break;
            case MSG_QUERY_ONLINE_NUM: {
                // Removing first and re-queuing the same query after 15000 ms keeps one poll
                // pending. Polling continues every 15 seconds, even after a failed send, until
                // clearAll removes it.
                removeMessages(MSG_QUERY_ONLINE_NUM);
                OnlineNumRequest onlineNumRequest = new OnlineNumRequest();
                OnlineNumRequest.OnlineNumQuery req = (OnlineNumRequest.OnlineNumQuery) msg.obj;
                onlineNumRequest.setBody(req);
                doSend(onlineNumRequest.encode().array(), "获取在线人数失败");
                // 15秒后再重新请求一次在线人数
                queryOnlineNum(req, 15*1000);
                break;
            }
            case MSG_ADD_CONST_STORAGE: {
                AddConstStorageRequest addRequest = new AddConstStorageRequest();
                AddConstStorageRequest.ConstItems attr = (AddConstStorageRequest.ConstItems) msg.obj;
                addRequest.setBody(attr);
                doSend(addRequest.encode().array(), "send add const storage fail");
                break;
            }
            case MSG_DEL_CONST_STORAGE: {
                DelConstStorageRequest delRequest = new DelConstStorageRequest();
                DelConstStorageRequest.ConstKeys key = (DelConstStorageRequest.ConstKeys) msg.obj;
                delRequest.setBody(key);
                doSend(delRequest.encode().array(), "send del const storage fail");
                break;
            }
            case MSG_H5_NOTICE_SEND: {
                NotifyRequest request = new NotifyRequest();
                request.setBody((NotifyRequest.NotifyBody) msg.obj);
                doSend(request.encode().array(), "发送教室通用Notice失败");
                break;
            }
            case MSG_SEND_CC_CONTROL_ROOM_SUCCESS: {
                ReportControlRequest request = new ReportControlRequest();
                doSend(request.encode().array(), "上报控制教室信息失败");
                break;
            }
            case MSG_H5_CL_DATA_ADD: {
                TextBookPageRequest request = new TextBookPageRequest();
                request.setBody((TextBookPageRequest.PageBody) msg.obj);
                doSend(request.encode().array(), "添加教材操作数据失败");
                break;
            }
            case MSG_ENTER_SUB_CLASS: {
                EnterSubClassRequest enterRequest = new EnterSubClassRequest();
                enterRequest.setBody((EnterSubClassRequest.EnterInfo) msg.obj);
                doSend(enterRequest.encode().array(), "大班课进入子教室失败");
                break;
            }
            case MSG_ENTER_SUB_CLASS_COMPLETE: {
                EnterSubClassCompleteRequest req = new EnterSubClassCompleteRequest();
                req.setBody((EnterSubClassCompleteRequest.SubClassEnterInfo) msg.obj);
                doSend(req.encode().array(), "大班课发送进入子教室成功通知");
                break;
            }
            case MSG_REQUEST_COMMON_SETTING: {
                CommonSettingRequest settingRequest = new CommonSettingRequest();
                settingRequest.setBody((CommonSettingRequest.SettingQuery) msg.obj);
                doSend(settingRequest.encode().array(), "大班课请求通用设置失败");
                break;
            }
            case MSG_LEAVE_SUB_CLASS: {
                LeaveSubClassRequest leaveRequest = new LeaveSubClassRequest();
                leaveRequest.setBody((LeaveSubClassRequest.LeaveInfo) msg.obj);
                doSend(leaveRequest.encode().array(), "大班课离开子教室失败");
                break;
            }
            case MSG_SET_COMMON_SETTING: {
                break;
            }
            case MSG_CHANGE_TEA_FAIL: {
                ChangeTeacherFailRequest request = new ChangeTeacherFailRequest();
                doSend(request.encode().array(), "换老师失败上报");
                break;
            }
            case MSG_CHANGE_TEA_SUCC: {
                ChangeTeacherSuccRequest request = new ChangeTeacherSuccRequest();
                doSend(request.encode().array(), "换老师成功上报");
                break;
            }

        }
    }

    /**
     * Cancels every pending S2C heartbeat timeout, so none reports INFO_HEART_BEAT_TIME_OUT until
     * the next heartbeat schedules another.
     */
    public void removeHBMessage() {
        removeMessages(MSG_S2C_HEARTBEAT_TIMEOUT);
    }

    /**
     * Unlike doSend this throws, so MSG_HEART_BEAT's catch decides whether to reschedule; a null
     * stream shows up there as NullPointerException.
     */
    private void doHeartBeat() throws IOException {
        AppLogger.logSocket("heart beat!");
        FloatPopup.getInstance().appendLog("svc发送心跳包");
        PingRequest heartBeatPkt = new PingRequest();
        mOutputStream.write(heartBeatPkt.encode().array());
        mOutputStream.flush();
    }

    /**
     * Queues MSG_START after nextDelay ms. The handler removes the other pending starts when one
     * runs, so overlapping calls give one attempt.
     */
    void doStart(int nextDelay) {
        sendEmptyMessageDelayed(MSG_START, nextDelay);
    }

    public void requestPenColor(long userId) {
        Message m = Message.obtain();
        m.obj = userId;
        m.what = MSG_QUERY_USER_COLOR;
        sendMessage(m);
    }

    /**
     * 上报控制教室信息
     */
    public void sendCCControlRoomSuccess() {
        Message m = Message.obtain();
        m.what = MSG_SEND_CC_CONTROL_ROOM_SUCCESS;
        sendMessage(m);
    }

    /**
     * 向服务添加教材操作数据
     */
    public void addH5ClData(TextBookPageRequest.PageBody body) {
        // Message.obtain with target, what and obj, followed by sendToTarget, queues the same
        // message as building it and calling sendMessage.
        Message.obtain(this, MSG_H5_CL_DATA_ADD, body).sendToTarget();
    }

    /**
     * 向服务推送H5课堂的公用推送信息
     */
    public void sendH5CommonNotice(NotifyRequest.NotifyBody body) {
        Message.obtain(this, MSG_H5_NOTICE_SEND, body).sendToTarget();
    }

    /**
     * 清除内部所有变量信息
     */
    public void clearAll() {
        // Tears down on the calling thread. It drops pending packets, then closes the output
        // stream, the input stream and the socket in that order, printing close errors, and nulls
        // each field so later writes fail into their own catch blocks.
        mSendPendingList = null;
        if (mOutputStream != null) {
            try {
                mOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOutputStream = null;
        }
        if (mInputStream != null) {
            try {
                mInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mInputStream = null;
        }
        if (mClientSocket != null) {
            try {
                mClientSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mClientSocket = null;
        }
        // Restoring the default address and dropping LOGGEDIN or IN_CLASS to NONE lets the next
        // MSG_START log in from scratch; LOGOUT is kept. The heartbeat message is not removed, but
        // it stops once the state is below LOGGEDIN, while the online-number poll re-queues itself
        // and so is removed here.
        mIp = SocketManager2.getServerHost();
        mPort = 6000;

        if (mState > STATE_NONE)
            mState = STATE_NONE;
        SocketManager2.getInstance().resetWeakNetToastTime();
        removeMessages(MSG_QUERY_ONLINE_NUM);
    }

    /**
     * Reads up to buf.length bytes into buf from the current input stream, taken once into a
     * local. Returning -1 matches the end-of-stream value of InputStream.read, so a read loop
     * treats a missing stream like a closed one.
     */
    int read(byte buf[]) throws IOException {
        InputStream inputStream = mInputStream;
        if (inputStream != null) {
            return inputStream.read(buf, 0, buf.length);
        }

        return -1; // to prevent NPE when logging out
    }

    public void loadMorePush() {
        Message msg = Message.obtain();
        msg.what = MSG_LOADMORE;
        this.sendMessage(msg);
    }

    public void reportChangeTeaSucc() {
        Message msg = Message.obtain();
        msg.what = MSG_CHANGE_TEA_SUCC;
        this.sendMessage(msg);
    }

    public void reportChangeTeaFail() {
        Message msg = Message.obtain();
        msg.what = MSG_CHANGE_TEA_FAIL;
        this.sendMessage(msg);
    }

    /**
     * cmd becomes msg.arg1 and the buffer msg.obj; MSG_COMMON_REQUEST wraps them in an inline
     * packet with cmd as its command id.
     */
    public void sendCommonMsg(ByteBuffer buf, int cmd) {
        Message msg = Message.obtain();
        msg.arg1 = cmd;
        msg.obj = buf;
        msg.what = MSG_COMMON_REQUEST;
        sendMessage(msg);
    }

    /**
     * count is boxed to Integer, which matches the cast in MSG_SEND_H5_STAR.
     */
    public void sendH5Star(int count){
        Message msg = Message.obtain();
        msg.obj = count;
        msg.what = MSG_SEND_H5_STAR;
        sendMessage(msg);
    }
    /**
     * Posted as a Runnable like sendTransferData. type, operate, status and info go into the
     * packet's event, action, status and reserved fields, and mState is not checked first.
     */
    void sendUserLog(int type, int operate, int status, String info) {
        post(() -> {
            EventLogPacket packet = new EventLogPacket();
            packet.event = type;
            packet.action = operate;
            packet.status = status;
            packet.reserved = info;
            doSend(packet.encode().array(), "sendUserLog  fail");
        });

    }

    public void sendReportNetwork(String result) {
        Message msg = Message.obtain();
        msg.obj = result;
        msg.what = MSG_REPORT_NETWORK;
        sendMessage(msg);
    }

    public void sendWriteBoardList(BatchDataRequest.BatchPayload payload) {
        Message msg = Message.obtain();
        msg.obj = payload;
        msg.what = MSG_SEND_WRITE_BOARD;
        sendMessage(msg);
    }

    /**
     * type travels in arg1 and pdfId as a boxed Long in obj, matching the casts in
     * MSG_CHANGE_PDF_REQUEST.
     */
    public void sendChangePdfRequest(int type, long pdfId) {
        Message msg = Message.obtain();
        msg.arg1 = type;
        msg.obj = pdfId;
        msg.what = MSG_CHANGE_PDF_REQUEST;
        sendMessage(msg);
    }

    public void rspQuaveFenChange(QuaveFenBean quaveFenBean){
        Message msg = Message.obtain();
        msg.obj = quaveFenBean;
        msg.what = MSG_RSP_CHANGE_AV_SDK;
        sendMessage(msg);
    }

    /**
     * 上报消费push
     */
    public void reportPush(List<Long> pushIds) {
        Message msg = Message.obtain();
        msg.what = MSG_REPORT_PUSH;
        msg.obj = pushIds;
        sendMessage(msg);
    }

    public void sendChangePdfSuccess(UpdateMaterInfoBean updateMaterialInfo) {
        Message msg = Message.obtain();
        msg.obj = updateMaterialInfo;
        msg.what = MSG_STU_CHANGE_PDF_SUCCESS;
        sendMessage(msg);
    }

    /**
     * Queues one online-number query after delayTime ms; once handled it re-queues itself every 15
     * seconds. Extra calls collapse, because the handler removes every other pending query when
     * one runs.
     */
    public void queryOnlineNum(OnlineNumRequest.OnlineNumQuery req, long delayTime) {
        Message msg = Message.obtain();
        msg.obj = req;
        msg.what = MSG_QUERY_ONLINE_NUM;
        sendMessageDelayed(msg, delayTime);
    }

    /**
     * Both arrays are passed unchanged in one ConstItems body, which MSG_ADD_CONST_STORAGE sends
     * without checking mState.
     */
    public void sendAddConst(String[] keys, String[] values) {
        Message msg = Message.obtain();
        AddConstStorageRequest.ConstItems attr = new AddConstStorageRequest.ConstItems();
        attr.keys = keys;
        attr.values = values;
        msg.obj = attr;
        msg.what = MSG_ADD_CONST_STORAGE;
        sendMessage(msg);
    }

    public void sendDelConst(String[] keys) {
        Message msg = Message.obtain();
        DelConstStorageRequest.ConstKeys delConstStorage = new DelConstStorageRequest.ConstKeys();
        delConstStorage.keys = keys;
        msg.obj = delConstStorage;
        msg.what = MSG_DEL_CONST_STORAGE;
        sendMessage(msg);
    }

    /**
     * Enabling records the timeout, which is used from the next heartbeat on; disabling also
     * removes any pending timeout, so none fires after the switch.
     */
    void setS2CHeartbeatEnabled(boolean enabled, int timeout) {
        mS2CHeartbeatEnabled = enabled;
        mExtraTimeout = timeout;

        if (enabled)
            AppLogger.logSocket("turn on S2C heart beat," + mExtraTimeout);
        else {
            removeMessages(MSG_S2C_HEARTBEAT_TIMEOUT);
            AppLogger.logSocket("turn off S2C heart beat");
        }
    }

    /**
     * Sent only if the state is IN_CLASS when the message is handled; MSG_LEAVE_CLASS removes any
     * still queued.
     */
    public void sendClassState(SocketPacket p){
        Message msg = Message.obtain();
        msg.obj = p;
        msg.what = MSG_CLASS_STATE_RECORD;
        sendMessage(msg);
    }
    /**
     * flag is widened into the long array next to lessonId and classId, and MSG_SEND_ANSWER cuts
     * it back to a byte.
     */
    public void sendClassAnswer(long lessonId, long classId, int flag) {
        Message msg = Message.obtain();
        msg.what = MSG_SEND_ANSWER;
        msg.obj = new long[] {lessonId, classId, flag};
        sendMessage(msg);
    }

    public void sendChangeQuaveFenList(MediaFrame list){
        Message msg = Message.obtain();
        msg.obj = list;
        msg.what = MSG_SEND_AV_SDK_LIST;
        sendMessage(msg);
    }
    /**
     * true queues MSG_JUSHOU and false MSG_FANGSHOU; both carry the appoint id in obj.
     */
    public void sendJushou(boolean jushou) {
        Message msg = Message.obtain();
        msg.obj = GlobalParams.getAppointId();
        msg.what = jushou ? MSG_JUSHOU : MSG_FANGSHOU;
        sendMessage(msg);
    }

    /**
     * Queues the fixed login-complete packet, which the handler sends without checking mState.
     */
    void sendLoginComplete() {
        sendEmptyMessage(MSG_SEND_LOGIN_COMPLETE);
    }

}
