package com.gardenor.coursedetail.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.AppServer;

/**
 * Course detail by lesson type: the view model the detail fragments share loads each kind's
 * detail from its own endpoint (multi look-back, featured, small class); an unknown lesson clears
 * the value.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailViewModelTest {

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

    /** Runs the load and waits until the live data is set (to a value or to null). */
    private static <T> T await(MutableLiveData<T> data, Runnable load) throws InterruptedException {
        AtomicBoolean set = new AtomicBoolean();
        data.observeForever(v -> set.set(true));
        set.set(false);
        load.run();
        long end = System.currentTimeMillis() + 15000;
        while (!set.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(true, set.get());
        return data.getValue();
    }

    @Test
    public void eachLessonKindLoadsFromItsEndpoint() throws Exception {
        CourseDetailViewModel vm = new CourseDetailViewModel();

        assertEquals("Unit 3 Animals", await(vm.lookbackOneToMany, () -> vm.loadLookbackOneToMany("M1001")).lessonName);
        assertEquals("Ben", await(vm.featuredClassInfo, () -> vm.loadFeaturedClassInfo("F2001", "")).teaName);
        assertEquals("Cara", await(vm.baseCmInfo, () -> vm.loadBaseCmInfo("S3001")).teaName);
    }

    // A lesson of another kind (or none) is not served by that kind's endpoint
    @Test
    public void unknownLessonClearsTheDetail() throws Exception {
        CourseDetailViewModel vm = new CourseDetailViewModel();

        assertNotNull(await(vm.lookbackOneToMany, () -> vm.loadLookbackOneToMany("M1001")));
        assertNull(await(vm.lookbackOneToMany, () -> vm.loadLookbackOneToMany("S3001")));
        assertNull(await(vm.baseCmInfo, () -> vm.loadBaseCmInfo("NOPE")));
    }
}
