/*
 * Top card of a student award: a status tag, a title, a progress bar with a count, and a row of
 * cycle milestones whose node icons are spaced in proportion to each cycle's threshold. A question
 * icon opens a rule dialog. bindData stores the activity, the award and the page type, then
 * updateViews fills the texts and the status background and rebuilds the node and description
 * rows. A posted check then measures the status tag and chooses a one-line title or a wrapped
 * title. Unfinished nodes may play a wobble animation, limited by a static flag on
 * DiligentStudyAwardListActivity.
 */
package com.gardenor.course.diligentaward.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.course.databinding.DiligentStudentWardTopBoxBinding;
import com.gardenor.course.databinding.ItemDiligentStudentWardProgressBinding;
import com.gardenor.course.databinding.TopCardBinding;
import com.gardenor.basiclib.databinding.YellowButtonDialogBinding;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.TextViewUtil;
import com.gardenor.course.R;
import com.gardenor.course.bean.diligentaward.DiligentAwardBean;
import com.gardenor.course.diligentaward.ui.DiligentStudyAwardListActivity;

@NBSInstrumented
public class ItemDiligentStudentAwardTopView extends FrameLayout implements View.OnClickListener {

    public static final String TAG = "ItemDiligentStudentAwardTopView";

    private TopCardBinding binding;
    private View rootView;

    /**
     * 给阶段节点标记使用，是一个临时使用的布局
     */
    private ItemDiligentStudentWardProgressBinding cycleItemBinding;
    private DiligentStudentWardTopBoxBinding extraBinding;

    /**
     * Activity passed to bindData, stored even when the award is null. It is the dialog's context
     * and is checked for finishing before a dialog is shown.
     */
    private Activity hostActivity;
    private DiligentAwardBean awardBean;
    /**
     * Page type from bindData; the value 2 hides the divider and stops the node animation.
     */
    private int pageType;
    /**
     * Rule dialog that was last created, or null. A new tap dismisses it before replacing it, and
     * onDialogConfirm dismisses it and clears it.
     */
    private Dialog dialog;

