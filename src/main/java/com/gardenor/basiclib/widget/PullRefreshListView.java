package com.gardenor.basiclib.widget;

public class PullRefreshListView extends android.widget.ListView {
    public PullRefreshListView(android.content.Context c) { super(c); }
}
