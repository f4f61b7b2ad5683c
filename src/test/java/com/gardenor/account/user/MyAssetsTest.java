/*
 * Two Robolectric tests on the assets page reached from the account tab's points row, against a
 * stub server started once for the class. The first collects the text of every data row, skipping
 * header and footer views, and checks that both asset kinds appear. The second finds the
 * lesson-points row among the rows on screen and taps its details. It then opens the usage page
 * visibly and binds every adapter item into a new holder, so off-screen items are read as well.
 */
package com.gardenor.account.user;

import static com.gardenor.account.user.ProfileEditTest.accountTab;
import static com.gardenor.account.user.ProfileEditTest.awaitUntil;
import static com.gardenor.account.user.ProfileEditTest.clickRow;
import static com.gardenor.account.user.StudyListsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.R;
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

/** Assets: the account tab's points row opens MyAssetsActivity, which lists the student's assets by state. */
@RunWith(RobolectricTestRunner.class)
public class MyAssetsTest {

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

    // Assets
    @Test
    public void assetsAreListedByState() throws Exception {
        Intent assets = clickRow(accountTab(), R.id.rl_cika);
        assertEquals(MyAssetsActivity.class.getName(), assets.getComponent().getClassName());
        MyAssetsActivity page = Robolectric.buildActivity(MyAssetsActivity.class, assets).setup().get();
        ListView list = page.findViewById(R.id.lv_assets);
        // The wait ends once at least one data row exists beyond headers and footers.
        awaitUntil(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() > 0);
        List<String> shown = new ArrayList<>();
        // The range starts after the headers and stops before the footers, so only data rows are
        // read. Each is built with getView and no convertView.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            shown.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        // Passing shown.toString() as the message prints every collected text if the check fails.
        assertTrue(shown.toString(), shown.contains("Lesson points"));
        assertTrue(shown.toString(), shown.contains("Trial coupon"));
    }

    // Usage of an asset: the points row's "details" opens OrderUseExplainActivity with its id
    @Test
    public void assetDetailsListTheUsesWithTheBalanceLeft() throws Exception {
        Intent assets = clickRow(accountTab(), R.id.rl_cika);
        MyAssetsActivity page = Robolectric.buildActivity(MyAssetsActivity.class, assets).setup().get();
        ListView list = page.findViewById(R.id.lv_assets);
        awaitUntil(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() > 0);
        // The details click needs a real laid-out row, so the test waits until the list has
        // children beyond its headers.
        awaitUntil(() -> list.getChildCount() > list.getHeaderViewsCount());
        View row = null;
        // The loop stops at the first child whose texts include the lesson points. If none match,
        // row stays null and the next line fails.
        for (int i = 0; row == null && i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            row = texts(v).contains("Lesson points") ? v : null;
        }
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(row.findViewById(R.id.tv_use_detail)));
        row.findViewById(R.id.tv_use_detail).performClick();
        Intent explain = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderUseExplainActivity.class.getName(), explain.getComponent().getClassName());

        // visible() attaches the activity's window, so the RecyclerView lays out and isShown() can
        // be true.
        OrderUseExplainActivity uses = Robolectric.buildActivity(OrderUseExplainActivity.class, explain).setup().visible().get();
        RecyclerView rows = uses.findViewById(R.id.lv_use_detail);
        // The wait accepts three or more items, and the next assertion then requires exactly
        // three.
        awaitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 3);
        RecyclerView.Adapter adapter = rows.getAdapter();
        // the two uses of as1 and RecyclerViewFinal's load-more footer
        assertEquals(3, adapter.getItemCount());
        // shown on the screen
        awaitUntil(() -> rows.getChildCount() > 0);
        assertTrue(rows.isShown() && rows.getHeight() > 0 && rows.getChildCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a new holder of its own view type and is bound directly, so every
            // item, footer included, is read whether or not it is on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            shown.addAll(texts(holder.itemView));
        }
        // newest first: 120 points now, 122 before the lesson booked for 2
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Lesson booked", "-2", "Points bought", "+20")));
        // endsWith is used because the balance text may carry words before the number.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("120")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("122")));
    }
}
