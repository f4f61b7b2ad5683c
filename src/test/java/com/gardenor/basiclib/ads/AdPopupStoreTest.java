package com.gardenor.basiclib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Account tab ad pop-up: TabAccountFragment hands the ad config to AdPopupHelper("profile"),
 * which keeps it in the Room store AdDatabase (its AdDatabase_Impl/AdPopupDaoImpl), and reads it
 * back with getAd() to show the pop-up.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPopupStoreTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        GlobalParams.lastMessage = "7001";
        AdDatabase.destroyInstance();
    }

    @After
    public void tearDown() {
        AdDatabase.destroyInstance();
    }

    private static AdConfigResponse response() {
        AdConfigResponse response = new AdConfigResponse();
        response.userDisplayLimit = 3;
        response.adUserCenter = new ArrayList<>();
        AdConfigResponse.AdItem low = new AdConfigResponse.AdItem();
        low.adId = "ad-1";
        low.title = "Spring class";
        low.picUrl = "http://127.0.0.1/ads/1.png";
        low.link = "/app/Home";
        low.endTime = "2099-12-31 23:59:59";
        low.orderBy = 1;
        AdConfigResponse.AdItem high = new AdConfigResponse.AdItem();
        high.adId = "ad-2";
        high.title = "Summer camp";
        high.picUrl = "http://127.0.0.1/ads/2.png";
        high.link = "/app/Home";
        high.endTime = "2099-12-31 23:59:59";
        high.orderBy = 5;
        response.adUserCenter.add(low);
        response.adUserCenter.add(high);
        return response;
    }

    @Test
    public void savedAdsComeBackAndAClickedAdStaysHiddenAfterTheNextSave() {
        AdPopupHelper helper = new AdPopupHelper("profile");
        helper.saveResponse(response());

        AdPopup ad = helper.getAd();
        assertNotNull(ad);
        assertEquals("ad-2", ad.getAdId());
        assertEquals("Summer camp", ad.getTitle());
        assertEquals("http://127.0.0.1/ads/2.png", ad.getPicUrl());

        // A click is written to the row; the next config save replaces the rows of this type but
        // carries the click date over, so the clicked ad is not offered again today.
        helper.recordClick(ad);
        helper.saveResponse(response());

        AdPopup next = helper.getAd();
        assertNotNull(next);
        assertEquals("ad-1", next.getAdId());
        helper.recordClick(next);
        assertNull(helper.getAd());
    }
}
