/*
 * Compile-time constants; because DEBUG is a constant false, code guarded by it is dropped.
 */
package app.eventbus.android;

public final class EventBusConfig {

    public static final boolean DEBUG = false;
    
    public static final String LIB_PACKAGE = "org.greenrobot.eventbus.android";
    
    public static final String BUILD_TYPE = "release";


}
