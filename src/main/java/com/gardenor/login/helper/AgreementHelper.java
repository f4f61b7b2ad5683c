/*
 * Builds the agreement text for the login and about screens, plus the title-to-URL lookups behind
 * it. Agreement lists come first from the account service found through ARouter, and when it has
 * none, from a bundled asset file picked by the current language. The joined titles become a
 * SpannableStringBuilder, either bolded as a whole or with each title turned into a clickable span
 * that opens its URL. Three static arrays, titles, bookTitles and urls, are shared by index, and
 * buildAgreementMap rewrites titles in place.
 */
package com.gardenor.login.helper;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.IAccountService;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AssetFileCopier;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.basiclib.util.ResUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgreementHelper {

    /** 弹窗文案 */
    public static int TYPE_ALERT = 10001;

    /** 正常文案 */
    public static int TYPE_NORMAL = 10002;

    /**
     * Index i here, in bookTitles and in urls names the same agreement; buildAgreementMap
     * overwrites these entries with localized strings, so indexOfTitle matches whatever was
     * written last.
     */
    private static String[] titles = {
            "Acme用户协议"
            , "隐私协议"
            , "未成年人保护政策"
    };
    private static String[] bookTitles = {"《Acme用户协议》", "《Acme个人信息保护政策》", "《Acme未成年人个人信息保护政策及监护人须知》"};
    private static String[] urls = {"https://sale.acme.example/agree/app?product_type=user_agreement"
            , "https://sale.acme.example/agree/app?product_type=protection_policy"
            , "https://sale.acme.example/agree/app?product_type=juveniles_agreement"};

    /**
     * Returns the joined titles with one bold span over the whole text; no links are added here.
     */
    public static SpannableStringBuilder buildAboutTip() {
        String aboutTip = "";
        SpannableStringBuilder spanBuilder = null;
        aboutTip += joinAgreementTitles();
        spanBuilder = SpannableStringBuilder.valueOf(aboutTip);
        try {
            // When the joined text is empty, setSpan rejects a zero-length exclusive span, and the
            // catch lets the unstyled empty builder be returned.
            spanBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    0, aboutTip.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spanBuilder;
    }

    /**
     * Returns null when the account service has no agreement list, with no asset fallback;
     * otherwise maps the three localized titles to their fixed URLs. The remote list is only
     * checked for null, not read.
     */
    public static Map<String, String> buildAgreementMap() {
        List<UserAgreementConfigBean.Agreement> agreements = getUnLoginAgreements();
        if (null == agreements) {
            LogUtil.logError("AgreementsHelper", "agreements == null");
            return null;
        }
        Map<String, String> agreementMap = new HashMap<>();
        // Writes into the shared titles array, which changes what indexOfTitle matches from then
        // on.
        titles[0] = ResUtils.getLocalizedString("login_agreement_user");
        titles[1] = ResUtils.getLocalizedString("login_agreement_privacy");
        titles[2] = ResUtils.getLocalizedString("login_agreement_protect");

        for (int i = 0; i < titles.length; i++) {
            agreementMap.put(titles[i], urls[i]);
        }
        return agreementMap;
    }

    /**
     * Joins agreement titles with the localized word for and: titles A, B, C give A and B and C.
     * Returns an empty string when neither the service nor the asset yields a list.
     */
    private static String joinAgreementTitles() {
        StringBuilder resultBuilder = new StringBuilder();
        List<UserAgreementConfigBean.Agreement> agreements = getUnLoginAgreements();
        if (agreements == null) {
            agreements = loadLocalAgreements();
            if (agreements == null) {
                return "";
            }
        }

        int size = agreements.size();
        String and = ResUtils.getLocalizedString("additional_and");
        for (int i = 0; i < size; i++) {
            UserAgreementConfigBean.Agreement agreement = agreements.get(i);
            String title = agreement.getTitle();
            // The first title is appended bare; a later empty title takes the else branch and adds
            // no separator, so A, empty, C gives A and C.
            if (i != 0 && !TextUtils.isEmpty(title)) {
                resultBuilder.append(" ").append(and).append(" ").append(title);
            } else {
                resultBuilder.append(title);
            }
        }
        return resultBuilder.toString();
    }

    /**
     * Empty or null text skips parsing and yields null, which callers treat as no agreements.
     */
    private static UserAgreementConfigBean parseAgreementConfig(String agreementConfig) {
        UserAgreementConfigBean configBean = null;
        if (!TextUtils.isEmpty(agreementConfig)) {
            configBean = JsonHelper.parseBean(agreementConfig, UserAgreementConfigBean.class);
        }
        return configBean;
    }

    /**
     * Returns the 1-based position of the first title containing type, so a match on titles[1]
     * gives 2; an empty type or no match gives -1.
     */
    public static int indexOfTitle(String type) {
        int result = 0;
        if (TextUtils.isEmpty(type)) {
            return -1;
        }
        int len = titles.length;
        for (int i = 0; i < len; i++) {
            String t = titles[i];
            // A substring match: a short type can match a longer title, and the earliest index
            // wins.
            if (t.contains(type) || TextUtils.equals(t, type)) {
                result = i + 1;
                return result;
            }
        }
        return -1;
    }

    /**
     * Exact match against bookTitles, returning the URL at the same index; an empty title or no
     * match returns an empty string, never null.
     */
    public static String getUrlByTitle(String title) {
        String url = "";
        if (TextUtils.isEmpty(title)) {
            return url;
        }
        int len = bookTitles.length;
        for (int i = 0; i < len; i++) {
            String t = bookTitles[i];
            if (TextUtils.equals(t, title)) {
                url = urls[i];
                break;
            }
        }
        return url;
    }

    private static List<UserAgreementConfigBean.Agreement> loadLocalAgreements() {
        //根据语言加载内置的协议文本
        String local = LocalManageUtil.getCurrentLanguageApi();
        StringBuilder fileNameBuilder = new StringBuilder();
        fileNameBuilder.append("agreement")
                .append("_").append(local)
                .append(".txt");
        LogUtil.logInfo("initAgreement", fileNameBuilder.toString());
        String configJson = AssetFileCopier.readAssetFile(AppDeviceInfo.getAppContext(),
                fileNameBuilder.toString(),
                10 * 1024);
        // Falls back to the English asset when the language-specific one reads as empty.
        if (TextUtils.isEmpty(configJson)) {//如果内置的语言文本读取失败，则尝试读取英文版本的协议文本
            configJson = AssetFileCopier.readAssetFile(AppDeviceInfo.getAppContext(),
                    "agreement_en.txt",
                    10 * 1024);
        }
        UserAgreementConfigBean bean = parseAgreementConfig(configJson);
        if (null != bean)
            return bean.getUserAgreement().getUnLogin().getAgreement();
        return null;
    }

    /**
     * Builds the login tip: a localized prefix followed by the joined titles, with each non-empty
     * title made a clickable span. TYPE_ALERT selects the alert prefix and link color; any other
     * type uses the normal ones.
     */
    public static SpannableStringBuilder buildLoginTip(int type) {
        int color = Color.parseColor("#666666");
        String loginTip = ResUtils.getLocalizedString("login_agreement");
        if (type == TYPE_ALERT) {
            loginTip = ResUtils.getLocalizedString("login_agreement_alert_text");
            color = Color.parseColor("#26B7FF");
        }
        String tipPrefix = loginTip;
        loginTip += joinAgreementTitles();
        // Chinese text joins prefix and titles directly; other languages put one space between, so
        // prefix P and titles T give P T instead of PT.
        if (!GlobalParams.isChinese()) {
            loginTip = tipPrefix + " " + joinAgreementTitles();
        }
        SpannableStringBuilder spanBuilder = SpannableStringBuilder.valueOf(loginTip);

        // Reads the same sources in the same order as joinAgreementTitles, so the titles linked
        // below are the ones already in the text.
        List<UserAgreementConfigBean.Agreement> agreements = getUnLoginAgreements();
        if (agreements == null) {
            agreements = loadLocalAgreements();
        }
        if (agreements == null) {
            LogUtil.logError("AgreementsHelper", "agreements == null");
            return spanBuilder;
        }
        int agreementNum = agreements.size();
        for (int i = 0; i < agreementNum; i++) {
            String title = agreements.get(i).getTitle();
            String url = agreements.get(i).getUrl();
            if (!TextUtils.isEmpty(title)) {
                // appendLink finds the first occurrence in the whole text, so a title that also
                // appears in the prefix gets its span there.
                appendLink(spanBuilder, title, url, color, null);
            }
        }
        return spanBuilder;
    }

    /**
     * Looks up the account service through ARouter and walks userAgreement, unLogin, agreement,
     * returning null at the first missing level.
     */
    public static List<UserAgreementConfigBean.Agreement> getUnLoginAgreements() {
        IAccountService accountService = (IAccountService) ARouter.getInstance().build("/account/AccountService").navigation();
        UserAgreementConfigBean userAgreementConfigBean = accountService.getUserAgreementConfigBean();
        if (userAgreementConfigBean != null) {
            if (userAgreementConfigBean.getUserAgreement() != null) {
                if (userAgreementConfigBean.getUserAgreement().getUnLogin() != null) {
                    if (userAgreementConfigBean.getUserAgreement().getUnLogin().getAgreement() != null) {
                        return userAgreementConfigBean.getUserAgreement().getUnLogin().getAgreement();
                    }
                }
            }
        }
        return null;
    }

    /**
     * params is not used; the page opens with null extras, and an empty url opens nothing.
     */
    public static void openAgreementPage(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url))
            return;
        PageRouterUtil.openWebPage(AppDeviceInfo.getAppContext(), url, null);
    }

    /**
     * Marks the first occurrence of stringToText with three spans over the same range: a click
     * span that opens url, bold text, and a bgColor background. Null or empty input, or text not
     * found, leaves the builder unchanged.
     */
    public static void applyLinkSpan(SpannableStringBuilder spanBuilder, final String stringToText, final String url, final int fgColor, final int bgColor, final View.OnClickListener listener) {
        if (spanBuilder == null || stringToText == null || TextUtils.isEmpty(stringToText)) {
            return;
        }

        String stringToOrder = spanBuilder.toString();
        int start = stringToOrder.indexOf(stringToText);
        int end = start + stringToText.length();
        // start is -1 when the text is absent, which returns before any span is set.
        if (start < 0 || end < 0 || start == end) {
            return;
        }
        try {
            spanBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget);
                    // The page opens before the listener runs, and the listener is handed a null
                    // view.
                    openAgreementPage(url, null);
                    if (listener != null) {
                        listener.onClick(null);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(fgColor);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // INCLUSIVE_EXCLUSIVE lets the background grow over text later inserted at start,
            // unlike the other two spans.
            spanBuilder.setSpan(new BackgroundColorSpan(bgColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void appendLink(SpannableStringBuilder spanBuilder, final String stringToText, final String url, int fgColor, View.OnClickListener listener) {
        applyLinkSpan(spanBuilder, stringToText, url, fgColor, Color.parseColor("#ffffff"), listener);
    }

}
