/*
 * Main-thread support for Android: a() compares the calling thread's Looper with the main Looper,
 * and b() builds an e_2 bound to the main Looper.
 */
package app.eventbus.android;

import android.os.Looper;

import org.greenrobot.eventbus.c_2;
import org.greenrobot.eventbus.e_2;
import org.greenrobot.eventbus.g_2;
import org.greenrobot.eventbus.k_2;

public class AndroidMainThreadSupport implements g_2 {

    @Override
    public boolean a() {
        //当前线程的Looper与主线程的Looper相同即为主线程
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public k_2 b(c_2 eventBus) {
        return new e_2(eventBus, Looper.getMainLooper(), 10);
    }

}
