/*
 * Shows event banners in a RecyclerView and handles taps on them. Each row is bound from an
 * EventItemBean. The bean and its position are stored as view tags, so the one adapter-wide click
 * listener can recover them. A tap records analytics and marks an unread item as read, both in
 * storage and in memory. It then counts down the unread total set through setTotalUnread and, once
 * that reaches zero or below, tells the hosting activity. Finally it opens the item's link, either
 * as a post detail screen or as a web page.
 */
package com.gardenor.community.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.LinkUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.community.PostDetailActivity;
import com.gardenor.community.R;
import com.gardenor.community.bean.EventListBean;
import com.gardenor.community.message.AbsBaseMessageActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    /**
     * Held by reference, not copied; a null list yields zero rows.
     */
    private List<EventListBean.EventItemBean> mData;
    private ImageLoader mImageloader;
    private DisplayImageOptions mOptions;
    private Activity mContext;
    /**
     * Remaining unread count. It starts at 0 unless setTotalUnread supplies the total, so with 0
     * the first unread tap drops it to -1 and fires the activity callback at once.
     */
    private int mUnReadNum = 0;

    public EventListAdapter(Activity ctx, List<EventListBean.EventItemBean> data) {
        mContext = ctx;
        mData = data;
        mImageloader = ImageLoader.getInstance();
        mOptions = getSchoolBannerImageOptions();
    }

    /**
     * Uses the same banner drawable for an empty URI, while loading and on failure, so the
     * placeholder shows in all three cases.
     */
    public static DisplayImageOptions getSchoolBannerImageOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.school_banner)
                .showImageOnLoading(R.drawable.school_banner).showImageOnFail(R.drawable.school_banner)
                .build();
        return options;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @NonNull
    @Override
    public AppointedVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_event_list, null);
        // The adapter itself is the listener for every row; onClick tells rows apart by the tags
        // set during binding.
        view.setOnClickListener(this);
        return new AppointedVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast to AppointedVH holds because onCreateViewHolder creates no other holder type.
        onBindViewHolder((AppointedVH) holder, position);
    }

    public void onBindViewHolder(@NonNull AppointedVH holder, int position) {
        AppointedVH vh = holder;
        EventListBean.EventItemBean info = mData.get(position);
        mImageloader.displayImage(info.pic, vh.mIvPic, mOptions);
        // The new-activity marker is hidden on every bind, whatever the item's read state.
        vh.mTvNewActivity.setVisibility(View.GONE);
        // The bean and its bind-time adapter position travel to onClick as tags; the position
        // drives both the analytics label and notifyItemChanged.
        vh.itemView.setTag(R.id.tag_first, info);
        vh.itemView.setTag(R.id.tag_secend, position);
        vh.mTvContent.setText(info.title);
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with any other id are ignored.
        if(v.getId() == R.id.event_adapter_root){
            int index = (int) v.getTag(R.id.tag_secend);
            // The analytics label is built from the position, e.g. position 2 gives banner2.
            MobclickAgent.onEvent(mContext, "eventbanner", "banner" + index);

            EventListBean.EventItemBean item = (EventListBean.EventItemBean) v.getTag(R.id.tag_first);
            if(item == null){
                return;
            }
            // Persists the flag first, then updates the in-memory bean, so both the rebind below
            // and later parses see the item as read.
            if(item.isRead == EventListBean.UN_READ){
                item.save(EventListBean.HAS_READ);
                item.isRead = EventListBean.HAS_READ;
                mUnReadNum--;
                // The host must be an AbsBaseMessageActivity, or this cast throws
                // ClassCastException; it is notified with 0.
                if(mUnReadNum <= 0){
                    ((AbsBaseMessageActivity)mContext).notifyCallback(0);
                }
                notifyItemChanged(index);

            }

            String link = item.link;
            if (!TextUtils.isEmpty(link)) {
                // Links with this scheme open PostDetailActivity with the scheme stripped off as
                // the post id; all other non-empty links open as web pages titled with the item's
                // title.
                if (link.startsWith("51talk://")) {
                    Intent intent = new Intent(mContext, PostDetailActivity.class);
                    intent.putExtra("post_id", LinkUtil.removeScheme(link));
                    mContext.startActivity(intent);
                } else {
                    H5Params params = new H5Params();
                    params.url = item.link;
                    params.title = item.title;
                    // 统一加分享参数
                    params.addShareParamOnEntry = true;
                    // 打开活动页面
                    PageRouterUtil.openWebPage(mContext, params);
                }

                // The click report is sent only for non-empty links, keyed by the item id.
                HashMap<String,String> param = new HashMap<>(1);
                param.put("activity",item.id);
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(),"CK_MAIL_ACTIVITY",param);
            }
        }
    }

    /**
     * Overwrites the counter that onClick decrements.
     */
    public void setTotalUnread(int unreadTotal) {
        mUnReadNum = unreadTotal;
    }

    public static class AppointedVH extends RecyclerView.ViewHolder{

        public View mLine;
        public ImageView mIvPic;
        public TextView mTvContent;
        public TextView mTvNewActivity;

        public AppointedVH(@NonNull View itemView) {
            super(itemView);
            mLine = itemView.findViewById(R.id.line);
            mIvPic = itemView.findViewById(R.id.iv_pic);
            FrameLayout view = itemView.findViewById(R.id.fl_iv_container);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Keeps the image container at 750:280 against the screen's short side, multiplying
            // before dividing; e.g. a short side of 1080 gives 1080 * 280 / 750 = 403 after
            // integer division.
            params.height = (int) AppDeviceInfo.screenShortSide * 280 / 750; // 宽高比 750:280
            view.setLayoutParams(params);

            mTvContent = itemView.findViewById(R.id.textView);
            mTvNewActivity = itemView.findViewById(R.id.tv_new_activity);
            ResUtils.setText(mTvNewActivity, "commnity_xml_latest_activities");
        }
    }
}
