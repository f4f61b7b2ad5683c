package com.gardenor.international.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.gardenor.account.bind.AccountBindingActivity;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.helper.WeChatAuthHelper;
import com.gardenor.basiclib.util.ResUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat authorisation answer: WXEntryActivity hands WeChat's answer to an authorisation that the
 * account binding page asked for (WeChatAuthHelper, state "we_chat_auth") to that page and closes.
 * Nothing in the app asks WeChat to sign in (state "code_"), so no page listens for that answer.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void refusedAuthorisationReachesTheBindingPage() {
        Application app = RuntimeEnvironment.getApplication();
        PageRouterUtil.openBindingWeChatAccountActivity(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountBindingActivity.class.getName(), started.getComponent().getClassName());
        AccountBindingActivity page = Robolectric.buildActivity(AccountBindingActivity.class, started).setup().get();

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = WeChatAuthHelper.AUTH_STATE;
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(entry.isFinishing());
        // PromptManager's toast carries its text in its own view
        assertEquals(ResUtils.getLocalizedString("tab_account_binding_wechat_failure"),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(page.isFinishing());
    }
}
