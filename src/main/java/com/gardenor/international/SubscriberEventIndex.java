/*
 * Serves EventBus as a subscriber index. A static block fills one map, keyed by subscriber class,
 * with SimpleSubscriberInfo entries that name each handler method, its event type and its thread
 * mode. getSubscriberInfo answers EventBus lookups from that map. The map is filled once when the
 * class loads and is only read afterwards.
 */
package com.gardenor.international;

import com.gardenor.appstub.account.bean.JumpEvent;
import com.gardenor.appstub.app.bean.TalkEvent;
import com.gardenor.appstub.home.bean.NewClassUserEvent;
import com.gardenor.basiclib.bean.LanguageBean;
import com.gardenor.basiclib.bean.UserSampleRep;
import com.gardenor.basiclib.bean.calendar.SystemCalendarEvent;
import com.gardenor.basiclib.bean.event.CommonEvent;
import com.gardenor.bespoke.bean.AppointSucEvent;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.international.core.app.SplashActivity;
import com.gardenor.international.tasks.AppUpdateDownloader;
import com.gardenor.login.bean.QuitAppEvent;

import bridge.message.JsBridgeMessage;
import httputil.AgreementEvent;
import event.WebInfoEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * 把 EventIndex 生成成类
 */
public class SubscriberEventIndex implements SubscriberInfoIndex {

    /** 存放订阅信息的集合 */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INFO;

    static {
        // The HashMap is written only inside this static initializer, so any read after class
        // initialization sees the fully built map.
        SUBSCRIBER_INFO = new HashMap<Class<?>, SubscriberInfo>();
        // Passing true lets EventBus go on to the superclass's subscriber info. Each method name
        // must match a method declared in HomeActivity that takes that event type, because
        // EventBus resolves it by name through reflection. TalkEvent is listed twice, so one post
        // reaches both onLessonSettingEvent and onStudyPlanJumpEvent.
        addIndex(new SimpleSubscriberInfo(HomeActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onLogoutEvent", AgreementEvent.class,
                    ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateAppEvent", AppUpdateDownloader.DownloadedApk.class,
                    ThreadMode.MAIN),
            new SubscriberMethodInfo("quitApp", QuitAppEvent.class),
            new SubscriberMethodInfo("onNewClassUser", NewClassUserEvent.class),
            new SubscriberMethodInfo("onUserInfoSampleUpdate", UserSampleRep.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLessonSettingEvent", TalkEvent.class, ThreadMode.MAIN),

            new SubscriberMethodInfo("onWebInfoEvent", WebInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAppointEvent", AppointSucEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSystemCalendarEvent", SystemCalendarEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFMCommonEvent", CommonEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLanguageEvent", LanguageBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStudyPlanJumpEvent", TalkEvent.class, ThreadMode.MAIN),
        }));
        // onEventMainThread is given no mode, so EventBus registers it with its default POSTING
        // mode and it runs on the thread that posted the event.
        addIndex(new SimpleSubscriberInfo(SplashActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", JumpEvent.class),
            new SubscriberMethodInfo("finishEvent", JsBridgeMessage.class, ThreadMode.MAIN),
        }));
    }

    /**
     * 添加索引信息，按订阅类存入 SUBSCRIBER_INFO 中
     *
     * @param info 订阅信息
     */
    private static void addIndex(SubscriberInfo info) {
        // A second entry for the same class would replace the first one.
        SUBSCRIBER_INFO.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class that is not in the map gets null, and EventBus then falls back to its reflective
        // method search.
        SubscriberInfo info = SUBSCRIBER_INFO.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
