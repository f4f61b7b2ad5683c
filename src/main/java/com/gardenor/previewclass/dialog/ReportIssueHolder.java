/*
 * Builds the body of a dialog where the user reports in-class problems by picking tags, then shows
 * the outcome of that report. getView inflates the holder layout and places the content in it. The
 * content is inflated from the layout id, or it is the view given to the constructor, detached
 * from any old parent. inflateContent then adds one clickable tag per non-null question. Each
 * click flips a tag's selected state and a shared counter, and buildResultJson later groups the
 * ids of the selected tags by type. getView must run before addHeader, addFooter or
 * buildResultJson, because the header and footer containers and tagLayout are only assigned there.
 */
package com.gardenor.previewclass.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.bespoke.bean.SelectInfo;
import com.gardenor.baseclass.bean.PreviewClassInfoBean;
import com.gardenor.baseclass.util.RoomStatusReporter;
import com.gardenor.basiclib.baseui.dialog.selfdialog.Holder;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.widget.MyTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.previewclass.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc: 课中出问题
 */
@NBSInstrumented
public class ReportIssueHolder implements Holder, View.OnClickListener {
    /**
     * Sentinel for "no layout id". The view-based constructor leaves layoutId at this value, so
     * inflateContent reuses the passed view instead of inflating one.
     */
    private static final int NO_LAYOUT_ID = -1;
    private int layoutId = NO_LAYOUT_ID;
    private static final String TYPE_VOICE = "voice";
    private static final String TYPE_VIDEO = "video";
    private static final String TYPE_CHAT = "chat";
    Context context;
    List<PreviewClassInfoBean.QuestionBean> questions;
    /**
     * Assigned in inflateContent and read by addTagViews and buildResultJson, so both depend on
     * getView having run first.
     */
    SequentialLayout tagLayout;
    private View inflatedView;
    // 上报回调
    private RoomStatusReporter.ReportCallback callback = new RoomStatusReporter.ReportCallback() {
        // Failure and success both close the progress dialog and show the same result header and
        // footer layouts; only the boolean passed to showReportResult differs.
        @Override
        public void onFailure(String type) {
            // 关闭进度条
            PromptManager.closeProgressDialog();
            // 展示失败结果
            PreviewDialogs.showReportResult(context, R.layout.selfdialog_reportissueresult_header,
                    R.layout.selfdialog_reportissueresult_footer, false);
        }

        // Casts context to Activity, so the holder must be built with an Activity context before
        // this callback starts a report.
        @Override
        public void onStart() {
            // 弹出进度条
            PromptManager.showProgressDialog((Activity) context);
        }

        @Override
        public void onSuccess(String type) {
            // 关闭进度条
            PromptManager.closeProgressDialog();
            // 展示成功结果
            PreviewDialogs.showReportResult(context, R.layout.selfdialog_reportissueresult_header,
                    R.layout.selfdialog_reportissueresult_footer, true);
        }
    };
    private View.OnKeyListener keyListener;

    /**
     * A non-empty hint makes addFooter show the hint text and hide the submit button instead of
     * enabling it.
     */
    public ReportIssueHolder(int layoutId, List<PreviewClassInfoBean.QuestionBean> data, Context context, String hint) {
        this.layoutId = layoutId;
        this.questions = data;
        this.context = context;
        this.hint = hint;
    }

    @Override
    public void addFooter(@NonNull View view) {
        addFooter(view, false);
    }

    @Override
    public void addHeader(@NonNull View view) {
        addHeader(view, false);
    }

