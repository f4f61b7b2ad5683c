package com.gardenor.account.setting;

import static com.gardenor.account.user.ProfileEditTest.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.language.LanguageSettingStore;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.international.core.app.HomeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

/**
 * Language switch: Arabic picked in the settings' language pop-up and Done switches the app
 * (the server's translation service answers), and pages then take their Arabic branch.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSwitchTest {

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

    /** The app's language outlives this test's app in the JVM's singletons: the later tests start as before. */
    @After
    public void backToTheDefaultLanguage() {
        GlobalParams.curLocale = null;
        ResourceUtil.translations = null;
        LanguageSettingStore.getInstance(RuntimeEnvironment.getApplication())
                .saveLanguageSelection(LocalManageUtil.getInstance().getFollowSystemBean());
    }

    /** Each of the home tab bar's six labels shows whole in its column. */
    private static void tabLabelsShowWhole() {
        ViewGroup tabs = (ViewGroup) Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.tab_course).getParent();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView name = tabs.getChildAt(i).findViewById(R.id.tv_tab_name);
            assertTrue(name.getText() + " whole", name.getPaint().measureText(name.getText().toString()) <= tabs.getChildAt(i).getWidth());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured in its font
    @Config(qualifiers = "w360dp-h740dp-xhdpi") // a phone's screen, 720x1480
    public void switchToArabicCompletesAndPagesTurnArabic() throws Exception {
        tabLabelsShowWhole();
        SettingActivity english = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Typeface englishFont = ((TextView) english.findViewById(R.id.txt_language)).getTypeface();
        english.findViewById(R.id.setting_language).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = pop.findViewById(R.id.mLv);
        View arabic = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.mTvLanguage);
            arabic = "العربية".contentEquals(name.getText()) ? list.getChildAt(i) : arabic;
        }
        arabic.findViewById(R.id.mRlItem).performClick();
        pop.findViewById(R.id.mTvOk).performClick();
        awaitUntil(GlobalParams::isArabic);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GlobalParams.isArabic());
        assertNull(ShadowToast.getLatestToast()); // no "Failed, please try again"

        // the settings page reads the server's Arabic text in the Arabic font (FontManager's asset, not the system's)
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView language = settings.findViewById(R.id.txt_language);
        assertEquals("اللغة", language.getText().toString());
        assertNotNull(language.getTypeface());
        assertNotEquals(englishFont, language.getTypeface());
        assertEquals(View.LAYOUT_DIRECTION_RTL, settings.getWindow().getDecorView().getLayoutDirection());

        // the home tab bar's labels show whole in the Arabic font
        tabLabelsShowWhole();
    }

    // Português (Brasil) picked in the pop-up and Done gives the app Brazil's Portuguese, language pt, country BR
    @Test
    public void switchToBrazilianPortugueseSetsPtBr() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_language).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = pop.findViewById(R.id.mLv);
        View portuguese = null;
        for (int swipe = 0; swipe < 5; swipe++) { // swipes up the list until the row shows
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.mTvLanguage);
                portuguese = "Português (Brasil)".contentEquals(name.getText()) ? list.getChildAt(i) : portuguese;
            }
            if (portuguese != null) break;
            ProfileEditTest.drag(list, -list.getHeight() / 2f);
            shadowOf(Looper.getMainLooper()).idle();
        }
        portuguese.findViewById(R.id.mRlItem).performClick();
        pop.findViewById(R.id.mTvOk).performClick();
        awaitUntil(() -> GlobalParams.getLocale().getLanguage().startsWith("pt"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pt", GlobalParams.getLocale().getLanguage());
        assertEquals("BR", GlobalParams.getLocale().getCountry());
    }
}
