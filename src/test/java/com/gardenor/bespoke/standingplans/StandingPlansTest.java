package com.gardenor.bespoke.standingplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.frag.TabBespokeFragmentOld;
import com.gardenor.bespoke.frag.TabBespokeFragmentTest;
import com.gardenor.bespoke.standingplans.bean.BingPlanSuccessBean;
import com.gardenor.bespoke.standingplans.bean.FixedTeacherListBean;
import com.gardenor.bespoke.standingplans.bean.PlanStartDateListBean;
import com.gardenor.bespoke.standingplans.repository.StandingPlanRepository;
import com.gardenor.bespoke.standingplans.ui.ChangePlanTimeActivity;
import com.gardenor.bespoke.standingplans.ui.ChangeTeacherActivity;
import com.gardenor.bespoke.standingplans.ui.SelectStartDateActivity;
import com.gardenor.bespoke.standingplans.ui.StandingPlansSuccessActivity;
import com.gardenor.bespoke.standingplans.ui.StandingPlansTeaListFragment;
import com.gardenor.international.core.app.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.AppServer;

/**
 * Standing plans, from the plan page's "Standing plans" tab (timetable tab, "go book"): a plan
 * moves to another weekly time ("Change time") or teacher ("Change teacher") from the first start
 * date offered; and the rules the server keeps (a weekly time another student holds, a start date
 * that was not offered).
 */
@RunWith(RobolectricTestRunner.class)
public class StandingPlansTest {

