package com.gardenor.raccoon.common.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.gardenor.raccoon.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The status layout that the book screens hold: a timeout shown with a hint replaces the page's
 * content with the timeout view and its text, whose retry button reaches the screen's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class MultipleStatusViewTest {

    @Test
    public void timeoutHintShowsTheTimeoutViewWithItsText() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        MultipleStatusView statusView = new MultipleStatusView(page);
        TextView content = new TextView(page);
        statusView.addView(content);
        statusView.initStatus();
        int[] retries = {0};
        statusView.setOnViewClickListener(new MultipleStatusView.EmptyOnViewClickListener() {
            @Override
            public void onRetryClick() {
                retries[0]++;
            }
        });

        statusView.showTimeoutHint("The request timed out");

        TextView hint = statusView.findViewById(R.id.hint_content);
        assertEquals("The request timed out", hint.getText().toString());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(MultipleStatusView.STATUS_ERROR, statusView.getViewStatus());
        statusView.findViewById(R.id.retry_view).performClick();
        assertEquals(1, retries[0]);
    }
}
