/*
 * Shows a schedule title and an icon, and opens a package page for that schedule when tapped. The
 * layout is inflated into this view at construction. bindModule feeds setContent, which sets the
 * text and image and replaces the click listener. The listener opens the page and logs a click
 * event, wrapped in instrumentation enter and exit calls.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;
import com.gardenor.course.bean.ZenbeZaModule;

@NBSInstrumented
public class ZenbeZaView extends RelativeLayout {
    public ZenbeZaView(Context context) {
        this(context, null);
    }

    public ZenbeZaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private WebImageView iconView;
    private TextView titleView;

    public ZenbeZaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's children to this view, so the lookups
        // below find them.
        View view = View.inflate(context, R.layout.view_course_ai, this);
        iconView = view.findViewById(R.id.item_icon);
        titleView = view.findViewById(R.id.item_title);
    }

    private void openPackage(String schedule, View view) {
        // These enter and exit calls bracket the navigation and logging so the instrumentation
        // records them as one click.
        NBSActionInstrumentation.onClickEventEnter(view);
        PageRouterUtil.openZenbeZaPackageActivity(getContext(), schedule);
        DataCollect.onClickEvent(getContext(), "CK_AILETTERS_MP_ENTRANCE");
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setContent(String schedule, String url) {
        titleView.setText(schedule);
        // The same default banner drawable is passed for both fallback image arguments.
        iconView.displayImageWithError(url, R.drawable.banner_default, R.drawable.banner_default);
        // The lambda captures this call's schedule, and each call replaces the earlier listener,
        // so a tap opens the most recently set schedule.
        setOnClickListener(v -> openPackage(schedule, v));
    }

    public void bindModule(ZenbeZaModule module) {
        if (module == null) return;
        // A null data skips the whole bind, so the title stays unchanged even when scheduleName is
        // set.
        if (module.data == null) return;
        setContent(module.scheduleName, module.data.icon);
    }
}
