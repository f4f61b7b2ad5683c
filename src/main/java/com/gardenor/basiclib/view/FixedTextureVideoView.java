package com.gardenor.basiclib.view;

public class FixedTextureVideoView extends android.view.TextureView {
    public FixedTextureVideoView(android.content.Context c) { super(c); }
}
