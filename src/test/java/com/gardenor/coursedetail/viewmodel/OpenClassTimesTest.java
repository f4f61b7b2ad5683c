package com.gardenor.coursedetail.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.gardenor.appstub.PageRouterUtil;

import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.coursedetail.bean.OCOpenTimeResp;
import com.gardenor.coursedetail.ui.detail.OcDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/**
 * C10 open-class detail: /coursedetail/OcDetail opened as the course tab's recommended-lesson card
 * opens it; the slots and times it offers, through the screen's view model, for the next days asked for.
 * One method: the repository keeps the base URL it saw when first loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenClassTimesTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private static OCOpenTimeResp load(OpenClassViewModel vm, int days) throws InterruptedException {
        vm.openTimeResp.setValue(null);
        vm.loadOpenTime(days);
        long end = System.currentTimeMillis() + 15000;
        while (vm.openTimeResp.getValue() == null && System.currentTimeMillis() < end
                && !PageState.ERROR_STATE.equals(vm.loadState.getValue())) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(PageState.SUCCESS_STATE, vm.loadState.getValue());
        return vm.openTimeResp.getValue();
    }

    // C10
    @Test
    public void slotsOfTheNextDaysWithTheirTimes() throws Exception {
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouterUtil.openOcActivity(card);
        Intent started = shadowOf(card).getNextStartedActivity();
        assertEquals(OcDetailActivity.class.getName(), started.getComponent().getClassName());
        OcDetailActivity screen = Robolectric.buildActivity(OcDetailActivity.class, started).setup().get();
        OpenClassViewModel shown = new ViewModelProvider(screen).get(OpenClassViewModel.class);
        long end = System.currentTimeMillis() + 15000;
        while (shown.openTimeResp.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the screen asks for a week: the three days the server has
        assertEquals(3, shown.openTimeResp.getValue().mSlotList.size());

        OpenClassViewModel vm = new OpenClassViewModel();

        OCOpenTimeResp two = load(vm, 2);
        assertEquals(2, two.mSlotList.size());
        assertEquals("2026-12-15", two.mSlotList.get(0).date);
        assertEquals(2, two.mSlotTimeList.get(0).size());
        assertEquals("18:00", two.mSlotTimeList.get(0).get(0).time_str);
        assertEquals(1, two.mSlotTimeList.get(1).size());

        OCOpenTimeResp none = load(vm, 0);
        assertEquals(0, none.mSlotList.size());
    }
}
