package app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.bigclass.BigClassActivity;
import com.gardenor.classroom.R;
import com.gardenor.multiclass.MultiClassActivity;
import com.gardenor.multivideoclass.MultiVideoClassActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;

import stubserver.AppServer;

/**
 * Group rooms, entered through ClassRouter.enterClass with the seeded lessons
 * of seed-classrooms.json (user 100001).
 */
@RunWith(RobolectricTestRunner.class)
public class BigRoomsEnterTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        AppDeviceInfo.init(app);
        ApiConfig.init(app);
        AppLogger.init(app, new AppLogger.LogSink() {
            @Override public void write(String context, String msg) { }
            @Override public void writeTagged(String tag, String msg) { }
            @Override public void writeH5(String host, String msg) { }
            @Override public File getLogFile() { return null; }
            @Override public void setChannelId(long channelId) { }
            @Override public void close() { }
            @Override public void reset() { }
        });
        GlobalParams.lastMessage = "100001";
        // The rooms' class manager starts PerfLogger, which counts frames for as long as the room
        // is open; with the choreographer auto-advancing the clock every frame would come due at
        // once and the looper would never idle, so frames run only as the test advances time.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /** A seeded lesson as the timetable hands it to ClassRouter. */
    private static ClassInfoItem lesson(String appointId, String roomId, int classTypeId, int lessonType, String courseName) {
        ClassInfoItem item = new ClassInfoItem();
        item.appointId = appointId;
        item.roomId = roomId;
        item.classTypeId = classTypeId;
        item.lessonType = lessonType;
        item.courseName = courseName;
        item.courseId = "30" + lessonType;
        item.teacherId = "9002";
        item.teaName = "Ben";
        item.pdfUrl = "";
        return item;
    }

    private static Intent enter(ClassInfoItem item) {
        Application app = RuntimeEnvironment.getApplication();
        ClassRouter.enterClass(item, app);
        return shadowOf(app).getNextStartedActivity();
    }

    // Lesson type 23 goes to the video group room when the lesson is a video class, else to
    // the group room; lesson type 26 goes to the big class whatever its class type.
    @Test
    public void groupLessonsOpenTheirRooms() {
        ClassInfoItem video = lesson("700108", "800108", 16, 23, "Video group");
        video.isVideoClass = 1;
        Intent intent = enter(video);
        assertEquals(MultiVideoClassActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(23, intent.getIntExtra("key_lesson_type", 0));
        assertEquals("700108", GlobalParams.versionCode);

        ClassInfoItem group = lesson("700107", "800107", 16, 23, "Small group");
        assertEquals(MultiClassActivity.class.getName(), enter(group).getComponent().getClassName());

        ClassInfoItem big = lesson("700109", "800109", 26, 26, "Big class");
        Intent bigIntent = enter(big);
        assertEquals(BigClassActivity.class.getName(), bigIntent.getComponent().getClassName());
        // the big class keys the room by its room id
        assertEquals("800109", GlobalParams.versionCode);
    }

    // The video group room ClassRouter opens sets up, settles and shows the lesson's title.
    @Test
    public void videoGroupRoomOpensWithTheLessonTitle() {
        ClassInfoItem video = lesson("700108", "800108", 16, 23, "Video group");
        video.isVideoClass = 1;
        MultiVideoClassActivity room = Robolectric.buildActivity(MultiVideoClassActivity.class, enter(video))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(showsText(room.getWindow().getDecorView(), "Video group"));
        // the courseware, the teacher's video and the title bar (its back) are shown with a size
        for (int id : new int[] {R.id.h5_area, R.id.tea_video_view,
                R.id.multi_class_title_bar}) {
            View v = room.findViewById(id);
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect()));
        }
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
