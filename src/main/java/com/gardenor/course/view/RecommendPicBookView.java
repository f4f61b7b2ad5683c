/*
 * Builds a vertical picture-book section under a title bar, and the status in a RecPicBookRes
 * decides what is added. setData ignores a null response and status 0. Status 1 adds a clickable
 * banner, while status 2 adds either a banner when the book list is empty or a horizontally
 * scrolling row of book cards with an "all" link. Banner clicks reach onClick, which reads the
 * stored response to claim books through the course detail service or to open a web page. Card
 * clicks open one book through the same service, and the title bar opens the full list activity.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.coursedetail.ICourseDetailService;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;
import com.gardenor.course.bean.RecPicBookRes;
import com.gardenor.course.picbook.PicBookListActivity;

import java.util.List;

/**
 * 功能: 推荐分级绘本<br>
 */
@NBSInstrumented
public class RecommendPicBookView extends LinearLayout implements View.OnClickListener {

    // 推荐的绘本数据
    private RecPicBookRes picBookData;
    private ModuleTitleBar titleBar;
    private DisplayImageOptions imageOptions;
    /**
     * Looked up by route path in initViews. It may be null, so each use checks it first.
     */
    private ICourseDetailService courseDetailService;
    /**
     * Side padding in dp. It is also subtracted twice from the screen's short side to get the
     * content width for banners and single cards.
     */
    private final static int sidePadding = 16;

    public RecommendPicBookView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        int padding = ScreenUtils.dipToPx(sidePadding);
        // Adds 25dp of top padding and no bottom padding, with equal start and end padding.
        setPaddingRelative(padding, ScreenUtils.dipToPx(25), padding, 0);
        titleBar = new ModuleTitleBar(context);
        // The "more" text starts empty. setData sets it only when a book list is shown.
        titleBar.setMoreText(null);
        addView(titleBar);

