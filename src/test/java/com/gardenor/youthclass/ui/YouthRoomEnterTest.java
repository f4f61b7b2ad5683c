package com.gardenor.youthclass.ui;

import app.classroom.ClassRouter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.StarBean;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.viewmodel.ClassroomViewModel;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.common.utils.ApiConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.AppServer;
import stubserver.ClassSocketServer;

/**
 * K4: the new H5 youth 1v1 room, opened with the intent ClassRouter.enterClass starts for
 * the seeded lesson 700101 (class type 0, lesson type 1, new youth room, H5 material), joins its
 * class on the class socket and shows the lesson's stars from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class YouthRoomEnterTest {

    @Before
    public void setUp() throws Exception {
        // The room's frame counter (PerfLogger) posts a frame callback on every frame: frames run
        // only as the test advances the clock
        ShadowChoreographer.setPaused(true);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        ApiConfig.init(app);
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        info.versionName = "1.0.0";
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        AppDeviceInfo.init(app);
        AppLogger.init(app, new AppLogger.LogSink() {
            @Override public void write(String context, String msg) { }
            @Override public void writeTagged(String tag, String msg) { }
            @Override public void writeH5(String host, String msg) { }
            @Override public File getLogFile() { return null; }
            @Override public void setChannelId(long channelId) { }
            @Override public void close() { }
            @Override public void reset() { }
        });
        SpUtil.putString("server_loadbalance_ip", "server_loadbalance_ip", ClassSocketServer.host());
        GlobalParams.lastMessage = "100001";
        GlobalParams.nickName = "Tom";
        GlobalParams.isInClass = true;
    }

    @After
    public void tearDown() {
        SocketManager2.getInstance().disconnect();
        GlobalParams.isInClass = false;
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /** The intent ClassRouter.enterClass starts for the item (the new H5 youth room). */
    static Intent newH5Intent(ClassInfoItem item) {
        ClassRouter.enterClass(item, RuntimeEnvironment.getApplication());
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static ClassInfoItem seededLesson() {
        ClassInfoItem item = new ClassInfoItem();
        item.appointId = "700101";
        item.courseId = "301";
        item.teacherId = "9001";
        item.teaName = "Anna";
        item.courseName = "Phonics 1";
        item.classTypeId = 0;
        item.lessonType = 1;
        item.newClassRoom = 1;
        item.newYouthClassRoom = true;
        item.material = 1;
        item.isH5 = 1;
        Course1v1DetailBean detail = new Course1v1DetailBean();
        detail.appointId = "700101";
        detail.roomId = "800101";
        detail.courseId = "301";
        detail.lessonType = 1;
        detail.material = 1;
        detail.startTime = "2026-12-15 10:00:00";
        detail.endTime = "2026-12-15 10:25:00";
        detail.courseName = "Phonics 1";
        detail.teaId = "9001";
        detail.teachName = "Anna";
        item.classAllInfo = JsonHelper.toJsonString(detail);
        return item;
    }

    /** Opens the room for the seeded lesson and waits until it has joined its class. */
    private static ActivityController<NewH5YouthClassActivity> openJoinedRoom() throws Exception {
        ActivityController<NewH5YouthClassActivity> room =
                Robolectric.buildActivity(NewH5YouthClassActivity.class, newH5Intent(seededLesson())).setup();
        long classCode = GlobalParams.packUserCode();
        assertTrue("joined", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ClassSocketServer.members(classCode).contains(100001L);
        }));
        return room;
    }

    @Test
    public void newH5RoomJoinsTheClassAndShowsTheLessonStars() throws Exception {
        ActivityController<NewH5YouthClassActivity> room = openJoinedRoom();

        ClassroomViewModel vm = viewModel(room.get());
        assertTrue("stars", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return vm.star.getValue() != null;
        }));
        StarBean star = vm.star.getValue();
        assertEquals(0, star.currentNum);
        assertEquals(5, star.maxNum);

        room.pause().stop().destroy();
    }

    /**
     * The teacher's star (magic type 4, as the class socket hands it on): a total above the room's
     * count is taken over and the difference awarded; otherwise one star is added. Each award is
     * saved on the server, so the lesson's stars read back from it.
     */
    @Test
    public void teacherStarsFollowTheTeachersTotalAndAreSavedOnTheServer() throws Exception {
        ActivityController<NewH5YouthClassActivity> room = openJoinedRoom();
        ClassroomViewModel vm = viewModel(room.get());
        assertTrue("stars", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return vm.star.getValue() != null;
        }));

        EventBus.getDefault().post(new TalkClassEvent(20013, teacherStar(3)));
        assertEquals(3, serverStars(vm, 3));

        // Not above the room's 3: one more
        EventBus.getDefault().post(new TalkClassEvent(20013, teacherStar(3)));
        assertEquals(4, serverStars(vm, 4));

        room.pause().stop().destroy();
    }

    /**
     * Chat from the class socket: only the teacher's messages show, without their span lines; an
     * image shows as its sender and "#image#".
     */
    @Test
    public void teacherChatShowsWithoutSpanLinesAndImagesByName() throws Exception {
        ActivityController<NewH5YouthClassActivity> room = openJoinedRoom();
        TextView shown = room.get().findViewById(com.gardenor.youthclass.R.id.view_msg_snack)
                .findViewById(com.gardenor.youthclass.R.id.tv_msg_content);

        EventBus.getDefault().post(new TalkClassEvent(20007, chat(true, 0, "Anna", "Hello\n<span>tip</span>\nclass")));
        assertEquals("Hello\nclass", shown.getText().toString());

        EventBus.getDefault().post(new TalkClassEvent(20007, chat(true, 1, "Anna", "http://127.0.0.1/a.png")));
        assertEquals("Anna:  #image#", shown.getText().toString());

        EventBus.getDefault().post(new TalkClassEvent(20007, chat(false, 0, "Tom", "mine")));
        assertEquals("Anna:  #image#", shown.getText().toString());

        room.pause().stop().destroy();
    }

    private static TextChatBean chat(boolean teacher, int type, String sender, String content) {
        TextChatBean bean = new TextChatBean();
        bean.isTeacher = teacher;
        bean.chatType = type;
        bean.sender = sender;
        bean.content = content;
        return bean;
    }

    private static SockMagicResponse.MagicResponseBean teacherStar(int total) {
        SockMagicResponse.MagicResponseBean bean = new SockMagicResponse.MagicResponseBean();
        bean.type = 4;
        bean.content = "{\"num\":" + total + "}";
        return bean;
    }

    /** The lesson's stars as the room reads them from the server, once they reach expected. */
    private static int serverStars(ClassroomViewModel vm, int expected) throws Exception {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            vm.loadStar("700101", "");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return vm.star.getValue() != null && vm.star.getValue().currentNum == expected;
        });
        return vm.star.getValue().currentNum;
    }

    private static ClassroomViewModel viewModel(Object activity) throws Exception {
        Field f = com.gardenor.baseclass.ui.base.BaseClassActivity.class.getDeclaredField("mCrvm");
        f.setAccessible(true);
        return (ClassroomViewModel) f.get(activity);
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    private static boolean waitFor(Check check) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            if (check.ok()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }
}
