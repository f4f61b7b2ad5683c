/*
 * Binds a list of teacher beans into list rows of two kinds, chosen by each bean's getViewType():
 * type 1 is a hint row and type 0 is a full teacher row. The adapter is also the click listener
 * for the teacher rows' appoint button and video icon, and each of those views carries its bean as
 * its tag, set during binding. An appoint tap either passes the bean to a select listener, once
 * enableSelectMode was called, or runs the booking flow. In that flow, payState "free" fetches
 * assets and then shows a contact dialog, and an untrialled user gets a toast. Everyone else gets
 * the near-start check, then a reminder dialog or the preview page. The public timing and tips
 * fields must be set by the caller before a tap, since onAppointClick and its helpers read them.
 */
package com.gardenor.bespoke.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.AssetBean;
import com.gardenor.bespoke.bean.BespokeTeaItemBean;
import com.gardenor.bespoke.bean.TeacherAiRecLabel;
import com.gardenor.bespoke.bean.TeacherLabel;
import com.gardenor.bespoke.ui.PreviewAppointActivtiy;
import com.gardenor.bespoke.util.BespokeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.callback.FastBaseRespCallback;

@NBSInstrumented
public class BookTeaAdapter extends BaseAdapter implements View.OnClickListener {


    /**
     * Used to inflate rows, start the preview page, open web pages and build dialogs.
     */
    private Activity activity;
    private List<BespokeTeaItemBean> teaItems;
    /**
     * Kept as a field so the dialog's button listener can dismiss it; each showContactDialog call
     * replaces it.
     */
    protected TalkAlertDialog alertDialog;

    /**
     * Joined with the slot code as "slotDate_slot" in the reminder's time_slot array; a null value
     * yields the text "null_" followed by the slot.
     */
    public String slotDate;
    /**
     * remainingSeconds, serverTime and localTimeBase are read only by showConfirmTip; leaving
     * either of the first two at zero disables the near-start toast.
     */
    public long remainingSeconds;
    public long serverTime;
    public long localTimeBase;
    /**
     * Converted by BespokeUtils.getSlotCode into the slot sent with the reminder event and
     * setting.
     */
    public String teaCode;
    /**
     * The reminder dialog is shown only when tipsFlag is exactly "1" and tipsMessage is non-empty.
     */
    public String tipsFlag;
    public String tipsMessage;

    /**
     * Once set there is no call that clears it; it switches the appoint button's text and its
     * click handling.
     */
    private boolean selectMode;
    private OnTeaSelectListener selectListener;
    private View.OnClickListener extraClickListener;

    public BookTeaAdapter(Activity activity, List<BespokeTeaItemBean> teaItems) {
        this.activity = activity;
        this.teaItems = teaItems;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows, so the unguarded teaItems.get calls below are only reached
        // with a list present.
        return teaItems == null ? 0 : teaItems.size();
    }

    @Override
    public Object getItem(int position) {
        return teaItems == null ? null : teaItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // getViewType must return 0 or 1, matching this count; the list recycles rows per type,
        // which is why getView can trust a convertView's layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        BespokeTeaItemBean itemBean = teaItems.get(position);
        return resolveViewType(itemBean);
    }

    /**
     * Builds a tag with 6dp horizontal and 2dp vertical padding, centered 11sp gray text and the
     * AI tag background.
     */
    private static TextView createAiLabelView(Context context, TeacherAiRecLabel item) {
        TextView itemView = new TextView(context);

        int paddingVer = ScreenUtils.dipToPx(2);
        int paddingHor = ScreenUtils.dipToPx(6);
        itemView.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
        itemView.setGravity(Gravity.CENTER);

        itemView.setText(item.labelText);
        itemView.setTextColor(0xFF5A616D);
        itemView.setBackgroundResource(R.drawable.book_teacher_ai_tag_bg);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

        return itemView;
    }

