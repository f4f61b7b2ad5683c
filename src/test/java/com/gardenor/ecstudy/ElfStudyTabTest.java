/*
 * Runs the view models behind the elf-island study tab against a local stub server under
 * Robolectric, with a seeded user signed in for each test. Each test fires one view-model request,
 * then polls with awaitUntil until the LiveData or the event flow holds a result, and asserts on
 * it. load wraps the lesson-list request and returns its last UiState, and data unwraps a Success
 * state. The server keeps state within a test, so in the treasure-box test the first open changes
 * the answer to the second open and to the list reload that follows.
 */
package com.gardenor.ecstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.ecstudy.bean.ElfIslandBean;
import com.gardenor.ecstudy.bean.ElfUnitTaskBean;
import com.gardenor.ecstudy.bean.TransElfLessonBean;
import com.gardenor.ecstudy.bean.TreasureChestBean;
import com.gardenor.ecstudy.bean.UiState;
import com.gardenor.ecstudy.viewmodel.ElfLessonViewModel;
import com.gardenor.ecstudy.viewmodel.ElfStudyTaskViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import stubserver.AppServer;

/**
 * Study tab (elf island): the view models ElfCompanyStudyFragment drives, against the stub
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class ElfStudyTabTest {

    @Before
    public void setUp() throws Exception {
        // The app context is set first, and the stub server's base URL is put in the system
        // property before ApiConfig.init runs. The sign interceptor is installed before the seeded
        // sign-in is made.
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void tearDown() {
        // Clearing the property stops a later test from picking up this run's server address.
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Waits at most 15000 ms, so about 750 passes of 20 ms, plus the time each idle takes. Each
     * pass runs the main looper's pending tasks so that posted LiveData updates and main-thread
     * work are delivered. On timeout it returns quietly, and the caller's assertion on the value
     * then fails.
     */
    private static void awaitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Returns whatever the state holds when the wait ends. This is Success or Error, or on timeout
     * the earlier value.
     */
    private static UiState<TransElfLessonBean> load(ElfLessonViewModel vm, String levelId, String unitId)
            throws InterruptedException {
        vm.getElfLessonListInfo(levelId, unitId);
        awaitUntil(() -> vm.getLessonState().getValue() instanceof UiState.Success
                || vm.getLessonState().getValue() instanceof UiState.Error);
        return vm.getLessonState().getValue();
    }

    /**
     * The cast is unchecked: an Error state here throws ClassCastException, and that fails the
     * test.
     */
    @SuppressWarnings("unchecked")
    private static <T> T data(Object state) {
        return ((UiState.Success<T>) state).getData();
    }

    /** The current unit flattens into lesson cards, their islands and the next-unit card. */
    @Test
    public void currentUnitListsLessonsIslandsAndNextUnit() throws Exception {
        // Empty level and unit ids ask for the current unit.
        TransElfLessonBean bean = data(load(new ElfLessonViewModel(), "", ""));
        assertEquals("1001", bean.getUnit_id());
        assertEquals(Arrays.asList("1", "2"), bean.getGroupList());
        List<Integer> types = new ArrayList<>();
        for (ElfIslandBean b : bean.getLandList()) {
            types.add(b.getCardType());
        }
        // Thirteen cards: the two 0 cards at indices 0 and 7 line up with the two group ids, and
        // the last one, 3, at index 12 is the next-unit card checked below.
        assertEquals(Arrays.asList(0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 3), types);
        // lesson 1 is finished, so 50012 is studied and its first open island is the current one
        assertEquals("50012", bean.getCurrent_book_id());
        // Index 8 is the first island after the second lesson card at index 7.
        assertEquals(8, bean.getCurrent_study_position());
        assertTrue(bean.getLandList().get(8).isCurStudyLand());
        assertEquals("0", bean.getLandList().get(12).getNext_unit_is_lock());
    }

    /** A unit whose earlier units are not finished is refused, and the refusal reaches the state. */
    @Test
    public void lockedUnitIsRefused() throws Exception {
        UiState<TransElfLessonBean> state = load(new ElfLessonViewModel(), "", "1002");
        // If the state were a Success, this cast would throw instead of comparing the message.
        assertEquals("Finish the units before this one first", ((UiState.Error) state).getMessage());
    }

    /** A box opens once: the second try is refused and the list then shows it opened. */
    @Test
    @SuppressWarnings("unchecked")
    public void treasureBoxOpensOnce() throws Exception {
        ElfLessonViewModel vm = new ElfLessonViewModel();
        // The cast to MutableLiveData lets the test reset the value between requests.
        MutableLiveData<UiState<TreasureChestBean>> chest = (MutableLiveData<UiState<TreasureChestBean>>) vm.getTreasureChestData();
        vm.getTreasureChest("50011");
        awaitUntil(() -> chest.getValue() != null);
        assertEquals("You got 5 learning beans", ((TreasureChestBean) data(chest.getValue())).getTip());

        // Without this reset, the next wait would return at once on the earlier result.
        chest.setValue(null);
        vm.getTreasureChest("50011");
        awaitUntil(() -> chest.getValue() != null);
        assertEquals("The box is already opened", ((UiState.Error) chest.getValue()).getMessage());

        // The same view model reloads the list, so the island at index 3 now reports status 2
        // after the box was opened.
        TransElfLessonBean bean = data(load(vm, "", ""));
        assertEquals(2, bean.getLandList().get(3).getStatus());

        chest.setValue(null);
        vm.getTreasureChest("50012");
        awaitUntil(() -> chest.getValue() != null);
        assertEquals("Finish the lesson to open the box", ((UiState.Error) chest.getValue()).getMessage());
    }

    /** The unit task asks for its dialog; challenging it opens the exam, a stale paper is refused. */
    @Test
    public void unitTaskShowsDialogAndOpensExam() throws Exception {
        ElfStudyTaskViewModel vm = new ElfStudyTaskViewModel();
        List<ElfStudyTaskViewModel.ViewEvent> events = new ArrayList<>();
        // Events are collected on the main scope and advance when awaitUntil idles the main
        // looper. The finally block cancels the scope so that the collector does not outlive the
        // test.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        FlowKt.launchIn(FlowKt.onEach(vm.getEventFlow(), (event, cont) -> {
            events.add(event);
            return Unit.INSTANCE;
        }), scope);
        try {
            vm.getUnitTask();
            awaitUntil(() -> !events.isEmpty());
            ElfUnitTaskBean task = ((ElfStudyTaskViewModel.ViewEvent.ShowTaskDialog) events.get(0)).getTask();
            assertEquals("7001", task.getPaperId());
            // 2 * 86400 = 172800 seconds, so the task ends two days after the server time.
            assertEquals(2 * 86400L, task.getEndTime() - task.getServiceTime());

            vm.getUnitTaskExam(task.getUnitId(), task.getPaperId());
            // Also waits for the exam-loading flag to fall, so the request has fully finished
            // before the event is read.
            awaitUntil(() -> events.size() > 1 && !vm.getExamLoadingFlow().getValue());
            assertTrue(((ElfStudyTaskViewModel.ViewEvent.OpenExam) events.get(1)).getUrl().endsWith("h5/elf/exam?paper_id=7001"));

            // Paper id "1" is not the task's paper, so the server answers with a ShowError event.
            vm.getUnitTaskExam(task.getUnitId(), "1");
            awaitUntil(() -> events.size() > 2 && !vm.getExamLoadingFlow().getValue());
            assertEquals("This task is over", ((ElfStudyTaskViewModel.ViewEvent.ShowError) events.get(2)).getMessage());
        } finally {
            CoroutineScopeKt.cancel(scope, null);
        }
    }
}
