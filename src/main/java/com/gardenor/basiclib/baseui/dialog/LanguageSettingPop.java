/*
 * Shows a full-screen popup listing the languages supplied by LocalManageUtil, with a check mark
 * on the pending choice held in mCurLanguageBean. Each show reloads that choice from the JSON
 * saved in LanguageSettingStore, and tapping a row replaces it and redraws the list. OK logs an
 * event, resets the cached fonts, sets guest mode, tells the listener, then asks
 * TranslationRepository to check the choice. On success the language is saved and an EventBus
 * LanguageBean(10001) is posted. The listener is cleared on every dismiss, so setListener must be
 * called again before each show.
 */
package com.gardenor.basiclib.baseui.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.LanguageBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.dao.TranslationRepository;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.language.LanguageSettingStore;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.basiclib.view.customtextview.BaseTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class LanguageSettingPop implements View.OnClickListener {

    /**
     * The enter type only picks the analytics event name sent on OK: the login value logs
     * CK_LOGIN_CHOSE_LANGUAGE, and any other value logs the account event.
     */
    public static final int ENTER_TYPE_LOGIN = 0;
    public static final int ENTER_TYPE_ACCOUNT = 1;
    private ImageView mIvBack;
    private TextView mTvOk;
    private ListView mLv;
    private View mViewDivider;
    private View mViewNavBar;
    private LanguageAdapter mAdapter;
    private ArrayList<LanguageBean> mLanguageList;

    /**
     * Null means no choice, and in that case OK neither notifies the listener nor saves anything.
     */
    private LanguageBean mCurLanguageBean;//初始化，用来标记上一次的选定记录

    private Activity mActivity;

    public LanguageSettingPop(Activity activity, int enterType) {
        mActivity = activity;
        mEnterType = enterType;
        // The language list is read once here, so the popup never sees later changes to it.
        mLanguageList = LocalManageUtil.getInstance().getLanguageList(mActivity);
    }


    private View mRootView;
    private PopupWindow mPopupWindow;

    private ChangeLanguageListener mChangeLanguageListener;

    private void clickItem() {
        // The listener receives showLanguage, the display name, not the languageApi code.
        if (mCurLanguageBean == null) return;
        mCurLanguage = mCurLanguageBean.showLanguage;
        if (mChangeLanguageListener != null) {
            mChangeLanguageListener.onChangeLanguage(mCurLanguage);
        }

        selectLanguage(mCurLanguageBean);
    }

    private String mCurLanguage;
    private int mEnterType;
    private int mCurIndex;

    public void setListener(ChangeLanguageListener l) {
        mChangeLanguageListener = l;
    }

    private void dismiss() {
        // Does nothing when the popup has not been built yet.
        if (mPopupWindow == null) return;
        mPopupWindow.dismiss();
    }

    public void showBirthPop(View layoutView) {
        if (mActivity == null) return;
        // The popup and its views are built only on the first call. The titles, layout direction
        // and selection are refreshed on every call.
        if (mPopupWindow == null) {
            mRootView = View.inflate(mActivity, R.layout.language_pop, null);
            mPopupWindow = new PopupWindow(mActivity);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setContentView(mRootView);
            // Clipping is disabled so the full-screen popup can extend under the system bars,
            // whose space initView reserves with placeholder views.
            mPopupWindow.setClippingEnabled(false);

            initView(mRootView);
        }
        if (GlobalParams.isArabic() && mRootView != null) {
            mRootView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        ResourceUtil.setText(mRootView.findViewById(R.id.mTvTitle), "language_title");
        ResourceUtil.setText(mRootView.findViewById(R.id.mTvOk), "course_detail_completed");

        //设置选中项
        String selectedLanguage = LanguageSettingStore.getInstance(mActivity).getSavedLanguageSelection();
        // A missing value or "-1" means nothing was saved. Any other value is parsed as a
        // LanguageBean in JSON form.
        if (selectedLanguage == null || "-1".equals(selectedLanguage)) {
            mCurLanguageBean = null;
        } else {
            mCurLanguageBean = JsonHelper.parseBean(selectedLanguage, LanguageBean.class);
        }

        mPopupWindow.showAtLocation(layoutView, Gravity.CENTER, 0, 0);
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_in_yiyue);
        mRootView.startAnimation(animation);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the listener here means a listener set before a show is used for that
                // show only.
                mChangeLanguageListener = null;
            }
        });
    }

    private void initView(View rootView) {
        mIvBack = rootView.findViewById(R.id.mIvBack);
        mTvOk = rootView.findViewById(R.id.mTvOk);
        mViewDivider = rootView.findViewById(R.id.view_divide);
        mViewNavBar = rootView.findViewById(R.id.view_nav_bar_divide);
        mLv = rootView.findViewById(R.id.mLv);
        mAdapter = new LanguageAdapter();
        mLv.setAdapter(mAdapter);

        mIvBack.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
        EdgeToEdgeUtil.setStatusBarPlaceholderHeight(mActivity, mViewDivider);
        EdgeToEdgeUtil.setNavBarPlaceholderHeight(mViewNavBar);
    }

    private void selectLanguage(LanguageBean languageBean) {
        if (languageBean == null) return;
        // The check uses the languageApi of mCurLanguageBean, which is the bean clickItem passes
        // in as languageBean.
        new TranslationRepository().checkLastModify(mCurLanguageBean.languageApi, new DataCallBack<Integer>() {
            @Override
            public void onSuc(Integer integer) {
                // The locale is resolved from the chosen bean before saving. Then the 10001 event
                // is posted to EventBus subscribers and the popup is closed.
                LocalManageUtil.saveLanguage(mActivity, languageBean, LocalManageUtil.resolveLocale(mActivity, languageBean));
                EventBus.getDefault().post(new LanguageBean(10001));
                LanguageSettingPop.this.dismiss();
            }

            @Override
            public void onError(String msg) {
                // The toast is posted to the main looper so it is shown on the UI thread,
                // whichever thread delivered the error.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        PromptManager.showToast(msg);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.mIvBack) {
            dismiss();
        } else if (v.getId() == R.id.mTvOk) {
            // Order on OK: log the event, clear the font and typeface caches, set guest mode,
            // start the save through clickItem, then dismiss. The popup closes at once, and the
            // save finishes later in the repository callback.
            DataCollect.onClickEvent(mActivity, mEnterType == ENTER_TYPE_LOGIN ? "CK_LOGIN_CHOSE_LANGUAGE" : "CK_ACCOUNT_SWITCH_LANGUAGE_FINISH");
            FontManager.INSTANCE.reset();
            BaseTextView.clearTypefaceCache();
            GlobalParams.isGuestMode = true;//修改语言时，默认设置游客模式变为true
            clickItem();
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    public interface ChangeLanguageListener {
        void onChangeLanguage(String language);
    }

    private class LanguageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list shows an empty popup instead of failing.
            return mLanguageList == null ? 0 : mLanguageList.size();
        }

        @Override
        public Object getItem(int i) {
            return mLanguageList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A new row view gets a fresh holder stored as its tag. A recycled view reuses the
            // holder stored in its tag.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mActivity).inflate(R.layout.item_language, viewGroup, false);
                holder.initView(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.setData(i);

            return view;
        }

        @NBSInstrumented
        class ViewHolder implements View.OnClickListener {

            private TextView mTvLanguage;
            private RelativeLayout mRlItem;
            private ImageView mIvRight;

            private int mClickIndex;
            private LanguageBean mClickLanguageBean;

            private void initView(View view) {
                view.setTag(this);
                mRlItem = (RelativeLayout) view.findViewById(R.id.mRlItem);
                mTvLanguage = (TextView) view.findViewById(R.id.mTvLanguage);
                mIvRight = (ImageView) view.findViewById(R.id.mIvRight);
                mRlItem.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                if (view.getId() == R.id.mRlItem) {
                    // A tap only changes the pending choice and redraws the list to move the check
                    // mark. Nothing is saved until OK.
                    mCurLanguageBean = mClickLanguageBean;
                    notifyDataSetChanged();
                }

                NBSActionInstrumentation.onClickEventExit();
            }

            public void setData(int position) {
                LanguageBean bean = mLanguageList.get(position);
                if (bean == null) return;
                // Rebound on every setData, because a recycled row may now show a different
                // language.
                mClickLanguageBean = bean;
                mTvLanguage.setText(bean.showLanguage);
                if (mCurLanguageBean == null) {
                    mIvRight.setVisibility(View.GONE);
                } else {
                    // Rows are matched by languageApi rather than by object, so a bean parsed from
                    // the saved JSON still marks the list entry with the same code.
                    mIvRight.setVisibility(bean.languageApi.equals(mCurLanguageBean.languageApi) ? View.VISIBLE : View.GONE);
                }

                // The "ar-SA" row gets the Arabic font. Every other row is reset to the system
                // typeface, so a recycled TextView does not keep the Arabic font from an earlier
                // row.
                if (TextUtils.equals(bean.languageApi, "ar-SA")) {
                    FontManager.INSTANCE.applyArabicRegular(mTvLanguage);
                } else {
                    FontManager.INSTANCE.applySystemTypefaceByMode(mTvLanguage, null);
                }
            }
        }
    }
}
