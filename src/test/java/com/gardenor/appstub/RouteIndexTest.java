package com.gardenor.appstub;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.core.AutowiredServiceImpl;
import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.ac.classroom.CourseServiceImpl;
import com.gardenor.appstub.app.IAppService;
import com.gardenor.appstub.course.ICourseService;
import com.gardenor.appstub.login.ILoginService;
import com.gardenor.international.core.app.AppService;
import com.gardenor.international.core.app.MainApplication;
import com.gardenor.international.core.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Route providers reached through ARouter: ARouter.init finds the route index that the
 * build's register step (tools/arouter-register) injected into LogisticsCenter, with no dex to
 * scan, and a route and a provider then resolve through the router.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteIndexTest {

    @Test
    public void initLoadsTheRegisteredIndexAndResolvesRoutesAndProviders() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);

        // a route by path, from a root index and its group table
        Object byPath = ARouter.getInstance().build("/arouter/service/interceptor").navigation(app);
        assertNotNull("route /arouter/service/interceptor not found", byPath);
        assertTrue(byPath instanceof InterceptorServiceImpl);

        // a provider by the interface it is looked up by, from a providers index
        AutowiredService byType = ARouter.getInstance().navigation(AutowiredService.class);
        assertNotNull("provider AutowiredService not found", byType);
        assertTrue(byType instanceof AutowiredServiceImpl);
    }

    // From the app's start: MainApplication.onCreate has run ARouter.init; the app module's
    // root and providers index resolve /course/CourseService by path and by interface, and the
    // providers' paths match their group tables' keys (else navigation(Class) answers null).
    @Test
    public void appStartResolvesTheAppRoutesAndProvidersByInterface() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);

        assertTrue(ARouter.getInstance().build("/course/CourseService").navigation() instanceof CourseServiceImpl);
        assertTrue(ARouter.getInstance().navigation(ICourseService.class) instanceof CourseServiceImpl);
        assertTrue(ARouter.getInstance().navigation(IAppService.class) instanceof AppService);
        assertNotNull("provider ILoginService not found", ARouter.getInstance().navigation(ILoginService.class));
        assertNotNull("/daltenix/service not found", ARouter.getInstance().build("/daltenix/service").navigation());

        // The situation dialogue and the common web pages: groups situationDialogue and common
        assertEquals("com.gardenor.situationdialogue.ui.SituationDialogueActivity",
                routeTarget(app, "/situationDialogue/SituationDialogue"));
        assertEquals("com.gardenor.purchase.ui.PurchaseDetailActivity", routeTarget(app, "/common/BaseWebView"));
        assertEquals("com.gardenor.coursedetail.ui.webgames.WebGamesActivity", routeTarget(app, "/common/WebGameActivity"));

        ARouter.getInstance().build("/app/Home").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
    }

    private static String routeTarget(Application app, String path) {
        ARouter.getInstance().build(path).navigation(app);
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }
}
