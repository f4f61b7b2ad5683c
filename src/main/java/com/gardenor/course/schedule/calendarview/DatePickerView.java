/*
 * Draws a grid of half-hour booking slots, one column per day starting today and 48 rows per day,
 * and lets the user pick one slot at a time. loadLessons builds the Block list. It marks slots
 * that hold a lesson's start or lie less than 30 minutes before it, and it disables slots that
 * start at or before now or within 30 minutes of now. onMeasure then sizes the view from the last
 * block, and onDraw paints the blocks in list order. A tap is handled in two steps: onTouchEvent
 * records the lift-off point, then onClick finds the block under it, toggles its selection and
 * reports through ChosenCallback. Block sizes, gaps, paints and the rounded background drawable
 * are static and shared by every instance, and they are set again each time a view is constructed.
 */
package com.gardenor.course.schedule.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.TimeFormatUtils;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.course.R;
import com.gardenor.course.bean.CalendarLessonBean;
import com.gardenor.course.bean.CalendarLessonDetailBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Holds the block list, the current selection and the last lift-off coordinates. The constructor
 * must run before loadLessons, because it sets the static block metrics that loadLessons uses to
 * compute every block's position.
 */
@NBSInstrumented
public class DatePickerView extends View implements View.OnClickListener {

    private final static int COLOR_ORANGE = 0xFFFF8200;
    private final static int COLOR_GREY_BG = 0xFFF6F6F6;
    /**
     * Fill for a selected block, used both as the shared drawable's starting color and again in
     * Block.draw for selected blocks.
     */
    private final static int COLOR_SELECTED_BG = 0xFFFFFBDE;

    private final Paint antiAliasPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One drawable shared by all blocks and all views. Block.draw resets its color, stroke and
     * bounds before each use, so every block that draws a background must set all three first.
     */
    private static GradientDrawable blockBackground;
    /**
     * Number of day columns and of dates generated in loadLessons. Because it is static and
     * public, a change affects every view, and it only shows after the next loadLessons, since
     * onMeasure reads the column count from the last block.
     */
    public static int dayCount = 7;

    private List<Block> blocks;
    private static String[] timeSlots;
    public boolean[][] availability;
    /**
     * Blocks currently in the selected state. onClick clears the list before it adds the tapped
     * block, so it never holds more than one entry.
     */
    private List<Block> selectedBlocks;
    private TextPaint textPaint = new TextPaint();
    private Paint backgroundPaint;
    /**
     * 抬起时的坐标
     */
    private float touchX, touchY;
    /**
     * Vertical offset of the first row at or after the default time, computed by loadLessons. A
     * non-zero value is kept across reloads, while zero makes loadLessons search again.
     */
    public int defaultScrollY = 0;

