/*
 * Models an open class for list display, filled in one of three ways: copied from a
 * RecommendCourse, or parsed from history-record or class-list JSON. Each way ends by building
 * tagArr from tag, and the copy and class-list ways first put a localized red-envelope label in
 * front of tag when hongbao is 1. getTitleWithMark returns the title with a recommend badge in
 * front of it, which getRecommendMark draws onto a bitmap. Fields such as pic, teaPic, lessonType
 * and appointId come from ScheduleCourBean.
 */
package com.gardenor.basiclib.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.DrawableSpan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class OpenClassBean extends ScheduleCourListBean.ScheduleCourBean implements Serializable
{
    public static final int GOTO_CLASS_BEFORE = 60;
    private static final long serialVersionUID = 1L;
    public int appointFlag;
    public String appointNum;
    public int hongbao;
    public String hongbaoId;
    public String id;
    public String nowPriceNum;
    public String nowPriceUnit;
    public String now_price;
    public String end_time;
    public String origin_price;
    public int partakeNum;
    public String pdf;
    public int position;
    public String shareUrl;
    public String teaId;
    public String time;
    public String title;
    /**
     * Defaults for a new bean; parseOtherInfo uses 2, not this 1, for is_charge when the key is
     * absent.
     */
    public int classType = 0;
    public int classTypeId = 1;
    public int viewType = 0;
    public int is_charge = 1;
    public String tag = "";
    public int isRecommend = 0;
    public boolean bbsIsVideo = false;
    public String lessonSubName;
    /**
     * Tag words split on single spaces; null until one of the three filling paths runs.
     */
    public String[] tagArr;

    /**
     * Puts the localized red-envelope label in front of tag when hongbao is 1: a tag of A B
     * becomes the label, a space, then A B, and an empty or null tag becomes the label alone.
     * Callers run it before splitting tag, so the label becomes part of tagArr.
     */
    private static void addHongbaoTag(final OpenClassBean openClassBean) {
        if (openClassBean.hongbao == 1) {
            if (TextUtils.isEmpty((CharSequence)openClassBean.tag)) {
                openClassBean.tag = ResourceUtil.getLocalizedString("basiclib_asr_share_red_envelope");
            }
            else {
                openClassBean.tag = ResourceUtil.getLocalizedString("basiclib_asr_share_red_envelope") + " " + openClassBean.tag;
            }
        }
    }
    
    /**
     * Copies a recommended course field by field; appointId is cleared to empty rather than
     * copied, and partakeNum, a string on the source, is parsed with 0 as the fallback.
     */
    public static OpenClassBean copyFrom(final RecommendCourse recommendCourse) {
        final OpenClassBean openClassBean = new OpenClassBean();
        openClassBean.appointFlag = recommendCourse.appointFlag;
        openClassBean.appointId = "";
        openClassBean.classType = recommendCourse.classType;
        openClassBean.classTypeId = recommendCourse.classTypeId;
        openClassBean.is_charge = recommendCourse.is_charge;
        openClassBean.now_price = recommendCourse.nowPrice;
        openClassBean.nowPriceNum = recommendCourse.nowPriceNum;
        openClassBean.nowPriceUnit = recommendCourse.nowPriceUnit;
        openClassBean.origin_price = recommendCourse.originPrice;
        openClassBean.isRecommend = recommendCourse.isRecommend;
        openClassBean.pdf = recommendCourse.pdfUrl;
        openClassBean.pic = recommendCourse.pic;
        openClassBean.appointNum = recommendCourse.baomingNum;
        openClassBean.end_time = recommendCourse.endTime;
        openClassBean.id = recommendCourse.id;
        openClassBean.teaId = recommendCourse.teaId;
        openClassBean.teaPic = recommendCourse.teaPic;
        openClassBean.teaName = recommendCourse.teaName;
        openClassBean.title = recommendCourse.title;
        openClassBean.time = recommendCourse.startTime;
        openClassBean.partakeNum = ScoreUtils.parseIntOrDefault(recommendCourse.partakeNum, 0);
        openClassBean.lessonType = recommendCourse.lessonType;
        openClassBean.bbsIsVideo = recommendCourse.bbsIsVideo;
        openClassBean.tag = recommendCourse.tag;
        openClassBean.shareUrl = recommendCourse.shareUrl;
        openClassBean.hongbao = recommendCourse.hongbao;
        openClassBean.showOpenTime = recommendCourse.showOpenTime;
        // Must come after the tag copy and before the split below, so the label ends up in tagArr.
        addHongbaoTag(openClassBean);
        if (openClassBean.tag != null) {
            // Unlike parseOtherInfo, empty pieces are kept: A, two spaces, B gives A, an empty
            // string and B; a null tag with hongbao not 1 leaves tagArr null.
            openClassBean.tagArr = openClassBean.tag.split(" ");
        }
        return openClassBean;
    }
    
    /**
     * Draws an 18dp square badge with 4dp rounded corners and the localized recommend text centred
     * in it, returned as a drawable sized to the bitmap.
     */
    private Drawable getRecommendMark() {
        final int n = ScreenUtils.dipToPx(18.0f);
        final float n2 = ScreenUtils.dipToPx(4.0f);
        final Bitmap bitmap = Bitmap.createBitmap(n, n, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners and the text.
        final Paint paint = new Paint(1);
        paint.setColor(-36495);
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float)n, (float)n), n2, n2, paint);
        // Text size is 12sp converted to pixels with the app's display metrics, so it follows the
        // font scale while the box follows screen density.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, AppDeviceInfo.getAppContext().getResources().getDisplayMetrics()));
        paint.setColor(-1);
        final Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Baseline that centres the text vertically: top is negative and bottom positive, so with
        // n 54, top -30 and bottom 8 the baseline is (54 - 8 + 30) / 2 = 38.
        final int n3 = (n - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        // Centre alignment makes the x of n / 2 the text's midpoint rather than its left edge.
        paint.setTextAlign(Paint.Align.CENTER);
        FontManager.INSTANCE.setDefaultTypeface(paint);
        canvas.drawText(ResourceUtil.getLocalizedString("basiclib_asr_recommend"), n / 2, (float)n3, paint);
        final BitmapDrawable bitmapDrawable = new BitmapDrawable(AppDeviceInfo.getAppContext().getResources(), bitmap);
        // Gives the drawable the bitmap's size; a drawable's bounds start empty, so it would have
        // no size when the span lays it out.
        bitmapDrawable.setBounds(0, 0, n, n);
        return (Drawable)bitmapDrawable;
    }
    
    public CharSequence getTitleWithMark() {
        // Only a recommended class with a non-empty title gets the badge; otherwise the plain
        // title, possibly null, is returned.
        if (this.isRecommend != 0 && !TextUtils.isEmpty((CharSequence)this.title)) {
            // The badge span covers the three placeholder characters #r#, and the space after them
            // separates the badge from the title.
            final SpannableString text = new SpannableString("#r# " + this.title);
            try {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
                // join the span.
                text.setSpan((Object)new DrawableSpan(this.getRecommendMark()), 0, 3, 33);
                return (CharSequence)text;
            }
            catch (Exception ex) {
                // If the badge cannot be built or attached, the title is still returned, with the
                // placeholder showing as plain text.
                ex.printStackTrace();
                return (CharSequence)text;
            }
        }
        return (CharSequence)this.title;
    }
    
    /**
     * Fills the bean from a history record, whose keys differ from the class-list format read by
     * parseOtherInfo. Afterwards time and end_time hold millisecond timestamps as text, while
     * parseOtherInfo keeps the server's time strings as they are.
     */
    public void parseHistoryInfo(final JSONObject object) {
        this.id = object.optString("id", "");
        this.classTypeId = ScoreUtils.parseIntOrDefault(object.optString("classTypeId", ""), 1);
        this.appointNum = object.optString("appointNum");
        // The empty default keeps tag non-null, and empty pieces are not filtered here, so a
        // missing tag gives a tagArr with one empty string.
        this.tag = object.optString("tag", "");
        if (this.tag != null) {
            this.tagArr = this.tag.split(" ");
        }
        this.teachType = object.optString("teachType", "");
        this.teachTypeText = object.optString("teachTypeText", "");
        // The cover URL is stored in both courseCover and pic.
        this.pic = this.courseCover = object.optString("courseCover", "");
        this.appointId = object.optString("appointId", "");
        this.courseTimeStart = object.optString("startTime");
        this.courseTimeEnd = object.optString("endTime");
        this.teaName = object.optString("teacherName", "");
        this.lessonTypeText = object.optString("lessonTypeText");
        this.lessonType = object.optInt("lessonType");
        this.teaId = object.optString("teacherID", "");
        this.title = object.optString("lessonName");
        this.costType = object.optString("costType", "");
        this.costText = object.optString("costText", "");
        this.bbsIsVideo = (object.optInt("bbsIsVideo") == 1);
        this.teaPic = object.optString("teacherPic", "");
        this.canUserAppInClass = object.optString("canUseAppInClass", "");
        // The server value is in seconds and is multiplied by 1000 to get milliseconds; a missing
        // key gives 0, which triggers the text fallback below.
        this.startTimestamp = object.optLong("startTimestamp", 0L) * 1000L;
        // Falls back to parsing the startTime text; if that also fails, the timestamp stays 0.
        if (this.startTimestamp == 0L && !TextUtils.isEmpty((CharSequence)this.courseTimeStart)) {
            final Date dateTime = DateTimeUtils.parseDateTime(this.courseTimeStart);
            if (dateTime != null) {
                this.startTimestamp = dateTime.getTime();
            }
        }
        this.endTimestamp = object.optLong("endTimestamp", 0L) * 1000L;
        if (this.endTimestamp == 0L && !TextUtils.isEmpty((CharSequence)this.courseTimeEnd)) {
            final Date dateTime2 = DateTimeUtils.parseDateTime(this.courseTimeEnd);
            if (dateTime2 != null) {
                this.endTimestamp = dateTime2.getTime();
            }
        }
        // With no timestamp and no parsable text, time becomes the string 0.
        this.time = this.startTimestamp + "";
        this.end_time = this.endTimestamp + "";
        // A service time already set on this bean is kept; only a zero value is replaced from the
        // record, again converted from seconds.
        if (this.serviceTime == 0L) {
            this.serviceTime = object.optLong("serviceTime") * 1000L;
        }
        this.courseNameTop = object.optString("lessonSubName", "");
        this.showOpenTime = object.optString("showOpenTime", "");
    }//parseHistoryInfo End
    
    /**
     * Fills the bean from a class-list entry, reading most numbers as strings and converting them
     * with explicit fallbacks: classType 0, classTypeId 1, is_charge 2, hongbao 0.
     */
    public void parseOtherInfo(final JSONObject object) {
        this.teaName = object.optString("teaName", "");
        this.teaPic = object.optString("teaPic", "");
        this.teaId = object.optString("teaId", "");
        this.classType = ScoreUtils.parseIntOrDefault(object.optString("classType", "0"), 0);
        this.appointFlag = ScoreUtils.parseIntOrDefault(object.optString("appointFlag"), 0);
        this.classTypeId = ScoreUtils.parseIntOrDefault(object.optString("classTypeId", ""), 1);
        this.is_charge = ScoreUtils.parseIntOrDefault(object.optString("is_charge", "2"), 2);
        this.partakeNum = ScoreUtils.parseIntOrDefault(object.optString("partakeNum"), 0);
        this.isRecommend = ScoreUtils.parseIntOrDefault(object.optString("isRecommend"), 0);
        // Only the exact string 1 counts as true; a missing key reads as 0.
        this.bbsIsVideo = object.optString("bbsIsVideo", "0").equals("1");
        this.appointNum = object.optString("appointNum", "");
        this.appointId = object.optString("appointId", "");
        this.origin_price = object.optString("origin_price", "");
        this.nowPriceNum = object.optString("nowPriceNum", "");
        this.nowPriceUnit = object.optString("nowPriceUnit", "");
        this.now_price = object.optString("now_price", "");
        this.pdf = object.optString("pdf", "");
        this.pic = object.optString("pic", "");
        this.id = object.optString("id", "");
        this.title = object.optString("title", "");
        this.time = object.optString("time", "");
        this.end_time = object.optString("end_time", "");
        this.shareUrl = object.optString("shareUrl");
        this.hongbao = ScoreUtils.parseIntOrDefault(object.optString("hongbao", "0"), 0);
        this.hongbaoId = object.optString("hongbaoId", "");
        this.tag = object.optString("tag", "");
        this.showOpenTime = object.optString("showOpenTime", "");
        // Runs before the split so the red-envelope label lands in tagArr.
        addHongbaoTag(this);
        // Empty pieces are dropped: A, two spaces, B gives A and B, and an empty tag gives an
        // empty array rather than one empty entry.
        if (this.tag != null) {
            final String[] split = this.tag.split(" ");
            final ArrayList<String> c = new ArrayList<String>();
            for (int length = split.length, i = 0; i < length; ++i) {
                final String s = split[i];
                if (!TextUtils.isEmpty((CharSequence)s)) {
                    c.add(s);
                }
            }
            this.tagArr = c.toArray(new String[0]);
        }
    }//parseOtherInfo End
}
