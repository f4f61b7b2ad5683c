package com.gardenor.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.community.view.PostContentLayoutView;
import com.gardenor.community.view.PostDetailHeaderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/**
 * M2 post detail (/community/PostDetail): the post named by "post_id" is loaded from the server
 * and shown under its module's title; an answer other than code 1 builds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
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

    // M2, from the post notification HomeActivity handles ("bbsPosts")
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
        // issue 72 item 2: the post's audio is at an address of this server, which answers the file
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

    @Test
    public void missingPostBuildsNothing() throws Exception {
        PostDetailActivity activity = open("p404");
        ViewGroup root = activity.findViewById(R.id.root_content);
        assertEquals(0, root.getChildCount());
        assertEquals("", ((TextView) activity.findViewById(R.id.post_title)).getText().toString());
    }
}
