/*
 * Uses reflection to test for Android at run time without compiling against it: hasMainLooper asks
 * Looper for its main looper, isImplAvailable checks that the implementation class loads, and
 * createImpl builds it through its public no-argument constructor.
 */
package app.eventbus.android;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Detects the Android environment and loads the Android components by reflection.
 */
public class AndroidComponentsLoader {

    private static final String IMPL_CLASS_NAME = "org.greenrobot.eventbus.android.AndroidComponentsImpl";

    public static boolean isImplAvailable() {
        try {
            Class.forName(IMPL_CLASS_NAME);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static EventBusComponents createImpl() {
        try {
            Class<?> impl = Class.forName(IMPL_CLASS_NAME);
            Constructor<?> constructor = impl.getConstructor();
            // Any failure, including a missing class, a missing constructor or a cast to
            // EventBusComponents that does not fit, is caught as Throwable and turns into null.
            return (EventBusComponents) constructor.newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean hasMainLooper() {
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            Method getMainLooperMethod = looperClass.getDeclaredMethod("getMainLooper");
            return getMainLooperMethod.invoke(null) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

}
