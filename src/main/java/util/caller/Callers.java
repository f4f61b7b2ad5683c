/*
 * Offers static calls that find the class calling the current method through one hutool Caller.
 * The Caller is built once, when the class loads: a SecurityManagerCaller if both of its lookups
 * work here, otherwise a StackTraceCaller. getCallerMethodName alone reads the thread's stack
 * trace directly.
 */
package util.caller;

import cn.hutool.core.lang.caller.Caller;
import cn.hutool.core.lang.caller.SecurityManagerCaller;
import cn.hutool.core.lang.caller.StackTraceCaller;

/**
 * Caller工具类
 *
 */
public class Callers {

    private final static Caller caller = createCaller();

    /**
     * 获得当前执行方法的调用类
     *
     * @return 调用类的Class
     */
    public static Class<?> getCaller() {
        return caller.getCaller();
    }

    public static Class<?> getCallerAt(int depth) {
        return caller.getCaller(depth);
    }

    /**
     * 获取调用者的调用者
     *
     * @return 调用者的调用者
     */
    public static Class<?> getCallerOfCaller() {
        return caller.getCallerCaller();
    }

    /**
     * @param fullName 是否包含类名
     * @return 获得当前执行方法名
     */
    public static String getCallerMethodName(boolean fullName) {
        // Index 2 skips Thread.getStackTrace and this method on JVMs that list them first, giving
        // the method that called getCallerMethodName, such as Foo.bar when fullName is true.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[2];
        String methodName = stackTraceElement.getMethodName();
        if (fullName) {
            methodName = stackTraceElement.getClassName() + "." + methodName;
        }
        return methodName;
    }

    /**
     * 测试此类被某个类调用
     *
     * @param clazz 类
     * @return 是否被调用
     */
    public static boolean isCalledBy(Class<?> clazz) {
        return caller.isCalledBy(clazz);
    }

    //--------------------------------------------------------------------------------------- Private method start

    /**
     * 创建调用者识别器
     *
     * @return {@link Caller}
     */
    private static Caller createCaller() {
        Caller caller = null;
        // The probe rejects the security-manager approach if either lookup returns null, and any
        // throwable it raises is swallowed so that creation can fall back.
        try {
            //noinspection SecurityManager
            caller = new SecurityManagerCaller();
            //检查此实现在当前环境下是否可行
            if (null == caller.getCaller() || null == caller.getCallerCaller()) {
                caller = null;
            }
        } catch (Throwable ignore) {
            // ignore
        }

        // The stack-trace implementation is used whenever the probe returned null or threw.
        if (null == caller) {
            caller = new StackTraceCaller();
        }
        return caller;
    }
    //--------------------------------------------------------------------------------------- Private method end
}
