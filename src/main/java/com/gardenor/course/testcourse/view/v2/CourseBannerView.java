/*
 * Hosts an auto-scrolling image banner with a row of icons pinned to the top end, just below the
 * status bar. The banner's page-change listener updates currentIndex and the page indicator. Item
 * clicks log analytics and then open the ad at currentIndex. setItemList loads data only while the
 * held list is empty, and the indicator appears only after setIndicBottom adds it to the layout.
 * The message icon, its red dot and the optional magic icon are built in initView, and their
 * clicks go through onClick by view id.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.rd.PageIndicatorView;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.course.R;
import com.gardenor.course.bean.MagicEntrance;
import com.umeng.analytics.MobclickAgent;

import app.navigation.AdRouter;
import app.statusbar.StatusBarUtil;

import java.util.List;

@NBSInstrumented
public class CourseBannerView extends FrameLayout implements View.OnClickListener {
    public static final int DEFAULT_TYPE = 0x01;
    private AutoScrollViewBanner bannerView;
    private PageIndicatorView pageIndicator;
    /**
     * Banner items last accepted by setItemList; openCurrentAd casts the entry at currentIndex to
     * AdExtendBean before opening it.
     */
    private List<AutoScrollViewBanner.BannerItem2> itemList;
    /**
     * Page last reported by the banner's change listener; openCurrentAd reads it instead of the
     * position passed with the click.
     */
    private int currentIndex;
    private ImageView msgIcon, magicIcon, redDot;
    private boolean isExp;
    private int originPage = 0;
    private MagicEntrance magicEntrance;

    public void setmIsExp(boolean isExp) {
        this.isExp = isExp;
    }

    public CourseBannerView(Context context) {
        super(context);
        initView(context);
    }

    public CourseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CourseBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each constructor calls this once, so bannerView and pageIndicator exist before any public
     * setter can run.
     */
    protected void initView(Context context) {
        bannerView = new AutoScrollViewBanner(context);
        bannerView.setBannerScaleType(ImageView.ScaleType.FIT_XY);
        bannerView.setOnChangeListener(new AutoScrollViewBanner.OnChangeListener() {
            @Override
            public void onChange(int position) {
                // Keeps currentIndex in step with the page the banner reports, so the next item
                // click opens that page's ad.
                currentIndex = position;
                pageIndicator.setSelected(position);
            }
        });
        bannerView.setOnItemClickListener(new AutoScrollViewBanner.OnItemClickListener2() {
            @Override
            public void onItemClick(int position, String url) {
                MobclickAgent.onEvent(getContext(), "HoPaBanner", String.valueOf(position));
                // With a null or empty list the click is still counted by MobclickAgent above, but
                // nothing opens.
                if (CollectionUtils.isEmpty(itemList)) {
                    return;
                }
                AutoScrollViewBanner.BannerItem2 item = itemList.get(position);
                // Only AdExtendBean items carry an id for the click event; other items skip this
                // logging but still reach openCurrentAd.
                if (item instanceof AdExtendBean) {
                    AdExtendBean extendBean = (AdExtendBean) item;
                    DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_BANNER_ACTIVITY_A", Pair.create("id", extendBean.id));
                }
                openCurrentAd();
            }
        });
        addView(bannerView);
        // Inflated with attachToRoot false, so it gets FrameLayout params from this parent but
        // stays detached until setIndicBottom adds it.
        pageIndicator = (PageIndicatorView) LayoutInflater.from(context).inflate(R.layout.view_page_indicator, this, false);

        int statusBar = StatusBarUtil.getStatusBarHeight(getContext());

        ViewGroup mIconsLayout = new RelativeLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.TOP;
        // Puts the icons below the status bar: a 24 px status bar plus 8 dp converted to 16 px
        // gives a 40 px top margin.
        params.topMargin = statusBar + ScreenUtils.dipToPx(8);
        addView(mIconsLayout, params);

        msgIcon = new ImageView(getContext());
        // This id lets the red dot and the magic icon position themselves relative to this icon,
        // and lets onClick recognise it.
        msgIcon.setId(R.id.tag_first);
        msgIcon.setImageResource(R.drawable.icon_message_white);
        int padding = ScreenUtils.dipToPx(16);
        msgIcon.setPaddingRelative(0, 0, padding, 0);
        msgIcon.setOnClickListener(this);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params4.addRule(RelativeLayout.ALIGN_PARENT_END);
        params4.addRule(RelativeLayout.CENTER_VERTICAL);
        mIconsLayout.addView(msgIcon, params4);

        redDot = new ImageView(getContext());
        redDot.setImageResource(R.drawable.circle_red);
        int dotSize = ScreenUtils.dipToPx(10);
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(dotSize, dotSize);
        params6.addRule(RelativeLayout.ALIGN_END, R.id.tag_first);
        params6.addRule(RelativeLayout.ALIGN_TOP, R.id.tag_first);
        // The end margin equals the icon's end padding, so the dot lines up with the end of the
        // drawn image rather than the padded bounds.
        params6.setMargins(0, 0, padding, 0);
        params6.setMarginEnd(padding);
        mIconsLayout.addView(redDot, params6);

        // The initial dot state comes from the message service at construction; setMsgDotVisible
        // changes it later.
        redDot.setVisibility(PageRouterUtil.getMsgCenterService().hasNewMsg() ? VISIBLE : GONE);
        // Checked only at construction; when false, magicIcon stays null and no magic entry is
        // added to the row.
        if (UserPrefs.isBuy()) {
            magicIcon = new ImageView(getContext());
            magicIcon.setId(R.id.tag_secend);
            magicIcon.setImageResource(R.drawable.icon_magic_white);
            magicIcon.setPaddingRelative(0, 0, padding, 0);
            magicIcon.setOnClickListener(this);
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Sits to the start of the message icon and is top-aligned with it.
            params5.addRule(RelativeLayout.START_OF, R.id.tag_first);
            params5.addRule(RelativeLayout.ALIGN_TOP, R.id.tag_first);
            mIconsLayout.addView(magicIcon, params5);
        }
    }

    private void openCurrentAd() {
        // Bounds check: with 3 items, a currentIndex of 0 to 2 opens an ad, while 3 or more does
        // nothing.
        int dataCount = itemList == null ? 0 : itemList.size();
        if (dataCount > 0 && dataCount > currentIndex) {
            AdExtendBean bean = (AdExtendBean) itemList.get(currentIndex);
            AdRouter.openAd(getContext(), bean);
        }
    }

    public void startScroll() {
        bannerView.resetScroll();
    }

    public void setBannerSize(int width, int height) {
        bannerView.setAspectRatio(width, height);
    }

    /**
     * Before setIndicBottom attaches the indicator, this only changes a detached view; setItemList
     * also sets its visibility when it applies data.
     */
    public void setIndicatorVisible(boolean visible) {
        pageIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMsgDotVisible(boolean visible) {
        if (redDot == null) {
            return;//还没创建
        }
        redDot.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int viewId = v.getId();
        // tag_first is the message icon and tag_secend the magic icon, both ids assigned in
        // initView.
        if (viewId == R.id.tag_first) {
            PageRouterUtil.openInnerMsg(getContext());
        } else if (viewId == R.id.tag_secend) {
            if (magicEntrance != null) {
                // jumptype 1 opens the magic task page. jumptype 2 opens mJumpurl as a web-games
                // page, but only when the URL is set. Any other value does nothing. With no
                // magicEntrance, the task page opens.
                switch (magicEntrance.mJumptype) {
                    case 1:
                        PageRouterUtil.openMagicTaskActivity(getContext());
                        break;
                    case 2:
                        if (magicEntrance.mJumpurl != null) {
                            H5Params h5Params = new H5Params();
                            h5Params.url = magicEntrance.mJumpurl;
                            h5Params.orientation = 0;
                            h5Params.routePath = "/coursedetail/WebGames";
                            PageRouterUtil.openWebGamesPage(getContext(), h5Params);
                        }
                        break;
                }
            } else {
                PageRouterUtil.openMagicTaskActivity(getContext());
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setBannerCorner(int cornerType) {
        bannerView.setImageCorner(cornerType);
    }

    public void setBannerRadius(int radius) {
        bannerView.setImageRadius(radius);
    }

    public void setImageDefault(int resId) {
        bannerView.setImageDefault(resId);
    }

    /**
     * The argument becomes bottomMargin as given, with no dp conversion, and the indicator is
     * added here. Call this only once, because Android throws when addView gets a view that
     * already has a parent.
     */
    public void setIndicBottom(int dp) {
        LayoutParams layoutParams = (LayoutParams) pageIndicator.getLayoutParams();
        layoutParams.bottomMargin = dp;
        addView(pageIndicator, layoutParams);
    }

    /**
     * Package-level static accessors expose internals to this package; handleItemClick opens the
     * ad at currentIndex without the click logging.
     */
    static PageIndicatorView getPageIndicator(CourseBannerView courseBannerView2) {
        return courseBannerView2.pageIndicator;
    }

    static List getItemList(CourseBannerView courseBannerView2) {
        return courseBannerView2.itemList;
    }

    static void setCurrentIndex(CourseBannerView courseBannerView2, int position) {
        courseBannerView2.currentIndex = position;
    }

    static void handleItemClick(CourseBannerView courseBannerView2) {
        courseBannerView2.openCurrentAd();
    }

    public void setItemList(List<AutoScrollViewBanner.BannerItem2> data) {
        // Once a non-empty list is held, later calls are ignored; an earlier null or empty list
        // does not block a later one.
        if (!CollectionUtils.isEmpty(itemList)) {
            return;//列表已有数据时不再刷新
        }
        int dataCount = data == null ? 0 : data.size();
        // Scrolling is stopped first and restarted below only when there are at least two pages.
        bannerView.stopAutoScroll();
        itemList = data;
        // Null or empty data hides the banner and indicator. One item shows without scrolling or
        // indicator. With 4 items, scrolling starts and the indicator shows 4 dots with the first
        // selected.
        if (dataCount <= 0) {
            bannerView.setVisibility(View.GONE);
            bannerView.stopAutoScroll();
            pageIndicator.setVisibility(GONE);
        } else {
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setImages(data);
            if (dataCount > 1) {
                pageIndicator.setVisibility(VISIBLE);
                bannerView.startAutoScroll();
                pageIndicator.setCount(dataCount);
                pageIndicator.setSelected(0);
            } else {
                bannerView.stopAutoScroll();
                pageIndicator.setVisibility(GONE);
            }
        }
    }

    public void setOriginPage(int originPage) {
        this.originPage = originPage;
    }
}
