package com.gardenor.openclass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.baseclass.ui.pdf.PdfShowTest;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.classroom.R;
import com.gardenor.international.core.app.HomeActivity;

import com.gardenor.openclass.ClassTestEnv;
import com.gardenor.openclass.bean.OpenClassRecBean;
import com.gardenor.openclass.frag.view.OpenClassRecItemView;
import com.gardenor.openclass.school.OpenClassAppointedActivity;
import com.gardenor.openclass.school.TabSchoolFragmentTest;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.Socket;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.regex.Pattern;

import stubserver.ClassSocketServer;

/**
 * Open class: OpenClassActivity, entered as the app enters it (a row of the school tab's list or
 * of its booked list -> the app service -> the classroom gate -> ClassRouter.launchOpenClass),
 * loads the class detail from the server; a class the student holds is entered at once (the class socket joins),
 * one the student does not hold is entered once it is booked from the page, and its Discussion's
 * Send reaches the class.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenClassActivityTest {

    @Before
    public void setUp() throws Exception {
        ClassTestEnv.setUp();
    }

    @After
    public void tearDown() {
        ClassTestEnv.tearDown();
        // HomeActivity keeps its shown tab in a static, which a new process starts at the first tab
        GlobalParams.lastError = 0;
    }

    /**
     * The row of the list (laid out at a phone's size) that shows the title, once the server's
     * answer has filled the list (15 s at most); null if it never shows.
     */
    private static View rowShowing(RecyclerView list, String title) throws Exception {
        View[] row = new View[1];
        ClassTestEnv.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), title)) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view of the id that takes taps (the school tab's sticky header repeats its header's ids). */
    private static View clickable(View v, int id) {
        if (v.getId() == id && v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = clickable(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The room the app starts once the row is tapped (through the app service, the gate and ClassRouter). */
    private static ActivityController<OpenClassActivity> tap(View row) throws Exception {
        assertNotNull("row listed", row);
        row.performClick();
        Intent room = ClassTestEnv.startedRoom(OpenClassActivity.class);
        assertNotNull("room started", room);
        return Robolectric.buildActivity(OpenClassActivity.class, room).setup();
    }

    private static long classCode(String appointId) {
        return 1L << 56 | Long.parseLong(appointId);
    }

    // The booked open class (700105, on now), tapped in the school tab's booked list, is
    // entered: the room joins the class socket
    @Test
    public void bookedOpenClassIsEntered() throws Exception {
        ActivityController<SquareActivity> square = Robolectric.buildActivity(SquareActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        clickable(square.get().getWindow().getDecorView(), R.id.tv_appointed).performClick();
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<OpenClassAppointedActivity> booked = Robolectric.buildActivity(OpenClassAppointedActivity.class, list).setup();
        ActivityController<OpenClassActivity> controller =
                tap(rowShowing(booked.get().findViewById(R.id.rv_openclass), "Open class - Animals"));
        OpenClassActivity activity = controller.get();
        assertTrue("joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(classCode("700105")).contains(100001L)));
        assertEquals("Open class - Animals", activity.getClassMgr().getClassConf().getCourseName());
        controller.pause().stop().destroy();
    }

    // A free class not yet booked, three hours away (700119), tapped in the school tab's list,
    // stays outside until "subscribe" books it; then a message sent from its Discussion reaches it
    @Test
    public void freeOpenClassIsEnteredOnceBooked() throws Exception {
        ActivityController<HomeActivity> home = TabSchoolFragmentTest.schoolTab();
        ActivityController<OpenClassActivity> controller =
                tap(rowShowing(home.get().findViewById(R.id.rv_openclass), "Open class - Shapes"));
        OpenClassActivity activity = controller.get();
        // the layer over the textbook shows the class from the server's detail
        assertTrue("detail shown", ClassTestEnv.waitFor(() -> {
            View layer = activity.findViewById(R.id.tag_seventh);
            TextView title = layer == null ? null : layer.findViewById(R.id.tv_call_pdfname);
            return title != null && "Open class - Shapes".contentEquals(title.getText());
        }));
        assertFalse(ClassSocketServer.members(classCode("700119")).contains(100001L));
        assertTrue(activity.getClassMgr().getClassConf() == null);

        // the layer over the textbook with the class's title, the class's description pager, the
        // tabs' labels and (the class not begun) the bottom bar's button are shown with a size (once
        // a frame has laid out the tabs); About gives the lesson time after the zone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        SlidingTabLayout tabs = activity.findViewById(R.id.ll_tab);
        for (View v : new View[] {activity.findViewById(R.id.tag_seventh), activity.findViewById(R.id.tv_call_pdfname),
                activity.findViewById(R.id.vp_open_course), tabs.getTitleView(0), tabs.getTitleView(1), tabs.getTitleView(2),
                activity.findViewById(R.id.btn_to_buy)}) {
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect()));
        }
        // On the page's white (nothing behind the tabs has a background of its own)
        // the selected tab's label is dark, the others' grey, none white; the call button has its word
        int selected = tabs.getTitleView(tabs.getCurrentTab()).getCurrentTextColor();
        int other = tabs.getTitleView(tabs.getCurrentTab() == 0 ? 1 : 0).getCurrentTextColor();
        int page = ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor();
        assertTrue(selected != other && Color.luminance(page) - Color.luminance(other) > 0.5
                && Color.luminance(other) - Color.luminance(selected) > 0.1);
        TextView call = activity.findViewById(R.id.btn_ac_call);
        assertTrue(ProfileEditTest.drawn(call) && "Help".contentEquals(call.getText()));
        TextView lessonTime = activity.findViewById(R.id.course_plan_detail);
        assertTrue(lessonTime.getText().toString(), ProfileEditTest.drawn(lessonTime) && lessonTime.getText().toString().matches(
                Pattern.quote(TimeZoneUtils.getDefaultTimeZoneName()) + " \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // the discussion tab: its message list and its send button are shown with a size
        ((ViewPager) activity.findViewById(R.id.vp_open_course)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (View v : new View[] {activity.findViewById(R.id.lv_open_class), activity.findViewById(R.id.iv_open_send_msg)}) {
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect()));
        }
        // the Recommend tab, its tab tapped: the teacher's (Ben's) other open class to come
        ((View) tabs.getTitleView(2).getParent()).performClick();
        ListView recommended = activity.findViewById(R.id.lv_course_history);
        assertTrue("recommended", ClassTestEnv.waitFor(() -> recommended.isShown() && shows(recommended, "Open class - Numbers")));
        assertFalse(shows(recommended, "Open class - Shapes"));
        // the class's courseware opens, its page drawn at its size: over it the layer
        // shows its booking button, which books
        TextView book = activity.findViewById(R.id.tag_seventh).findViewById(R.id.tag_third);
        assertTrue("book shown", ClassTestEnv.waitFor(() -> ProfileEditTest.drawn(book)));
        PdfShowTest.assertPageShownAtItsSize(activity.findViewById(R.id.pdfPager));
        assertEquals(ResUtils.getLocalizedString("tch_detail_subscribe_btn"), book.getText().toString());
        book.performClick();
        assertTrue("joined after booking", ClassTestEnv.waitFor(() -> ClassSocketServer.members(classCode("700119")).contains(100001L)));
        assertEquals("Open class - Shapes", activity.getClassMgr().getClassConf().getCourseName());
        // Joined with the right to send text, Discussion's Send reaches the class with its id
        ((View) tabs.getTitleView(1).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_open_send_msg).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("Hello, class");
        input.findViewById(R.id.btn_send).performClick();
        assertTrue("sent", ClassTestEnv.waitFor(() -> ClassSocketServer.chats(700119L).contains("Hello, class")));
        // booked, the layer over the textbook shows its bottom bar: the full-screen button is shown with a size
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProfileEditTest.drawn(activity.findViewById(R.id.tag_seventh).findViewById(R.id.iv_full_screen)));
        // full screen: the page is committed on the next frame (its tap requested a layout, whose
        // traversal holds the main queue until then; frames run as waitFor moves the clock); the
        // teacher's avatar is shown with a size and its tap toggles the teacher's video
        activity.findViewById(R.id.tag_seventh).findViewById(R.id.iv_full_screen).performClick();
        assertTrue("full screen", ClassTestEnv.waitFor(() -> activity.findViewById(R.id.layout_avatar) != null
                && ProfileEditTest.drawn(activity.findViewById(R.id.layout_avatar))));
        boolean videoShowing = activity.getClassMgr().getClassState().isVideoShowing();
        activity.findViewById(R.id.layout_avatar).performClick();
        assertEquals(!videoShowing, activity.getClassMgr().getClassState().isVideoShowing());
        // back leaves full screen for the normal page
        activity.onBackPressed();
        assertTrue("normal page", ClassTestEnv.waitFor(() -> !activity.findViewById(R.id.layout_avatar).isShown()
                && ProfileEditTest.drawn(activity.findViewById(R.id.tag_seventh).findViewById(R.id.iv_full_screen))));
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    // A Recommend row that showed a discounted class, reused for a class without a discount and
    // then for a free one, shows neither the earlier discount nor the earlier price
    @Test
    public void reusedRecommendRowShowsItsOwnPrice() {
        OpenClassRecItemView row = new OpenClassRecItemView(RuntimeEnvironment.getApplication());
        OpenClassRecBean.Item item = new OpenClassRecBean.Item();
        item.is_charge = 2;
        item.origin_price = "$20";
        item.now_price = "10";
        item.nowPriceNum = "10";
        item.nowPriceUnit = "$";
        row.setItemData(item);
        item.now_price = "";
        item.origin_price = "$15";
        row.setItemData(item);
        TextView now = row.findViewById(R.id.nowPrice);
        TextView origin = row.findViewById(R.id.originPrice);
        assertEquals("$15|", now.getText() + "|" + origin.getText());
        item.is_charge = 1;
        row.setItemData(item);
        assertEquals("", now.getText().toString());
    }

    /** A classmate on the class socket, logged in and joined to the class as the app's client sends it; in it until closed. */
    private static Socket classmateIn(long classCode, long userId, String name) throws Exception {
        Socket socket = new Socket(ClassSocketServer.host(), ClassSocketServer.svcPort());
        ByteBuffer login = ByteBuffer.allocate(64).put((byte) 1);
        SocketPacket.writeString(String.valueOf(userId), login);
        ByteBuffer join = ByteBuffer.allocate(128).putLong(classCode).putLong(classCode).putInt((int) classCode).putInt(0).putInt(0);
        SocketPacket.writeString(name, join);
        SocketPacket.writeString("", join);
        SocketPacket.writeString("", join);
        for (ByteBuffer body : new ByteBuffer[] {login, join}) {
            int command = body == login ? 0x00110012 : 0x00130113; // login, join
            socket.getOutputStream().write(new SocketPacket() {
                @Override
                public int getCommandId() {
                    return command;
                }

                @Override
                public byte[] encodeBody() {
                    return toBytes(body);
                }
            }.encode().array());
        }
        assertTrue("classmate joined", ClassTestEnv.waitFor(() -> ClassSocketServer.members(classCode).contains(userId)));
        return socket;
    }

    // On a phone, whichever tab is picked, each tab's label shows whole in the
    // row between the teacher's avatar and Help; the booked class (700105) that a
    // classmate is already in, entered, shows the two members online on Discussion (0x00132030)
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi") // a phone's screen, 720x1480
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured in its font
    public void tabLabelsShowWholeOnAPhone() throws Exception {
        Socket classmate = classmateIn(classCode("700105"), 100042L, "Zoe");
        ActivityController<HomeActivity> home = TabSchoolFragmentTest.schoolTab();
        ActivityController<OpenClassActivity> controller =
                tap(rowShowing(home.get().findViewById(R.id.rv_openclass), "Open class - Animals"));
        SlidingTabLayout tabs = controller.get().findViewById(R.id.ll_tab);
        assertTrue("tabs", ClassTestEnv.waitFor(() -> tabs.getTabCount() == 3 && tabs.getWidth() > 0
                && "Discussion (2)".contentEquals(tabs.getTitleView(1).getText())));
        for (int picked = 0; picked < 3; picked++) {
            tabs.setCurrentTab(picked, false); // the tab's tap without its animation
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame lays the row out
            for (int i = 0; i < 3; i++) {
                TextView label = tabs.getTitleView(i);
                Rect shown = new Rect();
                assertTrue(label.getText().toString(), label.getPaint().measureText(label.getText().toString())
                        <= label.getWidth() - label.getTotalPaddingLeft() - label.getTotalPaddingRight()
                        && label.getGlobalVisibleRect(shown) && shown.width() == label.getWidth());
            }
        }
        controller.pause().stop().destroy();
        classmate.close();
    }

}
