package com.gardenor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gardenor.baseclass.ui.ConfigDebugActivity;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.strategy.SenseStrategy;
import com.gardenor.international.core.app.MainApplication;
import com.gardenor.login.helper.PrivacyAgreementHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sign-in part's side pages, opened the way the app opens them (ARouter routes):
 * Agreement update (as the splash opens it through PrivacyAgreementHelper), the guide page,
 * Debug config → intelligent-sense strategy config.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPagesTest {

    private static Intent next(Application app) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", started);
        return started;
    }

    private static AgreementUpdateActivity openAgreementUpdate() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new PrivacyAgreementHelper().show(host);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AgreementUpdateActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AgreementUpdateActivity.class, started).setup().get();
    }

    // Agreeing stores the privacy flag and hands RESULT_OK back to the splash
    @Test
    public void agreeStoresTheFlagAndReturnsOk() {
        SpUtil.putInt("privacy_agreed", "is_privacy_agreed", 0);
        AgreementUpdateActivity page = openAgreementUpdate();
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(page.findViewById(R.id.tv_agree)));
        page.findViewById(R.id.tv_agree).performClick();
        assertEquals(1, SpUtil.getInt("privacy_agreed", "is_privacy_agreed"));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    // Rejecting only opens the confirmation dialog, titled, naming the agreements (from the
    // app's own agreement_en.txt, as no server config has arrived) and with a labelled exit;
    // leaving from it stores nothing and cancels
    @Test
    public void rejectAsksAgainAndExitCancels() {
        SpUtil.putInt("privacy_agreed", "is_privacy_agreed", 0);
        AgreementUpdateActivity page = openAgreementUpdate();
        page.findViewById(R.id.tv_reject).performClick();
        assertFalse(page.isFinishing());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("User Agreement and Privacy Policy", text(dialog.findViewById(R.id.mTvAgreementTitle)));
        assertEquals("Exit the app", text(dialog.findViewById(R.id.tv_exit)));
        String content = text(dialog.findViewById(R.id.dialog_content));
        assertTrue(content, content.contains("User Agreement") && content.contains("Children's Privacy Policy"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(dialog.findViewById(R.id.tv_exit)));
        dialog.findViewById(R.id.tv_exit).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        assertEquals(0, SpUtil.getInt("privacy_agreed", "is_privacy_agreed"));
    }

    // The forgot-password page (as the sign-in page opens it) shows its country-code row and
    // its get-code button with a size
    @Test
    public void forgotPasswordPageShowsItsRows() {
        Application app = RuntimeEnvironment.getApplication();
        com.gardenor.appstub.PageRouterUtil.openForgetPWDActivity(app, null);
        Intent started = next(app);
        assertEquals(LookForPasswordActivity.class.getName(), started.getComponent().getClassName());
        LookForPasswordActivity page = Robolectric.buildActivity(LookForPasswordActivity.class, started).setup().get();
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(page.findViewById(R.id.ll_country_code)));
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(page.findViewById(R.id.tv_get_code)));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    // The guide page's "have an account" button opens the sign-in page /login/LoginIn
    @Test
    public void guideLeadsToSignIn() {
        Application app = RuntimeEnvironment.getApplication();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/GuideActivity").navigation(app);
        Intent guideIntent = next(app);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.tv_have_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginCodeOrAccountActivityNew.class.getName(), login.getComponent().getClassName());
    }

    // The video guide (/login/VideoGuide) plays the guide video and its register button opens
    // the sign-in page, handing on the push info it was opened with
    @Test
    public void videoGuideLeadsToSignIn() {
        Application app = RuntimeEnvironment.getApplication();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/VideoGuide")
                .withString("notiInfo", "{\"type\":1}").navigation(app);
        Intent guideIntent = next(app);
        assertEquals(VideoGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        VideoGuideActivity guide = Robolectric.buildActivity(VideoGuideActivity.class, guideIntent).setup().get();
        View register = guide.findViewById(R.id.btn_experience);
        Rect r = new Rect();
        assertTrue(register.isShown() && register.getWidth() > 0 && register.getHeight() > 0 && register.getGlobalVisibleRect(r));
        register.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginCodeOrAccountActivityNew.class.getName(), login.getComponent().getClassName());
        assertEquals("{\"type\":1}", login.getStringExtra("notiInfo"));
    }

    // Debug config opens the strategy page; a changed value is saved and read back
    @Test
    public void debugConfigOpensStrategyAndSavesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // the route PageRouterUtil.openConfigDebug() opens from the sign-in page's hidden entry; the
        // context is passed because ARouter keeps the Application of the first test that booted
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/baseclass/ConfigDebug").navigation(app);
        Intent debugIntent = next(app);
        assertEquals(ConfigDebugActivity.class.getName(), debugIntent.getComponent().getClassName());
        ConfigDebugActivity debug = Robolectric.buildActivity(ConfigDebugActivity.class, debugIntent).setup().get();
        debug.findViewById(R.id.btn_config_strategy).performClick();
        Intent strategyIntent = next(app);
        assertEquals(StrategyConfigActivity.class.getName(), strategyIntent.getComponent().getClassName());

        StrategyConfigActivity strategy = Robolectric.buildActivity(StrategyConfigActivity.class, strategyIntent).setup().get();
        EditText p2sDelay = strategy.findViewById(R.id.p2sDelay);
        assertEquals(String.valueOf(SenseStrategy.readInt("p2sdelay", 800)), p2sDelay.getText().toString());
        p2sDelay.setText("650");
        View save = strategy.findViewById(R.id.save_strategy);
        Rect r = new Rect();
        assertTrue(save.isShown() && save.getWidth() > 0 && save.getHeight() > 0 && save.getGlobalVisibleRect(r));
        save.performClick();
        assertEquals(650, SenseStrategy.readInt("p2sdelay", 800));
        assertTrue(strategy.isFinishing());
    }
}
