/*
 * Runs one engine session from start to finish and checks the events it produces. Init registers a
 * handler that copies each event into a Seen and puts it on a queue. The test then calls UseSdk
 * and InitializeSdk, enters and leaves a session, and waits after each step for the event it
 * expects, using next. tearDown terminates and then uninitializes the engine after each test, so
 * the next test does not inherit its static state.
 */
package com.gardenor.blitz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A blitz engine session started and stopped through the app's MediaEngine, the way
 * BlitzSdkProxy drives it; the engine's events come back typed through EngineEventHandler.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaEngineSessionTest {

  /** What the handler read from each event while it was valid (native events live for the callback only). */
  private static final class Seen {
    /**
     * Fields are copied while the callback runs; for an event of another type, code stays 0 and
     * the states stay null.
     */
    final String name;
    final int code;
    final SessionState oldState, newState;
    final String userId;
    Seen(EngineEvent e) {
      name = e.EventName();
      userId = e.getUserId();
      // A 0 here is only meaningful for an EngineInitializeEvent; next filters by type name, so a
      // 0 from any other kind of event is never mistaken for success.
      code = e instanceof EngineInitializeEvent ? ((EngineInitializeEvent) e).getCode() : 0;
      oldState = e instanceof EngineSessionStateEvent ? ((EngineSessionStateEvent) e).getOldState() : null;
      newState = e instanceof EngineSessionStateEvent ? ((EngineSessionStateEvent) e).getNewState() : null;
    }
  }

  /**
   * A blocking queue passes events from whichever thread the engine calls back on to the test
   * thread, which waits on it.
   */
  private final BlockingQueue<Seen> events = new LinkedBlockingQueue<>();

  /**
   * Shutdown runs in the reverse order of startup: TerminateSdk first, then UnInit.
   */
  @After
  public void tearDown() {
    MediaEngine.TerminateSdk();
    MediaEngine.UnInit();
  }

  /**
   * Waits up to 5 seconds for each event and skips events of other types, naming them in the
   * failure message, for example "no X after [A, B]".
   */
  private Seen next(String typeName) throws InterruptedException {
    List<String> skipped = new ArrayList<>();
    while (true) {
      // poll returns null on timeout, and the next line turns that into a failure.
      Seen e = events.poll(5, TimeUnit.SECONDS);
      assertNotNull("no " + typeName + " after " + skipped, e);
      if (e.name.equals(typeName)) {
        return e;
      }
      skipped.add(e.name);
    }
  }

  @Test
  public void sessionEntersAndLeaves() throws Exception {
    assertEquals(0, MediaEngine.Init(e -> events.add(new Seen(e))));
    assertEquals(0, MediaEngine.UseSdk((short) 8));
    EngineConfig config = new EngineConfig();
    config.setUserId("student-42");
    assertEquals(0, MediaEngine.InitializeSdk(config, RuntimeEnvironment.getApplication()));
    // InitializeSdk only accepts the request; its result arrives later as an event, where 0 means
    // success.
    assertEquals(0, next(EngineInitializeEvent.TypeName()).code);

    MediaEngine engine = MediaEngine.SDK();
    assertNotNull(engine);
    SessionSettingArray settings = new SessionSettingArray();
    Setting setting = new Setting();
    setting.setKey("roomtype");
    setting.setValue("liveroom");
    settings.add(setting);
    assertEquals(0, engine.EnterSession("lesson-1001", settings));

    // Entering produces two state events in order: first to ENTERING, then from ENTERING to
    // ENTERED.
    Seen entering = next(EngineSessionStateEvent.TypeName());
    assertEquals(SessionState.SESSION_STATE_ENTERING, entering.newState);
    Seen entered = next(EngineSessionStateEvent.TypeName());
    assertEquals(SessionState.SESSION_STATE_ENTERING, entered.oldState);
    assertEquals(SessionState.SESSION_STATE_ENTERED, entered.newState);
    assertEquals("student-42", entered.userId);
    assertEquals(SessionState.SESSION_STATE_ENTERED, engine.GetSessionState());
    // the roomtype setting put the session in live mode
    assertEquals(AVMode.AV_MODE_LIVE, engine.Mode());
    assertEquals(0, engine.SendTextMessage("hello"));

    engine.LeaveSession();
    Seen left = next(EngineSessionStateEvent.TypeName());
    assertEquals(SessionState.SESSION_STATE_LEAVE, left.newState);
    // After leaving the session, sending a message returns a negative code instead of 0.
    assertTrue(engine.SendTextMessage("hello") < 0);
  }
}
