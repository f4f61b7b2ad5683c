/*
 * Horizontal recommendation strip made of a title bar and a RecyclerView showing the items of one
 * PayCourseModuleBean. bindData stores the module both here and in RecommendAdapter. The adapter
 * creates a RecommendItemHolder per row, and each holder renders the item at its position. A row
 * click goes from the adapter's listener to onItemClick, which opens a video or a web page by item
 * type and logs a click event. A click on the title bar opens the module's own url.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;
import com.gardenor.course.bean.PayCourseModuleBean;

@NBSInstrumented
public class CommonRecommendView  extends LinearLayout {

    private ModuleTitleBar titleBar;
    /**
     * Last module passed to bindData, null until then; both click handlers read it.
     */
    private PayCourseModuleBean moduleBean;
    private RecommendAdapter adapter;

    public CommonRecommendView(Context context) {
        this(context, null);
    }

    public CommonRecommendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.view_cartoon_library_recommended, this);
        titleBar = view.findViewById(R.id.title_bar);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new RecommendAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        titleBar.setOnClickListener(this::onMoreClick);
        // The listener captures the constructor's context, which is used to open the target page.
        adapter.setOnItemClickListener(module -> onItemClick(context, module));
    }

    private void onMoreClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Before any bind, or after binding null, the click does nothing but still closes the
        // instrumentation event it opened.
        if (moduleBean == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        PageRouterUtil.openWebPage(getContext(), moduleBean.url, "");
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onItemClick(Context context, PayCourseModuleBean.Item item) {
        if (item == null) {
            return;
        }
        // Type "2" opens a video, preferring videoUrl and falling back to url; for example, an
        // empty videoUrl with url "a" opens "a". Type "1" opens a web page. Any other type opens
        // nothing but is still logged below.
        if (TextUtils.equals(item.type, "2")) {
            String extraUrl = !TextUtils.isEmpty(item.videoUrl) ? item.videoUrl : item.url;
            PageRouterUtil.openVideoActivity(context, extraUrl, item.title);
        } else if (TextUtils.equals(item.type, "1")) {
            // An empty url for type "1" returns before logging, so no click event is recorded.
            if (TextUtils.isEmpty(item.url)) {
                return;
            }
            H5Params h5Params = new H5Params();
            h5Params.url = item.url;
            h5Params.addShareParamOnEntry = true;
            // moduleBean is not null-checked; rows exist only while the adapter holds a non-null
            // module, which is the same object stored here.
            if (moduleBean.shouldHideSubtitle()) {
                // The page title is passed only when the module hides subtitles.
                h5Params.title = item.title;
            }
            PageRouterUtil.openWebPage(context, h5Params);
        }
        DataCollect.onClickEvent(getContext(), "CK_HOMEPAGE_COURSE_RECOMMEND");
    }

    public void bindData(PayCourseModuleBean module) {
        moduleBean = module;
        // The adapter is updated before the null check, so binding null empties the list through a
        // count of 0.
        if (adapter != null) {
            adapter.setModule(moduleBean);
        }
        // A null module leaves the title bar's previous title and "more" text unchanged.
        if (module == null) {
            return;
        }
        titleBar.setTitle(module.name);
        titleBar.setMoreText(module.more);

    }

    private static class RecommendItemHolder extends RecyclerView.ViewHolder {

        private WebImageView imageView;
        private TextView titleText;
        private TextView subtitleText;
        private ImageView playIcon;

        public RecommendItemHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_image_view);
            titleText = itemView.findViewById(R.id.item_title_text_view);
            subtitleText = itemView.findViewById(R.id.item_subtitle_text_view);
            playIcon = itemView.findViewById(R.id.item_play_video_icon);
        }


        public void bind(PayCourseModuleBean moduleBean, int position) {
            // When getItem returns null the holder is left as it was, so a recycled row can keep
            // an earlier item's contents.
            final PayCourseModuleBean.Item item = moduleBean.getItem(position);
            if (item == null) {
                return;
            }
            imageView.displayImage2(item.thumbImageUrl, R.drawable.course1v1_img_load_fail);
            titleText.setText(item.title);
            subtitleText.setText(item.subTitle);
            // Both visibilities are set on every bind because holders are recycled and would
            // otherwise keep a previous row's state.
            subtitleText.setVisibility(moduleBean.shouldHideSubtitle() ? View.GONE : View.VISIBLE);
            playIcon.setVisibility(moduleBean.shouldHidePlayVideoIcon(position) ? View.GONE : View.VISIBLE);
        }
    }


    @NBSInstrumented
    public static class RecommendAdapter extends RecyclerView.Adapter {
        private PayCourseModuleBean moduleBean;

        private OnItemClickListener itemClickListener;

        @NonNull
        @Override
        public RecommendItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_cartoon_library_recommended_item, parent, false);
            return new RecommendItemHolder(view);
        }

        @Override
        public int getItemCount() {
            // Returns 0 until a module is set or after it is set to null, so no rows are bound
            // without a module.
            return moduleBean == null ? 0 : moduleBean.getItemCount();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            bindItem((RecommendItemHolder) holder, position);
        }

        public void bindItem(@NonNull RecommendItemHolder holder, final int position) {
            // The item is looked up here a second time so that the click listener captures the
            // item as it was at bind time.
            final PayCourseModuleBean.Item item = moduleBean.getItem(position);
            holder.bind(moduleBean, position);
            // Reassigned on every bind so a recycled row's click matches its new position.
            holder.itemView.setOnClickListener(view -> onItemViewClick(item, view));
        }

        private void onItemViewClick(PayCourseModuleBean.Item item, View view) {
            NBSActionInstrumentation.onClickEventEnter(view);
            if (itemClickListener == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            itemClickListener.onItemClick(item);
            NBSActionInstrumentation.onClickEventExit();
        }

        public void setModule(PayCourseModuleBean module) {
            moduleBean = module;
            // Rebinds every visible row because the whole module has been replaced.
            notifyDataSetChanged();
        }


        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            // Only one listener is kept; a later call replaces the earlier one, and with none set,
            // row clicks are ignored.
            itemClickListener = onItemClickListener;
        }


        public interface OnItemClickListener {
            void onItemClick(PayCourseModuleBean.Item item);
        }
    }

}
