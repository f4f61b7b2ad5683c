/*
 * Shows SelfDialog over a real activity with a minimal content holder. TextHolder builds a
 * FrameLayout holding one text view in getView and places the dialog's header and footer into that
 * container. The dialog is built with a footer view and a click listener and then shown. The test
 * checks that its content container is in the activity's content view, that the holder's text view
 * is the dialog's holder view, and that a footer click reaches the listener and leaves the dialog
 * no longer showing.
 */
package com.gardenor.basiclib.baseui.dialog.selfdialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * basiclib's common dialog (SelfDialog) shows over an activity and a footer click dismisses it.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfDialogTest {

    /** A content holder with one text view, header and footer added to its container. */
    private static class TextHolder implements Holder {
        /**
         * Null until getView runs, so addHeader and addFooter depend on the dialog inflating the
         * holder before it adds views.
         */
        private FrameLayout container;
        private TextView text;
        private View header;
        private View footer;

        @Override public void addHeader(@NonNull View view) { addHeader(view, true); }
        /**
         * Inserted at index 0 so the header comes before the text, while the footer is appended
         * after it.
         */
        @Override public void addHeader(@NonNull View view, boolean fixed) { header = view; container.addView(view, 0); }
        @Override public void addFooter(@NonNull View view) { addFooter(view, true); }
        @Override public void addFooter(@NonNull View view, boolean fixed) { footer = view; container.addView(view); }
        /**
         * Background and key listener are ignored, since the test relies on neither.
         */
        @Override public void setBackgroundResource(int colorResource) { }
        @NonNull @Override public View getView(@NonNull LayoutInflater inflater, ViewGroup parent) {
            container = new FrameLayout(inflater.getContext());
            text = new TextView(inflater.getContext());
            text.setText("hello");
            container.addView(text);
            return container;
        }
        @Override public void setOnKeyListener(View.OnKeyListener keyListener) { }
        /**
         * Returns the text view rather than the container; the test checks that the dialog exposes
         * this same object.
         */
        @NonNull @Override public View getInflatedView() { return text; }
        @Override public View getHeader() { return header; }
        @Override public View getFooter() { return footer; }
    }

    @Test
    public void showsOverActivityAndFooterClickDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextHolder holder = new TextHolder();
        TextView footer = new TextView(activity);
        footer.setId(View.generateViewId());
        // An array so the listener lambda can write to it.
        boolean[] clicked = {false};

        SelfDialog dialog = SelfDialog.newDialog(activity)
                .setContentHolder(holder)
                .setFooter(footer, true)
                .setContentWidth(300)
                .setOnClickListener((d, v) -> {
                    clicked[0] = true;
                    return true;
                })
                .create();
        dialog.show();

        assertTrue(dialog.isShowing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertNotNull(content.findViewById(com.gardenor.basiclib.R.id.dialogplus_content_container));
        assertSame(holder.getInflatedView(), dialog.getHolderView());

        // The click goes through the dialog's footer wiring to the listener set above.
        footer.performClick();
        assertTrue(clicked[0]);
        assertFalse(dialog.isShowing());
    }
}
