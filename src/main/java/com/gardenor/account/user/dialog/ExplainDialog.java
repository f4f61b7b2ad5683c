/*
 * Full-screen popup that lists explanation rows, each a styled title above its content, closed by
 * a single confirm button. show stores the list, builds the popup on the first call only, displays
 * it with a fade-in and then rebuilds the rows from that list. Each row is a text view whose title
 * part is larger and drawn in a different color from the content.
 */
package com.gardenor.account.user.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.bean.MyAssetRes.ExplainBean;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;

import java.util.List;

/**
 * 解释说明
 */
@NBSInstrumented
public class ExplainDialog implements View.OnClickListener {
    private Activity activity;
    private PopupWindow popupWindow;
    private View contentView;
    private ImageView topImage;
    private LinearLayout container;
    private Button confirmButton;
    private LinearLayout wholeLayout;
    /**
     * Replaced on every show and read by renderExplains.
     */
    private List<ExplainBean> explains;

    public ExplainDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Rows are rendered after the popup is shown, so each call refreshes the content of the reused
     * window.
     */
    public void show(View parent, List<ExplainBean> explains) {
        this.explains = explains;

        // Built once, full width and as tall as the screen's long side, with clipping off so it
        // covers the screen from the top; the background together with focusable and
        // outside-touchable lets outside touches dismiss it.
        if (popupWindow == null) {
            contentView = View.inflate(activity, R.layout.explain_popup, null);
            popupWindow = new PopupWindow(activity);
            bindViews(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight((int) AppDeviceInfo.screenLongSide);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(contentView);
            popupWindow.setClippingEnabled(false);
        }
        popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
        contentView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_yiyue));

        renderExplains();
    }

    /**
     * Only the confirm button is given this listener, so any click that arrives here dismisses the
     * popup.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        popupWindow.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Called once, from the first show; only the confirm button gets a listener and a localized
     * label.
     */
    private void bindViews(View popView) {
        topImage = (ImageView) popView.findViewById(R.id.iv_top);
        container = (LinearLayout) popView.findViewById(R.id.ll_container);
        confirmButton = (Button) popView.findViewById(R.id.btn_konw);
        wholeLayout = (LinearLayout) popView.findViewById(R.id.ll_whole);

        // set listener
        confirmButton.setOnClickListener(this);

        // set resource
        ResourceUtil.setText(confirmButton,"common_dialog_go_it_btn");
    }

    /**
     * A null list returns before clearing, so rows from a previous show stay on screen; an empty
     * list clears them. Otherwise one row is added per bean, in list order.
     */
    private void renderExplains() {
        if (explains == null) {
            return;
        }

        int size = explains.size();

        container.removeAllViews();
        for (int i = 0; i < size; i++) {
            ExplainBean bean = explains.get(i);
            View view = buildExplainView(bean);
            container.addView(view);
        }
    }

    /**
     * Row layout: full width, a 20dp top margin, 25dp start and end margins, 1.3x line spacing and
     * 14sp base text. A row whose title or content is empty is still added, with no text.
     */
    private View buildExplainView(ExplainBean bean) {
        BaseTextView t = new BaseTextView(activity);
        // params
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtil.dipToPx(20);
        int hMargin = DensityUtil.dipToPx(25);
        params.setMarginStart(hMargin);
        params.setMarginEnd(hMargin);
        t.setLayoutParams(params);

        t.setLineSpacing(0, 1.3f);
        t.setTextColor(activity.getResources().getColor(R.color.rank_name_color));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        Spannable liText = buildSpannable(bean.title, bean.content);
        if (liText != null) {
            t.setText(liText);
        }
        return t;
    }

    /**
     * Returns null when either part is empty. Otherwise the text is the prefix, a space, a newline
     * and the content, and only the prefix range gets 17sp and its color. For the prefix "Tip" the
     * spans cover 0 to 3, leaving the space, newline and content at the view's 14sp style.
     */
    private Spannable buildSpannable(String prefix, String content) {
        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(content)) {
            return null;
        }
        Spannable spannable1 = new SpannableString(prefix + " " + "\n" + content);
        try {
            // 前缀
            spannable1.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPxFromApp(17)), 0, prefix.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable1.setSpan(
                    new ForegroundColorSpan(activity.getResources().getColor(R.color.color_1E1E1E)),
                    0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e2) {
            // A failure while applying spans is only logged; the spannable is still returned with
            // whatever spans were already set.
            e2.printStackTrace();
        }
        return spannable1;
    }
}
