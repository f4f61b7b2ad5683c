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
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * K12 edge: the virtual background engine as the youth 1v1 rooms (NewYouthClassActivity,
 * NewH5YouthClassActivity) drive it through EdgeEngineController: the room listens, starts the
 * engine for the user and session once the media SDK is ready, turns the background on and off
 * from its button and releases the engine when it closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEdgeEngine.class)
public class EdgeEngineControllerTest {

    @Test
    public void roomTurnsTheVirtualBackgroundOnAndOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EdgeEngineController edge = new EdgeEngineController();
        List<Boolean> results = new CopyOnWriteArrayList<>();
        edge.addListener((success, message) -> results.add(success));

        edge.initEngine(app, "100001", "42");
        assertTrue(ClassTestEnv.waitFor(() -> !results.isEmpty()));
        assertEquals(List.of(true), results);

        // the model and the background came out of the app's assets into its files folder
        File base = app.getExternalFilesDir(null);
        ShadowEdgeEngine engine = Shadow.extract(EdgeEngine.getInstance());
        assertEquals(new File(base, "models/selfie_segmenter.tflite").getAbsolutePath(), engine.modelPath);
        assertEquals("100001", engine.userId);
        assertEquals("42", engine.sessionId);

        assertTrue(edge.startVirtualBackground());
        assertTrue(edge.isVirtualBackgroundActive());
        assertEquals(new File(base, "backgrounds/virtual_background.png").getAbsolutePath(), engine.backgroundPath);
        assertFalse(engine.blur);
        assertEquals(EdgeTaskState.STARTED, EdgeEngine.getInstance().getState());

        assertTrue(edge.stopVirtualBackground());
        assertFalse(edge.isVirtualBackgroundActive());
        assertEquals(EdgeTaskState.STOPPED, EdgeEngine.getInstance().getState());

        edge.release();
        assertEquals(EdgeTaskState.UNINIT, EdgeEngine.getInstance().getState());
    }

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
