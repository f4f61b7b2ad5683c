/*
 * Drives the gift resources flow end to end in Robolectric against a local stub server, which
 * class setup starts and points the app's base URL at, and class teardown stops. The first test
 * taps the account tab's gift row. It builds each started screen from the intent the previous
 * screen launched and checks the extras handed along, ending when the picture viewer shows its
 * download button. The second test makes the media player fail on any source and checks that the
 * video viewer shows its error view. clickFirst taps a list's first item, and findList digs a list
 * out of a section row.
 */
package com.gardenor.account;

import static com.gardenor.account.user.ProfileEditTest.accountTab;
import static com.gardenor.account.user.ProfileEditTest.awaitUntil;
import static com.gardenor.account.user.ProfileEditTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.cyvenix.detail.CyveNixDetailActivity;
import com.gardenor.account.cyvenix.main.CyveNixActivity;
import com.gardenor.account.cyvenix.viewer.picture.PictureViewerActivity;
import com.gardenor.account.cyvenix.viewer.video.FullscreenErrorView;
import com.gardenor.account.cyvenix.viewer.video.VideoViewerActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.tencentchat.MessageEditTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.AppServer;

/**
 * Resources: the account tab's gift row opens CyveNixActivity with the gift packages; a package
 * lists its resources by kind (CyveNixDetailActivity) and a picture opens the picture viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftResourcesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port, and the real address is read back through
        // baseUrl(), so the property can only be set after start.
        AppServer.start(0);
        // ApiConfig takes its base URL from this system property, so the app's requests in these
        // tests go to the stub server.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Stopping the server and clearing the property keep the next test class from aiming at a
        // server that is gone.
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /** Taps the first item view the list shows on the screen and returns the screen it starts. */
    private static Intent clickFirst(Activity page, RecyclerView list) throws InterruptedException {
        // The adapter's data arrives asynchronously, and waiting until a child exists keeps
        // getChildAt(0) from returning null.
        awaitUntil(() -> list.getChildCount() > 0);
        View first = list.getChildAt(0);
        // performClick works even on a view that was never laid out, so this check fails the test
        // when the item would not be visible or tappable for a user.
        assertTrue(first.isShown() && first.getWidth() > 0 && first.getHeight() > 0);
        first.performClick();
        // The click may post the activity start to the main looper, so idling runs it before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the intent instead of starting the next activity, and the caller
        // builds that activity itself from the returned intent.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    // Resources and viewers
    @Test
    public void aGiftPackageListsItsResourcesAndOpensAViewer() throws Exception {
        // clickRow returns the intent the row started, and the page is built from it so the extras
        // travel as they would in the app.
        Intent gifts = clickRow(accountTab(), R.id.rl_my_gift);
        assertEquals(CyveNixActivity.class.getName(), gifts.getComponent().getClassName());
        CyveNixActivity packages = Robolectric.buildActivity(CyveNixActivity.class, gifts).setup().get();
        RecyclerView packageList = packages.findViewById(R.id.recycler_view);
        // At least three packages must be bound before the tap, so that the first row is the
        // package with gift id 1.
        awaitUntil(() -> packageList.getAdapter() != null && packageList.getAdapter().getItemCount() >= 3);

        Intent detail = clickFirst(packages, packageList);
        assertEquals(CyveNixDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("giftId"));
        CyveNixDetailActivity page = Robolectric.buildActivity(CyveNixDetailActivity.class, detail).setup().get();
        RecyclerView sections = page.findViewById(R.id.main_recycler_view);
        awaitUntil(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);
        // a title and a section for each kind the package holds: pictures, then audio
        assertEquals(4, sections.getAdapter().getItemCount());
        // The adapter count can be reached before layout. Child 1 is the pictures section (child 0
        // is the title), so it must be attached before it is searched.
        awaitUntil(() -> sections.getChildCount() > 1);
        // The section row wraps its own list somewhere in its hierarchy, and findList finds it
        // depth-first.
        RecyclerView pictures = findList((ViewGroup) sections.getChildAt(1));
        Intent viewer = clickFirst(page, pictures);
        assertEquals(PictureViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("Animal flash cards", viewer.getStringExtra("title"));
        // Only the path is checked, because the host part follows the stub server's random port.
        assertTrue(viewer.getStringExtra("pictureUrl").endsWith("/gift-files/animal-cards.png"));
        assertTrue(viewer.getBooleanExtra("downloadable", false));
        PictureViewerActivity picture = Robolectric.buildActivity(PictureViewerActivity.class, viewer).setup().get();
        // the viewer fetches the picture over https; its download button shows once the file is in
        awaitUntil(() -> picture.mTitlebar.getRightView().getVisibility() == View.VISIBLE);
        // The assertion repeats after the wait so that a wait ending without the button shown
        // still fails the test.
        assertEquals(View.VISIBLE, picture.mTitlebar.getRightView().getVisibility());
    }

    // The package's video, whose file no player can decode, shows the viewer's error page
    @Test
    public void aVideoThatCannotPlayShowsTheErrorPage() throws Exception {
        // the decoder fails on the file as soon as it plays (the file is not a video)
        ShadowMediaPlayer.MediaInfo undecodable = new ShadowMediaPlayer.MediaInfo(60000, 0);
        // The error fires 1 ms into playback, and the two codes are the what and extra values the
        // player's error listener receives.
        undecodable.scheduleErrorAtOffset(1, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_MALFORMED);
        // Every data source the player is given gets this media info whatever its URL, so the
        // outcome does not depend on the served file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> undecodable);
        // The viewer is opened directly with the extras it reads: a title, an id and the video's
        // URL on the stub server.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoViewerActivity.class)
                .putExtra("title", "ABC song").putExtra("id", "3")
                .putExtra("videoUrl", AppServer.baseUrl() + "/gift-files/abc-song.mp4");
        VideoViewerActivity viewer = Robolectric.buildActivity(VideoViewerActivity.class, open).setup().get();
        // Advancing the main looper clock by 100 ms lets the error scheduled at 1 ms fire.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View[] error = new View[1];
        // The one-element array lets the lambda keep the found view for the assertion after the
        // wait. The search starts at the decor view so the error view is found wherever the viewer
        // adds it.
        awaitUntil(() -> (error[0] = MessageEditTest.find(viewer.getWindow().getDecorView(), FullscreenErrorView.class, null)) != null && error[0].isShown());
        assertTrue(error[0] != null && error[0].isShown());
    }

    /**
     * Depth-first search that checks the group itself first and returns the first RecyclerView at
     * or under it, or null when there is none.
     */
    private static RecyclerView findList(ViewGroup group) {
        if (group instanceof RecyclerView) {
            return (RecyclerView) group;
        }
        // Only ViewGroup children can contain a list, so leaf views are skipped.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
