/*
 * Keeps downloaded UI strings current for each language and translates free text with
 * translateWithYouDao and translateBatchWithYouDao. checkLastModify compares the server's
 * last_modify stamp with the one kept in SpUtil under translateLastModify plus the language code.
 * When the stamps differ, or the server code isn't 10000, it calls fetchBatch, which saves each
 * returned project with TranslationCache.saveTranslation. The stored stamp is cleared whenever the
 * batch fails. The two translate methods share an SpUtil cache keyed by target language and query,
 * and they answer from it before making any request.
 */
package com.gardenor.basiclib.dao;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.LanguageBean;
import com.gardenor.basiclib.bean.youdao.YouDaoTranslationBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.basiclib.util.language.TranslationCache;
import com.gardenor.basiclib.util.language.TranslationListResp;
import com.gardenor.basiclib.util.language.TranslationProject;

import network.callback.ConvertCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 翻译接口数据处理仓库
 *
 */

public class TranslationRepository extends AbsRepository {

    /**
     * Created lazily on the first getInstance call and reused on every later call.
     */
    private static TranslationRepository instance;

    public static TranslationRepository getInstance() {
        if (instance == null) {
            instance = new TranslationRepository();
        }
        return instance;
    }


    /**
     * 翻译，检测某种语言数据是否最新
     */
    public void checkLastModify(final String lang, final DataCallBack<Integer> callback) {
        // An empty or null lang reports the localized failure message and sends no request.
        if (TextUtils.isEmpty(lang)) {
            reportError(callback);
            return;
        }
        // ResourceUtil.translations is reset to null before either request is sent, here and in
        // fetchBatch.
        ResourceUtil.translations = null;
        Map<String, String> params = new HashMap<>();
        params.put("lang", lang);
        params.put("app_key", "junior_app");
        params.put("project_name", "app_local_lang");
        // The response goes to the okhttp Callback below. A transport failure reports an error and
        // leaves the stored stamp untouched.
        getRequestSync(ApiConfig.ossEndpoint("https://translate.learnapp.example") + "/frontend/api/language/last_modify", params, new
            Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    notifyFailure(TranslationRepository.this, callback);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    handleLastModifyResponse(TranslationRepository.this, lang, response, callback);
                }
            });
    }


    /**
     * 请求所有国际化字段
     */
    public void fetchBatch(final String lang, final DataCallBack<Integer> callback) {
        ResourceUtil.translations = null;
        Map<String, String> params = new HashMap<>();
        // Same identifying parameters as checkLastModify, plus app_name.
        params.put("app_name", "global_app");
        params.put("lang", lang);
        params.put("app_key", "junior_app");
        params.put("project_name", "app_local_lang");

        getRequestSync(ApiConfig.ossEndpoint("https://translate.learnapp.example") + "/frontend/api/batch_fetch", params, new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // An empty stamp differs from any non-empty server stamp, so the next check
                    // takes the download branch.
                    SpUtil.putString("translateLastModify" + lang, "");
                    notifyFailure(TranslationRepository.this, callback);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    handleBatchResponse(TranslationRepository.this, lang, response, callback);
                }
            });
    }

    /**
     * Static bridges used by the anonymous callbacks. Each returns the parse result, which is true
     * only when the body was empty.
     */
    static boolean handleLastModifyResponse(TranslationRepository repository, String currLang, Response response,
                                                    DataCallBack<Integer> callBack) {
        return repository.parseLastModifyResponse(currLang, response, callBack);
    }

    static boolean handleBatchResponse(TranslationRepository repository, String currLang, Response response,
                                               DataCallBack<Integer> callBack) {
        return repository.parseBatchResponse(currLang, response, callBack);
    }

    static void notifyFailure(TranslationRepository repository, DataCallBack<Integer> callBack) {
        repository.reportError(callBack);
    }

    /**
     * Reads and closes the body before parsing. Every path other than the empty body, including
     * the catch, returns false.
     */
    private boolean parseLastModifyResponse(String currLang, Response response, DataCallBack<Integer> callBack) {
        try {
            ResponseBody body = response.body();
            String value = body == null ? "" : body.string();
            response.close();
            if (TextUtils.isEmpty(value)) {
                reportError(callBack);
                return true;
            } else {
                JSONObject json = JSON.parseObject(value);
                // 10000 is the success code. A missing data object throws on the next line, and
                // the catch reports that.
                if (json.getIntValue("code") == 10000) {
                    JSONObject data = json.getJSONObject("data");
                    String lastModify = data.getString("last_modify");
                    // For example, lang en uses the key translateLastModifyen. A stored stamp of 5
                    // against a server stamp of 6 leads to fetchBatch, while equal stamps call
                    // onSuc(0) with no download.
                    String currLangModifyTime = SpUtil.getString("translateLastModify" + currLang);
                    AppLog.info("语言 " + currLang + "，接口时间戳为=" + lastModify + "，sp时间戳为=" + currLangModifyTime);
                    if (!TextUtils.equals(currLangModifyTime, lastModify)) {
                        // The new stamp is stored before the batch request runs. A failed batch
                        // clears it, so a later check downloads again.
                        SpUtil.putString("translateLastModify" + currLang, lastModify);
                        fetchBatch(currLang,
                            callBack);
                    } else {
                        if (callBack != null) {
                            callBack.onSuc(0);
                        }
                    }
                } else {
                    // Any other code still downloads the batch and leaves the stored stamp
                    // unchanged.
                    fetchBatch(currLang, callBack);
                }
            }
        } catch (Exception e) {
            // A parse failure, such as a body that isn't JSON, reports the localized failure
            // message. This path does not clear the stored stamp.
            reportError(callBack);
            e.printStackTrace();
        }
        return false;
    }

    private boolean parseBatchResponse(String currLang, Response response, DataCallBack<Integer> callBack) {
        try {
            ResponseBody body = response.body();
            String value = body == null ? "" : body.string();
            response.close();
            // An empty body clears the stamp and reports failure; this is the only path that
            // returns true.
            if (TextUtils.isEmpty(value)) {
                SpUtil.putString("translateLastModify" + currLang, "");
                reportError(callBack);
                return true;
            } else {
                // fastjson parses the body into TranslationListResp, and each project's content is
                // saved under the language and the project's projectName.
                TranslationListResp translationListResp = JSON.parseObject(value, TranslationListResp.class);
                List<TranslationProject> list = translationListResp.projects;
                // A null projects list saves nothing but still reports success with 0.
                if (null != list) {
                    for (TranslationProject project : list) {
                        TranslationCache.saveTranslation(currLang, project.projectName, project.content);
                    }
                }
                if (callBack != null) {
                    callBack.onSuc(0);
                }
            }
        } catch (Exception e) {
            // A parse or save failure clears the stamp too, the same as an empty body.
            SpUtil.putString("translateLastModify" + currLang, "");
            reportError(callBack);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * With a null callback every failure stays silent. Otherwise onError receives the localized
     * string for tab_account_fail.
     */
    private void reportError(DataCallBack<Integer> callBack) {
        if (callBack != null) {
            callBack.onError(ResourceUtil.getLocalizedString("tab_account_fail"));
        }
    }


    /**
     * Returns silently, without calling back, when q is empty or the current language is
     * simplified Chinese. A cache hit for (target language, q) that holds a translation is
     * answered at once without a request.
     */
    public void translateWithYouDao(String q, DataCallBack<YouDaoTranslationBean> callBack) {
        //判断要翻译的对象参数是否为空
        if (callBack == null || TextUtils.isEmpty(q)) {
            return;
        }
        LanguageBean target = LocalManageUtil.getSavedLanguage();
        if (LocalManageUtil.isSimplifiedChinese()) {
            return;
        }
        // target.youDaoLanguageApi is both the language part of the cache key and the to
        // parameter, so a result cached for one language is not returned for another.
        String content =
            SpUtil.getCachedTranslation(target.youDaoLanguageApi, q);
        YouDaoTranslationBean cachedBean =
            JsonHelper.fromJson(content, YouDaoTranslationBean.class);
        if (cachedBean != null && cachedBean.translation != null && cachedBean.translation.size() > 0) {
            callBack.onSuc(cachedBean);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The source language is not fixed: from is sent as auto.
        params.put("q", q);
        params.put("to", target.youDaoLanguageApi);
        params.put("from", "auto");
        getRequest("https://acisg.learnapp.example/ApiTrans/ajaxTrans", params, new ConvertCallback() {
            @Override
            public void onSuccess(String convertResult, Call call, Response response) {

            }

            // Results are delivered from convertSuccess, and onSuccess does nothing. A non-zero
            // errorCode or an empty translation list reports remindMsg. Exceptions report an
            // empty message.
            @Override
            public String convertSuccess(Response response) {
                try {
                    ResponseBody body = response.body();
                    String value = body == null ? "" : body.string();
                    response.close();
                    if (TextUtils.isEmpty(value)) {
                        callBack.onError("");
                    } else {
                        YouDaoTranslationBean bean = JSON.parseObject(value, YouDaoTranslationBean.class);
                        if (bean == null || bean.errorCode != 0 || bean.translation == null || bean.translation.size() == 0) {
                            callBack.onError(bean == null ? "" : bean.remindMsg);
                            return null;
                        }
                        if (null != bean && null != bean.translation && bean.translation.size() > 0) {
                            // The whole bean is saved as JSON under (target language, q) before
                            // onSuc, so the next call with the same q is answered from the cache.
                            SpUtil.saveCachedTranslation(target.youDaoLanguageApi,
                                q, JsonHelper.toJsonString(bean));
                            callBack.onSuc(bean);
                        } else {
                            callBack.onError("");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onError("");
                }
                return null;
            }
        });
    }

    /**
     * Uses the same cache key, (target language, q), as translateWithYouDao. A stored result is
     * only reused here when it holds batch results.
     */
    public void translateBatchWithYouDao(String q,
                                         DataCallBack<YouDaoTranslationBean> callBack) {
        //判断要翻译的对象参数是否为空
        if (callBack == null || TextUtils.isEmpty(q)) {
            return;
        }
        LanguageBean target = LocalManageUtil.getSavedLanguage();
        if (LocalManageUtil.isSimplifiedChinese()) {
            return;
        }
        String content =
            SpUtil.getCachedTranslation(target.youDaoLanguageApi, q);
        YouDaoTranslationBean cachedBean =
            JsonHelper.fromJson(content, YouDaoTranslationBean.class);
        if (cachedBean != null && cachedBean.translateResults != null && cachedBean.translateResults.size() > 0) {
            callBack.onSuc(cachedBean);
            return;
        }
        //发送批量翻译请求
        Map<String, String> params = new HashMap<>();
        params.put("q", q);
        params.put("to", target.youDaoLanguageApi);
        params.put("from", "auto");
        // Uses POST, unlike the GET in translateWithYouDao, with the same q, to and from
        // parameters.
        postRequest("https://acisg.learnapp.example/ApiTrans/ajaxTransBatch", params, new
            ConvertCallback() {
                @Override
                public void onSuccess(String convertResult, Call call, Response response) {

                }

                @Override
                public String convertSuccess(Response response) {
                    try {
                        ResponseBody body = response.body();
                        String value = body == null ? "" : body.string();
                        response.close();
                        if (TextUtils.isEmpty(value)) {
                            callBack.onError("");
                        } else {
                            YouDaoTranslationBean bean = JSON.parseObject(value, YouDaoTranslationBean.class);
                            // Mirrors translateWithYouDao but checks translateResults. A non-zero
                            // errorCode or an empty list reports remindMsg, and a null bean
                            // reports an empty message.
                            if (bean == null || bean.errorCode != 0 || bean.translateResults == null || bean.translateResults.size() == 0) {
                                callBack.onError(bean == null ? "" : bean.remindMsg);
                                return null;
                            }
                            if (null != bean && null != bean.translateResults && bean.translateResults.size() > 0) {
                                // After this save, either method called with the same q finds the
                                // stored bean. translateWithYouDao reuses it only if its
                                // translation list is non-empty.
                                for (int i = 0; i < bean.translateResults.size(); i++) {
                                    SpUtil.saveCachedTranslation(target.youDaoLanguageApi,
                                        q, JsonHelper.toJsonString(bean));
                                }
                                callBack.onSuc(bean);
                            } else {
                                callBack.onError("");
                            }
                        }
                    } catch (Exception e) {
                        // Read or parse failures report an empty message.
                        e.printStackTrace();
                        callBack.onError("");
                    }
                    return null;
                }
            });

    }
}
