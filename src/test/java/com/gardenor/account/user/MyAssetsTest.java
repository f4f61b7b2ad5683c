package com.gardenor.account.user;

import static com.gardenor.account.user.ProfileEditTest.accountTab;
import static com.gardenor.account.user.ProfileEditTest.awaitUntil;
import static com.gardenor.account.user.ProfileEditTest.clickRow;
import static com.gardenor.account.user.StudyListsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.gardenor.account.R;
import com.gardenor.basiclib.common.utils.ApiConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer;

/** A7 assets: the account tab's points row opens MyAssetsActivity, which lists the student's assets by state. */
@RunWith(RobolectricTestRunner.class)
public class MyAssetsTest {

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

    // A7 assets
    @Test
    public void a7_assetsAreListedByState() throws Exception {
        Intent assets = clickRow(accountTab(), R.id.rl_cika);
        assertEquals(MyAssetsActivity.class.getName(), assets.getComponent().getClassName());
        MyAssetsActivity page = Robolectric.buildActivity(MyAssetsActivity.class, assets).setup().get();
        ListView list = page.findViewById(R.id.lv_assets);
        awaitUntil(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            shown.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        assertTrue(shown.toString(), shown.contains("Lesson points"));
        assertTrue(shown.toString(), shown.contains("Trial coupon"));
    }
}
