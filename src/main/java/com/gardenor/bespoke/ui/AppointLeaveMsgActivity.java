/*
 * Screen where a user leaves a message for a teacher by picking up to three expectation tags and
 * typing up to 300 characters. init wires the views, starts a loading animation and requests the
 * tags; the tagList observer stops the animation, and fillData builds one toggleable item per tag,
 * restoring preselected tags and saved text. Tag clicks and text edits update mSelectedLabelList
 * and mMsgContent, which setBtnStatus reads to mark the submit button. Submitting sends the
 * comma-joined tag keys and the trimmed text through submitTag. The saveResult observer then
 * closes the dialog and, on an empty result, finishes with RESULT_OK.
 */
package com.gardenor.bespoke.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.MyTextView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.LeaveWordTagListBean;
import com.gardenor.bespoke.viewmodel.LeaveWordTagViewModel;

import com.gardenor.bespoke.databinding.ActivityAppointLeaveMsgBinding;

import java.util.ArrayList;
import java.util.Locale;

@NBSInstrumented
@Route(path = "/bespoke/AppointLeaveMsgActivity")
public class AppointLeaveMsgActivity extends AbsBaseActivity {

    /**
     * Character cap for the message; afterTextChanged truncates to it, and the counter shows it as
     * the denominator, e.g. 42/300.
     */
    public static final int MSGMAXNUMBER = 300;

    private ActivityAppointLeaveMsgBinding mViewBinding;

    private LeaveWordTagViewModel mViewModel;

    private String mMsgContent = "";

    //选择的标签list
    private ArrayList<String> mSelectedLabelList = new ArrayList<>(3);

