/*
 * Shows open-class cards in a RecyclerView and routes taps on them. Each bind fills a holder from
 * an OpenClassBean: tags, title, teacher, sign-up count, time text, action button and prices. The
 * button state is chosen by comparing the class start and end times with the device clock. The
 * adapter is the click listener for every row; the bean rides on the tapped views as a tag.
 * onClick then enters the class, passes a sign-up to SignUpListener, or first asks to hang up a
 * call. The static helpers decide between entering and signing up without needing an adapter
 * instance, and onPostExecute enters the class stored in pendingBean once a task returns.
 */
package com.gardenor.openclass.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.callplus.api.RCCallPlusClient;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.voip.manager.CallOverlayManger;
import com.gardenor.baseclass.util.SessionTimeUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.classroom.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * There is a single view type, so every holder is an OpenClassViewHolder and onBindViewHolder
 * casts to it without checking.
 */
public class OpenClassAdapter extends RecyclerView.Adapter implements
        AsyncTaskBase.TaskCallback,
        View.OnClickListener {

    /**
     * The host activity is used to inflate rows, build dialogs, show toasts and start class pages.
     */
    private Activity activity;
    /**
     * The constructor keeps the caller's list itself, while setData copies into a new list; a null
     * list counts as zero rows.
     */
    private List<OpenClassBean> beans;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    /**
     * Receives sign-up requests from handleOpenClass when a class cannot be entered yet or is a
     * charged class.
     */
    private SignUpListener listener;

    private long serverTime;

    /**
     * signUp receives the row position that bindItem wrote into bean.position on the last bind.
     */
    public interface SignUpListener {
        void signUp(OpenClassBean bean, int position);

        void recommentOrder(ScheduleCourListBean.ScheduleCourBean bean);
    }

    /**
     * Every child view is looked up once when the holder is created, so bindCard only writes into
     * these references.
     */
    public static class OpenClassViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView titleView;
        public View placeholderView;
        public WebImageView teacherImage;
        public View animationView;
        public SequentialLayout tagLayout;
        public TextView teacherName;
        public TextView signUpCount;
        public TextView bookButton;
        public TextView timeView;
        public View rootView;
        public TextView originPriceView;
        public TextView nowPriceView;

        public View classingCover; //  正在上课标记

        public TextView classingText;   //  正在上课文字

        public OpenClassViewHolder(View itemView) {
            super(itemView);

            coverImage = (ImageView) itemView.findViewById(R.id.image);
            titleView = (TextView) itemView.findViewById(R.id.title);
            placeholderView = itemView.findViewById(R.id.placeholder);
            teacherImage = (WebImageView) itemView.findViewById(R.id.iv_bookClass_img);
            animationView = itemView.findViewById(R.id.animation);
            tagLayout = (SequentialLayout) itemView.findViewById(R.id.tags);
            // Tags wrap onto at most two lines, spaced 5dp apart.
            tagLayout.setMaxLines(2);
            tagLayout.setSpacing(DensityUtil.dipToPx(5.0F), -1);
            teacherName = (TextView) itemView.findViewById(R.id.teacher);
            signUpCount = (TextView) itemView.findViewById(R.id.baoingnum);
            bookButton = (TextView) itemView.findViewById(R.id.yuyue);
            timeView = (TextView) itemView.findViewById(R.id.time);
            rootView = itemView;
            originPriceView = (TextView) itemView.findViewById(R.id.originPrice);
            nowPriceView = (TextView) itemView.findViewById(R.id.nowPrice);

            classingCover = itemView.findViewById(R.id.rl_classing_cover);

            classingText = (TextView) itemView.findViewById(R.id.mTvOpenClassing);
        }

        /**
         * Shows the live cover and starts the frame animation only if the animation view's
         * background is an AnimationDrawable; with any other background the cover still appears,
         * just without animation.
         */
        public void startCoverAnimation() {
            classingCover.setVisibility(View.VISIBLE);
            Drawable drawable = animationView.getBackground();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        }

        /**
         * bindCard calls either this or startCoverAnimation on every bind, so a recycled holder
         * never keeps a running animation from another row.
         */
        public void stopCoverAnimation() {
            classingCover.setVisibility(View.GONE);
            Drawable drawable = animationView.getBackground();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
        }
    }

    /**
     * The list is not copied here, so changes the caller makes to it appear after a notify call.
     */
    public OpenClassAdapter(Activity activity, List<OpenClassBean> beans) {
        this.activity = activity;
        this.beans = beans;

        initLoader();
    }

    /**
     * The same fallback drawable is used for an empty URI, while loading and on failure, so a
     * cover slot never shows blank; corners are rounded by 5dp.
     */
    private void initLoader() {
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon_openclass_loadfail)
                .showImageOnLoading(R.drawable.icon_openclass_loadfail)
                .showImageOnFail(R.drawable.icon_openclass_loadfail)
                .showCornerRadius(DensityUtil.dipToPx(5.0F))
                .build();
    }

    public void setListener(SignUpListener listener) {
        this.listener = listener;
    }

    /**
     * Every row is rebound after the time is stored.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    public OpenClassBean getItem(int position) {
        return beans.get(position);
    }

    /**
     * The row position is written back into the bean on every bind, so handleOpenClass can later
     * pass it to SignUpListener.signUp.
     */
    public void bindItem(OpenClassViewHolder holder, int position) {
        OpenClassBean bean = getItem(position);
        bean.position = position;

        // 1. 封面图
        imageLoader.displayImage(bean.pic, holder.coverImage, displayOptions);

        // 2. 老师头像
        holder.teacherImage.displayImage2(bean.teaPic, R.drawable.tea);

        // 3. 各种参数
        bindCard(bean, holder, activity);

        // Only the first row hides the placeholder view; every later row shows it.
        if (position == 0) {
            holder.placeholderView.setVisibility(View.GONE);
        } else {
            holder.placeholderView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This method is static, so any list using the same holder can fill a card. It reads only the
     * bean and the device clock, and the context supplies colours and new tag views.
     */
    public static void bindCard(OpenClassBean bean, OpenClassViewHolder holder, Context context) {
        // 0. tag
        boolean hasHongBaoTag = false;
        // When hongbao is 1, the tag at array index 0 gets the highlighted background and text
        // colour.
        if (bean.hongbao == 1) {
            hasHongBaoTag = true;
        }
        // The bean is stored on both click targets under tag_secend, and onClick reads it back
        // from whichever view was tapped.
        holder.rootView.setTag(R.id.tag_secend, bean);
        holder.bookButton.setTag(R.id.tag_secend, bean);

        // Whether tags show is decided by the tag string, while the labels themselves come from
        // tagArr.
        if (TextUtils.isEmpty(bean.tag)) {
            holder.tagLayout.setVisibility(View.GONE);
        } else {
            holder.tagLayout.setVisibility(View.VISIBLE);
            String[] tags = bean.tagArr;
            int length = tags.length;
            // Existing tag views are reused only when their count equals the array length, and
            // then only their text and style change. Blank entries are skipped when building, so an array
            // with blanks never matches and is rebuilt on every bind.
            if (length == holder.tagLayout.getChildCount()) {
                for (int i = 0; i < length; i++) {
                    TextView textView = (TextView) holder.tagLayout.getChildAt(i);
                    textView.setText(tags[i]);
                    if (hasHongBaoTag && i == 0) {
                        textView.setBackgroundResource(R.drawable.open_class_tag_bg_hongbao);
                        textView.setTextColor(context.getResources().getColor(R.color.color_ff3900));
                    } else {
                        textView.setBackgroundResource(R.drawable.open_class_tag_bg);
                        textView.setTextColor(context.getResources().getColor(R.color.color_666666));
                    }
                }
            } else {
                // In the rebuild, the highlight test uses the array index, not the count of views
                // added. So if the first entry is blank it is skipped, and no shown tag gets the
                // highlight.
                holder.tagLayout.removeAllViews();
                int padding = DensityUtil.dipToPx(1.0F);
                int horizontalPadding = DensityUtil.dipToPx(4.0F);
                for (int i = 0; i < length; i++) {
                    String tag = tags[i];
                    if (!TextUtils.isEmpty(tag)) {
                        TextView textView = new BaseTextView(context);
                        textView.setPaddingRelative(horizontalPadding, padding, horizontalPadding, padding);
                        textView.setGravity(Gravity.CENTER);
                        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        textView.setText(tag);
                        if (hasHongBaoTag && i == 0) {
                            textView.setBackgroundResource(R.drawable.open_class_tag_bg_hongbao);
                            textView.setTextColor(context.getResources().getColor(R.color.color_ff3900));
                        } else {
                            textView.setBackgroundResource(R.drawable.open_class_tag_bg);
                            textView.setTextColor(context.getResources().getColor(R.color.color_666666));
                        }
                        holder.tagLayout.addView(textView);
                    }
                }
            }
        }

        // 1. 课程名称
        holder.titleView.setText(bean.getTitleWithMark());

        // 2. 老师名称
        holder.teacherName.setText(bean.teaName);

        // 3. 报名人数
        int iAppointNum = ScoreUtils.parseIntOrDefault(bean.appointNum, 0);
        // Counts below 50 show a generic hot label instead of a number. For example, "12" shows
        // the label, "120" shows 120, and unparseable text parses to 0 and also shows the label.
        holder.signUpCount.setText(iAppointNum < 50 ? ResUtils.getLocalizedString("tab_square_item_hot_registration")
                                           : ResUtils.formatString("tab_square_item_registration_num",
                                                                          iAppointNum + ""));

        // 4. 按钮和时间文字
        long startTime = ScoreUtils.parseLongOrDefault(bean.time, 0) * 1000;
        // Like the start time, end_time is in seconds and becomes milliseconds here; a missing or
        // unparseable value becomes 0.
        long endTime = ScoreUtils.parseLongOrDefault(bean.end_time, 0) * 1000;
        long milliseconds = System.currentTimeMillis();
        String currentZone = TimeZoneUtils.getDefaultTimeZoneName();
        // The default text is the zone name plus the bean's formatted open time; the countdown
        // branch below replaces it with a two-line span.
        String timeStr = currentZone + " " + bean.showOpenTime;
        holder.timeView.setText(timeStr);
        // There are three states by device clock: start more than an hour away, from one hour
        // before start until end, or past end. For example, a start at now+90 min lands here and
        // now+30 min goes to the second branch. With both times unparsed, both are 0 and the third
        // branch clears the button.
        if (startTime > milliseconds + 1000 * 3600) {   //  还未上课
            //已预约
            if (bean.appointFlag == 1) {
                ResUtils.setText(holder.bookButton, "tab_square_item_already_booked");
                holder.bookButton.setTextColor(0xff1e1e1e);
                holder.bookButton.setBackgroundResource(0);
            } else {
                //立即预约
                ResUtils.setText(holder.bookButton, "tab_subscribe_subscribe_btn");
                holder.bookButton.setTextColor(0xff1e1e1e);
                holder.bookButton.setBackgroundResource(R.drawable.bg_openclass_status_yuyue);
            }
        } else if (startTime <= milliseconds + 1000 * 3600 && milliseconds <= endTime) {
            //上课前一小时
            if (bean.appointFlag == 1 || bean.is_charge == 1) {
                ResUtils.setText(holder.bookButton, "tab_square_item_attend_class");
                holder.bookButton.setTextColor(ContextCompat.getColor(context, R.color.skin_main_text_color));
                holder.bookButton.setBackgroundResource(R.drawable.btn_bg_enter_class);
            } else {
                //立即预约
                ResUtils.setText(holder.bookButton, "tab_subscribe_subscribe_btn");
                holder.bookButton.setTextColor(0xff1e1e1e);
                holder.bookButton.setBackgroundResource(R.drawable.bg_openclass_status_yuyue);
            }

            if (milliseconds < startTime) {
                // 未上课
                int mins = (int) ((startTime - milliseconds) / 60000);
                mins = mins > 59 ? 59 : (mins >= 1 ? mins : 1);
                String string = ResUtils.formatString("course_detail_m_attend_class", mins + "");
                String text = timeStr + "\n\r" + string;
                SpannableString span = new SpannableString(text);
                try {
                    // The colour span starts at timeStr.length()+2, just past the two separator
                    // characters, so only the countdown line is coloured.
                    span.setSpan(new ForegroundColorSpan(0xffff7171), timeStr.length() + 2, span.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.timeView.setText(span);
            } else {
                // Once the class has started but not ended, the online count replaces the sign-up
                // count text.
                ResUtils.setFormattedText(holder.signUpCount, "tab_square_item_online_num", bean.partakeNum + "");
            }
        } else {   //  课程已经过期隐藏按钮
            // Past the end time, the button's label and background are both cleared.
            holder.bookButton.setText("");
            holder.bookButton.setBackgroundResource(0);
        }

        // 针对课程已经开始的显示正在上课
        if (milliseconds > startTime && milliseconds < endTime) {
            holder.animationView.setVisibility(View.VISIBLE);
            holder.startCoverAnimation();
        } else {
            holder.animationView.setVisibility(View.INVISIBLE);
            holder.stopCoverAnimation();
        }
        // Only is_charge 2 and 3 show prices. The original price is hidden when empty, and a
        // non-empty current price is drawn in orange-red.
        if (bean.is_charge == 2 || bean.is_charge == 3) {
            holder.originPriceView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.origin_price)) {
                holder.originPriceView.setText(bean.origin_price);
            } else {
                holder.originPriceView.setText("");
                holder.originPriceView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.now_price)) {
                holder.nowPriceView.setText(bean.now_price);
                holder.nowPriceView.setTextColor(0xffff3900);
            } else {
                holder.nowPriceView.setText("");
            }
        } else {
            // Other classes hide the original price, clear the current price and reset its colour,
            // so a recycled holder drops the priced look.
            holder.originPriceView.setVisibility(View.GONE);
            holder.nowPriceView.setText("");
            holder.nowPriceView.setTextColor(0xff59c742);
        }
    }

    @Override
    public OpenClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Passing the parent with attachToRoot false gives the row correct layout params and
        // leaves attaching to RecyclerView.
        View view = inflater.inflate(R.layout.cell_openclass_school_tab, parent, false);

        OpenClassViewHolder holder = new OpenClassViewHolder(view);
        // The adapter is the single click handler for both targets, and onClick tells them apart
        // by view id.
        holder.rootView.setOnClickListener(this);
        holder.bookButton.setOnClickListener(this);
        // The live label never varies per row, so it is set once per holder instead of on each
        // bind.
        ResUtils.setText(holder.classingText, "tab_square_item_classing");
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        OpenClassViewHolder holder = (OpenClassViewHolder) _holder;
        bindItem(holder, position);
    }

    @Override
    public void onClick(View v) {
        // Reads the bean that bindCard stored on the view; the tap is routed by view id, and any
        // other id does nothing.
        OpenClassBean bean = (OpenClassBean) v.getTag(R.id.tag_secend);
        int iBtnId = v.getId();
        if (iBtnId == R.id.rel) {
            // With GlobalParams.isHotUpdate set, a row tap asks to hang up first, and the class is
            // entered only if the user confirms.
            if (GlobalParams.isHotUpdate) {
                showHangupDialog(bean); //  先弹窗挂断
                return;
            }
            selectOpenClass(bean);
        } else if (iBtnId == R.id.yuyue) {
            // pendingBean is recorded before routing so that onPostExecute can later enter this
            // class.
            OpenClassAdapter.this.pendingBean = bean;
            if (bean.appointFlag == 1) {
                handleOpenClass(bean, listener, activity, this);
            } else {
                bookOpenClass(bean);
            }
        }
    }

    /**
     * 预约公开课
     */
    private void bookOpenClass(OpenClassBean bean) {
        handleOpenClass(bean, this.listener, activity, this);
    }

    /**
     * This dialog slot is shared, and a new dialog dismisses the previous one first, so at most
     * one dialog is tracked at a time.
     */
    private TalkAlertDialog dialog;

    /**
     * 预约/公开课提示框
     */
    private void showSubscribeDialog(final OpenClassBean data) {
        if (dialog != null) {
            dialog.dismiss();
        }
        boolean wasSessionExpired = SessionTimeUtil.isSessionExpired(data.time, serverTime);
        String msg = "";
        if (TextUtils.equals(String.valueOf(data.is_charge), "3")) {
            if (wasSessionExpired) {
                msg = ResUtils.formatString("tab_square_item_subscribe_tips0", data.nowPriceNum, data.nowPriceUnit);
            } else {
                msg = ResUtils.formatString("tab_square_item_subscribe_tips1", data.nowPriceNum, data.nowPriceUnit);
            }
        } else if (TextUtils.equals(String.valueOf(data.is_charge), "2")) {
            if (!wasSessionExpired) {
                msg = ResUtils.getLocalizedString("tab_square_item_subscribe_tips2");
            }
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        dialog = new TalkAlertDialog(activity, R.style.dialog_untran);
        dialog.withTitle(ResUtils.getLocalizedString("confirm_appointment_title")).withTitleColor("#020202")
                .withMessage(msg).withMessageColor("#000000").withEffect(Effectstype.FadeIn).
                isCancelableOnTouchOutside(false).withButton1Text(ResUtils.getLocalizedString("common_dialog_confirm_btn")).withButton2Text(ResUtils.getLocalizedString("common_dialog_cancel_btn"))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        OpenClassAdapter.handleOpenClass(data, listener, activity, OpenClassAdapter.this);
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * 是否挂断通话？
     */
    private void showHangupDialog(final OpenClassBean openClassBean) {
        // On confirm, the current call is hung up, the call overlay is released, and then the
        // class is entered; cancel only logs and closes. Both buttons clear the field so the next
        // dialog starts fresh.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new TalkAlertDialog(activity, R.style.dialog_untran);
        dialog.withTitle(ResUtils.getLocalizedString("common_title_reminder")).withTitleColor("#020202")
                .withMessage(ResUtils.getLocalizedString("voip_confirm_hangup")).withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn).
                isCancelableOnTouchOutside(false).withButton1Text(ResUtils.getLocalizedString("common_dialog_confirm_btn")).withButton2Text(ResUtils.getLocalizedString("common_dialog_cancel_btn"))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        PromptManager.showToast(ResUtils.getLocalizedString("voip_state_end"));
                        DataCollect.onClickEvent(v.getContext(), "CK_APP_CALLPOPUP_ENTER");
                        // Hanging up and releasing the overlay come before selectOpenClass, so the
                        // class is entered only after the call is ended.
                        RCCallPlusClient.getInstance().hangup();
                        CallOverlayManger.getInstance().release();
                        selectOpenClass(openClassBean);    //  继续进入公开课
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCollect.onClickEvent(v.getContext(), "CK_APP_CALLPOPUP_CANCEL");
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        dialog.show();
    }

    /**
     * Records pendingBean and logs the school-tab event before dispatching.
     */
    private void selectOpenClass(OpenClassBean bean) {
        this.pendingBean = bean;
        MobclickAgent.onEvent(this.activity, "Schooltab", "公开课");
        dispatchOpenClass(bean, activity, this);
    }

    /**
     * data must be an OpenClassBean because it is cast directly. The class is entered in every
     * case except one: not appointed, free, classType 1, and payState equal to free in any letter
     * case, which shows a toast instead. Each entering path also logs an event chosen by
     * is_charge.
     */
    public static void dispatchOpenClass(ScheduleCourListBean.ScheduleCourBean data, Activity activity,
                                         AsyncTaskBase.TaskCallback taskCallback) {
        OpenClassBean openClassData = (OpenClassBean) data;
        if (1 == openClassData.appointFlag) {
            trackEnter(openClassData, activity);
            PageRouterUtil.getAppService().startOpenClass(activity, openClassData.id);
            if (openClassData.is_charge == 1) {
                MobclickAgent.onEvent(activity, "Openclass", "免费公开课进入教室");
            } else if (openClassData.is_charge == 2) {
                MobclickAgent.onEvent(activity, "Openclass", "付钱公开课进入课程详情页");
            } else {
                MobclickAgent.onEvent(activity, "Openclass", "付费公开课进入教室上课");
            }
        } else {
            // Any is_charge value other than 2 or 3 counts as a free class here.
            if (openClassData.is_charge != 2 && openClassData.is_charge != 3) {
                MobclickAgent.onEvent(activity, "Openclass", "免费公开课进入教室");
                if (openClassData.classType == 1 && "free".equalsIgnoreCase(GlobalParams.payState)) {
                    PromptManager.showToast(activity.getApplicationContext(),
                            ResUtils.getLocalizedString("openclass_paying_enter_tips"));
                } else {
                    trackEnter(openClassData, activity);
                    PageRouterUtil.getAppService().startOpenClass(activity, openClassData.id);
                }
            } else {
                if (openClassData.is_charge == 1) {
                    MobclickAgent.onEvent(activity, "Openclass", "免费公开课进入教室");
                } else if (openClassData.is_charge == 2) {
                    MobclickAgent.onEvent(activity, "Openclass", "付钱公开课进入课程详情页");
                } else {
                    MobclickAgent.onEvent(activity, "Openclass", "付费公开课进入教室上课");
                }
                trackEnter(openClassData, activity);
                PageRouterUtil.getAppService().startOpenClass(activity, openClassData.id);
            }
        }
    }

    /**
     * 点击公开课,预约、进入、未开始的逻辑
     */
    public static void handleOpenClass(OpenClassBean bean, SignUpListener listener, Activity activity,
                                       AsyncTaskBase.TaskCallback taskCallback) {

        // Appointed users always enter. Otherwise a free class is entered only from one hour
        // before start until its end; for example, a start at now+45 min enters, while now+2 h
        // calls signUp. The classType 1 with payState free case only shows a toast. Charged
        // classes (is_charge 2 or 3) always go to signUp.
        if (1 == bean.appointFlag) {
            if (bean.is_charge == 1) {
                MobclickAgent.onEvent(activity, "Openclass", "免费公开课进入教室");
            } else if (bean.is_charge == 2) {
                MobclickAgent.onEvent(activity, "Openclass", "付钱公开课进入课程详情页");
            } else {
                MobclickAgent.onEvent(activity, "Openclass", "付费公开课进入教室上课");
            }
            trackEnter(bean, activity);
            PageRouterUtil.getAppService().startOpenClass(activity, bean.id);
        } else {
            if (bean.is_charge != 2 && bean.is_charge != 3) { // 免费公开课
                if (bean.classType == 1 && "free".equalsIgnoreCase(GlobalParams.payState)) {
                    MobclickAgent.onEvent(activity, "Openclass", "免费公开课预约");
                    PromptManager.showToast(activity, ResUtils.getLocalizedString("openclass_paying_enter_tips"));
                } else {
                    long startTime = ScoreUtils.parseLongOrDefault(bean.time, 0) * 1000;
                    long endTime = ScoreUtils.parseLongOrDefault(bean.end_time, 0) * 1000;
                    long milliseconds = System.currentTimeMillis();
                    if (startTime <= milliseconds + 1000 * 3600 && milliseconds <= endTime) { // 已开始 & 上课前一小时
                        MobclickAgent.onEvent(activity, "Openclass", "免费公开课进入教室");
                        trackEnter(bean, activity);
                        PageRouterUtil.getAppService().startOpenClass(activity, bean.id);
                    } else {// 上课前一小时之外
                        MobclickAgent.onEvent(activity, "Openclass", "免费公开课预约");
                        listener.signUp(bean, bean.position);
                    }
                }
            } else {			//收费公开课预约
                if (bean.is_charge == 3) {
                    MobclickAgent.onEvent(activity, "Openclass", "付费公开课预约");
                } else {
                    MobclickAgent.onEvent(activity, "Openclass", "付钱公开课预约");
                }
                listener.signUp(bean, bean.position);
            }
        }
    }

    /**
     * use_point is 1 in buy mode and 0 otherwise; the class id is sent under both class_id and
     * bi_id.
     */
    private static void trackEnter(OpenClassBean bean, Activity activity) {
        DataCollect.onClickEvent(activity, "CK_PUBLIC_CLASS",
                Pair.create("use_point", GlobalParams.isBuyMode() ? "1" : "0"),
                Pair.create("class_id", bean.id),
                Pair.create("bi_id", bean.id));
    }

    /**
     * Builds the classroom item from the bean and also sets bean.classTypeId to 1. appointId and
     * roomId both take bean.id.
     */
    public static void enterClassRoom(Activity activity, OpenClassBean bean) {
        ClassInfoItem item = new ClassInfoItem();
        bean.classTypeId = 1;
        item.classTypeId = 1;
        item.teaPic = "";
        item.appointId = bean.id;
        item.courseId = bean.courseID;
        item.roomId = item.appointId;
        item.teaName = bean.teaName;
        item.courseName = bean.title;
        item.bbsIsVideo = bean.bbsIsVideo;
        try {
            // bean.time is in seconds, and an unparseable value falls back to the current time. If
            // formatting throws, courseTimeStart is left unset.
            item.courseTimeStart = DateTimeUtils2.formatTimestamp(ScoreUtils.parseLongOrDefault(bean.time,
                                                                                                       System.currentTimeMillis() / 1000) * 1000,
                    "yyyy-MM-dd HH:mm:ss");
        } catch (Exception ignored) {
        }
        item.endTime = bean.end_time;
        // pdf holds whatever onPostExecute stored when entering through that path; otherwise it is
        // the bean's own value.
        item.pdfUrl = bean.pdf;
        item.teacherId = bean.teaId;

        PageRouterUtil.getAppService().enterClass(item, activity);
    }

    /**
     * Holds the last bean the user tapped, for onPostExecute to read; it stays set until the next
     * tap replaces it.
     */
    private OpenClassBean pendingBean = null;

    @Override
    public void onPostExecute(Object result, int method) {

        // Only method id 2001 is handled. The progress dialog is closed, a null result becomes an
        // empty pdf string, and the stored bean's class is entered if one is pending.
        if (method == 2001) {
            PromptManager.closeProgressDialog();
            String pdf = result == null ? "" : (String) result;
            if (pendingBean != null) {
                pendingBean.pdf = pdf;
                enterClassRoom(activity, pendingBean);
            }
        }
    }

    /**
     * Takes effect only while no list is held: the first non-null list is copied into a new
     * ArrayList. Later calls change nothing, even with different data.
     */
    public void setData(List<OpenClassBean> beans) {
        if (this.beans == null && beans != null) {
            this.beans = new ArrayList<>();
            this.beans.addAll(beans);
            notifyDataSetChanged();
        }
    }
}
