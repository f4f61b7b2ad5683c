/*
 * Builds and runs the account tab. It inflates the tab layout, binds its rows and fills them from
 * a UserBean fetched in the background, then sends each row tap to an activity, a router path or a
 * web page. User data flows from FetchUserInfoTask through onPostExecute into renderUser, which
 * hands off to renderModules, renderLevelAndNickname, renderPoints, renderGoals and
 * renderAvatarAndTips; the stored userBean field is what the later click handlers read. Family
 * accounts load at the same time through IAccountSwitchService callbacks that post back to the UI
 * thread, and the ViewModel delivers email-binding and ad results through LiveData observers
 * registered in init. Avatar changes go through AvatarPicker, onActivityResult and photoCallback,
 * and static GlobalParams flags coordinate reloads and the ad popup across visits.
 */
package com.gardenor.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.account.adapter.FamilyAccountAdapter;
import com.gardenor.account.bean.FamilyAccountBean;
import com.gardenor.account.setting.SettingActivity;
import com.gardenor.account.user.AskLeaverActivity;
import com.gardenor.account.user.InviteFriendActivity;
import com.gardenor.account.user.MyAssetsActivity;
import com.gardenor.account.user.MyOrderActivity;
import com.gardenor.account.user.QrcodeActivity;
import com.gardenor.account.user.RemarkListActivity;
import com.gardenor.account.user.UnitKnowledgeActivity;
import com.gardenor.account.user.UserDetailActivity;
import com.gardenor.account.user.WordsBookActivity;
import com.gardenor.account.user.dialog.TargetSelectDialog;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.FamilyAccountInfo;
import com.gardenor.appstub.account.IAccountSwitchService;
import com.gardenor.appstub.app.bean.TalkEvent;
import com.gardenor.appstub.login.bean.UserBean;
import com.gardenor.basiclib.ads.AdConfigResponse;
import com.gardenor.basiclib.ads.AdPopup;
import com.gardenor.basiclib.ads.AdPopupDialog;
import com.gardenor.basiclib.ads.AdPopupHelper;
import com.gardenor.basiclib.baseui.dialog.LanguageSettingPop;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.email.BindEmailBean;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.common.download.DownloadManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.AvatarPicker;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.TimeFormatUtils;
import com.gardenor.basiclib.common.utils.UserCacheDao;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.AppSwitchUtils;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.basiclib.view.EmailSuggestionHelper;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account.dao.AccountDao;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so every row wired in initViews, initGlobalViews and
 * setEventListener lands in the single onClick dispatcher, and TaskCallback so FetchUserInfoTask
 * can return its UserBean through onPostExecute under request code 1001.
 */
@NBSInstrumented
public class TabAccountFragment extends AbsNoTitleBaseFragment implements View.OnClickListener, AsyncTaskBase.TaskCallback {

    private static final String TAG = "TabAccountFragment";

    public static final String METHOD_TYPE = "method_type";

    public static final String PROFILE = "profile";

    private static final int REQUEST_CODE = 1;

    /**
     * Bundle key under which onSaveInstanceState keeps AvatarPicker's current file path; onCreate
     * reads it back into photoPath, so a result for request code 101 that arrives after the
     * fragment is recreated can still find its file.
     */
    private static final String PATH_KEY = "path";

    private TextView usernameText, mobileText, pointText, pointTimeText, orderListTitle;

    private ViewGroup goalLayout, cikaLayout, monthLayout;

    private ImageView redPointImage;

    private ViewGroup goalRowLayout, collectLayout;

    private TextView classNumText, allTimeText, allCourseText, monthAllCourseText, weekAllCourseText,
            monthEndTimeText, courseTimeText, levelText;

    private TextView allCourseGlobalText, allTimeGlobalText, classNumGlobalText, monthTotalGlobalText,
            courseTimeGlobalText, goalGlobalText, monthAllCourseGlobalText, weekAllCourseGlobalText;

    private WebImageView avatarImage;

    private RelativeLayout myOrderLayout;

    private View buyLayout, orderListLayout;

    private TextView monthTotalText, goalText, feedbackNewMessageText, settingNewTipsText;

    private ViewGroup monthTargetLayout, accountLayout, settingLayout;

    private View monthTargetLine;

    private View goalRootView, monthTargetLineGlobal, weekGoalGlobalLayout;

    private ViewGroup monthTargetGlobalLayout;

    /**
     * Last UserBean passed to renderUser. It stays null until the first successful fetch, and the
     * click branches, the week goal dialog and the permission result all read from it rather than
     * fetching again.
     */
    private UserBean userBean = null;

    private View pointArrow;

    private ViewGroup pointLayout, unitTestLayout, keshiLayout, dalteNixLayout, wordBookLayout, remarkLayout,
            activityLayout, cityPartnerLayout, expressionLayout, inventRecordLayout, consultantLayout, goalSection, goalGlobalLayout,
            unitRecordLayout, hotlineLayout, welfareCenterLayout, bindingWechatLayout, feedbackLayout;

    private LinearLayout languageLayout;
    private TextView languageText;

    private TextView personPointText, keshiText, keshiTimeText, workTimeText;

    private TextView welfareCenterNameText, welfareCenterNewText;

    /**
     * Rebuilt on every setupFamilyAccounts call, over the same list that is stored in
     * familyAccounts; refreshFamilyAccountSelection then flips the selected flags in that list and
     * notifies this adapter.
     */
    private FamilyAccountAdapter familyAccountAdapter;
    private LinearLayout familyAccountsLayout;
    private RecyclerView familyAccountsList;
    private List<FamilyAccountBean> familyAccounts;
    /**
     * Blocks a second family switch while one is in progress; it is set in switchFamilyAccount,
     * and in this class it is cleared only in AccountSwitchCallback.onError.
     */
    private boolean switchingAccount;

    private ViewGroup giftLayout;
    private TextView giftText;

    private ScrollView loginScroll;

    /**
     * Created on the first language tap and reused afterwards, keeping the same listener.
     */
    private LanguageSettingPop languagePop;

    private TextView shopNameText;
    private View shopLayout;
    private View shopLayoutTwo;

    private ViewGroup inventRecordTwoLayout;
    private ViewGroup expressionLayoutTwo;

    private View inviteFriendLayout;
    private TextView inviteFriendText;

    private TextView certificateText;
    private View certificateLayout;
    private TextView certificateNewText;
    private TextView expressionText;
    private TextView activityText;
    private TextView unitRecordNewText;

    /**
     * Holds the cached ad configuration and pictures for the popup; the observer in setDataObserve
     * stores server responses in it, while showAdIfNeeded and showAdPopup read the ad, fetch its
     * picture and record shows and clicks.
     */
    private final AdPopupHelper adCache = new AdPopupHelper("profile");

    /**
     * Built once on the first goal tap, so the level, hint and weekly target given to it come from
     * the userBean held at that moment.
     */
    private TargetSelectDialog weekGoalDialog;

    private View medalLayout;
    private TextView medalText;
    private TextView medalNewText;
    private View levelWordLayout;
    private TextView levelWordText;

    private View serviceContactLayout;
    private TextView serviceContactText;
    private TextView serviceTimeText;

    private View learningPlanLayout;
    private TextView learningPlanText;

    private View recommendCodeLayout;
    private LottieAnimationView recommendCodeAnimation;
    private TextView recommendCodeText;

    private EditText emailEdit;
    private EmailSuggestionHelper emailSuggestionHelper;
    private View bindSureView;
    private View collectEmailLayout;

    /**
     * Lets renderAvatarAndTips show the photo tip or the address tip at most once per fragment
     * instance; it is set to false the first time either dialog is shown.
     */
    private boolean shouldShowTips = true;

    /**
     * Obtained in onCreate; setDataObserve, onHiddenChanged and several click branches use it
     * directly, so they rely on onCreate having run first.
     */
    private AccountViewModel viewModel;

    /**
     * Shared listener for the four small introduction slots; renderIntroductions stores each
     * slot's IntroductionBean as the view tag, which onActivityIconClicked reads back.
     */
    private final View.OnClickListener itemClickListener = (v) -> onActivityIconClicked(v);

    /**
     * Replaced in onCreate, and onOptionDlgBtn1Clicked creates one again if it is null; the avatar
     * tap, onActivityResult, onSaveInstanceState and onRequestPermissionsResult use it directly,
     * so it must exist from onCreate onward.
     */
    private AvatarPicker photoHelper = null;

    /**
     * Path restored from saved state; for request code 101, onActivityResult uses it in preference
     * to photoHelper.currentFilePath whenever it is non-empty.
     */
    private String photoPath = "";

    /**
     * Bitmap returned by photoHelper.loadBitmap for the crop result. photoCallback treats null
     * here as a failed upload, and the field is dropped again when the server response has no
     * picture URL.
     */
    private Bitmap cachedBitmap = null;

    /**
     * Receives the upload result for the cropped avatar started in onActivityResult. onSuc expects
     * a JSON body whose "res" object holds "pic_url": if the body parses to null it returns
     * silently, and if the URL is missing or empty it shows the failure toast. On success the URL
     * goes into GlobalParams.cookieValue, AvatarPicker's temp files are deleted, and the avatar
     * view is updated; when a user is loaded, userBean.avatar and both avatar caches for the
     * current user id are updated too.
     */
    private AvatarPicker.UploadCallback photoCallback = new AvatarPicker.UploadCallback() {
        @Override
        public void onFail(Throwable t) {
            PromptManager.showToast(getRString("tab_account_fail"));
        }

        @Override
        public void onSuc(String res) {
            if (cachedBitmap == null) {
                PromptManager.showToast(getRString("tab_account_fail"));
                return;
            }
            JSONObject resultObj = JSON.parseObject(res);
            if (resultObj == null) {
                return;
            }
            JSONObject subObj = resultObj.getJSONObject("res");
            String cookValue = subObj == null ? null : subObj.getString("pic_url");
            if (TextUtils.isEmpty(cookValue)) {
                PromptManager.showToast(getRString("tab_account_fail"));
                cachedBitmap = null;
                return;
            }
            GlobalParams.cookieValue = cookValue;
            photoHelper.deleteTempFiles();
            PromptManager.showToast(getRString("tab_account_success"));

            avatarImage.displayImageWithError(cookValue, R.drawable.tea, R.drawable.tea);
            if (userBean != null) {
                userBean.avatar = cookValue;
                //用户换了头像，保存到本地缓存
                UserCacheDao.saveAvatar(mActivity, cookValue);
                UserCacheDao.saveUserAvatar(mActivity, cookValue, GlobalParams.lastMessage);
            }
        }
    };

    /**
     * Hides entry rows according to AppSwitchUtils switches, where a switch that is on hides its
     * row and one that is off shows it. It runs last in renderModules, so its result overrides
     * visibility chosen earlier in that method.
     */
    private void updateEntryVisibility() {
        boolean isService = AppSwitchUtils.getSwitch("service_num");
        hotlineLayout.setVisibility(isService ? View.GONE : View.VISIBLE);
        ViewUtils.setVisibility(findViewById(R.id.rl_clock), AppSwitchUtils.getSwitch("attend_record") ? View.GONE : View.VISIBLE);
        ViewUtils.setVisibility(findViewById(R.id.rl_wordbook), AppSwitchUtils.getSwitch("word_book") ? View.GONE : View.VISIBLE);
        ViewUtils.setVisibility(findViewById(R.id.rl_myaccount_MyCollect), AppSwitchUtils.getSwitch("collection_tea") ? View.GONE : View.VISIBLE);
        remarkLayout.setVisibility(AppSwitchUtils.getSwitch("tea_comments") ? View.GONE : View.VISIBLE);
        hotlineLayout.setVisibility(View.GONE);
    }

