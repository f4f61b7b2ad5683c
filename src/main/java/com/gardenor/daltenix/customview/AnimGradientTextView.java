/*
 * Sweeps a highlight color across the text line by line, left to right, over the normal TextView
 * rendering. startHighlight refreshes a separate highlight paint and splits the laid-out text into
 * line strings and widths in computeLayout. It then runs a linear 0-to-1 ValueAnimator, and
 * updateProgress turns each value into a count of fully lit lines plus a lit pixel width on the
 * next line. While the animating flag is set, onDraw replaces the normal drawing: drawHighlighted
 * paints the lit part with the highlight paint, and drawRemaining paints the rest with the view's
 * own paint, each clipped to its side. Reaching progress 1, or calling stopHighlight, clears the
 * flag and brings back plain TextView drawing; setHighlightWords instead marks matching words with
 * text appearance spans.
 */
package com.gardenor.daltenix.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.gardenor.raccoon.business.daltenix.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义 TextView：用“逐行扫描 + 裁剪”的方式，实现文字从左到右的渐变高亮效果。
 * 文字共有两种颜色：一种是默认颜色，另一种是高亮颜色，通过移动渐变位置区分。
 */
public class AnimGradientTextView extends AppCompatTextView {

    // 高亮颜色
    private int lightColor;

    // 自定义动画更新器
    private ValueAnimator animator;

    // 高亮内容使用的画笔和文字基线
    private TextPaint paint;
    /**
     * Pixel distance from the top of a line to its baseline; font metrics give ascent as a
     * negative value, so negating it yields a positive offset.
     */
    private int baseline;

    // 当前逐行展示的行数量信息
    private int fullLineCount;
    /**
     * fullLineCount counts the rows from the top drawn entirely in the highlight color;
     * partialWidth is the lit pixel width of the row just after them.
     */
    private int partialWidth;

    // 构造方法，只初始化自身设置的高亮Paint等
    public AnimGradientTextView(@NonNull Context context) {
        super(context);
        // Created from code there are no attributes, so the highlight color falls back to green,
        // the same default the XML attribute uses.
        lightColor = Color.GREEN;
        initPaint();
    }

