/*
 * Text view that joins a words array into one spannable string of space-separated words and
 * decorates each word according to a render mode. renderKeywords turns words that have a keywords
 * entry into clickable KeywordSpans. renderScored either hides every word under a striped cover
 * painted in onDraw, or colors words by score as clickable DicSpans, with flagged ranges drawn in
 * orange-red. On ACTION_DOWN, onTouchEvent records the touched line and character offset and
 * places the shared SelectBk background. LinkMovementMethod then fires the span's onClick on
 * ACTION_UP, which reads those fields to find the tapped word or the keyword's on-screen
 * rectangle. The words, keywords and scores arrays are indexed by word position and must be set
 * before a render call.
 */
package com.gardenor.coursedetail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.coursedetail.bean.StudentAudioScoreColor;
import com.gardenor.coursedetail.bean.TaskTopicBean;

import java.io.Closeable;
import java.io.IOException;

/**
 * 展示作业的文本控件
 * 
 */
public class KeyWordTextView extends AppCompatTextView {
	protected static final String TAG = "KeyWordTextView";

	/**
	 * 当用户选择单词或短语时的回调
	 */
	public interface OnDicListener {
		/**
		 * @param word
		 *            选中的单词
		 * @param phrase
		 *            单词所在的短语
		 * @param cn
		 *            短语的中文翻译
		 * @param remove
		 *            短语的背景消失的回调，可用来控件消失
		 */
		void onDicClick(String word, String phrase, String cn, Closeable remove);
	}

	/**
	 * 当用户选择关键词时的回调
	 */
	public interface OnKeywordListener {
		void onKeywordClick(View widget, Rect rect, String kw);
	}

	/**
	 * These listeners are copied into each span when a render method builds it, so set them before
	 * calling renderScored or renderKeywords; changing them later does not reach spans already in
	 * the text.
	 */
	private OnKeywordListener keywordListener = null;
	private OnDicListener dicListener = null;
	/**
	 * Passed to every KeywordSpan built by setKeywordSpan.
	 */
	private boolean underlined = true; // 用户点击的单词/短语是否有下划线
     /**
      * Assigned by setColors; colorBlank is the keyword color that setKeywordSpan falls back to
      * when no scores are set.
      */
     private int colorGood = StudentAudioScoreColor.getColorForGood();
     private int colorBlank = StudentAudioScoreColor.getColorBlank();
     private int colorBad = StudentAudioScoreColor.getColorBad();

	/**
	 * Parallel arrays: entry i of keywords and scores describes words[i], and DicSpan.index points
	 * into them.
	 */
	private String[] words;
	private String[] keywords;
	private int[] scores;

	/**
	 * When false, onTouchEvent consumes nothing, so spans get no taps.
	 */
	private boolean touchEnabled = true; // 是否响应点击事件

