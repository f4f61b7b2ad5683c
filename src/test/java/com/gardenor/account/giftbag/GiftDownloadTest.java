/*
 * Follows a gift video from the package list to a finished download and on to the downloads page.
 * The test configures the downloader by hand, opens the second package's detail page, and taps its
 * first resource. It then confirms the mobile-data dialog and waits until DownloadManager reports
 * a finished task for the video's https URL. After that, the detail page's right button opens
 * DownloadActivity, whose completed tab must list the file with its name and progress and open its
 * play page. darkLabelsApart checks that the first two tab labels are dark and coloured
 * differently.
 */
package com.gardenor.account.giftbag;

import static com.gardenor.account.user.ProfileEditTest.accountTab;
import static com.gardenor.account.user.ProfileEditTest.awaitUntil;
import static com.gardenor.account.user.ProfileEditTest.drawn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.account.R;
import com.gardenor.account.download.ui.DownloadActivity;
import com.gardenor.account.download.ui.DownloadCompletedFragment;
import com.gardenor.account.download.ui.DownloadTaskDetailActivity;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.real.db.DownloadEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.gardenor.basiclib.common.global.GlobalParams;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.AppServer;

/**
 * Downloads: a gift package's detail page (GiftBagDetailActivity) lists its resources; tapping
 * the video downloads it from the server (DownloadManager); the page's right button opens the
 * downloads page.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftDownloadTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 picks any free port, whose address baseUrl() returns once the server is up.
        AppServer.start(0);
        // The app builds its request addresses from this property, so it must be set before any
        // page is opened.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /** The first two tabs' labels are dark (on a white page), the selected one told apart. */
    public static boolean darkLabelsApart(SlidingTabLayout tabs) {
        // Color.luminance is 0 for black and 1 for white, so a value under 0.5 marks a dark label.
        // The last condition requires the selected and unselected labels to differ in colour.
        return Color.luminance(tabs.getTitleView(0).getCurrentTextColor()) < 0.5 && Color.luminance(tabs.getTitleView(1).getCurrentTextColor()) < 0.5
                && tabs.getTitleView(0).getCurrentTextColor() != tabs.getTitleView(1).getCurrentTextColor();
    }

    // Downloads
    @Test
    public void aGiftVideoIsDownloadedFromTheDetailPage() throws Exception {
        accountTab();
        // what HomeActivity.initDownloader does at the app's start: the downloader's folder for this student
        String directory = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + java.io.File.separator + GlobalParams.lastMessage;
        // The downloader runs at most five tasks at once and writes under the app's files folder,
        // in a subfolder named by GlobalParams.lastMessage.
        DownloadManager.getInstance().setConfig(new com.gardenor.basiclib.downloader.DownloaderConfig.DownloaderConfigBuilder()
                .setMaxTasks(5).setDirectory(directory).setName(GlobalParams.lastMessage).build());
        // The real downloader is initialised with the same name that the config was given.
        com.gardenor.basiclib.downloader.real.RealDownloader.getInstance().init(RuntimeEnvironment.getApplication(), GlobalParams.lastMessage);
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/account/GiftBag").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        // The router's started intent is passed straight to the activity, so the page gets exactly
        // what the router built.
        GiftBagActivity page = Robolectric.buildActivity(GiftBagActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView packages = page.findViewById(R.id.giftbag_listview);
        awaitUntil(() -> packages.getAdapter() != null && packages.getAdapter().getCount() >= 3);
        // performItemClick with position 1 and id 1 calls the list's item listener as a tap on the
        // second row would, and it needs no layout. getView builds that row's view.
        packages.performItemClick(packages.getAdapter().getView(1, null, packages), 1, 1); // "Phonics songs pack"
        Intent detail = shadowOf(page).getNextStartedActivity();
        // The package id arrives as an int extra, 2 for the second package. The default 0 makes a
        // missing extra fail the check.
        assertEquals(2, detail.getIntExtra(GiftBagDetailActivity.EXTRA_GIFT_ID, 0));

        GiftBagDetailActivity detailPage = Robolectric.buildActivity(GiftBagDetailActivity.class, detail).setup().get();
        RecyclerView resources = detailPage.findViewById(R.id.gift_detail);
        awaitUntil(() -> resources.getAdapter() != null && resources.getAdapter().getItemCount() > 0);
        // The list has not been through a window layout pass, so it is measured and laid out at
        // 1080 by 4000 px to create its item views.
        resources.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        resources.layout(0, 0, 1080, 4000);
        resources.getChildAt(0).performClick();
        // on mobile data (the test device's network) the page asks first, naming the size; Continue downloads
        Dialog ask = ShadowDialog.getLatestDialog();
        // ShadowDialog keeps the most recent dialog shown, which must be the app's own dialog and
        // still open.
        assertTrue(ask instanceof TalkJuniorDialog && ask.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // a frame lays the dialog out
        assertTrue(drawn(ask.findViewById(R.id.message)) && drawn(ask.findViewById(R.id.button2)) && drawn(ask.findViewById(R.id.button1)));
        // Continue must start the download and also close the dialog.
        ask.findViewById(R.id.button1).performClick();
        assertFalse(ask.isShowing());
        // the gift files are on the server's https CDN
        DownloadEntity[] found = new DownloadEntity[1];
        // The wait polls all tasks for the video's https URL, and the one-element array keeps the
        // last matching task looked at. When the wait succeeds, that task is the finished one.
        awaitUntil(() -> DownloadManager.getInstance().getAllTasks().stream()
                .filter(t -> t.url.startsWith("https://") && t.url.endsWith("/gift-files/abc-song.mp4"))
                .anyMatch(t -> (found[0] = t).state == DownloadEntity.DownloadState.STATE_FINISH));
        DownloadEntity task = found[0];
        assertNotNull(task);
        assertEquals(DownloadEntity.DownloadState.STATE_FINISH, task.state);
        // The served file is 4096 bytes long, so this length shows the whole file was written at
        // filePath.
        assertEquals(4096, new File(task.filePath).length());
        // onClickRight is called directly, as the title bar's right button would call it.
        detailPage.onClickRight();
        Intent downloads = shadowOf(detailPage).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), downloads.getComponent().getClassName());
        DownloadActivity downloadsPage = Robolectric.buildActivity(DownloadActivity.class, downloads).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SlidingTabLayout tabs = downloadsPage.findViewById(R.id.download_tab);
        assertTrue(drawn(tabs) && drawn(downloadsPage.findViewById(R.id.vp_download)));
        // The tabs' labels are dark on the page's white, the selected one told apart
        assertTrue(darkLabelsApart(tabs));
        // the completed tab lists the finished video under its title, with its size; a tap opens its play page
        ((View) tabs.getTitleView(1).getParent()).performClick();
        ViewPager pager = downloadsPage.findViewById(R.id.vp_download);
        // The pager's current item changes at once, while its scroll is still animating.
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pager.computeScroll(); // the pager's smooth scroll advances when a frame is drawn
        shadowOf(Looper.getMainLooper()).idle();
        // The completed fragment is found among the activity's fragments by type, and get() throws
        // if the pager has not created it.
        DownloadCompletedFragment completed = (DownloadCompletedFragment) downloadsPage.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof DownloadCompletedFragment).findFirst().get();
        RecyclerView finished = completed.getView().findViewById(R.id.download_list);
        View row = finished.getChildAt(0);
        assertTrue(drawn(row));
        assertEquals("ABC song", ((TextView) row.findViewById(R.id.download_name)).getText().toString());
        assertTrue(drawn(row.findViewById(R.id.download_progress)));
        TextView space = completed.getView().findViewById(R.id.tv_space); // the free space, e.g. "Available storage: 12.3 GB"
        // The size must be a whole or decimal number followed by one of the units B to PB.
        assertTrue(drawn(space) && space.getText().toString().matches("Available storage: \\d+(\\.\\d+)? (B|KB|MB|GB|TB|PB)"));
        row.performClick();
        Intent play = shadowOf(downloadsPage).getNextStartedActivity();
        assertEquals(DownloadTaskDetailActivity.class.getName(), play.getComponent().getClassName());
        // The play page is built from the row's started intent and must show its play button.
        assertTrue(drawn(Robolectric.buildActivity(DownloadTaskDetailActivity.class, play).setup().get().findViewById(R.id.btn_play)));
    }
}
