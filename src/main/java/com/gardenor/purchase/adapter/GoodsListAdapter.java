/*
 * Binds a list of GoodsItem objects to ListView rows inflated from purchase_goods_tese. getView
 * inflates a row once, caches its child views in a GoodsViewHolder stored as the row's tag, and on
 * every call rewrites all shown fields from the item at that position, so a recycled row does not
 * keep an earlier item's text or visibility. Each row shows a title, price, purchase count, time
 * text, a picture loaded through the shared ImageLoader and up to three teacher slots.
 */
package com.gardenor.purchase.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.appstub.course.bean.TeaInfo;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.purchase.R;
import com.gardenor.purchase.bean.GoodsItem;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Stored as given; getCount and getView read it on every call, so it must not be null.
     */
    private List<GoodsItem> goodsItems;//套餐列表 goodsList

    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;

    public GoodsListAdapter(Activity activity, List<GoodsItem> goodsItems) {
        super();
        this.activity = activity;
        this.goodsItems = goodsItems;
        imageLoader = ImageLoader.getInstance();
        // The same openclass_loadfail drawable covers an empty URI, loading and failure, and
        // pictures get a corner radius of 12.
        imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.openclass_loadfail).showImageOnLoading(R.drawable.openclass_loadfail)
                .showImageOnFail(R.drawable.openclass_loadfail).showCornerRadius(12).build();
    }

    @Override
    public int getCount() {
        return goodsItems.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items move in the list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return goodsItems.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder goodsViewHolder;
        View resultView = convertView;
        GoodsItem thisItem = goodsItems.get(position);
        // A null convertView means there is no row to recycle, so the layout is inflated and every
        // child view is looked up once and cached in the holder.
        if (resultView == null) {
            goodsViewHolder = new GoodsViewHolder();
            resultView = LayoutInflater.from(activity).inflate(R.layout.purchase_goods_tese, parent, false);
            goodsViewHolder.placeholder = resultView.findViewById(R.id.placeholder);
            goodsViewHolder.teacherLayout1 = resultView.findViewById(R.id.pic);
            goodsViewHolder.teacherLayout2 = resultView.findViewById(R.id.pic2);
            goodsViewHolder.teacherLayout3 = resultView.findViewById(R.id.pic3);
            goodsViewHolder.titleText = (TextView) resultView.findViewById(R.id.title);
            goodsViewHolder.timeText = (TextView) resultView.findViewById(R.id.time);
            goodsViewHolder.buyCountText = (TextView) resultView.findViewById(R.id.goumai);
            goodsViewHolder.priceText = (TextView) resultView.findViewById(R.id.price);
            goodsViewHolder.teacherName1 = (TextView) resultView.findViewById(R.id.teacher);
            goodsViewHolder.teacherName2 = (TextView) resultView.findViewById(R.id.teacher2);
            goodsViewHolder.teacherName3 = (TextView) resultView.findViewById(R.id.teacher3);
            goodsViewHolder.teacherImage1 = (WebImageView) resultView.findViewById(R.id.iv_bookClass_img);
            goodsViewHolder.teacherImage2 = (WebImageView) resultView.findViewById(R.id.iv_bookClass_img2);
            goodsViewHolder.picture = (ImageView) resultView.findViewById(R.id.image);
            goodsViewHolder.teacherImage3 = (WebImageView) resultView.findViewById(R.id.iv_bookClass_img3);
            resultView.setTag(goodsViewHolder);
        } else {
            // A recycled row reuses the holder from its tag instead of repeating findViewById.
            goodsViewHolder = (GoodsViewHolder) resultView.getTag();
        }

        // The placeholder is hidden only on the last row; with 4 items, position 3 hides it and
        // positions 0 to 2 show it.
        if (position == goodsItems.size() - 1) {
            goodsViewHolder.placeholder.setVisibility(View.GONE);
        } else {
            goodsViewHolder.placeholder.setVisibility(View.VISIBLE);
        }
        // The purchase count comes first, followed by the localized purchase_people_buy suffix.
        goodsViewHolder.buyCountText.setText(thisItem.goumaiNum + ResourceUtil.getLocalizedString("purchase_people_buy"));
        goodsViewHolder.titleText.setText(thisItem.title);
        goodsViewHolder.priceText.setText(thisItem.newPrice);
        // Time and point number are joined by one space.
        goodsViewHolder.timeText.setText(thisItem.time + " " + thisItem.pointNumber);
        imageLoader.displayImage(thisItem.pic, goodsViewHolder.picture, imageOptions);
        List<TeaInfo> teacherList = thisItem.teacherList;
        // A null teacher list counts as zero teachers.
        int teacherNum = (teacherList == null) ? 0 : teacherList.size();
        // Every branch sets the visibility of all three teacher slots, because a recycled row may
        // still show slots from its previous item.
        if (teacherNum == 0) {
            goodsViewHolder.teacherLayout1.setVisibility(View.GONE);
            goodsViewHolder.teacherLayout2.setVisibility(View.GONE);
            goodsViewHolder.teacherLayout3.setVisibility(View.GONE);
        } else if (teacherNum == 1) {
            goodsViewHolder.teacherLayout1.setVisibility(View.VISIBLE);
            goodsViewHolder.teacherName1.setText(thisItem.teacherList.get(0).teachName);
            goodsViewHolder.teacherImage1.displayImage2(thisItem.teacherList.get(0).teachPic, R.drawable.tea);
            goodsViewHolder.teacherLayout2.setVisibility(View.GONE);
            goodsViewHolder.teacherLayout3.setVisibility(View.GONE);
        } else if (teacherNum == 2) {
            goodsViewHolder.teacherLayout1.setVisibility(View.VISIBLE);
            goodsViewHolder.teacherName1.setText(thisItem.teacherList.get(0).teachName);
            goodsViewHolder.teacherImage1.displayImage2(thisItem.teacherList.get(0).teachPic, R.drawable.tea);
            goodsViewHolder.teacherLayout2.setVisibility(View.VISIBLE);
            goodsViewHolder.teacherName2.setText(thisItem.teacherList.get(1).teachName);
            goodsViewHolder.teacherImage2.displayImage2(thisItem.teacherList.get(1).teachPic, R.drawable.tea);
            goodsViewHolder.teacherLayout3.setVisibility(View.GONE);
        } else {
            goodsViewHolder.teacherLayout1.setVisibility(View.VISIBLE);
            goodsViewHolder.teacherName1.setText(thisItem.teacherList.get(0).teachName);
            goodsViewHolder.teacherImage1.displayImage2(thisItem.teacherList.get(0).teachPic, R.drawable.tea);
            goodsViewHolder.teacherLayout2.setVisibility(View.VISIBLE);
            goodsViewHolder.teacherName2.setText(thisItem.teacherList.get(1).teachName);
            goodsViewHolder.teacherImage2.displayImage2(thisItem.teacherList.get(1).teachPic, R.drawable.tea);
            goodsViewHolder.teacherLayout3.setVisibility(View.VISIBLE);
            goodsViewHolder.teacherName3.setText(thisItem.teacherList.get(2).teachName);
            goodsViewHolder.teacherImage3.displayImage2(thisItem.teacherList.get(2).teachPic, R.drawable.tea);
        }

        return resultView;
    }

    /**
     * Caches one row's child views so binding avoids repeated findViewById lookups.
     */
    private static class GoodsViewHolder {
        View placeholder;
        TextView titleText;
        TextView buyCountText;
        TextView priceText;
        TextView timeText;
        ImageView picture;

        /**
         * Each teacher slot pairs a container with a name and an image; getView hides or shows the
         * containers.
         */
        View teacherLayout1;
        TextView teacherName1;
        WebImageView teacherImage1;
        View teacherLayout2;
        TextView teacherName2;
        WebImageView teacherImage2;
        View teacherLayout3;
        TextView teacherName3;
        WebImageView teacherImage3;
    }
}
