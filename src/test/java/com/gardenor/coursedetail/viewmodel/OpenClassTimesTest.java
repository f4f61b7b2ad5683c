package com.gardenor.coursedetail.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.appstub.PageRouterUtil;

import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.bespoke.ui.OcAppointSuccessActivity;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.OCOpenTimeResp;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.coursedetail.ui.detail.OcDetailActivity;
import com.gardenor.coursedetail.view.OcTimePickerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Open-class detail: /coursedetail/OcDetail opened as the course tab's recommended-lesson card
 * opens it; the slots and times it offers for the next days asked for, and booking a slot (follow,
 * then /EntranceStrategy/success, then the success page). The slots are the server's open classes
 * (seed-classrooms): 700105 today (held by the seeded student), 700119 in three hours, 700111 tomorrow
 * (Cara, "Open class - Colours"), 700112 in two days, 700113 in three (paid). One server for the class: the repository
 * keeps the base URL it saw when first loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenClassTimesTest {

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
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        ApiConfig.init(app);
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static OCOpenTimeResp load(OpenClassViewModel vm, int days) throws InterruptedException {
        vm.openTimeResp.setValue(null);
        vm.loadOpenTime(days);
        await(() -> vm.openTimeResp.getValue() != null || PageState.ERROR_STATE.equals(vm.loadState.getValue()));
        assertEquals(PageState.SUCCESS_STATE, vm.loadState.getValue());
        return vm.openTimeResp.getValue();
    }

    /** The detail page as the recommended-lesson card opens it, once its slots are shown. */
    private static OcDetailActivity openDetail() throws InterruptedException {
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouterUtil.openOcActivity(card);
        Intent started = shadowOf(card).getNextStartedActivity();
        assertEquals(OcDetailActivity.class.getName(), started.getComponent().getClassName());
        OcDetailActivity screen = Robolectric.buildActivity(OcDetailActivity.class, started).setup().get();
        OpenClassViewModel shown = new ViewModelProvider(screen).get(OpenClassViewModel.class);
        await(() -> shown.openTimeResp.getValue() != null);
        assertNotNull(shown.openTimeResp.getValue());
        return screen;
    }

    /** Taps the time cell of the given day column and row as a finger does (the view keeps the up point); its place. */
    private static android.graphics.Rect tapSlot(OcDetailActivity screen, int column, int row) {
        OcTimePickerView picker = screen.findViewById(R.id.oc_time_picker_view);
        int gap = ScreenUtils.dipToPx(8.0f);
        int width = ((int) AppDeviceInfo.screenShortSide) / 5 - gap;
        float x = column * (width + gap) + gap + width / 2f;
        float y = row * (width * 40 / 70 + gap) + 1;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return new android.graphics.Rect((int) x - width / 2, (int) y - 1, (int) x + width / 2, (int) y - 1 + width * 40 / 70);
    }

    @Test
    public void slotsOfTheNextDaysWithTheirTimes() throws Exception {
        OcDetailActivity screen = openDetail();
        // the lesson length is finished text, shown as it is
        assertEquals("25 minutes/ lessons", ((TextView) screen.findViewById(R.id.tv_course_time)).getText().toString());
        // the introduction's "open" is drawn beside its one line and shows the whole text
        TextView expand = screen.findViewById(R.id.tv_oc_expand);
        assertTrue(ProfileEditTest.drawn(expand));
        expand.performClick();
        assertEquals(Integer.MAX_VALUE, ((TextView) screen.findViewById(R.id.tv_oc_conntent)).getMaxLines());
        OpenClassViewModel shown = new ViewModelProvider(screen).get(OpenClassViewModel.class);
        // the screen asks for a week, one entry per day from today
        assertEquals(7, shown.openTimeResp.getValue().mSlotList.size());

        OpenClassViewModel vm = new OpenClassViewModel();
        OCOpenTimeResp two = load(vm, 2);
        assertEquals(2, two.mSlotList.size());
        assertEquals(java.time.format.DateTimeFormatter.ofPattern("MM/d").format(LocalDate.now()), two.mSlotList.get(0).date);
        // today's open class is held by the signed-in student already: not offered
        assertEquals("700105", two.mSlotTimeList.get(0).get(0).course_id);
        assertEquals(1, two.mSlotTimeList.get(0).get(0).is_disabled);
        assertTrue(two.mSlotTimeList.get(1).stream().anyMatch(t -> "700111".equals(t.course_id)));

        OCOpenTimeResp none = load(vm, 0);
        assertEquals(0, none.mSlotList.size());
    }

    // Booking: pick tomorrow's slot, book; the success page shows the lesson and its teacher.
    // The day picker draws each day's short date within its fifth of the screen (native fonts)
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void bookingASlotOpensTheSuccessPage() throws Exception {
        OcDetailActivity screen = openDetail();
        // the day's times and the book button are drawn with a size, on screen once the page is
        // scrolled past its introduction as a finger does
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.sc_oc_top).scrollTo(0, screen.findViewById(R.id.activity_detail_oc_top).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.oc_date_picker_view, R.id.oc_time_picker_view, R.id.btn_do_follow}) {
            android.view.View v = screen.findViewById(id);
            assertTrue(v + " not shown", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0
                    && v.getGlobalVisibleRect(new android.graphics.Rect()));
        }
        android.view.View days = screen.findViewById(R.id.oc_date_picker_view);
        java.util.List<String> drawn = new java.util.ArrayList<>();
        days.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(days.getWidth(), days.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                drawn.add(text);
                assertTrue(text, paint.measureText(text) < AppDeviceInfo.screenShortSide / 5);
            }
        });
        java.time.format.DateTimeFormatter shortDate = java.time.format.DateTimeFormatter.ofPattern("MM/d");
        assertEquals(shortDate.format(LocalDate.now()), drawn.get(0));
        assertEquals(shortDate.format(LocalDate.now().plusDays(1)), drawn.get(2));
        // tomorrow's column: the row of 700111 (700119 falls there too late in the day)
        java.util.List<OCOpenTimeResp.TimeListBean> tomorrow =
                new ViewModelProvider(screen).get(OpenClassViewModel.class).openTimeResp.getValue().mSlotTimeList.get(1);
        android.graphics.Rect cell = tapSlot(screen, 1, "700111".equals(tomorrow.get(0).course_id) ? 0 : 1);
        // the picked time stays readable: drawn without its text, the place of the time's
        // last figure shows the cell's own colour, not the corner badge
        android.view.View times = screen.findViewById(R.id.oc_time_picker_view);
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(times.getWidth(), times.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Rect last = new android.graphics.Rect();
        times.draw(new android.graphics.Canvas(shot) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                if (cell.contains((int) x, (int) y)) {
                    paint.getTextBounds(text, text.length() - 1, text.length(), last);
                    last.offset((int) (x - paint.measureText(text) / 2 + paint.measureText(text, 0, text.length() - 1)), (int) y);
                }
            }
        });
        assertFalse(last.isEmpty());
        // the badge still marks the picked cell in its corner
        String own = Integer.toHexString(shot.getPixel(cell.centerX(), cell.centerY()));
        assertFalse(own.equals(Integer.toHexString(shot.getPixel(cell.right - 3, cell.bottom - 3))));
        for (int px = last.left; px <= last.right; px++) {
            for (int py = last.top; py <= last.bottom; py++) {
                assertEquals(px + "," + py, own, Integer.toHexString(shot.getPixel(px, py)));
            }
        }
        screen.findViewById(R.id.btn_do_follow).performClick();
        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertNotNull("no success page", opened[0]);
        assertEquals(OcAppointSuccessActivity.class.getName(), opened[0].getComponent().getClassName());
        assertTrue(screen.isFinishing());

        OcAppointSuccessActivity success = Robolectric.buildActivity(OcAppointSuccessActivity.class, opened[0]).setup().get();
        assertEquals("Open class - Colours", ((TextView) success.findViewById(R.id.tv_oc_suc_course_title)).getText().toString());
        assertEquals("Cara", ((TextView) success.findViewById(R.id.tv_oc_suc_tea_name)).getText().toString());
        assertTrue(((TextView) success.findViewById(R.id.tv_oc_suc_course_time)).getText().toString()
                .startsWith(LocalDate.now().plusDays(1).toString()));
    }

    // Booking refused: without a slot the page asks for one; the paid class's follow answers a
    // failure, shown as a toast, and the page stays without a success page
    @Test
    public void refusedBookingStaysOnThePage() throws Exception {
        OcDetailActivity screen = openDetail();
        screen.findViewById(R.id.btn_do_follow).performClick();
        assertEquals("Please choose a time first", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        tapSlot(screen, 3, 0);
        screen.findViewById(R.id.btn_do_follow).performClick();
        await(() -> "Buy a class card to book this class".equals(
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        assertEquals("Buy a class card to book this class", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