	/**
	 * Toggling also removes any current selection background, so a stale highlight does not
	 * survive a mode change.
	 */
	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
		if (selectBk != null) {
			selectBk.clear();
		}
	}

	/**
	 * Fixed by the first initSelectBk call; in this mode a tap keeps its selection until
	 * SelectBk.close, and selection is placed from DicSpan.onClick instead of on touch-down.
	 */
	private boolean dicMode = false;

	/**
	 * Character range currently covered by selectBk; selectedStart == -1 means nothing is
	 * selected, and SelectBk.clear and selectSpan both test it.
	 */
	private int selectedStart = -1, selectedEnd = -1;
     /**
      * Line of the last ACTION_DOWN that hit a clickable span, or -1 once clearSelectedLine runs;
      * KeywordSpan.onClick uses it to choose which line of a wrapped keyword to report.
      */
     private int selectedLine = -1;
    	/**
    	 * Read by DicSpan.onClick, which runs on ACTION_UP after this is stored on ACTION_DOWN.
    	 */
    	private int selectedOffset = 0; // 用户点击的字符位置
	/**
	 * Single span instance reused for every selection; null until initSelectBk, and while null no
	 * selection background is ever shown.
	 */
	private SelectBk selectBk = null;

	/**
	 * Hit-tests the touch itself before delegating, because span clicks fire later in
	 * super.onTouchEvent and need the touched offset already stored.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 禁用点击时不响应
		if (!touchEnabled)
			return false;
		int action = event.getAction();

		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			CharSequence text = getText();

			if (!TextUtils.isEmpty(text) && text instanceof Spannable) {
				Layout layout = getLayout();
				if (layout == null) {
					super.onTouchEvent(event);
					break;
				}
				// Converts view coordinates to layout coordinates by removing padding and adding
				// scroll, for example a tap at x=50 with 16px total left padding and no scroll
				// becomes x=34.
				int x = (int) event.getX();
				int y = (int) event.getY();
				try {
					x -= getTotalPaddingLeft();
					y -= getTotalPaddingTop();
					x += getScrollX();
					y += getScrollY();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Maps the point to a line, then to the nearest character offset on that line.
				int line = layout.getLineForVertical(y);
				int offset = layout.getOffsetForHorizontal(line, x);

				Spannable buffer = (Spannable) text;
				ClickableSpan[] link = buffer.getSpans(offset, offset, ClickableSpan.class);
				// Only a touch on a clickable span records the position and claims the gesture.
				if (link.length != 0) {
					selectedLine = line;
                         		selectedOffset = offset; // 用户点击的字符位置
					// 如果是听写模式，点击单词或短语后，不选中
					if (!dicMode) {
						selectSpan(buffer, link[0]);
					}
					// Returning true keeps this view as the gesture target, so the matching
					// ACTION_UP reaches LinkMovementMethod, which calls the span's onClick;
					// removeSelection drops the cursor selection the movement method sets.
					super.onTouchEvent(event);
					Selection.removeSelection(buffer);
					return true;
				} else {
					super.onTouchEvent(event);
					Selection.removeSelection(buffer);

					// 如果是听写模式，不能取消选择
					if (!dicMode) {
						clearSelectedLine(buffer);
					}
					// Returning false on a miss lets the touch fall through to parent views.
					return false;
				}
			}
			super.onTouchEvent(event);
		}
			break;

		// super runs first so any span onClick fires and sees the current selection before it is
		// cleared below.
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			super.onTouchEvent(event);
			CharSequence text = getText();
			if (!TextUtils.isEmpty(text) && text instanceof Spannable) {
				Spannable buffer = (Spannable) text;
				Selection.removeSelection(buffer);
				if (!dicMode) {
					clearSelectedLine(buffer);
				}
			}
			break;
		default:
			super.onTouchEvent(event);
		}

		// Reached for moves and for ACTION_DOWN on empty or non-spannable text; the view does not
		// claim those events.
		return false;
	}

	public void setOnDicListener(OnDicListener listener) {
		dicListener = listener;
	}

	public void setOnKeywordListener(OnKeywordListener listener) {
		keywordListener = listener;
	}

	public void setScore(int[] scores) {
		this.scores = scores;
	}

	// 清理占用大量内存的数据
	public void clearData() {
		words = null;
		keywords = null;
		scores = null;
	}

	public void release() {
	}

	/**
	 * LinkMovementMethod makes a TextView focusable; reporting false keeps this view from being
	 * treated as a focusable descendant by its parents.
	 */
	@Override
	public boolean hasFocusable() {
		return false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Cover rectangles are drawn after the text so they hide the glyphs under them.
		super.onDraw(canvas);
		// 在画文字之后再画背景
		drawCoverSpans(canvas);
	}

	/**
	 * 被点击时的选择背景色Span
	 */
	private class SelectBk extends BackgroundColorSpan implements Closeable {

		/**
		 * bgColor is kept to set TextPaint.bgColor directly; a textColor of 0 leaves the span's
		 * text color unchanged.
		 */
		private int bgColor;
		private int textColor;

		public SelectBk(int bgColor, int textColor) {
			super(bgColor);
			this.textColor = textColor;
			this.bgColor = bgColor;
		}

		/**
		 * Removes this span from the current text and marks the selection empty; calling it again
		 * while nothing is selected does nothing.
		 */
		public void clear() {
			// 如果已经被清除
			if (selectedStart == -1)
				return;

			// 重置selectedStart
			selectedStart = -1;

			CharSequence text = getText();

			if (!TextUtils.isEmpty(text) && text instanceof Spannable) {
				Spannable buffer = (Spannable) text;
				buffer.removeSpan(this);
			}
		}

		/**
		 * Lets OnDicListener receivers clear the highlight through the Closeable handed to
		 * onDicClick.
		 */
		@Override
		public void close() throws IOException {
			clear();
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);

			if (textColor != 0) {
				ds.setColor(textColor);
			}
			ds.bgColor = bgColor;
		}

	}

	/**
	 * 可点击单词的Span
	 *
	 */
	@NBSInstrumented
	public class DicSpan extends ClickableSpan {
		/**
		 * index selects the entry in words, keywords and scores; wordOffset and wordEnd are the
		 * phrase's character range in the displayed text.
		 */
		int index;
		private int color;
		private int wordOffset;
		private int wordEnd;
		private boolean underline = false;
		private OnDicListener listener = null;

		public DicSpan(int wordIndex, int color, int wordOffset, int wordEnd) {
			super();
			index = wordIndex;
			this.color = color;
			this.wordOffset = wordOffset;
			this.wordEnd = wordEnd;
		}

		public DicSpan setRange(int start, int end) {
			this.wordOffset = start;
			this.wordEnd = end;
			return this;
		}

		public DicSpan setColor(int color) {
			this.color = color;
			return this;
		}

		public DicSpan setListener(OnDicListener listener) {
			this.listener = listener;
			return this;
		}

		public DicSpan setUnderline(boolean isUnderline) {
			underline = isUnderline;
			return this;
		}

		/**
		 * Works out the single word under the tap inside a multi-word phrase, strips punctuation
		 * and reports it; the phrase and its translation are passed only when the keywords array
		 * has an entry for this index.
		 */
		@Override
		public void onClick(View widget) {
			NBSActionInstrumentation
					.onClickEventEnter(widget);
			if (listener != null) {
				String phrase = words[index];
				String word = null, key = null;

				if (keywords != null) {
					key = (keywords[index]);
				}

				// 这里不用split，是因为需要知道用户到底点击了哪个单词
				int space = phrase.indexOf(' ');
				if (space <= -1) {
					word = phrase;
				} else {
					// Walks spaces left to right until the tapped position pos lies before the
					// current space; for phrase "look at me" spaces are at 4 and 7, so pos 5 ends
					// with lastSpace=4, space=7 and yields "at", pos 8 runs past the last space
					// and yields "me", and a tap on a space picks the following word.
					int lastSpace = -1;
					int _tmp;
					int pos = selectedOffset - wordOffset;
					// 找到最后一个小于等于pos的空格位置
					while (pos >= space) {
						_tmp = phrase.indexOf(' ', space + 1);
						if (_tmp > -1) {
							lastSpace = space;
							space = _tmp;
						} else {
							lastSpace = space;
							space = _tmp;
							break;
						}
					}

					if (space > -1) {
						word = phrase.substring(lastSpace + 1, space);
					} else {
						word = phrase.substring(lastSpace + 1);
					}

				}

				// 去掉单词词尾的标点符号
				word = word.replaceAll(
						"[,.:;?!\"]", "");

				// 如果单词已经为空，不响应点击
				if (word.length() == 0) {
					// A tap that resolves only to punctuation produces no callback and no
					// selection.
					NBSActionInstrumentation.onClickEventExit();
					return;
				}

				// 去掉标点符号后，短语可能会发生变化
				phrase = phrase.replaceAll(
						"[,.:;?!\"]", "");

				// The tapped span is selected before the callback so the Closeable it receives
				// already covers this phrase.
				selectSpan((Spannable) ((TextView) widget).getText(), this);
				listener.onDicClick(word, key == null ? null : phrase, key, selectBk);
			}
			NBSActionInstrumentation.onClickEventExit();
		}

		/**
		 * A color of 0 keeps the TextView's own text color.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setUnderlineText(underline);
			if (color != 0) {
				ds.setColor(color);
			}
		}
	}

	/**
	 * 关键词Span
	 *
	 */
	@NBSInstrumented
	public class KeywordSpan extends ClickableSpan {
		/**
		 * start and end are the keyword's character offsets in the displayed text, used for layout
		 * lookups in onClick.
		 */
		int start, end;
		private int color = 0xFF000000;
		private String text;
		private OnKeywordListener listener = null;
		private boolean underline = true;

		public KeywordSpan(String kw, int start, int end) {
			super();
			text = kw;
			this.start = start;
			this.end = end;
		}

		public KeywordSpan setRange(int start, int end) {
			this.start = start;
			this.end = end;
			return this;
		}

		public KeywordSpan setColor(int color) {
			this.color = color;
			return this;
		}

		public KeywordSpan setListener(OnKeywordListener listener) {
			this.listener = listener;
			return this;
		}

		public KeywordSpan setText2(String text) {
			this.text = text;
			return this;
		}

		public KeywordSpan setUnderline(boolean isUnderline) {
			underline = isUnderline;
			return this;
		}

		/**
		 * Builds the keyword's bounding rectangle in screen coordinates and passes it to the
		 * listener, for example to anchor a popup.
		 */
		@Override
		public void onClick(View widget) {
			NBSActionInstrumentation
					.onClickEventEnter(widget);
			if (listener != null && text != null) {
				Layout layout = ((TextView) widget).getLayout();
				Rect r = new Rect();
				final int startLine = layout.getLineForOffset(start);
				layout.getLineBounds(startLine, r);

				// left comes from the keyword's start offset; right is filled in according to
				// whether the keyword wraps.
				int left = (int) layout.getPrimaryHorizontal(start);
				int right = 0;
				int endLine = layout.getLineForOffset(end);
				if (startLine == endLine) {
					right = (int) layout.getSecondaryHorizontal(end);
				} else {
					// For a wrapped keyword only one line is reported: the start line up to the
					// line's right bound if the touch landed there, otherwise the end line from
					// its left edge to the keyword's end.
					if (selectedLine == startLine) {
						right = r.right;
					} else {
						layout.getLineBounds(endLine, r);
						left = r.left;
						right = (int) layout.getSecondaryHorizontal(end);
					}
				}

				int top = r.top;
				int bottom = r.bottom;

				// Shifts by the clipped part of the view, then by the view's visible position on
				// screen, turning layout coordinates into global ones.
				widget.getLocalVisibleRect(r);
				if (r.left != 0) {
					left -= r.left;
					right -= r.left;
				}
				if (r.top != 0) {
					top -= r.top;
					bottom -= r.top;
				}
				// 调整到全局坐标下
				widget.getGlobalVisibleRect(r);
				if (r.left != 0) {
					left += r.left;
					right += r.left;
				}
				if (r.top != 0) {
					top += r.top;
					bottom += r.top;
				}

				r.set(left, top, right, bottom);

				listener.onKeywordClick(widget, r, text);
			}
			NBSActionInstrumentation.onClickEventExit();
		}

		/**
		 * Unlike DicSpan, the color is always applied, defaulting to opaque black.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(color);
			ds.setUnderlineText(underline);
		}
	}

	/**
	 * With isScored every branch returns 0xFFFFFF, equal to WHITE, so a scored render covers every
	 * word; otherwise the score picks the good, blank or bad color, an index outside scores counts
	 * as score 0, and no scores gives 0.
	 */
	public int getScoreColor(int index, boolean isScored) {
		if (this.scores != null) {
			int score = 0;
			if (index >= 0 && index < scores.length) {
				score = scores[index];
			}
			if (score >= StudentAudioScoreColor.getScoreForQualified()) {
			    return isScored ? 0xFFFFFF : StudentAudioScoreColor.getColorForGood();
			} else if (score < StudentAudioScoreColor.getScoreForBlank()) {
				return isScored ? 0xFFFFFF : StudentAudioScoreColor.getColorBlank();
			}
			return isScored ? 0xFFFFFF : StudentAudioScoreColor.getColorBad();
		} else {
			return isScored ? 0xFFFFFF : 0x000000;
		}
	}

	/**
	 * 设置分数对应的颜色
	 *
	 */
	public void setColors(int good, int middle, int bad) {
		colorGood = good;
		colorBlank = middle;
		colorBad = bad;
	}

	/**
	 * Sets the arrays without rendering; call renderKeywords or renderScored afterwards to show
	 * them.
	 */
	public void setWordsAndKeywords(String[] words, String[] keywords) {
		this.words = words;
		this.keywords = keywords;
	}
	
	
	/**
       * 根据所给的[start, end]区间进行高亮显示
       * 
       * @param ranges
       *            成对的起止位置
       */
      public void highlightRanges(SpannableStringBuilder ssb, int[] ranges) {
      	// ranges holds start,end pairs, each colored orange-red and inclusive at both ends; an odd
      	// length makes ranges[i + 1] throw, and the outer catch then skips setText.
      	if (ranges == null || ranges.length == 0) {
      		return;
      	}
      	try {
      		for (int i = 0; i < ranges.length; i = i + 2) {
      			ForegroundColorSpan span = new ForegroundColorSpan(
      					0xFFFF3900);
      			try {
      				ssb.setSpan(span, ranges[i],
      						ranges[i + 1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      			} catch (Exception e) {
      				e.printStackTrace();
      			}

      			final int start = ranges[i + 1];
      		}
      		KeyWordTextView.this.setText(ssb);
      	} catch (Exception e) {
      		e.printStackTrace();
      	}
      }

      // 覆盖色块Span
	private static class CoverSpan extends ForegroundColorSpan {

		/**
		 * Marker span: drawCoverSpans finds these and paints a striped rectangle over their text.
		 */
		public CoverSpan(int color) {
			super(color);
		}

	}

	// 用于绘制CoverSpan的画笔
	private Paint paint;
	// 用于绘制CoverSpan的渐变色
	private LinearGradient gradient;
	// 对绘制的宽高进行复用
	private RectF highlightRect;
	// 文字在y轴方向的绘制起点相对于Span的绘制起点的偏移量
	private int textTop, textBottom;

	/**
	 * Equals 0xFFFFFF, the value getScoreColor returns for scored rendering.
	 */
	private static final int WHITE = 0x00FFFFFF;

	/**
	 * 画高亮、背景等覆盖色
	 * 
	 * @param canvas
	 */
	private void drawCoverSpans(Canvas canvas) {
		// Does nothing unless the text is spannable, laid out and holds at least one CoverSpan.
		CharSequence text = getText();
		if (TextUtils.isEmpty(text) || !(text instanceof Spannable))
			return;
		Layout layout = getLayout();
		if (layout == null)
			return;
		Spannable spans = (Spannable) text;
		CoverSpan[] coverSpans = spans.getSpans(0, spans.length(), CoverSpan.class);
		if (coverSpans == null || coverSpans.length == 0)
			return;

		for (CoverSpan cs : coverSpans) {
			int start = spans.getSpanStart(cs);
			int end = spans.getSpanEnd(cs);
			int startLine = layout.getLineForOffset(start);
			int endLine = layout.getLineForOffset(end);

			// 一个Span可能横跨多行绘制
			if (startLine == endLine) {
				// A span wrapping across lines gets its start line from its start offset to the
				// line end and its end line from the line start to its end offset; lines between
				// them are not painted.
				drawHighlight(canvas, layout, startLine, start, end);
			} else {
				// 绘制关键词或单词开始所在的行文字部分
				drawHighlight(canvas, layout, startLine, start, -1);
				// 绘制关键词或单词结束所在的行文字部分
				drawHighlight(canvas, layout, endLine, -1, end);
			}

		}
	}

	/**
	 * A start or end of -1 means extend to that edge of the line; the vertical extent uses the
	 * glyph bounds measured in initPaint, not the full line height.
	 */
	private void drawHighlight(Canvas canvas, Layout l, int line, int start, int end) {
		// 设置背景色的左边
		highlightRect.left = start > -1 ? l.getPrimaryHorizontal(start) : l.getLineLeft(line);

		// 设置背景色的右边
		highlightRect.right = end > -1 ? l.getSecondaryHorizontal(end) : l.getLineRight(line);

		// 设置上下边
		int baseline = l.getLineBaseline(line);
		// textTop is negative, lying above the baseline, so top sits above the baseline and bottom
		// just below it.
		highlightRect.top = baseline + textTop;
		highlightRect.bottom = baseline + textBottom;

		// 单位像素的处理，调整后美观
		highlightRect.inset(-1, -1);

		// 绘制覆盖背景色
		canvas.drawRoundRect(highlightRect, 2, 2, paint);
	}

	/**
	 * 初始化用于绘制CoverSpan的画笔
	 */
	private void initPaint() {
		// Must run before drawCoverSpans draws anything; renderScored calls it when rendering with
		// render set to true.
		paint = getPaint(); // 获取TextView用于绘制文字的画笔
		// 初始化设置绘制面
		highlightRect = new RectF();

		// 获取文字的高度
		Rect textBound = new Rect();
		// Measures a sample string with tall and descending letters to get the text's vertical
		// extent relative to the baseline.
		paint.getTextBounds("TgQyYjJ", 0, 7, textBound);
		textTop = textBound.top;
		textBottom = textBound.bottom;

		// 创建绘制色块Span的画笔,基于文字画笔
		paint = new Paint(paint);
		// 设置渐变的背景色
		int whitecolor = 0xffe6e6e6;
		int blackcolor = 0xffacacac;
		// Copying the text paint keeps its text metrics, then the shader turns fills into a
		// repeating diagonal pattern of light grey with a thin dark grey band in each period.
		int colors[] = { whitecolor, whitecolor, blackcolor, blackcolor, whitecolor, whitecolor };

		float positions[] = { 0.0f, 0.31666666f, 0.33333334f, 0.48333335f, 0.5f, 1.0f, };

		// The gradient runs from (0,0) to (6,6) and REPEAT tiles it, so the stripes repeat about
		// every 6px along both axes.
		gradient = new LinearGradient(0, 0, 6, 6, colors, positions, Shader.TileMode.REPEAT);

		paint.setShader(gradient);
	}

	/**
	 * 设置关键单词Span，并返回是否是关键词
	 * 
	 * @param word
	 * @param index
	 * @param start
	 *            开始坐标
	 * @param end
	 *            结束坐标
	 * @return
	 */
	private boolean setKeywordSpan(SpannableStringBuilder word, int index, int start, int end) {
		// Requires keywords to be non-null. A keyword gets a clickable KeywordSpan colored by
		// score, or colorBlank without scores; a non-keyword gets a plain color only when scores
		// exist, and otherwise no span.
		CharacterStyle span = null;
		boolean isKeyword = false;

		int scv = -1;
		if (scores != null) {
			scv = StudentAudioScoreColor.getColorForScore(index >= 0 && index < scores.length ? scores[index] : 0);
		}

		if (keywords[index] != null && keywords[index].length() != 0) {// 关键词
			isKeyword = true;
			if (scv == -1)
				scv = colorBlank;
			span = new KeywordSpan(keywords[index], start, end).setColor(scv).setListener(keywordListener)
					.setUnderline(underlined);
		} else if (scv != -1) {// 普通的文字，仅需要标颜色
			span = new ForegroundColorSpan(scv);
		}

		try {
			if (span != null)
				word.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isKeyword;
	}

	/**
	 * 设置不带分数的文字
	 * 
	 * @param words
	 */
	public void setWordsText(String[] words) {
		// Shows the words joined by single spaces with no spans; null leaves the current text in
		// place.
		this.words = words;
		if (words != null) {
			StringBuilder text = new StringBuilder();
			for (int i = 0; i < words.length; i++) {
				text.append(words[i]);
				// 除最后一个单词后面不跟空格
				if (i < words.length - 1) {
					text.append(' ');
				}
			}
			KeyWordTextView.this.setText(text.toString());
		}
	}

	/**
	 * Only the first call creates the span and fixes dicMode, so whichever render method runs
	 * first decides the selection style for the view's lifetime.
	 */
	public void initSelectBk(boolean isDicMode) {
		if (selectBk != null)
			return;
		// 听写下选择背景不同
		this.dicMode = isDicMode;
		// 文字颜色为0，表示不改变文字颜色
		selectBk = dicMode ? new SelectBk(0xFFFF8200, 0xFFFFFFFF) : new SelectBk(0xFF888888, 0);

	}

	/**
	 * 选中被点击的span
	 * 
	 * @param text
	 *            文本
	 * @param span
	 *            被点击的span
	 */
	private void selectSpan(Spannable text, ClickableSpan span) {
		// 听写下不需要有选择单词背景
		if (selectBk == null)
			return;

		// Ignores spans not attached to this text and re-selection of the already selected span,
		// which keeps repeated touch-downs from re-adding the span.
		int selectionStart = text.getSpanStart(span);
		int selectionEnd = text.getSpanEnd(span);

		if (selectionStart < 0 || selectionEnd < selectionStart)
			return;

		// 如果已经被选择，则不需要重复选择
		if (selectionStart == selectedStart)
			return;

		text.removeSpan(selectBk);
		selectedStart = selectionStart;
		selectedEnd = selectionEnd;
		try {
			// Reuses the single selectBk by moving it, so at most one range is highlighted at a
			// time.
			text.setSpan(selectBk, selectedStart, selectedEnd,
					Spannable.SPAN_POINT_MARK);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清除选中
	 * 
	 * @param text
	 */
	public void clearSelectedLine(Spannable text) {
		// 听写下不需要有选择单词背景
		if (selectBk == null)
			return;

		// Clears only after a touch-down on a span recorded selectedLine, so taps elsewhere do
		// nothing when no span was touched.
		if (selectedLine > -1) {
			selectedLine = -1;
			if (selectBk != null)
				selectBk.clear();
		}
	}

	/**
	 * 显示带分数的文本，在标红的时候，也适用
	 * 
	 * @param render
	 *            是否需要重新渲染颜色
	 */
	public void renderScored(boolean render) {
		// With render true every word gets a CoverSpan; with render false each word is either
		// colored by score as a DicSpan or, when its color is 0 and it carries color flags, only
		// its flagged ranges are turned orange-red.
		if (words == null)
			return;

		initSelectBk(true);

		// 创建一个newspannable对象作为容器，内部包含空格及word
		SpannableStringBuilder all_words = new SpannableStringBuilder();

		// The cover paint is created lazily and reused on later calls.
		if (render) {
			if (paint == null)
				initPaint();
		}

		int color;
		CoverSpan cs;
		ForegroundColorSpan fs;

		int pos = 0;
		String word = null;

		int wordLen = words.length;
		DicSpan ds;
		// 将单词都放入容器中
		for (int i = 0; i < wordLen; i++) {
			word = words[i];

			// 获取此句单词中的标记颜色
			final int[] _prange = TaskTopicBean.sumColorFlag(word);

			// Flag ranges are shifted by pos so they index the combined text, and the flags are
			// stripped from the displayed word.
			if (_prange != null) {
				for (int j = 0; j < _prange.length; j++) {
					_prange[j] = _prange[j] + pos;
				}
				word = TaskTopicBean.removeColorFlag(word);

			}

			all_words.append(word);

			int leg = 0;// 当前单词结束位置+1

			// The span always ends at leg - 1, the end of the word itself; for words ["I", "am"],
			// "I" covers [0,1), leg 2 starts "am", and "am" gets leg 5 so it covers [2,4).
			if (i < wordLen - 1) { // 最后一个单词之后不能加空格
				all_words.append(' ');
				leg = all_words.length();
			} else {
				leg = all_words.length() + 1;
			}

			// 判断单词的颜色
			color = getScoreColor(i, render);
			// CoverSpan text is blue, but the opaque striped rectangle drawn in onDraw hides it.
			if (color == WHITE) {
				try {
					cs = new CoverSpan(0xFF0000FF);
					all_words.setSpan(cs, pos, leg - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 如果是黑色并且标红 ，仅给已经标过颜色的句子进行标红
			} else if ((color == 0) && (_prange != null)) {
				for (int j = 0; j < _prange.length; j = j + 2) {
					fs = new ForegroundColorSpan(0xFFFF3900);
					try {
						all_words.setSpan(fs, _prange[j], _prange[j + 1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				// Underlined only when the word has a non-empty keywords entry, marking phrases
				// that come with a translation.
				ds = new DicSpan(i, color, pos, leg - 1).setListener(dicListener).setUnderline(
						keywords != null && !TextUtils.isEmpty(keywords[i]));
				try {
					all_words.setSpan(ds, pos, leg - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			pos = leg;// 下一个单词的起始位置
		}
		// 恢复上次点击的选择
		if (selectedStart != -1) {
			// Selection offsets from the previous text are reapplied as they stand; if they fall
			// outside the new text, setSpan throws and the catch drops the selection.
			try {
				all_words.setSpan(selectBk, selectedStart, selectedEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		setText(all_words);
		// Without LinkMovementMethod the DicSpans would never receive onClick.
		setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * 渲染关键词
	 */
	public void renderKeywords() {
		// Every word, including the last, is followed by a space, so the text ends with a trailing
		// space.
		if (words == null)
			return;

		initSelectBk(false);

		SpannableStringBuilder all_words = new SpannableStringBuilder();

		int pos = 0, wordLen = words.length;
		boolean isKeyword = false, hasKeyword = false;
		for (int i = 0; i < wordLen; i++) {
			all_words.append(words[i]);
			all_words.append(' ');

			int leg = all_words.length();

			// The span covers pos to leg - 1, which excludes the space after the word.
			isKeyword = setKeywordSpan(all_words, i, pos, leg - 1);
			if (!hasKeyword && isKeyword)
				hasKeyword = true;

			pos = leg;
		}

		setText(all_words);
		// The movement method is installed only when some word is a keyword, so text with no
		// keywords takes no link clicks.
		setMovementMethod(hasKeyword ? LinkMovementMethod.getInstance() : null);
	}

	public KeyWordTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public KeyWordTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeyWordTextView(Context context) {
		super(context);
	}

}
