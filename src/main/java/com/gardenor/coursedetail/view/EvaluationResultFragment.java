/*
 * Shows a read-only summary of a submitted evaluation as a dialog that slides up from the bottom.
 * The caller hands over a CommentDetailBean through setComment, and onCreateView reads it once to
 * fill a face rating, a star rating, a joined label list, a difficulty line and free text, hiding
 * each section whose value is zero or empty. The content starts below the screen and slides up
 * after its first layout, while onStart pins the dialog window to the bottom at full width on a
 * transparent background. The other lifecycle overrides forward to the base class and to the
 * tracking helpers, with their begin and end calls paired around the base call.
 */
package com.gardenor.coursedetail.view;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.CommentDetailBean;
import com.gardenor.coursedetail.bean.EvaluationLabelBean;

import java.util.List;

@NBSInstrumented
public class EvaluationResultFragment extends DialogFragment {

    /**
     * Set only through setComment; it must be non-null before onCreateView runs, because every
     * section below reads it without a check.
     */
    private CommentDetailBean comment;

    /**
     * 点击关闭图标，关闭窗口
     */
    private void onCloseClicked(View view) {
        // Enter and exit bracket the dismiss so the tracking agent records the whole click.
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View contentView = inflater.inflate(R.layout.dialog_evaluated_layout, container);

        ImageView faceView = contentView.findViewById(R.id.iv_face);
        TextView faceTipView = contentView.findViewById(R.id.tv_tip);
        TextView labelTipView = contentView.findViewById(R.id.tv_teacher_tip);
        TextView labelView = contentView.findViewById(R.id.tv_teacher);
        TextView difficultyView = contentView.findViewById(R.id.tv_course);
        TextView npsTextView = contentView.findViewById(R.id.tv_parent);
        LinearLayout labelContainer = contentView.findViewById(R.id.ll_teacher);
        LinearLayout npsContainer = contentView.findViewById(R.id.ll_parent);
        LinearLayout diffContainer = contentView.findViewById(R.id.ll_course);
        ImageView starView = contentView.findViewById(R.id.iv_star);
        ImageView dismissIconView = contentView.findViewById(R.id.iv_close);

        View npsTitle = contentView.findViewById(R.id.tv_parent_title);
        View diffTitle = contentView.findViewById(R.id.tv_course_title);
        View labelTitle = contentView.findViewById(R.id.tv_teacher_title);
        View thanksText = contentView.findViewById(R.id.tv_exp);

        // Titles are filled from localized resources by key, replacing the layout's own text.
        ResUtils.setText(npsTitle, "coursedetail_xml_evaluate_more");
        ResUtils.setText(diffTitle, "coursedetail_xml_evaluate_course");
        ResUtils.setText(labelTitle, "coursedetail_xml_evaluate_teacher");
        ResUtils.setText(thanksText, "coursedetail_xml_thanks_evaluate");

        dismissIconView.setOnClickListener(v -> onCloseClicked(v));


        int faceImgResId = 0;
        String tip = "";
        // Maps a face rating of 1 to 5 to a drawable and a tip; any other value leaves resource id
        // 0 and an empty tip.
        switch (comment.nps_stars) {
            case 1:
                faceImgResId = R.drawable.face_1;
                tip = ResUtils.getLocalizedString("coursedetail_exp_evaluated_tip1");
                break;
            case 2:
                faceImgResId = R.drawable.face_2;
                tip = ResUtils.getLocalizedString("coursedetail_exp_evaluated_tip2");
                break;
            case 3:
                faceImgResId = R.drawable.face_3;
                tip = ResUtils.getLocalizedString("coursedetail_exp_evaluated_tip3");
                break;
            case 4:
                faceImgResId = R.drawable.face_4;
                tip = ResUtils.getLocalizedString("coursedetail_exp_evaluated_tip4");
                break;
            case 5:
                faceImgResId = R.drawable.face_5;
                tip = ResUtils.getLocalizedString("coursedetail_exp_evaluated_tip5");
                break;
        }

        // Zero means no face rating and hides both the face image and its tip.
        if (comment.nps_stars == 0) {
            faceView.setVisibility(View.GONE);
            faceTipView.setVisibility(View.GONE);
        } else {
            faceView.setImageResource(faceImgResId);
            faceTipView.setText(tip);
        }

        int starImgResId = 0;
        // Same mapping for the star rating, reusing tip for the text shown under the stars.
        switch (comment.stars) {
            case 1:
                starImgResId = R.drawable.star_1;
                tip = ResUtils.getLocalizedString("coursedetail_exp_evaluated_tip6");
                break;
            case 2:
                starImgResId = R.drawable.star_2;
                tip = ResUtils.getLocalizedString("coursedetail_exp_evaluated_tip7");
                break;
            case 3:
                starImgResId = R.drawable.star_3;
                tip = ResUtils.getLocalizedString("coursedetail_exp_evaluated_tip8");
                break;
            case 4:
                starImgResId = R.drawable.star_4;
                tip = ResUtils.getLocalizedString("coursedetail_exp_evaluated_tip9");
                break;
            case 5:
                starImgResId = R.drawable.star_5;
                tip = ResUtils.getLocalizedString("coursedetail_exp_evaluated_tip10");
                break;
        }
        starView.setImageResource(starImgResId);
        labelTipView.setText(tip);

        List<EvaluationLabelBean> labels = comment.labelList;
        // A null or empty label list hides the whole label row.
        if (labels == null || labels.size() == 0) {
            labelContainer.setVisibility(View.GONE);
        } else {
            int count = comment.labelList.size();
            // Appends each label name with the separator between names but not after the last, so
            // labels A, B, C become A、B、C; the text is added to whatever the view already holds.
            for (int i = 0; i < count; ++i) {
                labelView.append(comment.labelList.get(i).label_name);
                if (i != count - 1) {
                    labelView.append("、");
                }
            }
        }

        // Only 0, 1, 3 and 5 are handled: 0 hides the row, the other three pick a localized tip,
        // and any other value leaves the row visible with its layout text.
        if (comment.course_difficulty == 0) {
            diffContainer.setVisibility(View.GONE);
        } else if (comment.course_difficulty == 1) {
            difficultyView.setText(ResUtils.getLocalizedString("coursedetail_exp_evaluated_tip11"));
        } else if (comment.course_difficulty == 3) {
            difficultyView.setText(ResUtils.getLocalizedString("coursedetail_exp_evaluated_tip12"));
        } else if (comment.course_difficulty == 5) {
            difficultyView.setText(ResUtils.getLocalizedString("coursedetail_exp_evaluated_tip13"));
        }

        // Null and empty content are treated alike by TextUtils.isEmpty and both hide the
        // free-text row.
        if (TextUtils.isEmpty(comment.content)) {
            npsContainer.setVisibility(View.GONE);
        } else {
            npsTextView.setText(comment.content);
        }

        //初始时，将内容布局移出屏幕下方
        contentView.setTranslationY(DensityUtil.getDisplayHeight(getContext()));
        //布局加载后，执行从下方移动到底部的动画
        contentView.post(() -> animateSlideIn(contentView));

        // Records a page view tagged with the appointment id from the comment.
        DataCollect.onPvEvent(getContext(), "PG_EXPERIENCE_EVALUATION_RESULTS", Pair.create("appointment_id", comment.appoint_id));
        // Pairs with the begin call at the top of the method and must run before the view is
        // returned.
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return contentView;
    }