    /**
     * Horizontal and vertical gaps between tag items, each 10dp converted to pixels once per
     * instance; fillData passes them to setSpacing.
     */
    private final int marginLR = DensityUtil.dipToPx(10f);
    private final int marginTB = DensityUtil.dipToPx(10f);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch events are reported to the instrumentation agent before normal dispatch, and the
        // base class decides the return value.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 构建item
     *
     * @param bean item数据
     * @return 可点TextView
     */
    private MyTextView buildOptionItem(LeaveWordTagListBean.TagBean bean) {
        MyTextView optionItem = new MyTextView(getContext());
        optionItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        optionItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        optionItem.setText(bean.value);
        optionItem.setId(R.id.tv_tag_id);
        optionItem.setUseDrawableSize(true);
        if (GlobalParams.isLeftRadiusStyle()) {
            optionItem.setCornerDrawables(0, 0, R.drawable.icon_selected_radius_left, 0);
        } else {
            optionItem.setCornerDrawables(0, 0, 0, R.drawable.bespoke_icon_selected);
        }

        optionItem.setGravity(Gravity.CENTER);
        optionItem.setBackgroundResource(R.drawable.tea_filter_bg_new);
        optionItem.setTextColor(0xFF1E1E1E);
        // Each item stores its tag key under tag_first so the shared click handler can recover
        // which tag was tapped.
        optionItem.setTag(R.id.tag_first, bean.key);
        int padding = DensityUtil.dipToPx(11f);
        int leftRightPadding = DensityUtil.dipToPx(27f);
        int minWidth = DensityUtil.dipToPx(67f);
        optionItem.setPadding(leftRightPadding, padding, leftRightPadding, padding);
        optionItem.setMinWidth(minWidth);
        // Toggles this tag in mSelectedLabelList and its selected state, with the selection capped
        // at three. For example, with [a, b, c] selected, tapping a removes it, while tapping an
        // unselected d only shows the max-tags toast and changes nothing.
        optionItem.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            String id = (String) v.getTag(R.id.tag_first);
            TextView tagTv = (TextView) v;
            if (mSelectedLabelList.size() == 3) {
                //当选项中有3个选项的情况下，当点击已选择的 item 可执行取消
                if (mSelectedLabelList.contains(id)) {
                    mSelectedLabelList.remove(id);
                    tagTv.setSelected(false);
                    mViewBinding.tvTitle.setText(getTitleContent(mSelectedLabelList.size()));
                } else {
                    PromptManager.showToast(getRString("message_board_tag_max_tips"));
                }
            } else {
                if (mSelectedLabelList.contains(id)) {
                    mSelectedLabelList.remove(id);
                    tagTv.setSelected(false);
                } else {
                    mSelectedLabelList.add(id);
                    tagTv.setSelected(true);
                }
                mViewBinding.tvTitle.setText(getTitleContent(mSelectedLabelList.size()));
            }
            // Runs after every tap, including a rejected one, so the button state follows the
            // current selection and text.
            setBtnStatus();
            NBSActionInstrumentation.onClickEventExit();
        });
        return optionItem;
    }

    /**
     * 构建填充数据
     *
     * @param bean 标签列表
     */
    private void fillData(LeaveWordTagListBean bean) {
        // Missing or empty tag data hides the label area and returns early, so preselection, the
        // title count and the saved content are not applied in that case.
        if (bean == null || bean.tagList == null || bean.tagList.isEmpty()) {
            mViewBinding.slExpectationLabels.setVisibility(View.GONE);
            return;

        } else {
            mViewBinding.slExpectationLabels.setVisibility(View.VISIBLE);
        }
        mViewBinding.slExpectationLabels.setSpacing(marginLR, marginTB);
        for (LeaveWordTagListBean.TagBean tagBean : bean.tagList) {
            MyTextView selectItem = buildOptionItem(tagBean);
            if (tagBean.status == 1) {
                //状态为1，表示默认选中
                selectItem.setSelected(true);
                // A null key is stored as an empty string, which still counts toward the selection
                // and appears in the submitted list.
                mSelectedLabelList.add(tagBean.key == null ? "" : tagBean.key);
            }
            mViewBinding.slExpectationLabels.addView(selectItem);
        }
        int selectedTagSize = mSelectedLabelList.size();
        mViewBinding.tvTitle.setText(getTitleContent(selectedTagSize));
        // Restores the saved message text; setText fires textChange, which recomputes the counter
        // and mMsgContent from the editor.
        mMsgContent = bean.content;
        mViewBinding.editCustomContent.setText(mMsgContent);
        setBtnStatus();
    }

    /**
     * 方法描述：获取已选择的标签Ids
     */
    private String getSelectedTags() {
        // Joins the selected keys in selection order with commas and no trailing separator: [a, b]
        // gives a,b, a single key gives itself, and an empty list gives an empty string, which
        // onClick treats as no tags.
        StringBuilder strLabelIds = new StringBuilder();
        for (int i = 0; i < mSelectedLabelList.size(); i++) {
            strLabelIds.append(mSelectedLabelList.get(i));
            if (i < mSelectedLabelList.size() - 1) {
                //一条数据用逗号隔开
                strLabelIds.append(",");
            }
        }
        return strLabelIds.toString();
    }

    /**
     * 方法描述：获取标题内容
     *
     * @param selectedCount 选项中的总数量
     */
    private String getTitleContent(int selectedCount) {
        //默认没选的状态
        String defaultTitle = ResUtils.getLocalizedString("message_board_expectation");
        String tipsTitle = ResUtils.getLocalizedString("message_board_expectation") + "(%d/3)";
        // Counts outside 0..3 fall back to the plain title. Within that range a count of 1 yields
        // the title followed by (1/3), and if formatting throws, the error is logged and the plain
        // title is returned.
        if (selectedCount <= 3 && selectedCount >= 0) {
            try {
                return String.format(Locale.ENGLISH, tipsTitle, selectedCount);
            } catch (Exception e) {
                AppLog.info("转换title异常，errMsg >>>>> " + e.getMessage());
                return defaultTitle;
            }
        }
        return defaultTitle;
    }

    @Override
    public void init() {
        super.init();
        mViewModel = createStateful(LeaveWordTagViewModel.class);
        DataCollect.onPvEvent(getContext(), "PG_leave_msg_to_teacher");
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getRString("appointment_success_Leaving_msg_title"), "");
        mViewBinding.tvTitle.setText(ResUtils.getLocalizedString("message_board_expectation"));
        mViewBinding.btnLeaveMsgSubmit.setText(ResUtils.getLocalizedString("message_board_submit"));
        mViewBinding.editCustomContent.setHint(ResUtils.getLocalizedString("message_board_input_placeholder"));
        mViewBinding.editCustomContent.addTextChangedListener(textChange);
        mViewBinding.btnLeaveMsgSubmit.setOnClickListener(this);
        // The animation started here is stopped by the tagList observer when a tag result arrives.
        startLoadingAnim();
        mViewModel.loadTags();
        // Registering after the request still receives the result, because LiveData hands its
        // latest value to a newly active observer.
        setObserve();
    }

    TextWatcher textChange = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            int curNum = s.length();
            mViewBinding.tvWordCount.setText(curNum + "/" + MSGMAXNUMBER);
            // Over the cap, everything from index 300 on is deleted, so 305 characters lose the
            // last 5. The editor is then reset to that text and the cursor placed at the end
            // before the toast.
            if (curNum > MSGMAXNUMBER) {
                s.delete(MSGMAXNUMBER, s.length());
                mViewBinding.editCustomContent.setText(s);
                //超过300字需要恢复到300
                mViewBinding.editCustomContent.setSelection(MSGMAXNUMBER);
                PromptManager.showToast(ResUtils.getLocalizedString("message_board_input_sum_exceed"));
            }
            mMsgContent = s.toString();
            // The counter text turns dark once any character is typed and grey when the field is
            // empty.
            mViewBinding.tvWordCount.setTextColor(curNum > 0 ? 0xFF1E1E1E : 0xFF999999);
            setBtnStatus();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    };

    /**
     * Marks the submit button selected when there is message text or at least one tag; this only
     * changes its appearance, and onClick still rejects an empty submission.
     */
    private void setBtnStatus() {
        if (TextUtils.isEmpty(mMsgContent) && mSelectedLabelList.isEmpty()) {
            mViewBinding.btnLeaveMsgSubmit.setSelected(false);
        } else {
            mViewBinding.btnLeaveMsgSubmit.setSelected(true);
        }
    }

    /**
     * 注册监听事件
     */
    private void setObserve() {
        mViewModel.tagList.observe(this, new Observer<LeaveWordTagListBean>() {
            @Override
            public void onChanged(LeaveWordTagListBean bean) {
                // A null bean is passed through as well, and fillData hides the label area for it.
                stopLoadingAnim();
                fillData(bean);
            }
        });

        mViewModel.saveResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String um) {
                PromptManager.closeProgressDialog();
                // An empty result string means the save succeeded, so the activity returns
                // RESULT_OK to its caller and closes; any other value keeps the screen open with a
                // failure toast.
                if (TextUtils.isEmpty(um)) {
                    PromptManager.showToast(ResUtils.getLocalizedString("message_board_submit_success_tips"));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    PromptManager.showToast(ResUtils.getLocalizedString("message_board_submit_fail_tips"));
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        if (v.getId() == R.id.btn_leave_msg_submit) {
            //在前端对输入内容做前后两端的 trim() 处理
            mMsgContent = mViewBinding.editCustomContent.getText().toString().trim();
            String tags = getSelectedTags();

            if (TextUtils.isEmpty(mMsgContent) && TextUtils.isEmpty(tags)) {
                PromptManager.showToast(ResUtils.getLocalizedString("message_board_no_tag_tips"));
                // The instrumentation exit call is needed on this early return too, to pair with
                // the enter call above.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            PromptManager.showProgressDialog(this);

            AppLog.info("选中的标签ID: " + tags);

            // 数据采集 -- 点击 提交 按钮
            DataCollect.onClickEvent(getContext(), "CK_MSG_TO_TEACHER_SUBMIT", new Pair<>("id", tags), new Pair<>("other", mMsgContent));

            mViewModel.submitTag(tags, mMsgContent);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the base call in the instrumentation agent's begin and end
        // hooks.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        // mViewBinding is assigned only here, while init, the watcher and the observers all
        // dereference it, so they rely on this having run first.
        mViewBinding = ActivityAppointLeaveMsgBinding.inflate(getLayoutInflater());
        setContentView(initLayout(mViewBinding.getRoot()));
    }
}