    /**
     * An isLight value of exactly "false" gives gray text and a gray background; any other value,
     * null included, gives the blue style.
     */
    private static TextView createTeacherLabelView(Context context, TeacherLabel item) {

        BaseTextView itemView = new BaseTextView(context);
        int startPadding = ScreenUtils.dipToPx(4);
        int topBottomPadding = ScreenUtils.dipToPx(2);
        itemView.setPaddingRelative(startPadding, topBottomPadding, startPadding, topBottomPadding);
        itemView.setGravity(Gravity.CENTER);

        itemView.setText(item.name);
        if (TextUtils.equals(item.isLight, "false")) {
            itemView.setTextColor(0xFF666666);
            itemView.setBackgroundResource(R.drawable.book_calss_tag_bg_gray);
        } else {
            itemView.setTextColor(0xFF26B7FF);
            itemView.setBackgroundResource(R.drawable.book_calss_tag_bg);
        }
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

        return itemView;
    }

    /**
     * A null or empty list hides the layout. Otherwise the layout is cleared and refilled with one
     * view per label whose text is non-empty. If every label is null or blank, the layout stays
     * visible but holds no children.
     */
    public static void bindAiLabels(Context context, List<TeacherAiRecLabel> aiLabels, SequentialLayout layoutView) {
        int size = 0;
        if (aiLabels != null) {
            size = aiLabels.size();
        }

        if (size == 0) {
            layoutView.setVisibility(View.GONE);
        } else {
            layoutView.setVisibility(View.VISIBLE);
            // Clearing is required because rows are recycled, and the layout would otherwise still
            // hold the previous teacher's tags.
            layoutView.removeAllViews();

            //设置对应的水平和垂直方向的空隙
            layoutView.setSpacing(ScreenUtils.dipToPx(4), ScreenUtils.dipToPx(7));

            for (int i = 0; i < size; i++) {
                //如果是空跳过去，兼容数据
                TeacherAiRecLabel item = aiLabels.get(i);
                if (item == null || TextUtils.isEmpty(item.labelText)) {
                    continue;
                }

                TextView itemView = createAiLabelView(context, aiLabels.get(i));
                layoutView.addView(itemView);
            }
        }
    }

    /**
     * 强制确认预约提示
     *
     * @param context context
     */
    private void showConfirmTip(Context context) {
        // 强化预约提示（预约未来1小时内课）
        long curTimeDiff = System.currentTimeMillis() - localTimeBase;
        // Adds the milliseconds elapsed since localTimeBase to the gap between remainingSeconds
        // and the converted server time. Example: a gap of 1800 s with 60000 ms elapsed gives
        // 1,860,000 ms, which is under 3,600,000, so the toast shows.
        long curServerTimeSec = TimeZoneUtils.serviceTimeToMillis(serverTime) / 1000;
        AppLog.info("curTimeDiff=" + (curTimeDiff + (remainingSeconds - curServerTimeSec) * 1000));
        // Both inputs must be positive, so unset defaults of zero skip the toast.
        if (remainingSeconds > 0 && serverTime > 0 && ((curTimeDiff + (remainingSeconds - curServerTimeSec) * 1000) < 1 * 60 * 60 * 1000)) {
            PromptManager.showToast(context.getApplicationContext(), ResourceUtil.getLocalizedString("confirm_appointment_tips"));
        }
    }

