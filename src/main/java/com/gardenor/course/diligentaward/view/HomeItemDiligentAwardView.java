/*
 * Wraps an inflated home-page card layout in a FrameLayout, fills its header texts and nested
 * award item from the first award of a module, and sends taps to the award list page. onClick
 * reads the award that bindData stores, so a tap before any successful bind does nothing. The
 * "more" label and the card root share one click handler, so a tap on either logs the same click
 * event with the award's id and status and then opens the list screen.
 */
package com.gardenor.course.diligentaward.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.course.databinding.HomeDiligentItemBinding;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.DiligentAwardModule;
import com.gardenor.course.bean.diligentaward.DiligentAwardBean;

@NBSInstrumented
public class HomeItemDiligentAwardView extends FrameLayout implements View.OnClickListener {

    /**
     * Award shown by this card. Only a successful bindData sets it, and onClick reads it for event
     * parameters and as its guard.
     */
    DiligentAwardBean awardBean;
    private HomeDiligentItemBinding binding;

    public HomeItemDiligentAwardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeItemDiligentAwardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeItemDiligentAwardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each constructor calls this, so every instance inflates and attaches its own copy of the
     * layout and registers this view as listener for both clickable parts.
     */
    private void initView(Context context) {
        binding = HomeDiligentItemBinding.inflate(LayoutInflater.from(context));
        View itemView = binding.getRoot();
        addView(itemView);
        binding.moduleMore.setOnClickListener(this);
        binding.diligentRoot.setOnClickListener(this);
    }

    public void bindData(Activity activity, int pageType, DiligentAwardModule module) {
        // Missing or empty module data leaves the view unchanged, including any award from an
        // earlier bind, so a later tap still reports that older award.
        if (module == null || module.diligentBeanList == null || module.diligentBeanList.size() == 0) {
            return;
        }
        // Only index 0 is shown; with a list of three awards, the card displays and reports just
        // the first.
        awardBean = module.diligentBeanList.get(0);
        binding.moduleName.setText(module.scheduleName);
        binding.moduleMore.setText(module.scheduleMore);
        binding.diligentItemView.bindData(activity, pageType, awardBean);
        // The page-view event fires on every bind, so binding the same view again logs it again.
        DataCollect.onPvEvent(getContext(), "PG_QXJ_HOMEPAGE", new Pair<>("scheduleId", awardBean.id), new Pair<>("status", awardBean.status));
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Handles taps that come before any successful bind. The exit call must still run on this
        // path to pair with the enter call above.
        if (awardBean == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DataCollect.onClickEvent(getContext(), "CK_QXJ_VIEWDETAIL", new Pair<>("scheduleId", awardBean.id), new Pair<>("status", awardBean.status));
        PageRouterUtil.openDiligentStudyAwardListActivity(getContext());
        NBSActionInstrumentation.onClickEventExit();
    }
}
