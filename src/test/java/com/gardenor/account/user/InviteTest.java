/*
 * One Robolectric test that follows the account tab's QR icon and invite row to their pages,
 * against a stub server started once for the class. It uses ProfileEditTest's helpers to build the
 * tab, click rows and check that views are drawn. The QR page's intent must carry an invite URL
 * built from the server's base URL. The invite page's text arrives from the server asynchronously,
 * so the test waits for it before comparing.
 */
package com.gardenor.account.user;

import static com.gardenor.account.user.ProfileEditTest.accountTab;
import static com.gardenor.account.user.ProfileEditTest.awaitUntil;
import static com.gardenor.account.user.ProfileEditTest.clickRow;
import static com.gardenor.account.user.ProfileEditTest.drawn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.R;
import com.gardenor.basiclib.common.utils.ApiConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.AppServer;

/**
 * Invite and QR code: the account tab's QR icon shows the student's invite link as a QR code;
 * the invite row opens the invite page with the student's code and its QR image.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started once in @BeforeClass and shared by every test in the class.
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    @Test
    public void qrCodeAndInvitePageCarryTheStudentsInvite() throws Exception {
        FragmentActivity tab = accountTab();
        Intent qr = clickRow(tab, R.id.iv_qrcode);
        assertEquals(QrcodeActivity.class.getName(), qr.getComponent().getClassName());
        // The path is appended without a separator, so this matches only while baseUrl() ends with
        // a slash.
        assertEquals(AppServer.baseUrl() + "account-pages/invite?uid=100001", qr.getStringExtra("key_url"));
        QrcodeActivity qrPage = Robolectric.buildActivity(QrcodeActivity.class, qr).setup().get();
        assertEquals("Lily", ((TextView) qrPage.findViewById(R.id.name)).getText().toString());
        // A non-null drawable only shows that an image was set; its content is not read.
        assertNotNull(((ImageView) qrPage.findViewById(R.id.code)).getDrawable());
        assertTrue(drawn(qrPage.findViewById(R.id.code)) && drawn(qrPage.findViewById(R.id.share)));

        Intent invite = ProfileEditTest.clickShownRow(tab, R.id.rl_invite_friend);
        assertEquals(InviteFriendActivity.class.getName(), invite.getComponent().getClassName());
        InviteFriendActivity page = Robolectric.buildActivity(InviteFriendActivity.class, invite).setup().get();
        TextView content = page.findViewById(R.id.content);
        // The invite text is filled in after a server reply, so the test waits until it is
        // non-empty.
        awaitUntil(() -> content.getText().length() > 0);
        assertEquals("Invite a friend with the code S100001", content.getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.code)).getDrawable());
        assertTrue(drawn(page.findViewById(R.id.code)) && drawn(content));
    }
}