    private int resolveViewType(BespokeTeaItemBean bean) {
        return bean.getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BespokeTeaItemBean itemBean = teaItems.get(position);
        int viewType = this.resolveViewType(itemBean);

        TeaViewHolder holder;

        View itemView = convertView;
        // A recycled row reuses the holder stored in its tag; only freshly inflated rows get their
        // views looked up.
        if (itemView != null) {
            holder = (TeaViewHolder) itemView.getTag();
        } else {
            holder = new TeaViewHolder();
            //奥美
            if (viewType == 1) {
                // The hint row is fully set up here at inflation, and the type-1 branch below
                // returns it without further binding.
                itemView = activity.getLayoutInflater().inflate(R.layout.item_bookclass_oumei_hint, parent, false);
                holder.oumeiHintText = (TextView) itemView.findViewById(R.id.oumei_hint_text);
                // No onClick branch matches this id, so taps on it fall through to
                // extraClickListener, if one is set.
                itemView.findViewById(R.id.oumei_hint_layout).setOnClickListener(this);

                //设置通用文案
                holder.oumeiHintText.setText(itemBean.getOumeiHintText());
                ResourceUtil.setText(itemView.findViewById(R.id.btn_subscribe), "beapoke_xml_appointment_now");
            } else if (viewType == 0) {
                // The teacher row caches its child views in the holder, and the appoint button and
                // video icon both route taps to this adapter's onClick.
                itemView = activity.getLayoutInflater().inflate(R.layout.item_teacher_list, parent, false);
                holder.teaImage = (WebImageView) itemView.findViewById(R.id.iv_book_class_tea_img); // 老师头像
                holder.nameText = (TextView) itemView.findViewById(R.id.tv_book_class_tea_name); // 老师姓名
                holder.recommendText = (TextView) itemView.findViewById(R.id.tv_book_class_tag_recommend);
                holder.collectIcon = (ImageView) itemView.findViewById(R.id.iv_book_class_tag_collect);
                holder.videoIcon = itemView.findViewById(R.id.iv_book_class_video);
                holder.videoIcon.setOnClickListener(this);
                holder.scoreText = (TextView) itemView.findViewById(R.id.iv_book_class_score); // 老师评分
                holder.appointButton = (TextView) itemView.findViewById(R.id.tv_bookClass_yuyue); // 预约按钮
                holder.appointButton.setOnClickListener(this);
                holder.aiLabelLayout = itemView.findViewById(R.id.sq_book_class_tags); // ai标签
                holder.profileLayout = itemView.findViewById(R.id.ll_tea_profile);
                holder.tesolLayout = itemView.findViewById(R.id.ll_tesol);
                holder.tesolText = (TextView) itemView.findViewById(R.id.tv_tesol);
                holder.teachingAgeText = (TextView) itemView.findViewById(R.id.tv_teaching_age);
                holder.degreeText = (TextView) itemView.findViewById(R.id.tv_degree);
                holder.divider1 = itemView.findViewById(R.id.divider1);
                holder.divider2 = itemView.findViewById(R.id.divider2);
            }
            // Any view type other than 0 or 1 leaves itemView null at this point.
            itemView.setTag(holder);
        }

        //奥美条目
        if (viewType == 1) {
            return itemView;
        }    //普通老师条目
        else if (viewType == 0) {
            // Teacher rows are rebound on every call because a recycled view still shows another
            // bean's data.
            this.bindTeaItem(itemBean, holder, position);
        }
        return itemView;
    }


