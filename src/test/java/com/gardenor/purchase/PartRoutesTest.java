/*
 * Robolectric tests of the app's ARouter table. Three provider paths must resolve to objects of
 * their interfaces, and a page path must start its activity. Two further tests drive providers end
 * to end. One starts a stub app server, loads the agreement config through the account repository,
 * and checks that AgreementHelper returns the same unLogin agreements the server serves. The other
 * reflectively points the router's stored context at the current application, then checks that a
 * book id reaches the opened page.
 */
package com.gardenor.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.account.AccountService;
import com.gardenor.appstub.purchase.IPurchaseService;
import com.gardenor.community.message.common.MessageCenter;
import com.gardenor.purchase.ui.PayOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * For this part: the providers /purchase/PurchaseService, /account/AccountService and
 * /community/MsgCenterService resolve through ARouter by path, and a purchase route
 * opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class PartRoutesTest {

    @Test
    public void providersAndPagesResolve() {
        Application app = RuntimeEnvironment.getApplication();
        // The router is initialized with this test's application, and the page navigation below
        // passes that same application explicitly as its context.
        ARouter.init(app);
        // by path, as PageRouterUtil asks for them
        assertTrue(ARouter.getInstance().build("/purchase/PurchaseService").navigation() instanceof IPurchaseService);
        assertTrue(ARouter.getInstance().build("/account/AccountService").navigation() instanceof AccountService);
        assertTrue(ARouter.getInstance().build("/community/MsgCenterService").navigation() instanceof MessageCenter);

        ARouter.getInstance().build("/purchase/PayOrder").navigation(app);
        // The shadow records intents started through the application; if the route started
        // nothing, this returns null and the component check throws.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * The field is static, so Field.set takes a null receiver; the router's context-free
     * navigation then starts activities on the application whose shadow the test reads.
     */
    private static void pointRouterAt(Application app) throws Exception {
        // ARouter keeps the first test's application; navigation() without a context goes through it
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
    }

    // /account/AccountService: the sign-in's agreement links (AgreementHelper.getUnLoginAgreements)
    // come through the provider from the config the app fetched from the server at start.
    @Test
    public void accountServiceGivesTheServersUnLoginAgreements() throws Exception {
        stubserver.AppServer.start(0);
        // The base URL property is set before ApiConfig.init, and both the server and the property
        // are undone in finally, so a failed assertion leaves no stub URL behind for other tests.
        System.setProperty(com.gardenor.basiclib.common.utils.ApiConfig.BASE_URL_PROPERTY, stubserver.AppServer.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            com.gardenor.basiclib.common.utils.ApiConfig.init(app);
            java.util.concurrent.atomic.AtomicBoolean loaded = new java.util.concurrent.atomic.AtomicBoolean();
            new com.gardenor.account.setting.repo.UserAgreementConfigRepository().getUserAgreementConfig(
                    new com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack<com.gardenor.appstub.account.bean.UserAgreementConfigBean>() {
                        @Override public void onSuc(com.gardenor.appstub.account.bean.UserAgreementConfigBean b) { loaded.set(true); }
                        @Override public void onError(String msg) { }
                    });
            // Polls for up to 15 s: each pass drains the main looper so callbacks posted there can
            // run, then sleeps 20 ms; if the deadline passes, loaded stays false and the assertion
            // below fails.
            long end = System.currentTimeMillis() + 15000;
            while (!loaded.get() && System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(loaded.get());
            // Fetches the same global config straight from the stub server and walks
            // res.userAgreement.unLogin.agreement to get the list the app should show.
            com.google.gson.JsonArray served = com.gardenor.account.setting.repo.LogOffRepoTest.post("/Conf/globalConfig", "")
                    .getAsJsonObject("res").getAsJsonObject("userAgreement").getAsJsonObject("unLogin").getAsJsonArray("agreement");
            java.util.List<com.gardenor.appstub.account.bean.UserAgreementConfigBean.Agreement> shown =
                    com.gardenor.login.helper.AgreementHelper.getUnLoginAgreements();
            assertEquals(served.size(), shown.size());
            // Requiring a non-empty list makes the first-url comparison check real data, not two
            // empty lists that trivially match in size.
            assertTrue(served.size() > 0);
            assertEquals(served.get(0).getAsJsonObject().get("url").getAsString(), shown.get(0).getUrl());
        } finally {
            stubserver.AppServer.stop();
            System.clearProperty(com.gardenor.basiclib.common.utils.ApiConfig.BASE_URL_PROPERTY);
        }
    }

    // /daltenix/service: a picture book cover (DalteNixItemView) opens the book's page through it.
    @Test
    public void dalteNixServiceOpensTheBooksPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointRouterAt(app);
        com.gardenor.raccoon.common.service.book.IDalteNixService service =
                (com.gardenor.raccoon.common.service.book.IDalteNixService) ARouter.getInstance().build("/daltenix/service").navigation();
        // The provider must start LibraryDalteNixDescActivity with the given id, "b7", under the
        // extra expand_bookId.
        service.openDalteNix("b7");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(com.gardenor.daltenix.book.library.LibraryDalteNixDescActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("b7", started.getStringExtra("expand_bookId"));
    }
}
