package com.gardenor.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;

import com.facebook.FacebookSdk;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.international.core.app.MainApplication;
import com.gardenor.international.core.app.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;

import stubserver.AppServer;

/**
 * The app's start under Robolectric (`mvn -B test -Dtest=AppStart`): the server stand-in runs,
 * MainApplication boots from the manifest, SplashActivity is launched and the app's own code
 * carries on; the screens it reaches are printed. The splash's signature check stays in force
 * and ends the app (AppDeviceInfo.killAllProcesses → System.exit(0)).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Thrown by the exit watch in place of the JVM's exit, carrying the status. */
    static final class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            super("System.exit(" + status + ")");
            this.status = status;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty("gardenor.api.baseUrl", AppServer.baseUrl());
        System.out.println("[start] server stand-in at " + AppServer.baseUrl());
        // the user agreed to the privacy terms on an earlier run
        System.setProperty(AppProcess.CONSENTED, "true");
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(AppProcess.CONSENTED);
    }

    private static void printStartedScreens(Application app) {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("[start] screen started: " + next.getComponent());
        }
    }

    // A consented start; the manifest's providers started Firebase and Facebook before
    // MainApplication.onCreate, whose SDK start (chat bootstrap, FCM token request) needs them
    @Test
    public void mainApplicationBootsFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + app.getClass().getName());
        assertTrue(app instanceof MainApplication);
        assertSame(app, AppDeviceInfo.getAppContext());
        System.out.println("[start] consented: " + GlobalParams.useNewUi + ", Firebase app: "
                + FirebaseApp.getInstance().getOptions().getProjectId() + ", Facebook SDK: " + FacebookSdk.isInitialized());
        assertTrue(GlobalParams.useNewUi);
        assertTrue(FacebookSdk.isInitialized());
        assertNotNull(FirebaseMessaging.getInstance());
    }

    @Test
    public void splashEndsTheAppOnTheFailedSignatureCheck() {
        Application app = RuntimeEnvironment.getApplication();
        SecurityManager before = System.getSecurityManager();
        ExitCalled exit = null;
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            System.out.println("[start] launching SplashActivity");
            Robolectric.buildActivity(SplashActivity.class).setup();
        } catch (RuntimeException e) {
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof ExitCalled) {
                    exit = (ExitCalled) t;
                    break;
                }
            }
            if (exit == null) {
                throw e;
            }
        } finally {
            System.setSecurityManager(before);
        }
        printStartedScreens(app);
        System.out.println("[start] signature valid: " + AppDeviceInfo.isSignatureValid());
        System.out.println("[start] process killed: " + ShadowProcess.wasKilled(Process.myPid()));
        System.out.println("[start] app ended: " + (exit == null ? "no" : exit.getMessage()));
        assertNotNull("the splash did not end the app", exit);
        assertEquals(0, exit.status);
    }

    @Test
    public void homeOpensWithItsTabHost() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        System.out.println("[start] HomeActivity open: " + !home.get().isFinishing());
        printStartedScreens(app);
        assertNotNull(home.get().findViewById(R.id.tab_bar_view));
        // opened as the splash opens it (no tab asked for), it shows the first tab: the course tab
        assertTrue(home.get().getSupportFragmentManager().findFragmentById(R.id.fl_content)
                instanceof com.gardenor.course.schedule.ui.CourseTabFragment);
    }
}
