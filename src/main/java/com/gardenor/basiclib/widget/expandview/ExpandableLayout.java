package com.gardenor.basiclib.widget.expandview;

public class ExpandableLayout extends android.widget.FrameLayout {
    public ExpandableLayout(android.content.Context c) { super(c); }
}
