/*
 * Receives SocketManager2 callbacks for a classroom and turns them into ClassRoomState updates,
 * toasts and EventBus posts (TalkClassEvent or EventMessage) for the UI. It works through the
 * package fields of its RealClassMgr (classView, socketMgr, classSdk, recordManager,
 * blitzCallback), so the manager creates it with itself. The main control path is
 * onQuaveFenListChanged: it logs media out, takes the SDK singleton again, attaches blitzCallback,
 * logs in with the new type and restarts the record manager. Most handlers dereference
 * getClassConf without a check, so a conf must be bound before the socket delivers events.
 */
package com.gardenor.baseclass.mgr;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.gardenor.baseclass.socket.bigclass.bean.CommonSettingNotifyBean;
import com.gardenor.baseclass.socket.bigclass.bean.LatestChatMsgNotifyBean;
import com.gardenor.baseclass.socket.bigclass.bean.SubClassEnterResponseBean;
import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.material.UpdateMaterInfoBean;
import com.gardenor.baseclass.socket.openclass.HandsBean;
import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;
import com.gardenor.baseclass.socket.push.SockPushResponse;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;
import com.gardenor.baseclass.util.RecordManager;
import com.gardenor.baseclass.util.RoomStatusReporter;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.util.ResUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

class SocketEventHandler implements SocketManager2.SocketListener {
    /**
     * The update-app dialog, built lazily and reused; DismissClickListener reads it to dismiss it.
     */
    TalkJuniorDialog dialog;
    final RealClassMgr realClassMgr;

    SocketEventHandler(RealClassMgr realClassMgr) {
        this.realClassMgr = realClassMgr;
    }

    /**
     * Logs the sample and posts event 10011 with the quality. It is only wired up for class type 0
     * in onQuaveFenListChanged.
     */
    private static void logNetworkQuality(RecordManager.NetworkQuality quality, int delay,
                                          int upLoss, int downLoss) {
        AppLogger.logClass("  [RealClassMgr-Network_Quality] delay：" + delay
                + "ms, upLoss：" + upLoss + "%, downLoss：" + downLoss
                + "%,  netLevel：" + quality + ", netQuality：" + quality.desc);
        EventBus.getDefault().post(new TalkClassEvent(
                10011,
                quality));
    }

    /**
     * The dialog cannot be cancelled, and its confirm button finishes the activity. It is shown
     * only if not already showing and the activity is not finishing.
     */
    private void showUpdateAppDialog() {
        final Activity activity = realClassMgr.classView.getActivity();
        if (dialog == null) {
            dialog = new TalkJuniorDialog(activity);
            dialog.withMessage(ResUtils.getLocalizedString("baseclass_please_update_app"));
            dialog.setPositiveButton(ResUtils.getLocalizedString("common_dialog_confirm_btn")
                    , new DismissClickListener(this, activity));
            dialog.setCancelable(false);
        }
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onTransferData() {
        EventBus.getDefault().post(new EventMessage(30005));
    }

    @Override
    public void onPdfTransfer(TransferDataResponseBean data) {
        // Forwards the transfer data as event 20080, then stops the shared media players.
        EventBus.getDefault().post(new TalkClassEvent(20080, data));
        realClassMgr.resetUtilState();
    }

    @Override
    public void classCommonSettingNotify(int set) {
        AppLogger.logClass("大教室全体禁言状态=" + set);
        // Stores the class-wide setting value as the primary flag in the shared state.
        realClassMgr.getClassState().setPrimaryFlag(set);
    }

    @Override
    public void onHandsMsg(HandsBean bean) {
        if (bean == null) {
            return;
        }
        // Class type 26 forwards the whole bean for any target. Other types react only when
        // targetUID equals GlobalParams.lastMessage parsed as a long (0 if it does not parse), and forward
        // just micState as an Integer.
        if (realClassMgr.getClassConf().getClassTypeId() == 26L) {
            EventBus.getDefault().post(new TalkClassEvent(20012, bean));
            realClassMgr.getClassState().setMicState(bean.micState);
        } else if (bean.targetUID == ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0L)) {
            EventBus.getDefault().post(new TalkClassEvent(20012, Integer.valueOf(bean.micState)));
            realClassMgr.getClassState().setMicState(bean.micState);
        }
    }

