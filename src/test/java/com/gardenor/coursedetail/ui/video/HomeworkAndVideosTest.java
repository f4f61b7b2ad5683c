package com.gardenor.coursedetail.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.aliyun.oss.AliyunUploader;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.ui.detail.CapImgActivity;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.coursedetail.ui.detail.MupdfUploadActivity;
import com.gardenor.coursedetail.ui.pdf.MuPDFActivity;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.statusbar.StatusBarUtil;
import stubserver.AppServer;

/**
 * The lesson's teaching material (PDF), its highlight page and the video players open on their
 * routes through the app's openers; a homework photo taken from the homework sheet is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkAndVideosTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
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

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <T extends Activity> T opened(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // Highlights of a lesson (course detail's share card -> /coursedetail/WonderfulDetail)
    @Test
    public void highlightPageShowsTheLessonsMoments() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CourseNavigator.openWonderfulDetail(app, "A5001");
        WonderfulDetailActivity page = opened(WonderfulDetailActivity.class);
        View root = page.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 15_000;
        while (!shows(root, "Unit 3 highlights") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(shows(root, "Unit 3 highlights"));
        // the video and the lesson's title, drawn with a size
        View video = page.findViewById(R.id.root_video_wonderful);
        View title = page.findViewById(R.id.tv_course_title);
        Rect seen = new Rect();
        assertTrue(video.isShown() && video.getHeight() > 0 && video.getGlobalVisibleRect(seen) && title.getHeight() > 0);
        // another lesson's highlight row, scrolled to as a tap needs
        View other = page.findViewById(R.id.id_other_list_item);
        other.requestRectangleOnScreen(new Rect(0, 0, other.getWidth(), other.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProfileEditTest.drawn(other) && ProfileEditTest.drawn(other.findViewById(R.id.im_cover)));
        // The video's share row, which the start switches no longer hide
        View share = page.findViewById(R.id.ll_shareview);
        share.requestRectangleOnScreen(new Rect(0, 0, share.getWidth(), share.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProfileEditTest.drawn(share));
    }

    // Videos: /coursedetail/PlayVideo and /coursedetail/PlayPortraitVideo
    @Test
    public void videoPagesOpenOnTheirUrl() {
        Application app = RuntimeEnvironment.getApplication();
        PageRouterUtil.openVideoActivity(app, AppServer.baseUrl() + "video/w5001.mp4", "Lesson video");
        VideoActivity video = opened(VideoActivity.class);
        assertTrue(shows(video.getWindow().getDecorView(), "Lesson video"));
        // the back label with the title and the picture are drawn with a size
        View back = video.findViewById(R.id.tv_video_left_back);
        Rect seen = new Rect();
        assertTrue(back.isShown() && back.getWidth() > 0 && back.getGlobalVisibleRect(seen)
                && video.findViewById(R.id.video_surfaceview).getHeight() > back.getHeight());
        assertTrue(ProfileEditTest.drawn(video.findViewById(R.id.iv_video_left_back)));
        PageRouterUtil.openPortraitVideoActivity(app, AppServer.baseUrl() + "video/t1.mp4", "Teacher");
        PortraitVideoActivity portrait = opened(PortraitVideoActivity.class);
        assertTrue(ProfileEditTest.drawn(portrait.findViewById(R.id.iv_video_left_back)));
    }

    // PDF: the lesson page's teaching-material cell -> /coursedetail/OpenPdf, which downloads the
    // lesson's material from the server into the cache and puts the viewer up
    @Test
    public void materialCellDownloadsTheLessonsPdf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent lesson = new Intent(app, CourseDetailActivity.class)
                .putExtra("key_lesson_type", 1)
                .putExtra("key_appoint_id", "A5001");
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, lesson).setup().get();
        long end = System.currentTimeMillis() + 15_000;
        View cell = null;
        while ((cell == null || !cell.isShown()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            cell = detail.findViewById(R.id.cell_download_pdf);
        }
        assertTrue(cell != null && cell.isShown());
        // the cell lies below the lesson's steps: scrolled to as a tap needs, it is drawn with a size
        cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        assertTrue(cell.getWidth() > 0 && cell.getHeight() > 0 && cell.getGlobalVisibleRect(seen));
        cell.performClick();

        MuPDFActivity page = opened(MuPDFActivity.class);
        ViewGroup root = page.findViewById(R.id.pdf_root);
        end = System.currentTimeMillis() + 15_000;
        while (root.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(root.getChildAt(0) instanceof PDFView);
        // where the download put it (DownloadHelper.DEFAULTPATH, which PdfCacheHelper reads, is fixed
        // by the first app of the shared sandbox)
        String url = AppServer.baseUrl() + "material/A5001.pdf";
        File cached = new File(app.getFilesDir(), "download/" + DownloadHelper.buildTargetName(url) + ".pdf");
        assertTrue(cached.isFile());
        String pdf = new String(Files.readAllBytes(cached.toPath()), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("(Unit 3 Animals) Tj"));
    }

    // Homework capture: the lesson's homework sheet (MupdfUploadActivity, as the lesson page's homework cell opens
    // it through CourseNavigator.openHomeworkUpload for a lesson that takes uploads), its upload action, the camera's
    // photo, then /coursedetail/CapImgActivity, whose upload puts the photo to OSS (stubs/server) and ends the page
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeworkPhotoFromTheSheetIsUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An OSS client that an earlier test's app left is bound to that test's server.
        ReflectionHelpers.setStaticField(AliyunUploader.class, "ossClient", null);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Course1v1DetailBean lesson = new Course1v1DetailBean();
        lesson.appointId = "A7316";
        lesson.courseId = "c-77";
        lesson.homeWorkPdf = AppServer.baseUrl() + "material/A5001.pdf";
        lesson.isCanUpHomeWork = 1;
        CourseNavigator.openHomeworkUpload(Robolectric.buildActivity(Activity.class).setup().get(), lesson);
        MupdfUploadActivity sheet = opened(MupdfUploadActivity.class);

        sheet.findViewById(com.gardenor.basiclib.R.id.right).performClick();
        Intent camera = shadowOf(sheet).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app saves its photo where the sheet asked (its pictures folder) and answers.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(sheet.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        Bitmap shot = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.rgb(40, 120, 200));
        try (OutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(sheet).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        Intent capture = shadowOf(sheet).getNextStartedActivityForResult().intent;
        assertEquals(CapImgActivity.class.getName(), capture.getComponent().getClassName());
        // Cancel, with room for the status bar kept above it, lies whole on the screen and a
        // tap where it is seen ends the page
        CapImgActivity left = Robolectric.buildActivity(CapImgActivity.class, capture).setup().get();
        TextView cancel = left.findViewById(R.id.cancel);
        Rect seen = new Rect();
        int[] row = new int[2], top = new int[2];
        cancel.getLocationInWindow(row);
        ((View) left.findViewById(R.id.img).getParent()).getLocationInWindow(top);
        assertTrue(cancel.getGlobalVisibleRect(seen) && seen.height() == cancel.getHeight()
                && row[1] - top[1] >= StatusBarUtil.getStatusBarHeight(left));
        assertEquals("Cancel", cancel.getText().toString());
        long t = SystemClock.uptimeMillis();
        left.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seen.centerX(), seen.centerY(), 0));
        left.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, seen.centerX(), seen.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(left.isFinishing());
        CapImgActivity page = Robolectric.buildActivity(CapImgActivity.class, capture).setup().get();
        assertTrue(ProfileEditTest.drawn(page.findViewById(R.id.upload)) && ProfileEditTest.drawn(page.findViewById(R.id.cancel)));
        page.findViewById(R.id.upload).performClick();
        long end = System.currentTimeMillis() + 15_000;
        while (!page.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The photo went to the log bucket under the sheet's save name; the local copy is gone.
        byte[] uploaded = AppServer.ossObject("pd-amlog", "homework_A7316.pdf");
        assertNotNull(uploaded);
        assertTrue(uploaded.length > 2 && (uploaded[0] & 0xff) == 0xFF && (uploaded[1] & 0xff) == 0xD8);
        assertTrue(!photo.exists());
    }
}