    private void bindTeaItem(BespokeTeaItemBean itemBean, TeaViewHolder holder, int position) {
        // The bean is stored on the button so onClick can recover which teacher was tapped.
        holder.appointButton.setTag(itemBean);
        // Only select mode overrides the text; otherwise the layout's own label stays.
        if (this.selectMode) {
            holder.appointButton.setText(ResourceUtil.getLocalizedString("course_action_select"));
        }

        holder.teaImage.displayImage2(itemBean.getPic(), R.drawable.tea);
        holder.nameText.setText(itemBean.getRealName());
        holder.videoIcon.setTag(itemBean);
        // The icon is hidden when there is no video, and onClick checks teaVideo again before
        // opening the player.
        holder.videoIcon.setVisibility(TextUtils.isEmpty(itemBean.teaVideo) ? View.GONE : View.VISIBLE);
        String score = ScoreUtils.formatScore(itemBean.getTeaScore());
        holder.scoreText.setText(score);

        //已收藏老师显示收藏图标, 否则推荐老师显示推荐图标
        if (TextUtils.equals(itemBean.isCollected, "1")) {
            holder.collectIcon.setVisibility(View.VISIBLE);
            holder.collectIcon.setImageResource(R.drawable.icon_collect_tea);
        } else {
            if (itemBean.isRecommended) {
                holder.collectIcon.setVisibility(View.VISIBLE);
                holder.collectIcon.setImageResource(R.drawable.icon_recommed_tea);
            } else {
                holder.collectIcon.setVisibility(View.GONE);
            }
        }

        // Each profile field hides its own view when empty, and the two dividers are shown only
        // between fields that are both visible.
        if (itemBean.teacherProfile == null) {
            holder.profileLayout.setVisibility(View.GONE);
        } else {
            holder.profileLayout.setVisibility(View.VISIBLE);
            boolean tesolEmpty = TextUtils.isEmpty(itemBean.teacherProfile.certificate);
            boolean teachingAgeEmpty = TextUtils.isEmpty(itemBean.teacherProfile.teaExp);
            boolean degreeEmpty = TextUtils.isEmpty(itemBean.teacherProfile.education);
            holder.tesolText.setText(itemBean.teacherProfile.certificate);
            holder.teachingAgeText.setText(itemBean.teacherProfile.teaExp);
            holder.degreeText.setText(itemBean.teacherProfile.education);
            holder.tesolLayout.setVisibility(tesolEmpty ? View.GONE : View.VISIBLE);
            holder.teachingAgeText.setVisibility(teachingAgeEmpty ? View.GONE : View.VISIBLE);
            holder.degreeText.setVisibility(degreeEmpty ? View.GONE : View.VISIBLE);
            // The first divider sits between certificate and teaching age, so it shows only when
            // both are present.
            holder.divider1.setVisibility(tesolEmpty || teachingAgeEmpty ? View.GONE : View.VISIBLE);
            // The second divider shows when degree is present along with teaching age, or when age
            // is missing but certificate is present. Example: certificate yes, age no, degree yes
            // gives divider1 gone and divider2 visible, separating certificate from degree.
            holder.divider2.setVisibility((!teachingAgeEmpty && !degreeEmpty) || (teachingAgeEmpty && !tesolEmpty && !degreeEmpty) ? View.VISIBLE : View.GONE);
        }
        // Limits the tag area to two lines before the labels are added.
        holder.aiLabelLayout.setMaxLines(2);
        bindAiLabels(activity, itemBean.aiLabels, holder.aiLabelLayout);
    }


    /**
     * Hint rows fill only oumeiHintText; teacher rows fill every other field.
     */
    private static class TeaViewHolder {
        WebImageView teaImage;
        TextView nameText;
        TextView recommendText;
        ImageView collectIcon;
        ImageView videoIcon;
        TextView scoreText;
        TextView appointButton;
        SequentialLayout aiLabelLayout;
        /**
         * 奥美提示
         */
        TextView oumeiHintText;

        View profileLayout;
        View tesolLayout;
        TextView tesolText;
        TextView teachingAgeText;
        TextView degreeText;
        View divider1;
        View divider2;
    }

