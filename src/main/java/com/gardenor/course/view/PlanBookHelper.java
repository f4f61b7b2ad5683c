/*
 * Builds the study-plan entry card from a PayCoursePlanBook and wires its taps. Type 1 inflates a
 * not-started card: its close icon opens a confirm dialog through the course service, and its
 * start button opens a web page. Any other type inflates a progress card that asks the home
 * service to switch to tab 2 when tapped. Each branch logs its own page-view event when the view
 * is built. Confirming the dialog goes through PlanBookCallback to hidePlanBookForever, which
 * sends the close request and then calls the caller's OnCloseListener.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.course.R;
import com.gardenor.course.bean.PayCoursePlanBook;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class PlanBookHelper {

    /**
     * Returns a new, unattached view on each call. callBack is used only by the close icon in the
     * type 1 branch, which hands it to PlanBookCallback.
     */
    public static View createPlanBookView(PayCoursePlanBook planBook, Context context, final OnCloseListener callBack) {
        View rootView;

        if (planBook.getType() == 1) {
            // 学习计划使用前
            DataCollect.onPvEvent(context, "PG_STUDYPLAN_ENTRANCE_BEFOREUSE");

            rootView = LayoutInflater.from(context).inflate(R.layout.view_plan_book_layout, null);
            ImageView closeView = (ImageView) rootView.findViewById(R.id.plan_book_close);
            TextView startView = (TextView) rootView.findViewById(R.id.start_plan);
            ResUtils.setText(rootView.findViewById(R.id.start_plan), "course_xml_right_now_start");
            ResUtils.setText(rootView.findViewById(R.id.plan_b), "course_xml_study_plan_slogan");
            ResUtils.setText(rootView.findViewById(R.id.plan_a), "course_xml_my_studyplan");
            closeView.setOnClickListener(v -> showPlanBookDialog2(context, callBack, v));
            startView.setOnClickListener(v -> openStudyPlanPage(context, v));
        } else {
            // 学习计划使用后
            DataCollect.onPvEvent(context, "PG_STUDYPLAN_ENTRANCE_AFTREUSE");

            rootView = LayoutInflater.from(context).inflate(R.layout.view_planing_book_layout, null);
            ImageView imageView = (ImageView) rootView.findViewById(R.id.plan_img);
            TextView textView = (TextView) rootView.findViewById(R.id.plan_text);
            ResUtils.setText(rootView.findViewById(R.id.plan_a), "course_xml_my_studyplan");

            // Award 1 picks the received-reward image; any other value shows the plan image.
            if (planBook.getAward() == 1) {
                // 已领取
                imageView.setImageResource(R.drawable.plan_book_gain);
            } else {
                imageView.setImageResource(R.drawable.plan_book_plan);
            }
            // Type 3 replaces the text with a completion tip. Types other than 1 and 3 build the
            // counts text instead.
            if (planBook.getType() == 3 /* 学习计划已结束 */) {
                textView.setText(ResUtils.getLocalizedString("course_plan_view_complete_tips"));
            } else {
                // The count lines are appended, not set, so they follow any text the layout
                // already holds. Example: appointNum 2 and unAppointNum 3 give two lines joined by
                // a newline, with an 8dp top margin. Values 0 and 3 give only the second line and
                // leave the margin unchanged. Values 0 and 0 leave the text untouched.
                if (planBook.getAppointNum() != 0) {
                    textView.append(ResUtils.formatString("course_plan_view_stay_tips", planBook.getAppointNum() + ""));
                }
                if (planBook.getUnAppointNum() != 0) {
                    // 两行显示
                    if (planBook.getAppointNum() != 0) {
                        textView.append("\n");
                        // The layout params are changed in place without calling setLayoutParams.
                        // The view has only just been inflated and has not been laid out yet.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                        params.topMargin = ScreenUtils.dipToPx(8.0F);
                    }
                    textView.append(ResUtils.formatString("course_plan_view_not_contracted_tips", planBook.getUnAppointNum() + ""));
                }
            }
            rootView.setOnClickListener(v -> openHomeStudyPlanTab(context, v));
        }

        return rootView;
    }

    /**
     * The dialog gets four localized strings for title, message, confirm and cancel, plus a
     * PlanBookCallback. Only confirming leads to the close request and the listener call.
     */
    private static void showPlanBookDialog2(final Context context, PlanBookHelper.OnCloseListener callBack, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        PageRouterUtil.getCourseService()
                .showPlanBookDialog(context, ResUtils.getLocalizedString("common_title_reminder"),
                        ResUtils.getLocalizedString("xml_dialog_planing_title"), ResUtils.getLocalizedString("common_dialog_confirm_btn"),
                        ResUtils.getLocalizedString("common_dialog_cancel_btn"), new PlanBookCallback(context, callBack));
        NBSActionInstrumentation.onClickEventExit();
    }

    private static void openStudyPlanPage(final Context context, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // 学习计划使用前，点击立即开始
        DataCollect.onClickEvent(context, "CK_STUDYPLAN_ENTRANCE_BEFOREUSE");
        String url = GlobalParams.appVersion;
        PageRouterUtil.openWebPage(context, url, "", "/hybird/OpenH5");
        NBSActionInstrumentation.onClickEventExit();
    }

    private static void openHomeStudyPlanTab(final Context context, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // 学习计划使用后，点击
        DataCollect.onClickEvent(context, "CK_STUDYPLAN_ENTRANCE_AFTERUSE");
        PageRouterUtil.getHomeService().switchTab(2);
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface OnCloseListener {
        void close();
    }

    /**
     * Package-private so PlanBookCallback can call it. It only sends the request and does not
     * touch any view.
     */
    static void hidePlanBookForever() {
        // 请求网络
        requestCloseRecommend();
    }

    private static void requestCloseRecommend() {
        // Builds the endpoint from ApiConfig.baseUrl and sends stu_id from
        // GlobalParams.lastMessage and appkey from GlobalParams.appType. execute receives null, so
        // no response handler is given here.
        String url = ApiConfig.baseUrl + "userprofile/v1/student/learning_plan/close_home_recommend";
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", GlobalParams.lastMessage);
        params.put("appkey", GlobalParams.appType);
        HttpClientManager.newParamRequest(url)
                .params(params)
                .execute(null);
    }
}
