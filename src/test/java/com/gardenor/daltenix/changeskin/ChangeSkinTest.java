package com.gardenor.daltenix.changeskin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.daltenix.bean.changeskin.GameAwardBean;
import com.gardenor.daltenix.changeskin.changeskinfinish.ChangeSkinFinishActivity;
import com.gardenor.daltenix.changeskin.choiceskin.ChoiceSkinActivity;
import com.gardenor.daltenix.changeskin.showskin.ShowSkinActivity;
import com.gardenor.daltenix.changeskin.takepicture.TakePictureActivity;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.mmkv.MmkvHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Change skin: /changeskin/ChoiceSkinActivity, opened by route, shows the game's award; a tap on
 * a box plays the open-box animation and hands the suit to /changeskin/ShowSkinActivity, whose OK
 * leads to the finish page /changeskin/ChangeFinishActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKVStore.class)
public class ChangeSkinTest {

    /** A one-second animation without layers, as the downloaded lottie folder would hold it. */
    private static void placeAnimation(String path) throws Exception {
        // StorageUtil.getLottieDir() of this test's application (AppGlobals keeps an earlier test's
        // context until the page's onCreate sets it)
        File json = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pb_lottie/" + path);
        json.getParentFile().mkdirs();
        Files.write(json.toPath(), "{\"v\":\"5.5.7\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"layers\":[]}"
                .getBytes(StandardCharsets.UTF_8));
    }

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
    public void boxChoiceLeadsToTheFinishPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter initializes once per JVM and keeps the first test's application; the pages
        // here navigate without a context, i.e. through that one: point it at this test's app
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        placeAnimation("lottie_anim/open_treasure_box/open_treasure_box.json");
        // the result the game leaves for this page: coins, stars and the suit won (its zips not
        // published yet)
        MmkvHelper.putString2("game_share", "game_json_data", "{\"settlement_data\":{\"total_coin\":\"45\",\"star_num\":2,"
                + "\"attire_suit\":{\"id\":\"301\",\"suit_name\":\"Pirate\",\"suit_url\":\"\",\"group_photo_animation_url\":\"\","
                + "\"attire_suit_items\":[{\"item_url\":\"\"},{\"item_url\":\"\"},{\"item_url\":\"\"}]}}}");

        ARouter.getInstance().build("/changeskin/ChoiceSkinActivity").navigation(app);
        Intent choiceIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChoiceSkinActivity.class.getName(), choiceIntent.getComponent().getClassName());
        ChoiceSkinActivity choice = Robolectric.buildActivity(ChoiceSkinActivity.class, choiceIntent).setup().get();
        assertEquals("45", ((TextView) choice.findViewById(R.id.tv_gold_num)).getText().toString());

        Thread.sleep(600); // a tap past ClickThrottle's 500 ms (wall clock, shared by every page)
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(choice.findViewById(R.id.box_1)));
        choice.findViewById(R.id.box_1).performClick();
        assertEquals(View.VISIBLE, choice.findViewById(R.id.layout_open_box).getVisibility());
        Intent showIntent = nextStarted(app, 10000);
        assertNotNull("the open-box animation did not hand over", showIntent);
        assertEquals(ShowSkinActivity.class.getName(), showIntent.getComponent().getClassName());
        assertTrue(choice.isFinishing());
        GameAwardBean.AttireSuitBean suit = (GameAwardBean.AttireSuitBean) showIntent.getSerializableExtra("AttireSuitBean");
        assertEquals("301", suit.id);

        ShowSkinActivity show = Robolectric.buildActivity(ShowSkinActivity.class, showIntent).setup().get();
        Thread.sleep(600); // the next tap comes after ClickThrottle's 500 ms (wall clock)
        View ok = show.findViewById(R.id.btn_ok);
        assertTrue("the award page's OK button is not shown", ok.isShown() && ok.getWidth() > 0 && ok.getHeight() > 0 && ok.getGlobalVisibleRect(new android.graphics.Rect()));
        ok.performClick();
        Intent finishIntent = nextStarted(app, 2000);
        assertEquals(ChangeSkinFinishActivity.class.getName(), finishIntent.getComponent().getClassName());
        assertTrue(show.isFinishing());

        ChangeSkinFinishActivity finish = Robolectric.buildActivity(ChangeSkinFinishActivity.class, finishIntent).setup().get();
        assertEquals("Take a photo", ((TextView) finish.findViewById(R.id.btn_take_picture)).getText().toString());
        assertEquals(View.VISIBLE, finish.findViewById(R.id.lottie_ing).getVisibility());

        // Take picture: with the camera allowed, the finish page's button opens the photo page
        // (route /changeskin/TakePictureActivity) with the suit
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Thread.sleep(600); // past ClickThrottle's 500 ms
        finish.findViewById(R.id.btn_take_picture).performClick();
        Intent takeIntent = nextStarted(app, 2000);
        assertEquals(TakePictureActivity.class.getName(), takeIntent.getComponent().getClassName());
        assertEquals("301", ((GameAwardBean.AttireSuitBean) takeIntent.getSerializableExtra("AttireSuitBean")).id);
        assertTrue(finish.isFinishing());
        TakePictureActivity take = Robolectric.buildActivity(TakePictureActivity.class, takeIntent).setup().get();
        assertFalse(take.isFinishing());
    }
}
