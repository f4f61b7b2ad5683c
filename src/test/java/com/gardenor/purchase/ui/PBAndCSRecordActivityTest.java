/*
 * Opens the recording page the way the app routes to it, then posts a JS bridge message 10011 with
 * a book and unit id on the default EventBus. It then polls the page's ChildSongViewModel until
 * its song resource arrives from the local stub server and checks the returned fields. setUp and
 * tearDown start and stop that server around each test and set and clear the base URL property.
 */
package com.gardenor.purchase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.purchase.bean.ChildSongResBean;
import com.gardenor.purchase.viewmodel.ChildSongViewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bridge.message.JsBridgeMessage;
import stubserver.AppServer;

/**
 * Recording page (/purchase/DalteNixRecord), opened as the account tab opens it: when the
 * page's H5 asks for the song resources (10011, as the downloadVideo bridge posts it), the page
 * loads the unit's song from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PBAndCSRecordActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Undoing setUp here means the next test starts with no running server and no base URL
        // property.
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    @Test
    public void h5AskForTheSongLoadsTheUnitsSong() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter is initialised with this test's application before the page is opened through
        // the router.
        ARouter.init(app);
        PageRouterUtil.openWebPage(app, AppServer.baseUrl() + "kg/index.html", "/purchase/DalteNixRecord");
        // The router only records the started intent; building an activity from it runs the page's
        // real lifecycle.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PBAndCSRecordActivity.class.getName(), started.getComponent().getClassName());

        PBAndCSRecordActivity page = Robolectric.buildActivity(PBAndCSRecordActivity.class, started).setup().get();
        // Posted after setup(), so the page has already been created when the bridge message
        // arrives.
        EventBus.getDefault().post(new JsBridgeMessage(10011, "{\"bookId\":\"b7\",\"unitId\":\"u31\"}"));
        // Asks the page's own ViewModelStore, so this is the page's instance if the page got its
        // view model from the same store.
        ChildSongViewModel vm = new ViewModelProvider(page).get(ChildSongViewModel.class);
        // Waits up to 10 s, idling the main looper so posted results are delivered; on time-out
        // the value stays null and assertNotNull fails.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && vm.childSongRes.getValue() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ChildSongResBean song = vm.childSongRes.getValue();
        assertNotNull(song);
        // The domain follows the stub server's base URL, whatever port it started on.
        assertEquals(AppServer.baseUrl() + "oss/", song.ossDomain);
        assertEquals("kg/b7/bg.mp3?hash=5f1c0a", song.homepageBgAudio);
        assertEquals("5200", song.questionContentsList.get(0).sliceEndTime);
    }
}
