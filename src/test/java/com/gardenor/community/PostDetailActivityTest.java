package com.gardenor.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gardenor.account.TabAccountFragmentTest;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AudioPlayer;
import com.gardenor.community.view.PostContentLayoutView;
import com.gardenor.community.view.PostDetailHeaderView;
import com.gardenor.login.viewmodel.SignInTest;
import com.gardenor.openclass.ClassTestEnv;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import stubserver.AppServer;

/**
 * Post detail (/community/PostDetail): the post named by "post_id" is loaded from the server
 * and shown under its module's title; an answer other than code 1 builds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        // posts of the test's own beside the seed's: p2, its clip another of the server's; p3, two clips
        ClassTestEnv.seedWith("seed-account.json", seed -> {
            seed.getAsJsonArray("posts").add(JsonParser.parseString(
                    "{\"id\":\"p2\",\"moduleId\":\"m1\",\"title\":\"Our cat sings\",\"pageViews\":0,"
                            + "\"content\":[{\"type\":\"audio\",\"content\":\"/audio/cat.mp3\",\"duration\":7}]}"));
            seed.getAsJsonArray("posts").add(JsonParser.parseString(
                    "{\"id\":\"p3\",\"moduleId\":\"m1\",\"title\":\"Two rounds of our song\",\"pageViews\":3,"
                            + "\"content\":[{\"type\":\"audio\",\"content\":\"/audio/s2.mp3\",\"duration\":12},"
                            + "{\"type\":\"audio\",\"content\":\"/audio/d1.mp3\",\"duration\":9}]}"));
        });
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
        System.clearProperty("stubserver.seed");
    }

    private static PostDetailActivity open(String postId) throws InterruptedException {
        return open(new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("post_id", postId));
    }

    private static PostDetailActivity open(Intent intent) throws InterruptedException {
        PostDetailActivity activity = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 10000;
        ViewGroup root = activity.findViewById(R.id.root_content);
        while (System.currentTimeMillis() < end && root.getChildCount() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    // From the post notification HomeActivity handles ("bbsPosts")
    @Test
    public void postIsShownUnderItsModule() throws Exception {
        PostDetailActivity activity = open(InnerMessageActivityTest.openedByPush(
                "{\"type\":\"bbsPosts\",\"info\":{\"postsId\":\"p1\"}}", PostDetailActivity.class));
        assertEquals("Reading Corner", ((TextView) activity.findViewById(R.id.post_title)).getText().toString());
        ViewGroup root = activity.findViewById(R.id.root_content);
        assertEquals(1, root.getChildCount());
        PostDetailHeaderView header = (PostDetailHeaderView) root.getChildAt(0);
        assertEquals("Our first picture book", ((TextView) header.findViewById(R.id.postTitle)).getText().toString());
        assertEquals("Teacher Anna", ((TextView) header.findViewById(R.id.authorName)).getText().toString());
        // the read itself counts as a view
        assertEquals("121", ((TextView) header.findViewById(R.id.lookNumber)).getText().toString());
        PostContentLayoutView content = header.findViewById(R.id.postContentView);
        assertEquals(2, content.getChildCount());
        // The post's audio is at an address of this server, which answers the file
        String audio = ((PostContentLayoutView.AudioPlayView) content.getChildAt(1)).getAudioUrl();
        assertEquals(AppServer.baseUrl() + "audio/fox.mp3", audio);
        com.gardenor.bespoke.ui.CourseListScreensTest.served(audio, "audio/mpeg");
        // the post and the share button are shown with a size
        shadowOf(Looper.getMainLooper()).idle();
        Rect r = new Rect();
        for (View v : new View[]{header.findViewById(R.id.postTitle), content, activity.findViewById(R.id.post_share)}) {
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(r));
        }
    }

    // A tap on a post's audio block plays its clip from the server's address,
    // the next tap pauses it; the seed's post and the test's own
    @Test
    public void audioBlockPlaysItsClipAndPauses() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        for (String post : new String[]{"p1", "p2"}) {
            PostDetailActivity activity = open(InnerMessageActivityTest.openedByPush(
                    "{\"type\":\"bbsPosts\",\"info\":{\"postsId\":\"" + post + "\"}}", PostDetailActivity.class));
            PostContentLayoutView content = activity.findViewById(R.id.postContentView);
            PostContentLayoutView.AudioPlayView audio = (PostContentLayoutView.AudioPlayView) content.getChildAt(content.getChildCount() - 1);
            com.gardenor.bespoke.ui.CourseListScreensTest.served(audio.getAudioUrl(), "audio/mpeg");
            shadowOf(Looper.getMainLooper()).idle();
            SignInTest.tap(audio.findViewById(R.id.playPause));
            ShadowMediaPlayer player = shadowOf((MediaPlayer) ReflectionHelpers.getField(AudioPlayer.getInstance(), "mediaPlayer"));
            assertEquals(DataSource.toDataSource(audio.getAudioUrl()), player.getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
            SignInTest.tap(audio.findViewById(R.id.playPause));
            assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        }
    }

    // the test's post p3 with two clips, opened from its notification and laid out
    private static PostContentLayoutView twoClipPost() throws InterruptedException {
        PostDetailActivity activity = open(InnerMessageActivityTest.openedByPush(
                "{\"type\":\"bbsPosts\",\"info\":{\"postsId\":\"p3\"}}", PostDetailActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.postContentView);
    }

    // In the test's post with two clips a block that starts shows the one
    // that played before stopped, so each block's next tap plays or pauses as its button shows
    @Test
    public void startedClipShowsTheOtherStopped() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PostContentLayoutView content = twoClipPost();
        View first = content.getChildAt(0).findViewById(R.id.playPause);
        View second = content.getChildAt(1).findViewById(R.id.playPause);
        // a tap each: the block tapped, the clip then in the player, its state, each button shown playing
        Object[][] taps = {{first, 0, ShadowMediaPlayer.State.STARTED, true, false},
                {second, 1, ShadowMediaPlayer.State.STARTED, false, true},
                {first, 0, ShadowMediaPlayer.State.STARTED, true, false},
                {first, 0, ShadowMediaPlayer.State.PAUSED, false, false}};
        for (Object[] tap : taps) {
            SignInTest.tap((View) tap[0]);
            ShadowMediaPlayer player = shadowOf((MediaPlayer) ReflectionHelpers.getField(AudioPlayer.getInstance(), "mediaPlayer"));
            String clip = ((PostContentLayoutView.AudioPlayView) content.getChildAt((int) tap[1])).getAudioUrl();
            assertEquals(DataSource.toDataSource(clip), player.getDataSource());
            assertEquals(tap[2], player.getState());
            assertEquals(tap[3], first.isSelected());
            assertEquals(tap[4], second.isSelected());
        }
    }

    // In the test's post with two clips, the bar of the block that isn't
    // playing leaves the playing clip where it is; the playing block's bar seeks it
    @Test
    public void onlyThePlayingBlocksBarSeeks() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PostContentLayoutView content = twoClipPost();
        PostContentLayoutView.AudioPlayView first = (PostContentLayoutView.AudioPlayView) content.getChildAt(0);
        PostContentLayoutView.AudioPlayView second = (PostContentLayoutView.AudioPlayView) content.getChildAt(1);
        SignInTest.tap(first.findViewById(R.id.playPause));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        MediaPlayer player = (MediaPlayer) ReflectionHelpers.getField(AudioPlayer.getInstance(), "mediaPlayer");
        drag(second.findViewById(R.id.seekBar), 0.45f);
        assertEquals(4, second.getProgress());
        assertEquals(300, player.getCurrentPosition());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertTrue(first.isPlaying() && !second.isPlaying());
        drag(first.findViewById(R.id.seekBar), 0.45f);
        assertEquals(5, first.getProgress());
        assertEquals(5000, player.getCurrentPosition());
    }

    // a finger's drag along a bar to the given share of its track
    private static void drag(SeekBar bar, float share) {
        float to = bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        TabAccountFragmentTest.dragSideways(bar, to - bar.getWidth() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A second tap while the clip still prepares (0.4 s, a slow network)
    // leaves it silent and shown stopped, also after another block's clip played; a third plays it
    @Test
    public void secondTapWhileTheClipPreparesLeavesItSilent() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 400));
        PostContentLayoutView content = twoClipPost();
        View first = content.getChildAt(0).findViewById(R.id.playPause);
        View second = content.getChildAt(1).findViewById(R.id.playPause);
        SignInTest.tap(second);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowMediaPlayer player = shadowOf((MediaPlayer) ReflectionHelpers.getField(AudioPlayer.getInstance(), "mediaPlayer"));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        SignInTest.tap(first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        SignInTest.tap(first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(player.getState() != ShadowMediaPlayer.State.STARTED);
        assertTrue(!first.isSelected() && !second.isSelected());
        SignInTest.tap(first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String clip = ((PostContentLayoutView.AudioPlayView) content.getChildAt(0)).getAudioUrl();
        assertEquals(DataSource.toDataSource(clip), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(first.isSelected());
    }

    // After the player reported an error on a block's clip (the block shown stopped), its next tap plays the clip
    @Test
    public void clipPlaysAgainAfterAPlaybackError() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PostContentLayoutView content = twoClipPost();
        View first = content.getChildAt(0).findViewById(R.id.playPause);
        SignInTest.tap(first);
        ShadowMediaPlayer player = shadowOf((MediaPlayer) ReflectionHelpers.getField(AudioPlayer.getInstance(), "mediaPlayer"));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // as a device's player: a call its state doesn't allow ends in an error, not in playing
        player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        player.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!first.isSelected());
        SignInTest.tap(first);
        shadowOf(Looper.getMainLooper()).idle();
        String clip = ((PostContentLayoutView.AudioPlayView) content.getChildAt(0)).getAudioUrl();
        assertEquals(DataSource.toDataSource(clip), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(first.isSelected());
    }

    @Test
    public void missingPostBuildsNothing() throws Exception {
        PostDetailActivity activity = open("p404");
        ViewGroup root = activity.findViewById(R.id.root_content);
        assertEquals(0, root.getChildCount());
        assertEquals("", ((TextView) activity.findViewById(R.id.post_title)).getText().toString());
    }

    // A detail that cannot be read (the server out of reach) ends the loading with the network-error toast
    @Test
    public void unreadableDetailShowsTheNetworkError() throws Exception {
        AppServer.stop();
        PostDetailActivity activity = Robolectric.buildActivity(PostDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("post_id", "p1")).setup().get();
        View loading = activity.findViewById(R.id.tv_loding);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && loading.isShown()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(loading.isShown());
        assertEquals("Network error, please try again",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.root_content)).getChildCount());
    }
}
