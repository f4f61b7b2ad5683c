/*
 * Signs the seeded student in through ProfileEditTest.accountTab, posts a word to the stub server
 * as a lesson preview would, then opens the word book from the account tab and follows that word
 * out of the book and back in. The server is started once per class and its base URL published
 * under ApiConfig.BASE_URL_PROPERTY; stopServer undoes both. Each step is checked both on screen
 * and against the server's /User/readWords answer, and the helpers wrapped and texts read the
 * lists' adapters and rows.
 */
package com.gardenor.account.user;

import static com.gardenor.account.user.ProfileEditTest.accountTab;
import static com.gardenor.account.user.ProfileEditTest.awaitUntil;
import static com.gardenor.account.user.ProfileEditTest.clickShownRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.R;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.utils.ApiConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer;

/** Study pages opened from the account tab: word book. */
@RunWith(RobolectricTestRunner.class)
public class StudyListsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        // The property is set only after start, so it carries the address of the running server.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    // Word book
    @Test
    public void wordAddedInAPreviewIsListedInTheWordBook() throws Exception {
        FragmentActivity tab = accountTab();
        // what the lesson preview's word page (PrepareWordFragment) posts for its word "cat"
        LogOffRepoTest.post("/User/addNewWord", "courseId=C6001&preId=w1&type=1&talk_token=" + ProfileEditTest.token);

        Intent started = clickShownRow(tab, R.id.rl_wordbook);
        assertEquals(WordsBookActivity.class.getName(), started.getComponent().getClassName());
        WordsBookActivity page = Robolectric.buildActivity(WordsBookActivity.class, started).setup().get();
        ListView list = page.findViewById(R.id.lv_items);
        // awaitUntil idles the main looper for up to 15 seconds; waiting for a non-empty adapter
        // rather than any adapter means the loaded list is what gets checked.
        awaitUntil(() -> wrapped(list) != null && wrapped(list).getCount() > 0);
        ListAdapter adapter = wrapped(list);
        assertNotNull(adapter);
        // Exactly one row: the word "cat" posted above.
        assertEquals(1, adapter.getCount());
        assertTrue(texts(adapter.getView(0, null, list)).contains("cat"));
        // and the list shows it on the screen
        awaitUntil(() -> list.getChildCount() > list.getHeaderViewsCount());
        // getView above builds a detached row, so this separately checks that the ListView itself
        // laid out a row after its headers.
        assertTrue(list.isShown() && list.getHeight() > 0 && list.getChildCount() > list.getHeaderViewsCount());

        // "remembered" takes the word out of the book; the title's remembered
        // words page lists it, and its reset puts it back in the book
        View remember = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.tv_remember);
        // The first data row sits at index getHeaderViewsCount, since header views come before it
        // among the children.
        assertTrue(remember.isShown());
        remember.performClick();
        awaitUntil(() -> wrapped(list).getCount() == 0);
        assertEquals(0, wrapped(list).getCount());
        // The server's own list confirms the removal, not only the adapter.
        assertEquals(0, LogOffRepoTest.post("/User/readWords", "talk_token=" + ProfileEditTest.token).getAsJsonObject("res").getAsJsonArray("list").size());
        page.findViewById(R.id.right).performClick();
        // The title's right button starts the remembered words page; its intent is taken from the
        // shadow and built by hand.
        Intent rememberedPage = shadowOf(page).getNextStartedActivity();
        RememberWordBookActivity remembered = Robolectric.buildActivity(RememberWordBookActivity.class, rememberedPage).setup().get();
        ListView known = remembered.findViewById(R.id.lv_words);
        awaitUntil(() -> known.getChildCount() > known.getHeaderViewsCount());
        View row = known.getChildAt(known.getHeaderViewsCount());
        assertTrue(row.isShown() && texts(row).contains("cat"));
        row.findViewById(R.id.tv_reset).performClick();
        awaitUntil(() -> wrapped(known).getCount() == 0);
        assertEquals(0, wrapped(known).getCount());
        // After reset the word is again the first entry of the server's list, read from its
        // eContent field.
        assertEquals("cat", LogOffRepoTest.post("/User/readWords", "talk_token=" + ProfileEditTest.token)
                .getAsJsonObject("res").getAsJsonArray("list").get(0).getAsJsonObject().get("eContent").getAsString());
    }

    /**
     * ListView wraps its adapter in a HeaderViewListAdapter when it has headers or footers;
     * returning the inner one keeps counts free of header rows, and null is returned when no
     * adapter is set.
     */
    public static ListAdapter wrapped(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /**
     * Walks the tree depth-first, so texts come in child order; Button and EditText extend
     * TextView and are included, while views of any other kind add nothing.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
