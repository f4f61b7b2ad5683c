/*
 * Builds one string from a mix of style markers and plain content. Runs of adjacent AnsiStyle
 * parts are merged into a single escape sequence, and any later non-style part first closes that
 * sequence. Whenever at least one style appeared, a reset sequence is added at the end; with no
 * styles, the parts are simply joined.
 */
package ansi;

import cn.hutool.core.lang.ansi.AnsiColor;

/**
 * ANSI彩色格式化工具
 */
public abstract class AnsiFormatter {

    private static final String ESCAPE_PREFIX = "\033[";
    private static final String SEPARATOR = ";";

    private static final String SUFFIX = "m";
    private final static String RESET_CODE = "0" + SEPARATOR + AnsiColor.DEFAULT;

    /**
     * 添加指定样式的object，会在结尾处自动重置样式。
     *
     * @param builder 字符串构建器
     * @param parts   要拼接的部分，可以为：
     *                普通字符串、{@link AnsiStyle}或{@link CharSequence}
     */
    private static void appendAll(StringBuilder builder, Object[] parts) {
        // Set by any style part; it alone decides whether the closing reset is written, so
        // unstyled input gains no escape codes.
        boolean hasStyle = false;
        // True while an escape sequence has been opened and is still waiting for its "m" suffix.
        boolean isOpened = false;
        for (Object part : parts) {
            if (null != part) {
                if (part instanceof AnsiStyle) {
                    hasStyle = true;
                    if (isOpened) {
                        builder.append(SEPARATOR);
                    } else {
                        builder.append(ESCAPE_PREFIX);
                        isOpened = true;
                    }
                } else if (isOpened) {
                    // A non-style part must close the open sequence first; otherwise its text
                    // would be read as part of the escape codes.
                    builder.append(SUFFIX);
                    isOpened = false;
                }

                builder.append(part);
            }
        }
        // Example: format(A, B, "hi") gives "\033[A;Bm" + "hi" + "\033[0;" + DEFAULT + "m".
        // format("hi", A) leaves the sequence open, so the reset is joined to it: "hi\033[A;0;" +
        // DEFAULT + "m".
        if (hasStyle) {
            if (isOpened) {
                builder.append(SEPARATOR);
            } else {
                builder.append(ESCAPE_PREFIX);
            }
            builder.append(RESET_CODE).append(SUFFIX);
        }
    }

    /**
     * 格式化指定的部分，格式化格式为：<br>
     * \033[色彩或位移标记...m实际文字内容\033[色彩或位移标记...m
     *
     * @param parts 各个部分，包括：<br>
     *              1. {@link AnsiStyle} 各个样式，见：{@link AnsiColor}
     *              2. 普通内容部分，比如文字
     *              3. {@link StringBuilder}对象
     * @return 带样式的字符串，结尾处重置样式
     */
    public static String format(Object... parts) {
        StringBuilder builder = new StringBuilder();
        appendAll(builder, parts);
        return builder.toString();
    }
}
