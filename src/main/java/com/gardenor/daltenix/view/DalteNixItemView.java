/*
 * Shows one picture book in a library grid: setData fills the cover, title and membership tag from
 * a LibraryDalteNixBean and keeps the bean. A tap on the cover then uses that kept bean to open
 * the book's detail page, through a service looked up by route, and to report a cover-click event.
 * Each constructor inflates the same binding and attaches it the same way, so setData can be
 * called at any time after construction.
 */
package com.gardenor.daltenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.daltenix.bean.library.LibraryDalteNixBean;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.logsdk.userevent.UserEventReporter;
import com.gardenor.raccoon.common.service.book.IDalteNixService;
import com.gardenor.raccoon.common.utils.ImageLoader;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import com.gardenor.raccoon.business.daltenix.databinding.DalteNixItemBinding;

import textutils.TextHelper;

@NBSInstrumented
public class DalteNixItemView extends RelativeLayout implements View.OnClickListener {
    public static final String TAG = "DalteNixItemView";
    DalteNixItemBinding binding;
    /**
     * Last bean passed to setData. It is null until then, and in that case a tap runs only the
     * instrumentation enter and exit calls.
     */
    LibraryDalteNixBean book;

    public DalteNixItemView(Context context) {
        super(context);
        // Inflated with no parent and then attached with addView, so the root gets this
        // RelativeLayout's default wrap-content params.
        binding = DalteNixItemBinding.inflate(LayoutInflater.from(getContext()));
        binding.coverImage.setOnClickListener(this);
        this.addView(binding.getRoot());
    }

    public DalteNixItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        binding = DalteNixItemBinding.inflate(LayoutInflater.from(getContext()));
        binding.coverImage.setOnClickListener(this);
        this.addView(binding.getRoot());
    }

    public DalteNixItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DalteNixItemBinding.inflate(LayoutInflater.from(getContext()));
        binding.coverImage.setOnClickListener(this);
        this.addView(binding.getRoot());
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (null != book) {
            try {
                // 跳转到 绘本详情页
                final IDalteNixService service = (IDalteNixService) ARouter.getInstance().build("/daltenix/service").navigation();
                // After navigation, the event sends user_type 1 in dev mode and 2 otherwise, and
                // book_type 1 when the bean shows the free icon and 2 otherwise.
                service.openDalteNix(book.id);


                // 上报绘本封面点击事件
                UserEventReporter.reportOcEventPairs(getContext(), "CK_BOOK_LIBRARY_COVER", Pair.create("user_type", AppGlobals.isDevMode() ? "1" : "2"),
                        Pair.create("book_type", book.isFreeIcon() ? "1" : "2"),
                        Pair.create("book_id", book.id)
                );
            } catch (Exception e) {
                RaccoonLog.logException(TAG, e, "跳转绘本馆详情页面服务异常");
            }
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    public void setData(final LibraryDalteNixBean book) {
        // A null bean is ignored, and the previously bound book, if any, stays the tap target.
        if (null == book) return;

        // Stored before the branch, so a bookshelf entry also becomes the target of onClick.
        this.book = book;
        if (book.isBookshelf) {
            // INVISIBLE rather than GONE keeps the content's space, so a bookshelf entry still
            // fills its grid cell.
            binding.contentLayout.setVisibility(INVISIBLE);
        } else {
            binding.contentLayout.setVisibility(VISIBLE);
            // 封面
            ImageLoader.loadImageWithPlaceholder(getContext(), book.coverUrl, binding.coverImage,R.drawable.book_default);

            // 标题
            binding.titleText.setText(book.name);

            // VIP类型标签文字
            String vipText = TextHelper.getText("common_pb_limited_free");
            // 标签背景
            int bgRes = R.drawable.common_shape_22e29e_10_trbl;

            // The tag defaults to the limited-free text on the default shape. SVIP is checked
            // before VIP, so a bean reporting both shows the SVIP tag.
            if (book.isSVipIcon()) {
                vipText = TextHelper.getText("daltenix_svip");
                bgRes = R.drawable.book_list_shape_list_svip_rtl;
            } else if (book.isVipIcon()) {
                vipText = TextHelper.getText("daltenix_vip");
                bgRes = R.drawable.common_shape_f7b500_10_trbl;
            }

            binding.vipText.setText(vipText);
            binding.vipText.setBackgroundResource(bgRes);
            binding.coverImage.setOnClickListener(this);
        }
    }
}
