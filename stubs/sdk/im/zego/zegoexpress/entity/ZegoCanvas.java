// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress), which no registry serves: the members
// that ZEGORTCController calls.
package im.zego.zegoexpress.entity;

/** Where a stream is drawn: the view (a SurfaceView, TextureView or SurfaceTexture). */
public class ZegoCanvas {
    public Object view;
    public int backgroundColor;

    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
