package com.gardenor.basiclib.view.waveline;

public class WaveLineView extends android.view.View {
    public WaveLineView(android.content.Context c) { super(c); }
}
