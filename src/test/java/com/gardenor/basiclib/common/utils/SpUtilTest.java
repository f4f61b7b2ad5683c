/*
 * Writes one value of each type through SpUtil, some into named preference files and one into the
 * default file, and reads each back. Two values are then checked outside SpUtil: the token through
 * TokenUtil, and version_code straight from the default SharedPreferences file. The test also
 * shows that getOrPutTimestamp keeps the first value it stored, and that remove and clear take
 * keys away.
 */
package com.gardenor.basiclib.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Preferences round trip through SpUtil (default file and named files), as the sign-in, settings
 * and debug-config code store their values.
 */
@RunWith(RobolectricTestRunner.class)
public class SpUtilTest {

    @Before
    public void setUp() {
        // SpUtil reaches preferences through the application context set here, so this runs before
        // every test.
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesRoundTripAndLandInTheirFiles() {
        SpUtil.putString("token", "talk_token", "abc");
        SpUtil.put("UserInfo", "newClassUser", 1);
        SpUtil.putLong("gkid_login", "login_last_time", 42L);
        SpUtil.putBoolean("debugOpenClass", "isDebugOpen", true);
        SpUtil.putInt("version_code", 7);

        assertEquals("abc", SpUtil.getString("token", "talk_token"));
        assertEquals(1, SpUtil.getInt("UserInfo", "newClassUser", 0));
        assertEquals(42L, SpUtil.getLong("gkid_login", "login_last_time"));
        assertTrue(SpUtil.getBoolean("debugOpenClass", "isDebugOpen"));
        assertEquals(7, SpUtil.getInt("version_code"));

        // the session token is the one TokenUtil reads for the requests
        assertEquals("abc", TokenUtil.getToken(RuntimeEnvironment.getApplication()));
        // the one-key calls use the default file
        assertEquals(7, RuntimeEnvironment.getApplication()
                .getSharedPreferences(SpUtil.DEFAULT_FILE_NAME, Context.MODE_PRIVATE).getInt("version_code", 0));

        // The first call finds no "k" in file "t", stores 5 and returns it.
        assertEquals(5L, (long) SpUtil.getOrPutTimestamp("t", "k", 5L));
        // The second call finds the stored 5 and returns it; 9 is ignored.
        assertEquals(5L, (long) SpUtil.getOrPutTimestamp("t", "k", 9L));

        SpUtil.remove("token", "talk_token");
        assertFalse(SpUtil.contains("token", "talk_token"));
        SpUtil.clear("UserInfo");
        // After clear the key is gone, so the default 0 comes back.
        assertEquals(0, SpUtil.getInt("UserInfo", "newClassUser", 0));
    }
}
