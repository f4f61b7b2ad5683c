/*
 * Starts a local app server once for the whole class and points the API base URL at it. The test
 * then drives the word book from the account tab: it adds a word over HTTP, builds the list page
 * from the tab's intent, and taps the first row's play icon. It expects a cached copy identical to
 * the served file, and AudioPlayer's MediaPlayer in STARTED state on the word's URL. That player
 * sits in a private field, so it is read by reflection, both inside the polling condition and for
 * the final shadow checks.
 */
package com.gardenor.account.user;

import static com.gardenor.account.user.ProfileEditTest.accountTab;
import static com.gardenor.account.user.ProfileEditTest.awaitUntil;
import static com.gardenor.account.user.ProfileEditTest.clickShownRow;
import static com.gardenor.account.user.StudyListsTest.wrapped;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.gardenor.account.R;
import com.gardenor.account.bean.Word;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AudioPlayer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

import stubserver.AppServer;

/** Audio download as the word book plays a word: the audio lands in the app's cache and plays. */
@RunWith(RobolectricTestRunner.class)
public class WordAudioTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port, so baseUrl() is read only after start.
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        // Clearing the property keeps later test classes from inheriting this server's address.
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    @Test
    public void tappingAWordDownloadsItsAudioToTheCacheAndPlaysIt() throws Exception {
        // The shadow player must have media info for a data source before it can prepare; this
        // provider gives every source a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent started = clickShownRow(accountTab(), R.id.rl_wordbook);
        // The word is added on the server before the page is built, so the page's first load
        // already finds it.
        LogOffRepoTest.post("/User/addNewWord", "courseId=C6001&preId=w1&type=1&talk_token=" + ProfileEditTest.token);
        WordsBookActivity page = Robolectric.buildActivity(WordsBookActivity.class, started).setup().get();
        ListView list = page.findViewById(R.id.lv_items);
        // getChildAt(0) below needs a drawn row, not just a filled adapter, so the wait checks
        // both.
        awaitUntil(() -> wrapped(list) != null && wrapped(list).getCount() > 0 && list.getChildCount() > 0);
        Word word = (Word) wrapped(list).getItem(0);
        // The audio URL is built on the server's base URL, so the same URL can be fetched directly
        // below to get the expected bytes.
        assertEquals(AppServer.baseUrl() + "audio/cat.mp3", word.mp3Url);

        View row = list.getChildAt(0);
        ImageView play = row.findViewById(R.id.iv_play);
        play.performClick();
        // The expected cache path is the cache dir, then "audio", then the file name from the URL.
        File cached = new File(page.getCacheDir(), "audio" + File.separator + "cat.mp3");
        byte[] served;
        try (InputStream in = new URL(word.mp3Url).openStream()) {
            served = in.readAllBytes();
        }
        Field field = AudioPlayer.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        // The wait ends only once the file has reached the served size and the player has started,
        // whichever of the two happens last.
        awaitUntil(() -> cached.length() == served.length && started(field));

        assertArrayEquals(served, Files.readAllBytes(cached.toPath()));
        ShadowMediaPlayer player = shadowOf((MediaPlayer) field.get(AudioPlayer.getInstance()));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(word.mp3Url), player.getDataSource());
    }

    /**
     * Answers false while the field is still null, before any playback; the checked
     * IllegalAccessException is rethrown as an AssertionError so the helper can sit inside a
     * polling lambda.
     */
    private static boolean started(Field field) {
        try {
            MediaPlayer player = (MediaPlayer) field.get(AudioPlayer.getInstance());
            return player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