    @Override
    public void onH5PageChange(int pageIndex) {
        AppLog.info("RealClassMgr onH5PageChange currentPage=" + pageIndex);
        // The page index is forwarded as event 20070 and the media players are stopped.
        EventBus.getDefault().post(new EventMessage(20070, Integer.valueOf(pageIndex)));
        realClassMgr.resetUtilState();
    }

    @Override
    public void onAssignmentTea(int status, String tip) {
        // Status and tip travel to the UI in a Bundle under the keys status and tip.
        Bundle bl = new Bundle();
        bl.putInt("status", status);
        bl.putString("tip", tip);
        AppLogger.logClass("  [RealClassMgr]【s2c】收到分配老师提示消息,通知view层，status = " + status + ",tip = " + tip);
        EventBus.getDefault().post(new TalkClassEvent(20020, bl));
    }

    @Override
    public void onQuaveFenListChanged(QuaveFenBean bean) {
        AppLogger.logSocket("  >>>>【s2c】客户端收到响应'变更SDK列表消息AvSdkListChanged");
        // Ignored when the id differs from the bound class, when the list is empty, when the first
        // entry matches the current stream mode, or when it is not positive. For example, with
        // mode 8 and vecSDK [12, 8], a type 0 class switches to 12.
        if (bean.classId != realClassMgr.getClassConf().buildSocketClassId()) {
            AppLogger.logSocket("异常信息 >>>> 接收到变更AV SDK协议之后教室id不一致，return 。 bean.classId = " + bean.classId + ", socketClassId >>> " + realClassMgr.getClassConf().buildSocketClassId());
            return;
        }
        byte[] vecSDK = bean.vecSDK;
        int sdkSize = vecSDK == null ? 0 : vecSDK.length;
        if (sdkSize <= 0) {
            AppLogger.logSocket("异常信息 >>>>> sdkArr len < 0 ");
            return;
        }
        // Only the first entry is used; the rest of the list is ignored.
        byte useSdk = vecSDK[0];
        // 切换的音频sdk和本地不一致时：退出音视频sdk，再用新的sdk重新登录
        if (realClassMgr.getClassState().getStreamMode() != useSdk && useSdk > 0) {
            RoomStatusReporter.setSdkType(useSdk);
            AppLogger
                    .logSocket("blitz 接收到音频sdk切换的协议后，先调用了loginOutMedia方法");
            // Media is logged out before the type checks, so the two refused cases below return
            // with classSdk null and the stream mode at -1, as after onConnectionBreak.
            realClassMgr.recordManager.stop();
            realClassMgr.logoutMedia();
            realClassMgr.getClassState().setStreamMode((byte) -1);
            if (useSdk == 12) {
                // 非1v1的课程只有在支持时才能使用声网
                if (realClassMgr.getClassConf().getClassTypeId() != 0L
                        && !StrategyConfig.getInstance().canUseAgora()) {
                    showUpdateAppDialog();
                    AppLogger.logSocket("异常信息 >>>>> 非1v1的课程 不支持使用声网 return");
                    return;
                }
            } else if (useSdk == 2) {
                showUpdateAppDialog();
                AppLogger.logSocket("异常信息 >>>>> 当前版本不支持这节课的语音通道 return");
                return;
            }
            RoomStatusReporter.setSdkVersion(BlitzSdkWrapper.getVersion());
            // The mode is set and blitzCallback attached before login, so onBlitzLoginResult sees
            // the new mode and can drop it from sdkTypes on failure.
            realClassMgr.getClassState().setStreamMode(useSdk);
            realClassMgr.classSdk = BlitzSdkWrapper.getInstance();
            realClassMgr.classSdk.addListener(realClassMgr.blitzCallback);
            realClassMgr.classSdk.setBeautify(realClassMgr.getClassConf().getBeautyParam());
            realClassMgr.loginBlitz(useSdk);
            AppLogger
                    .logClass("  >>>>[RealClassMgr-Network_Quality]blitz 接收到音频sdk切换的协议后,启动上课时长、用户网络状态检测");
            // The record manager is told the new type, gets a quality listener only for class type
            // 0, and then restarts after the stop above.
            realClassMgr.recordManager.setNetType(useSdk);
            if (realClassMgr.getClassConf() != null
                    && realClassMgr.getClassConf().getClassTypeId() == 0L) {
                AppLogger
                        .logClass("  >>>>[RealClassMgr-Network_Quality]1对1课程,启动用户网络状态检测");
                realClassMgr.recordManager.setListener((quality, delay, upLoss, downLoss) -> {
                    logNetworkQuality(quality, delay, upLoss,
                            downLoss);
                });
            }
            realClassMgr.recordManager.start3();
        } else {
            AppLogger
                    .logSocket("  课程音视频sdk类型一致，return 。useSdk ::: " + (int) useSdk
                            + ",mClassState.getCurrentMedia() ::: "
                            + (int) realClassMgr.getClassState().getStreamMode());
        }
    }