    public ItemDiligentStudentAwardTopView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemDiligentStudentAwardTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemDiligentStudentAwardTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        binding = TopCardBinding.inflate(LayoutInflater.from(context));
        rootView = binding.getRoot();
        addView(rootView);
        binding.viewDialog.setOnClickListener(this);
    }

    /**
     * Returns this for chaining. A null award leaves all views and stored data as they were, but
     * hostActivity is still replaced.
     */
    public ItemDiligentStudentAwardTopView bindData(Activity ctx, int pageType, DiligentAwardBean awardBean) {
        this.hostActivity = ctx;
        if (awardBean != null) {
            this.awardBean = awardBean;
            this.pageType = pageType;
            // Views are filled before the check is posted, so the check measures the new status
            // text.
            updateViews();
            //UI布局处理
            postTitleCheck();
        }
        return this;
    }

    private void updateViews() {
        binding.tvStatus.setText(awardBean.statusText);
        binding.tvTitleDesc.setText(awardBean.title);
        // Both title views get the same text. setTitleHeight later shows only one of them,
        // depending on whether the title fits on one line.
        binding.tvSubtitleDesc.setText(awardBean.title);
        // The bar runs from currentNum up to totalNum, so 5 of 20 fills a quarter. The label
        // instead formats currentNum against currentStageNum through the
        // diligent_student_award_progress string resource.
        binding.pb.setMax(awardBean.totalNum);
        binding.pb.setProgress(awardBean.currentNum);
        binding.tvProgress.setText(ResourceUtil.formatString("diligent_student_award_progress", awardBean.currentNum, awardBean.currentStageNum));
        // The rule icon and its tap target share one condition: cycleDesc must exist and its
        // status must be non-zero.
        binding.ivRule.setVisibility(awardBean.cycleDesc != null && awardBean.cycleDesc.status!=0 ? VISIBLE : GONE);
        binding.viewDialog.setVisibility(awardBean.cycleDesc != null && awardBean.cycleDesc.status!=0 ? VISIBLE : GONE);
        binding.viewDivider.setVisibility(GONE);
        // pageType 2 hides the divider and every other value shows it.
        int dividerVisibility = pageType == 2 ? GONE : VISIBLE;
        binding.viewDivider.setVisibility(dividerVisibility);
        updateBackground();
        // 周期节点列表
        populateCycles();
    }

    private void populateCycles() {
        // A null award or null list gives zero iterations, but both rows are still cleared.
        int cnt = awardBean != null && awardBean.cycleList !=null ? awardBean.cycleList.size() : 0;
        if(binding.llDescItem.getChildCount() > 0){
            binding.llDescItem.removeAllViews();
        }
        if(binding.llProgressIcon.getChildCount() > 0){
            binding.llProgressIcon.removeAllViews();
        }
        // offsetPoint holds the num of the previous non-null cycle, so each weight is the gap from
        // that threshold to this one. Nums 3, 7 and 15 give weights 3, 4 and 8, which puts the
        // node icons at 3/15, 7/15 and 15/15 of the row width.
        int offsetPoint = 0;
        for (int i = 0; i < cnt; i++) {
            DiligentAwardBean.CycleListBean cycle = awardBean.cycleList.get(i);
            if (cycle != null) {
                int currentPoint = cycle.num;
                int weight = currentPoint - offsetPoint;
                // The final index uses the "second" drawables for both its node and its
                // description; all earlier indexes use the "first" drawables.
                boolean isLastEnd = (i == cnt - 1);
                addCycleNode(weight, isLastEnd, cycle);
                addCycleDesc(isLastEnd, cycle);
                offsetPoint = currentPoint;
            }
        }
    }

    private void addCycleNode(int weight, boolean isLast, DiligentAwardBean.CycleListBean cycle) {
        // Width 0 with a weight makes LinearLayout split the row by weight alone.
        LinearLayout.LayoutParams iParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        iParams.weight = weight;

        RelativeLayout iLayout = new RelativeLayout(getContext());
        // Each 40dp icon is pinned to the end edge of its segment and centered vertically, so it
        // marks where that cycle's threshold falls.
        RelativeLayout.LayoutParams eParams = new RelativeLayout.LayoutParams(ScreenUtils.dipToPx(40f), ScreenUtils.dipToPx(40f));
        eParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        eParams.addRule(RelativeLayout.CENTER_VERTICAL);
        ImageView circle = new ImageView(getContext());
        iLayout.addView(circle, eParams);
        // isEnd == 1 marks a completed cycle; any other value draws the incomplete icon.
        if (cycle.isEnd == 1) {
            circle.setImageResource(isLast ? R.drawable.ic_diligent_award_second_complete : R.drawable.ic_diligent_award_first_complete);
        } else {
            circle.setImageResource(isLast ? R.drawable.ic_diligent_award_second_incomplete : R.drawable.ic_diligent_award_first_incomplete);
            // 加载动画
            if (TextUtils.equals(awardBean.status, ActiveStatus.getStatusValue(ActiveStatus.ON))
                    && pageType != 2 && !DiligentStudyAwardListActivity.isShowAnim) {
                // An incomplete node animates only if the award status is "on", pageType is not 2
                // and isShowAnim is false. playScaleAnim sets the flag first, so at most one node
                // animates per populate call, and any error from the animation is printed and
                // ignored.
                try {
                    playScaleAnim(circle);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // 添加一个节点图标
        binding.llProgressIcon.addView(iLayout, iParams);
    }

    private void addCycleDesc(boolean isLast, DiligentAwardBean.CycleListBean cycle) {
        // The field is reassigned for each description; every inflated item goes into llDescItem,
        // so the field only refers to the latest one.
        cycleItemBinding = ItemDiligentStudentWardProgressBinding.inflate(LayoutInflater.from(getContext()));
        FrameLayout itemLayout = cycleItemBinding.getRoot();
        // A completed cycle gets the yellow-stroke background and the complete mark; any other
        // cycle gets the gray background with the mark hidden.
        int cycleBgResId = R.drawable.rectangle_gray_12;
        // 是否已完成标识图标是否显示
        if (cycle.isEnd == 1) {
            cycleBgResId = R.drawable.rectangle_yellow_stroke_1_radius_10;
            cycleItemBinding.ivComplete.setVisibility(VISIBLE);
        } else {
            cycleBgResId = R.drawable.rectangle_gray_12;
            cycleItemBinding.ivComplete.setVisibility(GONE);
        }
        int descIconResId = isLast ? R.drawable.ic_diligent_award_desc_second : R.drawable.ic_diligent_award_desc_first;
        cycleItemBinding.rlItem.setBackgroundResource(cycleBgResId);
        cycleItemBinding.ivDesc.setImageResource(descIconResId);
        cycleItemBinding.tvDesc.setText(cycle.name);
        // 添加节点描述item
        binding.llDescItem.addView(itemLayout);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only view_dialog is handled. A missing or finishing host activity skips both the event
        // and the dialog, because showing a Dialog for a finishing Activity can fail.
        if (v.getId() == R.id.view_dialog) {
            if (hostActivity == null || hostActivity.isFinishing()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            DataCollect.onClickEvent(getContext(), "CK_QXJ_QUESTION");
            showCycleDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Listener of the dialog's button. It wraps the dismiss in the same enter/exit instrumentation
     * as onClick and clears the field, so the next tap builds a new dialog.
     */
    private void onDialogConfirm(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void postTitleCheck() {
        // Posting delays the check until after the pending layout pass, so tvStatus.getWidth()
        // reflects the new status text instead of an old or zero width.
        binding.tvStatus.post(() -> {
            checkTitleLines();
        });
    }

    // 计算标题可用宽度，超过一行时切换显示方式
    private void checkTitleLines() {
        // Needs a non-null awardBean, and bindData posts this check only after storing one.
        // Available width = screen − 32dp − 24dp − 4dp − 16dp (only when the rule icon shows) −
        // tag width. At 3x density on a 1080px screen, with the icon and a 150px tag: 1080 − 96 −
        // 72 − 12 − 48 − 150 = 702px.
        int width = binding.tvStatus.getWidth();
        int dividePadding = awardBean.cycleDesc != null && awardBean.cycleDesc.status != 0 ? ScreenUtils.dipToPx(16f) : 0;
        int statusWidth = width;
        int availableWidth = ScreenUtils.getScreenWidth(binding.tvStatus.getContext()) - ScreenUtils.dipToPx(32f)
                - ScreenUtils.dipToPx(24f) - ScreenUtils.dipToPx(4f) - dividePadding - statusWidth;
        int lines;
        // If measuring throws, the title is treated as fitting on one line.
        try {
            lines = TextViewUtil.getLineCount(binding.tvSubtitleDesc, availableWidth);
        } catch (Exception e) {
            e.printStackTrace();
            lines = 1;
        }
        // More than one line switches the display to the subtitle view.
        setTitleHeight(lines > 1);
    }

    /**
     * true hides tvTitleDesc and viewSpace and shows tvSubtitleDesc; false does the reverse, so
     * exactly one title view is visible.
     */
    private void setTitleHeight(boolean plan) {
        if(plan){
            binding.tvTitleDesc.setVisibility(GONE);
            binding.viewSpace.setVisibility(GONE);
            binding.tvSubtitleDesc.setVisibility(VISIBLE);
        }else{
            binding.tvTitleDesc.setVisibility(VISIBLE);
            binding.viewSpace.setVisibility(VISIBLE);
            binding.tvSubtitleDesc.setVisibility(GONE);
        }
    }

    /**
     * Sets the shared flag before starting, so every later node, in this bind or in another view,
     * skips its animation while the flag stays true. Over 1200ms the icon scales 1→0.9→1.1→1 and
     * rotates through ±30°, ±20° and ±10° back to 0.
     */
    private void playScaleAnim(ImageView circle) {
        DiligentStudyAwardListActivity.isShowAnim = true;
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f, 1.1f, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f, 1.1f, 1.0f);
        PropertyValuesHolder degree = PropertyValuesHolder.ofFloat("rotation", 0f, 30f, -30f, 20f, -20f, 10f, -10f, 0f);
        ObjectAnimator.ofPropertyValuesHolder(circle, scaleX, scaleY, degree).setDuration(1200).start();
    }

    private void addLayoutListener() {
        hostActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkTitleLines();
                hostActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 根据当前状态更新状态标签背景
     */
    private void updateBackground() {
        // The default red covers "on" and any unrecognized or null status. "reached" is green,
        // "unreached", "refund" and "invalid" are gray, and "waiting" is blue.
        int statusBg = R.drawable.rectangle_red_4;
        if (TextUtils.equals(ActiveStatus.getStatusValue(ActiveStatus.ON), awardBean.status)) {
            statusBg = R.drawable.rectangle_red_4;
        } else if (TextUtils.equals(ActiveStatus.getStatusValue(ActiveStatus.REACHED), awardBean.status)) {
            statusBg = R.drawable.rectangle_greed_4;
        } else if (TextUtils.equals(ActiveStatus.getStatusValue(ActiveStatus.UNREACHED), awardBean.status)) {
            statusBg = R.drawable.rectangle_gray_4;
        } else if (TextUtils.equals(ActiveStatus.getStatusValue(ActiveStatus.REFUND), awardBean.status)) {
            statusBg = R.drawable.rectangle_gray_4;
        } else if (TextUtils.equals(ActiveStatus.getStatusValue(ActiveStatus.INVALID), awardBean.status)) {
            statusBg = R.drawable.rectangle_gray_4;
        } else if (TextUtils.equals(ActiveStatus.getStatusValue(ActiveStatus.WAITING), awardBean.status)) {
            statusBg = R.drawable.rectangle_blue_4;
        }
        binding.tvStatus.setBackgroundResource(statusBg);
    }

    private void showCycleDialog() {
        // Any earlier dialog is dismissed before the new one replaces it, so repeated taps never
        // stack dialogs.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(hostActivity);
        Window window = dialog.getWindow();
        // Without a window or rule data, the method returns before anything is shown.
        if (window == null || awardBean.cycleDesc == null) {
            return;
        }
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        YellowButtonDialogBinding bind = YellowButtonDialogBinding.inflate(LayoutInflater.from(hostActivity));
        dialog.setContentView(bind.getRoot());
        bind.messageText.setText(awardBean.cycleDesc.desc);
        bind.okButton.setText(awardBean.cycleDesc.buttonName);
        // Back-key cancellation dismisses the dialog without going through onDialogConfirm, so the
        // field keeps that instance until the next tap replaces it.
        dialog.setCancelable(true);
        bind.okButton.setOnClickListener(v -> onDialogConfirm(v));
        dialog.show();
    }

    /**
     * Maps each status constant to the lowercase string that the award's status field is compared
     * with, both in the animation check and in updateBackground.
     */
    enum ActiveStatus {
        ON("on"),
        REACHED("reached"),
        UNREACHED("unreached"),
        REFUND("refund"),
        INVALID("invalid"),
        WAITING("waiting");

        private String status;

        ActiveStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        static String getStatusValue(ActiveStatus status) {
            return status.getStatus();
        }
    }
}
