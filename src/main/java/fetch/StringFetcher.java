/*
 * Returns the fetched string wrapped in a Task2; the boolean is the refresh flag.
 */
package fetch;

import task.Task2;

/**
 * 应用层的字符串获取接口
 */
public interface StringFetcher {
    Task2<String> fetch(boolean refresh);
}