    @Override
    public void onChatMsg(TextChatBean bl) {
        // Messages with empty content are dropped; teacher messages get the teacher avatar from
        // the conf before event 20007 is posted.
        if (TextUtils.isEmpty(bl.content))
            return;
        if (bl.isTeacher) {
            bl.senderAvatar = realClassMgr.getClassConf().getTeacherAvatar();
        }
        EventBus.getDefault().post(new TalkClassEvent(20007, bl));
    }

    @Override
    public void onClassNumOverFlow() {
        AppLogger.logClass("公开课超过人数限制");
        // Posts event 20017 with no payload.
        EventBus.getDefault().post(new TalkClassEvent(20017));
    }

    @Override
    public void onConnectionBreak() {
        // The SDK is released but classSdk stays set. The -1 stream mode keeps publishMySelfVideo
        // from running until a new SDK switch.
        if (realClassMgr.classSdk != null)
            realClassMgr.classSdk.release();
        realClassMgr.getClassState().setStreamMode((byte) -1);
        realClassMgr.getClassState().setScreenSharing(false);
        EventBus.getDefault().post(new TalkClassEvent(
                20002));
    }

    @Override
    public void onConnectionSetup() {
        AppLogger.logClass("onConnectionSetup");
        // Posts event 20003 after logging the analytics event.
        DataCollect.onAppEvent(realClassMgr.classView.getActivity(),
                "Class_system_message_log_in_success");
        EventBus.getDefault().post(new TalkClassEvent(
                20003));
    }

    @Override
    public void onConsistentStorageNotify(Bundle data) {
        AppLogger.logClass("  >>>>[RealClassMgr]【s2c】收到课件区域信息通知消息,通知view层，H5消息到达--onConsistentStorageNotify，抛出H5ClassEvent(event.cmd=Consistent_StorageNotify)");
        // The Bundle is forwarded unchanged as EventMessage 20016.
        EventBus.getDefault().post(new EventMessage(20016, data));
    }

    @Override
    public void onCursorPosition(CursorPosResponseBean bean) {
        EventBus.getDefault().post(new TalkClassEvent(20011, bean));
    }

    @Override
    public void onForceLeave(String reason) {
        EventBus.getDefault().post(new TalkClassEvent(20021, reason));
    }

    @Override
    public void onH5MsgArrival(String type, JsonHelper jsonData) {
        AppLogger.logClass("  >>>>[RealClassMgr]【s2c】客户端收到消息,通知view层，type = " + type + ",发送信息：H5Msg_Arrival(H5消息到达)");
        EventBus.getDefault().post(new EventMessage(20015, type, jsonData));
    }

