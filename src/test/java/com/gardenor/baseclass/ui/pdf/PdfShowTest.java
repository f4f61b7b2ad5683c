package com.gardenor.baseclass.ui.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.ui.audio.ChatHistoryRecordActvity;

import org.apache.pdfbox.pdfwriter.compress.CompressParameters;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * /baseclass/PDFShow as the lesson's chat-history page opens it (its play button,
 * PageRouterUtil.openPDFShowActivity with the page's pdf_urls): the PDF comes down through
 * DownloadManager into the cache, and a second open reads the cached copy; a two-page PDF turns by
 * a swipe and closes by its back arrow.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfShowTest {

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

    private static void awaitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static View clickable(View v, int id) {
        if (v.getId() == id && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The pager's current page view, once its rendered page is on it, is laid out at the size its
     * PdfPagerAdapter gave it, which has the PDF page's proportions.
     */
    public static void assertPageShownAtItsSize(androidx.viewpager.widget.ViewPager pager) throws InterruptedException {
        View[] page = new View[1];
        awaitUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (Integer.valueOf(pager.getCurrentItem()).equals(child.getTag())) {
                    page[0] = child.findViewById(R.id.page);
                }
            }
            return page[0] != null && page[0].getBackground() instanceof com.gardenor.basiclib.pdfcore.shape.ShapeDrawable
                    && !page[0].isLayoutRequested() && page[0].getWidth() > 0;
        });
        com.gardenor.baseclass.adapter.PdfPagerAdapter adapter = (com.gardenor.baseclass.adapter.PdfPagerAdapter) pager.getAdapter();
        android.graphics.PointF pdfPage = com.gardenor.basiclib.pdfcore.PdfCore.getInstance().getPageSize(pager.getCurrentItem());
        assertEquals(adapter.getViewWidth() + "x" + adapter.getViewHeight(), page[0].getWidth() + "x" + page[0].getHeight());
        assertEquals(pdfPage.y / pdfPage.x, page[0].getHeight() / (float) page[0].getWidth(), 0.01f);
    }

    /** The lesson's chat-history page (ChatHistoryRecordActvity) and its play button, which routes to /baseclass/PDFShow. */
    private static Intent openFromChatHistory(Application app, String pdfUrl) {
        Intent history = new Intent(app, ChatHistoryRecordActvity.class);
        history.putStringArrayListExtra("pdf_urls", new ArrayList<>(Collections.singletonList(pdfUrl)));
        // the lesson's recording: the play button that opens the PDF is there only with one
        history.putStringArrayListExtra("radio_list", new ArrayList<>(Collections.singletonList(AppServer.baseUrl() + "audio/s1.mp3")));
        ChatHistoryRecordActvity page = Robolectric.buildActivity(ChatHistoryRecordActvity.class, history).setup().get();
        clickable(page.getWindow().getDecorView(), com.gardenor.coursedetail.R.id.play).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(PDFShowActvity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A finger on the window at (x, y), ms after the gesture's start. */
    private static void touch(View root, int action, float x, float y, long start, long ms) {
        root.dispatchTouchEvent(MotionEvent.obtain(start, start + ms, action, x, y, 0));
    }

    /** The app on Wi-Fi (on a mobile network the screen asks first). */
    private static Application onWifi() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return app;
    }

    // /baseclass/PDFShow. The pages (PdfCacheHelper.openPdf -> PdfCore -> pdfium, whose
    // JNI libraries are Android-only) are opened through pdfium's stand-in ShadowPdfiumCore: the
    // one-page material gets its pager adapter (YouthRoomEnterTest checks drawn pages).
    @Test
    public void chatHistoryPdfIsDownloadedIntoTheCacheThenReadFromIt() throws Exception {
        Application app = onWifi();
        String url = AppServer.baseUrl() + "material/A5001.pdf";
        // DownloadHelper.DEFAULTPATH is fixed by the first app of the shared sandbox
        File cached = new File(DownloadHelper.DEFAULTPATH, DownloadHelper.buildTargetName(url) + ".pdf");
        cached.delete();

        PDFShowActvity first = Robolectric.buildActivity(PDFShowActvity.class, openFromChatHistory(app, url)).setup().get();
        View download = first.findViewById(R.id.download_views);
        awaitUntil(() -> download.getVisibility() == View.GONE);
        assertTrue(cached.isFile());
        assertTrue("audio button shown", com.gardenor.account.user.ProfileEditTest.drawn(first.findViewById(R.id.v_audio_play).findViewById(R.id.rl_whole)));
        String pdf = new String(Files.readAllBytes(cached.toPath()), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("(Unit 3 Animals) Tj"));
        androidx.viewpager.widget.ViewPager pages = first.findViewById(R.id.pdfPager);
        awaitUntil(() -> pages.getAdapter() != null);
        assertEquals(1, pages.getAdapter().getCount());
        assertPageShownAtItsSize(pages);

        // a second open finds the cached copy in onCreate: the download view is hidden before any
        // download callback could run (create() runs no posted task)
        PDFShowActvity second = Robolectric.buildActivity(PDFShowActvity.class, openFromChatHistory(app, url)).create().get();
        assertEquals(View.GONE, second.findViewById(R.id.download_views).getVisibility());
        assertTrue(cached.isFile());

        // The audio button (AudioPalyView) takes its own size, not the screen's, so
        // on a two-page PDF of the test's own a swipe on the pager turns to page 2 and the user's tap
        // on the back arrow closes the page (the button, drawn over them, took both). Here, not in a
        // test of its own: DownloadHelper.DEFAULTPATH is the first app's, so a second test's app misses its cache
        Path dir = Files.createTempDirectory("pdfshow");
        Files.createDirectory(dir.resolve("material"));
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.addPage(new PDPage());
            doc.getDocumentInformation().setSubject("two pages ".repeat(1200)); // past the app's 11 KB floor
            doc.save(dir.resolve("material/two-pages.pdf").toFile(), CompressParameters.NO_COMPRESSION);
        }
        System.setProperty("stubserver.seed", dir.resolve("seed.json").toString()); // the server's files beside it, others from stubs/server
        PDFShowActvity show = Robolectric.buildActivity(PDFShowActvity.class,
                openFromChatHistory(app, AppServer.baseUrl() + "material/two-pages.pdf")).setup().get();
        androidx.viewpager.widget.ViewPager twoPages = show.findViewById(R.id.pdfPager);
        awaitUntil(() -> twoPages.getAdapter() != null && twoPages.getChildCount() == 2);
        System.clearProperty("stubserver.seed");
        View audio = show.findViewById(R.id.v_audio_play), button = audio.findViewById(R.id.rl_whole);
        assertEquals(button.getWidth() + "x" + button.getHeight(), audio.getMeasuredWidth() + "x" + audio.getMeasuredHeight());

        View root = show.getWindow().getDecorView();
        float w = root.getWidth(), y = root.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        touch(root, MotionEvent.ACTION_DOWN, 0.8f * w, y, start, 0);
        for (int i = 1; i <= 6; i++) {
            touch(root, MotionEvent.ACTION_MOVE, (0.8f - 0.1f * i) * w, y, start, 20 * i);
        }
        touch(root, MotionEvent.ACTION_UP, 0.2f * w, y, start, 140);
        assertEquals(1, twoPages.getCurrentItem());
        assertEquals("2/2", ((android.widget.TextView) show.findViewById(R.id.tv_pageNumber)).getText().toString());

        View back = show.findViewById(R.id.iv_back);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        float backX = at[0] + back.getWidth() / 2f, backY = at[1] + back.getHeight() / 2f;
        start = SystemClock.uptimeMillis();
        touch(root, MotionEvent.ACTION_DOWN, backX, backY, start, 0);
        touch(root, MotionEvent.ACTION_UP, backX, backY, start, 50);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(show.isFinishing());
    }

    // A downloaded PDF that fails the cache check (a one-page PDF under the app's 11 KB floor) is
    // not shown: the download view comes back with its error text, whose tap downloads it again.
    @Test
    public void pdfFailingTheCacheCheckOffersARetry() throws Exception {
        Application app = onWifi();
        Path dir = Files.createTempDirectory("pdfshow");
        Files.createDirectory(dir.resolve("material"));
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(dir.resolve("material/small.pdf").toFile());
        }
        System.setProperty("stubserver.seed", dir.resolve("seed.json").toString());
        try {
            PDFShowActvity show = Robolectric.buildActivity(PDFShowActvity.class,
                    openFromChatHistory(app, AppServer.baseUrl() + "material/small.pdf")).setup().get();
            android.widget.TextView loading = show.findViewById(R.id.tv_loading_txt);
            String error = com.gardenor.basiclib.util.ResUtils.getLocalizedString("class_teaching_material_error_click");
            awaitUntil(() -> error.equals(loading.getText().toString()));
            assertEquals(View.VISIBLE, show.findViewById(R.id.download_views).getVisibility());
        } finally {
            System.clearProperty("stubserver.seed");
        }
    }
}
