package util.caller;

/**
 * 调用者获取工具
 *
 */
public interface CallerResolver {

    /**
     * 获取调用者
     * @return 调用者
     */
    Class<?> getCaller();

    /**
     * 获取深度调用者
     * @return 调用者
     */
    Class<?> getCaller(int depth);

    /**
     * 获取调用者的调用者
     *
     * @return 调用者的调用者
     */
    Class<?> getCallerCaller();

    /**
     * 是否被调用
     *
     * @param clazz 类
     * @return 是否被调用
     */
    boolean isCalledBy(Class<?> clazz);

}
