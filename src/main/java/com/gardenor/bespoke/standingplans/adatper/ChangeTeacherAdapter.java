/*
 * Renders one candidate teacher per row with name, photo, open date, rating stars and label chips,
 * and hands the tapped row's bean to a replace listener. The list owner supplies the data and
 * registers the callback through setReplaceListener. The static fillLabels helper builds label
 * chips from any list and needs no adapter instance. A single ClickThrottle field is shared by
 * every row, so the throttle spans the whole list rather than one row. PlanLoadMoreView draws the
 * load-more footer.
 */
package com.gardenor.bespoke.standingplans.adatper;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.util.ClickThrottle;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.BespokeTeaItemBean;
import com.gardenor.bespoke.bean.TeacherLabel;
import com.gardenor.bespoke.standingplans.view.PlanLoadMoreView;

import java.util.List;

public class ChangeTeacherAdapter extends BaseQuickAdapter<BespokeTeaItemBean, BaseViewHolder> {

    /**
     * Null until setReplaceListener is called; while null, taps on the replace button do nothing.
     */
    private OnReplaceTeacherListener replaceListener;

    // 防抖
    private ClickThrottle clickGuard = new ClickThrottle();

    public ChangeTeacherAdapter(List<BespokeTeaItemBean> data) {
        super(R.layout.item_change_teacher, data);
        setLoadMoreView(new PlanLoadMoreView());
    }

    @Override
    protected void convert(BaseViewHolder helper, BespokeTeaItemBean item) {
        helper.setText(R.id.tv_change_tea_name, item.getRealName())
                .setText(R.id.tv_change_replace, ResUtils.getLocalizedString("fix_plan_edit_teacher_fix"))
                .setText(R.id.tv_change_start_date,ResUtils.getLocalizedString("fix_plan_start_date") + " " + item.getTeaOpenTime());

        ((WebImageView) helper.getView(R.id.iv_change_tea_img)).displayImage2(item.getPic(), R.drawable.tea);
        SequentialLayout sl_tags = helper.getView(R.id.sl_change_tea_tags);
        List<TeacherLabel> labels = item.labels;

        // Null and empty label lists both hide the tag row; fillLabels repeats this check, so
        // direct callers get the same handling.
        if (labels == null || labels.isEmpty()) {
            sl_tags.setVisibility(View.GONE);
        } else {
            sl_tags.setVisibility(View.VISIBLE);
            fillLabels(mContext, labels, sl_tags);
        }
        // 总星数向上取整，当前星数向下取整
        StarView star = helper.getView(R.id.iv_change_tea_star);
        // A missing or unparsable star value falls back to the passed default of 0.0, giving a
        // total and current of 0.
        double dScore = ScoreUtils.parseDoubleOrDefault(item.getStar(), 0.0);
        // Example: a star value of "4.5" gives a total of 5 and a current of 4, while "4" gives 4
        // and 4.
        star.setTotalStar(Math.ceil(dScore));
        star.setCurrentStar(Math.floor(dScore));
        // The listener is replaced on every bind and captures this row's item, so a recycled view
        // reports the bean it currently shows.
        helper.getView(R.id.tv_change_replace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each return path pairs this enter call with onClickEventExit, including the
                // throttled early return.
                NBSActionInstrumentation.onClickEventEnter(v);
                if (replaceListener != null) {
                    // 防抖
                    if (clickGuard.isBlocked()) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    replaceListener.clickReplaceTeacher(v, item);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Builds one chip with 4dp horizontal and 2dp vertical padding and centered 11sp text. Only an
     * isLight value of exactly "false" gives the gray style; null or any other string gives the
     * blue style, since TextUtils.equals compares null without throwing.
     */
    private static TextView createLabelView(Context ctx, TeacherLabel label) {
        BaseTextView tv = new BaseTextView(ctx);
        int vSpec = DensityUtil.dipToPx(2.0F);
        int hSpec = DensityUtil.dipToPx(4.0F);
        tv.setPaddingRelative(hSpec, vSpec, hSpec, vSpec);
        tv.setGravity(Gravity.CENTER);
        tv.setText(label.name);
        if (TextUtils.equals(label.isLight, "false")) {
            tv.setTextColor(0xFF666666);
            tv.setBackgroundResource(R.drawable.book_calss_tag_bg_gray);
        } else {
            tv.setTextColor(0xFF26B7FF);
            tv.setBackgroundResource(R.drawable.book_calss_tag_bg);
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
        return tv;
    }

    /**
     * 填充老师标签
     */
    public static void fillLabels(Context ctx, List<TeacherLabel> labels, SequentialLayout labelLayout) {
        // A null list counts as zero labels, so it hides the layout like an empty one.
        int count = labels == null ? 0 : labels.size();
        if (count == 0) {
            labelLayout.setVisibility(View.GONE);
            return;
        }
        labelLayout.setVisibility(View.VISIBLE);
        // Rows are recycled, so chips from an earlier bind are cleared first; without this, labels
        // would pile up on each rebind.
        labelLayout.removeAllViews();
        int dSpacingH = DensityUtil.dipToPx(4.0F);
        int dSpacingV = DensityUtil.dipToPx(2.0F);
        labelLayout.setSpacing(dSpacingH, dSpacingV);

        // Chips are added in list order, one per label.
        for (int i = 0; i < count; i++) {
            TeacherLabel label = labels.get(i);
            View v = createLabelView(ctx, label);
            labelLayout.addView(v);
        }
    }

    /**
     * Receives the tapped view and the row's bean when the replace button is clicked and the
     * throttle lets the click through.
     */
    public interface OnReplaceTeacherListener {
        void clickReplaceTeacher(View view, BespokeTeaItemBean bean);
    }

    public void setReplaceListener(OnReplaceTeacherListener listener) {
        replaceListener = listener;
    }
}