    /**
     * Needs footerContainer, which getView sets. The submit button is enabled only when hint is
     * empty. Hint and button visibility are switched only if the footer layout contains a tv_hint
     * view.
     */
    @Override
    public void addFooter(@NonNull View footerView, boolean useAnimation) {
        footerContainer.addView(footerView);
        this.footer = footerView;

        Button btnSubmit = (Button) footer.findViewById(R.id.btn_submit);

        if (btnSubmit != null) {
            btnSubmit.setEnabled(TextUtils.isEmpty(hint));
        }

        TextView tvHint = (TextView) footer.findViewById(R.id.tv_hint);
        if (tvHint != null) {
            if (!TextUtils.isEmpty(hint)) {
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(hint);
                btnSubmit.setVisibility(View.GONE);
            } else {
                tvHint.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void addHeader(@NonNull View headerView, boolean useAnimation) {
        headerContainer.addView(headerView);
        this.header = headerView;
    }

    private ViewGroup headerContainer;
    private ViewGroup footerContainer;
    private View header;
    private View footer;
    private int backgroundRes;
    private String hint;

    /**
     * This constructor leaves layoutId at NO_LAYOUT_ID and hint null, so the given view becomes
     * the content and the footer keeps its submit button enabled and visible.
     */
    public ReportIssueHolder(View contentView, List<PreviewClassInfoBean.QuestionBean> data, Context context) {
        this.inflatedView = contentView;
        this.questions = data;
        this.context = context;
    }

    @Override
    public void setBackgroundResource(int backgroundResId) {
        backgroundRes = backgroundResId;
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public View getFooter() {
        return footer;
    }

    @Override
    public View getHeader() {
        return header;
    }

    /**
     * 获取由使用者自行添加的内容View，并不包括{@link Header}和{@link Footer}
     */
    @Override
    @NonNull
    public View getInflatedView() {
        return inflatedView;
    }

    @Override
    @NonNull
    public View getView(@NonNull LayoutInflater inflater, ViewGroup rootParent) {
        // Inflated with attachToRoot false; the returned view is attached by whoever calls
        // getView.
        View view = inflater.inflate(R.layout.selfdialog_reportissue_holder, rootParent, false);
        view.findViewById(R.id.holder_root_container).setBackgroundResource(backgroundRes);
        ViewGroup contentViewContainer = (ViewGroup) view.findViewById(R.id.content_view_container);
        // Key events on the content container are forwarded to the listener from setOnKeyListener;
        // a key event arriving before one is set throws NullPointerException.
        contentViewContainer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyListener == null) {
                    throw new NullPointerException("keyListener should not be null");
                }

                return keyListener.onKey(v, keyCode, event);
            }
        });

        // Fills the content and the tags before the header and footer containers are looked up;
        // the order matters only in that all three must be set before getView returns.
        inflateContent(inflater, rootParent, contentViewContainer);

        headerContainer = (ViewGroup) view.findViewById(R.id.holder_header_container);
        footerContainer = (ViewGroup) view.findViewById(R.id.holder_footer_container);
        return view;
    }

    private void inflateContent(LayoutInflater inflater, ViewGroup rootParent, ViewGroup contentViewContainer) {
        // 若有布局id，则可以在此方法中将布局填充
        // 否则使用构造时传入的inflatedView作为contentView布局
        if (layoutId != NO_LAYOUT_ID) {
            inflatedView = inflater.inflate(layoutId, rootParent, false);
        } else {
            ViewGroup inflatedParent = (ViewGroup) inflatedView.getParent();
            // A reused view may still belong to an earlier container; ViewGroup.addView throws
            // IllegalStateException for a child that already has a parent, so it is detached
            // first.
            if (inflatedParent != null) {
                inflatedParent.removeView(inflatedView);
            }
        }

        contentViewContainer.addView(inflatedView);

        // The content layout must contain issue_tag_layout, since addTagViews adds every tag to
        // it.
        tagLayout = (SequentialLayout) inflatedView.findViewById(R.id.issue_tag_layout);

        // 初始化标签数据
        addTagViews(questions);
    }

    /**
     * Number of tags currently selected; changed only in toggleSelection, so it stays equal to the
     * count of selected tag views.
     */
    private int selectedCount;

    /**
     * Flips the view's selected state and moves selectedCount by one in the matching direction.
     */
    private void toggleSelection(SelectInfo selectedInfo, SequentialLayout tagLayout, View viewAsTag) {
        if (viewAsTag.isSelected()) {
            viewAsTag.setSelected(false);
            selectedCount--;
        } else {
            viewAsTag.setSelected(true);
            selectedCount++;
        }
    }

