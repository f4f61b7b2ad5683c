/*
 * A single row for a recommended open class. It inflates its layout into itself, binds the child
 * views and acts as its own click listener. setItemData stores the item in the tag_first tag and
 * fills the title, teacher, prices, type label, time and both images. onClick reads the item back
 * from that tag, sends an analytics event, notifies TypeChangeNotifier listeners with 0, and opens
 * the class through the course service with item.id. A row therefore needs setItemData before it
 * is clicked.
 */
package com.gardenor.openclass.frag.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.common.utils.TypeChangeNotifier;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.classroom.R;
import com.gardenor.classroom.R2;
import com.gardenor.openclass.bean.OpenClassRecBean;
import com.umeng.analytics.MobclickAgent;

@NBSInstrumented
public class OpenClassRecItemView extends FrameLayout implements View.OnClickListener {

    @BindView(R2.id.image)
    ImageView mIvImage;

    @BindView(R2.id.tv_class_type_name)
    TextView mTvClassTypeName;

    @BindView(R2.id.title)
    TextView mTvTitle;

    @BindView(R2.id.tags)
    SequentialLayout mLayoutTags;

    @BindView(R2.id.tv_time)
    TextView mTvTime;

    @BindView(R2.id.iv_bookClass_img)
    WebImageView mIvTeaIcon;

    @BindView(R2.id.teacher)
    TextView mTvTeaName;

    @BindView(R2.id.originPrice)
    TextView mIvOriginPrice;

    @BindView(R2.id.nowPrice)
    TextView mIvNowPrice;

    /**
     * One set of options per row: the same load-fail drawable serves for an empty URI, while
     * loading and on failure, with corners rounded by 5dp. Field initializers run before the
     * constructor body, so the options are ready before initView.
     */
    private final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.openclass_loadfail)
            .showImageOnLoading(R.drawable.openclass_loadfail)
            .showImageOnFail(R.drawable.openclass_loadfail)
            .showCornerRadius(ScreenUtils.dipToPx(5.0F))
            .build();


    public OpenClassRecItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public OpenClassRecItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OpenClassRecItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {

        // Inflating with this as the root attaches the layout's views as children, which lets
        // ButterKnife.bind(this) find them.
        inflate(context, R.layout.fragment_openclass_rec_item, this);

        ButterKnife.bind(this);

        // The whole row is the click target, so v in onClick is always this view.
        setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        MobclickAgent.onEvent(getContext(), "recommandlistOpenclassmainpage", "课程列表点击次数");
        // Reads the item that setItemData last stored on this view.
        OpenClassRecBean.Item item = (OpenClassRecBean.Item) v.getTag(R.id.tag_first);
        TypeChangeNotifier.getInstance().notifyListeners(0);
        PageRouterUtil.getCourseService().startOpenClass(getContext(), item.id);
        NBSActionInstrumentation.onClickEventExit();
    }


    public void setItemData(OpenClassRecBean.Item item) {
        // The tag is written before the null check, so on a recycled row the click target always
        // matches the latest bind.
        this.setTag(R.id.tag_first, item);
        if (item == null) {
            return;
        }

        mTvTitle.setText(item.title);

        mTvTeaName.setText(item.teaName);

        // Without a discount price the struck origin price is cleared and the now price shows
        // the origin price, or nothing when is_charge is 1. Otherwise the origin price is written
        // and the now price is number followed by unit with no separator.
        if (TextUtils.isEmpty(item.now_price)) {
            mIvOriginPrice.setText("");
            if (item.is_charge != 1) {
                mIvNowPrice.setText(item.origin_price);
            } else {
                mIvNowPrice.setText("");
            }
        } else {
            mIvOriginPrice.setText(item.origin_price);
            mIvNowPrice.setText(item.nowPriceNum + item.nowPriceUnit);
        }


        // is_charge 1 overrides the price branch above. With now_price set, the origin price
        // written there is cleared again and only the now price shows, in green. Any other value
        // keeps the origin price and shows the now price in orange-red.
        if (item.is_charge == 1) {
            mIvNowPrice.setTextColor(0xFF59C742);
            mIvOriginPrice.setText("");
        } else {
            mIvNowPrice.setTextColor(0xFFFF3900);
        }

        // Every row shows the same localized open-class type label.
        mTvClassTypeName.setVisibility(VISIBLE);
        ResourceUtil.setText(mTvClassTypeName, "tab_course_type_openclass");
        // The time reads as the default time zone name, a space, then showOpenTime.
        mTvTime.setText(TimeZoneUtils.getDefaultTimeZoneName() + " " + item.showOpenTime);

        ImageLoader.getInstance().displayImage(item.pic, mIvImage, displayOptions);

        // The teacher picture loads through WebImageView, with R.drawable.tea as the second
        // argument.
        mIvTeaIcon.displayImage2(item.teaPic, R.drawable.tea);
    }
}
