/*
 * Parses and cleans assistant message text that carries ##...## markers, quoted prompts and
 * angle-bracket tags. It also estimates a reading time, encodes files as Base64 and hashes strings
 * with SHA-256. Every function is stateless, lives in the companion object and compiles its own
 * Regex or Pattern on each call. The template and summary extractors use a lazy capture, so each
 * reads only the first marker of its kind and stops at the next ##.
 */
package com.gardenor.chatgpt.util

import android.text.TextUtils
import android.util.Base64

import com.gardenor.basiclib.common.utils.log.LogUtil

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.regex.Pattern

class StringUtils {
    companion object {

        /**
         * 文本是否只包含##（...）##这样的标签
         */
        fun containsOnlySpecialPatterns(input: String): Boolean {
            // 检测:  \s+ 至少有一个空格 [^#]正则要匹配任意不是#的字符
            val pattern = Regex("^##[^#]+##(\\s+##[^#]+##)*\\s*$")
            // matches needs the whole string to fit: "##a## ##b##" is true, but "##a####b##" and
            // an empty string are false because tags must be separated by whitespace.
            return pattern.matches(input)
        }


        /**
         * 是否为结束文本
         */
        fun isEndPage(input: String): Boolean {
            if (TextUtils.isEmpty(input)) return false
            val text = input.trim { it <= ' ' }
            val pattern = Pattern.compile("\\s*##endpage##\\s*")
            val matcher = pattern.matcher(text)
            // find searches anywhere, so "hello ##endpage## bye" also counts; the marker is
            // case-sensitive.
            return matcher.find()
        }

        /**
         * 是否为Cocos文本
         */
        fun isCocosStart(input: String): Boolean {
            if (TextUtils.isEmpty(input)) return false
            val text = input.trim { it <= ' ' }
            val pattern = Pattern.compile("\\s*##cocos start##\\s*")
            val matcher = pattern.matcher(text)
            return matcher.find()
        }

        /**
         * 清除#
         */
        fun clearCharacters(msg: String): String {

            var text = msg

            if (TextUtils.isEmpty(text)) return ""

            var n = 0
            // Each pass strips complete ##...## pairs, and the cap of ten ends the loop when a
            // lone # remains. For example, "a##x##b#c" becomes "ab#c" after one pass, repeats
            // until ten passes, and the final replace then gives "abc".
            while (text.contains("#") && n < 10) {
                //替换##内容##
                val regex = Regex("##(.*?)##")
                text = text.replace(regex, "")
                n++
            }

            //替换#
            text = text.replace("#", "")

            return text
        }

        /**
         * 清除开头和结尾的换行符
         */
        fun clearLineBreaks(text: String): String {

            if (TextUtils.isEmpty(text)) return ""

            // 匹配开头或结尾的换行符（包括连续多个）
            val regex = Regex("^[\\n\\r]+|[\\n\\r]+$")
            // Only leading and trailing breaks go, so "\n\nhi\nthere\n" becomes "hi\nthere".
            return text.replace(regex, "")
        }

        /**
         * 清除换行符
         */
        fun clearLineBreaksNew(text: String): String {
            if (TextUtils.isEmpty(text)) return ""
            val regex = Regex("[\r\n]+")
            // Each run of line breaks becomes one space, so "a\r\nb" gives "a b".
            return regex.replace(text) { " " }
        }

        /**
         * 获取评测时间
         */
        fun getRecordTime(text: String): Int {
            var time = 0.0f
            val msg = text.split(" ")
            for (i in msg.indices) {
                // Words longer than three characters cost about a sixth of a second per character
                // and shorter ones half a second, plus five seconds in total. "hello hi there"
                // gives 0.833 + 0.5 + 0.833 + 5 = 7.17, truncated to 7. Splitting on single spaces
                // means a double space adds an empty token worth 0.5.
                time += if (msg[i].length > 3) {
                    msg[i].length * 0.16667f
                } else {
                    0.5f
                }
            }
            time += 5
            LogUtil.log("getRecordTime=$time")
            return time.toInt()
        }

        /**
         * 是否包含内容非空的##assistant_summary_...##标签
         */
        fun getAssistantSummary(text: String): Boolean {
            val regex = Regex("##assistant_summary_(.*?)##")
            val matchResult = regex.find(text)
            var extract = ""
            if (matchResult != null) {
                extract = matchResult.groupValues[1]
            }
            // An empty capture such as "##assistant_summary_##" returns false.
            return !TextUtils.isEmpty(extract)
        }

        /**
         * 使用指定分隔符进行字符串的分割，
         */
        fun regexHumeAILine(text: String): List<String> {
            val delimiterRegex = Regex("[.!?。！？]")
            // Delimiters are dropped, and a trailing one leaves an empty last element: "Hi. Ok!"
            // gives ["Hi", " Ok", ""].
            return delimiterRegex.splitToSequence(text).toList()
        }

        /**
         * 是否包含句末标点
         */
        fun isSentenceEnd(text: String): Boolean {
            if (TextUtils.isEmpty(text)) return false
            // The punctuation may appear anywhere in the text, not only at its end, so "a.b" is
            // true.
            return mSentenceEnd.any { text.contains(it) }
        }

        private val mSentenceEnd = arrayOf(".", "?", "!", "。", "？", "！")


        /**
         * 是否匹配##assistant_summary_?\d*##
         */
        fun isMatchAssistantSummary(text: String): Boolean {
            // Only digits may follow the optional underscore: "##assistant_summary_12##" and
            // "##assistant_summary##" match, but "##assistant_summary_x##" does not.
            val pattern = Regex("##assistant_summary_?\\d*##")
            return pattern.containsMatchIn(text)
        }

        /**
         * 获取提示词内容
         */
        fun getSayContent(text: String): String {
            // Takes the text between the first pair of double quotes; with no quoted part the
            // result is empty.
            val regex = Regex("\"(.*?)\"")
            val matchResult = regex.find(text)
            var extract = ""
            if (matchResult != null) {
                extract = matchResult.groupValues[1]
            }

            AILog.Log_i("getSayContent", "getSayContent=$extract")
            return extract
        }

        /**
         * 是否添加玩偶
         */
        fun isTemplateAddToy(text: String): Boolean {
            val regex = Regex("##template_add_toy_(.*?)##")
            val matchResult = regex.find(text)
            var extract = ""
            if (matchResult != null) {
                extract = matchResult.groupValues[1]
            }
            // True only when the first marker has non-empty content between the prefix and the
            // closing ##.
            return !TextUtils.isEmpty(extract)
        }

        /**
         * 获取绕圈短句音
         */
        fun getCircleWord(text: String): String {
            val regex = Regex("##template_circle_word_(.*?)##")
            val matchResult = regex.find(text)
            var extract = ""
            if (matchResult != null) {
                extract = matchResult.groupValues[1]
            }
            return extract
        }

        /**
         * 获取绕圈长句音
         */
        fun getCircleSentence(text: String): String {
            val regex = Regex("##template_circle_sentence_(.*?)##")
            val matchResult = regex.find(text)
            var extract = ""
            if (matchResult != null) {
                extract = matchResult.groupValues[1]
            }
            return extract
        }

        /**
         * 获取展示玩偶音
         */
        fun getShowToy(text: String): String {
            val regex = Regex("##template_show_a_toy_(.*?)##")
            val matchResult = regex.find(text)
            var extract = ""
            if (matchResult != null) {
                extract = matchResult.groupValues[1]
            }
            return extract
        }

        /**
         * 获取离开
         * 告别语料
         */
        fun getLeaveToy(text: String): String {
            val regex = Regex("##template_toy_leave_(.*?)##")
            val matchResult = regex.find(text)
            var extract = ""
            if (matchResult != null) {
                extract = matchResult.groupValues[1]
            }
            return extract
        }

        /**
         * 文件转BASE64
         */
        fun fileToBase64(filePath: String): String {
            if (TextUtils.isEmpty(filePath)) return ""
            try {
                val file = File(filePath)
                // Reads the whole file into memory in 1024-byte chunks, and NO_WRAP keeps the
                // Base64 output on one line. Any exception, such as a missing file, yields an
                // empty string.
                val byteArray = ByteArrayOutputStream().use { byteArrayOutputStream ->
                    FileInputStream(file).use { fileInputStream ->
                    val buffer = ByteArray(1024)
                    var length = fileInputStream.read(buffer)
                    while (length != -1) {
                        byteArrayOutputStream.write(buffer, 0, length)
                        length = fileInputStream.read(buffer)
                    }
                    fileInputStream.close()
                    }
                    byteArrayOutputStream.toByteArray()
                }
                return Base64.encodeToString(byteArray, Base64.NO_WRAP)
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        /**
         * 把不在白名单内的标签替换为friendly标签
         */
        fun replaceInvalidTags(input: String): String {
            // A tag is kept only if its name is one of the five listed and ends at a word
            // boundary. "<happy>hi</happy>" becomes "<friendly>hi</friendly>", "<sad>" stays, and
            // "<sadness>" is replaced.
            val regex = Regex("<(/?)(?!/?(friendly|excited|sad|cheerful|shouting)\\b)[^>]+>")
            return regex.replace(input) { matchResult ->
                val slash = matchResult.groups[1]?.value
                if (slash == "/") {
                    "</friendly>"
                } else {
                    "<friendly>"
                }
            }
        }

        /**
         * 计算SHA-256并转为十六进制字符串
         */
        fun sha256(input: String): String {
            val bytes = input.toByteArray(Charsets.UTF_8)
            val digest = MessageDigest.getInstance("SHA-256")
            val hashBytes = digest.digest(bytes)
            // Each byte becomes two lowercase hex digits, giving a 64-character string.
            return hashBytes.fold("") { str, it -> str + "%02x".format(it) }
        }

        /**
         * 移除标签
         */
        fun removeTagsAndContent(input: String?): String {
            // A null or empty input returns an empty string.
            if (TextUtils.isEmpty(input)) return input ?: ""
            val regex = Regex("<[^>]*>")
            // Only the bracketed tags are removed and the text between them stays, so "<b>hi</b>"
            // gives "hi".
            return regex.replace(input ?: "", "")
        }
    }
}