        courseDetailService = (ICourseDetailService) ARouter.getInstance().build("/coursedetail/CourseDetailService").navigation();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the banner gets the tag_first id, so this handler reacts only to banner taps.
        if (v.getId() == R.id.tag_first) {
            if (picBookData.picbookStatus == 1) {
                if (courseDetailService != null) {
                    // The host context must be a FragmentActivity for this cast.
                    courseDetailService.receiveHLL(1, (FragmentActivity) getContext());
                }
                DataCollect.onClickEvent(getContext(), "CK_LEVELEDREADERS_FT_HP");
            } else if (picBookData.picbookStatus == 2) {
                // For status 2 the banner opens the static enter page URL from the stored
                // response.
                PageRouterUtil.openWebPage(getContext(), picBookData.staticUrl.showEnterH5Page, null);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 打开分级绘本列表
     */
    private void openPicBookList(View clickView) {
        NBSActionInstrumentation.onClickEventEnter(clickView);
        // Wrapped in the same agent enter and exit calls as onClick, because this runs from the
        // title bar's lambda rather than from onClick.
        Intent intent = new Intent(getContext(), PicBookListActivity.class);
        getContext().startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 打开绘本阅读
     */
    private void openPicBook(RecPicBookRes.Picbook picbook , View clickView) {
        NBSActionInstrumentation.onClickEventEnter(clickView);
        if (courseDetailService != null) {
            // Card taps route here with the tapped book's number and id. The host context must be
            // a FragmentActivity.
            courseDetailService.openHLL(picbook.picbookNumber,picbook.bookId,(FragmentActivity) getContext(), 1);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 添加头部用来引导领取绘本的图片
     */
    private void addBanner(String url,final int status) {
        WebImageView ivCover = new WebImageView(getContext());
        ivCover.setScaleType(ImageView.ScaleType.FIT_XY);
        ivCover.setId(R.id.tag_first);
        // The height-to-width ratio is one of four fixed values, chosen by status and by the
        // global locked flag.
        float pro = 0;// 高宽比
        // Example: a 1080px short side at density 3 loses 96px of padding, leaving 984px. With
        // ratio 0.36734694 the banner height becomes 361px.
        float sw = AppDeviceInfo.screenShortSide - ScreenUtils.dipToPx(sidePadding * 2);
        float sh;
        if (status == 2) {
            // 2 未拥有绘本
            pro = GlobalParams.isLocked?0.32222223f:0.36734694f;
        } else {
            // 1 待领取绘本
            pro = GlobalParams.isLocked?0.35694444f:0.425656f;
        }
        // The cast to int truncates, so the height is rounded down.
        sh = (int) (pro * sw);
        LayoutParams lp_sv = new LayoutParams(LayoutParams.MATCH_PARENT, (int) sh);
        lp_sv.topMargin = ScreenUtils.dipToPx(16);
        addView(ivCover, lp_sv);

        ivCover.setRadius(ScreenUtils.dipToPx(15));

        ivCover.displayImage2(url, R.drawable.banner_default);
        // This view is the listener, so banner taps go to onClick.
        ivCover.setOnClickListener(this);
    }

    /**
     * 添加绘本列表
     */
    private void addBookList(List<RecPicBookRes.Picbook> picbookList) {
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getContext());
        horizontalScrollView.setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        // The scroll view fills the width and wraps the card height, sitting 16dp below the
        // previous child.
        LayoutParams lp_sv = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp_sv.topMargin = ScreenUtils.dipToPx(16);
        addView(horizontalScrollView, lp_sv);

        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        horizontalScrollView.addView(container);

        for (int i = 0; i < picbookList.size(); i++) {
            final RecPicBookRes.Picbook volumeInfo = picbookList.get(i);
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_pic_book_list, container, false);
            LayoutParams lp = (LayoutParams) itemView.getLayoutParams();
            // A single card spans the full content width. With two or more cards, each is 284dp
            // wide and the row scrolls.
            if (picbookList.size() == 1) {
                lp.width = (int) (AppDeviceInfo.screenShortSide - ScreenUtils.dipToPx(sidePadding * 2));
            } else {
                lp.width = ScreenUtils.dipToPx(142 * 2);
            }
            lp.height = ScreenUtils.dipToPx(121);
            // Every card except the last gets 16dp of end padding, which forms the gap between
            // cards.
            if (i != picbookList.size() - 1) {
                itemView.setPaddingRelative(0, 0, ScreenUtils.dipToPx(16), 0);
            } else {
                itemView.setPaddingRelative(0, 0, 0, 0);
            }
            container.addView(itemView);

            WebImageView ivCover = (WebImageView) itemView.findViewById(R.id.iv_module_hui_ben);
            TextView tvBookTitle = (TextView) itemView.findViewById(R.id.tv_module_hui_ben_name);
            TextView tvBookFullName = (TextView) itemView.findViewById(R.id.tv_module_hui_ben_unit);
            TextView tvFinish = (TextView) itemView.findViewById(R.id.tv_finish);

            // The finished marker shows only when isCompleted is exactly 1.
            if (volumeInfo.isCompleted == 1) {
                tvFinish.setVisibility(VISIBLE);
            } else {
                tvFinish.setVisibility(GONE);
            }

            tvBookTitle.setText(volumeInfo.picbookTitle);
            tvBookFullName.setText(volumeInfo.bookFullName);
            ivCover.displayImage2(volumeInfo.picbookCover, 0);

            // The lambda captures this loop's book, so each card opens its own entry.
            itemView.setOnClickListener(v -> openPicBook(volumeInfo,v));

        }
    }

    public void setData(RecPicBookRes res) {
        // Status 0 adds nothing and logs nothing, and the earlier response stays stored.
        if (res == null || res.picbookStatus == 0) {
            return;
        }

        this.picBookData = res;
        titleBar.setTitleRid("tab_course_bookshelf");
        int status = res.picbookStatus;
        if (status == 1) {
            // 待领取绘本
            addBanner(GlobalParams.isLocked?res.staticUrl.recevieBigPic:res.staticUrl.receviePic,status);
        } else if (status == 2) {
            // 未拥有绘本，
            List<RecPicBookRes.Picbook> picbookList = res.picbookList;
            if (CollectionUtils.isEmpty(picbookList)) {
                // 绘本列表为空
                addBanner(GlobalParams.isLocked?res.staticUrl.noPicbookBigPic:res.staticUrl.noPicbookPic,status);
            } else {
                // 存在绘本
                titleBar.setMoreRid("common_tag_all");
                // The title bar opens the full list only when books exist.
                titleBar.setOnClickListener(v -> openPicBookList(v));
                addBookList(picbookList);
            }
        }
        // A page-view event is logged for every accepted response, whichever view was added.
        DataCollect.onPvEvent(getContext(), "PG_LEVELEDREADERS_FT_HP");

    }
}
