package com.gardenor.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.achievement.ui.AchievementTriggerActivity;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.login.viewmodel.SignInTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import dialog.ShareRewardDialog;
import stubserver.AppServer;

/**
 * Achievement trigger: /achievement/AchievementTriggerActivity, opened by route as
 * PageRouterUtil.openAchievementTriggerPage opens it, reports the display of its activation to the
 * server; after a share channel and a return from the share target it reports the share and shows
 * the rewards the server answers. The course tab of a paying student opens it on the achievement
 * the server holds pending, once its animations are downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementTriggerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private ActivityController<AchievementTriggerActivity> open(String activationId) {
        PageRouterUtil.openAchievementTriggerPage(app, "", "", "", "Reading Star", "", "",
                "I got a star", "https://share.example/a", activationId, 3);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AchievementTriggerActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AchievementTriggerActivity.class, started).setup();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void shareAfterReturnShowsTheRewardsOnce() throws Exception {
        ActivityController<AchievementTriggerActivity> controller = open("act-7001");
        AchievementTriggerActivity page = controller.get();
        assertEquals("Reading Star", ((TextView) page.findViewById(R.id.tvTitleDim)).getText().toString());
        // no animation passed: the page goes to its share state, shown after its delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, page.findViewById(R.id.shareActionContainer).getVisibility());

        SignInTest.tap(page.findViewById(R.id.shareBtnContainer));
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(com.gardenor.basiclib.R.id.share_facebook_layout).performClick();
        // leave for the share target and come back
        controller.pause().stop().restart().start().resume();
        await(() -> ShadowDialog.getLatestDialog() instanceof ShareRewardDialog);
        ShareRewardDialog reward = (ShareRewardDialog) ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("20", ((TextView) reward.findViewById(R.id.tvRewardAmountFirst)).getText().toString());
        assertEquals("Gift box", ((TextView) reward.findViewById(R.id.tvRewardNameSecond)).getText().toString());
        // its "use it now" button is drawn with its label
        TextView use = reward.findViewById(R.id.tvUseNow);
        await(() -> use.getHeight() > 0);
        assertTrue(use.isShown() && use.getWidth() > 0 && use.getText().length() > 0);
    }

    // The seeded student has bought lessons ("buy"), so the course tab asks for the pending
    // achievement and the certificate, downloads the achievement's animations and opens the page on it
    @Test
    public void courseTabOfAPayingStudentOpensThePendingAchievement() throws Exception {
        GlobalParams.userId = GlobalParams.lastMessage; // LoginBean sets both on sign-in
        Robolectric.buildActivity(HomeActivity.class).setup();
        Intent opened = null;
        long end = System.currentTimeMillis() + 20000;
        while (opened == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null && opened == null;
                 next = shadowOf(app).getNextStartedActivity()) {
                opened = AchievementTriggerActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
        }
        assertNotNull("the course tab opened no achievement", opened);
        AchievementTriggerActivity page = Robolectric.buildActivity(AchievementTriggerActivity.class, opened).setup().get();
        assertEquals("Reading Star", ((TextView) page.findViewById(R.id.tvTitleDim)).getText().toString());
        assertTrue(new java.io.File(opened.getStringExtra("extra_achievement_anim_primary")).isFile());
    }

    // an activation the server does not hold: the display report fails and the page says so
    @Test
    public void unknownActivationToastsTheError() throws Exception {
        open("act-none");
        await(() -> ShadowToast.getLatestToast() != null);
        // PromptManager shows its text in a view of its own
        assertEquals(ResUtils.getLocalizedString("network_error_tryagain"),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
