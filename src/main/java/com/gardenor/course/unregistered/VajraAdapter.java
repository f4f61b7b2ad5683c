/*
 * Shows at most the first two sub-modules as icon cells in a RecyclerView, binding each icon's
 * image and opening the module's link when it is tapped. The adapter copies the trimmed list once
 * in its constructor, and each holder reads its entry from that list on bind. The holder keeps the
 * bound entry for its click handler. The static GlobalParams.isLocked flag is read in two places:
 * in the holder constructor, where it enlarges the icon, and on every bind, where it picks
 * ipadThumbImg over thumbImg. A page-view event is logged per bind and a click event per tap.
 */
package com.gardenor.course.unregistered;

import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;
import com.gardenor.hybird.widget.webview.WebViewSetting;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class VajraAdapter extends RecyclerView.Adapter {
    private List<ExpClassModuleBean.ModuleSub> items = new ArrayList<>();

    public VajraAdapter(List<ExpClassModuleBean.ModuleSub> models) {
        // A null or empty list leaves items empty, so getItemCount returns 0; a list of five keeps
        // only indices 0 and 1.
        if (models != null && models.size() != 0) {
            items.clear();
            //只展示2个
            int size = Math.min(2, models.size());
            for (int i = 0; i < size; i++) {
                items.add(models.get(i));
            }
        }
    }

    public void bindItem(VajraItemViewHolder holder, int index) {
        if (holder == null) return;
        // The holder indexes the shared items list directly, so index must be below items.size()
        // or get throws.
        holder.bindModule(items, index);
    }

    @Override
    public VajraItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unregistered_vajra_item, parent, false);
        return new VajraItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // The holder is tagged with its position before binding so the instrumentation library can
        // relate later clicks to this row.
        NBSActionInstrumentation.setRowTagForList(viewHolder, pos);
        bindItem((VajraItemViewHolder) viewHolder, pos);
    }

    @NBSInstrumented
    public static class VajraItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        private ExpClassModuleBean.ModuleSub module;

        public VajraItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.mIvIcon);
            //设置点击事件
            icon.setOnClickListener(this);

            //isLocked时icon放大1.5倍
            if (GlobalParams.isLocked) {
                ViewGroup.LayoutParams params = icon.getLayoutParams();
                params.width = (int) (params.width * 1.5);
                params.height = (int) (params.height * 1.5);
                icon.setLayoutParams(params);
                icon.invalidate();
            }
        }

        private void openLink(String url, String title) {
            if (TextUtils.isEmpty(url)) return;
            // When the navigation handler reports the url as handled, no web page is opened;
            // otherwise the url and title go to a web page with share parameters added.
            boolean handle = WebViewSetting.handleNavigation(icon.getContext(), null, url);
            if (handle) return;
            H5Params h5Params = new H5Params();
            h5Params.url = url;
            h5Params.addShareParamOnEntry = true;
            h5Params.title = title;
            PageRouterUtil.openWebPage(icon.getContext(), h5Params);
        }

        //绑定
        public void bindModule(List<ExpClassModuleBean.ModuleSub> models, int pos) {
            if (CollectionUtils.isEmpty(models)) return;
            // A pos outside the list throws; a null entry returns early, leaving the image and
            // module from any earlier bind in place.
            ExpClassModuleBean.ModuleSub sub = models.get(pos);
            if (sub == null) return;
            module = sub;
            String url = GlobalParams.isLocked ? sub.ipadThumbImg : sub.thumbImg;
            ImageLoader2.loadImage(icon.getContext(), url, icon);
            // This runs on every bind, so a row that is rebound while scrolling logs the event
            // again.
            DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_SHOUYE_SUBTOP", Pair.create("id", "" + sub.id));
        }

        @Override
        public void onClick(View v) {

            NBSActionInstrumentation.onClickEventEnter(v);
            if (v.getId() == R.id.mIvIcon) {
                if (module == null) {
                    // Exit must pair with the enter call above even when nothing is bound yet.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                openLink(module.url, module.title);
                // The click is logged even when the url is empty and openLink opened nothing.
                DataCollect.onClickEvent(icon.getContext(), "CK_SHOUYE_SUBTOP", Pair.create("id", "" + module.id));
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
