/*
 * Provides first-letter case changes and a rule for lowering a leading acronym. The ASCII paths
 * touch only A–Z or a–z. The non-ASCII path of toCamelCase uses Unicode case checks and
 * Locale.ROOT lowering.
 */
package strings

import java.util.Locale

/**
 * 将字符串首字母转换为大写
 */
fun String.capitalizeFirst(): String {
    if (isEmpty()) return this
    val first = this[0]
    // 只处理ASCII小写字母的情况
    if (first in 'a'..'z') {
        return buildString(length) {
            append(first.uppercaseChar())
            // Copies the rest of the string directly, without building an intermediate substring.
            append(this@capitalizeFirst, 1, this@capitalizeFirst.length)
        }
    }
    return this
}

/**
 * 将字符串首字母转换为小写
 * @receiver 要处理的字符串
 * @return 首字母小写的字符串，如果输入为空则返回空字符串
 * @note 只处理ASCII字符范围[A-Z]，如果首字母不是大写字母则不做修改
 */
fun String.decapitalizeFirst(): String {
    if (isEmpty()) return this
    val first = this[0].lowercaseChar()
    // 只处理首字母为大写ASCII字符的情况
    if (this[0] in 'A'..'Z') {
        return first + substring(1)
    }
    return this
}

/**
 * 将开头连续的大写字母转换为小写；
 * 若其后跟着非大写字符，则保留这串大写字母中的最后一个
 *
 * @param asciiOnly 是否只处理ASCII字符
 * @return 转换后的字符串
 */
fun String.toCamelCase(asciiOnly: Boolean): String {
    if (isEmpty() || !isUpperAt(this, 0, asciiOnly)) return this
    // A single leading capital, as in "Hello", lowers only that one char to give "hello".
    if (length == 1 || !isUpperAt(this, 1, asciiOnly)) {
        return if (asciiOnly) {
            decapitalizeFirst()
        } else {
            this[0].lowercaseChar() + substring(1)
        }
    }

    // Example: in "URLPath" the first non-upper char is at index 4, so "URL" is lowered and "Path"
    // is kept, giving "urlPath". An all-uppercase string is lowered whole.
    val length = this.indices.firstOrNull { !isUpperAt(this, it, asciiOnly) } ?: return lowerWord(this, asciiOnly)

    return lowerWord(substring(0, length - 1), asciiOnly) + substring(length - 1)
}

/**
 * 检查指定位置的字符是否为大写字母
 */
private fun isUpperAt(str: String, index: Int, asciiOnly: Boolean): Boolean =
    if (asciiOnly) {
        val char = str[index]
        char in 'A'..'Z'
    } else {
        str[index].isUpperCase()
    }

/**
 * 将单词转换为小写
 */
private fun lowerWord(str: String, asciiOnly: Boolean): String =
    if (asciiOnly) {
        str.toAsciiLowerCase()
    } else {
        str.lowercase(Locale.ROOT)
    }

/**
 * 将ASCII大写字母转换为小写
 */
fun String.toAsciiLowerCase(): String {
    return buildString(length) {
        for (index in this@toAsciiLowerCase.indices) {
            val char = this@toAsciiLowerCase[index]
            append(if (char in 'A'..'Z') char.lowercaseChar() else char)
        }
    }
}
