/*
 * Shows one row of a course home screen as either a history entry or a learning-task entry, chosen
 * by the module type passed to bindModule. The constructor inflates the row layout into this view
 * and caches its icon, title, red dot and hint views. bindModule fills them from a
 * HistoryTaskModule and installs a click listener. The listener routes either to the course
 * history page or to a web page built from the module's URL. Each click handler wraps its work in
 * the instrumentation enter and exit calls.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.R;
import com.gardenor.course.bean.HistoryTaskModule;

@NBSInstrumented
public class CourseHistoryTaskView extends RelativeLayout {

    public CourseHistoryTaskView(Context context) {
        this(context, null);
    }

    public CourseHistoryTaskView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseHistoryTaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children here, so the lookups
        // below search this row's own children.
        View v = View.inflate(context, R.layout.view_course_history_task, this);
        itemIcon = v.findViewById(R.id.item_icon);
        itemTitle = v.findViewById(R.id.item_title);
        redPoint = v.findViewById(R.id.item_red_point);
        hintText = v.findViewById(R.id.item_hint);
        mContext = context;
    }

    private ImageView itemIcon;
    private TextView itemTitle;
    private ImageView redPoint;
    private TextView hintText;
    private Context mContext;

    private void onHistoryClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        PageRouterUtil.openCourseHistory(getContext());
        DataCollect.onClickEvent(getContext(), " CK_PAYHOME_HISTORY_SCHEDULE");
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onTaskClick(HistoryTaskModule module,View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        String url = module.data.url;
        if (TextUtils.isEmpty(url)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DataCollect.onClickEvent(getContext(), "CK_HOME_LEARNING_TASK", Pair.create("jobs", module.data.todoNum + ""));
        H5Params params = new H5Params();
        params.url = url;
        params.showCloseBtn = true;
        params.routePath = "/purchase/DalteNixRecord";
        PageRouterUtil.openWebPage(getContext(),params);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Type 7 binds a history row and type 8 a task row; any other type leaves the views untouched.
     * When module.data is null only the title is set and no listener is installed, so a listener
     * from an earlier bind stays active. Type 7 never touches the red dot or hint, so their
     * visibility stays as laid out or as a previous bind left it.
     */
    public void bindModule(int moduleType, HistoryTaskModule module) {
        switch (moduleType) {
            case 7:
                itemTitle.setText(module.scheduleName);
                if (module.data != null) {
                    ImageLoader.getInstance().displayImage(module.data.icon, itemIcon);
                    setOnClickListener(v -> onHistoryClick(v));
                }
                break;
            case 8:
                itemTitle.setText(module.scheduleName);
                if (module.data != null) {
                    ImageLoader.getInstance().displayImage(module.data.icon, itemIcon);
                    if (module.showRedPoint()) {
                        redPoint.setVisibility(VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the dot's space, so the row layout does
                        // not shift between the two states.
                        redPoint.setVisibility(INVISIBLE);
                    }
                    if (!TextUtils.isEmpty(module.data.text)) {
                        hintText.setVisibility(VISIBLE);
                        hintText.setText(module.data.text);
                    } else {
                        hintText.setVisibility(INVISIBLE);
                    }
                    setOnClickListener(v -> onTaskClick(module,v));
                }
                break;
        }
    }
}