    @Override
    public void onClick(View view) {

        // Every exit path pairs this enter with onClickEventExit, including the early return in
        // select mode.
        NBSActionInstrumentation.onClickEventEnter(view);

        if (view.getId() == R.id.tv_bookClass_yuyue) {
            BespokeTeaItemBean itemData = (BespokeTeaItemBean) view.getTag();

            // In select mode the tap only reports the bean to the listener and skips the whole
            // booking flow.
            if (this.selectMode) {
                if (this.selectListener != null && itemData != null) {
                    this.selectListener.onSelect(itemData);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // itemData comes from the tag set in bindTeaItem.
            this.onAppointClick(itemData);

        } else if (view.getId() == R.id.iv_book_class_video) {
            BespokeTeaItemBean itemData = (BespokeTeaItemBean) view.getTag();
            if (itemData != null && !TextUtils.isEmpty(itemData.teaVideo)) {
                PageRouterUtil.openPortraitVideoActivity(view.getContext(), itemData.teaVideo, "");
            }

        } else if (this.extraClickListener != null) {
            this.extraClickListener.onClick(view);
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The checks run in a fixed order: the payState "free" check, then the trial check, then the
     * near-start toast, then the reminder dialog or direct navigation. Each earlier branch returns
     * before the later ones run.
     */
    private void onAppointClick(BespokeTeaItemBean itemData) {

        //体验学员, 查询资产后弹出引导弹窗
        boolean autoOpenContactPage = "free".equals(GlobalParams.payState);
        // Sends an asynchronous asset request whose callback shows the contact dialog.
        if (autoOpenContactPage) {
            loadAssetContent();
            return;
        }


        //付费学员, 未上过体验课点击预约上对应Tips
        boolean ueFlag = TextUtils.equals(
                SpUtil.getString("UserInfo", "UserisTrail", "n"),
                "n"
        );

        // A missing "UserisTrail" value defaults to "n", so users with no stored value also get
        // this toast.
        if (ueFlag) {
            AppLog.info("付费用户-未上过体验课, 弹出吐司提示。");
            String tipMessage = ResourceUtil.getLocalizedString("tab_subscribe_complete_an_experience_class_subscribe");
            PromptManager.showToast(this.activity, tipMessage);
            return;
        }

        // Translated to the "y"/"n" flag the preview page receives.
        String acFlag = TextUtils.equals(itemData.isAc, "1") ? "y" : "n";

        // 强化预约提示（预约未来1小时内课）
        this.showConfirmTip(activity);

        // 命中强制提示, 则展示预约强提示弹窗
        if (TextUtils.equals("1", this.tipsFlag) && !TextUtils.isEmpty(this.tipsMessage)) {
            // The slot is computed once and shared by the exposure event, the dialog and the saved
            // reminder setting.
            String slot = BespokeUtils.getSlotCode(teaCode);
            JSONArray timeSlot = this.reportIdentificationPv(itemData, slot);
            this.showReminderDialog(itemData, acFlag, slot, timeSlot);
        }

        //直接跳转到预约页面
        else {
            AppLog.info("首页-老师列表-点击预约, 跳转确认预约页面。");
            this.openPreviewAppoint(itemData, acFlag);
        }
    }

    /**
     * Static bridge used by the contact dialog's anonymous button listener to reach the private
     * openContactPage.
     */
    static void handleContactClick(BookTeaAdapter adapter, boolean connectCC) {
        adapter.openContactPage(connectCC);
    }

    /**
     * 跳转客服/导学页面
     */
    private void openContactPage(boolean connectCC) {
        // Both branches log the click event with a type before navigating, and an empty URL shows
        // the fallback toast instead of opening a page.
        if (connectCC) {
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_BOOKTUTOR_BUTTON", Pair.create("type", "contactcc"));
            if (!TextUtils.isEmpty(GlobalParams.contactCcUrl)) {
                PageRouterUtil.openWebPage(activity, GlobalParams.contactCcUrl, null);
            } else {
                PromptManager.showToast(ResourceUtil.getLocalizedString("tab_account_pay_desc"));
            }
            return;
        }
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_BOOKTUTOR_BUTTON", Pair.create("type", "guidebook"));
        if (!TextUtils.isEmpty(GlobalParams.guideBookUrl)) {
            PageRouterUtil.openWebPage(activity, GlobalParams.guideBookUrl, "");
        } else {
            PromptManager.showToast(ResourceUtil.getLocalizedString("tab_account_pay_desc"));
        }
    }

    protected void showContactDialog(String acContent) {

        // Empty content or "0" selects the contact variant; any other value, such as "2", selects
        // the guide-book variant, both for the page event and the dialog texts.
        boolean isConnectCC = TextUtils.isEmpty(acContent) || TextUtils.equals(acContent, "0");
        if (isConnectCC) {
            DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_BOOKTUTOR_GUIDE", Pair.create("type", "contactcc"));
        } else {
            DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_BOOKTUTOR_GUIDE", Pair.create("type", "guidebook"));
        }

        String title = ResourceUtil.getLocalizedString("booktutor_connectcc_title");
        String message = ResourceUtil.getLocalizedString("booktutor_connectcc_subtitle");
        String button = ResourceUtil.getLocalizedString("booktutor_connectcc_btn_title");
        if (!isConnectCC) {
            title = ResourceUtil.getLocalizedString("booktutor_book_title");
            message = ResourceUtil.getLocalizedString("booktutor_book_subtitle");
            button = ResourceUtil.getLocalizedString("booktutor_book_btn_title");
        }
        // A final copy is needed so the anonymous click listener can capture the choice.
        final boolean contact = isConnectCC;


        // Falls back to the application context when no activity was given.
        Context context = this.activity == null ? AppDeviceInfo.getAppContext() : this.activity;
        this.alertDialog = new TalkAlertDialog(context, R.style.dialog_untran);
        this.alertDialog.withTitle(title);
        this.alertDialog.withTitleColor("#020202");
        this.alertDialog.withMessage(message);

        this.alertDialog.withMessageColor("#000000");
        this.alertDialog.withEffect(Effectstype.FadeIn);
        this.alertDialog.isCancelableOnTouchOutside(true);
        this.alertDialog.withButton1Text(button);

        this.alertDialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // Dismisses the dialog before navigating, then forwards the remembered variant.
                if (BookTeaAdapter.this.alertDialog != null) {
                    BookTeaAdapter.this.alertDialog.dismiss();
                }
                BookTeaAdapter.handleContactClick(BookTeaAdapter.this, contact);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        this.alertDialog.show();
    }

    /**
     * Asynchronous. The success and error paths both end in showContactDialog, so a dialog appears
     * whether or not the request works.
     */
    public void loadAssetContent() {
        String url = ApiConfig.apiHost + "/User/getMyAssets";
        Map<String, String> params = new HashMap<>();
        // GlobalParams.lastMessage is sent as the userId parameter.
        params.put("userId", GlobalParams.lastMessage);
        HttpClientManager
                .newRequest(url)
                .addParams(params)
                .execute(new FastBaseRespCallback<FastBaseResp<AssetBean>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<AssetBean> resp) {
                        String content = "";
                        try {
                            if (resp.isSuccessful() && resp.res != null) {
                                // Only the first "enable" entry is read. A null or empty list
                                // throws here, the catch logs it, and content stays "", which
                                // leads to the contact variant.
                                content = resp.res.enable.get(0).content;
                            }
                        } catch (Exception e) {
                            AppLog.error("获取次卡接口成功，数据格式异常 >>> " + e.getMessage());
                        }
                        // An unsuccessful response or null res also reaches here with "", so the
                        // contact variant is shown.
                        showContactDialog(content);
                    }

                    @Override
                    public void onErrorBiz(int httpCode, String message) {
                        AppLog.error("获取次卡接口失败 >>> " + message);
                        // On a request error, passes "" so the contact variant is shown.
                        showContactDialog("");
                    }
                });
    }

    /**
     * 跳转确认预约页面
     */
    private void openPreviewAppoint(BespokeTeaItemBean bespokeTeaItemBean, String acFlag) {
        // The preview page receives the teacher's type, id, the "y"/"n" flag and a fixed
        // "key_which_from" of 0.
        Intent intent = new Intent(activity, PreviewAppointActivtiy.class);
        intent.putExtra("key_tea_type", bespokeTeaItemBean.getType());
        intent.putExtra("key_teacher_id", bespokeTeaItemBean.getTeaId());
        intent.putExtra("key_teacher_ac_support", acFlag);
        // getDefaultTime is in seconds, so it is multiplied by 1000 before being formatted as
        // "yyyy-MM-dd HH:mm".
        intent.putExtra("key_time_list", DateTimeUtils2.formatTimestamp(bespokeTeaItemBean.getDefaultTime() * 1000, "yyyy-MM-dd HH:mm"));
        intent.putExtra("key_which_from", 0);
        // Type "ea" adds from "EA" and "ph" adds from "SEARCH", both case-insensitive; other types
        // add no "from" extra.
        if ("ea".equalsIgnoreCase(bespokeTeaItemBean.getType())) {
            intent.putExtra("from", "EA");
        } else if ("ph".equalsIgnoreCase((bespokeTeaItemBean.getType()))) {
            intent.putExtra("from", "SEARCH");
        }
        activity.startActivity(intent);
    }

    /**
     * 上报预约强提示弹窗曝光, 返回对应的时间段数组
     */
    @NonNull
    private JSONArray reportIdentificationPv(BespokeTeaItemBean itemData, String slot) {
        // Builds a one-element array such as "D_S" for slotDate "D" and slot "S", reports it with
        // the teacher id as a page event, and returns it so the confirm path can report the same
        // array again.
        JSONObject jsonParam = new JSONObject();
        JSONArray timeSlotJsonArray = new JSONArray();
        timeSlotJsonArray.add(this.slotDate + '_' + slot);
        jsonParam.put("time_slot", timeSlotJsonArray);
        jsonParam.put("tid", itemData.getTeaId());
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_IDENTIFICATION", jsonParam.toJSONString());
        return timeSlotJsonArray;
    }

    private void showReminderDialog(BespokeTeaItemBean itemData, String acFlag, String slot, JSONArray timeSlotJsonArray) {
        // The positive button saves the checkbox state and opens the preview page; the negative
        // button only dismisses.
        TalkJuniorDialog dialog = new TalkJuniorDialog(activity);
        dialog.withMessage(this.tipsMessage)
                .setRemindCheck(ResourceUtil.getLocalizedString("tab_subscribe_no_more_reminders"))
                .setPositiveButton(ResourceUtil.getLocalizedString("common_dialog_confirm_btn"),
                        v -> this.onConfirmAppoint(dialog, slot, itemData, timeSlotJsonArray, acFlag, v)
                )
                .setNegativeButton(ResourceUtil.getLocalizedString("common_dialog_cancel_btn"),
                        v -> onCancelDialog(dialog, v)
                );
        dialog.show();
    }

    private static void onCancelDialog(TalkJuniorDialog dialog, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onConfirmAppoint(TalkJuniorDialog dialog, String slot, BespokeTeaItemBean itemData, JSONArray timeSlot, String acFlag, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dialog.dismiss();

        // A ticked "no more reminders" box is sent as 1, otherwise 0.
        int noMoreRemind = dialog.isCheckSelected() ? 1 : 0;
        // Saved before navigating. The request is sent with a null callback, so its result never
        // affects the flow.
        saveReminderSetting(noMoreRemind, slot, itemData.getTeaId(), timeSlot);
        openPreviewAppoint(itemData, acFlag);

        NBSActionInstrumentation.onClickEventExit();
    }

    public static void saveReminderSetting(int noMoreRemind, String slot, String teacherId, JSONArray timeSlot) {
        // Posts the slot and no_remind flag, then logs a click event in which time_slot and tid
        // are included only when non-null.
        String url = ApiConfig.apiHost + "/Regular/setLayerSwitch";
        HttpClientManager.newParamRequest(url)
                .addParam("slot", slot)
                .addIntParam("no_remind", noMoreRemind)
                .execute(null);

        JSONObject osData = new JSONObject();
        if (null != timeSlot) {
            osData.put("time_slot", timeSlot);
        }
        // The event stores the flag as a boolean, true only for 1.
        osData.put("nomoreShow", noMoreRemind == 1);
        if (teacherId != null) {
            osData.put("tid", teacherId);
        }
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_IDENTIFICATION", osData.toJSONString());
    }


    /**
     * Receives the tapped bean in select mode, in place of the booking flow.
     */
    public interface OnTeaSelectListener {
        public void onSelect(BespokeTeaItemBean itemData);
    }

    /**
     * Rows already on screen show the select text only after they are bound again.
     */
    public void enableSelectMode(OnTeaSelectListener listener) {
        this.selectMode = true;
        this.selectListener = listener;
    }

    /**
     * Receives taps on views this adapter listens to but whose ids onClick does not handle, such
     * as the hint row.
     */
    public void setExtraClickListener(View.OnClickListener clickListener) {
        this.extraClickListener = clickListener;
    }
}
