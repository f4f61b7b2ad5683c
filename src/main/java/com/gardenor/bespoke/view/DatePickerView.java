/*
 * Renders a grid of tappable time slots, with one row per slot in the loaded range and B columns
 * per row, and tracks which slots the user has picked. setSchedule first marks the boolean table g
 * from each day's comma-separated slot ids and takes the lowest and highest marked slot as the row
 * range. It then rebuilds the TimeBlock list h with pixel positions and states; onMeasure sizes
 * the view from the last block, and onDraw paints the optional divider band, every block and, when
 * armed, a tip bubble. onTouchEvent stores the ACTION_UP point in j and k, and onClick reads that
 * point to toggle a block, possibly also select the block below, and report through
 * OnChosenCallback. The callback must be set before setSchedule, since the grid fill calls it
 * without a null check.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.TimeFormatUtils;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.TeacherScheduleInfoBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 *
 * 选时间
 *
 */
@NBSInstrumented
public class DatePickerView extends View implements View.OnClickListener {
    /**
     * setSchedule builds exactly B blocks per row and reads daySchedules.get(col) for each column,
     * so the day list must hold at least B entries. isLastColumn derives the row count as h.size()
     * / B.
     */
    public static int B = 15;// 每行的列数
    /**
     * C is the background for available blocks and D for selected ones. They are static, so every
     * instance shares them, and each constructor rebuilds both through initDrawables.
     */
    private static GradientDrawable C;
    private static GradientDrawable D;
    private static final int E = 0xFFFF8200;
    private static final int F = 0xFFF6F6F6;
    private static final int G = 0xFFFFFBDE;

    /**
     * This single Paint is handed out by getCenterTextPaint, and each call overwrites its size,
     * alignment and color.
     */
    private final Paint e = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextPaint f = new TextPaint();

    /**
     * g[slot][day] is true when that day lists that slot. It is reallocated on every setSchedule
     * call, sized timeList rows by day-count columns.
     */
    public boolean[][] g;

    /**
     * Blocks are stored row by row: the block for relative row r and column c sits at index r * B
     * + c, which isLastColumn and onMeasure rely on.
     */
    private List<TimeBlock> h;
    private OnChosenCallback i;
    /**
     * j and k hold the x and y of the last ACTION_UP. onClick uses them for hit-testing, and
     * drawTip uses k.
     */
    private float j, k;
    /**
     * The selected blocks, in the order they were picked; getSelectedTimeId and
     * getSelectedTimeText report them in this order.
     */
    private List<TimeBlock> l = new LinkedList<TimeBlock>();
    /**
     * Allows onClick to auto-select the slot below the tapped one; setSingleSelection(true) forces
     * it off.
     */
    private boolean m = true;
    private boolean n;
    private String o;// 分割线标签文本
    private int p;// 分割线起始时段索引
    /**
     * Left pointing at the last block created with a slot index below p, which is the final column
     * of the last row above the divider. onDraw starts the band one row pitch below its y.
     */
    private TimeBlock q;// 分割线上方的时间块
    private Paint r;// 分割线文字画笔
    private Paint s;// 分割线区域画笔
    /**
     * The most recently tapped block, used as the anchor for the tip bubble.
     */
    private TimeBlock v;