    @Override
    public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean bean) {
        AppLogger.logClass("  [RealClassMgr]onMagicMsgArrived bean = " + JsonHelper.toJsonString(bean));
        int type = bean.type;
        // Types 124 and 126 show a 10 second toast and are acknowledged with 125 and 127
        // respectively, without being posted. Every other type is posted as event 20013, and type
        // 91 also clears the video-disabled flag.
        if (type == 124) {
            realClassMgr.showToastWithDuration(realClassMgr.getLocalizedString("class_replace_teaching_material"), 10000L, 1);
            realClassMgr.socketMgr.sendChangePdfSuccess(new UpdateMaterInfoBean(125));
        } else if (type == 126) {
            realClassMgr.showToastWithDuration(realClassMgr.getLocalizedString("class_replace_teaching_material"), 10000L, 1);
            realClassMgr.socketMgr.sendChangePdfSuccess(new UpdateMaterInfoBean(127));
        } else {
            AppLogger.logClass("     [RealClassMgr]onMagicMsgArrived 发送【EventBus】Magic_Arrived , bean.type = " + type);
            if (type == 91) {
                AppLogger.logClass("   [RealClassMgr]onMagicMsgArrived 下墙通知");
                if (realClassMgr.socketMgr != null) {
                    realClassMgr.socketMgr.removeVideoDisabledFlag();
                }
            }
            EventBus.getDefault().post(new TalkClassEvent(20013, bean));
        }
    }

    @Override
    public void onNetWeak(Message pmsg) {
        // Passes the appointment id as a string together with GlobalParams.lastMessage and the
        // message.
        SocketManager2.getInstance().showWeakNetHint(String.valueOf(realClassMgr.getClassConf().getAppointId()),
                GlobalParams.lastMessage,pmsg);
    }

    @Override
    public void onOtherDeviceForceLeave(String deviceId) {
        EventBus.getDefault().post(new TalkClassEvent(
                20090, deviceId));
    }

    @Override
    public void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean bean) {
        DataCollect.onAppEvent(AppDeviceInfo.getAppContext(), "SYS_recived_change_textbook");
        MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "ChangeTextBook", "课中更换教材");
        DataCollect.onAppEvent(AppDeviceInfo.getAppContext(), "Class_system_message_change_textbook");
        EventBus.getDefault().post(new TalkClassEvent(20014, bean));
    }

    @Override
    public void onPdfPageChange(long[] msg) {
        // Needs at least two elements. msg[1] is narrowed to int and stored as both frame rate and
        // bit rate; for example, {x, 30} stores 30 twice and posts 30 as event 20009.
        long framelnt = msg[1];
        int frameRate = (int) framelnt;
        realClassMgr.getClassState().setFrameRate(frameRate);
        realClassMgr.getClassState().setBitRate(frameRate);
        EventBus.getDefault().post(new TalkClassEvent(20009, Integer.valueOf(frameRate)));
    }

    @Override
    public void onQuestionRequest(long cmd, long from) {
        DataCollect.onAppEvent(AppDeviceInfo.getAppContext(), "Class_system_message_answer_ended");
        // from is sent as a String and cmd as a boxed Long in event 20008.
        EventBus.getDefault().post(new TalkClassEvent(20008, String.valueOf(from), Long.valueOf(cmd)));
    }

    @Override
    public void onSelfEnter(JoinClassResponseBean bean, boolean isEntered,
                            int msg_id) {
        // 更新老师在教室状态
        realClassMgr.getClassState().setTeacherOnline(isEntered);
        AppLogger.logClass("[RealClassMgr]onSelfEnter 自己进入教室的时候，老师是否在教室=" + isEntered);
        if (isEntered) {
            AppLogger.logClass("[RealClassMgr]onSelfEnter 老师在教室，显示tip");
            realClassMgr.showTip(realClassMgr.getLocalizedString("class_ready_start"));
            DataCollect.onAppEvent(AppDeviceInfo.getAppContext(), "Class_system_message_teacher_log_in");
        } else {
            AppLogger.logClass("【RealClassMgr】onSelfEnter 老师不在教室，显示tip:老师还没进入教室，先预习下教材吧");
            if (realClassMgr.socketMgr != null) {
                realClassMgr.socketMgr.removeVideoDisabledFlag();
            }
            DataCollect.onAppEvent(AppDeviceInfo.getAppContext(),
                    "Class_system_message_teacher_log_out");
            realClassMgr.showTip(realClassMgr.getLocalizedString("class_preview_first"));
            DataCollect.onAppEvent(realClassMgr.classView.getActivity(), "Class_system_message_teacher_not_online");
        }
        EventBus.getDefault().post(new TalkClassEvent(20004, bean));
        // 请求在线人数
        if (realClassMgr.getClassConf().getClassTypeId() == 1L) {
            AppLogger.logClass("[RealClassMgr]onSelfEnter 查询在线人数 queryOnlineNum(MSG_QUERY_ONLINE_NUM)");
            realClassMgr.requestClassInfo();
        }

        // 大班课进入子教室
        if (realClassMgr.getClassConf() != null
                && realClassMgr.getClassConf().getClassTypeId() == 26L) {
            long teacherId = realClassMgr.getClassConf().buildSocketClassId();
            long subClassId = realClassMgr.getClassConf().buildSubClassId();
            AppLogger.logClass(String.format(Locale.CHINA,
                    "准备进入大班课子教室，subClassId=%d", subClassId));
            realClassMgr.socketMgr.enterSubClass(teacherId, teacherId, subClassId);
        }

        if (realClassMgr.getClassConf() == null) {
            return;
        }
        // Class types 9 and 16 send a pen-color message with the socket class id.
        if (realClassMgr.getClassConf().getClassTypeId() == 9L
                || realClassMgr.getClassConf().getClassTypeId() == 16L) {
            if (realClassMgr.socketMgr != null) {
                realClassMgr.socketMgr.sendPenColor(realClassMgr.getClassConf().buildSocketClassId());
            }
        }
    }

    @Override
    public void onShapeEvent(ShapeManager.ShapeEvent ev) {
        EventBus.getDefault().post(new TalkClassEvent(
                20010, ev));
    }

    @Override
    public void onSubstitute(SockPushResponse.PushInfoBean bean) {
        // Only push types 10, 11 and 12 are posted, as event 20018; other types are ignored.
        switch (bean.Type) {
            case 10:
            case 11:
            case 12:
                EventBus.getDefault().post(new TalkClassEvent(
                        20018, bean));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSvcLoginResult(int result) {
        // Result 0 shows the network toast and 1 the login-failed toast; other results show none.
        // Event 20001 is posted with the result in every case.
        if (result == 0) {
            realClassMgr.showToastWithDefaultDuration(realClassMgr.getLocalizedString("net_error_check_setting"), 3);
        } else if (result == 1) {
            realClassMgr.showToastWithDefaultDuration(realClassMgr.getLocalizedString("class_login_fail"), 3);
        }
        AppLogger.logClass("onSvcLoginResult, result =" + result);
        EventBus.getDefault().post(new TalkClassEvent(
                20001, Integer.valueOf(result)));
    }

    @Override
    public void onUserEnter(ClassNotifyBean bean, boolean isTeacher) {
        // A teacher entering marks the teacher online and shows a tip. Every entry is posted as
        // event 20005 with the member's user id as a string.
        if (isTeacher) {
            realClassMgr.getClassState().setTeacherOnline(true);
            realClassMgr.showTip(realClassMgr.getLocalizedString("class_tch_enter"));
            DataCollect.onAppEvent(AppDeviceInfo.getAppContext(),
                    "Class_system_message_teacher_log_in");
        }
        String userId = String.valueOf(bean.member.userId);
        EventBus.getDefault().post(new TalkClassEvent(20005, userId, bean));
    }

    @Override
    public void onUserLeave(ClassNotifyBean bean, boolean isTeacher) {
        // A teacher leaving marks the teacher offline and clears the video and mic disabled flags;
        // every leave is posted as event 20006.
        if (isTeacher) {
            realClassMgr.getClassState().setTeacherOnline(false);
            realClassMgr.showTip(realClassMgr.getLocalizedString("class_tch_leave"));
            if (realClassMgr.socketMgr != null) {
                realClassMgr.socketMgr.removeVideoDisabledFlag();
                realClassMgr.socketMgr.removeMicDisabledFlag();
            }
            DataCollect.onAppEvent(AppDeviceInfo.getAppContext(),
                    "Class_system_message_teacher_log_out");
        }
        String userId = String.valueOf(bean.member.userId);
        EventBus.getDefault().post(new TalkClassEvent(20006, userId, bean));
    }

    @Override
    public void onUserRightNotify(int set) {
        AppLogger.logClass("大教室单人禁言状态=" + set);
        // Stores the per-user setting as the secondary flag in the shared state.
        realClassMgr.getClassState().setSecondaryFlag(set);
    }

    @Override
    public void onTalkClassEvent(TalkClassEvent event) {
        // 20022 stores an Integer volume. 20023 turns screen sharing on only when rspCode is 0.
        // 20027 stores the flag for sub-class (classType 0) or main class (classType 1). 20028
        // merges recent chat into the list. After handling, the event is posted again.
        if (event.cmd == 20022) {
            realClassMgr.getClassState().setVolume((Integer) event.data);
        } else if (event.cmd == 20023){
            SubClassEnterResponseBean data = (SubClassEnterResponseBean) event.data;
            realClassMgr.getClassState().setScreenSharing(data.rspCode == 0);
            AppLogger.logClass("大班课进入子教室状态=" + data.rspCode);
        } else if (event.cmd == 20027) {
            CommonSettingNotifyBean bean = (CommonSettingNotifyBean) event.data;
            if (bean.classType == 0) {
                AppLogger.logClass("大班课子教室全体禁言状态=" + bean.set);
                realClassMgr.getClassState().setRoleFlag(bean.set);
            } else if (bean.classType == 1) {
                AppLogger.logClass("大班课大教室全体禁言状态=" + bean.set);
                realClassMgr.getClassState().setPrimaryFlag(bean.set);
            }
        } else if (event.cmd == 20028) {
            // 获取到最近消息，补全头像后加入聊天列表
            LatestChatMsgNotifyBean bean = (LatestChatMsgNotifyBean) event.data;
            // An absent bean, an empty list or a null chat list returns early, so the 20028 event
            // is not posted again in those cases.
            if (bean == null) {
                return;
            }
            List<TextChatBean> msgs = bean.msgs;
            int len = msgs == null ? 0 : msgs.size();
            if (len <= 0) {
                return;
            }
            if (realClassMgr.getChatMessages() == null) {
                return;
            }
            TextChatBean cb;
            for (int i = 0; i < len; i++) {
                cb = msgs.get(i);
                // Avatars come from the conf: own messages get the student avatar, teacher
                // messages the teacher avatar, assistant messages the assistant avatar, and other
                // senders keep theirs.
                if (cb.isMySelf) {
                    cb.senderAvatar = realClassMgr.getClassConf().getStuAvatar();
                } else {
                    if (cb.isTeacher) {
                        cb.senderAvatar = realClassMgr.getClassConf().getTeacherAvatar();
                    } else if (cb.isAssist) {
                        cb.senderAvatar = realClassMgr.getClassConf().getAssistTeaAvatar();
                    }
                }
                // Duplicates are skipped by List.contains, so TextChatBean equality decides what
                // counts as already present.
                if (!realClassMgr.getChatMessages().contains(cb)) {
                    realClassMgr.getChatMessages().add(cb);
                }
            }
        }
        EventBus.getDefault().post(event);
    }
}
