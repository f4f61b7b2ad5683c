package webevent;

/**
 * What the screen hosting a web page hands on to the page: the back key.
 */
public interface HybridEventListener {
    void onBackPressed();
}
