/*
 * Binds a list of asset beans to list rows of two kinds: section titles for beans whose type is
 * "text", and asset cards for every other type. getView first copies a nonzero groupStatus down
 * from an earlier bean into a bean whose status is 0. It then reuses or inflates the matching row
 * layout. For cards, it picks a background from the type and status, enlarges the number in the
 * remaining-amount text with a span, and shows an adult or kid count line when either is present.
 * Tapping a card's use-detail view logs a click event and opens the order-use screen with the id
 * of the bean held in the view tag.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.bean.MyAssetRes;
import com.gardenor.account.user.OrderUseExplainActivity;
import com.gardenor.account.user.ProtocolActivity;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.basiclib.util.ResUtils;

import java.util.ArrayList;

@NBSInstrumented
public class AssetAdapter extends BaseAdapter {

    // 文字类型view
    public static final int VIEW_TYPE_TEXT = 0;
    // 资产类型view
    public static final int VIEW_TYPE_ITEM = 1;
    // 积分
    public static String POINT_TYPE = "point";
    // 课时
    public static String CLASSTIME_TYPE = "classtime";
    // 月卡
    public static String MONTH_TYPE = "month";
    public static String NA_PRI_TYPE = "na_pri";
    public static String NA_OPEN_TYPE = "na_open";
    // 1v2 积分
    public static final String POINT_1V2_TYPE = "point1v2";
    public static String HM_ZN_POINT_TYPE = "hm_zn_point";
    public static String PTH_POINT_TYPE = "pthpoint";
    private static final int DEFAULT_ICON_FLAG = 1;

    /**
     * Held by reference, not copied; getView writes inherited groupStatus values back into these
     * beans, so binding changes the caller's list.
     */
    private ArrayList<MyAssetRes.MyAssetBean> assets = null;// 我的资产列表
    private Context context = null;// 上下文对象

    public AssetAdapter(Context context, ArrayList<MyAssetRes.MyAssetBean> assets) {
        this.context = context;
        this.assets = assets;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows; getItemViewType and getView read the list directly and are
        // only reached for positions below this count.
        return assets == null ? 0 : assets.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, 0 and 1, so ListView
        // keeps separate recycle pools for title rows and card rows.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        // The match ignores case, so "TEXT" or "Text" also gives a title row; any other type,
        // including an empty string, gives a card.
        if (assets.get(position).type.equalsIgnoreCase("text")) {
            return VIEW_TYPE_TEXT;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The type decides both which layout is inflated and which holder class the tag is cast
        // to, so a recycled view is expected to come from the pool of the same type.
        int groupType = getItemViewType(position);
        MyAssetRes.MyAssetBean asset = assets.get(position);
        // This fill-down must run before getBackgroundRes, which reads the inherited groupStatus.
        // An asset whose groupStatus is 0 takes the nearest nonzero status above it in the list,
        // and that value is written back into the bean, so it stays fixed after the first bind.
        for (int i = position - 1; i >= 0 && asset.groupStatus == 0; i--) {
            // Example: for beans [title with status 1, card with 0, card with 0], binding position
            // 2 reads 0 from position 1, then 1 from position 0, and stops with status 1; if no
            // earlier bean is nonzero the status stays 0 and the default background is used.
            asset.groupStatus = assets.get(i).groupStatus;
        }

        AssetItemHolder itemHolder = null;
        TextItemHolder textHolder = null;

        // Inflating with a null parent leaves the row without parent layout params; the holder is
        // stored as the tag so recycled rows skip the findViewById lookups.
        if (convertView == null) {

            if (groupType == VIEW_TYPE_TEXT) {
                convertView = View.inflate(context, R.layout.item_assets_text,
                        null);
                textHolder = new TextItemHolder(convertView);
                convertView.setTag(textHolder);
            } else {
                convertView = View.inflate(context, R.layout.item_assets, null);
                itemHolder = new AssetItemHolder(convertView);
                convertView.setTag(itemHolder);
            }
        } else {
            if (groupType == VIEW_TYPE_TEXT) {
                textHolder = (TextItemHolder) convertView.getTag();
            } else {
                itemHolder = (AssetItemHolder) convertView.getTag();
            }
        }

        if (groupType == VIEW_TYPE_TEXT) {
            // 文字类型
            textHolder.titleView.setText(asset.text);

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) textHolder.titleView
                    .getLayoutParams();
            if (position == 0) {
                // 第一个标题顶部间距30dp
                mlp.topMargin = ScreenUtils.dpToPx(context, 30.0F);
            } else {
                // Set on every bind because a recycled title view may still carry the 30dp margin
                // it got at position 0.
                mlp.topMargin = ScreenUtils.dpToPx(context, 15.0F);
            }
            // Reassigning the params makes the view apply the changed margin.
            textHolder.titleView.setLayoutParams(mlp);
        } else if (groupType == VIEW_TYPE_ITEM) {
            // Uses the groupStatus left by the fill-down above, not the raw value from the
            // response.
            int bgRes = getBackgroundRes(asset.type, asset.groupStatus);
            // 设置图标
            ImageLoader2.loadImage(itemHolder.iconView.getContext(), asset.type_pic, itemHolder.iconView);

            // 设置整个区域背景
            itemHolder.wholeView.setBackground(context.getResources().getDrawable(
                    bgRes));

            // 资产名
            itemHolder.typeView.setText(asset.type_name);
            // 时间说明
            itemHolder.timeView.setText(asset.valid_end_msg);
            // 内容（前缀 + 数字 + 单位）
            String leftStr = ResUtils.getLocalizedString("tab_wealth_left");
            // Concatenating with an empty string turns a null unit into "null", so unitStr always
            // has a length for the span range below.
            String unitStr = asset.type_unit + "";
            String wholeStr = leftStr + asset.content + unitStr;

            // 设置内容部分中间数字字体大小不一致
            SpannableString ss = new SpannableString(wholeStr);
            // Exceptions from setting up the span are printed and swallowed, so the text is still
            // set, only without the enlarged number.
            try {
                // Indonesian text gets the smaller 26sp number; every other language gets 35sp.
                float sp = GlobalParams.isIndonesian() ? 26.0F : 35.0F;
                AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(ScreenUtils.spToPxFromApp(sp));
                // The span covers only the content between prefix and unit. With a 2-character
                // prefix, content "120" and unit "h", wholeStr has 6 characters and the span runs
                // from index 2 to 5, enlarging just "120".
                ss.setSpan(textSpan, leftStr.length(), (wholeStr.length() - unitStr.length()),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemHolder.contentView.setText(ss);

            // TextView.setTextSize(float) takes sp units, so in Indonesian the time, type and
            // content texts become 12, 17 and 15 sp, overriding the layout sizes.
            if (GlobalParams.isIndonesian()) {
                // 印尼字体调整
                itemHolder.timeView.setTextSize(12);
                itemHolder.typeView.setTextSize(17);
                itemHolder.contentView.setTextSize(15);

            }
            // 成人次数 + 小孩次数
            String detailStr = null;

            // 成人次数不为空时显示成人次数，否则显示小孩次数
            if (!TextUtils.isEmpty(asset.adult_point_num) || !TextUtils.isEmpty(asset.kid_point_num)) {
                if (!TextUtils.isEmpty(asset.adult_point_num)) {
                    //如果成人积分不为空就直接显示成人积分
                    detailStr = ResUtils.formatString("account_my_assets_adult_times", asset.adult_point_num);
                } else if (!TextUtils.isEmpty(asset.kid_point_num)) {
                    //成人积分为空就显示小孩积分
                    detailStr = ResUtils.formatString("account_my_assets_teenager_times", asset.kid_point_num);
                } else {
                    //同时显示
                    detailStr = ResUtils.formatString("(" + ResUtils.getLocalizedString("account_my_assets_adult_times") + ' '
                            + ResUtils.getLocalizedString("account_my_assets_teenager_times") + ")", asset.adult_point_num, asset.kid_point_num);
                }
            }
            // detailStr stays null when both counts are empty, which hides the line; otherwise the
            // line is made visible again, since a recycled card may have hidden it.
            if (TextUtils.isEmpty(detailStr)) {
                itemHolder.detailView.setVisibility(View.GONE);
            } else {
                itemHolder.detailView.setVisibility(View.VISIBLE);
                itemHolder.detailView.setText(detailStr);
            }

            itemHolder.protocolView.setVisibility(View.GONE);
            // The listener reads the bean back from this tag, so the tag must be set on every
            // bind, or a recycled view would open the previous asset.
            itemHolder.useDetailView.setOnClickListener(itemClickListener);
            // 绑定数据
            itemHolder.useDetailView.setTag(asset);
        }
        ResUtils.setText(convertView.findViewById(R.id.tv_use_detail), "tab_wealth_show_details");
        return convertView;
    }

    /**
     * 更新资产列表数据
     *
     * @param assets 响应数据集合
     */
    public void updateData(ArrayList<MyAssetRes.MyAssetBean> assets) {
        // Replaces the list reference and asks the ListView to rebind; beans in the new list keep
        // their own groupStatus values until they are bound.
        this.assets = assets;
        notifyDataSetChanged();
    }

    // 没开始标题的holder
    static class TextItemHolder {

        TextView titleView;

        TextItemHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.tv_title);
            // This localized text is only a default; getView overwrites it with the bean's text on
            // every bind.
            ResUtils.setText(titleView, "account_xml_not_started");
        }
    }

    // 正常资产列表的holder
    public static class AssetItemHolder {

        ImageView iconView; // 图标
        TextView  typeView; // 资产名（类型名）
        TextView  timeView; // 时间说明（X时间到期）
        TextView  contentView;    // 内容（X数字单位）
        TextView  detailView;    // 明细（X次 X次）
        View      wholeView;    // 整个布局的外层背景区域

        TextView protocolView;    // 使用说明
        TextView useDetailView;    // 使用明细

        /**
         * Looks up each child once per inflated card, so getView can rebind recycled rows without
         * searching the view hierarchy.
         */
        public AssetItemHolder(View view) {

            iconView = (ImageView) view.findViewById(R.id.iv_icon);
            typeView = (TextView) view.findViewById(R.id.tv_type);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            contentView = (TextView) view.findViewById(R.id.tv_content);
            detailView = (TextView) view.findViewById(R.id.tv_detail);
            wholeView = view.findViewById(R.id.rl_whole);
            protocolView = (TextView) view.findViewById(R.id.tv_protocol);
            useDetailView = (TextView) view.findViewById(R.id.tv_use_detail);

        }
    }

    /**
     * 描述：获取背景资源图片
     *
     * @param type        资产类型
     * @param groupStatus 资产分组状态
     */
    private int getBackgroundRes(String type, int groupStatus) {
        // bg_class_hour is the fallback for an empty type and for any status other than 1, 2 or 3,
        // including 0.
        int drawable = R.drawable.bg_class_hour;

        // type为空，则直接返回课时背景图
        if (TextUtils.isEmpty(type)) {
            // An empty type returns before the status is checked, so even a status of 3 gets the
            // class-hour background.
            return drawable;
        }

        if (groupStatus == 3) {
            // 已过期
            drawable = R.drawable.bg_expired;
        } else if (groupStatus == 2) {
            // 积分
            drawable = R.drawable.bg_point;
            // Example: type "point1v2" with status 2 gets bg_keshu, while type "point" with status
            // 2 keeps bg_point.
            if (type.equalsIgnoreCase(POINT_1V2_TYPE)) {
                // 课数
                drawable = R.drawable.bg_keshu;
            }
        } else if (groupStatus == 1) {
            // 课时
            drawable = R.drawable.bg_class_hour;

            if (type.equalsIgnoreCase(POINT_1V2_TYPE)) {
                // 课数
                drawable = R.drawable.bg_keshu;
            }
        }
        return drawable;
    }

    private View.OnClickListener itemClickListener = view -> {
        // Every path pairs this enter call with onClickEventExit, including the early return
        // below.
        NBSActionInstrumentation.onClickEventEnter(view);
        int id = view.getId();
        if (id == R.id.tv_protocol) {
            // The tag is expected to hold a URL string; a null or empty tag opens nothing.
            String url = (String) view.getTag();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(context, ProtocolActivity.class);
                intent.putExtra("downUrl", url);
                context.startActivity(intent);
            }
        } else if (id == R.id.tv_use_detail) {
            // The click event below is recorded before the null check, so a tap is logged with
            // is_buy "1" or "0" even when no bean is attached.
            MyAssetRes.MyAssetBean assetBean = (MyAssetRes.MyAssetBean) view.getTag();

            // 埋点
            DataCollect.onClickEvent(context, "CK_ACCOUNT_POINT_DETAIL", Pair.create("is_buy", GlobalParams
                    .isBuyMode() ? "1" : "0"));
            if (assetBean == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            OrderUseExplainActivity.open(context, assetBean.id);
        }
        NBSActionInstrumentation.onClickEventExit();
    };
}