    private static ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication()); // the app booted before the server's address was set
        home = null;
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.pause().stop().destroy();
        }
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs one repository call and waits for its answer (null when it failed). */
    private static <T> T call(Consumer<DataCallBack<T>> request) throws InterruptedException {
        final Object[] answer = new Object[1];
        final boolean[] done = new boolean[1];
        request.accept(new DataCallBack<T>() {
            @Override
            public void onSuc(T t) {
                answer[0] = t;
                done[0] = true;
            }

            @Override
            public void onError(String msg) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
        @SuppressWarnings("unchecked") T t = (T) answer[0];
        return t;
    }

    /** The plan page's "Standing plans" tab (timetable tab, "go book"), its first plan's menu, then that option. */
    private static void planOption(int option) throws Exception {
        home = TabBespokeFragmentTest.openHome();
        TabBespokeFragmentOld pages = TabBespokeFragmentTest.openPlanFromTimetable(home.get());
        pages.mSlideTab.getTabAt(1).select();
        RecyclerView[] plans = new RecyclerView[1];
        await(() -> {
            for (Fragment f : pages.getChildFragmentManager().getFragments()) {
                if (f instanceof StandingPlansTeaListFragment && f.getView() != null) {
                    plans[0] = f.requireView().findViewById(R.id.rv_tea_list);
                }
            }
            return plans[0] != null && plans[0].getAdapter() != null && plans[0].getAdapter().getItemCount() > 0;
        });
        // the plans sit inside the pull-to-refresh frame and fill it: the list shows its rows
        await(() -> plans[0].isShown() && plans[0].getHeight() > 0 && plans[0].getChildCount() > 0);
        row(plans[0], 0).findViewById(R.id.iv_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(option).performClick();
    }

    /** The row at that position as its list binds it. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView;
    }

    /** The start-date page: its first date, then continue; the success page follows. */
    private static void startOnTheFirstDate() throws Exception {
        SelectStartDateActivity page = TabBespokeFragmentTest.started(SelectStartDateActivity.class);
        RadioGroup group = page.findViewById(R.id.radioGroup);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(group.getChildAt(0)) && com.gardenor.account.user.ProfileEditTest.drawn(page.findViewById(R.id.tv_continue)));
        ((RadioButton) group.getChildAt(0)).setChecked(true);
        page.findViewById(R.id.tv_continue).performClick();
        StandingPlansSuccessActivity done = TabBespokeFragmentTest.started(StandingPlansSuccessActivity.class);
        assertNotNull(done);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(done.findViewById(R.id.tv_success_continue)));
    }

    // "Change time" lists the teacher's free weekly times; the plan moves from Wednesday to Friday 19:00
    @Test
    public void planMovesToTheNewTime() throws Exception {
        planOption(R.id.tv_change_time);
        ChangePlanTimeActivity change = TabBespokeFragmentTest.started(ChangePlanTimeActivity.class);
        RecyclerView times = change.findViewById(R.id.rv_times);
        await(() -> times.getAdapter().getItemCount() > 0);
        assertEquals(6, times.getAdapter().getItemCount()); // Sunday: the seed's open times
        row(change.findViewById(R.id.rv_weekday), 5).performClick(); // Friday
        assertEquals(View.VISIBLE, times.getVisibility());
        View friday19 = row(times, 2);
        assertEquals("19:00", ((TextView) friday19.findViewById(R.id.tv_content)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(times.getChildAt(2)) && com.gardenor.account.user.ProfileEditTest.drawn(change.findViewById(R.id.tv_continue)));
        friday19.performClick();
        change.findViewById(R.id.tv_continue).performClick();
        startOnTheFirstDate();

        FixedTeacherListBean.FixedTeacherBean moved = call(new StandingPlanRepository()::queryFixedTeacherList).fixedTeaList.get(0);
        assertEquals(5, moved.week);
        assertEquals("19:00", moved.time);
    }

    // "Change teacher" lists the teachers free at the plan's weekly time; the plan goes to Teacher Ben
    @Test
    public void planMovesToAnotherTeacher() throws Exception {
        planOption(R.id.tv_change_teacher);
        ChangeTeacherActivity change = TabBespokeFragmentTest.started(ChangeTeacherActivity.class);
        RecyclerView teachers = change.findViewById(R.id.rv_change_tea_list);
        await(() -> teachers.getAdapter().getItemCount() > 0);
        // the teacher list fills its refresh frame below the plan's time and filter: its rows show
        await(() -> teachers.isShown() && teachers.getHeight() > 0 && teachers.getChildCount() > 0);
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(teachers.getChildAt(0).findViewById(R.id.tv_change_replace)));
        View ben = row(teachers, 0);
        assertEquals("Teacher Ben", ((TextView) ben.findViewById(R.id.tv_change_tea_name)).getText().toString());
        ben.findViewById(R.id.tv_change_replace).performClick();
        startOnTheFirstDate();

        FixedTeacherListBean.FixedTeacherBean moved = call(new StandingPlanRepository()::queryFixedTeacherList).fixedTeaList.get(0);
        assertEquals("1002", moved.teaId);
        assertEquals(3, moved.week);
    }

    // Another student's weekly time, and a start date that was not offered, are refused
    @Test
    public void takenTimeAndUnofferedDateAreRefused() throws Exception {
        TabBespokeFragmentTest.signIn();
        StandingPlanRepository repo = new StandingPlanRepository();
        // student 100002 holds 1002 on Fridays 18:30
        BingPlanSuccessBean taken = call(cb -> repo.addFixedPlan("fp1", "1002_5_37", "2030-01-04 18:30", cb));
        assertEquals(3, taken.code);

        PlanStartDateListBean dates = call(cb -> repo.queryFixStartDates("1001_4_38", "ph", cb));
        String offered = dates.startDateList.get(0).serverTime;
        String notOffered = java.time.LocalDate.parse(offered.substring(0, 10)).plusDays(1) + " 19:00";
        BingPlanSuccessBean late = call(cb -> repo.addFixedPlan("fp1", "1001_4_38", notOffered, cb));
        assertEquals(2, late.code);

        BingPlanSuccessBean ok = call(cb -> repo.addFixedPlan("fp1", "1001_4_38", offered, cb));
        assertNotNull(ok);
        assertEquals(10000, ok.code);
        assertTrue(ok.bindPlanBeanList.get(0).uniqId.startsWith("1001_4"));
    }
}
