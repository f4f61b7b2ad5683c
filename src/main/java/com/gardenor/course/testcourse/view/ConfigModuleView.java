/*
 * Builds one configurable home-page module: a title bar holding a name, a "more" link and a dot,
 * above a horizontally scrolling row. setData and setUnregisteredHomeData turn each submodule into
 * a combo card, a storybook item, a video item, or a picture card (the last only in the
 * unregistered path), chosen by module.type. setBannerView and addVajraModule instead add other
 * views below the scrolling row. Taps reach onClick, or onComboClick for combo cards; these pick a
 * branch by view id, log analytics and open the submodule url through openUrl. openUrl first lets
 * WebViewSetting take the navigation and opens a web page only if it declines. Video submodules of
 * type 2 are handed to ModuleSubCallback instead of being opened.
 */
package com.gardenor.course.testcourse.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;
import com.gardenor.course.unregistered.VajraAdapter;
import com.gardenor.course.view.SyncCourseRecommendView;
import com.gardenor.hybird.widget.webview.WebViewSetting;

/**
 * @description 构造灵活模块View的组装处理类
 */
@NBSInstrumented
public class ConfigModuleView extends LinearLayout implements View.OnClickListener {

    private static final int MODULE_TOP_SPACING = DensityUtil.dipToPx(28);
    /**
     * Used as the row's start padding and subtracted twice from the screen's short side to size
     * full-width cards. Example: a 1080px short side at density 3 gives a 48px margin and a card
     * width of 984px.
     */
    private static final int HORIZONTAL_MARGIN = DensityUtil.dipToPx(16);
    /**
     * The end margin between horizontal items.
     */
    private static final int ITEM_SPACING = DensityUtil.dipToPx(12);
    private TextView titleView;
    private TextView moreView;
    private ViewGroup contentContainer;
    // 圆点dot
    private ImageView dotView;
    private ModuleSubCallback callback;

    /**
     * Shared by the storybook and video thumbnails, with the default course image used as both the
     * loading and the failure image.
     */
    private DisplayImageOptions imageOptions = PromptManager.getCustomImageOptions(R.drawable.course_intro_default, R.drawable.course_intro_default, DensityUtil.dipToPx(12));
    //name + 更多 布局
    private View titleLayout;
    private FrameLayout frameContainer;

    public ConfigModuleView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ConfigModuleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ConfigModuleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 处理创建组合课type item
     */
    private View createComboView(ExpClassModuleBean.ModuleSub subModuel) {
        if (subModuel == null) {
            return null;
        }
        // Inflating with a null parent drops the root's layout params from the XML, which is why
        // explicit params are set right after.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_course_combo, null);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) AppDeviceInfo.screenShortSide - HORIZONTAL_MARGIN * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        // Combo cards are wired to onComboClick through this lambda, not to this view's onClick.
        view.setOnClickListener(v -> onComboClick(subModuel, v));
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView desTextView = view.findViewById(R.id.tv_des);
        titleView.setText(subModuel.title);
        desTextView.setText(subModuel.subTitle);
        view.setTag(subModuel);
        return view;
    }

