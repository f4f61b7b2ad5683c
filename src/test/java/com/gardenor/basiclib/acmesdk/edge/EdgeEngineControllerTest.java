package com.gardenor.basiclib.acmesdk.edge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.gardenor.blitz.edge.EdgeEngine;
import com.gardenor.blitz.edge.EdgeTaskState;
import com.gardenor.blitz.edge.ShadowEdgeEngine;
import com.gardenor.openclass.ClassTestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Edge: EdgeEngineController as the youth 1v1 rooms (NewYouthClassActivity,
 * NewH5YouthClassActivity) use it; YouthRoomVirtualBackgroundTest runs it from the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEdgeEngine.class)
public class EdgeEngineControllerTest {

    /**
     * A room closed while the engine still loads: the late load is dropped (the room hears nothing,
     * the button stays off), and the next room's engine starts afresh.
     */
    @Test
    public void roomClosedWhileTheEngineLoads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EdgeEngineController first = new EdgeEngineController();
        List<Boolean> heard = new CopyOnWriteArrayList<>();
        first.addListener((success, message) -> heard.add(success));
        first.initEngine(app, "100001", "42");
        assertFalse(first.startVirtualBackground());
        first.release();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.isEmpty());
        assertFalse(first.isVirtualBackgroundActive());
        assertEquals(EdgeTaskState.UNINIT, EdgeEngine.getInstance().getState());

        EdgeEngineController next = new EdgeEngineController();
        List<Boolean> results = new CopyOnWriteArrayList<>();
        next.addListener((success, message) -> results.add(success));
        next.initEngine(app, "100001", "43");
        assertTrue(ClassTestEnv.waitFor(() -> !results.isEmpty()));
        assertEquals(List.of(true), results);
        assertTrue(next.startVirtualBackground());
        next.release();
    }
}