    public AnimGradientTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads the lightColor attribute with green as default; the TypedArray is recycled as soon
        // as the value is taken.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimGradientTextView);
        lightColor = typedArray.getColor(R.styleable.AnimGradientTextView_lightColor, Color.GREEN);
        typedArray.recycle();
        initPaint();
    }

    /**
     * 初始化高亮用的画笔（paint）
     */
    private void initPaint() {
        // Size and typeface are copied here and again each time a highlight starts, so later
        // changes to the view's own paint are picked up by the next sweep.
        paint = new TextPaint();
        paint.setColor(lightColor);
        paint.setAntiAlias(true);
        paint.setTextSize(getPaint().getTextSize());
        paint.setTypeface(getPaint().getTypeface());
        // 计算绘制文字的基线
        baseline = (int) -getPaint().getFontMetrics().ascent;
    }

    /**
     * 滑动进度更新：重新计算每行、当前渐变位置等状态后触发重绘
     */
    private void updateProgress(float progress) {
        // Maps progress onto the sweep path, the summed line widths from computeLayout. E.g.
        // lineWidth 400 and lines counted as 400, 400 and 100 give totalWidth 900; progress 0.5
        // gives 450, so fullLineCount is 450/400 = 1 and partialWidth is 450%400 = 50.
        float totalLen = progress * totalWidth;
        // At the end the counters reset and the flag clears, so the next onDraw falls back to
        // plain TextView drawing.
        if (progress == 1) {
            fullLineCount = 0;
            partialWidth = 0;
            animating = false;
        } else if (lineWidth >= 1) {
            // lineWidth comes from computeLayout; below 1 there is no line to sweep across.
            fullLineCount = (int) totalLen / (int) lineWidth; // 当前有几行被完全高亮
            partialWidth = (int) totalLen % (int) lineWidth;    // 当前正在绘制第几行的渐变位置
        }
        // postInvalidate only schedules the redraw through the view's message queue, so onDraw
        // reads the new counters on the next frame.
        postInvalidate();
    }

    private void applyAnimatedValue(ValueAnimator animation) {
        // The animator was built with ofFloat(0, 1), so the animated value is a Float in that
        // range.
        float position = (Float) animation.getAnimatedValue();
        updateProgress(position);
    }

    // 行数量
    private int lineCount;
    // 行信息文本缓存
    private String[] lines;
    // 控件总宽度、总高度、单行宽度等信息（调用计算后才有值）
    private float totalWidth, totalHeight, lineWidth, lineHeight;

    // 上次计算的文字内容（避免多次重复计算layout）
    private String lastText;

    // 进行动画时，标记状态
    private boolean animating;


    /**
     * The flag is cleared even when no animator exists yet; counters reset and a redraw is
     * requested only once an animator has been created.
     */
    public void stopHighlight() {
        animating = false;
        if (animator != null) {
            animator.cancel();
            fullLineCount = 0;
            partialWidth = 0;
            invalidate();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Falls back to normal drawing when no sweep runs or computeLayout produced no lines, e.g.
        // for empty text.
        if (!animating || lines == null || lines.length == 0) { // 动画未进行/未准备好
            super.onDraw(canvas);
            return;
        }
        drawHighlighted(canvas); // 画出已经高亮的内容
        drawRemaining(canvas);   // 画出待高亮内容
    }

    /**
     * 设置高亮内容
     * @param rightword 正确词
     * @param errorWord 错误词
     */
    public void setHighlightWords(String[] rightword,String[] errorWord) {
        // With neither list given, the text is replaced by its plain string, which drops any spans
        // set earlier.
        if (rightword == null && errorWord == null) {
            setText(getText().toString());
            return;
        }
        // Switching the sweep off lets super.onDraw show the spans; error words are styled first,
        // then right words, both matched against the unstyled string.
        animating = false;
        String orignalText = getText().toString();
        SpannableString spannableString = new SpannableString(orignalText);
        highlightWords(spannableString, orignalText, errorWord, R.style.DalteNixErrorTextAppearance);
        highlightWords(spannableString, orignalText, rightword, R.style.DalteNixRightTextAppearance);
        setText(spannableString);
    }

    /**
     * 高亮
     * @param spannableString span对象
     * @param fullSentence 完整词
     * @param words 需要标记的词
     * @param textAppearanceResId 样式
     */
    private void highlightWords(SpannableString spannableString, String fullSentence, String[] words, @StyleRes int textAppearanceResId) {
        // A null or empty list adds no spans.
        if (words == null || words.length == 0) {
            return;
        }
        StringBuilder regexPatternBuilder = new StringBuilder();
        // Words are quoted and joined, e.g. {"cat","dog"} gives \b(\Qcat\E|\Qdog\E)\b(\p{Punct})?,
        // which also matches "Dog," including the comma.
        regexPatternBuilder.append("\\b(");
        for (int i = 0, len = words.length; i < len; i++) {
            String word = words[i];
            regexPatternBuilder.append(Pattern.quote(word));
            if (i < len - 1) {
                regexPatternBuilder.append("|");
            }
        }
        // The optional \p{Punct} group extends a match over one trailing ASCII punctuation mark so
        // it gets the same appearance.
        regexPatternBuilder.append(")\\b(\\p{Punct})?");
        String regexPatternString = regexPatternBuilder.toString();
        // CASE_INSENSITIVE lets a listed "cat" match "Cat" in the sentence.
        Pattern regexPattern = Pattern.compile(regexPatternString, Pattern.CASE_INSENSITIVE);
        Matcher wordMatcher = regexPattern.matcher(fullSentence);
        while (wordMatcher.find()) {
            // A fresh span is made per match because setting the same span object again would move
            // it instead of adding a second range.
            spannableString.setSpan(new TextAppearanceSpan(getContext(), textAppearanceResId), wordMatcher.start(), wordMatcher.end(), 0);
        }
    }

    /**
     * 绘制左侧完全高亮的内容
     */
    private void drawHighlighted(Canvas canvas) {
        // Each fully lit row is shifted to top = i * lineHeight + paddingTop and drawn at the
        // baseline with the highlight paint.
        if (fullLineCount > 0) {
            for (int i = 0; i < fullLineCount; i++) {
                canvas.save();
                int t = (int) (i * lineHeight + getPaddingTop());
                int l = getPaddingLeft();
                int r = l + getWidth() - getPaddingRight();
                int b = (int) (t + lineHeight);
                canvas.translate(l, t);
                canvas.drawText(lines[i], 0, baseline, paint);
                canvas.restore();
            }
        }
        // The current row is drawn again in the highlight color but clipped to its first
        // partialWidth pixels, e.g. 50 px.
        if (partialWidth > 0) { //绘制渐变部分
            canvas.save();
            int t = (int) (fullLineCount * lineHeight + getPaddingTop());
            int l = getPaddingLeft();
            int r = l + partialWidth;
            int b = (int) (t + lineHeight);
            canvas.translate(getPaddingLeft(), t);
            canvas.clipRect(0, 0, partialWidth, lineHeight);
            canvas.drawText(lines[fullLineCount], 0, baseline, paint);
            canvas.restore();
        }
    }

    /**
     * 绘制右侧还未高亮的剩余内容
     */
    private void drawRemaining(Canvas canvas) {
        // 当前行剩余部分
        canvas.save();
        // Same row as the partial highlight; r is the content width in the translated coordinates,
        // so the clip covers the unlit rest from partialWidth to the right edge.
        int t = (int) (fullLineCount * lineHeight + getPaddingTop());
        int l = getPaddingLeft();
        int r = getWidth() - getPaddingRight() - l;
        int b = (int) (t + lineHeight);
        canvas.translate(l, t);
        canvas.clipRect(partialWidth, 0, r, lineHeight);
        // getPaint() is the view's own paint, so the unlit part keeps the normal text color.
        canvas.drawText(lines[fullLineCount], 0, baseline, getPaint());
        canvas.restore();
        // 下面的所有行
        if (fullLineCount < lineCount - 1) {
            // Rows below the current one are wholly unlit and drawn without clipping.
            for (int i = fullLineCount + 1; i < lineCount; i++) {
                canvas.save();
                int top = (int) (i * lineHeight + getPaddingTop());
                int left = getPaddingLeft();
                int right = left + getWidth() - getPaddingRight();
                int bottom = (int) (top + lineHeight);
                canvas.translate(left, top);
                canvas.drawText(lines[i], 0, baseline, getPaint());
                canvas.restore();
            }
        }
    }

    /**
     * 获取、计算文字内容和排版信息
     */
    private void computeLayout() {
        // The draw methods place rows at a fixed lineHeight step, taken from getLineHeight rather
        // than from per-line bounds.
        lineCount = getLineCount(); // 控件分为几行
        int lineHeight = getLineHeight();
        int lineSpace = (int) getLineSpacingExtra();
        String text = getText().toString();
        // Empty text returns before anything is touched, leaving lines, widths and lastText as
        // they were.
        if (TextUtils.isEmpty(text)) return;
        int len = getText().length();
        Layout layout = getLayout();
        String newLastText = getText().toString();
        // If the text, line count and line width equal the last computed run, the function returns
        // here and the widths and lines from that run stay in use.
        if (TextUtils.equals(lastText, newLastText) && lines.length == lineCount
                && lineWidth == getWidth() - getPaddingLeft() - getPaddingRight()) return; // 若文字未变则无需重新布局
        // lastText is stored only at the end, after lines is filled, so the lines.length check
        // above never sees a null array.
        lines = new String[lineCount];
        Rect rect = new Rect();
        totalWidth = totalHeight = lineWidth = 0; // 清空布局累积值
        // Every row is treated as the full content width: view width minus horizontal padding.
        lineWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        this.lineHeight = lineHeight;
        for (int i = 0; i < lineCount; i++) {
            layout.getLineBounds(i, rect);
            float left = layout.getLineLeft(i);
            float right = layout.getLineRight(i);
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            int top = layout.getLineTop(i);
            int bottom = layout.getLineBottom(i);
            // getLineEnd includes trailing characters such as spaces or a newline, so each stored
            // line keeps them.
            lines[i] = text.substring(lineStart, lineEnd); // 拆分每行的内容
            // 计算每行的实际宽高和控件整体宽度，累加每行长度
            float tmpLen = 0f;
            // Only the last row is measured by its extent; earlier rows count as full width so the
            // sweep crosses each completely, e.g. a 100 px last row adds 100 to totalWidth.
            if (i == lineCount - 1) { // 最后一行的宽度是 left→right
                tmpLen = right - left;
            } else { // 其他行一般满宽（排除换行符等特殊情况）
                tmpLen = lineWidth;
            }
            totalWidth += tmpLen;
            totalHeight += lineHeight;
        }
        lastText = newLastText;
    }

    /**
     * 高亮展示的启动入口，startHighlight(时长)
     */
    public void startHighlight(long animationDuration) {
        // Counters are zeroed here as well because stopHighlight resets them only when an animator
        // already exists.
        partialWidth = 0;
        fullLineCount = 0;
        stopHighlight();
        // stopHighlight() 会清除动画标记，需在其后重新置位
        animating = true;
        // Refreshes the highlight paint's color, size, typeface and baseline from the view's
        // current state.
        initPaint();
        // getLayout must already return a layout, so this has to run after the view has been laid
        // out.
        computeLayout();
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(animationDuration);     // 动画全过程时长
        animator.setInterpolator(new LinearInterpolator()); // 匀速插值器
        // Every frame's value passes through applyAnimatedValue into updateProgress.
        animator.addUpdateListener(this::applyAnimatedValue); // 监听动画值变化
        animator.start();                                   // 启动动画
    }
}
