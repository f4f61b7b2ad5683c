package com.gardenor.basiclib.widget.wheel;

public class WheelView extends android.view.View {
    public WheelView(android.content.Context c) { super(c); }
    public WheelView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
