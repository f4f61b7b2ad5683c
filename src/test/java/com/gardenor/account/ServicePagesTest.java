/*
 * Checks that the account tab's service rows open web pages at the stub server's addresses, and
 * that the WeChat binding page completes or cancels a bind through its JS bridge and
 * WXEntryActivity. Class setup and teardown start and stop the stub server and set or clear the
 * base URL property. The service test reads each started intent's H5Params address, fetches it,
 * and builds the service centre to follow its Records button. The binding tests post a bridge
 * message with code 10005 that carries a callback, then feed WXEntryActivity a SendAuth response
 * and read what the callback receives. bindingPage replays the web view's sign-in by hand,
 * carrying the redirect's cookies to the page it leads to.
 */
package com.gardenor.account;

import static com.gardenor.account.user.ProfileEditTest.accountTab;
import static com.gardenor.account.user.ProfileEditTest.awaitUntil;
import static com.gardenor.account.user.ProfileEditTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.account.bind.AccountBindingActivity;
import com.gardenor.account.myconsultant.MyConsultantActivity;
import com.gardenor.account.onlineservice.ServiceCenterActivity;
import com.gardenor.account.onlineservice.ServiceHistoryActivity;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.international.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import bridge.message.JsBridgeMessage;
import stubserver.AppServer;

