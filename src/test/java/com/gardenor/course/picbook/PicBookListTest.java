/*
 * Checks that the bookshelf card's "All" link opens the picture-book list and that the list fills
 * from the stub server. Setup starts the server, points ApiConfig at it, and signs in a seeded
 * user through helpers shared from LogOffRepoTest. The test builds the card from a one-book
 * response and clicks the link. It then launches the captured intent as a real activity and polls
 * the main looper until the server's data is on screen.
 */
package com.gardenor.course.picbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.course.R;
import com.gardenor.course.bean.RecPicBookRes;
import com.gardenor.course.view.RecommendPicBookView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stubserver.AppServer;

/** The bookshelf card's "All" opens the picture-book list, filled from the user's shelf on the server. */
@RunWith(RobolectricTestRunner.class)
public class PicBookListTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
        // The shared helpers are called in this order: the interceptor is installed first, then
        // the seeded user is signed in.
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    // Picture-book list
    @Test
    public void allOpensTheListWithTheUsersBooks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecommendPicBookView card = new RecommendPicBookView(host);
        RecPicBookRes res = new RecPicBookRes();
        // The card gets one book and picbookStatus 2; the two books later counted on the list page
        // come from the server, not from this object.
        res.picbookStatus = 2;
        res.staticUrl = new RecPicBookRes.StaticUrl();
        RecPicBookRes.Picbook book = new RecPicBookRes.Picbook();
        book.bookId = "B1";
        book.picbookNumber = "PB-101";
        book.picbookTitle = "The Red Kite";
        res.picbookList = Collections.singletonList(book);
        card.setData(res);
        // Under Robolectric the click only records the started intent; the list activity is built
        // by hand from that intent just below.
        card.findViewById(R.id.more_text_view).performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(PicBookListActivity.class.getName(), opened.getComponent().getClassName());
        PicBookListActivity page = Robolectric.buildActivity(PicBookListActivity.class, opened).setup().get();
        ListViewFinal list = page.findViewById(R.id.rv_course_list);
        // ListViewFinal's adapter is a HeaderViewListAdapter, and the wrapped adapter counts only
        // books, so a count of 2 excludes the header rows.
        android.widget.ListAdapter books = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        TextView level = page.findViewById(R.id.tv_level);
        long end = System.currentTimeMillis() + 15_000;
        // Loops until the list holds two books and the level label contains "2", or until 15 s
        // pass; the assertions below then report whichever did not arrive.
        while ((books.getCount() < 2 || !String.valueOf(level.getText()).contains("2"))
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the two books of the shelf
        assertEquals(2, books.getCount());
        // The expected text has two spaces between the word and the number, exactly as the label
        // is formatted.
        assertEquals("Level  2", String.valueOf(level.getText()));
        // the header's level and the list of books are on the screen with a size
        android.graphics.Rect r = new android.graphics.Rect();
        assertTrue(level.isShown() && level.getWidth() > 0 && level.getHeight() > 0 && level.getGlobalVisibleRect(r));
        // The list needs more than one child: with a header in the list, child 1 is the first book
        // row, and its height shows that the row was laid out.
        assertTrue(list.isShown() && list.getWidth() > 0 && list.getChildCount() > 1 && list.getChildAt(1).getHeight() > 0);
        assertTrue(String.valueOf(((TextView) page.findViewById(R.id.tv_readed_count)).getText()).contains("1"));
        // 9 + 5 minutes read, in seconds as the header reads them
        String time = String.valueOf(((TextView) page.findViewById(R.id.tv_readed_time)).getText());
        // The failure message prints the actual label text; the time appears after a newline in
        // that label.
        assertTrue(time, time.endsWith("\n00:14:00"));
    }
}
