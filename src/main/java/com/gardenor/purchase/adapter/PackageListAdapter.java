/*
 * Binds a list of GoodsItem2 objects to ListView rows that all use one layout, goods_item_layout2,
 * and picks a section by the item's type: 0 shows the overall package block, 1 shows the detail
 * block with prices, and any other type shows the "more" block. The caller's click listener is
 * attached once, at inflation, to the feature title, detail block and more block. Each bind stores
 * the current item as the tag of the view that serves as click target for its type, so the
 * listener can read the tapped item from the clicked view's tag.
 */
package com.gardenor.purchase.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.purchase.R;
import com.gardenor.purchase.bean.GoodsItem2;

import java.util.List;

/**
 * 说明：套餐列表
 */

public class PackageListAdapter extends BaseAdapter {
    /**
     * Stored as given and read on every call, so it must not be null.
     */
    private List<GoodsItem2> packageItems;
    private Activity activity;
    /**
     * Shared by every row; it learns which item was tapped from the tag on the clicked view.
     */
    private View.OnClickListener clickListener;

    public PackageListAdapter(View.OnClickListener clickListener, Activity context, List<GoodsItem2> packageItems) {
        activity = context;
        this.clickListener = clickListener;
        this.packageItems = packageItems;
    }

    @Override
    public int getCount() {
        return packageItems.size();
    }

