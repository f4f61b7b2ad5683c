package com.gardenor.basiclib.util;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class TextViewUtil {

    /**
     * How many lines the view's text takes when laid out with its paint at the given width in px.
     */
    public static int getLineCount(TextView textView, int width) {
        CharSequence text = textView.getText();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), Math.max(1, width))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .build();
        return layout.getLineCount();
    }
}
