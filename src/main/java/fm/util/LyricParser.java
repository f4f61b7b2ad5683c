package fm.util;

import com.gardenor.mirorel.bean.FMModels.LyricLine;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 歌词解析器
 * <p>
 * 功能：
 * 1. 解析SRT格式歌词文件
 * 2. 解析本地文件和网络URL
 * 3. 提供歌词数据加载方法
 * 4. 提供歌词解析方法
 * </p>
 */
public class LyricParser {

    /**
     * Matches an SRT time line such as 00:01:02,500 --> 00:01:05,000. Because find() is used,
     * extra text around it is allowed. Groups 1 to 4 hold the start time and groups 5 to 8 the end
     * time.
     */
    private static final Pattern TIME_PATTERN = Pattern.compile("(\\d{2}):(\\d{2}):(\\d{2}),(\\d{3}) --> (\\d{2}):(\\d{2}):(\\d{2}),(\\d{3})");

    /**
     * 解析歌词
     * <p>
     * 解析SRT格式歌词，提取每行歌词的时间和文本。
     * </p>
     *
     * @param inputStream 输入流
     * @return 歌词行列表
     * @throws IOException 读取失败时抛出
     */
    public static List<LyricLine> parseLyrics(InputStream inputStream) throws IOException {
        List<LyricLine> lyricLines = new ArrayList<>();
        // Decodes with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

        String line;
        LyricLine currentLyric = null;
        StringBuilder currentText = new StringBuilder();

        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                // A blank line closes a block that has text. A block with a time but no text is
                // not added; its entry stays pending until text or another time line replaces it.
                if (currentLyric != null && currentText.length() > 0) {
                    currentLyric.setText(currentText.toString().trim());
                    lyricLines.add(currentLyric);
                    currentText.setLength(0);
                    // 当前歌词已结束，等待下一个时间行
                    currentLyric = null;
                }
                continue;
            }

            // 尝试解析序号
            try {
                // Any line that is only an integer is treated as a block number and dropped,
                // including a lyric line that is just a number.
                Integer.parseInt(line);
                continue;
            } catch (NumberFormatException e) {
                // 不是序号，继续解析
            }

            // 尝试解析时间
            Matcher matcher = TIME_PATTERN.matcher(line);
            if (matcher.find()) {
                currentLyric = new LyricLine();
                int startHour = Integer.parseInt(matcher.group(1));
                int startMinute = Integer.parseInt(matcher.group(2));
                int startSecond = Integer.parseInt(matcher.group(3));
                int startMillis = Integer.parseInt(matcher.group(4));
                // Example: 00:01:02,500 gives (0*3600 + 1*60 + 2) * 1000 + 500 = 62500 ms.
                long startTime = (startHour * 3600 + startMinute * 60 + startSecond) * 1000L + startMillis;
                currentLyric.setStartTime(startTime);

                int endHour = Integer.parseInt(matcher.group(5));
                int endMinute = Integer.parseInt(matcher.group(6));
                int endSecond = Integer.parseInt(matcher.group(7));
                int endMillis = Integer.parseInt(matcher.group(8));
                long endTime = (endHour * 3600 + endMinute * 60 + endSecond) * 1000L + endMillis;
                currentLyric.setEndTime(endTime);
                continue;
            }

            // 是歌词文本
            if (currentLyric != null) {
                if (currentText.length() > 0) {
                    currentText.append(" ");
                }
                currentText.append(line);
            }
        }

        // 添加最后一条歌词
        if (currentLyric != null && currentText.length() > 0) {
            currentLyric.setText(currentText.toString().trim());
            lyricLines.add(currentLyric);
        }

        reader.close();
        return lyricLines;
    }

    /**
     * 从URL或本地文件加载并解析歌词
     *
     * @param lyricUrl 歌词文件的URL或本地文件路径
     * @return 解析后的歌词列表，如果失败则返回空列表
     */
    public static List<LyricLine> loadLyrics(String lyricUrl) {
        if (lyricUrl == null || lyricUrl.isEmpty()) {
            return new ArrayList<>();
        }

        try {
            InputStream inputStream;

            if (lyricUrl.startsWith("file://")) {
                // 本地文件
                String filePath = lyricUrl.substring(7);
                inputStream = new FileInputStream(filePath);
            } else {
                // 网络URL
                URL url = new URL(lyricUrl);
                inputStream = url.openStream();
            }

            try {
                List<LyricLine> result = parseLyrics(inputStream);
                return result;
            } finally {
                // The stream is closed even when parsing throws; the exception is then caught
                // below and an empty list is returned.
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