    /**
     * The order matters here. initDrawables sets up the shared drawable, the static Block metrics
     * and the slot labels, all of which are needed before anything is loaded or measured.
     */
    public DatePickerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initDrawables(context);
        initPaint();
    }

    /**
     * Gives the static nested Block access to the shared background drawable.
     */
    static GradientDrawable getBlockDrawable() {
        return blockBackground;
    }

    private void initDrawables(Context context) {
        blockBackground = new GradientDrawable();
        blockBackground.setCornerRadius(ScreenUtils.dipToPx(8.0F));
        int col = COLOR_SELECTED_BG;
        blockBackground.setColor(col);
        blockBackground.setStroke(1, 0xFFFFDD23);
        // Recomputes the static Block sizes for this context's screen. Those sizes drive the block
        // positions in loadLessons, the view size in onMeasure and hit testing in findBlockAt.
        Block.initStyle(context);
        initTimeSlots();
    }

    private void initPaint() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(0xFFF2F2F2);
    }

    /**
     * Index 0 holds an empty label and indices 1 to 48 hold the half-hour starts, so loadLessons
     * reads row r's label at index r + 1. For example, row 16 reads index 17, "08:00".
     */
    private void initTimeSlots() {
        timeSlots = new String[49];
        timeSlots[0] = "";
        timeSlots[1] = "00:00";
        timeSlots[2] = "00:30";
        timeSlots[3] = "01:00";
        timeSlots[4] = "01:30";
        timeSlots[5] = "02:00";
        timeSlots[6] = "02:30";
        timeSlots[7] = "03:00";
        timeSlots[8] = "03:30";
        timeSlots[9] = "04:00";
        timeSlots[10] = "04:30";
        timeSlots[11] = "05:00";
        timeSlots[12] = "05:30";
        timeSlots[13] = "06:00";
        timeSlots[14] = "06:30";
        timeSlots[15] = "07:00";
        timeSlots[16] = "07:30";
        timeSlots[17] = "08:00";
        timeSlots[18] = "08:30";
        timeSlots[19] = "09:00";
        timeSlots[20] = "09:30";
        timeSlots[21] = "10:00";
        timeSlots[22] = "10:30";
        timeSlots[23] = "11:00";
        timeSlots[24] = "11:30";
        timeSlots[25] = "12:00";
        timeSlots[26] = "12:30";
        timeSlots[27] = "13:00";
        timeSlots[28] = "13:30";
        timeSlots[29] = "14:00";
        timeSlots[30] = "14:30";
        timeSlots[31] = "15:00";
        timeSlots[32] = "15:30";
        timeSlots[33] = "16:00";
        timeSlots[34] = "16:30";
        timeSlots[35] = "17:00";
        timeSlots[36] = "17:30";
        timeSlots[37] = "18:00";
        timeSlots[38] = "18:30";
        timeSlots[39] = "19:00";
        timeSlots[40] = "19:30";
        timeSlots[41] = "20:00";
        timeSlots[42] = "20:30";
        timeSlots[43] = "21:00";
        timeSlots[44] = "21:30";
        timeSlots[45] = "22:00";
        timeSlots[46] = "22:30";
        timeSlots[47] = "23:00";
        timeSlots[48] = "23:30";
    }

    /**
     * 按天数和半小时时段生成所有格子
     *
     * @param lessonData
     */
    public void loadLessons(CalendarLessonBean lessonData) {
        // Fallback when no data is given; when data is present, its defaultTime is used as it
        // stands.
        String defaultTime = "08:00";
        if (lessonData != null) {
            defaultTime = lessonData.defaultTime;
        }
        // Stays an empty list when there is no data, so the lesson loop below does nothing and
        // only the time rules decide each slot's state.
        List<CalendarLessonDetailBean> lessons = new ArrayList<CalendarLessonDetailBean>();
        if (lessonData != null && lessonData.list != null) {
            lessons = lessonData.list;
        }
        List<String> dates = new ArrayList<String>();

        // Builds dayCount consecutive date strings starting today; with dayCount 7 that is today
        // and the next six days. Column d later reads dates[d].
        java.text.DateFormat requestDateformatterWeek = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        java.util.Calendar now = java.util.Calendar.getInstance();
        for (int i = 0; i < dayCount; i++) {
            dates.add(requestDateformatterWeek.format(now.getTime()));
            now.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        // A single snapshot of the current time, compared against each slot's start to decide its
        // state.
        Date currentTime = java.util.Calendar.getInstance().getTime();
        // The list is reused and cleared, so each call rebuilds all dayCount × 48 blocks from
        // scratch.
        if (blocks == null) {
            blocks = new ArrayList<Block>(dayCount * 48);
        }
        blocks.clear();
        int slotId = 1;
        java.text.DateFormat requestDateformatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        java.text.DateFormat requestTimeformatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Skips the search for the default row when an offset is already stored.
        boolean scrollFound = defaultScrollY != 0;
        // Rows are the outer loop and days the inner one, so blocks are stored row by row with
        // index = row × dayCount + column. The last block is therefore the bottom-right one, which
        // onMeasure relies on.
        for (int time = 0; time < 48; time++, slotId++) {
            String slotIdStr = String.valueOf(slotId);
            String timeText = timeSlots[slotId];
            if (!scrollFound) {
                try {
                    Date one = requestTimeformatter.parse(timeText);
                    Date two = requestTimeformatter.parse(defaultTime);
                    // The first row whose start is at or after defaultTime sets the offset. For
                    // example, defaultTime "08:00" matches row 16, which gives 16 × (blockHeight +
                    // halfGap).
                    if (one.after(two) || one.equals(two)) {
                        defaultScrollY = (Block.getBlockHeight() + Block.halfGap) * time;
                        scrollFound = true;
                    }
                } catch (Exception e) {
                    // An unparsable defaultTime leaves scrollFound false, so the next row tries
                    // again and the offset stays unchanged.
                    System.out.println("Invalid time format");
                }

            }
            for (int date = 0; date < dayCount; date++) {
                Block currentBlock = new Block();
                currentBlock.column = date;
                currentBlock.row = time;
                // Right-to-left layouts mirror the column order. With dayCount 7, day 0 sits in
                // position 6, at 6 × (blockWidth + gap) + 2 × gap from the left.
                if (GlobalParams.isArabic()) {
                    currentBlock.left = (dayCount - 1 - date) * (Block.getBlockWidth() + Block.gap) + Block.gap * 2;
                } else {
                    currentBlock.left = date * (Block.getBlockWidth() + Block.gap) + Block.gap * 2;
                }

                // Rows are spaced by halfGap vertically, while columns use a full gap
                // horizontally.
                currentBlock.top = (Block.getBlockHeight() + Block.halfGap) * time;
                currentBlock.slotId = slotIdStr;
                currentBlock.timeText = timeText;
                currentBlock.dateText = dates.get(date);

                try {
                    Date currDate = requestDateformatter.parse(dates.get(date) + " " + timeText);
                    // A lesson marks the slot when its start equals the slot start or falls after
                    // it by under 30 whole minutes. For a 09:00 slot, a 09:15 lesson gives 15 and
                    // marks it, while a 09:30 lesson gives 30 and marks the next slot instead. A
                    // later matching lesson in the list overwrites an earlier one's type.
                    for (int i = 0; i < lessons.size(); i++) {
                        CalendarLessonDetailBean lesson = lessons.get(i);
                        Date lessonDate;
                        try {
                            // A lesson whose date or time does not parse is skipped, and the rest
                            // of the load goes on.
                            lessonDate = requestDateformatter.parse(lesson.date + " " + lesson.time);
                        } catch (ParseException e) {
                            continue;
                        }
                        if (lessonDate != null && lessonDate.equals(currDate)) {
                            currentBlock.lessonType = lesson.type;
                        } else if (lessonDate != null && currDate != null && lessonDate.after(currDate)
                                && Math.abs((lessonDate.getTime() - currDate.getTime()) / (1000 * 60)) < 30) {
                            currentBlock.lessonType = lesson.type;
                        }
                    }

                    // Only slots starting at least 30 whole minutes after now are available. The
                    // minute count is truncated, so a slot 29 min 59 s ahead gives 29 and is
                    // disabled, and slots at or before now are disabled too. defaultState keeps
                    // this result so that a deselected block can return to it.
                    if (currDate != null && currDate.after(currentTime)) {
                        if (Math.abs((currDate.getTime() - currentTime.getTime()) / (1000 * 60)) < 30) {
                            currentBlock.state = Block.STATE_DISABLED;
                            currentBlock.defaultState = Block.STATE_DISABLED;
                        } else {
                            currentBlock.state = Block.STATE_AVAILABLE;
                            currentBlock.defaultState = Block.STATE_AVAILABLE;
                        }
                    } else {
                        currentBlock.state = Block.STATE_DISABLED;
                        currentBlock.defaultState = Block.STATE_DISABLED;
                    }

                } catch (ParseException e) {
                    // The slot's own date and time always come from the generated keys and labels.
                    throw new RuntimeException(e);
                }
                blocks.add(currentBlock);
            }
        }
    }

    /**
     * Column stride, that is the block width plus the gap after it, matching the horizontal
     * spacing loadLessons uses for left.
     */
    public int getBlockWidth() {
        return Block.getBlockWidth() + Block.gap;
    }

    @Override
    public void onClick(View view) {
        // Each return path calls the matching exit, so the instrumentation enter and exit calls
        // stay paired.
        NBSActionInstrumentation.onClickEventEnter(view);
        if (blocks == null){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Uses the lift-off point stored by onTouchEvent, because the click carries no
        // coordinates. A tap in a gap between blocks gives -1 and is ignored.
        int chosenBlockIndex = Block.findBlockAt(touchX, touchY, blocks);
        if (chosenBlockIndex >= 0 && chosenBlockIndex < blocks.size()) {
            Block chosen = blocks.get(chosenBlockIndex);
            // A disabled slot can still be picked when it carries a lesson; only disabled slots
            // with no lesson are ignored.
            if (chosen.state == Block.STATE_DISABLED && chosen.lessonType == 0){
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // The callback can cancel the tap. It is told whether the tapped block is currently
            // available, so an already selected block passes false.
            if (callback != null && !callback.enable(chosen.state == Block.STATE_AVAILABLE)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            invalidate();
            // Keeps a single selection: each previously selected block other than the tapped one
            // goes back to its load-time state and is redrawn, and then the list is emptied.
            if (selectedBlocks != null) {
                for (int i = 0; i < selectedBlocks.size(); i++) {
                    Block selectedBlock = selectedBlocks.get(i);
                    if (chosen != selectedBlock) {
                        selectedBlock.state = selectedBlock.defaultState;
                        invalidate(selectedBlock.left, selectedBlock.top,
                                Block.getBlockWidth() + selectedBlock.left,
                                selectedBlock.top + Block.getBlockHeight());
                    }
                }
                selectedBlocks.clear();
            }

            // Tapping the selected block again restores its default state; tapping any other block
            // selects it.
            chosen.state = (chosen.state == Block.STATE_SELECTED) ? chosen.defaultState : Block.STATE_SELECTED;
            invalidate(chosen.left,
                    chosen.top,
                    Block.getBlockWidth() + chosen.left,
                    chosen.top + Block.getBlockHeight());

            // onDateChosen is reported only for slots without a lesson, while onSelected or
            // onDeselected follow for every tap that got this far.
            if (null != callback && chosen.lessonType == 0) {
                callback.onDateChosen(chosen.state == Block.STATE_SELECTED);
            }
            if (selectedBlocks == null) {
                selectedBlocks = new LinkedList<Block>();
            }
            if (chosen.state == Block.STATE_SELECTED) {
                selectedBlocks.add(chosen);
                if (callback != null) {
                    callback.onSelected(chosen.dateText, chosen.timeText, chosen.lessonType);
                }
            } else {
                selectedBlocks.remove(chosen);
                if (callback != null) {
                    callback.onDeselected();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Nothing is drawn until loadLessons has produced blocks.
        if (canvas == null || blocks == null || blocks.size() <= 0) {
            return;
        }
        // When a highlight block is set and the count is positive, the area below that block's row
        // is filled with the background paint, and the blocks are drawn over it afterwards.
        if (highlightBlock != null && selectedCount > 0) {
            canvas.drawRect(0,
                    highlightBlock.top + Block.getBlockHeight() + Block.halfGap,
                    getWidth(),
                    getHeight(),
                    backgroundPaint);
        }

        // Each block skips itself when it lies fully outside the canvas clip.
        for (Block block : blocks) {
            block.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Size comes only from the blocks and ignores the parent's specs. Width is columns ×
        // (blockWidth + gap) + 3 × gap, and height is the bottom of the last row plus halfGap. For
        // example, 7 columns with blockWidth 210 and gap 24 give 7 × 234 + 72 = 1710.
        if (blocks != null && blocks.size() > 0) {
            final Block lastBlock = blocks.get(blocks.size() - 1);
            int width = lastBlock.column + 1;
            final int measuredWidth = width * (Block.getBlockWidth() + Block.gap) + Block.gap * 3;
            int height = lastBlock.top + Block.getBlockHeight() + Block.halfGap;

            final int measureWidthSpec = MeasureSpec.makeMeasureSpec(measuredWidth,
                    MeasureSpec.EXACTLY);
            final int measureHeightSpec = MeasureSpec.makeMeasureSpec(height,
                    MeasureSpec.EXACTLY);
            setMeasuredDimension(measureWidthSpec, measureHeightSpec);
        } else {
            // Before any load the view takes up no space.
            final int measureWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
            final int measureHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
            setMeasuredDimension(measureWidthSpec, measureHeightSpec);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // The lift-off point is saved before the superclass sees the event, because the superclass
        // performs the click from the up event and onClick reads these fields.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            touchX = event.getX();
            touchY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    private int selectedCount;
    private Block highlightBlock;

    /**
     * Tap listener. enable runs first and can cancel the tap. onDateChosen follows for slots
     * without a lesson only, and then onSelected, with the block's date, time label and lesson
     * type, or onDeselected.
     */
    public interface ChosenCallback {

        void onDateChosen(boolean isSelect);

        boolean enable(boolean isEnable);

        void onSelected(String date, String time, int lessonType);

        void onDeselected();
    }

    private ChosenCallback callback;

    public void setOnChosenCallback(final ChosenCallback callback) {
        this.callback = callback;
    }

    /**
     * One half-hour cell with its pixel position, grid indices, labels and state. Sizes, gaps and
     * paints are static and shared by all blocks, so initStyle must run before blocks are laid out
     * or drawn.
     */
    private static class Block {
        /**
         * state is the current display state and defaultState is the one computed at load, which a
         * deselect restores.
         */
        private static final int STATE_DISABLED = 0x00;
        private static final int STATE_SELECTED = 0x01;
        private static final int STATE_AVAILABLE = 0x02;

        /**
         * Starting sizes only; initStyle overwrites the width, the height and both gaps.
         */
        private static int blockHeight = ScreenUtils.dipToPx(40.0F);
        private static int blockWidth = ScreenUtils.dipToPx(70.0F);
        public static int gap = ScreenUtils.dipToPx(8.0F);
        public static int halfGap = ScreenUtils.dipToPx(4.0F);

        public static Paint markPaint = new Paint();
        public static int openDotColor = 0;
        public static int oneDotColor = 0;
        public static int dotRadius = 0;


        private static Paint markTextPaint;
        /**
         * Offset added to a block's vertical center to get the text baseline, so the time text
         * appears centered in the block; it is set in initStyle.
         */
        private static int textBaseline;

        static int getBlockHeight() {
            return blockHeight;
        }

        static int getBlockWidth() {
            return blockWidth;
        }

        private static final Paint dayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        /**
         * Pixel coordinates of the block's top-left corner inside the view.
         */
        public int left, top; // top left
        public int column;
        public int row;
        public String slotId;
        public String label;
        public String dateText;

        public int state = STATE_DISABLED;
        public int defaultState = STATE_DISABLED;
        /**
         * Zero means no lesson. Type 1 and any other non-zero value choose different dot colors in
         * draw.
         */
        public int lessonType = 0;
        public String timeText = "10:30";

        /**
         * Draws a 20 dp corner badge over the block's bottom-right corner, or its bottom-left
         * corner in right-to-left layouts, and fetches the drawable again on each call.
         */
        private void drawSelectedFrame(Block block, Canvas canvas) {
            int left;
            int right;

            Drawable drawable;
            int padding = ScreenUtils.dipToPx(20.0F);
            if (GlobalParams.isArabic()) {
                left = block.left;
                right = block.left + padding;
                drawable = ContextCompat.getDrawable(AppDeviceInfo.getAppContext(), R.drawable.icon_selected_radius_left);
            } else {
                left = block.left + blockWidth - padding;
                right = block.left + blockWidth;
                drawable = ContextCompat.getDrawable(AppDeviceInfo.getAppContext(), R.drawable.icon_selected_radius);
            }
            drawable.setBounds(left,
                    block.top + blockHeight - padding,
                    right,
                    block.top + blockHeight);
            drawable.draw(canvas);
        }

        /**
         * Linear scan that returns the first block whose rectangle contains the point. The
         * rectangle covers only the block and not the gap after it, so points in gaps return -1,
         * as does an empty or null list.
         */
        public static int findBlockAt(float x, float y, final List<Block> blocks) {
            if (blocks != null && blocks.size() > 0) {
                final RectF rect = new RectF();
                Block current;
                for (int i = 0; i < blocks.size(); i++) {
                    current = blocks.get(i);
                    rect.left = current.left;
                    rect.top = current.top;
                    rect.right = current.left + blockWidth;
                    rect.bottom = current.top + blockHeight;
                    if (rect.contains(x, y)) {
                        return i;
                    }
                }
            }
            return -1;
        }

        public static void initStyle(final Context context) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            markTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            markTextPaint.setColor(Color.WHITE);
            markTextPaint.setTextAlign(Paint.Align.CENTER);
            markTextPaint.setTextSize(TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, metrics));

            markPaint.setAntiAlias(true);
            markPaint.setStyle(Paint.Style.FILL);
            markPaint.setTextAlign(Paint.Align.CENTER);
            markPaint.setFakeBoldText(true);
            oneDotColor = context.getResources().getColor(R.color.one_one_dot);
            openDotColor = context.getResources().getColor(R.color.open_class_dot);
            dotRadius = HybridRequestParams.dipToPx(context, 3.0f);
            // On large screens the seven columns share the screen width; otherwise a fixed 70 dp
            // width is used.
            if (ScreenUtils.isLargeScreen(context)) {
                blockWidth = ScreenUtils.getScreenWidth(context) / 7;
                dayTextPaint.setTextSize(17f * metrics.scaledDensity);
            } else {
                blockWidth = ScreenUtils.dipToPx(70.0F);
                dayTextPaint.setTextSize(14f * metrics.scaledDensity);
            }
            dayTextPaint.setColor(Color.WHITE);
            dayTextPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics2 = dayTextPaint.getFontMetrics();
            // Distance from the vertical center down to the baseline that centers the glyphs. For
            // example, ascent -40 and descent 10 give 50 / 2 - 10 = 15.
            textBaseline = (int) ((metrics2.descent - metrics2.ascent) / 2 - metrics2.descent);

            // The other metrics derive from blockWidth. For example, blockWidth 210 gives
            // blockHeight 120, and with a one-dip term of 3 px it gives gap 21 + 3 = 24 and
            // halfGap 12.
            blockHeight = (int) (blockWidth * 4f / 7f);

            gap = blockWidth / 10 + ScreenUtils.dipToPx(1.0F);
            halfGap = gap / 2;
        }

        public void draw(final Canvas canvas) {
            // if totally out of bound, just quit
            if (canvas.quickReject(
                    left,
                    top,
                    left + blockWidth,
                    top + blockHeight,
                    Canvas.EdgeType.AA)) {
                return;
            }

            // Disabled blocks get no background, only grey text. Selected and available blocks
            // reset the shared drawable's color, stroke and bounds before drawing it.
            if (state == STATE_DISABLED) {
                int color = 0xFF999999;
                dayTextPaint.setColor(color);
            } else if (state == STATE_SELECTED) {
                int col = COLOR_SELECTED_BG;
                getBlockDrawable().setColor(col);
                getBlockDrawable().setStroke(1, 0xFFFFDD23);
                getBlockDrawable().setBounds(left, top, left + blockWidth, top + blockHeight);
                getBlockDrawable().draw(canvas);
                int color = 0xFF1E1E1E;
                dayTextPaint.setColor(color);
                // Only selected blocks get the corner badge, drawn on top of the background.
                drawSelectedFrame(this, canvas);
            } else if (state == STATE_AVAILABLE) {
                int col = COLOR_GREY_BG;
                getBlockDrawable().setColor(col);
                getBlockDrawable().setStroke(1, 0xFFE3E3E3);
                getBlockDrawable().setBounds(left, top, left + blockWidth, top + blockHeight);
                getBlockDrawable().draw(canvas);

                int color = 0xFF1E1E1E;
                dayTextPaint.setColor(color);
            }

            // The stored label is formatted for display on every draw. For a lesson, a dot is
            // drawn two radii below the text baseline.
            String timeText = TimeFormatUtils.formatTimeOfDay(this.timeText);
            FontManager.INSTANCE.setDefaultTypeface(dayTextPaint);
            canvas.drawText(timeText, left + blockWidth / 2, top + blockHeight / 2 + textBaseline, dayTextPaint);
            if (lessonType != 0) {
                int dotColor;
                // Type 1 uses openDotColor, and any other non-zero type uses oneDotColor.
                if (lessonType == 1) {
                    dotColor = openDotColor;
                } else {
                    dotColor = oneDotColor;
                }
                markPaint.setColor(dotColor);
                canvas.drawCircle(left + blockWidth / 2, top + blockHeight / 2 + textBaseline + (dotRadius * 2), dotRadius, markPaint);
            }
        }
    }
}
