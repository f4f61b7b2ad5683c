// Stand-in for the call engine's native bridge (com.tencent.cloud.tuikit.engine.impl.call.TUICallEngineJni), which no
// registry serves: with no native engine, an object's "address" is the identity handle the JVM gives it.
package com.tencent.cloud.tuikit.engine.impl.call;

public class TUICallEngineJni {
    public static long getJObjectAddress(Object object) {
        return object == null ? 0 : System.identityHashCode(object);
    }
}
