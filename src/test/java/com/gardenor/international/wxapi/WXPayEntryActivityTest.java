/*
 * Calls WXPayEntryActivity.onResp directly with hand-built WeChat responses and records what
 * reaches a PayResultController callback. The callback adds one {status, payType} pair to results
 * per call, so the list's size counts deliveries. The callback is static state, so @After clears
 * it to keep one test's page from receiving another test's answers.
 */
package com.gardenor.international.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.gardenor.purchase.controller.PayResultController;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat pay result: WXPayEntryActivity hands WeChat's answer to the page registered in
 * PayResultController (0 paid, -2 cancelled, every other code failed), once per payment, and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private final List<int[]> results = new ArrayList<>();
    private final PayResultController.PayCallback page = new PayResultController.PayCallback() {
        @Override public void onPayStart(int payType) { }
        @Override public void onSdkPayStart(int payType) { }
        @Override public void onPayResult(int status, int payType, String msg) {
            results.add(new int[]{status, payType});
        }
    };

    @After
    public void clear() {
        PayResultController.setCallback(null);
    }

    /**
     * The activity is fully set up before onResp, so isFinishing afterwards shows whether onResp
     * closed it.
     */
    private static WXPayEntryActivity answer(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        activity.onResp(resp);
        return activity;
    }

    private static PayResp pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void payResultReachesTheRegisteredPageOnce() {
        PayResultController.setCallback(page);
        // With errCode -2 the page receives status -2 once, and the activity then drops the
        // callback.
        WXPayEntryActivity activity = answer(pay(-2));
        assertTrue(activity.isFinishing());
        assertEquals(1, results.size());
        assertEquals(-2, results.get(0)[0]);
        assertEquals(1, results.get(0)[1]);
        // the callback is used up: a second answer reaches nobody
        assertNull(PayResultController.getCallback());
        answer(pay(0));
        assertEquals(1, results.size());
    }

    @Test
    public void unknownErrorCodeCountsAsFailedAndOtherAnswersKeepTheCallback() {
        PayResultController.setCallback(page);
        answer(pay(-5));
        // An unlisted code such as -5 arrives as status -1.
        assertEquals(-1, results.get(0)[0]);

        // a sign-in answer (type 1) is not a pay result: the page stays registered
        PayResultController.setCallback(page);
        // A bare SendAuth.Resp still closes the activity, but it adds nothing to results and
        // leaves the same callback registered.
        WXPayEntryActivity activity = answer(new SendAuth.Resp());
        assertTrue(activity.isFinishing());
        assertEquals(1, results.size());
        assertSame(page, PayResultController.getCallback());
    }
}