    @Override
    public Object getItem(int i) {
        return packageItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's type unchanged, and ListView needs each type to lie between 0 and 2
        // to match getViewTypeCount.
        return packageItems.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final GoodsItem2 thisItem = packageItems.get(i);
        final PackageViewHolder packageViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.goods_item_layout2, parent, false);
            packageViewHolder = new PackageViewHolder();
            // The holder is the row's tag; the clickable child views get their own tags later, in
            // each bind.
            convertView.setTag(packageViewHolder);
            packageViewHolder.overallLayout = convertView.findViewById(R.id.overall_layout);
            packageViewHolder.topLine = convertView.findViewById(R.id.top_line);
            packageViewHolder.detailLayout = convertView.findViewById(R.id.detail_layout);
            // Listeners are set only here, once per inflated row, and a recycled row keeps them.
            packageViewHolder.detailLayout.setOnClickListener(clickListener);
            packageViewHolder.moreLayout = convertView.findViewById(R.id.more_layout);
            packageViewHolder.moreLayout.setOnClickListener(clickListener);
            packageViewHolder.image = (ImageView) convertView.findViewById(R.id.img);
            packageViewHolder.categoryText = (TextView) convertView.findViewById(R.id.category);
            packageViewHolder.descriptionText = (TextView) convertView.findViewById(R.id.description);
            packageViewHolder.featureTitleText = (TextView) convertView.findViewById(R.id.feature_title);
            packageViewHolder.featureTitleText.setOnClickListener(clickListener);
            packageViewHolder.titleText = (TextView) convertView.findViewById(R.id.title);
            packageViewHolder.oldPriceText = (TextView) convertView.findViewById(R.id.old_price);
            packageViewHolder.strikeLine = convertView.findViewById(R.id.strike);
            packageViewHolder.newPriceText = (TextView) convertView.findViewById(R.id.new_price);
            packageViewHolder.moreText = (TextView) convertView.findViewById(R.id.more);
            packageViewHolder.bottomLine = convertView.findViewById(R.id.bottom_line);
        } else {
            packageViewHolder = (PackageViewHolder) convertView.getTag();
        }
        // These four labels are reset on every bind before the type branch runs, so the branch can
        // still override them: a type-0 item with a characteristic replaces the feature title
        // text, and a type-1 item replaces the title text.
        ResourceUtil.setText(packageViewHolder.featureTitleText, "purchase_xml_package_explain");
        ResourceUtil.setFormattedText(packageViewHolder.titleText, "purchase_xml_package_cika_num", "60");
        ResourceUtil.setText(packageViewHolder.categoryText, "purchase_xml_package_cika");
        ResourceUtil.setText(packageViewHolder.moreLayout, "purchase_more_packages");


        int type = thisItem.type;
        // Each branch sets the visibility of all three blocks, because one recycled row can be
        // reused for any type.
        if (type == 0) {
            packageViewHolder.overallLayout.setVisibility(View.VISIBLE);
            packageViewHolder.detailLayout.setVisibility(View.GONE);
            packageViewHolder.moreLayout.setVisibility(View.GONE);

            packageViewHolder.clickTarget = packageViewHolder.featureTitleText;

            packageViewHolder.categoryText.setText(thisItem.category);
            packageViewHolder.descriptionText.setText(thisItem.description);
            // With no characteristic the feature title becomes INVISIBLE, which keeps its space in
            // the layout.
            if (thisItem.characteristic == null) {
                packageViewHolder.featureTitleText.setVisibility(View.INVISIBLE);
            } else {
                packageViewHolder.featureTitleText.setText(thisItem.characteristicTitle);
                packageViewHolder.featureTitleText.setVisibility(View.VISIBLE);
            }
            // tcType 0 picks combo_point; any other value picks combo_month.
            packageViewHolder.image.setImageResource(thisItem.tcType == 0 ? R.drawable.combo_point : R.drawable.combo_month);
            // The top separator shows on every row except position 0.
            packageViewHolder.topLine.setVisibility(i != 0 ? View.VISIBLE : View.INVISIBLE);
        } else if (type == 1) {
            packageViewHolder.overallLayout.setVisibility(View.GONE);
            packageViewHolder.detailLayout.setVisibility(View.VISIBLE);
            packageViewHolder.moreLayout.setVisibility(View.GONE);

            packageViewHolder.clickTarget = packageViewHolder.detailLayout;

            packageViewHolder.titleText.setText(thisItem.title);
            // TextUtils.isEmpty treats both null and "" as empty; in that case the old price and
            // its strike line become INVISIBLE together.
            if (!TextUtils.isEmpty(thisItem.oldPrice)) {
                packageViewHolder.oldPriceText.setText("￥" + thisItem.oldPrice);
                packageViewHolder.oldPriceText.setVisibility(View.VISIBLE);
                packageViewHolder.strikeLine.setVisibility(View.VISIBLE);
            } else {
                packageViewHolder.oldPriceText.setVisibility(View.INVISIBLE);
                packageViewHolder.strikeLine.setVisibility(View.INVISIBLE);
            }
            packageViewHolder.newPriceText.setText("￥" + thisItem.newPrice);
        } else {
            packageViewHolder.overallLayout.setVisibility(View.GONE);
            packageViewHolder.detailLayout.setVisibility(View.GONE);
            packageViewHolder.moreLayout.setVisibility(View.VISIBLE);

            packageViewHolder.clickTarget = packageViewHolder.moreLayout;

            packageViewHolder.moreText.setText(thisItem.hint);
            // The bottom line shows only when this "more" row is last in the list; with 6 items
            // only position 5 shows it.
            if (i == packageItems.size() - 1) {
                packageViewHolder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                packageViewHolder.bottomLine.setVisibility(View.INVISIBLE);
            }
        }

        // Runs after the branch has chosen the target, so the view the listener hears from for
        // this type carries the current item.
        packageViewHolder.clickTarget.setTag(thisItem);
        return convertView;
    }

    private static class PackageViewHolder {
        View overallLayout;
        View topLine;
        View detailLayout;
        View moreLayout;
        ImageView image;
        TextView categoryText;
        TextView descriptionText;
        TextView featureTitleText;
        TextView titleText;
        TextView oldPriceText;
        View strikeLine;
        TextView newPriceText;
        TextView moreText;
        View bottomLine;

        /**
         * Reassigned in each bind to the view whose tag carries the item.
         */
        View clickTarget;
    }
}
