/*
 * Opens QrcodeActivity with the intent that the account tab's QR row produces (helpers from
 * ProfileEditTest), taps share, and works with the ShareDialog that appears. With no Facebook
 * package installed, the Facebook row must be really on screen. Tapping it then hides the sheet
 * and starts no activity. After com.facebook.katana is installed through the shadow package
 * manager, the same sheet is shown again and tapped. The started intent, taken out of a chooser if
 * it is wrapped in one, must be an image ACTION_SEND with a stream extra. AppServer runs for the
 * whole class, with ApiConfig pointed at it.
 */
package com.gardenor.basiclib.ushare;

import static com.gardenor.account.user.ProfileEditTest.accountTab;
import static com.gardenor.account.user.ProfileEditTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.gardenor.account.user.QrcodeActivity;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.utils.ApiConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AppServer;

/**
 * Share sheet as the account tab's QR code page (QrcodeActivity) opens it: a platform that is not
 * installed closes the sheet; an installed one gets a send intent with the captured QR card.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    @Test
    public void qrCodeShareSheetNeedsTheInstalledPlatform() throws Exception {
        Intent qr = clickRow(accountTab(), com.gardenor.account.R.id.iv_qrcode);
        QrcodeActivity page = Robolectric.buildActivity(QrcodeActivity.class, qr).setup().get();
        // Lets work the page posted during setup finish before share is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(com.gardenor.account.R.id.share).performClick();
        // The cast fails the test if the latest dialog is anything other than the share sheet.
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        assertTrue(sheet.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View facebookRow = sheet.findViewById(R.id.share_facebook_layout);
        // Requires real size and a visible rect, so the click below lands on a row the user could
        // tap and not just one in the view tree.
        assertTrue(facebookRow.isShown() && facebookRow.getWidth() > 0 && facebookRow.getHeight() > 0
                && facebookRow.getGlobalVisibleRect(new android.graphics.Rect()));
        facebookRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        // A platform that is not installed starts nothing.
        assertNull(shadowOf(page).getNextStartedActivity());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Installed only after the first attempt, so the same page now finds the platform.
        shadowOf(page.getPackageManager()).installPackage(facebook);
        page.findViewById(com.gardenor.account.R.id.share).performClick();
        // The same sheet instance shows again, not a new dialog.
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.share_facebook_layout).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull(started);
        // Accepts either a direct send intent or a chooser that wraps it in EXTRA_INTENT.
        Intent send = Intent.ACTION_CHOOSER.equals(started.getAction())
                ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
