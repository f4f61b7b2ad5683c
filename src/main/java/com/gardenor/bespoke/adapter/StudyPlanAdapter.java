/*
 * Shows a study plan in a RecyclerView as four kinds of row: appointed, waiting, extra and done
 * courses. Each bean's itemType picks the layout in onCreateViewHolder. onBindViewHolder then
 * dispatches on the holder class to a bind method, which casts the bean at that position to its
 * matching subclass and fills the views. Clicks lead to course-detail pages, the plan-book
 * activity or a web page, each wrapped in instrumentation enter/exit calls. Extra-course rows also
 * send page-view and click events carrying the book id. The bean list is shared with the caller
 * and refilled in place by setData.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.util.RtlUtils;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.R2;
import com.gardenor.bespoke.bean.StudyPlanBean;
import com.gardenor.bespoke.ui.PlanBookBespokeActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class StudyPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Extra-course rows of these course types send tracking events, and on click type 29 also gets
     * user and device parameters appended to its URL.
     */
    private static final int COURSE_TYPE_IUR = 22;
    private static final int COURSE_TYPE_CTP = 29;

    private Context context;
    /**
     * This is the caller's list itself, assigned in the constructor without copying, so setData
     * changes what the caller holds.
     */
    private List<StudyPlanBean.BaseCourseBean> courses;
    /**
     * Built on the first plan-book open and reused for every later one.
     */
    private Intent intent;

    public StudyPlanAdapter(Context context, List<StudyPlanBean.BaseCourseBean> courses) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public int getItemViewType(int position) {
        // itemType must be 1 to 4 to match a case in onCreateViewHolder; for example, a bean with
        // itemType 2 gets a WaitingCourseVH and is filled by bindWaitingCourse.
        return courses.get(position).itemType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Tags the holder's row with its position for the instrumentation agent before any
        // binding.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // Dispatch is by holder class, so each bind method's cast of courses.get(position) holds
        // only while the bean's class agrees with its itemType.
        if (holder instanceof AppointedCourseVH) {
            bindAppointedCourse(((AppointedCourseVH) holder), position);
        } else if (holder instanceof WaitingCourseVH) {
            bindWaitingCourse(((WaitingCourseVH) holder), position);
        } else if (holder instanceof ExtraCourseVH) {
            bindExtraCourse(((ExtraCourseVH) holder), position);
        } else if (holder instanceof DoneCourseVH) {
            bindDoneCourse(((DoneCourseVH) holder), position);
        }
    }

    private void bindAppointedCourse(@NonNull AppointedCourseVH holder, int position) {
        StudyPlanBean.AppointedCourseBean courseBean = (StudyPlanBean.AppointedCourseBean) courses.get(position);

        // The listener captures this position's bean, and rebinding a recycled holder replaces the
        // listener, so a click acts on the bean bound last.
        holder.itemView.setOnClickListener(v ->
                onAppointedItemClick(courseBean, v));

        // planType 1 selects the programme icon, title and the FF9C29 color resource; every other
        // value gets the extra-course icon, title and 26B7FF color.
        boolean isProgrammeCourse = (courseBean.planType == 1);
        holder.itemIcon.setImageResource(isProgrammeCourse ? R.drawable.icon_plan_course : R.drawable.icon_extra_course);

        holder.itemTitle.setText(ResUtils.getLocalizedString
                (isProgrammeCourse ? "learning_plan_programme_course" : "learning_plan_over_course"));
        holder.itemTitle.setTextColor(context.getResources().getColor(isProgrammeCourse ? R.color.color_FF9C29 : R.color.color_26B7FF));

        holder.itemType.setText(ResUtils.getLocalizedString(courseBean.courseTypeLabelKey));
        holder.itemTime.setText(courseBean.timeString);
        holder.itemContent.setText(courseBean.title);

        // Visibility is set on both branches because holders are recycled, but text is set only
        // when the view is shown, so a hidden view may keep an earlier row's text.
        boolean hasPreview = (courseBean.hasPreviewCode == 1);
        holder.itemPreview.setVisibility(hasPreview ? View.VISIBLE : View.GONE);
        if (hasPreview) {
            boolean didPreview = (courseBean.previewStatus == 1);
            holder.itemPreview.setText(ResUtils.getLocalizedString(didPreview ? "learning_plan_did_preview" :
                                                                   "learning_plan_not_preview"));

        }
        boolean hasReview = (courseBean.hasReviewCode == 1);
        holder.itemReview.setVisibility(hasReview ? View.VISIBLE : View.GONE);
        if (hasReview) {
            boolean didReview = (courseBean.reviewStatus == 1);
            holder.itemReview.setText(ResUtils.getLocalizedString(didReview ? "learning_plan_did_review" :
                                                                  "learning_plan_not_review"));
        }

        // The enter-class button and the arrow are mutually exclusive: code 1 shows the button and
        // hides the arrow, and any other value does the reverse.
        boolean showButton = (courseBean.showEnterClassCode == 1);
        holder.itemButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
        // The button gets the same course-detail action as tapping the row, even while it is
        // hidden.
        holder.itemButton.setOnClickListener(v ->
                onAppointedButtonClick(courseBean, v));

        holder.itemArrow.setVisibility(showButton ? View.GONE : View.VISIBLE);

        // The arrow is handed to RtlUtils for mirroring only when the language is Arabic.
        if (GlobalParams.isArabic()) {//判断是不是阿语
            RtlUtils.flipViewIfRtl(holder.itemArrow);//阿语布局向右翻转箭头
        }
    }

    /**
     * Follows the same layout rules as the appointed row, minus the button and arrow, and tapping
     * the row opens course detail.
     */
    private void bindDoneCourse(@NonNull DoneCourseVH holder, int position) {
        StudyPlanBean.DoneCourseBean courseBean = (StudyPlanBean.DoneCourseBean) courses.get(position);

        holder.itemView.setOnClickListener(v ->
                onDoneItemClick(courseBean, v));

        boolean isProgrammeCourse = (courseBean.planType == 1);
        holder.itemIcon.setImageResource(isProgrammeCourse ? R.drawable.icon_plan_course : R.drawable.icon_extra_course);

        holder.itemTitle.setText(ResUtils.getLocalizedString(
                isProgrammeCourse ? "learning_plan_programme_course" : "learning_plan_over_course"));
        holder.itemTitle.setTextColor(context.getResources().getColor(isProgrammeCourse ? R.color.color_FF9C29 : R.color.color_26B7FF));

        holder.itemType.setText(ResUtils.getLocalizedString(courseBean.courseTypeLabelKey));
        holder.itemTime.setText(courseBean.timeString);
        holder.itemContent.setText(courseBean.title);

        boolean hasPreview = (courseBean.hasPreviewCode == 1);
        holder.itemPreview.setVisibility(hasPreview ? View.VISIBLE : View.GONE);
        if (hasPreview) {
            boolean didPreview = (courseBean.previewStatus == 1);
            holder.itemPreview.setText(ResUtils.getLocalizedString(
                    didPreview ? "learning_plan_did_preview" : "learning_plan_not_preview"));

        }
        boolean hasReview = (courseBean.hasReviewCode == 1);
        holder.itemReview.setVisibility(hasReview ? View.VISIBLE : View.GONE);
        if (hasReview) {
            boolean didReview = (courseBean.reviewStatus == 1);
            holder.itemReview.setText(ResUtils.getLocalizedString(didReview ? "learning_plan_did_review" : "learning_plan_not_review"));
        }
    }

    /**
     * Waiting rows have no row click, and their content text is a localized lookup of textKey
     * rather than a raw title.
     */
    private void bindWaitingCourse(@NonNull WaitingCourseVH holder, int position) {
        StudyPlanBean.WaitingCourseBean waitingCourseBean = (StudyPlanBean.WaitingCourseBean) courses.get(position);
        boolean isProgrammeCourse = (waitingCourseBean.planType == 1);
        holder.itemIcon.setImageResource(isProgrammeCourse ? R.drawable.icon_plan_course : R.drawable.icon_extra_course);

        holder.itemTitle.setText(ResUtils.getLocalizedString(
                isProgrammeCourse ? "learning_plan_programme_course" : "learning_plan_over_course"));
        holder.itemTitle.setTextColor(context.getResources().getColor(isProgrammeCourse ? R.color.color_FF9C29 : R.color.color_26B7FF));

        holder.itemContent.setText(ResUtils.getLocalizedString(waitingCourseBean.textKey));
        boolean showButton = (waitingCourseBean.showAppointCourseCode == 1);
        holder.itemButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
        // The button opens the plan-book activity whatever the bean is, so no bean is captured.
        holder.itemButton.setOnClickListener(v -> onWaitingButtonClick(v));
    }

    private void bindExtraCourse(@NonNull ExtraCourseVH holder, int position) {
        StudyPlanBean.ExtraCourseBean courseBean = (StudyPlanBean.ExtraCourseBean) courses.get(position);
        holder.itemTitle.setText(courseBean.title);

        // params holds book_id and is reused both for this page-view event and for the click event
        // in the listener below.
        JSONObject params = new JSONObject();
        // If put throws a JSONException, only a stack trace is printed and params goes on without
        // book_id.
        try {
            params.put("book_id", courseBean.bookId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page-view event fires on every bind of this row, including rebinds while scrolling,
        // and course types other than 22 and 29 send nothing.
        switch (courseBean.courseType) {
            case COURSE_TYPE_IUR:
                DataCollect.onPvEvent(context, "PG_STUDYPLAN_IUR", params);
                break;
            case COURSE_TYPE_CTP:
                DataCollect.onPvEvent(context, "PG_STUDYPLAN_CTP", params);
                break;
        }

        // The label and the localized suffix are joined with no separator, so label "X" and suffix
        // "Y" give "XY".
        String buttonText = courseBean.courseTypeLabel + ResUtils.getLocalizedString("learning_plan_unlock");
        holder.itemContent.setText(buttonText);
        holder.itemButton.setOnClickListener(v ->
                onExtraButtonClick(courseBean, params, v));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case inflates its row layout against the parent without attaching it, and the
        // holder constructor then runs the ButterKnife binding on that view.
        switch (viewType) {
        case 1:
            View inflateAppointed =
                LayoutInflater.from(context).inflate(R.layout.item_study_plan_appointed_course, parent, false);
            return new AppointedCourseVH(inflateAppointed);
        case 2:
            View inflateWaiting =
                LayoutInflater.from(context).inflate(R.layout.item_study_plan_waiting_course, parent, false);
            return new WaitingCourseVH(inflateWaiting);
        case 3:
            View inflateExtra =
                LayoutInflater.from(context).inflate(R.layout.item_study_plan_extra_course, parent, false);
            return new ExtraCourseVH(inflateExtra);
        case 4:
            View inflateDone =
                LayoutInflater.from(context).inflate(R.layout.item_study_plan_done_course, parent, false);
            return new DoneCourseVH(inflateDone);
        }
        return null;
    }

    /**
     * Holder for appointed rows. ButterKnife.bind in the constructor fills the annotated fields,
     * and bindAppointedCourse reads them.
     */
    public static class AppointedCourseVH extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_icon)
        ImageView itemIcon;
        @BindView(R2.id.item_title)
        TextView itemTitle;
        @BindView(R2.id.item_type)
        TextView itemType;
        @BindView(R2.id.item_time)
        TextView itemTime;
        @BindView(R2.id.item_content)
        TextView itemContent;
        @BindView(R2.id.item_button)
        Button itemButton;
        @BindView(R2.id.item_arrow)
        ImageView itemArrow;
        @BindView(R2.id.item_preview)
        TextView itemPreview;
        @BindView(R2.id.item_review)
        TextView itemReview;


        public AppointedCourseVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for waiting rows, with only icon, title, content and button.
     */
    public static class WaitingCourseVH extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_icon)
        ImageView itemIcon;
        @BindView(R2.id.item_title)
        TextView itemTitle;
        @BindView(R2.id.item_content)
        TextView itemContent;
        @BindView(R2.id.item_button)
        Button itemButton;

        public WaitingCourseVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for extra rows; it has no icon, so bindExtraCourse sets only the title, content and
     * button.
     */
    public static class ExtraCourseVH extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_title)
        TextView itemTitle;
        @BindView(R2.id.item_content)
        TextView itemContent;
        @BindView(R2.id.item_button)
        Button itemButton;

        public ExtraCourseVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for done rows: the appointed-row fields without the button and arrow.
     */
    public static class DoneCourseVH extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_icon)
        ImageView itemIcon;
        @BindView(R2.id.item_title)
        TextView itemTitle;
        @BindView(R2.id.item_type)
        TextView itemType;
        @BindView(R2.id.item_time)
        TextView itemTime;
        @BindView(R2.id.item_content)
        TextView itemContent;
        @BindView(R2.id.item_preview)
        TextView itemPreview;
        @BindView(R2.id.item_review)
        TextView itemReview;


        public DoneCourseVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Clears the held list, copies the new items in, then redraws every row. The argument must be
     * a different list object, because clearing first would empty it before the copy.
     */
    public void setData(List<StudyPlanBean.BaseCourseBean> courses) {
        this.courses.clear();
        this.courses.addAll(courses);
        notifyDataSetChanged();
    }

    /**
     * Does nothing when there is no context; otherwise it starts the plan-book activity with the
     * cached intent.
     */
    private void openPlanBook() {
        if (context == null) {
            return;
        }
        if (intent == null) {
            intent = new Intent(context, PlanBookBespokeActivity.class);
        }
        context.startActivity(intent);
    }

    private void openCourseDetail(StudyPlanBean.PlanCourseBean courseBean) {
        // appCourseType selects the route. For appointId 123 and courseId 45, type 6 opens with
        // "123_java_45". Types 7, 8 and 26 pass appointId as text together with the type, and any
        // other type uses the generic detail page.
        switch (courseBean.appCourseType) {
            case 8:
                PageRouterUtil.getCourseService().openMultiCourseDetail(context, courseBean.appointId + "", courseBean.appCourseType);
                break;
            case 7:
                PageRouterUtil.getCourseService().openUrCourseDetail(context, courseBean.appointId + "", courseBean.appCourseType,
                        courseBean.appointId + "", 0);
                break;
            case 6: {
                String appointID = courseBean.appointId + "_java_" + courseBean.courseId;
                PageRouterUtil.getCourseService().startOpenClass(context, appointID);
            }
            break;
            case 26:
                PageRouterUtil.getCourseService().openBigCourseDetail(context, courseBean.appointId + "", courseBean.appCourseType, 0,
                                                                      courseBean.courseType);
                break;
            default:
                PageRouterUtil.openCourseDetail(context, courseBean.appointId + "", courseBean.appCourseType);
                break;
        }
    }

    /**
     * Row and button clicks on appointed rows, and row clicks on done rows, all end in
     * openCourseDetail between the instrumentation enter and exit calls.
     */
    private void onAppointedItemClick(StudyPlanBean.AppointedCourseBean courseBean, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        openCourseDetail(courseBean);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onAppointedButtonClick(StudyPlanBean.AppointedCourseBean courseBean, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        openCourseDetail(courseBean);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onDoneItemClick(StudyPlanBean.DoneCourseBean courseBean, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        openCourseDetail(courseBean);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onExtraButtonClick(StudyPlanBean.ExtraCourseBean courseBean, JSONObject params, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // The URL starts from the bean's url. Only type 29 appends stu_id from
        // GlobalParams.lastMessage, the device model, app version, phone type and the TokenUtils
        // token before the URL is built; type 22 only logs the click.
        UrlBuilder builder = new UrlBuilder(courseBean.url);
        switch (courseBean.courseType) {
            case COURSE_TYPE_IUR:
                DataCollect.onClickEvent(context, "CK_STUDYPLAN_IUR", params);
                break;
            case COURSE_TYPE_CTP:
                DataCollect.onClickEvent(context, "CK_STUDYPLAN_CTP", params);
                builder.addParam("stu_id", GlobalParams.lastMessage);
                builder.addParam("deviceType", AppDeviceInfo.deviceFirmModel);
                builder.addParam("version", AppDeviceInfo.versionName);
                builder.addParam("phoneType", "andrKG");
                builder.addParam("talk_token", TokenUtils.getToken(context));
                break;
        }

        // Every extra course, whatever its type, opens the built URL as a web page under this
        // route.
        PageRouterUtil.openWebPage(context, builder.build(), "/hybird/OpenH5");
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onWaitingButtonClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        openPlanBook();
        NBSActionInstrumentation.onClickEventExit();
    }
}
