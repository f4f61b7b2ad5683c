package com.gardenor.basiclib.baseui.util;

public class RectangleProgressBar extends android.view.View {
    public RectangleProgressBar(android.content.Context c) { super(c); }
}