    /**
     * 创建绘本Item布局
     */
    private View createStorybookItemView(ExpClassModuleBean.ModuleSub subModel) {
        View view = View.inflate(getContext(), R.layout.fragment_exp_course_module_huiben_item, null);
        ImageView ivImageView = view.findViewById(R.id.iv_module_hui_ben);
        TextView title = view.findViewById(R.id.tv_module_hui_ben_title);
        TextView name = view.findViewById(R.id.tv_module_hui_ben_name);
        ImageLoader.getInstance().displayImage(subModel.thumbImg, ivImageView, imageOptions);
        title.setText(subModel.title);
        // When the subtitle is empty it is hidden, so the title stands alone.
        if (TextUtils.isEmpty(subModel.subTitle)) {
            name.setVisibility(View.GONE);
        } else {
            name.setVisibility(View.VISIBLE);
            name.setText(subModel.subTitle);
        }
        // The image carries the tag that onClick's storybook branch reads through openSubItem.
        ivImageView.setOnClickListener(this);
        ivImageView.setTag(subModel);
        view.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A new LinearLayout.LayoutParams is a MarginLayoutParams, so this cast holds and lets the
        // end margin space out siblings.
        MarginLayoutParams mlp = ((MarginLayoutParams) layoutParams);
        mlp.setMarginEnd(ITEM_SPACING);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * 创建视频类型的布局
     */
    private View createVideoItemView(ExpClassModuleBean.ModuleSub subModel) {
        View view = View.inflate(getContext(), R.layout.fragment_exp_course_module_item, null);
        ImageView ivImageView = view.findViewById(R.id.iv_module_sub_video);
        // The play icon shows only for type 2, the same type that onClick hands to the callback
        // instead of opening a url.
        if (subModel.type == 2) {
            view.findViewById(R.id.iv_module_sub_video_icon).setVisibility(VISIBLE);
        }
        TextView name = view.findViewById(R.id.tv_module_sub_name);
        ImageLoader.getInstance().displayImage(subModel.thumbImg, ivImageView, imageOptions);
        name.setText(subModel.title);
        // Only the thumbnail is clickable, and it carries the submodule as its tag.
        ivImageView.setOnClickListener(this);
        ivImageView.setTag(subModel);
        return view;
    }

    /**
     * Lays out module.subModules in a two-column grid through VajraAdapter. When
     * fromExpClassFragment is true, mView is shown and the block gets a white background. A null
     * module gives null.
     */
    public static View createVajraModuleView(Context context, ExpClassModuleBean.Module module, boolean fromExpClassFragment) {
        if (module == null) {
            return null;
        }
        View inflate = View.inflate(context, R.layout.item_unregistered_vajra, null);
        View mLlVajra = inflate.findViewById(R.id.mLlVajra);
        RecyclerView recyclerView = inflate.findViewById(R.id.recycler_view);
        View mView = inflate.findViewById(R.id.mView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        VajraAdapter vajraAdapter = new VajraAdapter(module.subModules);
        recyclerView.setAdapter(vajraAdapter);
        if (fromExpClassFragment) {
            mView.setVisibility(VISIBLE);
            mLlVajra.setBackgroundResource(R.color.white);
        }
        return inflate;
    }

    private View createVajraItemView(ExpClassModuleBean.ModuleSub subModuel) {
        // Hides the title row and logs a page-view event with the submodule id each time an item
        // is built, so every build counts as one impression.
        setTitleVisibility(false);
        View view = View.inflate(getContext(), R.layout.item_unregistered_vajra_item, null);
        ImageView ivImageView = view.findViewById(R.id.mIvIcon);
        ImageLoader2.loadImage(ivImageView.getContext(), subModuel.thumbImg, ivImageView);
        view.setOnClickListener(this);
        view.setTag(subModuel);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        MarginLayoutParams mlp = ((MarginLayoutParams) layoutParams);
        mlp.setMarginEnd(ITEM_SPACING);
        view.setLayoutParams(layoutParams);
        Pair<String, String> id = Pair.create("id", subModuel.id + "");
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_SHOUYE_SUBTOP", id);
        return view;
    }

    private ExpClassModuleBean.ModuleSub openSubItem(View v) {
        // Returns the tagged submodule even when its url is empty and openUrl does nothing. It
        // returns null only when the view has no tag, which is what callers check before logging.
        ExpClassModuleBean.ModuleSub subModuel = (ExpClassModuleBean.ModuleSub) v.getTag();
        if (subModuel == null) {
            return null;
        }
        openUrl(subModuel.url, subModuel.title);
        return subModuel;
    }

    private void trackConfigurationClick(ExpClassModuleBean.ModuleSub subModuel) {
        String versionName = AppDeviceInfo.getVersionName(getContext());
        // When parentInfo is null, the module field is empty and the title comes from the
        // submodule. Otherwise both come from the parent, and child_module is always the
        // submodule's own id.
        String type = subModuel.parentInfo == null ? "" : subModuel.parentInfo.type + "";
        String moduleColumn = subModuel.id + "";
        String title = subModuel.parentInfo == null ? subModuel.title : subModuel.parentInfo.name;
        DataCollect.onClickEvent(getContext(), "CK_FREEHOME_CONFIGURATION", new Pair<String, String>("version", versionName), new Pair<String, String>("module", type), new Pair<String, String>("child_module", moduleColumn), new Pair<String, String>("title", title));
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        // 标题
        titleLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_home_module_title, null);
        titleView = titleLayout.findViewById(R.id.mTvName);
        moreView = titleLayout.findViewById(R.id.mTvMore);
        dotView = titleLayout.findViewById(R.id.mIvDot);
        // The "more" view's id is replaced with tag_first so onClick can recognise it.
        // setTitleInfo later puts the module in its tag.
        moreView.setId(R.id.tag_first);
        moreView.setOnClickListener(this);
        addView(titleLayout);
        //定义hscroll
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        //hscroll contentContainer
        contentContainer = new LinearLayout(context);
        // Only the start gets padding; the items' end margins space the rest.
        contentContainer.setPaddingRelative(HORIZONTAL_MARGIN, 0, 0, 0);
        horizontalScrollView.addView(contentContainer);
        addView(horizontalScrollView);
    }

    private void openUrl(String url, String title) {
        // An empty url is a silent no-op for every caller.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Passed a null web view. If it reports the url as handled, no web page is opened.
        boolean mHandled = WebViewSetting.handleNavigation(getContext(), null, url);
        if (mHandled) {
            return;
        }
        H5Params params = new H5Params();
        params.url = url;
        params.addShareParamOnEntry = true;
        params.title = title;
        PageRouterUtil.openWebPage(getContext(), params);
    }

    private void onComboClick(ExpClassModuleBean.ModuleSub item, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Both events are logged before the url check, so a tap on a card with no url still
        // counts, and the user then sees a retry toast.
        DataCollect.onClickEvent(getContext(), "CK_FREEHOME_SELLING");
        trackConfigurationClick(item);
        if (TextUtils.isEmpty(item.url)) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_again"));
            // Exit must also run on this early return so the enter/exit pair stays balanced.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        openUrl(item.url, "");
        NBSActionInstrumentation.onClickEventExit();
    }

    private void setTitleInfo(ExpClassModuleBean.Module module) {
        // The name and the "more" link are hidden independently when empty. The module is stored
        // as the "more" tag even when that link is hidden.
        if (TextUtils.isEmpty(module.name)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(module.name);
        }
        if (TextUtils.isEmpty(module.more)) {
            moreView.setVisibility(GONE);
        } else {
            moreView.setVisibility(VISIBLE);
            moreView.setText(module.more);
        }
        moreView.setTag(module);
    }

    public void addVajraModule(Context context, ExpClassModuleBean.Module module) {
        setTitleVisibility(false);
        View view = createVajraModuleView(context, module, false);
        addView(view);
    }

    public View createPicItemView(ExpClassModuleBean.ModuleSub subModuel) {
        // Returns null, which the caller skips, when the submodule is null or has no thumbnail.
        // The title row is hidden in every case.
        setTitleVisibility(false);
        View view = null;
        if (subModuel != null && !TextUtils.isEmpty(subModuel.thumbImg)) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_unregistered_pic, null);
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) AppDeviceInfo.screenShortSide - HORIZONTAL_MARGIN * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView titleView = view.findViewById(R.id.mTvTitle);
            ImageView picView = view.findViewById(R.id.iv_pic);
            view.setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(subModuel.title) && !TextUtils.isEmpty(subModuel.count)) {
                try {
                    int length = subModuel.count.length();
                    // The span starts where the first "{" sits before replacement and is as long
                    // as count, so it colours the inserted count. Example: title "Join
                    // {placeholder} kids" with count "120" gives "Join 120 kids", with the span
                    // covering positions 5 to 8, that is "120". If anything here throws, the title
                    // keeps the layout's text.
                    int indexOf = subModuel.title.indexOf("{");
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_FF9C29));
                    String title = subModuel.title.replace("{placeholder}", subModuel.count);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(title);
                    ssb.setSpan(foregroundColorSpan, indexOf, indexOf + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    titleView.setText(ssb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ImageLoader2.loadImage(view.getContext(), subModuel.thumbImg, picView);
            view.setTag(subModuel);
            view.setOnClickListener(this);
        }

        return view;

    }

    @Override
    public void onClick(View v) {
        // Picks a branch by view id. Each early return calls exit itself, so enter and exit always
        // come as a pair.
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.tag_first) {// 更多点击处理
            ExpClassModuleBean.Module module = (ExpClassModuleBean.Module) v.getTag();
            if (module == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            openUrl(module.url, module.name);
        } else if (id == R.id.iv_module_sub_video) {
            ExpClassModuleBean.ModuleSub subModuel = (ExpClassModuleBean.ModuleSub) v.getTag();
            if (subModuel == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Type 2 goes to the callback, and nothing opens if no callback is set. Other types
            // open their url. Both cases are then tracked.
            if (subModuel.type == 2) {
                if (callback != null) {
                    callback.onSubClick(subModuel);
                }
            } else {
                openUrl(subModuel.url, subModuel.title);
            }
            trackConfigurationClick(subModuel);
        } else if (id == R.id.iv_module_hui_ben) {
            openSubItem(v);
        } else if (id == R.id.rl_combo) {
            DataCollect.onClickEvent(getContext(), "CK_FREEHOME_SELLING");
            ExpClassModuleBean.ModuleSub subItem = openSubItem(v);
            if (subItem != null) {
                trackConfigurationClick(subItem);
            }
        } else if (id == R.id.rl_vajra) {
            ExpClassModuleBean.ModuleSub subItem = openSubItem(v);
            if (subItem != null) {
                DataCollect.onClickEvent(getContext(), "CK_SHOUYE_SUBTOP", Pair.create("id", subItem.id + ""));
            }
        } else if (id == R.id.ll_unregistered_pic) {
            DataCollect.onClickEvent(getContext(), "CK_BOOK_EXPERCLASS");
            openSubItem(v);

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setBannerView(ExpClassModuleBean.Module module) {
        // Sets the title, then adds a recommendation view below the scroll row. Each call adds one
        // more such view rather than replacing the last.
        setTitleInfo(module);
        SyncCourseRecommendView commendView = new SyncCourseRecommendView(getContext());
        commendView.setData(module);
        addView(commendView);
    }

    public void setCallback(ModuleSubCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置模块数据。
     *
     * @param module 模块数据
     */
    public void setData(ExpClassModuleBean.Module module) {
        if (module == null) {
            return;
        }
        setTitleInfo(module);
        // After the title is updated, the row is cleared before an empty list returns, so earlier
        // items do not stay in the row.
        contentContainer.removeAllViews();
        if (CollectionUtils.isEmpty(module.subModules)) {
            return;
        }
        View view;
        for (ExpClassModuleBean.ModuleSub subModuel : module.subModules) {
            if (subModuel == null) {
                continue;
            }
            view = null;
            // The module type picks both the builder and the row orientation. Types not listed
            // here add nothing. Type 6 stacks full-width combo cards vertically inside the
            // horizontal scroll.
            switch (module.type) {
                case 6:
                    ((LinearLayout) contentContainer).setOrientation(LinearLayout.VERTICAL);
                    view = createComboView(subModuel);
                    break;
                case 20:
                    ((LinearLayout) contentContainer).setOrientation(LinearLayout.HORIZONTAL);
                    view = createStorybookItemView(subModuel);
                    break;
                case 11:
                case 12:
                    ((LinearLayout) contentContainer).setOrientation(LinearLayout.HORIZONTAL);
                    view = createVideoItemView(subModuel);
                    break;
                default:
                    break;
            }
            if (view == null) {
                continue;
            }
            contentContainer.addView(view);
        }
    }

    public void setIvDotVisibility(boolean visibility) {
        if (dotView == null) {
            return;
        }
        // INVISIBLE keeps the dot's space, so the title does not shift when the dot is hidden.
        dotView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTitleVisibility(boolean visibility) {
        if (titleLayout == null) {
            return;
        }
        // GONE removes the title row from layout entirely.
        titleLayout.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setUnregisteredHomeData(ExpClassModuleBean.Module module) {
        if (module == null) {
            return;
        }
        setTitleInfo(module);
        // Unlike setData, an empty list returns here before the row is cleared, so earlier items
        // stay visible.
        if (CollectionUtils.isEmpty(module.subModules)) {
            return;
        }
        contentContainer.removeAllViews();
        View view;
        for (ExpClassModuleBean.ModuleSub subModuel : module.subModules) {
            if (subModuel == null) {
                continue;
            }
            view = null;
            switch (module.type) {
                case 6:
                    ((LinearLayout) contentContainer).setOrientation(LinearLayout.VERTICAL);
                    view = createComboView(subModuel);
                    break;
                case 20:
                    ((LinearLayout) contentContainer).setOrientation(LinearLayout.HORIZONTAL);
                    view = createStorybookItemView(subModuel);
                    break;
                case 11:
                case 12:
                    ((LinearLayout) contentContainer).setOrientation(LinearLayout.HORIZONTAL);
                    view = createVideoItemView(subModuel);
                    break;
                // Type 31 is handled only in this path. createPicItemView also hides the title row
                // and can return null, which the check below skips.
                case 31:
                    ((LinearLayout) contentContainer).setOrientation(LinearLayout.HORIZONTAL);
                    view = createPicItemView(subModuel);
                    break;
                default:
                    break;
            }
            if (view == null) {
                continue;
            }
            contentContainer.addView(view);
        }
    }


    /**
     * Called from onClick only for video submodules of type 2.
     */
    public interface ModuleSubCallback {
        void onSubClick(ExpClassModuleBean.ModuleSub moduleSub);
    }
}
