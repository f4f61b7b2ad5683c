package com.gardenor.competition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.competition.bean.CompetitionCatalogBean;
import com.gardenor.competition.bean.CompetitionPaperBean;
import com.gardenor.competition.ui.CompetitionCatalogAct;
import com.gardenor.competition.ui.CompetitionPaperAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/**
 * O1 recitation contest: /recitation/RecitationCatalogAct shows the test type's catalog from the
 * server, /recitation/CompetitionPaperAct the papers of a chosen catalog (practice) or of the
 * contest.
 */
@RunWith(RobolectricTestRunner.class)
public class CompetitionCatalogActTest {

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private static <T extends Activity> ListAdapter listOf(Class<T> page, Intent intent, int count) throws Exception {
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && list.getAdapter().getCount() < count) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return list.getAdapter();
    }

    private static Intent intent(Class<?> page, String type, String data) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("type", type);
        return data == null ? i : i.putExtra("data", data);
    }

    @Test
    public void catalogOfTheTestTypeIsListed() throws Exception {
        ListAdapter catalog = listOf(CompetitionCatalogAct.class,
                intent(CompetitionCatalogAct.class, "cn_read_exercise", null), 2);
        assertEquals(2, catalog.getCount());
        assertEquals("Level 1", ((CompetitionCatalogBean) catalog.getItem(0)).getName());
        assertEquals(2, ((CompetitionCatalogBean) catalog.getItem(0)).getChildren().size());
        assertEquals("Level 2", ((CompetitionCatalogBean) catalog.getItem(1)).getName());
    }

    @Test
    public void papersOfACatalogOrOfTheContest() throws Exception {
        ListAdapter practice = listOf(CompetitionPaperAct.class,
                intent(CompetitionPaperAct.class, "cn_read_exercise", "c11"), 2);
        assertEquals(2, practice.getCount());
        assertEquals("Spring poems", ((CompetitionPaperBean) practice.getItem(0)).getName());

        ListAdapter contest = listOf(CompetitionPaperAct.class,
                intent(CompetitionPaperAct.class, "cn_read_match", null), 1);
        assertEquals(1, contest.getCount());
        assertEquals("m1", ((CompetitionPaperBean) contest.getItem(0)).getPaperId());
    }
}
