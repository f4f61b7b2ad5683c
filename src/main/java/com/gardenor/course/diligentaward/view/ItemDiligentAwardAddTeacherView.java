/*
 * Shows an optional add-teacher section (title, name, description, button and a circle-cropped
 * avatar) and an optional rule section, and opens the teacher's link when the button is tapped.
 * bindData sets each section's visibility from its own bean and stores the teacher bean that
 * onClick later reads. Each tap parses the stored jump string: app schemes open through the web
 * view's direct-URL helper, and any other string opens as a hybrid web page through the page
 * router.
 */
package com.gardenor.course.diligentaward.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.course.databinding.DiligentAddTeaBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.SchemeUrlParser;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.R;
import com.gardenor.course.bean.diligentaward.DiligentAwardAddTeacherBean;
import com.gardenor.course.bean.diligentaward.DiligentAwardDescBean;
import com.gardenor.hybird.widget.webview.WebViewSetting;

@NBSInstrumented
public class ItemDiligentAwardAddTeacherView extends FrameLayout implements View.OnClickListener {
    /**
     * Last teacher bean passed to bindData, which may be null; onClick ignores button taps while
     * it is null.
     */
    private DiligentAwardAddTeacherBean teacherBean;
    private DiligentAddTeaBinding binding;

    public ItemDiligentAwardAddTeacherView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemDiligentAwardAddTeacherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemDiligentAwardAddTeacherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        binding = DiligentAddTeaBinding.inflate(LayoutInflater.from(context));
        LinearLayout itemView = binding.getRoot();
        binding.addTeaButton.setOnClickListener(this);
        // 若语言为中文，则将文字大小设置为16，否则设置为14
        int textSize = GlobalParams.isChinese() ? 16 : 14;
        // setTextSize(float) takes scaled pixels, so the button gets 16sp or 14sp, which overrides
        // the size in the layout.
        binding.addTeaButton.setTextSize(textSize);
        addView(itemView);
    }

    public void bindData(DiligentAwardAddTeacherBean teaBean, DiligentAwardDescBean descBean) {
        // This method hides these sections when their data is missing and shows them otherwise. A
        // view that once got a null or untitled bean shows them again on later valid binds.
        if (teaBean == null || TextUtils.isEmpty(teaBean.title)) {
            binding.addTeaLayout.setVisibility(GONE);
            binding.addTeaDivider.setVisibility(GONE);
        } else {
            binding.addTeaLayout.setVisibility(VISIBLE);
            binding.addTeaDivider.setVisibility(VISIBLE);
        }
        // The rule title and content are shown or hidden together, depending only on whether a
        // desc bean was passed.
        if (descBean == null) {
            binding.ruleTitle.setVisibility(GONE);
            binding.ruleContent.setVisibility(GONE);
        } else {
            binding.ruleTitle.setVisibility(VISIBLE);
            binding.ruleContent.setVisibility(VISIBLE);
        }
        // Stored even when null, so a tap after an empty bind does nothing instead of opening the
        // link of an earlier teacher.
        this.teacherBean = teaBean;
        // Rule texts are written only for a non-null bean; a null bean leaves the old texts in the
        // hidden views.
        if (descBean != null) {
            binding.ruleTitle.setText(descBean.title);
            binding.ruleContent.setText(descBean.desc);
        }
        // Only a null bean stops here. A bean with an empty title still has its fields bound
        // below, although its section was hidden above.
        if (teaBean == null) {
            return;
        }
        // Texts are filled first, then Glide loads pic into the avatar with a circle crop. The
        // default teacher drawable shows while loading and if the load fails.
        binding.addTeaTitle.setText(teaBean.title);
        binding.teaName.setText(teaBean.teaName);
        binding.teaDescription.setText(teaBean.desc);
        binding.addTeaButton.setText(teaBean.buttonName);
        // 加载老师头像
        Glide.with(this)
                .load(teaBean.pic)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.icon_def_tea_avatar)
                .error(R.drawable.icon_def_tea_avatar)
                .into(binding.teaAvatar);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the view with id btn_add_tea reacts; a click from any other view falls through to
        // the exit call.
        if (v.getId() == R.id.btn_add_tea) {
            if (teacherBean == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            DataCollect.onClickEvent(getContext(), "CK_QXJ_ADDSS");
            // SchemeUrlParser reads the stored jump_type string to decide whether it is an app
            // scheme.
            SchemeUrlParser schemeUrlParser = new SchemeUrlParser(teacherBean.jump_type);
            if (schemeUrlParser.isAppScheme()) {
                WebViewSetting.openDirectUrl(getContext(), schemeUrlParser, null);
            } else {
                // Strings that are not app schemes open as a web page under the hybrid H5 route
                // path.
                PageRouterUtil.openWebPage(getContext(), teacherBean.jump_type, "/hybird/OpenH5");
            }
        }
        // Every path ends in exactly one exit call, balancing the enter call at the top.
        NBSActionInstrumentation.onClickEventExit();
    }
}
