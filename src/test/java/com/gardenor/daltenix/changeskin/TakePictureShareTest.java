/*
 * Drives the photo-to-share flow under Robolectric, with MMKV held in memory by ShadowMMKVStore.
 * The first test stores a game result, routes to the photo page with a suit, fakes the preview
 * surface and storage, and presses the shutter. It then builds the share page from the intent the
 * photo page recorded. A second test seeds a translation and checks the share page's download
 * line. Started activities are only recorded, so each page is built by hand from the intent the
 * previous one produced. Waits combine fake looper time with real sleeps because the pages' click
 * guards use the wall clock.
 */
package com.gardenor.daltenix.changeskin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Environment;
import android.os.Looper;
import android.view.TextureView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.daltenix.bean.changeskin.GameAwardBean;
import com.gardenor.daltenix.changeskin.share.TakePictureShareActivity;
import com.gardenor.daltenix.changeskin.takepicture.TakePictureActivity;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.mmkv.MmkvHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

/**
 * Take picture -> share: the photo page (route /changeskin/TakePictureActivity, as the finish
 * page opens it) takes the picture, saves the composed photo and opens
 * /changeskin/TakePictureShareActivity with its path; the share page shows the game's share card
 * (statistics rows, name) and "retake" goes back to the photo page with the same suit, deleting
 * the photo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKVStore.class)
public class TakePictureShareTest {

    /**
     * Returns the next recorded activity start, polling until one appears or timeoutMs of wall
     * clock passes, and returns null on timeout. Each round runs 100 ms of main-looper time and
     * sleeps 20 ms, so work posted from other threads can reach the looper. With 3000 it makes at
     * most about 3000 / 20 = 150 rounds, and fewer since idling takes time too.
     */
    private static Intent nextStarted(Application app, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        Intent started = shadowOf(app).getNextStartedActivity();
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void photoOpensTheShareCardAndRetakeReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps the first test's application; the pages navigate without a context
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        routerContext.setAccessible(true);
        // The null target works because the field is static, and setAccessible lets the write pass
        // Java's access checks.
        routerContext.set(null, app);
        // the result the game leaves: the suit won and the share data of the settlement
        MmkvHelper.putString2("game_share", "game_json_data", "{\"settlement_data\":{\"total_coin\":\"45\",\"star_num\":2,"
                + "\"attire_suit\":{\"id\":\"301\",\"suit_name\":\"Pirate\"}},"
                + "\"share_data\":{\"core_knowledge_point\":\"bee,ant\",\"user_statistics_info\":["
                + "{\"name\":\"Days\",\"value\":\"12\",\"suffix\":\"days\"},"
                + "{\"name\":\"Words\",\"value\":\"40\",\"suffix\":\"words\"},"
                + "{\"name\":\"Spoken\",\"value\":\"7\",\"suffix\":\"times\"}]}}");
        // Granted up front, so the shutter does not stop at a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        GameAwardBean.AttireSuitBean suit = new GameAwardBean.AttireSuitBean();
        suit.id = "301";
        // Id 301 matches the won suit, and the retake check reads the same id back from the new
        // intent.
        ARouter.getInstance().build("/changeskin/TakePictureActivity").withSerializable("AttireSuitBean", suit).navigation(app);
        // Robolectric records the start instead of launching it, so the activity is built from
        // that intent.
        Intent takeIntent = shadowOf(app).getNextStartedActivity();
        ActivityController<TakePictureActivity> takeController = Robolectric.buildActivity(TakePictureActivity.class, takeIntent).setup();
        TakePictureActivity take = takeController.get();
        // the camera preview's surface, as the camera would have made it available
        TextureView preview = take.findViewById(R.id.texture_preview);
        preview.setSurfaceTexture(new SurfaceTexture(false));
        // Gives the preview and the picture view a non-zero size of 64 by 48, since the saved file
        // is later required to be non-empty.
        preview.layout(0, 0, 64, 48);
        take.findViewById(R.id.view_pic).layout(0, 0, 64, 48);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        // past ClickThrottle's 500 ms and PermissionLauncher's one-second window (wall clock,
        // shared with an earlier test's permission request)
        Thread.sleep(1100);
        android.view.View shoot = take.findViewById(R.id.btn_take_picture);
        // Checks that the shutter is shown, sized and on screen, so the click stands for a tap a
        // user could make.
        assertTrue("the shutter is not shown", shoot.isShown() && shoot.getWidth() > 0 && shoot.getHeight() > 0 && shoot.getGlobalVisibleRect(new android.graphics.Rect()));
        shoot.performClick();
        // Taking, saving and opening the share page may finish off the main thread, so this polls
        // for up to three seconds instead of reading once.
        Intent shareIntent = nextStarted(app, 3000);
        assertNotNull("the photo page opened no share page", shareIntent);
        assertEquals(TakePictureShareActivity.class.getName(), shareIntent.getComponent().getClassName());
        assertTrue(take.isFinishing());
        String picPath = shareIntent.getStringExtra("localPicPath");
        assertNotNull(picPath);
        assertTrue("the photo was not saved", new File(picPath).length() > 0);

        ActivityController<TakePictureShareActivity> shareController = Robolectric.buildActivity(TakePictureShareActivity.class, shareIntent).setup();
        TakePictureShareActivity share = shareController.get();
        assertFalse(share.isFinishing());
        // the share card's statistics rows, in the order read days, words, spoken
        assertEquals("12", ((TextView) share.findViewById(R.id.tv_share_read_days)).getText().toString());
        assertEquals("40", ((TextView) share.findViewById(R.id.tv_share_word_nums)).getText().toString());
        assertEquals("7", ((TextView) share.findViewById(R.id.tv_share_says_count)).getText().toString());
        assertEquals("Days: 12 days", ((TextView) share.findViewById(R.id.tv_days)).getText().toString());

        // Waits past the share page's click guard, which measures wall-clock time, before tapping
        // retake.
        Thread.sleep(600);
        android.view.View retake = share.findViewById(R.id.btn_take_again);
        assertTrue("retake is not shown", retake.isShown() && retake.getWidth() > 0 && retake.getHeight() > 0 && retake.getGlobalVisibleRect(new android.graphics.Rect()));
        retake.performClick();
        Intent again = nextStarted(app, 2000);
        assertEquals(TakePictureActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("301", ((GameAwardBean.AttireSuitBean) again.getSerializableExtra("AttireSuitBean")).id);
        assertTrue(share.isFinishing());
        // The photo is checked only after the share page is destroyed, which is when it must be
        // gone.
        shareController.pause().stop().destroy();
        assertFalse("the photo outlived the share page", new File(picPath).exists());
        takeController.pause().stop().destroy();
    }

    // In a language whose download line has no "阅读" (English here) the share page opens and
    // shows that line
    @Test
    public void shareCardShowsTheDownloadLineInAnotherLanguage() throws Exception {
        // Read back verbatim from the page at the end, so the card must show the saved translation
        // unchanged.
        String line = "Scan to download and start a wonderful reading journey";
        // the language's downloaded texts, as the translation service leaves them
        com.gardenor.basiclib.util.language.TranslationCache.saveTranslation(
                com.gardenor.basiclib.util.language.LocalManageUtil.getCurrentLanguageApi(),
                com.gardenor.basiclib.util.language.TranslationCache.APP_LOCAL_LANG, "{\"common_pb_scan_download\":\"" + line + "\"}");
        // Drops any translations ResourceUtil already holds, so the page reads the one just saved.
        com.gardenor.basiclib.util.ResourceUtil.translations = null;
        try {
            // An empty temp file is enough here, because the page only needs a path and must not
            // finish on it.
            File pic = File.createTempFile("share", ".png");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakePictureShareActivity.class)
                    .putExtra("localPicPath", pic.getPath());
            ActivityController<TakePictureShareActivity> controller = Robolectric.buildActivity(TakePictureShareActivity.class, intent).setup();
            TakePictureShareActivity share = controller.get();
            assertFalse(share.isFinishing());
            assertEquals(line, ((TextView) share.findViewById(R.id.tv_download)).getText().toString());
            controller.pause().stop().destroy();
        } finally {
            // Runs even when an assertion fails, so this English text does not carry over into
            // later tests.
            com.gardenor.basiclib.util.ResourceUtil.translations = null;
        }
    }
}
