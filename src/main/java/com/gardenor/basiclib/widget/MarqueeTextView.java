package com.gardenor.basiclib.widget;

public class MarqueeTextView extends android.widget.TextView {
    public MarqueeTextView(android.content.Context c) { super(c); }
}