    /**
     * Can only hide the unit record row, and only when the "unit_knowledge" switch is on; it never
     * makes the row visible, so the caller must set the visibility first.
     */
    public void updateUnitRecordVisibility() {
        boolean isUnit = AppSwitchUtils.getSwitch("unit_knowledge");
        if (isUnit) {
            unitRecordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected boolean getNetWork() {
        return true;
    }

    /**
     * Binds every view field from the inflated layout and applies the first texts. Some lookups go
     * through the fragment's findViewById and others through tab_account; later code uses these
     * fields without null checks, so each id must exist in activity_main_tab_account.
     */
    @SuppressLint("NewApi")
    private void initViews(final View tab_account) {
        allCourseText = (TextView) findViewById(R.id.mTvAllCourse);
        allTimeText = (TextView) findViewById(R.id.mTvAllTime);
        monthAllCourseText = (TextView) findViewById(R.id.mTvMonthAllCourse);
        weekAllCourseText = (TextView) findViewById(R.id.mTvWeekAllCourse);
        myOrderLayout = (RelativeLayout) findViewById(R.id.rl_my_order);
        orderListLayout = findViewById(R.id.rl_order_list);
        orderListTitle = (TextView) findViewById(R.id.tv_order_list_title);
        ResourceUtil.setText(findViewById(R.id.tv_north_american_class_hours), "account_xml_order_north_american_class_hours");
        // When GlobalParams.isChinese() is true the stat labels get 12, otherwise 10;
        // TextView.setTextSize(float) reads the value as sp.
        float statTextSize = GlobalParams.isChinese() ? 12 : 10;
        allCourseText.setTextSize(statTextSize);
        allTimeText.setTextSize(statTextSize);
        monthAllCourseText.setTextSize(statTextSize);
        weekAllCourseText.setTextSize(statTextSize);

        tab_account.findViewById(R.id.iv_qrcode).setOnClickListener(this);
        accountLayout = (ViewGroup) tab_account.findViewById(R.id.my_account_rl);
        settingLayout = (ViewGroup) tab_account.findViewById(R.id.rl_setting);
        inviteFriendLayout = tab_account.findViewById(R.id.rl_invite_friend);
        inviteFriendLayout.setOnClickListener(this);
        inviteFriendText = (TextView) tab_account.findViewById(R.id.tv_invite_friend);
        avatarImage = (WebImageView) tab_account.findViewById(R.id.img_myaccount_tag);
        redPointImage = (ImageView) tab_account.findViewById(R.id.red_point);
        personPointText = (TextView) tab_account.findViewById(R.id.tv_person_point);
        keshiTimeText = (TextView) tab_account.findViewById(R.id.tv_person_keshitime);
        keshiText = (TextView) tab_account.findViewById(R.id.tv_person_keshi);
        pointTimeText = (TextView) tab_account.findViewById(R.id.tv_person_pointtime);
        goalLayout = (ViewGroup) tab_account.findViewById(R.id.ll_goal);
        cikaLayout = (ViewGroup) tab_account.findViewById(R.id.rl_cika);
        buyLayout = tab_account.findViewById(R.id.rl_buy);
        buyLayout.setOnClickListener(this);
        monthLayout = (ViewGroup) tab_account.findViewById(R.id.rl_month);
        monthEndTimeText = (TextView) monthLayout.findViewById(R.id.tv_month_valid_endtime);
        keshiLayout = (ViewGroup) tab_account.findViewById(R.id.rl_keshi);
        usernameText = (TextView) tab_account.findViewById(R.id.tv_myacc_username);
        mobileText = (TextView) tab_account.findViewById(R.id.tv_mobile);
        goalRowLayout = (ViewGroup) tab_account.findViewById(R.id.rl_mygoal);
        collectLayout = (ViewGroup) tab_account.findViewById(R.id.rl_myaccount_MyCollect);
        unitTestLayout = (ViewGroup) tab_account.findViewById(R.id.rl_unit_test);
        inventRecordLayout = (ViewGroup) tab_account.findViewById(R.id.rl_my_invent_record);
        cityPartnerLayout = (ViewGroup) tab_account.findViewById(R.id.rl_my_city_partner);
        welfareCenterLayout = (ViewGroup) tab_account.findViewById(R.id.welfare_center_layout);
        welfareCenterLayout.setOnClickListener(this);
        welfareCenterNameText = (TextView) welfareCenterLayout.findViewById(R.id.tv_welfare_center_name);
        welfareCenterNewText = (TextView) welfareCenterLayout.findViewById(R.id.tv_welfare_center_new);
        dalteNixLayout = (ViewGroup) tab_account.findViewById(R.id.rl_daltenix);
        wordBookLayout = (ViewGroup) tab_account.findViewById(R.id.rl_wordbook);
        remarkLayout = (ViewGroup) tab_account.findViewById(R.id.rl_remark);
        loginScroll = (ScrollView) tab_account.findViewById(R.id.tab_loginLayout);
        classNumText = (TextView) tab_account.findViewById(R.id.tv_account_classnum);
        courseTimeText = (TextView) tab_account.findViewById(R.id.tv_account_time);
        goalText = (TextView) tab_account.findViewById(R.id.tv_account_mygoal);
        shopLayout = tab_account.findViewById(R.id.shangcheng_layout);
        shopLayoutTwo = tab_account.findViewById(R.id.shangcheng_layout_two);
        expressionLayoutTwo = (ViewGroup) tab_account.findViewById(R.id.rl_my_expression_two);
        inventRecordTwoLayout = (ViewGroup) tab_account.findViewById(R.id.rl_my_invent_record_two);
        shopLayout.setOnClickListener(this);
        shopNameText = (TextView) shopLayout.findViewById(R.id.shangke_name);
        levelText = (TextView) tab_account.findViewById(R.id.tv_myAccount_currentLevel);
        pointText = (TextView) tab_account.findViewById(R.id.tv_point);
        pointArrow = tab_account.findViewById(R.id.iv_arrow_point);
        pointLayout = (ViewGroup) tab_account.findViewById(R.id.ll_point);
        giftLayout = (ViewGroup) tab_account.findViewById(R.id.rl_my_gift);
        giftText = (TextView) tab_account.findViewById(R.id.mTvGift);
        languageText = (TextView) tab_account.findViewById(R.id.mTvLanguage);
        languageLayout = (LinearLayout) tab_account.findViewById(R.id.mRlLanguage);
        // Shows the saved language name at startup; after a change, LanguageChangeListener writes
        // the new name into the same view.
        languageText.setText(LocalManageUtil.getSavedLanguageName(getContext()));
        consultantLayout = (ViewGroup) tab_account.findViewById(R.id.my_consultant);
        workTimeText = (TextView) tab_account.findViewById(R.id.tv_worktime);
        workTimeText.setText(TimeFormatUtils.getBusinessHoursRange());
        feedbackLayout = (ViewGroup) tab_account.findViewById(R.id.feedback_layout);
        feedbackNewMessageText = (TextView) feedbackLayout.findViewById(R.id.new_message);
        hotlineLayout = (ViewGroup) tab_account.findViewById(R.id.rl_hotline);
        hotlineLayout.setOnClickListener(this);
        bindingWechatLayout = (ViewGroup) tab_account.findViewById(R.id.account_binding_wechat);
        monthTotalText = (TextView) findViewById(R.id.tv_month_total);
        monthTargetLayout = (ViewGroup) findViewById(R.id.ll_month_target);
        monthTargetLine = findViewById(R.id.iv_month_target_line);
        settingNewTipsText = (TextView) tab_account.findViewById(R.id.tv_setting_new_tips);
        // The settings badge starts from the message center's state here; event 2016 in
        // onPointEvent changes it later.
        if (PageRouterUtil.getMsgCenterService().hasNewTextBookSortedMessage()) {
            settingNewTipsText.setVisibility(View.VISIBLE);
        } else {
            settingNewTipsText.setVisibility(View.GONE);
        }
        activityLayout = (ViewGroup) tab_account.findViewById(R.id.rl_my_activity);
        activityText = (TextView) activityLayout.findViewById(R.id.my_activity_text_view);
        expressionLayout = (ViewGroup) tab_account.findViewById(R.id.rl_my_expression);
        expressionText = (TextView) expressionLayout.findViewById(R.id.my_expression_text_view);
        unitRecordLayout = (ViewGroup) tab_account.findViewById(R.id.rl_unit_record);
        unitRecordNewText = (TextView) unitRecordLayout.findViewById(R.id.tv_unit_record_new);
        goalSection = (ViewGroup) findViewById(R.id.tab_account_goal);
        learningPlanLayout = findViewById(R.id.rl_learning_plan);
        learningPlanText = (TextView) findViewById(R.id.tv_learning_plan);
        recommendCodeLayout = findViewById(R.id.rl_recommend_code);
        recommendCodeAnimation = (LottieAnimationView) findViewById(R.id.lottie_recommend_code);
        recommendCodeText = (TextView) findViewById(R.id.tv_recommend_code);
        certificateLayout = findViewById(R.id.rl_my_certificate);
        certificateText = (TextView) findViewById(R.id.tv_my_certificate);
        certificateNewText = (TextView) findViewById(R.id.tv_my_certificate_new);
        medalLayout = findViewById(R.id.rl_my_medal);
        medalText = (TextView) findViewById(R.id.tv_my_medal);
        medalNewText = (TextView) findViewById(R.id.tv_my_medal_new);
        levelWordLayout = findViewById(R.id.rl_level_word);
        levelWordText = (TextView) findViewById(R.id.tv_level_word);
        serviceContactLayout = findViewById(R.id.account_service_contact);
        serviceContactText = (TextView) findViewById(R.id.tv_service_contact);
        serviceTimeText = (TextView) findViewById(R.id.tv_service_time);
        // The order matters: initGlobalViews binds the global stat views that
        // applyTextTranslations then writes to, so it must run before it.
        initEmailBinding(tab_account);
        checkBuyMode();
        applyStatTextTranslations();
        initGlobalViews();
        applyTextTranslations();
    }

    /**
     * Shows or hides each optional module row from the matching UserBean entry. A row appears only
     * when its entry exists and, depending on the row, is enabled or has a URL, and its label
     * comes from the entry's text. It then chooses between the classic group and the test group by
     * isABTest, and finally lets updateEntryVisibility apply the feature switches on top.
     */
    private void renderModules(UserBean userBean) {
        // The QR icon needs the server flag and needs isNewClassUser to be false; it is looked up
        // through the activity rather than the fragment's view.
        mActivity.findViewById(R.id.iv_qrcode).setVisibility(userBean.isShowQrCode && !UserPrefs.isNewClassUser() ? View.VISIBLE : View.GONE);
        if (userBean.showInventEntry) {
            inviteFriendLayout.setVisibility(View.VISIBLE);
            inviteFriendText.setText(userBean.inventEntryText);
        } else {
            inviteFriendLayout.setVisibility(View.GONE);
        }

        activityLayout.setVisibility((userBean.huoDong == null || !userBean.huoDong.isEnable()) ? View.GONE : View.VISIBLE);
        activityText.setText(userBean.huoDong == null ? null : userBean.huoDong.text);

        expressionLayout.setVisibility((userBean.expression == null || !userBean.expression.isEnable()) ? View.GONE : View.VISIBLE);
        expressionText.setText(userBean.expression == null ? null : userBean.expression.text);

        consultantLayout.setVisibility((userBean.consultant == null || !userBean.consultant.isEnable()) ? View.GONE : View.VISIBLE);
        ((TextView) consultantLayout.findViewById(R.id.tv_consultant_title)).setText(userBean.consultant == null ? null : userBean.consultant.text);

        feedbackLayout.setVisibility((userBean.onlineService == null || !userBean.onlineService.isEnable()) ? View.GONE : View.VISIBLE);
        ((TextView) feedbackLayout.findViewById(R.id.tv_online_server_title)).setText(userBean.onlineService == null ? null : userBean.onlineService.text);

        if (userBean.myInventRecord != null && userBean.myInventRecord.isEnable()) {
            inventRecordLayout.setVisibility(View.VISIBLE);
            ((TextView) inventRecordLayout.findViewById(R.id.my_invite_record_text_view)).setText(userBean.myInventRecord.text);
        } else {
            inventRecordLayout.setVisibility(View.GONE);
        }

        if (userBean.myCityPartner != null && userBean.myCityPartner.isEnable()) {
            cityPartnerLayout.setVisibility(View.VISIBLE);
            ((TextView) cityPartnerLayout.findViewById(R.id.my_city_partner_text_view)).setText(userBean.myCityPartner.text);
        } else {
            cityPartnerLayout.setVisibility(View.GONE);
        }

        // The welfare center row needs a non-empty URL as well as the enable flag; empty server
        // text falls back to the localized default name.
        if (userBean.welfareCenter != null && userBean.welfareCenter.isEnable() && !TextUtils.isEmpty(userBean.welfareCenter.url)) {
            welfareCenterLayout.setVisibility(View.VISIBLE);
            welfareCenterNameText.setText(TextUtils.isEmpty(userBean.welfareCenter.text) ? getRString("tab_account_txt_welfare_center") : userBean.welfareCenter.text);
            welfareCenterNewText.setVisibility(userBean.welfareCenter.isNew ? View.VISIBLE : View.GONE);
        } else {
            welfareCenterLayout.setVisibility(View.GONE);
        }

        if (userBean.unitTest == null) {
            unitTestLayout.setVisibility(View.GONE);
        } else {
            // Only a null URL hides this row; an empty string still shows it, which differs from
            // the certificate and medal rows below, where TextUtils.isEmpty decides.
            unitTestLayout.setVisibility(userBean.unitTest.url == null ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(userBean.unitTest.text)) {
                ((TextView) unitTestLayout.findViewById(R.id.tv_unit_test)).setText(userBean.unitTest.text);
            }
            unitTestLayout.findViewById(R.id.tv_unit_test_new).setVisibility(userBean.unitTest.isNew ? View.VISIBLE : View.GONE);
        }

        if (userBean.dalteNix == null) {
            dalteNixLayout.setVisibility(View.GONE);
        } else {
            dalteNixLayout.setVisibility(userBean.dalteNix.url == null ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(userBean.dalteNix.text)) {
                ((TextView) dalteNixLayout.findViewById(R.id.tv_picture_view)).setText(userBean.dalteNix.text);
            }
        }

        // When UserPrefs.isJunior is true the row follows the server's unit knowledge report.
        // Otherwise it shows the local unit knowledge entry only for buyers whose isNewClassUser
        // is false, and updateUnitRecordVisibility may still hide it.
        if (UserPrefs.isJunior()) {
            // this.userBean and the parameter are the same object here, because renderUser assigns
            // the field before calling this method.
            if (this.userBean == null || this.userBean.unitKnowledgeReport == null) {
                unitRecordLayout.setVisibility(View.GONE);
            } else {
                unitRecordLayout.setVisibility(userBean.unitKnowledgeReport.url == null ? View.GONE : View.VISIBLE);
                unitRecordNewText.setVisibility(userBean.unitKnowledgeReport.isNew ? View.VISIBLE : View.GONE);
                ((TextView) unitRecordLayout.findViewById(R.id.tv_unit_report)).setText(userBean.unitKnowledgeReport.text);
            }
        } else {
            if (UserPrefs.isBuy() && !UserPrefs.isNewClassUser()) {
                unitRecordNewText.setVisibility(View.GONE);
                ((TextView) unitRecordLayout.findViewById(R.id.tv_unit_report)).setText(getRString("tab_account_unit_tag"));
                unitRecordLayout.setVisibility(View.VISIBLE);
            } else {
                unitRecordLayout.setVisibility(View.GONE);
            }
            updateUnitRecordVisibility();
        }

        if (userBean.myCertificate != null) {
            certificateLayout.setVisibility(TextUtils.isEmpty(userBean.myCertificate.url) ? View.GONE : View.VISIBLE);
            certificateText.setText(userBean.myCertificate.text);
            certificateNewText.setVisibility(userBean.myCertificate.isNew ? View.VISIBLE : View.GONE);
        } else {
            certificateLayout.setVisibility(View.GONE);
        }

        if (userBean.myCertificate != null) {
            certificateLayout.setVisibility(TextUtils.isEmpty(userBean.myCertificate.url) ? View.GONE : View.VISIBLE);
            certificateText.setText(userBean.myCertificate.text);
            certificateNewText.setVisibility(userBean.myCertificate.isNew ? View.VISIBLE : View.GONE);
        } else {
            certificateLayout.setVisibility(View.GONE);
        }

        if (userBean.myMedals == null || !userBean.myMedals.isEnable()) {
            medalLayout.setVisibility(View.GONE);
        } else {
            medalLayout.setVisibility(TextUtils.isEmpty(userBean.myMedals.url) ? View.GONE : View.VISIBLE);
            medalText.setText(userBean.myMedals.text);
            medalNewText.setVisibility(userBean.myMedals.isNew ? View.VISIBLE : View.GONE);
        }

        if (userBean.myGift == null || !userBean.myGift.isEnable()) {
            giftLayout.setVisibility(View.GONE);
        } else {
            giftLayout.setVisibility(View.VISIBLE);
            giftText.setText(userBean.myGift.text);
        }

        if (userBean.myMessage == null || !userBean.myMessage.isEnable()) {
            levelWordLayout.setVisibility(View.GONE);
        } else {
            levelWordLayout.setVisibility(View.VISIBLE);
            levelWordText.setText(userBean.myMessage.text);
        }

        // The red dot on the remark row stays visible for any isCourseDesc value other than "0",
        // null included; tapping the remark row hides it until the next render.
        if ("0".equals(userBean.isCourseDesc)) {
            redPointImage.setVisibility(View.GONE);
        } else {
            redPointImage.setVisibility(View.VISIBLE);
        }

        updateShopEntry(userBean);

        // An isABTest of 0 shows the classic group. Any other value shows the introduction grid
        // when introductions exist, and otherwise hides the test group.
        if (userBean.isABTest == 0) {
            findViewById(R.id.tab_account_group_one).setVisibility(View.VISIBLE);
            findViewById(R.id.tab_account_group_one_test).setVisibility(View.GONE);
        } else if (userBean.introductions != null) {
            renderIntroductions(userBean);
            updateShopAndExpression(userBean);
        } else {
            findViewById(R.id.tab_account_group_one_test).setVisibility(View.GONE);
        }
        // Independent of the branch above, the classic group is hidden whenever neither the invite
        // entry nor the shop entry is on, even if that branch just showed it.
        if (!userBean.showInventEntry && !userBean.showShangcheng) {
            findViewById(R.id.tab_account_group_one).setVisibility(View.GONE);
        }
        updateEntryVisibility();
    }

    /**
     * Fills the test group from the server introductions. Slots 0 and 1 are the wide share and
     * activity banners, and slots 2 to 5 are four small icons with captions. Fewer than six
     * entries hide the whole group, and more than six are cut to six; for example, eight entries
     * render indices 0 to 5 and ignore 6 and 7. The group title is set last from
     * introductionTitle, replacing the localized text set above.
     */
    private void renderIntroductions(UserBean userBean) {
        findViewById(R.id.tab_account_group_one).setVisibility(View.GONE);
        int introductionCount = userBean.introductions == null ? 0 : userBean.introductions.size();
        if (introductionCount < 6) {
            findViewById(R.id.tab_account_group_one_test).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.tab_account_group_one_test).setVisibility(View.VISIBLE);
        // Both arrays are indexed by introduction position; moduleTextViews[0] and [1] stay null
        // because the banners have no caption, which is why the caption write below checks for
        // null.
        WebImageView[] mouduleImageViews = {null, null, null, null, null, null};
        TextView[] moduleTextViews = {null, null, null, null, null, null};
        View v = findViewById(R.id.tab_account_group_one_test);
        TextView module_title = (TextView) v.findViewById(R.id.module_title);
        WebImageView my_share_iv = (WebImageView) v.findViewById(R.id.my_share_iv);
        WebImageView my_activity_iv = (WebImageView) v.findViewById(R.id.my_activity_iv);
        WebImageView position1_iv = (WebImageView) v.findViewById(R.id.position1_iv);
        WebImageView position2_iv = (WebImageView) v.findViewById(R.id.position2_iv);
        WebImageView position3_iv = (WebImageView) v.findViewById(R.id.position3_iv);
        WebImageView position4_iv = (WebImageView) v.findViewById(R.id.position4_iv);
        LinearLayout position1_ll = (LinearLayout) v.findViewById(R.id.position1_ll);
        LinearLayout position2_ll = (LinearLayout) v.findViewById(R.id.position2_ll);
        LinearLayout position3_ll = (LinearLayout) v.findViewById(R.id.position3_ll);
        LinearLayout position4_ll = (LinearLayout) v.findViewById(R.id.position4_ll);
        TextView position1_tv = (TextView) v.findViewById(R.id.position1_tv);
        TextView position2_tv = (TextView) v.findViewById(R.id.position2_tv);
        TextView position3_tv = (TextView) v.findViewById(R.id.position3_tv);
        TextView position4_tv = (TextView) v.findViewById(R.id.position4_tv);
        ResourceUtil.setText(position1_tv, "account_xml_order_monthly_clocking");
        ResourceUtil.setText(module_title, "account_xml_order_invite_friends");
        mouduleImageViews[0] = my_share_iv;
        mouduleImageViews[1] = my_activity_iv;
        mouduleImageViews[2] = position1_iv;
        mouduleImageViews[3] = position2_iv;
        mouduleImageViews[4] = position3_iv;
        mouduleImageViews[5] = position4_iv;
        moduleTextViews[2] = position1_tv;
        moduleTextViews[3] = position2_tv;
        moduleTextViews[4] = position3_tv;
        moduleTextViews[5] = position4_tv;
        if (introductionCount > 6) {
            introductionCount = 6;
        }
        for (int i = 0; i < introductionCount; i++) {
            UserBean.IntroductionBean introductionBean = userBean.introductions.get(i);
            // A null entry leaves that slot's image and caption as they were from the previous
            // render.
            if (introductionBean == null) {
                continue;
            }
            // Banners and icons use different placeholders, and large screens load iconPad instead
            // of iconPhone.
            if (i < 2) {
                if (ScreenUtils.isLargeScreen(getContext())) {
                    mouduleImageViews[i].displayImage2(introductionBean.iconPad, R.drawable.introduction_pad_default);
                } else {
                    mouduleImageViews[i].displayImage2(introductionBean.iconPhone, R.drawable.introduction_phone_default);
                }
            } else {
                if (ScreenUtils.isLargeScreen(getContext())) {
                    mouduleImageViews[i].displayImage2(introductionBean.iconPad, R.drawable.introduction_cell_default);
                } else {
                    mouduleImageViews[i].displayImage2(introductionBean.iconPhone, R.drawable.introduction_cell_default);
                }
                if (moduleTextViews[i] != null) {
                    moduleTextViews[i].setText(introductionBean.text);
                }
            }
        }
        // Posted so the banner has been measured and getWidth returns its real width rather than
        // 0.
        if (ScreenUtils.isLargeScreen(getContext())) {
            my_share_iv.post(() -> adjustImageHeights(my_share_iv, my_activity_iv));
        }
        my_share_iv.setOnClickListener(clicked -> onShareClicked(userBean, clicked));
        my_activity_iv.setOnClickListener(clicked -> onPaClicked(userBean, clicked));
        // introductionCount is at least 6 by this point, so indices 2 to 5 exist; these tags are
        // what onActivityIconClicked reads when a slot is tapped.
        if (introductionCount > 0) {
            try {
                position1_ll.setTag(userBean.introductions.get(2));
                position2_ll.setTag(userBean.introductions.get(3));
                position3_ll.setTag(userBean.introductions.get(4));
                position4_ll.setTag(userBean.introductions.get(5));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        position1_ll.setOnClickListener(itemClickListener);
        position2_ll.setOnClickListener(itemClickListener);
        position3_ll.setOnClickListener(itemClickListener);
        position4_ll.setOnClickListener(itemClickListener);
        module_title.setText(userBean.introductionTitle);
    }

    /**
     * Binds the family account panel and sets its localized title and hint; the list gets its
     * layout manager, decoration and adapter later, in setupFamilyAccounts.
     */
    private void initFamilyAccountViews(View root) {
        familyAccountsLayout = root.findViewById(R.id.ll_family_accounts);
        familyAccountsList = root.findViewById(R.id.rv_family_accounts);
        TextView titleText = root.findViewById(R.id.tv_family_account_title);
        TextView clickAvatarTipText = root.findViewById(R.id.tv_family_account_click_tip);
        titleText.setText(ResourceUtil.getLocalizedString("account_family_title"));
        clickAvatarTipText.setText(ResourceUtil.getLocalizedString("account_family_click_avatar"));
    }

    /**
     * Logs the tap, builds the popup on first use and anchors it on the avatar view;
     * LanguageChangeListener writes the chosen name back into languageText.
     */
    private void showLanguagePop() {
        DataCollect.onClickEvent(getContext(), "CK_ACCOUNT_SWITCH_LANGUAGE");
        if (languagePop == null) {
            languagePop = new LanguageSettingPop(getActivity(), 1);
            languagePop.setListener(new LanguageChangeListener());
        }
        languagePop.showBirthPop(avatarImage);
    }

    /**
     * Adds a fixed gap after every family account item except the last: on the right in
     * left-to-right layouts and on the left in right-to-left ones. For example, with three items
     * and a 40dp gap, items 0 and 1 get the gap and item 2 gets none.
     */
    private static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int spaceSize;

        SpaceItemDecoration(int spaceSize) {
            this.spaceSize = spaceSize;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // A view that has no adapter position gets no offset, and neither does any view while
            // no adapter is set.
            int adapterPosition = parent.getChildAdapterPosition(view);
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            final RecyclerView.Adapter<?> adapter = parent.getAdapter();
            if (adapter == null) {
                return;
            }
            final int itemCount = adapter.getItemCount();
            if (adapterPosition >= itemCount - 1) {
                return;
            }
            if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                outRect.left = spaceSize;
            } else {
                outRect.right = spaceSize;
            }
        }
    }

    /**
     * Binds the stat views that onResume shows instead of goalSection when
     * GlobalParams.isChinese() is false, along with the email banner controls, and routes the
     * clicks of the week goal, goal root and submit views to onClick.
     */
    private void initGlobalViews() {
        goalGlobalLayout = (ViewGroup) findViewById(R.id.mLlGoalGlobalLayout);
        allCourseGlobalText = (TextView) findViewById(R.id.mTvAllCourseGlobal);
        allTimeGlobalText = (TextView) findViewById(R.id.mTvAllTimeGlobal);
        monthAllCourseGlobalText = (TextView) findViewById(R.id.mTvMonthAllCourseGlobal);
        weekAllCourseGlobalText = (TextView) findViewById(R.id.mTvWeekAllCourseGlobal);

        classNumGlobalText = (TextView) findViewById(R.id.tv_account_classnum_global);
        courseTimeGlobalText = (TextView) findViewById(R.id.tv_account_time_global);
        monthTotalGlobalText = (TextView) findViewById(R.id.tv_month_total_global);
        goalGlobalText = (TextView) findViewById(R.id.tv_account_mygoal_global);
        monthTargetGlobalLayout = (ViewGroup) findViewById(R.id.ll_month_target_global);

        monthTargetLineGlobal = findViewById(R.id.iv_month_target_line_global);
        weekGoalGlobalLayout = findViewById(R.id.ll_week_goal_global);
        goalRootView = findViewById(R.id.ll_goal_root);
        bindSureView = findViewById(R.id.tv_bind_sure);
        collectEmailLayout = findViewById(R.id.cl_collect_email);
        weekGoalGlobalLayout.setOnClickListener(this);
        goalRootView.setOnClickListener(this);
        bindSureView.setOnClickListener(this);
    }

    private void applyTextTranslations() {
        ResourceUtil.setText(allCourseGlobalText, "tab_account_studay_num");
        ResourceUtil.setText(allTimeGlobalText, "tab_account_speak_time");
        ResourceUtil.setText(monthAllCourseGlobalText, "tab_account_month_num");
        ResourceUtil.setText(weekAllCourseGlobalText, "tab_account_week");
    }

    /**
     * Starts a switch to another family account, unless that account is already selected or a
     * switch is still running. The current user id is captured first so the callback can report
     * both ends of the switch. The progress dialog opened here, and the switchingAccount flag, are
     * reset in AccountSwitchCallback.onError.
     */
    private void switchFamilyAccount(FamilyAccountBean selectedAccount, int position) {
        if (selectedAccount.selected || switchingAccount) {
            return;
        }
        IAccountSwitchService service = PageRouterUtil.getAccountSwitchService();
        if (service == null) {
            return;
        }
        String previousAccountId = GlobalParams.lastMessage;
        switchingAccount = true;
        PromptManager.showProgressDialog(mActivity);
        service.switchToFamilyAccount(mActivity, selectedAccount.userId,
                selectedAccount.name, new AccountSwitchCallback(this, previousAccountId, selectedAccount));
    }

    /**
     * Turns the failure enum into the short reason string sent with the analytics event. Null
     * yields null, so reportFamilySwitch adds no reason key, and any value not listed becomes
     * "Other".
     */
    private String formatSwitchFailureReason(IAccountSwitchService.SwitchFailureReason reason) {
        if (reason == null) {
            return null;
        }
        switch (reason) {
            case CONNECTION_TIMED_OUT:
                return "Connection timed out";
            case SESSION_EXPIRED:
                return "Session expired";
            default:
                return "Other";
        }
    }

    /**
     * Sends one CK_FAMILY_ACCOUNT event per switch attempt. Null ids become empty strings so the
     * map never holds null, and a reason is attached only to failures that have a non-empty one.
     */
    private void reportFamilySwitch(String currentAccountId, String targetAccountId,
                                    boolean success, String reason) {
        Map<String, String> params = new HashMap<>();
        params.put("current_account_id", currentAccountId == null ? "" : currentAccountId);
        params.put("target_account_id", targetAccountId == null ? "" : targetAccountId);
        params.put("result", success ? "success" : "fail");
        if (!success && !TextUtils.isEmpty(reason)) {
            params.put("reason", reason);
        }
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_FAMILY_ACCOUNT", params);
    }

    /**
     * Loads the current user's info off the main thread for refreshUserData and caches its avatar
     * URL. A null result or any exception opens the error page through toPostErrorActivity and
     * returns null, which onPostExecute turns into a retry hint.
     */
    @NBSInstrumented
    private static class FetchUserInfoTask extends AsyncTaskBase {

        public FetchUserInfoTask(Activity context, AsyncTaskBase.TaskCallback taskCallback, int requestCode) {
            super(context, taskCallback, requestCode);
        }

        /**
         * Generic entry point; the cast holds because refreshUserData executes with a Void array.
         * Every return path through both overloads pairs preRunMethod with sufRunMethod for the
         * instrumentation.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            UserBean result = doInBackground((Void[]) params);
            NBSRunnableInstrumentation.sufRunMethod(this);
            return result;
        }

        protected UserBean doInBackground(Void... voids) {
            NBSRunnableInstrumentation.preRunMethod(this);
            UserBean result;
            try {
                // Fetches by GlobalParams.lastMessage, the same value the rest of this class
                // passes as "userId" and compares with family account ids.
                result = AccountDao.getUserInfo(GlobalParams.lastMessage, mAppContext);
                if (result == null) {
                    PromptManager.toPostErrorActivity(mAppContext);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return null;
                }
                // Both avatar caches are written for the current user id, as photoCallback does
                // after a successful upload.
                UserCacheDao.saveAvatar(mAppContext, result.avatar);
                UserCacheDao.saveUserAvatar(mAppContext, result.avatar, GlobalParams.lastMessage);
            } catch (Exception e) {
                LevelLogger.logError(TAG, "获取个人信息错误的原因为..." + e.toString());
                PromptManager.toPostErrorActivity(mAppContext);
                NBSRunnableInstrumentation.sufRunMethod(this);
                return null;
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return result;
        }
    }

    /**
     * setDataObserve reads viewModel, which is created in onCreate, so this must run after
     * onCreate. showMainContent(false) shows the scroll container without starting a load.
     */
    @Override
    public void init() {
        super.init();
        showMainContent(false);
        setDataObserve();
    }

    /**
     * GlobalParams.isRecording works as a one-shot reload flag. Click handlers such as the unit
     * test row and the introduction icons set it before leaving the tab, and the next onResume
     * that runs while syncing clears it and reloads user data.
     */
    private void refreshAfterReturn() {
        if (GlobalParams.isRecording) {
            GlobalParams.isRecording = false;
            refreshUserData();
        }
    }

    /**
     * Gives both banners a 3.2:1 aspect from the share banner's measured width; for example, 960
     * px wide gives 300 px tall.
     */
    private static void adjustImageHeights(WebImageView my_share_iv, WebImageView my_activity_iv) {
        int imageViewWidth = my_share_iv.getWidth();
        int height = (int) (imageViewWidth / 3.2);
        my_share_iv.getLayoutParams().height = height;
        my_activity_iv.getLayoutParams().height = height;
        my_share_iv.requestLayout();
    }

    /**
     * Opens the URL of introduction 0; renderIntroductions attaches this handler only after it has
     * checked that at least six introductions exist.
     */
    private void onShareClicked(UserBean userBean, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        DataCollect.onClickEvent(getContext(), "CK_MYPAGE_MYSHARE");
        PageRouterUtil.openWebPage(getContext(), userBean.introductions.get(0).url, null);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the URL of introduction 1, under the same six-entry condition as onShareClicked.
     */
    private void onPaClicked(UserBean userBean, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        DataCollect.onClickEvent(getContext(), "CK_MYPAGE_MYPA");
        PageRouterUtil.openWebPage(getContext(), userBean.introductions.get(1).url, null);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reads the IntroductionBean tag; a slot without a tag does nothing. After opening the page
     * and logging the icon id and name, it sets isRecording so the tab reloads user data when the
     * user comes back.
     */
    private void onActivityIconClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        UserBean.IntroductionBean info = (UserBean.IntroductionBean) v.getTag();
        if (info == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        PageRouterUtil.openWebPage(getContext(), info.url, null);
        DataCollect.onClickEvent(getContext(), "CK_ACCOUNT_ACTIVITY_ICON",
                Pair.create("icon_id", info.iconId),
                Pair.create("name", info.text));
        GlobalParams.isRecording = true;
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Static class holding an explicit reference to the fragment. Both outcomes post their work
     * through runOnUiThread, and both are skipped when the fragment has no activity.
     */
    private static class FamilyAccountsCallback implements IAccountSwitchService.FamilyAccountsCallback {

        private final TabAccountFragment fragment;

        public FamilyAccountsCallback(TabAccountFragment fragment) {
            this.fragment = fragment;
        }

        private void applyAccounts(List<FamilyAccountInfo> accounts) {
            fragment.applyFamilyAccounts(accounts);
        }

        @Override
        public void onSuccess(List<FamilyAccountInfo> accounts) {
            if (fragment.mActivity == null) {
                return;
            }
            fragment.mActivity.runOnUiThread(() -> applyAccounts(accounts));
        }

        @Override
        public void onError(String message) {
            if (fragment.mActivity != null) {
                fragment.mActivity.runOnUiThread(() -> fragment.onFamilyAccountsUnavailable());
            }
        }
    }

    /**
     * Carries the id that was current before the switch and the chosen account, so the analytics
     * event can name both. onSuccess only reports; onError also closes the progress dialog and
     * clears switchingAccount so another attempt can start.
     */
    private static class AccountSwitchCallback implements IAccountSwitchService.SwitchCallback {

        private final TabAccountFragment fragment;
        private final String previousAccountId;
        private final FamilyAccountBean selectedAccount;

        public AccountSwitchCallback(TabAccountFragment fragment, String previousAccountId, FamilyAccountBean selectedAccount) {
            this.fragment = fragment;
            this.previousAccountId = previousAccountId;
            this.selectedAccount = selectedAccount;
        }

        @Override
        public void onSuccess() {
            fragment.reportFamilySwitch(previousAccountId, selectedAccount.userId, true, null);
        }

        @Override
        public void onError(String message, IAccountSwitchService.SwitchFailureReason reason) {
            PromptManager.closeProgressDialog();
            fragment.switchingAccount = false;
            fragment.reportFamilySwitch(previousAccountId, selectedAccount.userId, false, fragment.formatSwitchFailureReason(reason));
        }
    }

    /**
     * Without the switch service the panel is hidden at once; otherwise the result arrives later
     * through FamilyAccountsCallback.
     */
    private void loadFamilyAccountList() {
        IAccountSwitchService service = PageRouterUtil.getAccountSwitchService();
        if (service == null) {
            hideFamilyAccountsPanel();
            return;
        }
        service.loadFamilyAccounts(new FamilyAccountsCallback(this));
    }

    private class LanguageChangeListener implements LanguageSettingPop.ChangeLanguageListener {
        @Override
        public void onChangeLanguage(String language) {
            if (languageText != null) {
                languageText.setText(language);
            }
        }
    }

    /**
     * Reloads only while GlobalParams.isSyncing is true; getNetWork returns true in this class, so
     * the network part of the condition always holds.
     */
    @Override
    public void loadData() {
        super.loadData();

        if (GlobalParams.isSyncing && (getWifi() || getNetWork())) {
            startLoadingAnim();
            refreshUserData();
        }
    }

    /**
     * Starts both loads at once: request code 1001 ties the user info result to the matching case
     * in onPostExecute, and the family list arrives through its own callback.
     */
    private void refreshUserData() {
        new FetchUserInfoTask(mActivity, this, 1001).execute(new Void[0]);
        loadFamilyAccountList();
    }

    /**
     * The base class's refresh path; showMainContent(true) goes on to call loadData.
     */
    @Override
    public void refresh() {
        showMainContent(true);
    }

    private void showMainContent(boolean isRefresh) {
        loginScroll.setVisibility(View.VISIBLE);
        if (isRefresh) {
            loadData();
        }
    }

    /**
     * Each time the tab becomes visible, it may show the ad popup until showAdPopup sets
     * GlobalParams.isPermissionGranted, and it requests fresh position ads while
     * GlobalParams.isBoundDevice is false.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!GlobalParams.isPermissionGranted) {
                showAdIfNeeded();
            }
            if (!GlobalParams.isBoundDevice) {
                viewModel.loadPositionAds();
            }
        }
    }

    /**
     * Uses whatever ad adCache already holds. Data from loadPositionAds reaches adCache only
     * through the observer in setDataObserve, so a newly loaded ad can appear only on a later
     * call. A cached picture file shows the popup at once; otherwise the picture is downloaded
     * into adCache's cache path and the popup is shown from the success callback.
     */
    private void showAdIfNeeded() {
        AdPopup ad = adCache.getAd();
        if (ad == null) {
            return;
        }
        File file = adCache.downloadPic(ad.getPicUrl());
        if (file != null) {
            AppLog.info("本地有图片缓存，直接显示弹框 >>>>>");
            showAdPopup(file.getAbsolutePath(), ad);
        } else {
            AppLog.info("本地无图片缓存，先下载广告图片 >>>>>");
            DownloadHelper downloadHelper = DownloadManager.getInstance()
                    .download(ad.getPicUrl(), new DownloadListener() {
                        @Override
                        public void onDownloadSuccessed(DownloadHelper helper) {
                            if (null != helper.saveFile) {
                                // The download can finish after the fragment has left its
                                // activity, and a dialog would then have no window to attach to.
                                if (!isAdded() || getActivity() == null) {
                                    return;
                                }
                                AppLog.info("下载成功,显示弹框，path >>>>>" + helper.saveFile.getAbsolutePath());
                                showAdPopup(helper.saveFile.getAbsolutePath(), ad);
                            }
                        }
                    }, adCache.getCachePath());
            if (downloadHelper != null) {
                downloadHelper.type = -1;
            }
        }
    }

    /**
     * Needs an activity that is neither finishing nor destroyed. After showing the dialog it sets
     * isPermissionGranted, so onHiddenChanged stops calling showAdIfNeeded, then records the show
     * in adCache and logs a page view with the ad id.
     */
    private void showAdPopup(String localPath, AdPopup ad) {
        if (ad == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        AdPopupDialog dialog = new AdPopupDialog(activity, localPath, ad);
        dialog.setListener(new AdPopupDialog.PopupActionListener() {
            @Override
            public void onAdClick(AdPopup ad) {
                // Every click is recorded in adCache, but a web page opens and the click event is
                // logged only when the ad has a non-empty link.
                adCache.recordClick(ad);
                if (ad != null && !TextUtils.isEmpty(ad.getLink())) {
                    AppLog.info("点击广告，打开 H5 >>>>>");
                    DataCollect.onClickEvent(getContext(), "CK_AD_ACCOUNT_POPUP",
                            Pair.create("id", ad.getAdId()));
                    H5Params h5Params = new H5Params();
                    h5Params.url = ad.getLink();
                    PageRouterUtil.openWebPage(mActivity, h5Params);
                }
            }

            @Override
            public void onCloseClick(AdPopup ad) {
                DataCollect.onClickEvent(getContext(), "CK_AD_ACCOUNT_POPUP_CLOSE",
                        Pair.create("id", ad.getAdId()));
            }

        });
        dialog.show();

        GlobalParams.isPermissionGranted = true;
        adCache.recordShow(ad);
        DataCollect.onPvEvent(getContext(), "PG_AD_ACCOUNT_POPUP",
                Pair.create("id", ad.getAdId()));
    }

    /**
     * Shop row in the classic group; an empty shopName falls back to the localized default name.
     */
    private void updateShopEntry(UserBean userBean) {
        if (userBean.showShangcheng) {
            shopLayout.setVisibility(View.VISIBLE);
            shopNameText.setText(TextUtils.isEmpty(userBean.shopName) ? ResourceUtil.getLocalizedString("tab_account_times_shop") : userBean.shopName);
        } else {
            shopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Test-group versions of the shop, expression and invite record rows; renderModules calls this
     * only when isABTest is non-zero and introductions exist.
     */
    private void updateShopAndExpression(UserBean userBean) {
        if (userBean.showShangcheng) {
            shopLayoutTwo.setVisibility(View.VISIBLE);
            ((TextView) shopLayoutTwo.findViewById(R.id.shangke_name)).setText(TextUtils.isEmpty(userBean.shopName) ? getRString("tab_account_shop") : userBean.shopName);
        } else {
            shopLayoutTwo.setVisibility(View.GONE);
        }
        expressionLayoutTwo.setVisibility(userBean.expression.isEnable() ? View.VISIBLE : View.GONE);
        ((TextView) expressionLayoutTwo.findViewById(R.id.my_expression_text_view)).setText(userBean.expression.text);
        updateInviteRecord(userBean);
    }

    private void updateInviteRecord(UserBean userBean) {
        if (userBean.myInventRecord == null || !userBean.myInventRecord.isEnable()) {
            inventRecordTwoLayout.setVisibility(View.GONE);
            return;
        }
        inventRecordTwoLayout.setVisibility(View.VISIBLE);
        ((TextView) inventRecordTwoLayout.findViewById(R.id.my_invite_record_text_view)).setText(userBean.myInventRecord.text);
    }

    private void applyFamilyAccounts(List<FamilyAccountInfo> accounts) {
        setupFamilyAccounts(accounts);
    }

    private void onFamilyAccountsUnavailable() {
        hideFamilyAccountsPanel();
    }

    /**
     * Ignores results that arrive while the activity is missing or finishing. Only code 1001 is
     * handled: it closes any progress dialog and the loading animation, then shows the retry hint
     * for a null user or renders a real one.
     */
    @Override
    public void onPostExecute(Object result, int requestCode) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        switch (requestCode) {
            case 1001: {
                PromptManager.closeProgressDialog();
                stopLoadingAnim();
                UserBean user = (UserBean) result;
                if (user == null) {
                    showErrorHint(getRString("net_error_again"));
                } else {
                    renderUser(user);
                }
            }
        }
    }

    /**
     * Stores the bean, refreshes the family selection and sets the header rows, then hands off to
     * the render helpers. The field is assigned before renderModules because that method's junior
     * branch reads this.userBean.
     */
    private void renderUser(UserBean userBean) {
        applyStatTextTranslations();
        if (myOrderLayout != null) {
            myOrderLayout.setVisibility(GlobalParams.isBuyMode() ? View.VISIBLE : View.GONE);
            myOrderLayout.setVisibility(AppSwitchUtils.getSwitch("my_order") ? View.GONE : View.VISIBLE);
        }

        this.userBean = userBean;
        // The selection depends on GlobalParams.lastMessage, which differs after a family switch,
        // so it is recomputed each time user info arrives.
        refreshFamilyAccountSelection();

        if (GlobalParams.isFlagBit0Set()) {
            remarkLayout.setVisibility(View.GONE);
        }

        // The buy row depends on the trial flag being exactly "y"; when isNewClassUser is true it
        // is hidden again just below.
        if (TextUtils.equals(GlobalParams.isTrialOpen, "y")) {
            buyLayout.setVisibility(View.VISIBLE);
        } else {
            buyLayout.setVisibility(View.GONE);
        }

        if (UserPrefs.isNewClassUser()) {
            wordBookLayout.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.GONE);
            collectLayout.setVisibility(View.GONE);
            buyLayout.setVisibility(View.GONE);
        }

        // The order list row needs a non-empty URL, and the click branch checks the same condition
        // before opening it.
        if (this.userBean.orderList != null) {
            orderListLayout.setVisibility(TextUtils.isEmpty(userBean.orderList.url) ? View.GONE : View.VISIBLE);
            orderListTitle.setText(userBean.orderList.text);
        } else {
            orderListLayout.setVisibility(View.GONE);
        }

        if (userBean == null) {
            return;
        }

        renderModules(userBean);

        renderLevelAndNickname(userBean);

        renderPoints(userBean);

        renderGoals(userBean);

        renderAvatarAndTips(userBean);

        // The points label follows the same isStuPointAbUser split that renderPoints uses for the
        // values.
        if(userBean.isStuPointAbUser == 1){
            pointText.setText(getRString("tab_account_class_times"));
        }else{
            pointText.setText(getRString("tab_account_remaining"));
        }

        UserBean.StudyPlan studyPlan = userBean.studyPlanBean;
        if (null != studyPlan) {
            // The learning plan row shows only when isOpen is 1. Its status, which event 2024 can
            // change, decides which page a tap opens.
            learningPlanLayout.setVisibility(studyPlan.isOpen == 1 ? View.VISIBLE : View.GONE);
            learningPlanText.setText(studyPlan.text);
        } else {
            learningPlanLayout.setVisibility(View.GONE);
        }

        //推荐码模块
        UserBean.RecommendCodeBean recommendCodeBean = userBean.recommendCodeBean;
        if (null != recommendCodeBean) {
            recommendCodeLayout.setVisibility(TextUtils.isEmpty(recommendCodeBean.url) ? View.GONE : View.VISIBLE);
            recommendCodeText.setText(recommendCodeBean.text);
        } else {
            recommendCodeLayout.setVisibility(View.GONE);
        }

        UserBean.ServiceContact serviceContact = userBean.serviceContact;
        // The click listener is attached here rather than in setEventListener, so this row
        // responds only after a contact has been received; that is what lets the click branch read
        // serviceContact.
        if (serviceContact != null) {
            serviceContactLayout.setVisibility(View.VISIBLE);
            serviceContactLayout.setOnClickListener(this);
            serviceContactText.setText(serviceContact.text);
            serviceTimeText.setText(serviceContact.onlineTime);
        } else {
            serviceContactLayout.setVisibility(View.GONE);
        }

        // The email banner's visibility follows needCollect on every render; a successful bind
        // hides it through the observer in setDataObserve.
        if (userBean.needCollect) {
            DataCollect.onPvEvent(getContext(), "app_email_banner_viewed");
            collectEmailLayout.setVisibility(View.VISIBLE);
        } else {
            collectEmailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Marks each account whose userId equals the current id as selected and clears the rest; it
     * does nothing until setupFamilyAccounts has built both the list and the adapter.
     */
    private void refreshFamilyAccountSelection() {
        if (familyAccounts == null || familyAccountAdapter == null) {
            return;
        }
        for (int i = 0; i < familyAccounts.size(); i++) {
            FamilyAccountBean accountBean = familyAccounts.get(i);
            accountBean.selected = TextUtils.equals(accountBean.userId, GlobalParams.lastMessage);
        }
        familyAccountAdapter.notifyDataSetChanged();
    }

    private void hideFamilyAccountsPanel() {
        if (familyAccountsLayout != null) {
            familyAccountsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the service's account infos into adapter beans, keeping each selected flag, and
     * treats a null source as empty. Zero or one account hides the panel; two or more show the
     * horizontal list and log a page view each time.
     */
    private void setupFamilyAccounts(List<FamilyAccountInfo> source) {
        List<FamilyAccountBean> bridgeList = new ArrayList<>();
        if (source != null) {
            for (FamilyAccountInfo info : source) {
                bridgeList.add(new FamilyAccountBean(info.userId, info.name, info.avatarUrl, info.selected));
            }
        }
        familyAccounts = bridgeList;
        LevelLogger.logInfo(TAG, "setupFamilyAccounts size=" + bridgeList.size());
        if (bridgeList.size() <= 1) {
            hideFamilyAccountsPanel();
            return;
        }
        familyAccountsLayout.setVisibility(View.VISIBLE);
        DataCollect.onPvEvent(getActivity(), "PG_FAMILY_ACCOUNT");
        familyAccountsList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // The decoration is added only once; without this check every reload would add another
        // 40dp gap between items.
        if (familyAccountsList.getItemDecorationCount() == 0) {
            familyAccountsList.addItemDecoration(new SpaceItemDecoration(
                    ScreenUtils.dpToPx(mActivity, 40f)));
        }
        // A tap calls switchFamilyAccount with the tapped bean and its position.
        familyAccountAdapter = new FamilyAccountAdapter(bridgeList, this::switchFamilyAccount);
        familyAccountsList.setAdapter(familyAccountAdapter);
    }

    /**
     * Fills the stat texts shown when GlobalParams.isChinese() is true, with enlarged colored
     * numbers, wherever the server strings are non-empty, then copies the raw strings into the
     * global stat texts. The month target rows in both layouts follow goalMonthNumDisplay: 1 shows
     * them and any other value hides them.
     */
    private void renderGoals(UserBean userBean) {
        if (userBean == null) {
            return;
        }
        // This unit string is what setHighlightedText and setFractionText search for inside the
        // server values; values that lack it stay unstyled or unchanged.
        String courseUnitText = getRString("tab_course_last_times2");
        // An empty server string leaves the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(userBean.totalCourse)) {
            setHighlightedText(classNumText, userBean.totalCourse, courseUnitText);
        }

        if (!TextUtils.isEmpty(userBean.goalMonthNum)) {
            setHighlightedText(monthTotalText, userBean.goalMonthNum, courseUnitText);
        }

        if (!TextUtils.isEmpty(userBean.totalCourseTime)) {
            setHighlightedText(courseTimeText, userBean.totalCourseTime, getRString("common_hour"));
        }
        if (!TextUtils.isEmpty(userBean.goal)) {
            setFractionText(goalText, userBean.goal, courseUnitText);
        }
        if (userBean.goalMonthNumDisplay == 1) {
            monthTargetLayout.setVisibility(View.VISIBLE);
            monthTargetLine.setVisibility(View.VISIBLE);
            monthTargetGlobalLayout.setVisibility(View.VISIBLE);
            monthTargetLineGlobal.setVisibility(View.VISIBLE);
        } else {
            monthTargetLayout.setVisibility(View.GONE);
            monthTargetLine.setVisibility(View.GONE);
            monthTargetGlobalLayout.setVisibility(View.GONE);
            monthTargetLineGlobal.setVisibility(View.GONE);
        }

        classNumGlobalText.setText(userBean.totalCourse);
        monthTotalGlobalText.setText(userBean.goalMonthNum);
        courseTimeGlobalText.setText(userBean.totalCourseTime);
        goalGlobalText.setText(userBean.goal);
    }

    /**
     * When isStuPointAbUser is 1 it shows up to two asset cells and the arrow, and the cika row
     * then opens MyAssetsActivity. Otherwise it shows the point description with its end date, or
     * the no-card text, together with the keshi row when keshiEndDate is not blank.
     */
    private void renderPoints(UserBean userBean) {
        if(userBean.isStuPointAbUser == 1){
            pointTimeText.setVisibility(View.GONE);
            personPointText.setVisibility(View.GONE);
            // Both cells start hidden and each one shows only with non-empty text, so a missing
            // second value leaves a single line.
            if (!TextUtils.isEmpty(userBean.assetCellFirst)) {
                personPointText.setText(userBean.assetCellFirst);
                personPointText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(userBean.assetCellSecond)) {
                pointTimeText.setText(userBean.assetCellSecond);
                pointTimeText.setVisibility(View.VISIBLE);
            }
            pointArrow.setVisibility(View.VISIBLE);

        }else{
            if (!StringUtils.isWhitespaceString(userBean.pointDesc)) {
                personPointText.setText(userBean.pointDesc);
                if (StringUtils.isWhitespaceString(userBean.pointEndDate)) {
                    pointTimeText.setVisibility(View.GONE);
                } else {
                    pointTimeText.setText(userBean.pointEndDate);
                    pointTimeText.setVisibility(View.VISIBLE);
                }
            } else {
                personPointText.setText(getRString("account_no_secondary_card"));
                pointTimeText.setVisibility(View.GONE);
            }
            pointArrow.setVisibility(View.GONE);
        }

        // When isStuPointAbUser is 1 the keshi row keeps whatever visibility it already had.
        if(userBean.isStuPointAbUser != 1){
            if (!StringUtils.isWhitespaceString(userBean.keshiEndDate)) {
                keshiLayout.setVisibility(View.VISIBLE);
                keshiTimeText.setText(userBean.keshiEndDate);
                keshiText.setText(userBean.keshinumber);
            } else {
                keshiLayout.setVisibility(View.GONE);
                LevelLogger.logInfo(TAG, "课时信息隐藏");
            }
        }

        // The month row shows for any non-blank monthEndDate in either point mode.
        if (!StringUtils.isWhitespaceString(userBean.monthEndDate)) { //包月
            monthLayout.setVisibility(View.VISIBLE);
            monthEndTimeText.setText(userBean.monthEndDate);
        } else {
            monthLayout.setVisibility(View.GONE);
            LevelLogger.logInfo(TAG, "包月信息隐藏");
        }

    }

    /**
     * Parses currentLevel to choose the level label, counting a non-numeric value as -99. A blank
     * value or any level below -1 shows the not-evaluated text at 10sp, -1 shows "LV.S" at 10sp,
     * and 0 or above shows "LV." plus the raw string at 12sp. For example, "3" becomes "LV.3",
     * while "abc" becomes the not-evaluated text.
     */
    private void renderLevelAndNickname(UserBean userBean) {
        if (!StringUtils.isWhitespaceString(userBean.currentLevel)) {
            int level;
            try {
                level = Integer.valueOf(userBean.currentLevel);
            } catch (Exception e) {
                level = -99;
            }

            if (level < -1) {
                levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                ResourceUtil.setText(levelText, "tab_account_not_evaluated");
            } else if (level == -1) {
                levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                levelText.setText("LV.S");
            } else {
                levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                levelText.setText("LV." + userBean.currentLevel);
            }
        } else {
            levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            ResourceUtil.setText(levelText, "tab_account_not_evaluated");
        }

        // The mobile line is hidden when the number is empty, and the text is whatever
        // wrapDigitsForDisplay returns for it.
        mobileText.setVisibility(TextUtils.isEmpty(userBean.mobile) ? View.GONE : View.VISIBLE);
        String mobileNumber = StringUtils.wrapDigitsForDisplay(userBean.mobile);
        mobileText.setText(mobileNumber);

        // The nickname, or the "Student" fallback when it is blank, is also written to
        // GlobalParams.userNick and to the "login" preference file under "user_name".
        if (!StringUtils.isWhitespaceString(userBean.nickName)) {
            usernameText.setText(userBean.nickName);
            GlobalParams.userNick = userBean.nickName;
        } else {
            usernameText.setText("Student.");
            GlobalParams.userNick = "Student";
        }

        SpUtil.putString("login", "user_name", GlobalParams.userNick);
    }

    /**
     * With no photo it shows the default avatar and may offer the set-photo dialog (type 2). With
     * a photo and setAddress of 1 it may offer the address dialog (type 4). Either dialog appears
     * only when GlobalParams.lastError equals 5 and shouldShowTips is still true, so at most one
     * of them appears per fragment instance.
     */
    private void renderAvatarAndTips(UserBean userBean) {
        if (userBean.isHavePhoto == 0) {
            if (shouldShowTips && GlobalParams.lastError == 5) {
                showOptionDialog(getRString("common_dialog_photo_tips"), getRString("common_dialog_set"),
                        getRString("common_dialog_later"), 2);
                shouldShowTips = false;
            }
            avatarImage.setImageResource(R.drawable.my_default_avatar);
        } else {
            if (userBean.setAddress == 1) {
                if (shouldShowTips && GlobalParams.lastError == 5) {
                    showOptionDialog(ResourceUtil.getLocalizedString("account_address_tips"), ResourceUtil.getLocalizedString("account_edit"), ResourceUtil.getLocalizedString("account_next_time"),
                            ResourceUtil.getLocalizedString("account_improve_address"), 4, null);
                    shouldShowTips = false;
                }
                avatarImage.displayImage2(userBean.avatar, R.drawable.my_default_avatar);
            } else {
                avatarImage.displayImage2(userBean.avatar, R.drawable.my_default_avatar);
            }
        }
    }

    /**
     * Attaches the suggestion list to the email input. When either view is missing, the banner has
     * no suggestion helper and the focus and suggestion events are never logged.
     */
    private void initEmailBinding(View root) {
        RecyclerView emailSuggestionList = root.findViewById(R.id.rv_email_suggestions);
        emailEdit = root.findViewById(R.id.edit_email);
        if (emailSuggestionList == null || emailEdit == null) {
            return;
        }
        emailSuggestionHelper = new EmailSuggestionHelper(emailEdit, emailSuggestionList, R.layout.item_email_suggestion_account);
        emailSuggestionHelper.setSuggestionListener(this::onEmailSuggestionClicked);
        emailSuggestionHelper.setFocusListener(this::onEmailFocusChanged);
        emailSuggestionHelper.bindFocusListener();
    }

    /**
     * Only logs analytics; nothing else in this class reacts to the chosen suggestion.
     */
    private void onEmailSuggestionClicked(String suggestion) {
        DataCollect.onClickEvent(getContext(), "app_email_banner_suggestion_clicked");
    }

    private void onEmailFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            DataCollect.onClickEvent(getContext(), "app_email_banner_input_focused");
        }
    }

    /**
     * Central tap dispatcher, choosing the branch by view id. The language row is handled before
     * the network check, so it works offline; every other tap first needs a network connection.
     * Most branches read the userBean stored by renderUser. Unknown ids go to the base class, and
     * every exit path closes the instrumentation span opened on entry.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.mRlLanguage) {
            showLanguagePop();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            PromptManager.showNoNetWork(mActivity);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v.getId() == R.id.iv_qrcode) {
            if (userBean == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // QrcodeActivity receives the avatar, invite URL, invite text and nickname of the last
            // rendered user.
            Intent intent1 = new Intent(mActivity, QrcodeActivity.class);
            intent1.putExtra("key_img", userBean.avatar);
            intent1.putExtra("key_url", userBean.userInviteUrl);
            intent1.putExtra("key_text", userBean.inviteText);
            intent1.putExtra("key_name", userBean.nickName);
            startActivity(intent1);
        } else if (v.getId() == R.id.rl_invite_friend) {
            MobclickAgent.onEvent(mActivity, "Invitefriend");
            DataCollect.onPvEvent(mActivity, "CK_MYPAGE_MYSHARE");
            if (userBean == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // An inventEntryType of 0 opens the native invite screen; any other value opens
            // inventEntryUrl as a web page with an empty title and share parameters added.
            if (userBean.inventEntryType == 0) {
                mActivity.startActivity(new Intent(mActivity, InviteFriendActivity.class));
            } else {
                H5Params h5Params = new H5Params();
                h5Params.url = userBean.inventEntryUrl;
                h5Params.title = "";
                h5Params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(mActivity, h5Params);
            }
        } else if (v.getId() == R.id.rl_my_activity) {
            DataCollect.onPvEvent(mActivity, "CK_MYPAGE_MYPA");
            H5Params h5Params = new H5Params();
            h5Params.url = userBean.huoDong.url;
            PageRouterUtil.openWebPage(mActivity, h5Params);
        } else if (v.getId() == R.id.rl_my_expression || v.getId() == R.id.rl_my_expression_two) {
            DataCollect.onPvEvent(mActivity, "CK_MYPAGE_EXPRESS");
            H5Params h5Params = new H5Params();
            h5Params.url = userBean.expression.url;
            PageRouterUtil.openWebPage(mActivity, h5Params);
        } else if (v.getId() == R.id.my_account_rl) { // 个人资料
            MobclickAgent.onEvent(mActivity, "Accountpage", "个人资料");
            Intent intent = new Intent(mActivity, UserDetailActivity.class);
            intent.putExtra("userId", GlobalParams.lastMessage);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_bind_sure) {
            DataCollect.onClickEvent(getContext(), "app_email_banner_submit_clicked");
            // Input that is blank after trimming shows a toast. Otherwise the progress dialog
            // stays up until the bind-result observer in setDataObserve closes it.
            String email = emailEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(email)) {
                PromptManager.showProgressDialog(getActivity());
                viewModel.bindEmail(email);
                emailEdit.clearFocus();
            } else {
                PromptManager.showToast(ResourceUtil.getLocalizedString("email_empty_toast"));
            }
        } else if (v.getId() == R.id.ll_goal_root) {
            // Tapping the goal background only takes focus away from the email field.
            if (emailEdit != null) {
                emailEdit.clearFocus();
            }
        } else if (v.getId() == R.id.ll_goal || v.getId() == R.id.ll_week_goal_global) {
            MobclickAgent.onEvent(mActivity, "Accountpage", "周目标");
            DataCollect.onClickEvent(getContext(), "CK_ACCOUNT_WEEK_GOAL");
            // The level, hint and weekly target are set only when the dialog is first created, and
            // only if a user has been loaded by then.
            if (weekGoalDialog == null) {
                weekGoalDialog = new TargetSelectDialog(getActivity());
                if (userBean != null) {
                    weekGoalDialog.setLevel(String.valueOf(userBean.currentLevel));
                    weekGoalDialog.setHint(userBean.levelDescNew);
                    weekGoalDialog.setWeeklyTarget(String.valueOf(userBean.goalNum));
                }
            }
            // The dialog clears its callback when it closes; once the goal is saved the tab reloads
            // the user's info, which shows it.
            weekGoalDialog.setListener(new TargetSelectDialog.TargetCallback() {
                @Override
                public void onSuc(String val) {
                    refreshUserData();
                }

                @Override
                public void onFail(String msg) {
                }
            });
            weekGoalDialog.show(avatarImage);
        } else if (v.getId() == R.id.rl_mygoal) {
            ARouter.getInstance().build("/schedule/MyAchievement").navigation(mActivity);
        } else if (v.getId() == R.id.rl_setting) {
            MobclickAgent.onEvent(mActivity, "Accountpage", "设置");
            if (userBean == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            Intent settingIntent = new Intent(mActivity, SettingActivity.class);
            if (userBean.myAddress != null) {
                settingIntent.putExtra("address_url", userBean.myAddress.url);
            }
            mActivity.startActivity(settingIntent);
        } else if (v.getId() == R.id.rl_clock) {
            ARouter.getInstance().build("/coursedetail/AttendCard")
                    .withString("_appoint_id", "")
                    .withInt("_from_source", 0)
                    .navigation(mActivity);
        } else if (v.getId() == R.id.rl_my_order) {
            Intent intent = new Intent(mActivity, MyOrderActivity.class);
            mActivity.startActivity(intent);
        } else if (v.getId() == R.id.rl_order_list) {
            if (userBean.orderList == null || TextUtils.isEmpty(userBean.orderList.url)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            PageRouterUtil.openWebPage(getContext(), userBean.orderList.url, "");
        } else if (v.getId() == R.id.rl_buy) {
            MobclickAgent.onEvent(mActivity, "Buyway", "账号页购买课程");
            // 我要买课
            MobclickAgent.onEvent(mActivity, "Buyclick");
            DataCollect.onPvEvent(mActivity, "PG_ACCOUNT_BUY");
            PageRouterUtil.getAppService().goPurchaseByUserType(mActivity);
        } else if (v.getId() == R.id.rl_month) {
            Intent intent = new Intent(mActivity, AskLeaverActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_hotline) {
            showOptionDialog(getRString("common_service_hotline_tips"), getRString("common_dialog_go_it_btn"), null, 0);
            DataCollect.onClickEvent(mActivity, "CK_ACCOUNT_TELEPHONE", Pair.create("t", "se.000001"));
        } else if (v.getId() == R.id.img_myaccount_tag) { // 头像
            MobclickAgent.onEvent(mActivity, "Accountpage", "头像");
            photoHelper.showMenu(avatarImage);
        } else if (v.getId() == R.id.rl_myaccount_MyCollect) { // 我的收藏
            MobclickAgent.onEvent(mActivity, "Accountpage", "收藏老师");
            MobclickAgent.onEvent(mActivity, "Favoriteteacher", "账号页收藏外教");
            MobclickAgent.onEvent(mActivity, "TeacherOfCollection");
            // Free users get a prompt instead of the collection: with the trial open the dialog
            // offers purchase (type 1), otherwise it shows only an acknowledge button.
            if ("free".equals(GlobalParams.payState)) { // 免费用户提示
                String colletInfo = getRString("account_collect_teacher_tip");
                String btn1Text = getRString("tab_account_pay");
                String btnText0 = getRString("tab_account_look_again");
                if (TextUtils.equals(GlobalParams.isTrialOpen, "y")) {
                    showOptionDialog(colletInfo, btn1Text, btnText0, 1);
                } else {
                    showOptionDialog(colletInfo, getRString("common_dialog_go_it_btn"), null, -1);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            PageRouterUtil.openCollectTeacher();
            DataCollect.onPvEvent(mActivity, "PG_FAVOR_TEACHER");
        } else if (v.getId() == R.id.rl_remark) {//点评
            // Hides the red dot that renderModules set, until the next render decides again.
            redPointImage.setVisibility(View.GONE);
            MobclickAgent.onEvent(mActivity, "NewTeacherEvaluation");
            startActivity(new Intent(getActivity(), RemarkListActivity.class));
        } else if (v.getId() == R.id.rl_daltenix) { // 绘本
            if (userBean == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            DataCollect.onClickEvent(getContext(), "CK_ACCOUNT_MY_BOOKS");
            PageRouterUtil.openWebPage(getContext(), userBean.dalteNix.url, "/purchase/DalteNixRecord");
        } else if (v.getId() == R.id.rl_wordbook) {//生词本
            MobclickAgent.onEvent(mActivity, "WordBook");
            startActivity(new Intent(getActivity(), WordsBookActivity.class));
        } else if (v.getId() == R.id.rl_cika) {
            // Only users whose isStuPointAbUser is 1 open the assets screen; for everyone else
            // this row does nothing.
            if (userBean != null && userBean.isStuPointAbUser == 1) {
                Intent intent = new Intent(mActivity, MyAssetsActivity.class);
                mActivity.startActivity(intent);
            }
        } else if (v.getId() == R.id.my_consultant) {
            DataCollect.onClickEvent(getContext(), "CK_ACCOUNT_ADVISER");
            PageRouterUtil.getMsgCenterService().saveTimeStamp("my_consultant_client");
            PageRouterUtil.openWebPage(mActivity, userBean.consultant.url, "/account/MyConsultant");
        } else if (v.getId() == R.id.rl_unit_test) {
            // Sets the reload flag so that returning from the test refreshes user data through
            // refreshAfterReturn.
            GlobalParams.isRecording = true;
            // 单元测试
            PageRouterUtil.openUnitReview(mActivity, userBean.unitTest.url);
            DataCollect.onClickEvent(getContext(), "CK_ACCOUNT_TEST_CENTER");
        } else if (v.getId() == R.id.rl_my_invent_record || v.getId() == R.id.rl_my_invent_record_two) {
            // Asks the ViewModel to refresh the recommend stats before the record page opens.
            viewModel.refreshRecommendStats();
            H5Params h5Params = new H5Params();
            h5Params.url = userBean.myInventRecord.url;
            h5Params.popAppReviewScenario = "PG_tuandui";
            PageRouterUtil.openWebPage(getContext(), h5Params);
        } else if (v.getId() == R.id.shangcheng_layout || v.getId() == R.id.shangcheng_layout_two) {
            if (TextUtils.isEmpty(userBean.shopUrl)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            H5Params h5Params = new H5Params();
            h5Params.url = userBean.shopUrl;
            h5Params.title = TextUtils.isEmpty(userBean.shopName) ? getRString("tab_account_times_shop") : userBean.shopName;
            h5Params.addShareParamOnEntry = true;
            PageRouterUtil.openWebPage(mActivity, h5Params);
            DataCollect.onPvEvent(getActivity(), "PG_xuedou_mall");
        } else if (v.getId() == R.id.welfare_center_layout) {
            DataCollect.onClickEvent(getContext(), "CK_MYPAGE_WELFARECENTER");
            H5Params h5Params = new H5Params();
            h5Params.url = userBean.welfareCenter.url;
            PageRouterUtil.openWebPage(getContext(), h5Params);
        } else if (v.getId() == R.id.rl_my_city_partner) {
            H5Params h5Params = new H5Params();
            h5Params.url = userBean.myCityPartner.url;
            PageRouterUtil.openWebPage(getContext(), h5Params);
        } else if (v.getId() == R.id.rl_unit_record) {
            // Follows the same split as renderModules: when isJunior is true it opens the server
            // report URL, otherwise it opens UnitKnowledgeActivity.
            if (UserPrefs.isJunior()) {
                if (userBean != null && userBean.unitKnowledgeReport != null) {
                    H5Params h5Params = new H5Params();
                    h5Params.url = userBean.unitKnowledgeReport.url;
                    PageRouterUtil.openWebPage(mActivity, h5Params);
                    DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_ACCOUNT_UKR");
                }
            } else {
                DataCollect.onPvEvent(mActivity, "PG_ACCOUNT_UNIT");
                MobclickAgent.onEvent(mActivity, "Accountpage", "单元知识");
                startActivity(new Intent(mActivity, UnitKnowledgeActivity.class));
            }
        } else if (v.getId() == R.id.rl_learning_plan) {
            UserBean.StudyPlan studyPlan = userBean.studyPlanBean;
            if (null == studyPlan) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // A status of 1 opens the plan description; any other value opens the plan start-up
            // page.
            if (studyPlan.status == 1) {
                PageRouterUtil.openNewStudyPlanDescActivity(getContext());
            } else {
                PageRouterUtil.openNewStudyPlanStartUpActivity(getContext());
            }
        } else if (v.getId() == R.id.rl_recommend_code) {
            DataCollect.onClickEvent(getContext(), "CK_ACCOUNT_REFERRALCODE");
            UserBean.RecommendCodeBean recommendCodeBean = userBean.recommendCodeBean;
            if (null == recommendCodeBean) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            PageRouterUtil.openWebPage(getContext(), recommendCodeBean.url, "");
        } else if (v.getId() == R.id.rl_my_certificate) {
            viewModel.refreshCertificateList();
            DataCollect.onClickEvent(getContext(), "CK_MY_CERTIFICATES", Pair.create("userid", GlobalParams.lastMessage));
            UserBean.Module myCert = userBean.myCertificate;
            if (myCert == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            H5Params h5Params = new H5Params();
            h5Params.url = myCert.url;
            h5Params.popAppReviewScenario = "CK_MY_CERTIFICATES";
            PageRouterUtil.openWebPage(getContext(), h5Params);
        } else if (v.getId() == R.id.rl_my_medal) {
            UserBean.Module myMedals = userBean.myMedals;
            if (null == myMedals) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            PageRouterUtil.openWebPage(getContext(), myMedals.url, "");
        } else if (v.getId() == R.id.rl_level_word) {
            DataCollect.onClickEvent(getContext(), "CK_ACCOUNT_MSG_TO_TEA");
            PageRouterUtil.openLeaveWordActivity();
        } else if (v.getId() == R.id.account_service_contact) {
            // A phone number is needed before the hotline popup opens; the row's listener is
            // attached only when serviceContact exists.
            String phoneNum = userBean.serviceContact.phoneNum;
            if (!TextUtils.isEmpty(phoneNum)) {
                DataCollect.onClickEvent(mActivity, "CK_ACCOUNT_TELEPHONE", Pair.create("t", "se.000001"));
                showHotlinePopup(phoneNum);
            }
        } else if (v.getId() == R.id.account_binding_wechat) {
            PageRouterUtil.openBindingWeChatAccountActivity(mActivity);
        } else if (v.getId() == R.id.rl_my_gift) {
            AccountRouter.openCyveNix(mActivity, userBean.myGift.text);
        } else if (v.getId() == R.id.feedback_layout) {
            DataCollect.onClickEvent(mActivity, "CK_ACCOUNT_SERVICE", Pair.create("t", "se.000001"));
            // Hides the new-message badge at once; onResume and event 2015 show it again if the
            // message center still reports new messages.
            feedbackNewMessageText.setVisibility(View.GONE);
            PageRouterUtil.openOnlineService(mActivity, userBean.onlineService.text);
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Handles the first button of the option dialogs by the type passed to showOptionDialog: 1
     * opens purchase, 2 opens the avatar picker (creating AvatarPicker again if needed), 3 dials
     * the hotline number, and 4 opens the address page when there is one. Other types, such as 0
     * and -1, do nothing here beyond the base call.
     */
    @Override
    protected void onOptionDlgBtn1Clicked(int type) {
        super.onOptionDlgBtn1Clicked(type);
        switch (type) {
            case 1:
                PageRouterUtil.getAppService().goPurchaseByUserType(mActivity);
                break;
            case 2:
                MobclickAgent.onEvent(mActivity, "Setheadpic", "设置");
                if (photoHelper == null) {
                    photoHelper = new AvatarPicker(mActivity, this);
                }
                photoHelper.showMenu(avatarImage);
                break;
            case 3:
                FileUriUtils.dial(mActivity, UserPrefs.getHotlineNumber());
                MobclickAgent.onEvent(mActivity, "Feedback", "打电话");
                break;
            case 4:
                if (userBean.myAddress != null) {
                    AccountRouter.openWebPage(mActivity, userBean.myAddress.url);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the set-photo dialog (type 2) logs its second button.
     */
    @Override
    protected void onOptionDlgBtn2Clicked(int type) {
        super.onOptionDlgBtn2Clicked(type);
        if (type == 2) {
            MobclickAgent.onEvent(mActivity, "Setheadpic", "稍后");
        }
    }

    /**
     * Shows a full-screen popup with the number prefixed by "+". Tapping the number places the
     * call when the call permission is held; without the permission, or if placing the call
     * throws, it asks for the permission. The popup closes either way. The cancel button fades in
     * while the button group slides up from the bottom.
     */
    private void showHotlinePopup(final String serviceNumber) {
        final PopupWindow popupWindow = new PopupWindow(mActivity);
        View mMenuView = View.inflate(mActivity, R.layout.clearcache_popup_menu, null);
        TextView yiyueCancelCourse = mMenuView.findViewById(R.id.tv_yiyue_cancelCourse);
        yiyueCancelCourse.setText("+" + serviceNumber);
        yiyueCancelCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PermissionUtil.hasCallPhonePermission()) {
                    try {
                        FileUriUtils.callPhone(getContext(), serviceNumber);
                    } catch (Exception e) {
                        PermissionUtil.requestCallPhonePermission(TabAccountFragment.this);
                    }
                } else {
                    PermissionUtil.requestCallPhonePermission(TabAccountFragment.this);
                }
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View btQuitOk = mMenuView.findViewById(R.id.bt_person_cancle);
        ResourceUtil.setText(btQuitOk, "common_dialog_cancel_btn");
        btQuitOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A ColorDrawable with color 0 is fully transparent, so the window behind the buttons
        // stays visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setContentView(mMenuView);
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.TOP, 0, 0);

        View layoutBts = mMenuView.findViewById(R.id.layout_btns);
        Animation anim = AnimationUtils.loadAnimation(mActivity,
                R.anim.fade_in_yiyue);
        btQuitOk.startAnimation(anim);
        anim = AnimationUtils.loadAnimation(mActivity,
                R.anim.push_bottom_in_yiyue);
        layoutBts.startAnimation(anim);
    }

    /**
     * AvatarPicker is created before the base onCreate. The saved photo path is restored and the
     * ViewModel is obtained here, so init and everything else that uses viewModel depend on this
     * method having run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 初始化头像操作类
        photoHelper = new AvatarPicker(mActivity, TabAccountFragment.this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString(PATH_KEY);
        }
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
    }

    /**
     * UCrop errors are handled first and end the flow with a toast. On RESULT_OK, code 100 crops
     * the returned content URI, UCrop.REQUEST_CROP loads the cropped file and starts the upload
     * through photoCallback, and 101 crops the file at the restored or current path. Results that
     * are neither UCrop errors nor RESULT_OK go straight to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                LevelLogger.logError(TAG, "s:" + cropError.getMessage());
            }
            PromptManager.showToast(getRString("tab_account_fail"));
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            String path;
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        photoHelper.cropImage(data.getData());
                    } else {
                        AppLog.error(TAG, "onActivityResult: requestCode = " + requestCode + ", Intent data 为空，无法推进正常流程");
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    if (data != null) {
                        Uri uri = UCrop.getOutput(data);
                        // Without an output URI, the crop directory constant from AvatarPicker is
                        // used as the path.
                        if (uri == null) {
                            path = AvatarPicker.CROP_DIR;
                        } else {
                            path = uri.getPath();
                        }
                        cachedBitmap = photoHelper.loadBitmap(path, requestCode, photoCallback);
                    } else {
                        AppLog.error(TAG, "onActivityResult: requestCode = " + requestCode + ", Intent data 为空，无法推进正常流程");
                    }
                    break;
                case 101:
                    path = TextUtils.isEmpty(photoPath) ? photoHelper.currentFilePath : photoPath;
                    // With no known file there is nothing to crop, and the method returns without
                    // calling the base class.
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    photoHelper.cropImage(Uri.fromFile(new File(path)));
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * initViews binds the fields that every later step relies on, and the family panel is bound
     * after it from the same inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View view = initLayout(R.layout.activity_main_tab_account);
        initViews(view);
        initFamilyAccountViews(view);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recommendCodeAnimation = null;
    }

    /**
     * Cancels the Lottie animation and drops the reference when the view goes away, so later
     * onPause and onResume calls skip it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recommendCodeAnimation != null) {
            recommendCodeAnimation.cancelAnimation();
            recommendCodeAnimation = null;
        }
    }

    /**
     * Pauses the Lottie animation and takes focus away from the email field when the fragment
     * leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (recommendCodeAnimation != null) {
            recommendCodeAnimation.pauseAnimation();
        }
        if (emailEdit != null) {
            emailEdit.clearFocus();
        }
    }

    /**
     * While syncing, a pending reload flag set by an earlier click triggers refreshUserData. Every
     * resume also refreshes the consultant and online-service badges from the message center, and
     * picks the goal layout: goalSection when GlobalParams.isChinese() is true, the global layout
     * otherwise.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        if (recommendCodeAnimation != null) {
            recommendCodeAnimation.playAnimation();
        }
        if (mNetWorkAvailable) {
            if (GlobalParams.isSyncing) {
                refreshAfterReturn();
            }
            showMainContent(false);
        }

        DataCollect.onPvEvent(getActivity(), "PG_ACCOUNT");

        boolean hasNewConsultantClient = PageRouterUtil.getMsgCenterService().hasNewMyConsultantMessage();
        int consultantMessageVisibility = hasNewConsultantClient ? View.VISIBLE : View.GONE;
        LevelLogger.logInfo("msg", "consultant_new_message" + consultantMessageVisibility);
        consultantLayout.findViewById(R.id.consultant_new_message).setVisibility(consultantMessageVisibility);

        boolean hasNewOnlineServiceMessage = PageRouterUtil.getMsgCenterService().hasNewOnlineServiceMessage();
        feedbackNewMessageText.setVisibility(hasNewOnlineServiceMessage ? View.VISIBLE : View.GONE);

        if (GlobalParams.isChinese()) {
            goalGlobalLayout.setVisibility(View.GONE);
            goalSection.setVisibility(View.VISIBLE);
        } else {
            goalGlobalLayout.setVisibility(View.VISIBLE);
            goalSection.setVisibility(View.GONE);
        }
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    /**
     * Always passes the result to AvatarPicker first. For request code 10096 it then dials the
     * serviceContact number, logging a warning instead of throwing if the call fails.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        photoHelper.onPermissionResult(requestCode, permissions, grantResults, getActivity());
        if (requestCode == 10096) {
            try {
                FileUriUtils.callPhone(getContext(), userBean.serviceContact.phoneNum);
            } catch (Exception e) {
                AppLog.warn("onRequestPermissionsResult中拨打电话异常 >>>>> " + e.getMessage());
            }
        }
    }

    /**
     * Handles EventBus TalkEvents on the main thread, but only while the fragment is added and has
     * a view. 2015 refreshes the online-service badge, 2016 sets the settings badge from a Boolean
     * payload, 2024 stores an Integer payload as the learning plan status, and 2033 reloads user
     * data; other commands are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointEvent(TalkEvent event) {
        if (!isAdded() || getView() == null || event == null) {
            return;
        }
        switch (event.cmd) {
            case 2015:
                if (feedbackLayout != null) {
                    boolean hasNewOnlineServiceMessage = PageRouterUtil.getMsgCenterService().hasNewOnlineServiceMessage();
                    if (feedbackNewMessageText != null) {
                        feedbackNewMessageText.setVisibility(hasNewOnlineServiceMessage ? View.VISIBLE : View.GONE);
                    }
                }
                break;
            case 2016:
                boolean showSettingTips = (Boolean) event.data;
                settingNewTipsText.setVisibility(showSettingTips ? View.VISIBLE : View.GONE);
                break;
            case 2024:
                if (userBean != null && userBean.studyPlanBean != null) {
                    userBean.studyPlanBean.status = (Integer) event.data;
                }
                break;
            case 2033:
                refreshUserData();
                break;
            default:
                break;
        }
    }

    /**
     * Enlarges and colors each run of text that comes before an occurrence of the unit s2 in s1,
     * leaving the unit itself plain. After each match the search resumes one character past the
     * end of the unit. For example, s1 "12x" with s2 "x" styles indices 0 to 2 ("12"); the next
     * start is 4, past the end, so the loop stops. Text that lacks s2 is shown unstyled.
     */
    private void setHighlightedText(TextView textView, String s1, String s2) {
        int lens1 = s1.length();
        SpannableString sp = new SpannableString(s1);
        int lens2 = s2.length();
        int flags = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
        int start;
        int end;
        for (start = 0; start < lens1; start = end + lens2 + 1) {
            end = s1.indexOf(s2, start);
            if (end < 0) {
                break;
            }
            try {
                sp.setSpan(new RelativeSizeSpan(2), start, end, flags);
                sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_word_color)),
                        start, end, flags);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        textView.setText(sp);
    }

    /**
     * Enlarges and colors everything before the unit s2, for a fraction such as "3/5x" with s2
     * "x": '/' sits at index 1 and "x" at index 3, so "3/5" is styled. The method returns without
     * touching the view unless '/' is at index 1 or later and s2 is at index 3 or later, which
     * leaves the old text showing.
     */
    private void setFractionText(TextView textView, String s1, String s2) {
        int index1 = s1.indexOf('/');
        int index2 = s1.indexOf(s2);
        if (index1 < 1 || index2 < 3) {
            return;
        }
        SpannableString sp = new SpannableString(s1);
        int flags = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
        try {
            sp.setSpan(new RelativeSizeSpan(2), 0, index2, flags);
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_word_color)),
                    0, index2, flags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setText(sp);
    }

    /**
     * Saves AvatarPicker's current file path under PATH_KEY; onCreate restores it into photoPath.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PATH_KEY, photoHelper.currentFilePath);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    /**
     * Reapplies the localized labels for the stat views used when GlobalParams.isChinese() is true
     * and for the fixed menu rows; it is called from initViews and again on every renderUser.
     */
    private void applyStatTextTranslations() {
        ResourceUtil.setText(allCourseText, "tab_account_studay_num");
        ResourceUtil.setText(allTimeText, "tab_account_speak_time");
        ResourceUtil.setText(monthAllCourseText, "tab_account_month_num");
        ResourceUtil.setText(weekAllCourseText, "tab_account_week");
        ResourceUtil.setText(findViewById(R.id.mTvMyOrder), "tab_account_order");
        ResourceUtil.setText(findViewById(R.id.mTvLeave), "tab_account_leave");
        ResourceUtil.setText(findViewById(R.id.mTvMyPunchInClock), "tab_account_clock_in");
        ResourceUtil.setText(findViewById(R.id.mTvMyAchievement), "tab_account_achievement");
        ResourceUtil.setText(findViewById(R.id.mTvMyWord), "tab_account_word");
        ResourceUtil.setText(findViewById(R.id.mTvMyComment), "course_detail_comment_cn");
        ResourceUtil.setText(findViewById(R.id.mTvMyCollection), "tab_account_collection");
        ResourceUtil.setText(findViewById(R.id.mTvSetting), "common_dialog_set");
        ResourceUtil.setText(findViewById(R.id.mTvHotline), "tab_account_hotline");
        ResourceUtil.setText(findViewById(R.id.tv_order_binding_service), "account_xml_order_binding_service");
        ResourceUtil.setText(findViewById(R.id.tv_level_word), "message_board_to_teacher");
    }

    private void checkBuyMode() {
        GlobalParams.isBuyMode();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Registers the LiveData observers with this fragment as owner. The email result closes the
     * progress dialog opened by the submit tap. On success it also clears the field and hides the
     * banner, and a non-empty server message is shown in place of the localized success or failure
     * text. Ad responses are stored in adCache for later calls to showAdIfNeeded.
     */
    public void setDataObserve() {
        viewModel.getEmailBindResult().observe(this, new Observer<BindEmailBean>() {
            @Override
            public void onChanged(BindEmailBean bean) {
                PromptManager.closeProgressDialog();
                if (bean.isSuccess) {
                    DataCollect.onClickEvent(getContext(), "app_email_banner_bind_success");
                    DataCollect.onClickEvent(getContext(), "app_email_banner_hidden");
                    emailEdit.setText("");
                    PromptManager.showToast(!TextUtils.isEmpty(bean.message)
                            ? bean.message : ResourceUtil.getLocalizedString("email_bind_success"));
                    collectEmailLayout.setVisibility(View.GONE);
                } else {
                    DataCollect.onClickEvent(getContext(), "app_email_banner_bind_failed");
                    PromptManager.showToast(!TextUtils.isEmpty(bean.message)
                            ? bean.message : ResourceUtil.getLocalizedString("email_bind_fail"));
                }
            }
        });

        viewModel.getPositionAds().observe(this, new Observer<AdConfigResponse>() {
            @Override
            public void onChanged(AdConfigResponse data) {
                if (data != null) {
                    adCache.saveResponse(data);
                } else {
                    AppLog.info("接口返回广告数据为 null");
                }
            }
        });
    }

    /**
     * Attaches onClick to the remaining rows, including the level text. The clock row is hidden
     * when UserPrefs.isBuy is false but keeps its listener, and updateEntryVisibility can later
     * show or hide it from its switch.
     */
    @Override
    public void setEventListener() {
        super.setEventListener();
        accountLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        cikaLayout.setOnClickListener(this);
        consultantLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        bindingWechatLayout.setOnClickListener(this);
        goalLayout.setOnClickListener(this);
        monthLayout.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        goalRowLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        learningPlanLayout.setOnClickListener(this);
        recommendCodeLayout.setOnClickListener(this);
        dalteNixLayout.setOnClickListener(this);
        wordBookLayout.setOnClickListener(this);
        remarkLayout.setOnClickListener(this);
        levelText.setOnClickListener(this);
        myOrderLayout.setOnClickListener(this);
        orderListLayout.setOnClickListener(this);
        giftLayout.setOnClickListener(this);
        certificateLayout.setOnClickListener(this);
        medalLayout.setOnClickListener(this);
        View clockLayout = findViewById(R.id.rl_clock);
        if (!UserPrefs.isBuy()) {
            clockLayout.setVisibility(View.GONE);
        }
        clockLayout.setOnClickListener(this);
        activityLayout.setOnClickListener(this);
        expressionLayout.setOnClickListener(this);
        unitTestLayout.setOnClickListener(this);
        inventRecordLayout.setOnClickListener(this);
        cityPartnerLayout.setOnClickListener(this);
        unitRecordLayout.setOnClickListener(this);
        inventRecordTwoLayout.setOnClickListener(this);
        expressionLayoutTwo.setOnClickListener(this);
        shopLayoutTwo.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        levelWordLayout.setOnClickListener(this);
    }
}
