// Stand-in for org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge, the Cocos engine's JS <-> Java
// bridge (served by no registry). There is no JS engine here: evalString keeps each script the app
// sends to the JS side, in order, for the JS side to take; the JS side reaches Java the way the
// engine's reflection bridge does, by calling a public static method with string arguments
// (callStaticMethod), e.g. CocosBridgeManager.cocosToNative(type, data).
package org.cocos2dx.lib;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {

    private static final List<String> scripts = Collections.synchronizedList(new ArrayList<>());

    public static int evalString(String value) {
        if (value == null) {
            return 0;
        }
        scripts.add(value);
        return 1;
    }

    /** Scripts sent to the JS side and not yet taken, oldest first. */
    public static List<String> takeScripts() {
        synchronized (scripts) {
            List<String> out = new ArrayList<>(scripts);
            scripts.clear();
            return out;
        }
    }

    /**
     * The JS side calling Java: className in slash or dot form, a public static method taking
     * that many String arguments.
     */
    public static Object callStaticMethod(String className, String methodName, String... args) throws ReflectiveOperationException {
        Class<?> cls = Class.forName(className.replace('/', '.'));
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = cls.getMethod(methodName, types);
        if (!Modifier.isStatic(m.getModifiers())) {
            throw new NoSuchMethodException(className + "." + methodName + " is not static");
        }
        return m.invoke(null, (Object[]) args);
    }
}
