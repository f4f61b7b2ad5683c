/*
 * Shows a home-page block of recommended teachers: a title, a message, and either a horizontal
 * list of teacher cards or a prompt to set preference tags. Data arrives through
 * onRecommendedLoaded or bindTeacherInfo, which set the texts, choose the visible section from the
 * bean and hand the bean to RecommendAdapter. The adapter's holders bind each item and forward
 * taps to the listener made in initView, which opens the teacher's detail page. The tag button
 * reads the adapter's current bean at click time to notify a listener and open the tag-setting
 * page.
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

import app.recommend.RecommendedListener;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.R;
import com.gardenor.course.bean.AbsHomeRecommendedBaseBean;
import com.gardenor.course.teacher.TeacherInfoRecommendedBean;

public class TeacherRecommendedView extends LinearLayout implements RecommendedListener {

    public static final String TAG = "TeacherRecommendedView";

    private RecommendAdapter adapter;

    private View container;

    private TextView titleView;

    private View settingContainer;
    private View setTagButton;

    private TextView messageView;

    private OnTagSettingClickListener tagSettingListener;

    private RecyclerView recyclerView;

    private View teacherContainer;

    public TeacherRecommendedView(Context context) {
        this(context, null);
    }

    public TeacherRecommendedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeacherRecommendedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    /**
     * Attaches the tag-button handler once. The handler looks up the bean and its URL from the
     * adapter at click time, so it follows later binds, and it notifies the external listener
     * before opening the tag-setting page.
     */
    private void setTagSettingClickListener() {
        LevelLogger.logFileOnly(TAG,"setTagSettingClickListener -mSetTagView");
        if (this.setTagButton == null) {
            return;
        }
        LevelLogger.logFileOnly(TAG,"setTagSettingClickListener +mSetTagView");
        this.setTagButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                LevelLogger.logFileOnly(TAG,"setTagSettingClickListener -mTagSettingClickListener");
                DataCollect.onClickEvent(getContext(),"CK_HOME_RECOMMANDSETTING");
                TeacherInfoRecommendedBean bean = adapter.getRecommendBean();
                LevelLogger.logFileOnly(TAG,"onSettingClick:" + bean.getTagSettingUrl());
                if (tagSettingListener != null) {
                    tagSettingListener.onTagSettingClick(v, bean.getTagSettingUrl());
                }
                PageRouterUtil.openWebPage(
                    getContext(),
                    bean.getTagSettingUrl(),
                    "/teacher/RecommendTeacherTag");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onRecommendedLoaded(AbsHomeRecommendedBaseBean baseBean) {
        // Accepts only type 4 teacher beans; other recommendation results are ignored.
        if (baseBean.getType() == 4 && baseBean instanceof TeacherInfoRecommendedBean) {
            TeacherInfoRecommendedBean bean = (TeacherInfoRecommendedBean) baseBean;
            this.bindTeacherInfo(bean);
        }
    }

    /**
     * Inflates the layout into this view, finds its children and sets up the horizontal list with
     * its adapter. The tag-button handler is attached last, after the adapter exists, because that
     * handler reads from the adapter.
     */
    protected void initView(Context context) {
        final View view = View.inflate(context, R.layout.recommend_teacher_view, this);
        this.container = view.findViewById(R.id.rt_container);
        this.titleView = (TextView) view.findViewById(R.id.rt_title);
        this.settingContainer = view.findViewById(R.id.rt_setting_container);
        this.setTagButton = view.findViewById(R.id.btn_set_tag);
        this.messageView = (TextView) view.findViewById(R.id.tv_message);

        this.teacherContainer = findViewById(R.id.recommend_teacher_container);
        this.recyclerView = findViewById(R.id.recycler);
        LinearLayoutManager layout = new LinearLayoutManager(this.getContext());
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        layout.setReverseLayout(false);
        recyclerView.setLayoutManager(layout);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Previous scroll state, needed to tell a fling that settled apart from a drag that
            // simply stopped.
            private int lastScrollState = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports only when a fling's settling phase ends in idle; a drag released without
                // momentum goes straight to idle and reports nothing.
                if (this.lastScrollState == RecyclerView.SCROLL_STATE_SETTLING && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // move finished
                    DataCollect.onClickEvent(getContext(), "MOVE_HOME_RECOMMAND_TOTHEEND");
                }
                lastScrollState = newState;
            }
        });
        adapter = new RecommendAdapter(getContext(),
            new RecommendAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(TeacherInfoRecommendedBean.Item item) {
                    // Items without an id are ignored, since the detail page is opened by id.
                    if (item == null || TextUtils.isEmpty(item.getId())) {
                        return;
                    }
                    DataCollect.onClickEvent(getContext(), "CK_HOME_RECOMMAND", item.getBackgroundExpand());
                    PageRouterUtil.openTeacherDetail(item.getId(), 0, "REC");
                }
            });
        recyclerView.setAdapter(adapter);

        this.setTagSettingClickListener();
    }

    /**
     * Hides the whole block when no bean is given. Otherwise it sets the title, message and
     * section visibility, then stores the bean and refreshes the entire list.
     */
    public void bindTeacherInfo(TeacherInfoRecommendedBean bean) {
        if (this.adapter == null || bean == null) {
            container.setVisibility(GONE);
            return;
        }
        this.setTitle(bean.getTitle());
        this.setMessage(bean.getMessage());
        this.setRecommendTeacherViewVisibilityByBean(bean);
        this.adapter.setRecommendBean(bean);
        this.adapter.notifyDataSetChanged();
    }

    public void setMessage(String message) {
        if (this.messageView == null) {
            return;
        }
        this.messageView.setText(message);
    }

    /**
     * Overridden with an empty body, so listeners set on this view are dropped and taps reach only
     * the inner button and cards.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
    }

    public void setOnTagSettingClickListener(OnTagSettingClickListener l) {
        this.tagSettingListener = l;
    }

    /**
     * The tag-setting prompt wins over the teacher list when both flags are set; when neither is
     * set, both sections keep their previous visibility. The exposure event fires on each bind
     * that shows teachers. The outer container's visibility is decided separately by shouldHide.
     */
    public void setRecommendTeacherViewVisibilityByBean(TeacherInfoRecommendedBean bean) {
        if (bean.shouldSetTag()) {
            this.teacherContainer.setVisibility(GONE);
            this.settingContainer.setVisibility(VISIBLE);
        } else if (bean.shouldShowRecommendTeacher()) {
            this.teacherContainer.setVisibility(VISIBLE);
            this.settingContainer.setVisibility(GONE);
            DataCollect.onPvEvent(getContext(), "PG_HOME_RECOMMEND_EXPO", bean.getExposeData());
        }
        this.container.setVisibility(bean.shouldHide() ? GONE : VISIBLE);
    }

    public void setTitle(String title) {
        if (this.titleView == null) {
            return;
        }
        this.titleView.setText(title);
    }

    /**
     * Callback for the tag button, receiving the clicked view and the bean's tag-setting URL.
     */
    public interface OnTagSettingClickListener {
        void onTagSettingClick(View v, String data);
    }

    @NBSInstrumented
    public static class RecommendAdapter extends RecyclerView.Adapter {

        private Context context;

        private TeacherInfoRecommendedBean recommendBean;

        private final OnItemClickListener itemListener;

        public RecommendAdapter(Context context, OnItemClickListener itemListener) {
            this.context = context;
            this.itemListener = itemListener;
        }

        TeacherInfoRecommendedBean getRecommendBean() {
            return this.recommendBean;
        }

        /**
         * Binds the item at pos from the current bean; getItemCount keeps pos within the bean's
         * size.
         */
        public void bindItem(@NonNull RecommendViewHolder holder, int pos) {
            holder.bind(this.recommendBean.get(pos), this.itemListener);
        }

        @NonNull
        @Override
        public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.english_teacher_recommend_item, parent, false);
            return new RecommendViewHolder(view);
        }

        /**
         * Only stores the bean, so the caller must then call notifyDataSetChanged, as
         * bindTeacherInfo does.
         */
        public void setRecommendBean(TeacherInfoRecommendedBean recommendBean) {
            this.recommendBean = recommendBean;
        }

        @Override
        public int getItemCount() {
            // Zero until a bean is set, so an unbound list shows no cards.
            return this.recommendBean == null ? 0 : this.recommendBean.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            this.bindItem((RecommendViewHolder) holder, position);
        }

        public interface OnItemClickListener {

            void onItemClick(TeacherInfoRecommendedBean.Item item);

        }
    }

    /**
     * Holds the avatar, name and description views of one teacher card, looked up once when the
     * holder is created.
     */
    private static class RecommendViewHolder extends RecyclerView.ViewHolder {

        private static final String TAG = "TeacherRecommendedView$f";

        private ImageView avatarView;

        private TextView nameView;

        private TextView descriptionView;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);

            this.avatarView = itemView.findViewById(R.id.avatar);
            this.nameView = itemView.findViewById(R.id.name);
            this.descriptionView = itemView.findViewById(R.id.description);
        }

        /**
         * Sets the texts and avatar and replaces the click listener on every bind, because
         * recycled holders show different items and the listener must capture the current one.
         */
        public void bind(
            final TeacherInfoRecommendedBean.Item item,
            final RecommendAdapter.OnItemClickListener listener) {
            this.nameView.setText(item.getName());
            this.descriptionView.setText(item.getDescription());
            ImageLoader.getInstance().displayImage(item.getAvatarUrl(), avatarView, null, false);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View vx) {
                    NBSActionInstrumentation.onClickEventEnter(vx);
                    listener.onItemClick(item);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
