package app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.os.Looper;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.cocosclass.ui.CocosClassActivity;
import com.gardenor.multiclass.MultiClassActivity;
import com.gardenor.openclass.ui.OpenClassActivity;
import com.gardenor.previewclass.PreViewClassActivity;
import com.gardenor.urclass.ui.UrClassActivity;
import com.gardenor.youthclass.ui.NewH5YouthClassActivity;
import com.gardenor.youthclass.ui.NewYouthClassActivity;
import com.gardenor.youthclass.ui.TalkClassActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;

import stubserver.AppServer;

/**
 * ClassRouter.enterClass's lesson-type and class-type switch, on the app's own
 * MainApplication booted against stubs/server, for student 100001. The lessons are stubs/server's
 * classroom seed rows (seed-classrooms.json: the lessons /User/getAppoint, the classroom endpoints
 * and the class socket serve), turned into ClassInfoItem by the app's JsonHelper as the store holds
 * them: the course detail pages derive the class type from the lesson type (LessonTypeMapper), so
 * several pairs below (class type 1 with lesson type 4, 9 with 6, 13 with 11 ...) reach ClassRouter
 * only this way. CourseDetailEnterTest enters served lessons through the detail page.
 * Only the started intent is checked; the rooms' own tests open them.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassRouterSwitchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    @Before
    public void signedIn() {
        // the seeded lessons' student (the kick-out record is matched against it)
        GlobalParams.lastMessage = "100001";
        PromptManager.clearToastView();
    }

    /** The seeded lesson with that appointment id, its "extra" fields merged in, as a ClassInfoItem. */
    private static ClassInfoItem lesson(String appointId) throws Exception {
        Path dir = Paths.get("").toAbsolutePath();
        while (!Files.isRegularFile(dir.resolve("stubs/server/seed-classrooms.json"))) {
            dir = dir.getParent();
        }
        JSONArray rooms = new JSONObject(new String(Files.readAllBytes(
                dir.resolve("stubs/server/seed-classrooms.json")), StandardCharsets.UTF_8)).getJSONArray("rooms");
        for (int i = 0; i < rooms.length(); i++) {
            JSONObject room = rooms.getJSONObject(i);
            if (!appointId.equals(room.getString("appointId"))) {
                continue;
            }
            JSONObject extra = room.optJSONObject("extra");
            if (extra != null) {
                for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    room.put(key, extra.get(key));
                }
            }
            room.put("teaName", room.getString("teacherName"));
            return JsonHelper.parseBean(room.toString(), ClassInfoItem.class);
        }
        throw new AssertionError("no seeded lesson " + appointId);
    }

    private static Intent enter(String appointId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ClassRouter.enterClass(lesson(appointId), app);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static Intent assertRoom(String appointId, Class<?> room) throws Exception {
        Intent intent = enter(appointId);
        assertNotNull(appointId + " starts a room", intent);
        assertEquals(appointId, room.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The lesson as the room reads it back from the "data" extra. */
    private static ClassInfoItem data(Intent intent) {
        return JsonHelper.parseBean(intent.getStringExtra("data"), ClassInfoItem.class);
    }

    // Class type 0 picks Cocos (Cocos ext data and isH5 2), the new H5 youth room
    // (newClassRoom 1, newYouthClassRoom, material 1), the new youth room (newClassRoom 1
    // otherwise) or the talk room (newClassRoom 0).
    @Test
    public void classTypeZeroPicksTheOneToOneRoom() throws Exception {
        Intent cocos = assertRoom("700104", CocosClassActivity.class);
        assertEquals(1, cocos.getIntExtra("key_lesson_type", 0));
        assertEquals("700104", data(cocos).appointId);
        assertEquals("700104", GlobalParams.versionCode);
        assertEquals("303", GlobalParams.gradeName);

        Intent h5 = assertRoom("700101", NewH5YouthClassActivity.class);
        assertEquals("700101", data(h5).appointId);
        assertEquals(0, GlobalParams.networkType);

        Intent youth = assertRoom("700102", NewYouthClassActivity.class);
        assertEquals("", data(youth).pdfUrl);
        assertEquals("Anna", GlobalParams.teacherRole);
        assertEquals("9001", GlobalParams.courseCode);

        Intent talk = assertRoom("700103", TalkClassActivity.class);
        assertEquals(1, talk.getIntExtra("key_lesson_type", 0));
        assertEquals("700103", data(talk).appointId);
    }

    // Class type 1 opens the open class with the appointment id only; lesson type 29
    // opens the preview class with the lesson, keyed by its room id.
    @Test
    public void openAndPreviewClasses() throws Exception {
        Intent open = assertRoom("700105", OpenClassActivity.class);
        assertEquals("700105", open.getStringExtra("key_appointId"));
        assertNull(open.getStringExtra("data"));
        assertEquals(1, GlobalParams.networkType);

        Intent preview = assertRoom("700110", PreViewClassActivity.class);
        assertEquals(29, preview.getIntExtra("key_lesson_type", 0));
        assertEquals("700110", data(preview).appointId);
        assertEquals("800110", GlobalParams.versionCode);
    }

    // Lesson types 10 and 11 go to the group room whatever the class type; lesson type 23
    // not a video class too; class types 13 and 14 (with another lesson type) go to the UR room by room id.
    @Test
    public void groupAndUrKinds() throws Exception {
        Intent ten = assertRoom("700115", MultiClassActivity.class);
        assertEquals(10, ten.getIntExtra("key_lesson_type", 0));
        assertEquals("700115", data(ten).appointId);
        assertEquals(9, GlobalParams.networkType);

        assertEquals(11, assertRoom("700116", MultiClassActivity.class).getIntExtra("key_lesson_type", 0));
        assertEquals(23, assertRoom("700107", MultiClassActivity.class).getIntExtra("key_lesson_type", 0));

        Intent ur = assertRoom("700114", UrClassActivity.class);
        assertEquals("700114", data(ur).appointId);
        assertEquals("800114", GlobalParams.versionCode);
    }

    // An unknown class and lesson type starts nothing; a group lesson of type 10 the student
    // was kicked out of within 10 minutes (kept by appointment id) starts nothing, while a type 11
    // lesson is kept by room id, so the same record does not hold it back.
    @Test
    public void refusals() throws Exception {
        assertNull(enter("700117"));
        assertEquals(ResUtils.getString("trunk_course_type_not_support_tips"), toast());

        JSONObject kicked = new JSONObject();
        kicked.put("exit_time", System.currentTimeMillis());
        kicked.put("uid", GlobalParams.lastMessage);
        SpUtil.putString("force_classes", "700115", kicked.toString());
        SpUtil.putString("force_classes", "700116", kicked.toString());
        assertNull(enter("700115"));
        assertEquals("You were moved out of this class. You can enter it again in 10 minutes.", toast());
        assertNotNull(enter("700116"));
    }

    /** The text of PromptManager's toast (it carries its text in its own view). */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
