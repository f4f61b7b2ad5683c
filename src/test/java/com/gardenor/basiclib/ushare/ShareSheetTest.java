package com.gardenor.basiclib.ushare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * X5 share sheet as QrcodeActivity, OpenClassFragment and GuideACActivity open it: a platform that
 * is not installed closes the sheet; an installed one gets a send intent with the shared text.
 * (Hosted by a plain Activity while those screens are out of the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {

    private Activity activity;

    @Before
    public void setUp() {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ShareDialog openSheet(List<Integer> clicks) {
        ShareDialog dialog = new ShareDialog(activity, 0.8f);
        ShareBean bean = new ShareBean();
        bean.title = "My QR code";
        bean.text = "Learn English with me";
        bean.url = "https://example.org/invite/7001";
        dialog.setShareParams(bean);
        dialog.setClickListener(clicks::add);
        dialog.show();
        return dialog;
    }

    @Test
    public void platformNotInstalledClosesSheetInstalledOneGetsSendIntent() {
        List<Integer> clicks = new ArrayList<>();
        ShareDialog dialog = openSheet(clicks);
        dialog.findViewById(R.id.share_facebook_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShareDialog.CLICK_TYPE_4, (int) clicks.get(0));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        dialog = openSheet(clicks);
        dialog.findViewById(R.id.share_facebook_layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        Intent send = Intent.ACTION_CHOOSER.equals(started.getAction())
                ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://example.org/invite/7001"));
    }
}
