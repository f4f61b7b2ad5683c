/*
 * Checks that WebViewSetting.openWithTitle starts an activity whose intent carries an H5Params
 * extra holding the given address and title.
 */
package com.gardenor.raccoon.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.gardenor.basiclib.bean.H5Params;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opening an ordinary web address through WebViewSetting starts the web page with that address
 * and title.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewSettingTest {

    @Test
    public void openWithTitleStartsTheWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://www.tutor.example/m/help.html";

        WebViewSetting.openWithTitle(app, url, "Help");

        // Returns null when no activity was started, which the next assertion reports.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no page was started", intent);
        H5Params params = (H5Params) intent.getSerializableExtra(H5Params.KEY_PARAMS);
        assertEquals(url, params.url);
        assertEquals("Help", params.title);
    }
}