    private void addTagViews(List<PreviewClassInfoBean.QuestionBean> data) {
        // questions must be non-null; an empty list adds no tags, so hasSelection stays false.
        if (data.isEmpty()) {
            return;
        }
        PreviewClassInfoBean.QuestionBean bean = null;
        for (int i = 0; i < data.size(); i++) {
            bean = data.get(i);
            // Null entries are skipped, so the tag count can be smaller than the list size.
            if (bean != null) {
                // 创建标签
                MyTextView viewAsTag = new MyTextView(context);
                // Padding is converted from dp to px: 11 dp top and bottom, 13 dp start and end.
                int vertical = ScreenUtils.dipToPx(11);
                int horizontal = ScreenUtils.dipToPx(13);
                // 选中后的右下角图标
                viewAsTag.setCornerDrawables(0,0,0, R.drawable.icon_selected_radius);
                viewAsTag.setBackground(context.getResources().getDrawable(R.drawable.tea_filter_bg_new));
                viewAsTag.setPaddingRelative(horizontal, vertical, horizontal, vertical);
                viewAsTag.setText(bean.tagText);
                viewAsTag.setTextColor(Color.parseColor("#1E1E1E"));
                viewAsTag.setTextSize(14);

                // 添加标签到布局
                tagLayout.addView(viewAsTag);
                // Sets a 10 dp gap in both directions; it is repeated for every tag with the same
                // values.
                tagLayout.setSpacing(ScreenUtils.dipToPx(10), ScreenUtils.dipToPx(10));

                // 关联布局和标签数据
                SelectInfo selectedInfo = new SelectInfo();
                selectedInfo.title = bean.tagText;
                selectedInfo.group = bean.type;
                selectedInfo.param = "" + bean.id;

                // 关联布局和标签数据
                viewAsTag.setTag(R.id.tag_third, selectedInfo);
                // The holder itself handles clicks, and onClick finds the SelectInfo again through
                // the tag_third key.
                viewAsTag.setOnClickListener(this);
            }
        }
    }

    /**
     * 根据所有选中的TagView构建结果json
     */
    public String buildResultJson() {
        // Walks the tags in layout order and appends each selected tag's id plus a comma to its
        // group's string. Groups other than voice, video and chat are dropped. For example,
        // selected voice ids 3 and 7 give "3,7," and then "3,7", which yields
        // {"voice":"3,7","video":"","chat":""}.
        JSONObject json = new JSONObject();
        String voice = "";
        String vedio = "";
        String chat = "";
        for (int i = 0; i < tagLayout.getChildCount(); i++) {
            View view = tagLayout.getChildAt(i);
            SelectInfo info = (SelectInfo) view.getTag(R.id.tag_third);
            if (view.isSelected()) {
                switch (info.group) {
                    case TYPE_VOICE:
                        voice += (info.param + ",");
                        break;

                    case TYPE_VIDEO:
                        vedio += (info.param + ",");
                        break;

                    case TYPE_CHAT:
                        chat += (info.param + ",");
                        break;

                }
            }
        }

        // Removes the single trailing comma; an empty group stays "" rather than being left out.
        if (!voice.isEmpty()) {
            voice = voice.substring(0, voice.length() - 1);
        }

        if (!vedio.isEmpty()) {
            vedio = vedio.substring(0, vedio.length() - 1);
        }

        if (!chat.isEmpty()) {
            chat = chat.substring(0, chat.length() - 1);
        }
        try {
            json.put("voice", voice);
            json.put("video", vedio);
            json.put("chat", chat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 获取上报过程回调接
     */
    public RoomStatusReporter.ReportCallback getCallback() {
        return callback;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only tag views change selection; the click is wrapped in the instrumentation enter and
        // exit calls.
        if (v instanceof MyTextView) {
            SelectInfo selectInfo = (SelectInfo) v.getTag(R.id.tag_third);
            toggleSelection(selectInfo, (SequentialLayout) v.getParent(), v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * True once at least one tag is selected.
     */
    public boolean hasSelection() {
        return selectedCount > 0;
    }
}
