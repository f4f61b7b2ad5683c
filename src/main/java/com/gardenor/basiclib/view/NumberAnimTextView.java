package com.gardenor.basiclib.view;

public class NumberAnimTextView extends android.widget.TextView {
    public NumberAnimTextView(android.content.Context c) { super(c); }
}