    /**
     * 使内容从屏幕下方慢慢滑入
     *
     * @param contentView 内容布局
     */
    private static void animateSlideIn(View contentView) {
        // Runs after layout through post, so getHeight is the measured height; the view jumps from
        // the display-height offset to its own height and then animates to 0 over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getHeight(), 0);
        animator.setDuration(500);
        animator.start();
    }

    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards hidden-state changes to the tracking helper after the base class has handled
        // them.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @NBSInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        // Begin and end wrap the base call so the agent times the resume itself.
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();

        // The dialog and its window are read after super.onStart, by which point the
        // DialogFragment has created and shown its dialog.
        Window dialogWindow = getDialog().getWindow();
        //点击外部不取消
        getDialog().setCanceledOnTouchOutside(false);
        //设置窗口动画
        dialogWindow.setWindowAnimations(R.style.evaluationDialogWindowAnim);
        //设置位置和尺寸
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Bottom gravity with MATCH_PARENT width makes the sheet span the screen edge to edge at
        // the bottom; the height is left as the window already had it.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The attributes object is written back so the gravity and width changes take effect.
        dialogWindow.setAttributes(layoutParams);
        //设置背景
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    @NBSInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Must be called before the fragment is shown, since onCreateView reads this value without a
     * null check; a later call does not refresh a view that already exists.
     */
    public void setComment(CommentDetailBean comment) {
        this.comment = comment;
    }
}
