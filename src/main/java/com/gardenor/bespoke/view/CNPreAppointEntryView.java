/*
 * Entry card for an appointment: it inflates its layout, lets ButterKnife fill the four view
 * fields, and listens for clicks on the whole card. setData logs a page-view event, stores the
 * appointment, and fills in the cover image, title and tip. A later tap on the card logs a click
 * event with the same book id and opens the appointment's jump URL through the page router.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.R2;
import com.gardenor.bespoke.bean.CourseStateBean;

/**
 * 我的预约-入口处 汉语先修
 */
@NBSInstrumented
public class CNPreAppointEntryView extends RelativeLayout implements View.OnClickListener {

    @BindView(R2.id.rl_cnpre)
    RelativeLayout mRelativeLayout;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_tip)
    TextView mTvTip;
    @BindView(R2.id.iv_img)
    WebImageView mIvCoverPic;
    CourseStateBean.CNPreClassAppoint appointment;

    public CNPreAppointEntryView(Context context) {
        super(context);
        initView(context);
    }

    public CNPreAppointEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CNPreAppointEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        View.inflate(context, R.layout.cnpre_appoint_entry, this);
        // Binding has to follow the inflate so the bound ids already exist under this view.
        ButterKnife.bind(this);

        // The whole card container is the click target, so taps anywhere on it reach onClick.
        mRelativeLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.rl_cnpre) {
            // Reads the appointment saved by the latest setData; both bookId and jumpUrl come from
            // it.
            Pair[] pairs = {new Pair<>("book_id", appointment.bookId)};
            DataCollect.onClickEvent(getContext(), "CK_CTP_1ON1APPOINTED", pairs);

            H5Params params = new H5Params();
            params.url = appointment.jumpUrl;
            params.addShareParamOnEntry = false;
            // The route path and the disabled share parameter travel with the URL to the web page
            // opener.
            params.routePath = "/bespoke/CNPreClassReserve";
            PageRouterUtil.openWebPage(getContext(), params);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setData(CourseStateBean.CNPreClassAppoint data) {
        // A null payload leaves the card unchanged and logs nothing.
        if (data == null) {
            return;
        }
        Pair[] pairs = {new Pair<>("book_id", data.bookId)};
        // Logged on every setData call, so binding the same data again logs another page view.
        DataCollect.onPvEvent(getContext(), "PG_CTP_1ON1APPOINTED", pairs);
        appointment = data;
        // 封面图片
        mIvCoverPic.displayImage2(data.coverUrl, R.drawable.course1v1_img_load_fail);
        // 标题
        String cnTitle = data.cnPreTitle;
        // A null title or tip keeps whatever text is already shown.
        if (cnTitle != null) {
            mTvTitle.setText(cnTitle);
        }

        // 提示tip
        String cnTip = data.cnTip;
        if (cnTip != null) {
            mTvTip.setText(cnTip);
        }
    }

}