    /**
     * t is the tip width and u the tip height, both in pixels.
     */
    public int t = ScreenUtils.dipToPx(200);
    public int u = ScreenUtils.dipToPx(45);
    /**
     * w is set once the tip has been drawn or dismissed, and nothing here clears it. While it is
     * true, onClick no longer auto-selects the slot below.
     */
    private boolean w = false;
    /**
     * x arms the tip and next-slot auto-selection. It is cleared by clearSelection and by the
     * touch that dismisses the tip.
     */
    private boolean x = true;
    /**
     * y is true while the tip is on screen, so the next ACTION_DOWN dismisses it.
     */
    private boolean y = false;
    /**
     * z holds the isNextSlotAvailable result for the latest click; onDraw shows the tip only when
     * x and z are both true.
     */
    private boolean z = false;
    private final String A = ResourceUtil.getLocalizedString("tch_detail_subscribe_multi_tips");// 选择相邻时段的提示

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The static drawables and TimeBlock paints are (re)built here, before any setSchedule or
        // draw can use them.
        initDrawables(context);
        initPaints();
    }

    /**
     * r draws the divider label at 13sp, and s fills the grey band below the divider.
     */
    private void initPaints() {
        r = new Paint(Paint.ANTI_ALIAS_FLAG);
        r.setColor(0xFF9B9B9B);
        r.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));

        s = new Paint(Paint.ANTI_ALIAS_FLAG);
        s.setColor(0xFFF2F2F2);
    }

    /**
     * Draws an equilateral pointer and a rounded box holding the text A next to block v. The
     * pointer has a height of 2 * blockPadding and a half-base of 2 * blockPadding / √3, which
     * gives 30° at the apex on each side, 60° in all. The box is placed above the block when the
     * row after the tapped one is the last row, and otherwise below the block beneath v, which is
     * the auto-selected slot.
     */
    private void drawTip(Canvas canvas,Paint tipPaint, TimeBlock v) {
        int t = this.t; // widened for this draw only: the field keeps its width across redraws
        // 是否英语展示
        if (!GlobalParams.isChinese()) {
            // For non-Chinese text the box is 1.5 times wider. With t = 400px the box becomes
            // 600px; only the local copy changes.
            t = (int) (1.5 * t);
        }
        int startX = v.x;
        int startY = v.y;

        int x = 0, y = 0, w = 0, h = 0;
        boolean b = isLastColumn(k, this.h);
        if (b) {
            // 下一行为最后一行：提示框显示在时间块上方
            float x1 = startX + TimeBlock.getBlockWidth2() / 2;
            float y1 = startY + u + TimeBlock.blockPadding;
            float x2 = x1 - (float) (2 * TimeBlock.blockPadding / Math.sqrt(3));
            float y2 = y1 - 2 * TimeBlock.blockPadding;
            float x3 = x1 + (float) (2 * TimeBlock.blockPadding / Math.sqrt(3));
            float y3 = y1 - 2 * TimeBlock.blockPadding;

            Path path = new Path();
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            path.close();

            canvas.drawPath(path, tipPaint);

            Drawable d = createRoundedDrawable(getResources().getColor(R.color.popBackColor));
            // The box is centered on the block, then clamped horizontally. For example, with a
            // block width of 160, t = 400 and startX = 16, x = 16 + 80 − 200 = −104, so the box
            // moves to start at blockGap. If the right edge reaches the view width, the box is
            // pulled back so it ends blockGap short of it.
            x = startX + TimeBlock.getBlockWidth2() / 2 - t / 2;
            w = x + t;
            if (x <= 0) {
                x = TimeBlock.blockGap;
                w = x + t;
            }
            if (w >= getWidth()) {
                w = getWidth() - TimeBlock.blockGap;
                x = w - t;
            }
            // This simplifies to a bottom edge at startY + blockHeight − blockPadding, with the
            // box extending u pixels upward.
            y = startY + TimeBlock.getBlockHeight() + TimeBlock.blockPadding - 2 * TimeBlock.blockPadding - u;
            h = y + u;
            d.setBounds(x, y, w, h);
            d.draw(canvas);
        } else {
            // 提示框显示在时间块下方
            float x1 = startX + TimeBlock.getBlockWidth2() / 2;
            // The apex sits at the bottom of the block one row below v, at v.y + blockHeight +
            // blockPadding + blockHeight.
            float y1 = startY + 2 * TimeBlock.getBlockHeight() + TimeBlock.blockPadding;
            float x2 = x1 - (float) (2 * TimeBlock.blockPadding / Math.sqrt(3));
            float y2 = y1 + 2 * TimeBlock.blockPadding;
            float x3 = x1 + (float) (2 * TimeBlock.blockPadding / Math.sqrt(3));
            float y3 = y1 + 2 * TimeBlock.blockPadding;

            Path path = new Path();
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            path.close();

            canvas.drawPath(path, tipPaint);

            x = startX + TimeBlock.getBlockWidth2() / 2 - t / 2;
            Drawable d = createRoundedDrawable(getResources().getColor(R.color.popBackColor));
            w = x + t;
            if (x <= 0) {
                x = TimeBlock.blockGap;
                w = t + x;
            }
            if (w >= getWidth()) {
                w = getWidth() - TimeBlock.blockGap;
                x = w - t;
            }
            // The box top is placed at the pointer's base line, 2 * blockPadding below the apex.
            y = startY + 2 * TimeBlock.getBlockHeight() + TimeBlock.blockPadding + 2 * TimeBlock.blockPadding;
            h = y + u;
            d.setBounds(x, y, w, h);
            d.draw(canvas);
        }

        TimeBlock.getTextBaseline();
        TextPaint p = getTipTextPaint(14, getResources().getColor(R.color.white));
        FontManager.INSTANCE.setDefaultTypeface(p);
        // The text is wrapped to the box width t and centered, then drawn with a 15px inset from
        // the box's top-left corner.
        StaticLayout layout = new StaticLayout(A, p, t, Layout.Alignment.ALIGN_CENTER,
                1f, 0f, false);
        canvas.save();
        canvas.translate(x + 15, y + 15);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * Returns a new drawable on every call. The corner radius of 12 is in pixels because
     * GradientDrawable takes raw pixels.
     */
    private GradientDrawable createRoundedDrawable(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(12);
        d.setColor(color);
        return d;
    }

    /**
     * Lets the static nested TimeBlock reach the shared selected background D.
     */
    static GradientDrawable getSelectedBackground() {
        return D;
    }

    static GradientDrawable getAvailableBackground() {
        return C;
    }

    private Paint getCenterTextPaint(int fontSizeDp, int color) {
        e.setTextSize(ScreenUtils.dipToPx(fontSizeDp));
        e.setTextAlign(Paint.Align.CENTER);
        e.setColor(color);
        return e;
    }

    /**
     * Like getCenterTextPaint, this mutates and returns the shared TextPaint f instead of creating
     * a new one.
     */
    private TextPaint getTipTextPaint(int fontSizeDp, int color) {
        f.setTextSize(ScreenUtils.dipToPx(fontSizeDp));
        f.setColor(color);//设置字体颜色
        f.setAntiAlias(true);
        return f;
    }

    /**
     * One grid cell. It holds its day column, relative slot row, pixel origin and selection state,
     * and draws itself. Size, paints and baseline are static and shared by every block, and
     * blockWidth is reset by setSchedule.
     */
    private static class TimeBlock {
        private static final int STATE_UNAVAILABLE = 0;
        private static final int STATE_SELECTED = 1;
        private static final int STATE_AVAILABLE = 2;

        // 画笔
        private static final Paint blockPaint = new Paint(
                Paint.ANTI_ALIAS_FLAG);
        // 画笔
        private static Paint tagPaint;

        private static final int blockHeight = ScreenUtils.dipToPx(40);
        private static int blockWidth = ScreenUtils.dipToPx(GlobalParams.isNotifyOn ? 70 : 80);
        public static final int blockGap = ScreenUtils.dipToPx(8);
        public static final int blockPadding = ScreenUtils.dipToPx(4);
        /**
         * The offset from a block's vertical center to the text baseline, set in initPaints.
         */
        private static int textBaseline;

        public int slotIndex;
        public int dayIndex;
        public int x, y;

        public String date;
        public String timeId;
        public int state = STATE_UNAVAILABLE;
        public String timeLabel = "10:30";
        public boolean hasActivity;
        public String activityTag = "";
        public String tagLabel;

        static int getBlockHeight() {
            return blockHeight;
        }

        static int getBlockWidth2() {
            return blockWidth;
        }

        static int getTextBaseline() {
            return textBaseline;
        }

        static void setBlockWidth(int w) {
            blockWidth = w;
        }

        /**
         * Scans blocks linearly and returns the first one whose rectangle contains the point, or
         * −1 for an empty list or a point in a gap. RectF.contains excludes the right and bottom
         * edges, so a point exactly on a block's right edge belongs to no block.
         */
        public static int indexAt(float x, float y, List<TimeBlock> blocks) {
            if (blocks == null || blocks.size() <= 0) {
                return -1;
            }

            RectF r = new RectF();
            TimeBlock block;
            for (int i = 0; i < blocks.size(); i++) {
                block = blocks.get(i);
                r.left = block.x;
                r.top = block.y;
                r.right = block.x + blockWidth;
                r.bottom = block.y + blockHeight;
                if (r.contains(x, y)) {
                    return i;
                }
            }

            return -1;
        }

        public static void initPaints(Context context) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();

            blockPaint.setColor(Color.WHITE);
            blockPaint.setTextSize(14f * metrics.scaledDensity);
            blockPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = blockPaint.getFontMetrics();
            // This centers the text vertically. For example, with ascent = −30 and descent = 8 the
            // result is 38 / 2 − 8 = 11, so drawing at center y + 11 puts the middle of the glyph
            // box on the center line.
            textBaseline = (int) ((fm.descent - fm.ascent) / 2.0f - fm.descent);
            // 标签
            tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            tagPaint.setColor(Color.WHITE);
            tagPaint.setTextAlign(Paint.Align.CENTER);
            tagPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, metrics));
        }

        /**
         * Draws the background by state, then the optional activity tag, then the formatted time
         * label centered in the block. Blocks fully outside the clip are skipped.
         */
        public void drawBlock(Canvas canvas) {
            int startX = x, startY = y;
            int endX = x + blockWidth, endY = y + blockHeight;

            if (canvas.quickReject(startX, startY, endX, endY,
                    Canvas.EdgeType.AA)) {
                return;
            }
            // 0 不可用 1 已选中 2可用
            if (state == STATE_UNAVAILABLE) {
                // Unavailable blocks get no background, only grey text.
                blockPaint.setColor(0xFF999999);
            } else if (state == STATE_SELECTED) {
                DatePickerView.getSelectedBackground().setBounds(x, y, x + blockWidth, y + blockHeight);
                DatePickerView.getSelectedBackground().draw(canvas);
                blockPaint.setColor(0xFF1E1E1E);

                // 绘制选择时间标识
                drawSelectedBorder(this, canvas);
            } else if (state == STATE_AVAILABLE) {
                DatePickerView.getAvailableBackground().setBounds(x, y, x + blockWidth, y + blockHeight);
                DatePickerView.getAvailableBackground().draw(canvas);
                blockPaint.setColor(0xFF1E1E1E);
            }

            // 是否绘制标签
            int offsetX = 0;
            if (hasActivity) {
                drawActivityTag(this, canvas, state);
                // When a tag is drawn, the time text shifts 10dp right so it clears the tag.
                offsetX = ScreenUtils.dipToPx(10);
            }

            // 绘制时间文字
            String s = TimeFormatUtils.formatTimeOfDay(this.timeLabel);
            FontManager.INSTANCE.setDefaultTypeface(blockPaint);
            canvas.drawText(s, this.x + (blockWidth / 2) + offsetX, this.y + (blockHeight / 2) + textBaseline, blockPaint);
        }

        /**
         * Draws a 20dp square corner marker at the block's bottom-right, or at the bottom-left
         * when GlobalParams.isArabic() is true. The drawable is fetched on every draw.
         */
        private void drawSelectedBorder(TimeBlock selected, Canvas canvas) {
            // 绘制选择时间标识符
            Drawable drawable;
            int markerX1, markerX2;
            // 是否为阿语的情况
            int cornersR = ScreenUtils.dipToPx(20);
            if (GlobalParams.isArabic()) {
                drawable = ContextCompat.getDrawable(AppDeviceInfo.getAppContext(), R.drawable.icon_selected_radius_left);
                markerX1 = selected.x;
                markerX2 = markerX1 + cornersR;
            } else {
                drawable = ContextCompat.getDrawable(AppDeviceInfo.getAppContext(), R.drawable.icon_selected_radius);
                markerX1 = selected.x + blockWidth - cornersR;
                markerX2 = selected.x + blockWidth;
            }

            int markerY1 = selected.y + blockHeight - cornersR;
            int markerY2 = selected.y + blockHeight;

            //设置选择时间标识的位置
            drawable.setBounds(markerX1, markerY1, markerX2, markerY2);
            drawable.draw(canvas);
        }

        /**
         * Draws a 16dp tag background 7dp from the block's left edge and 12dp from its top, with
         * activityTag centered on it.
         */
        private void drawActivityTag(TimeBlock block, Canvas canvas, int currentState) {

            Drawable tagBackground = ContextCompat.getDrawable(AppDeviceInfo.getAppContext(), R.drawable.bg_activity_datapickerview_tag);
            // Alpha is reset to opaque before the state check, so each block starts from full
            // opacity whatever an earlier call set.
            tagBackground.setAlpha(255);//默认不透明

            // 0灰色背景的特色课程
            if (STATE_UNAVAILABLE == currentState) {
                // The tag is drawn at half opacity (128 of 255) on unavailable blocks.
                tagBackground.setAlpha(128);
            }
            int tagSize = ScreenUtils.dipToPx(16);// 标签背景的大小
            int leftOffset = ScreenUtils.dipToPx(7);
            int topOffset = ScreenUtils.dipToPx(12);

            Rect rect = new Rect(block.x + leftOffset, block.y + topOffset, block.x + leftOffset + tagSize,
                    block.y + topOffset + tagSize);
            tagBackground.setBounds(rect);
            Paint.FontMetrics metrics = tagPaint.getFontMetrics();
            // The baseline is set so the text's bounding box is vertically centered on the tag
            // square.
            float baseline = rect.centerY()
                    + ((metrics.bottom - metrics.top) / 2 - metrics.bottom);
            tagBackground.draw(canvas);
            FontManager.INSTANCE.setDefaultTypeface(tagPaint);
            canvas.drawText(activityTag, rect.centerX(), baseline, tagPaint);

        }
    }

    /**
     * Marks g and returns {lowest, highest} slot index across all days, or null when info or the
     * day list is null or empty. Each slot id must be a key in timeMap and map below timeList's
     * size. For example, if day 0 lists ids mapped to 14 and 15 and day 1 one id mapped to 20,
     * then g[14][0], g[15][0] and g[20][1] become true and the result is {14, 20}.
     */
    private int[] fillTimeGridAndGetRange(TeacherScheduleInfoBean info, List<TeacherScheduleInfoBean.DatePickerViewBean> daySchedules) {
        if (info == null || daySchedules == null || daySchedules.size() <= 0) {
            return null;
        }

        int rowNum = info.timeList == null ? 0 : info.timeList.size();
        int colNum = daySchedules.size();
        g = new boolean[rowNum][colNum];

        int size;
        String[] timeIndexArray;
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;

        int dayIndex = 0;
        int timeIndex;
        for (TeacherScheduleInfoBean.DatePickerViewBean time : daySchedules) {
            // A null or empty day still advances dayIndex, so later days keep their column.
            if (time == null || TextUtils.isEmpty(time.time)) {
                dayIndex++;
                continue;
            }

            timeIndexArray = time.time.split(",");
            size = timeIndexArray == null ? 0 : timeIndexArray.length;
            for (int i = 0; i < size; i++) {
                timeIndex = info.timeMap.get(timeIndexArray[i]);
                if (timeIndex < min) {
                    min = timeIndex;
                }
                if (timeIndex > max) {
                    max = timeIndex;
                }
                g[timeIndex][dayIndex] = true;
            }
            // 日索引
            dayIndex++;
        }

        int start, end;
        // No slot was found on any day. The callback is told false, and the fixed range 13 to 48
        // is returned so a grid is still built.
        if (min == Integer.MAX_VALUE || max == Integer.MIN_VALUE) {
            i.noChoseTime(false);
            start = 13;
            end = 48;
        } else {
            i.noChoseTime(true);
            // 30分钟时段的时间区间
            start = min;
            end = max;
        }
        return new int[]{start, end};
    }

    /**
     * The selected background uses fill G and the available background uses fill F, each with an
     * 8dp radius and a 1px stroke.
     */
    private void initDrawables(Context context) {
        D = new GradientDrawable();
        D.setCornerRadius(ScreenUtils.dipToPx(8));
        D.setColor(G);
        D.setStroke(1, 0xFFFFDD23);
        C = new GradientDrawable();
        C.setCornerRadius(ScreenUtils.dipToPx(8));
        C.setColor(F);
        C.setStroke(1, 0xFFE3E3E3);
        TimeBlock.initPaints(context);
    }

    /**
     * Rebuilds the whole block grid from info. It returns early and keeps the previous grid when
     * info is null or the day list is null or empty.
     */
    public void setSchedule(TeacherScheduleInfoBean info) {
        if (info == null) {
            return;
        }
        // 显示标签
        if (info.isShowLine == 1) {
            // p and o only change when isShowLine is 1; otherwise they keep the values from an
            // earlier call.
            p = info.showLineSlot;
            o = info.showLineText;
        }
        List<TeacherScheduleInfoBean.DatePickerViewBean> daySchedules = info.list;
        int[] range = fillTimeGridAndGetRange(info, daySchedules);
        if (range == null) {
            return;
        }

        int min = range[0];
        int max = range[1];
        // 时段行数
        int timeCount = max - min + 1;
        LevelLogger.logInfo("buildBlocks", "min=" + min
                + ", max=" + max
                + ", rowIndex=" + min
                + ", rowLen=" + timeCount
                + ", mTimeMark=" + g.length);
        // The list is created once and emptied on later calls, so each setSchedule call rebuilds
        // the blocks from scratch.
        if (h == null) {
            h = new ArrayList<TimeBlock>(B * timeCount);
        } else {
            h.clear();
        }
        // rowIndex is the absolute slot index into g and timeList, while row is the zero-based row
        // within this grid.
        int rowIndex = min;
        for (int row = 0; row < timeCount; row++, rowIndex++) {
            String timeId = String.valueOf(rowIndex);
            String timeLabel = "00:00";
            // The label falls back to "00:00" when timeList has no entry for this slot.
            if (info.timeList != null && info.timeList.size() > rowIndex) {
                timeLabel = info.timeList.get(rowIndex);// 时间id上的值
            }

            for (int col = 0; col < B; col++) {
                TimeBlock block = new TimeBlock();
                // Reapplied per block, so a change to GlobalParams.isNotifyOn takes effect on the
                // next setSchedule.
                TimeBlock.setBlockWidth(ScreenUtils.dipToPx(GlobalParams.isNotifyOn ? 70 : 80));

                block.dayIndex = col;
                block.slotIndex = row;
                // For example, with a width of 160 and a gap of 16, column 2 starts at 176 * 2 +
                // 32 = 384.
                block.x = (TimeBlock.getBlockWidth2() + TimeBlock.blockGap) * col
                        + TimeBlock.blockGap * 2;
                block.y = (TimeBlock.getBlockHeight() + TimeBlock.blockPadding)
                        * row;

                // 显示分割线时
                if (p>0){
                    // 分割线上方的时间块
                    if (rowIndex < p) {
                        q = block;
                    }
                    // 分割线之后的时段下移，留出标签位置
                    if (rowIndex >= p) {
                        block.y += ScreenUtils.dipToPx(32);
                    }
                }

                block.date = daySchedules.get(col).date;//日期
                boolean b = false;
                // This guard matters for the fallback range 13 to 48, which can run past g's row
                // count.
                if (row+min<g.length){
                    b =g[row + min][col];
                }
                if (!b) {
                    block.state = TimeBlock.STATE_UNAVAILABLE;
                } else {
                    block.state = TimeBlock.STATE_AVAILABLE;
                }
                block.timeId = timeId;//时段标识
                block.activityTag = CollectionUtils.isEmpty(daySchedules.get(col).activities)?"":daySchedules.get(col).activities.get(0).activityShortTagName;
                // The tag text always comes from the day's first activity. hasActivityAt does a
                // substring test, so the id only has to appear somewhere inside activityTime.
                block.hasActivity = !TextUtils.isEmpty(block.activityTag) && hasActivityAt(timeId, daySchedules.get(col).activities)?true:false;
                block.timeLabel = timeLabel;// 时间文字

                // h存放的所有30分钟方框数据，即包含老师所有有课时间段，又包含状态 STATE_UNAVAILABLE不可用
                h.add(block);
            }
        }
    }

    /**
     * 获取每个时间块的宽度
     *
     * @return
     */
    public int getBlockWidth() {
        // Returns the horizontal pitch of one column: block width plus gap.
        return TimeBlock.getBlockWidth2() + TimeBlock.blockGap;
    }

    @Nullable
    public String[] getSelectedTimeId() {
        if (l == null) {
            return null;
        }

        final int size = l.size();
        if (size == 0) {
            return null;
        }

        String[] result = new String[size];
        int i = 0;
        for (TimeBlock b : l) {
            result[i++] = b.timeId;
        }
        return result;
    }

    /**
     * 点击位置的下一行是否为最后一行
     */
    public boolean isLastColumn(float kTouchY, List<TimeBlock> h) {
        boolean isLastColumn = false;
        if (h!=null&&h.size()>0){
            final int currentIndex = (int) kTouchY / (TimeBlock.getBlockHeight() + TimeBlock.blockPadding) + 1;
            if (currentIndex==h.size()/B-1){
                isLastColumn =true;
            }
        }
        return isLastColumn;
    }

    /**
     * Joins the selected blocks with commas as "date:timeId" when f is true, or "date timeLabel"
     * otherwise. It returns "" when nothing is selected.
     */
    public String getSelectedTimeText(boolean f) {
        if (l == null || l.isEmpty()) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        int i = 0;
        for (TimeBlock b : l) {
            if (i != 0) {
                result.append(',');
            }
            result.append(b.date);
            if (f) {
                result.append(":");
                result.append(b.timeId);
            } else {
                result.append(" ");
                result.append(b.timeLabel);
            }
            i++;
        }
        return result.toString();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (h == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // 查找被点击的时段
        int index = TimeBlock.indexAt(j,
                k,
                h);
        if (index < 0 || index >= h.size()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        final TimeBlock b = h.get(index);
        // 当前时段选择不可用，则直接返回
        if (b.state == TimeBlock.STATE_UNAVAILABLE) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // 由回调决定是否允许选择
        if (this.i != null) {
            // 当前选择的时段是否可用
            boolean canClick = b.state == TimeBlock.STATE_AVAILABLE ? true : false;
            if (!this.i.enable(canClick)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }


        // Single mode clears only when picking a new slot, so tapping the selected block still
        // deselects it.
        if (this.n && b.state == TimeBlock.STATE_AVAILABLE) {
            // 单选时先清空已选
            clearSelection();
        }

        TimeBlock next = null;
        // The block below is auto-selected only while the tip has never been shown or dismissed (w
        // false) and is still armed (x true). Because z already confirmed an available block at
        // that point, nextIndex is a valid index here.
        z = isNextSlotAvailable(j,k); //是否可选择下一时段
        if (!w && x && z) {
            int nextIndex = TimeBlock.indexAt(j,
                    k + TimeBlock.getBlockHeight() + TimeBlock.blockPadding,h);
            if (nextIndex <= h.size() - 1) {
                next = h.get(nextIndex);
                next.state = TimeBlock.STATE_SELECTED;
            }
        }

        // The full-view invalidate lets onDraw repaint the auto-selected block and draw the tip
        // anchored on v.
        DatePickerView.this.invalidate();

        v = b;
        // 切换选中状态
        b.state = b.state == TimeBlock.STATE_SELECTED ? TimeBlock.STATE_AVAILABLE : TimeBlock.STATE_SELECTED;
        // 标记此时间块区域为脏区，刷新
        invalidate(b.x, b.y, b.x + TimeBlock.getBlockWidth2(),
                b.y + TimeBlock.getBlockHeight());
        // 通知选择的改变
        if (this.i != null) {
            if (next != null) {
                // The auto-selected block is reported first, then the tapped one.
                this.i.onDateChosen(true);
            }
            this.i.onDateChosen(b.state == TimeBlock.STATE_SELECTED ? true
                    : false);
        }
        // 保存选择的时段，用来存储点击过的时间块
        if (l == null) {
            l = new LinkedList<TimeBlock>();
        }
        if (b.state == TimeBlock.STATE_SELECTED) {
            l.add(b);
            // 表示已选中
            i.selectedTime(b.date, b.timeId, b.timeLabel);
        } else {
            l.remove(b);
        }

        if (next != null) {
            l.add(next);
            i.selectedTime(next.date, next.timeId,
                    next.timeLabel);
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 给定时间（HH:mm）是否比当前时间晚至少30分钟
     */
    private boolean isAtLeastHalfHourLater(String time) {
        if (TextUtils.isEmpty(time)) {
            return false;
        }
        Date now = new Date();
        DateFormat format = new SimpleDateFormat("HH:mm");
        format.setTimeZone(TimeZoneUtils.getGmt8TimeZone());
        String[] current = format.format(now).split(":");
        int currentHour = ScoreUtils.parseIntOrDefault(current[0], 0);
        int currentMinute = ScoreUtils.parseIntOrDefault(current[1], 0);
        String[] target = time.split(":");
        int targetHour = ScoreUtils.parseIntOrDefault(target[0], 0);
        int targetMinute = ScoreUtils.parseIntOrDefault(target[1], 0);
        int minMinute = currentMinute + 30;
        if (minMinute >= 60) {
            currentHour++;
            minMinute = currentMinute - 30;
        }
        return targetHour >= currentHour && (targetHour != currentHour || targetMinute >= minMinute);
    }

    /**
     * Probes one row pitch below the touch point. It returns true only when auto-selection is
     * allowed, a block is there, and that block is available; a probe landing in a gap gives −1
     * and so false.
     */
    private boolean isNextSlotAvailable(float kTouchX, float kTouchY) {
        if (!m) {
            return false;
        }
        int nextItemIndex = TimeBlock.indexAt(kTouchX,
                kTouchY + TimeBlock.getBlockHeight()
                        + TimeBlock.blockPadding, h);
        if (nextItemIndex > h.size() - 1 || nextItemIndex < 0 ||
                h.get(nextItemIndex).state != TimeBlock.STATE_AVAILABLE) {
            return false;
        }
        return true;
    }

    /**
     * Returns every selected block to available and empties l. It also clears x and y, which
     * disarms the tip and, through onClick's check on x, any further auto-selection of the slot
     * below.
     */
    private void clearSelection() {
        if (l != null) {
            for (TimeBlock b : l) {
                b.state = TimeBlock.STATE_AVAILABLE;
            }
            l.clear();
        }

        x = false;
        y = false;
        invalidate();
    }

    /**
     * 该时段是否在活动时间内
     */
    public boolean hasActivityAt(String timeId, List<TeacherScheduleInfoBean.ActivityCodeBean> activityCodeBeans) {
        boolean hasHot = false;
        if (!CollectionUtils.isEmpty(activityCodeBeans)) {
            if (!TextUtils.isEmpty(activityCodeBeans.get(0).activityTime)) {
                hasHot = activityCodeBeans.get(0).activityTime.contains(timeId);
            }

        }

        return hasHot;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas == null || h == null || h.size() <= 0) {
            return;
        }
        if (q != null && p > 0) {// 绘制分割线区域及标签
            int dY = q.y + TimeBlock.getBlockHeight() + TimeBlock.blockPadding;
            // The band runs from one row pitch below q down to the bottom of the view. The label's
            // baseline sits 6dp plus one text height below the band's top edge, 16dp from the
            // left.
            canvas.drawRect(0, dY, getWidth(), getHeight(), s);
            if (!TextUtils.isEmpty(o)) {
                Paint.FontMetrics fontMetrics = r.getFontMetrics();
                FontManager.INSTANCE.setDefaultTypeface(r);
                canvas.drawText(o, ScreenUtils.dipToPx(16), dY + ScreenUtils.dipToPx(6) + (fontMetrics.descent - fontMetrics.ascent), r);
            }
        }
        for (TimeBlock b : h) {
            b.drawBlock(canvas);
        }

        if (v == null) {
            return;
        }

        if (x && z) {
            Paint p = getCenterTextPaint(14, getResources().getColor(R.color.popBackColor));
            drawTip(canvas, p, v);
            w = true;
            y = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (h != null && h.size() > 0) {
            final TimeBlock last = h
                    .get(h.size() - 1);
            final int width = (TimeBlock.getBlockWidth2() + TimeBlock.blockGap)
                    * (last.dayIndex + 1) + TimeBlock.blockGap * 3;
            final int height = TimeBlock.getBlockHeight()
                    + TimeBlock.blockPadding + last.y;
            setMeasuredDimension(
                    View.MeasureSpec.makeMeasureSpec(width,
                            View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height,
                            View.MeasureSpec.EXACTLY));
        } else {
            setMeasuredDimension(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            j = event.getX();
            k = event.getY();
        } else {
            if (y && action == MotionEvent.ACTION_DOWN) {
                w = true;
                x = false;
                y = false;
                invalidate();
            }
        }
        return super.onTouchEvent(event);
    }

    public void setCanAutoChooseDouble(boolean b) {
        m = b;
    }

    public interface OnChosenCallback {

        /**
         * Called with true when at least one slot was found in the schedule, and with false when
         * the fallback range is used.
         */
        void noChoseTime(boolean b);

        /**
         * 选定或取消了日期
         *
         * @param chosen
         */
        void onDateChosen(boolean chosen);

        /**
         * 选择的时段
         *
         * @param date  日期
         * @param timeId 时间段的 标识
         * @param timeLabel 时分
         */
        void selectedTime(String date, String timeId, String timeLabel);

        /**
         * @param b 是否需要再选
         * @return 是否允许某天继续选择时间, false 不允许
         */
        boolean enable(boolean b);
    }

    public void setOnChosenCallback(OnChosenCallback ok) {
        i = ok;
    }

    /**
     * 设置单选，单选时不自动选择相邻时段
     *
     * @param single
     */
    public void setSingleSelection(boolean single) {
        n = single;
        if (single) {
            m = false;
        }
    }
}