/**
 * Service pages: the account tab's online service and consultant rows open the web pages named
 * in the student's data (this server's pages); the service centre's record link opens the service
 * history. WeChat binding: the binding page hands the code of WeChat's sign-in to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicePagesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 picks any free port, whose address baseUrl() reports only after start.
        AppServer.start(0);
        // The app builds all its request addresses from this property, so it must be set before
        // any page is opened.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the property along with stopping the server leaves later test classes to set
        // their own.
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
        // HomeActivity keeps its shown tab in a static, which a new process starts at the first tab
        GlobalParams.lastError = 0;
    }

    /**
     * The page address travels as a Serializable H5Params under "key_params", so an intent without
     * it makes this line throw a NullPointerException.
     */
    private static String pageUrl(Intent web) {
        return ((H5Params) web.getSerializableExtra("key_params")).url;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string character for
     * character, with contentEquals also matching styled text. It returns null when no view
     * matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void serviceRowsOpenTheServersPages() throws Exception {
        FragmentActivity tab = accountTab();
        Intent service = clickRow(tab, R.id.feedback_layout);
        assertEquals(ServiceCenterActivity.class.getName(), service.getComponent().getClassName());
        // The expected address is the stub server's base followed by the page path named in the
        // student's data.
        assertEquals(AppServer.baseUrl() + "account-pages/service", pageUrl(service));
        HttpURLConnection page = (HttpURLConnection) new URL(pageUrl(service)).openConnection();
        // A 200 shows the server really serves the page, not only that the app built the address.
        assertEquals(200, page.getResponseCode());

        ServiceCenterActivity center = Robolectric.buildActivity(ServiceCenterActivity.class, service).setup().get();
        // The web view's shadow records the last URL passed to it, since nothing is rendered under
        // Robolectric.
        String loaded = shadowOf(center.mWebView).getLastLoadedUrl();
        // the app loads web pages over https only (WebUrlUtils.toHttps)
        assertTrue(String.valueOf(loaded), loaded != null && loaded.startsWith(WebUrlUtils.toHttps(pageUrl(service))));
        // The Records button has no id the test uses, so it is found by its label inside the top
        // bar.
        View record = withText(center.getTopBar(), "Records");
        assertNotNull(record);
        record.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The service history is started by the centre itself, so its intent is read from the
        // centre's shadow.
        Intent history = shadowOf(center).getNextStartedActivity();
        assertEquals(ServiceHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(AppServer.baseUrl() + "account-pages/service-history", pageUrl(history));

        // The same tab is tapped again, and each tap records a fresh started intent.
        Intent consultant = clickRow(tab, R.id.my_consultant);
        assertEquals(MyConsultantActivity.class.getName(), consultant.getComponent().getClassName());
        assertEquals(AppServer.baseUrl() + "account-pages/consultant", pageUrl(consultant));
    }

    @Test
    public void weChatBindingSendsWeChatsCodeToTheServer() throws Exception {
        Intent bind = clickRow(com.gardenor.account.user.ProfileEditTest.homeAccountTab(), R.id.account_binding_wechat);
        assertEquals(AccountBindingActivity.class.getName(), bind.getComponent().getClassName());
        AccountBindingActivity page = Robolectric.buildActivity(AccountBindingActivity.class, bind).setup().get();
        // The page, with no session cookies yet, loads the server's sign-in, which
        // sets them and leads to the binding page of the student, over https as the app loads it
        String loaded = shadowOf(page.mWebView).getLastLoadedUrl();
        // replaceFirst collapses a doubled slash before "User/", so the check holds whether or not
        // the app's address has one. The sign-in must sit on the https form of the server address
        // and carry a query.
        assertTrue(loaded, loaded.replaceFirst("//User/", "/User/").startsWith(WebUrlUtils.toHttps(AppServer.baseUrl()) + "User/userAutoLogin?"));
        // Before binding, the page reached from the sign-in names the student and says WeChat is
        // not bound.
        assertEquals("Lily: WeChat is not bound", bindingPage(loaded));

        // no WeChat on this device: the page's request shows the install hint
        page.mWebView.handleMessageFromJs("{\"handlerName\":\"invokeBindingWeChat\",\"data\":\"{}\",\"callbackId\":\"cb_1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric keeps the most recent toast, and its view's text is compared.
        assertEquals("Please install WeChat first", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        // with WeChat: the bridge's request (10005), then WeChat's answer through WXEntryActivity
        AtomicReference<String> toPage = new AtomicReference<>();
        // The bridge message with code 10005 reaches the binding page through the default
        // EventBus. toPage::set captures whatever the page would send back to its web content.
        EventBus.getDefault().post(new JsBridgeMessage(10005, "{}", toPage::set));
        SendAuth.Resp resp = new SendAuth.Resp();
        // The response's state is set to "we_chat_auth", which the binding test feeds in along
        // with the code.
        resp.state = "we_chat_auth";
        resp.code = "wx-code-1";
        // errCode 0 is the WeChat SDK's success code, so the code is passed on to the server.
        resp.errCode = 0;
        // WXEntryActivity is created without being set up, and onResp is called directly as the
        // WeChat SDK would call it.
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(resp);
        awaitUntil(() -> toPage.get() != null);
        JSONObject answer = new JSONObject(toPage.get());
        // The page receives the server's bind answer: code 1 with bindStatus 1.
        assertEquals(1, answer.getInt("code"));
        assertEquals(1, answer.getJSONObject("res").getInt("bindStatus"));
        // Replaying the same sign-in now reaches a page saying WeChat is bound, which shows the
        // server kept the binding.
        assertEquals("Lily: WeChat is bound", bindingPage(loaded));
    }

    // The student backs out of WeChat's authorization; the page's request is answered
    @Test
    public void weChatBindingCancelledAnswersThePage() throws Exception {
        Intent bind = clickRow(com.gardenor.account.user.ProfileEditTest.homeAccountTab(), R.id.account_binding_wechat);
        // The page is set up so that it is listening when the bridge message is posted, and the
        // instance itself is not needed.
        Robolectric.buildActivity(AccountBindingActivity.class, bind).setup();
        AtomicReference<String> toPage = new AtomicReference<>();
        EventBus.getDefault().post(new JsBridgeMessage(10005, "{}", toPage::set));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = "we_chat_auth";
        // A cancelled authorization sets no code, only the cancel error code.
        resp.errCode = SendAuth.Resp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(resp);
        awaitUntil(() -> toPage.get() != null);
        // On cancel the page's callback gets an empty JSON object.
        assertEquals("{}", toPage.get());
    }

    /** What the web view shows for the sign-in address: its redirect followed with the cookies it sets. */
    private static String bindingPage(String autoLogin) throws Exception {
        // The sign-in is fetched with redirects turned off so its 302 and Set-Cookie headers can
        // be read.
        HttpURLConnection signIn = (HttpURLConnection) new URL(autoLogin).openConnection();
        signIn.setInstanceFollowRedirects(false);
        assertEquals(302, signIn.getResponseCode());
        StringBuilder cookies = new StringBuilder();
        for (Map.Entry<String, List<String>> header : signIn.getHeaderFields().entrySet()) {
            // Header names are compared without regard to case, and any other header contributes
            // an empty list. The status line's null key makes equalsIgnoreCase return false.
            for (String cookie : "set-cookie".equalsIgnoreCase(header.getKey()) ? header.getValue() : List.<String>of()) {
                // Only the name=value part before the first ";" is kept, dropping attributes such
                // as Path, and the parts are joined as one Cookie header value, for example "a=1;
                // b=2; ".
                cookies.append(cookie.split(";")[0]).append("; ");
            }
        }
        // The collected cookies must include the ones the app's web code checks for before it
        // treats a session as signed in.
        assertTrue(cookies.toString(), com.gardenor.hybird.util.WebUrlUtils.hasWapCookies(cookies.toString()));
        assertTrue(signIn.getHeaderField("Location").startsWith(WebUrlUtils.toHttps(AppServer.baseUrl()) + "Mobile/WXService/appBind?"));
        // The redirect target is fetched with the collected cookies, as a web view would send
        // them.
        HttpURLConnection page = (HttpURLConnection) new URL(signIn.getHeaderField("Location")).openConnection();
        page.setRequestProperty("Cookie", cookies.toString());
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Replacing the whole match with group 1 leaves only the paragraph text, so
        // "<html><p>Lily: WeChat is bound</p></html>" gives "Lily: WeChat is bound".
        return html.replaceAll(".*<p>(.*)</p>.*", "$1");
    }
}
