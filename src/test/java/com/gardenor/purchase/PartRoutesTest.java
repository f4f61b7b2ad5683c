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
 * S4 for this part: the providers /purchase/PurchaseService, /account/AccountService and
 * /community/MsgCenterService resolve through ARouter by path, and a purchase route
 * opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class PartRoutesTest {

    @Test
    public void providersAndPagesResolve() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // by path, as PageRouterUtil asks for them
        assertTrue(ARouter.getInstance().build("/purchase/PurchaseService").navigation() instanceof IPurchaseService);
        assertTrue(ARouter.getInstance().build("/account/AccountService").navigation() instanceof AccountService);
        assertTrue(ARouter.getInstance().build("/community/MsgCenterService").navigation() instanceof MessageCenter);

        ARouter.getInstance().build("/purchase/PayOrder").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), started.getComponent().getClassName());
    }
}
