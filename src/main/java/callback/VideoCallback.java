package callback;

/**
 * Actions from a classroom's video tiles (camera, close, rotation, virtual background, the AI
 * room's open/close toggle). Each does nothing unless overridden; the AI tile's names fall through
 * (onOpenVideo -> onVideoOpen, onCloseVideo -> onVideoClose, onRotateCamera -> clickVideoRotation).
 */
public abstract class VideoCallback {

    public void openCamera() {
    }

    public void onClose() {
    }

    public void clickVideoRotation() {
    }

    public boolean isVirtualBackgroundEnabled() {
        return false;
    }

    public void setVirtualBackgroundEnable(boolean enable) {
    }

    public void onVideoShow() {
    }

    public void onVideoOpen() {
    }

    public void onVideoClose() {
    }

    public void onOpenVideo() {
        onVideoOpen();
    }

    public void onCloseVideo() {
        onVideoClose();
    }

    public void onRotateCamera() {
        clickVideoRotation();
    }
}
