package com.gardenor.ecstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.ecstudy.fragment.ElfCompanyStudyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * B8 study tab: ElfCompanyStudyFragment (HomeActivity's fourth tab) shows the current unit from
 * the stub server, the unit task's floating entry and, once a day, the task dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ElfCompanyStudyFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        GlobalParams.currentTabIndex = 3;
        // ClickThrottle keeps the last click of an earlier test in a static; Robolectric's clock
        // starts again at the same time for each test, so that click would swallow this test's.
        Field lastClick = ClickThrottle.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private static void awaitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void studyTabShowsUnitAndTask() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ElfCompanyStudyFragment()).commitNow();
        View root = activity.findViewById(android.R.id.content);
        RecyclerView list = root.findViewById(R.id.recycler_view);
        awaitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 9);
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("Level 1", ((TextView) root.findViewById(R.id.tv_level)).getText().toString());

        // the unit task: the dialog once a day, and the floating entry counting down
        awaitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, root.findViewById(R.id.fl_task_entry).getVisibility());
        dialog.dismiss();

        // the level chooser lists the levels and the current level's units
        root.findViewById(R.id.ll_level_container).performClick();
        awaitUntil(() -> findLevelDialogList(activity, R.id.rv_unit_list) != null
                && findLevelDialogList(activity, R.id.rv_unit_list).getAdapter().getItemCount() == 2);
        RecyclerView levels = findLevelDialogList(activity, R.id.rv_level_list);
        assertNotNull(levels);
        assertEquals(2, levels.getAdapter().getItemCount());
        assertEquals(2, findLevelDialogList(activity, R.id.rv_unit_list).getAdapter().getItemCount());
    }

    /** A finished review island opens its popup; going on from it starts the review exercises. */
    @Test
    public void finishedReviewIslandOpensExercises() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ElfCompanyStudyFragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        awaitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 9);
        awaitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();

        // item 2: the review island of lesson 50011 (finished, not golden)
        awaitUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        pop.getContentView().findViewById(R.id.tv_pop_one_btn).performClick();

        android.content.Intent[] started = new android.content.Intent[1];
        awaitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.gardenor.coursedetail.ui.exercises.CourseExercisesActivity", started[0].getComponent().getClassName());
    }

    private static RecyclerView findLevelDialogList(FragmentActivity activity, int id) {
        // the chooser is a dialog fragment of the study tab's own child fragment manager
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                View v = ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(id);
                if (v != null) {
                    return (RecyclerView) v;
                }
            }
        }
        return null;
    }
}
