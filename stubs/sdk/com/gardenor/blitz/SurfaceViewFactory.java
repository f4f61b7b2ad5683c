// Stand-in for SurfaceViewFactory of the ACME media engine (com.gardenor.blitz), which creates the
// render views that the native engine draws local preview and remote video into. The engine is
// served by no registry; here the views are plain TextureView / SurfaceView that the engine
// stand-in (ACMEJNI) binds by reference.
package com.gardenor.blitz;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

public class SurfaceViewFactory {

    public static View CreateLocalRenderer(Context context) {
        SurfaceView view = new SurfaceView(context);
        view.setTag("acme-local");
        return view;
    }

    public static View CreateLocalTextureRenderer(Context context) {
        TextureView view = new TextureView(context);
        view.setTag("acme-local");
        return view;
    }

    public static View CreateRemoteRenderer(Context context, boolean onTop) {
        SurfaceView view = new SurfaceView(context);
        view.setZOrderMediaOverlay(onTop);
        view.setTag("acme-remote");
        return view;
    }

    public static TextureView CreateRemoteTextureRenderer(Context context) {
        TextureView view = new TextureView(context);
        view.setTag("acme-remote");
        return view;
    }
}
