package com.gardenor.international.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.login.R;
import com.gardenor.login.AgreementUpdateActivity;
import com.gardenor.login.helper.PrivacyAgreementHelper;
import com.gardenor.openclass.ui.SquareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Deep link to the square (type 56): held back until the app is ready, i.e. the user has agreed
 * to the privacy terms on the splash's agreement page, then opened for the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareLinkRouterTest {

    @After
    public void signOut() {
        GlobalParams.isSyncing = false;
        GlobalParams.useNewUi = false;
        GlobalParams.lastMessage = GlobalParams.userId = "";
    }

    @Test
    public void squareLinkWaitsForTheAgreementThenOpensTheSquare() {
        SpUtil.putInt("privacy_agreed", "is_privacy_agreed", 0);
        // what a finished sign-in leaves behind (LoginBean.save): the user id and the login flag
        GlobalParams.lastMessage = GlobalParams.userId = "1001";
        GlobalParams.isSyncing = true;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Uri link = Uri.parse("app51talk://square");

        assertTrue(SquareLinkRouter.handleSquareLink(host, link));
        assertNull(shadowOf(host).getNextStartedActivity());

        new PrivacyAgreementHelper().show(host);
        Intent agreement = shadowOf(host).getNextStartedActivityForResult().intent;
        AgreementUpdateActivity page = Robolectric.buildActivity(AgreementUpdateActivity.class, agreement).setup().get();
        page.findViewById(R.id.tv_agree).performClick();

        assertTrue(SquareLinkRouter.handleSquareLink(host, link));
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(SquareActivity.class.getName(), opened.getComponent().getClassName());
    }
}
