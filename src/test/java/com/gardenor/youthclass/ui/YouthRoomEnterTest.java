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
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.classroom.CourseDetailEnterTest;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.blitz.ACMEJNI;
import com.gardenor.blitz.MediaEngine;
import com.gardenor.basiclib.pdfcore.shape.ShapeDrawable;
import com.gardenor.openclass.ClassTestEnv;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.apache.pdfbox.pdfwriter.compress.CompressParameters;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import stubserver.AppServer;
import stubserver.ClassSocketServer;

/**
 * The new H5 youth 1v1 room, opened with the intent ClassRouter.enterClass starts for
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

    /**
     * A teacher's message closed by its close button and the next one 3 s later: the next one
     * stays up its own 5 s; the first one's hide, due 5 s after it, does not take it down.
     */
    @Test
    public void teacherMessageAfterAClosedOneStaysItsFullTime() throws Exception {
        ActivityController<NewH5YouthClassActivity> room = openJoinedRoom();
        View snack = room.get().findViewById(com.gardenor.youthclass.R.id.view_msg_snack);

        EventBus.getDefault().post(new TalkClassEvent(20007, chat(true, 0, "Anna", "Hello")));
        runFor(500);
        snack.findViewById(com.gardenor.youthclass.R.id.iv_msg_close).performClick();
        runFor(2500);
        assertTrue("closed", snack.getTranslationY() > 0);

        EventBus.getDefault().post(new TalkClassEvent(20007, chat(true, 0, "Anna", "Open your book")));
        runFor(3000);
        assertEquals(0f, snack.getTranslationY(), 0f);

        room.pause().stop().destroy();
    }

    /** Runs the main looper for ms of its clock, a frame's worth at a time, so animations play. */
    private static void runFor(long ms) {
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * The PDF youth room (NewYouthClassActivity) entered from the lesson's page (its timetable row), on PDFs
     * of this test's own beside its own store (a copy of the seed with two lessons added): the
     * material card shows the first page drawn, the arrow turns to the next page and the page
     * number follows; the user leaves by back, and the second lesson's list starts with a file the
     * server lacks: its second file opens with its own page count.
     */
    @Test
    @Config(qualifiers = "+land") // the room is laid out for a landscape screen
    public void pdfRoomShowsItsOwnPagesAndTurnsThem() throws Exception {
        AppServer.stop();
        Path dir = ClassTestEnv.seedWith("seed-classrooms.json", seed -> {
            seed.getAsJsonArray("rooms").add(pdfLesson("700131", "letters.pdf", "numbers.pdf"));
            seed.getAsJsonArray("rooms").add(pdfLesson("700132", "gone.pdf", "numbers.pdf"));
        });
        Files.createDirectory(dir.resolve("material"));
        writePdf(dir.resolve("material/letters.pdf"), Color.RED, Color.GREEN);
        writePdf(dir.resolve("material/numbers.pdf"), Color.BLUE, Color.YELLOW, Color.CYAN);
        try {
            ClassTestEnv.setUp();
            ActivityController<NewYouthClassActivity> room = Robolectric.buildActivity(NewYouthClassActivity.class,
                    CourseDetailEnterTest.enterFromRow(30, "Phonics 1 - 700131", NewYouthClassActivity.class)).setup();
            TextView number = room.get().findViewById(com.gardenor.youthclass.R.id.tv_pageNumber);
            TextView total = room.get().findViewById(com.gardenor.youthclass.R.id.tv_pageTotal);
            assertTrue("first page drawn", ClassTestEnv.waitFor(() -> shownPage(room.get()) == 0xFFFF0000));
            com.gardenor.baseclass.ui.pdf.PdfShowTest.assertPageShownAtItsSize(room.get().findViewById(com.gardenor.youthclass.R.id.pdfPager));
            assertEquals("1", number.getText().toString());
            assertEquals("/2", total.getText().toString());

            View next = room.get().findViewById(com.gardenor.youthclass.R.id.iv_right);
            assertTrue(ProfileEditTest.drawn(next));
            next.performClick();
            assertTrue("next page drawn", ClassTestEnv.waitFor(() -> shownPage(room.get()) == 0xFF00FF00));
            assertEquals("2", number.getText().toString());
            // the user leaves by the back arrow: the room finishes and keeps its document open
            View back = room.get().findViewById(com.gardenor.youthclass.R.id.iv_back);
            assertTrue(ProfileEditTest.drawn(back));
            back.performClick();
            assertTrue(room.get().isFinishing());
            room.pause().stop().destroy();

            ActivityController<NewYouthClassActivity> second = Robolectric.buildActivity(NewYouthClassActivity.class,
                    CourseDetailEnterTest.enterFromRow(30, "Phonics 1 - 700132", NewYouthClassActivity.class)).setup();
            assertTrue("second file drawn", ClassTestEnv.waitFor(() -> shownPage(second.get()) == 0xFF0000FF));
            // its own page count: "1/3", and a pager of 3 pages
            assertEquals("1", ((TextView) second.get().findViewById(com.gardenor.youthclass.R.id.tv_pageNumber)).getText().toString());
            assertEquals("/3", ((TextView) second.get().findViewById(com.gardenor.youthclass.R.id.tv_pageTotal)).getText().toString());
            assertEquals(3, ((ViewPager) second.get().findViewById(com.gardenor.youthclass.R.id.pdfPager)).getAdapter().getCount());
            second.pause().stop().destroy();
        } finally {
            System.clearProperty("stubserver.seed");
            ClassTestEnv.tearDown();
        }
    }

    /**
     * The PDF youth room entered from its lesson's page (its timetable row) logs the media engine in with the first SDK of
     * the server's list for the class, and joins the lesson's own media session.
     */
    @Test
    @Config(qualifiers = "+land")
    public void pdfRoomTakesTheServersMediaSdkAndJoinsItsSession() throws Exception {
        AppServer.stop();
        ClassTestEnv.seedWith("seed-classrooms.json", seed -> {
            JsonObject lesson = pdfLesson("700133", "numbers.pdf");
            lesson.add("mediaSdks", JsonParser.parseString("[5, 8]"));
            seed.getAsJsonArray("rooms").add(lesson);
        });
        try {
            ClassTestEnv.setUp();
            ActivityController<NewYouthClassActivity> room = Robolectric.buildActivity(NewYouthClassActivity.class,
                    CourseDetailEnterTest.enterFromRow(30, "Phonics 1 - 700133", NewYouthClassActivity.class)).setup();
            assertTrue("session joined", ClassTestEnv.waitFor(
                    () -> "700133".equals(ReflectionHelpers.getStaticField(ACMEJNI.class, "sessionId"))));
            assertEquals(5, MediaEngine.CurrentSDK());
            room.pause().stop().destroy();
        } finally {
            System.clearProperty("stubserver.seed");
            ClassTestEnv.tearDown();
        }
    }

    /** A 1v1 lesson of student 100001 in the PDF youth room, half an hour away, with these materials. */
    private static JsonObject pdfLesson(String appointId, String... files) {
        JsonArray list = new JsonArray();
        for (String file : files) {
            JsonObject pdf = new JsonObject();
            pdf.addProperty("name", file);
            pdf.addProperty("url", "material/" + file);
            list.add(pdf);
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("newClassRoom", 1);
        extra.addProperty("material", 0);
        extra.add("courseUrlList", list);
        JsonObject lesson = JsonParser.parseString("{userId: '100001', classTypeId: 0, lessonType: 1, courseId: '301', courseName: 'Phonics 1',"
                + " schoolName: 'Online school', teacherId: '9001', teacherName: 'Anna', teacherPic: '', mediaSdks: [8],"
                + " startOffsetMinutes: 30, durationMinutes: 25}").getAsJsonObject();
        lesson.addProperty("appointId", appointId);
        lesson.addProperty("roomId", "8" + appointId.substring(1));
        lesson.addProperty("className", "Phonics 1 - " + appointId);
        lesson.add("extra", extra);
        return lesson;
    }

    /** A PDF of one page of each colour, padded past the 11 KB below which the app takes a file for broken. */
    private static void writePdf(Path file, Color... pages) throws Exception {
        try (PDDocument doc = new PDDocument()) {
            for (Color colour : pages) {
                PDPage page = new PDPage(new PDRectangle(800, 600));
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.setNonStrokingColor(colour);
                    content.addRect(0, 0, 800, 600);
                    content.fill();
                }
            }
            doc.getDocumentInformation().setSubject("material ".repeat(1400));
            doc.save(file.toFile(), CompressParameters.NO_COMPRESSION);
        }
    }

    /**
     * The centre pixel of the page the material card's pager is on (the bitmap rendered for its page
     * view), once the card's pager is shown with a size; 0 before. (The pager's smooth scroll to
     * the turned page is not waited for: it did not end here in 15 s of frames.)
     */
    private static int shownPage(NewYouthClassActivity room) {
        ViewPager pager = room.findViewById(com.gardenor.youthclass.R.id.pdfPager);
        for (int i = 0; ProfileEditTest.drawn(pager) && i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            View page = child.findViewById(com.gardenor.baseclass.R.id.page);
            if (Integer.valueOf(pager.getCurrentItem()).equals(child.getTag()) && page.getWidth() > 0
                    && page.getBackground() instanceof ShapeDrawable) {
                Bitmap bitmap = ReflectionHelpers.getField(page.getBackground(), "bitmap");
                return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
        }
        return 0;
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
