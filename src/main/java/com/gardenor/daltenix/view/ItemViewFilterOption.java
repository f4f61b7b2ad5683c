/*
 * Builds a filter panel of three option grids (level, topic and pay type) and keeps the chosen
 * value of each in a static array indexed by the TYPE_ constants. bindSearchOptions loads the
 * lists and shows at most 14 levels and 8 topics; tapping a more control runs onClick, which
 * toggles the full list and calls clickMore. A tap on a grid item goes through selectOption, which
 * reports an event, writes the value into the shared array, hands that array to the listener and
 * refreshes the grid. The holders highlight whichever items match the array, and because the array
 * is static, every instance and every holder share one selection.
 */
package com.gardenor.daltenix.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.daltenix.bean.library.SearchOptionBean;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.logsdk.userevent.UserEventReporter;
import com.gardenor.raccoon.common.utils.DisplayUtil;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.util.ArrayList;
import java.util.List;

import com.gardenor.raccoon.business.daltenix.databinding.SearchOptionsBinding;

import daltenix.decoration.SpanSpacingDecoration;

import textutils.TextHelper;

@NBSInstrumented
public class ItemViewFilterOption extends RelativeLayout implements View.OnClickListener {
    public static final String TAG = "ItemViewFilterOption";

    /**
     * Each TYPE_ constant is both the type handed to an adapter and the index into selectedValues,
     * whose three slots all start as "ALL".
     */
    public static final int TYPE_LEVEL = 0;
    public static final int TYPE_TOPIC = 1;
    public static final int TYPE_PAY = 2;

    /**
     * Levels use 7 columns, while topics and pay types use 4. Each spacing decoration is built
     * with the same count as its grid.
     */
    public static final int SMALL_SPAN_COUNT = 4;
    public static final int LARGE_SPAN_COUNT = 7;

    // 各个分类选项取值
    private static String[] selectedValues = {"ALL", "ALL", "ALL"};

    /**
     * Last bean passed to bindSearchOptions. The toggle methods read its full level and topic
     * lists, so they need a bind first.
     */
    SearchOptionBean searchOptionBean;
    // 等级选项
    public List<SearchOptionBean.OptionBean> levelOptions = new ArrayList<>();
    // 主题选项
    public List<SearchOptionBean.OptionBean> topicOptions = new ArrayList<>();
    // 付费类型选项
    public List<SearchOptionBean.OptionBean> payOptions;
    private Context context;

    private SearchOptionsBinding binding;
    /**
     * Set by bindSearchOptions, and onClick calls it without a null check.
     */
    private OnOptionSelectedListener listener;

    // 是否展开等级选项
    private boolean levelExpanded;
    // 是否展开主题选项
    private boolean topicExpanded;

    private LevelOptionAdapter levelAdapter;
    private OptionAdapter topicAdapter;
    private OptionAdapter payAdapter;

    public ItemViewFilterOption(@NonNull Context context) {
        super(context);
        binding = SearchOptionsBinding.inflate(LayoutInflater.from(getContext()));
        this.addView(binding.getRoot());
        // Each layout manager's span count matches the decoration added to the same RecyclerView,
        // so spacing is worked out per column.
        GridLayoutManager levelLayoutManager = new GridLayoutManager(getContext(), LARGE_SPAN_COUNT);
        GridLayoutManager topicLayoutManager = new GridLayoutManager(getContext(), SMALL_SPAN_COUNT);
        GridLayoutManager payLayoutManager = new GridLayoutManager(getContext(), SMALL_SPAN_COUNT);

        // The 10 dp gap is converted to pixels once and shared by every level cell.
        final SpanSpacingDecoration widthSpacingDecoration = new SpanSpacingDecoration(LARGE_SPAN_COUNT, DisplayUtil.dpToPxApp(10.0F));
        binding.rvLevel.addItemDecoration(widthSpacingDecoration);

        final SpanSpacingDecoration widthSpacingDecoration2 = new SpanSpacingDecoration(SMALL_SPAN_COUNT, DisplayUtil.dpToPxApp(10.0F));
        binding.rvTopic.addItemDecoration(widthSpacingDecoration2);
        binding.rvFreeVip.addItemDecoration(widthSpacingDecoration2);

        binding.rvLevel.setLayoutManager(levelLayoutManager);
        binding.rvTopic.setLayoutManager(topicLayoutManager);
        binding.rvFreeVip.setLayoutManager(payLayoutManager);

        // Each adapter gets its TYPE_ so its holders read the right slot of selectedValues.
        levelAdapter = new LevelOptionAdapter(this.context, TYPE_LEVEL);
        binding.rvLevel.setAdapter(levelAdapter);
        topicAdapter = new OptionAdapter(this.context, TYPE_TOPIC);
        binding.rvTopic.setAdapter(topicAdapter);
        payAdapter = new OptionAdapter(this.context, TYPE_PAY);
        binding.rvFreeVip.setAdapter(payAdapter);

        // Only the level and topic sections have more controls; the pay section always shows its
        // full list.
        binding.viewMoreLevel.setOnClickListener(this);
        binding.viewMoreTopic.setOnClickListener(this);

        // Each item click passes its own backing list and type to selectOption. Those lists hold
        // the same items in the same order as the adapters, so the adapter position also indexes
        // the list.
        levelAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectOption(levelAdapter, levelOptions, position, TYPE_LEVEL);
            }
        });

        topicAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectOption(topicAdapter, topicOptions, position, TYPE_TOPIC);
            }
        });

        payAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectOption(payAdapter, payOptions, position, TYPE_PAY);
            }
        });

        // Both sections start collapsed, which matches the trimmed lists bindSearchOptions shows.
        levelExpanded = false;
        topicExpanded = false;
    }

    /**
     * Same setup as the one-argument constructor, with attrs passed to the superclass.
     */
    public ItemViewFilterOption(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


        binding = SearchOptionsBinding.inflate(LayoutInflater.from(getContext()));
        this.addView(binding.getRoot());
        GridLayoutManager levelLayoutManager = new GridLayoutManager(getContext(), LARGE_SPAN_COUNT);
        GridLayoutManager topicLayoutManager = new GridLayoutManager(getContext(), SMALL_SPAN_COUNT);
        GridLayoutManager payLayoutManager = new GridLayoutManager(getContext(), SMALL_SPAN_COUNT);

        final SpanSpacingDecoration widthSpacingDecoration = new SpanSpacingDecoration(LARGE_SPAN_COUNT, DisplayUtil.dpToPxApp(10.0F));
        binding.rvLevel.addItemDecoration(widthSpacingDecoration);

        final SpanSpacingDecoration widthSpacingDecoration2 = new SpanSpacingDecoration(SMALL_SPAN_COUNT, DisplayUtil.dpToPxApp(10.0F));
        binding.rvTopic.addItemDecoration(widthSpacingDecoration2);
        binding.rvFreeVip.addItemDecoration(widthSpacingDecoration2);

        binding.rvLevel.setLayoutManager(levelLayoutManager);
        binding.rvTopic.setLayoutManager(topicLayoutManager);
        binding.rvFreeVip.setLayoutManager(payLayoutManager);

        levelAdapter = new LevelOptionAdapter(this.context, TYPE_LEVEL);
        binding.rvLevel.setAdapter(levelAdapter);
        topicAdapter = new OptionAdapter(this.context, TYPE_TOPIC);
        binding.rvTopic.setAdapter(topicAdapter);
        payAdapter = new OptionAdapter(this.context, TYPE_PAY);
        binding.rvFreeVip.setAdapter(payAdapter);

        binding.viewMoreLevel.setOnClickListener(this);
        binding.viewMoreTopic.setOnClickListener(this);

        levelAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectOption(levelAdapter, levelOptions, position, TYPE_LEVEL);
            }
        });

        topicAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectOption(topicAdapter, topicOptions, position, TYPE_TOPIC);
            }
        });

        payAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectOption(payAdapter, payOptions, position, TYPE_PAY);
            }
        });

        levelExpanded = false;
        topicExpanded = false;


    }

    /**
     * Same setup again, with attrs and defStyleAttr passed to the superclass.
     */
    public ItemViewFilterOption(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        binding = SearchOptionsBinding.inflate(LayoutInflater.from(getContext()));
        this.addView(binding.getRoot());
        GridLayoutManager levelLayoutManager = new GridLayoutManager(getContext(), LARGE_SPAN_COUNT);
        GridLayoutManager topicLayoutManager = new GridLayoutManager(getContext(), SMALL_SPAN_COUNT);
        GridLayoutManager payLayoutManager = new GridLayoutManager(getContext(), SMALL_SPAN_COUNT);

        final SpanSpacingDecoration widthSpacingDecoration = new SpanSpacingDecoration(LARGE_SPAN_COUNT, DisplayUtil.dpToPxApp(10.0F));
        binding.rvLevel.addItemDecoration(widthSpacingDecoration);

        final SpanSpacingDecoration widthSpacingDecoration2 = new SpanSpacingDecoration(SMALL_SPAN_COUNT, DisplayUtil.dpToPxApp(10.0F));
        binding.rvTopic.addItemDecoration(widthSpacingDecoration2);
        binding.rvFreeVip.addItemDecoration(widthSpacingDecoration2);

        binding.rvLevel.setLayoutManager(levelLayoutManager);
        binding.rvTopic.setLayoutManager(topicLayoutManager);
        binding.rvFreeVip.setLayoutManager(payLayoutManager);

        levelAdapter = new LevelOptionAdapter(this.context, TYPE_LEVEL);
        binding.rvLevel.setAdapter(levelAdapter);
        topicAdapter = new OptionAdapter(this.context, TYPE_TOPIC);
        binding.rvTopic.setAdapter(topicAdapter);
        payAdapter = new OptionAdapter(this.context, TYPE_PAY);
        binding.rvFreeVip.setAdapter(payAdapter);

        binding.viewMoreLevel.setOnClickListener(this);
        binding.viewMoreTopic.setOnClickListener(this);

        levelAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectOption(levelAdapter, levelOptions, position, TYPE_LEVEL);
            }
        });

        topicAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectOption(topicAdapter, topicOptions, position, TYPE_TOPIC);
            }
        });

        payAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectOption(payAdapter, payOptions, position, TYPE_PAY);
            }
        });

        levelExpanded = false;
        topicExpanded = false;


    }

    /**
     * Maps type 0, 1 and 2 to the level, theme and third filter event ids. Any other type leaves
     * the id empty but still reports, and a null item reports nothing.
     */
    private void trackFilterEvent(final SearchOptionBean.OptionBean item, final int type) {
        if (null == item) return;

        String eventId = "";
        if (type == 0) {
            eventId = "CK_LEVEL_FILTER";
        } else if (type == 1) {
            eventId = "CK_THEME_FILTER";
        } else if (type == 2) {
            eventId = "CK_UNREAD_FILTER";
        }

        // filter_content carries the option's label, not its value.
        UserEventReporter.reportOcEventPairs(getContext(), eventId,
                Pair.create("user_type", AppGlobals.isDevMode() ? "1" : "2"),
                Pair.create("filter_content", item.label)
        );
    }

    /**
     * 切换 等级选项 显示状态
     */
    private void toggleLevelOptions(boolean expanded) {
        // The backing list and the adapter are both emptied first, so rebuilding never duplicates
        // entries.
        levelOptions.clear();
        levelAdapter.clear();

        if (expanded) {
            levelOptions.addAll(searchOptionBean.level.data);
            levelAdapter.addAll(levelOptions);
            binding.tvMoreLevel.setText(TextHelper.getText("common_pb_collapse"));
            binding.ivMoreLevel.setImageResource(R.drawable.icon_more_option_close);
        } else {
            final int size = searchOptionBean.level.data.size();
            // Collapsed view shows the first 14 items, or all of them if there are fewer. For
            // example, 20 levels give length 14 and 10 levels give 10.
            final int length = size > 13 ? 14 : size;
            List<SearchOptionBean.OptionBean> optionBeans = searchOptionBean.level.data.subList(0, length);

            levelOptions.addAll(optionBeans);
            levelAdapter.addAll(levelOptions);
            // The collapsed caption is a fixed literal, while the expanded caption comes from
            // TextHelper.
            binding.tvMoreLevel.setText("更多");
            binding.ivMoreLevel.setImageResource(R.drawable.icon_more_option);
        }

        // Recorded last so the next tap in onClick flips it.
        levelExpanded = expanded;
    }

    private void toggleTopicOptions(boolean expanded) {
        topicOptions.clear();
        topicAdapter.clear();

        if (expanded) {
            topicOptions.addAll(searchOptionBean.topic.data);
            topicAdapter.addAll(topicOptions);
            binding.tvMoreTopic.setText(TextHelper.getText("common_pb_collapse"));
            binding.ivMoreTopic.setImageResource(R.drawable.icon_more_option_close);
        } else {
            final int size = searchOptionBean.topic.data.size();
            // Same rule with 8: 12 topics collapse to 8, and 5 topics stay 5.
            final int length = size > 7 ? 8 : size;
            List<SearchOptionBean.OptionBean> optionBeans = searchOptionBean.topic.data.subList(0, length);

            topicOptions.addAll(optionBeans);
            topicAdapter.addAll(topicOptions);
            binding.tvMoreTopic.setText("更多");
            binding.ivMoreTopic.setImageResource(R.drawable.icon_more_option);
        }
        topicExpanded = expanded;
    }

    /**
     * 选中一个筛选选项
     *
     * @param adapter  :选项所在的适配器
     * @param position :选中位置
     * @param type     :选项类型（等级/主题/付费类型）
     */
    public void selectOption(final RecyclerArrayAdapter adapter, final List<SearchOptionBean.OptionBean> options, final int position, final int type) {
        // position comes from the adapter and is applied to options, which mirrors the adapter's
        // contents.
        if (null == options) return;

        SearchOptionBean.OptionBean item = options.get(position);
        // Tapping the value already chosen for this type returns before any report or callback, so
        // the listener hears only real changes.
        if (TextUtils.equals(selectedValues[type], item.value)) {
            RaccoonLog.warnTagged(TAG, "：：：重复点击不重新加载数据");
            return;
        }

        trackFilterEvent(item, type);

        // The value is written into the static array before the callback, and the listener
        // receives that same array, not a copy, so later selections change what it holds.
        selectedValues[type] = item.value;

        // 把各分类当前的选项值通知给监听者
        if (null != listener) listener.onSelectedOption(selectedValues);

        // 处理高亮
        for (int index = 0; index < options.size(); index++) {
            // isSelected is set by matching labels, while the holders highlight by comparing each
            // value with selectedValues.
            SearchOptionBean.OptionBean eachItem = options.get(index);
            eachItem.isSelected = TextUtils.equals(item.label, eachItem.label);
        }

        // A full refresh rebinds every visible holder, so the old choice loses its highlight and
        // the new one gains it.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置数据和监听
     *
     * @param optionBean :数据
     */
    public void bindSearchOptions(SearchOptionBean optionBean, final OnOptionSelectedListener listener) {
        // A null bean leaves the current lists, listener and titles as they were.
        if (optionBean == null) {
            RaccoonLog.infoTagged(TAG, "searchOptionBean 为 null");
            return;
        }

        searchOptionBean = optionBean;
        this.listener = listener;

        // The lists and all three adapters are cleared before refilling, so a rebind replaces the
        // contents instead of appending.
        levelOptions.clear();
        topicOptions.clear();
        levelAdapter.clear();
        topicAdapter.clear();
        payAdapter.clear();

        // level, topic and pay, with their data lists, are dereferenced without checks, so the
        // bean must carry all three.
        final int levelSize = optionBean.level.data.size();
        final int topicSize = optionBean.topic.data.size();

//        更多
        binding.tvMoreLevel.setVisibility(levelSize > 14 ? VISIBLE : GONE);
        // The more controls show only when a list exceeds its collapsed length: over 14 levels or
        // over 8 topics. With exactly 14 levels, all are shown and the control stays hidden.
        binding.tvMoreTopic.setVisibility(topicSize > 8 ? VISIBLE : GONE);

        // Collapsed lengths match toggleLevelOptions and toggleTopicOptions. addAll copies the
        // subList elements into the backing lists.
        final int levelLength = levelSize > 13 ? 14 : levelSize;
        List<SearchOptionBean.OptionBean> levelOption = optionBean.level.data.subList(0, levelLength);
        levelOptions.addAll(levelOption);

        final int topicLength = topicSize > 7 ? 8 : topicSize;
        List<SearchOptionBean.OptionBean> topicOption = optionBean.topic.data.subList(0, topicLength);
        topicOptions.addAll(topicOption);


        // Pay options are not trimmed, and the field refers to the bean's own list, whose items
        // selectOption then marks through isSelected.
        payOptions = optionBean.pay.data;

        //绑定title文案

        binding.tvLevel.setText(optionBean.level.name);
        binding.tvPay.setText(optionBean.pay.name);
        binding.tvTopic.setText(optionBean.topic.name);

        // Adapters are filled only after the titles are set, from the already trimmed backing
        // lists.
        levelAdapter.addAll(levelOptions);
        topicAdapter.addAll(topicOptions);
        payAdapter.addAll(payOptions);

    }

    /**
     * 设置底部区域显示或隐藏
     *
     * @param visible ：true显示，false隐藏
     */

    public void setBottomVisible(final boolean visible) {
        // GONE is used, so the hidden error area takes no space.
        final int visibility = visible ? View.VISIBLE : View.GONE;
        binding.llError.setVisibility(visibility);
    }

    /**
     * Binds one option cell. The highlight comes from selectedValues at typeIndex, not from the
     * bean's isSelected, so a highlight moves only when the array changes and the adapter is
     * notified.
     */
    public static class OptionHolder extends BaseViewHolder<SearchOptionBean.OptionBean> {

        int typeIndex;
        TextView label;

        public OptionHolder(ViewGroup parent, int typeIndex) {
            super(parent, R.layout.item_search_option);
            this.typeIndex = typeIndex;
            label = (TextView) $(R.id.tv_option);
        }

        @Override
        public void setData(SearchOptionBean.OptionBean data) {
            super.setData(data);

            // 各个选项是否被选中
            final boolean selected = TextUtils.equals(selectedValues[typeIndex], data.value);
            label.setSelected(selected);
            label.setText(data.label);

        }
    }

    /**
     * Creates an OptionHolder for each cell, handing down the type given at construction.
     */
    public static class OptionAdapter extends RecyclerArrayAdapter<SearchOptionBean.OptionBean> {

        int type;

        public OptionAdapter(Context context, int type) {
            super(context);
            this.type = type;
        }

        @Override
        public OptionHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new OptionHolder(parent, type);
        }
    }

    /**
     * Same binding rule as OptionHolder, but using the level cell layout.
     */
    public static class LevelOptionHolder extends BaseViewHolder<SearchOptionBean.OptionBean> {

        int typeIndex;
        TextView label;

        public LevelOptionHolder(ViewGroup parent, int typeIndex) {
            super(parent, R.layout.item_search_level_option);
            this.typeIndex = typeIndex;
            label = (TextView) $(R.id.tv_option);
        }

        @Override
        public void setData(SearchOptionBean.OptionBean data) {
            super.setData(data);

            // 各个选项是否被选中
            final boolean selected = TextUtils.equals(selectedValues[typeIndex], data.value);
            label.setSelected(selected);
            label.setText(data.label);

        }
    }

    /**
     * Level counterpart of OptionAdapter; it creates LevelOptionHolder cells with its type.
     */
    public static class LevelOptionAdapter extends RecyclerArrayAdapter<SearchOptionBean.OptionBean> {
        int type;

        public LevelOptionAdapter(Context context, int type) {
            super(context);
            this.type = type;
        }

        @Override
        public LevelOptionHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new LevelOptionHolder(parent, type);
        }
    }


    /**
     * onSelectedOption receives the shared three-slot array in TYPE_ order. clickMore fires after
     * either section is expanded or collapsed.
     */
    public interface OnOptionSelectedListener {
        /**
         * 当选项被选中时回调
         *
         * @param options ：各选择的选项值对应 value
         */
        void onSelectedOption(String[] options);

        void clickMore();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Only the two more controls are registered with this listener, and the view id picks
        // which section flips.
        int id = view.getId();
        if (id == R.id.view_more_level) {
            // Needs bindSearchOptions to have run first, because the toggle reads searchOptionBean
            // and clickMore goes through listener.
            toggleLevelOptions(!levelExpanded);
            // 通知展开/收缩
            listener.clickMore();
        } else if (id == R.id.view_more_topic) {
            // Same flow for topics: flip, rebuild the list, then notify the listener.
            toggleTopicOptions(!topicExpanded);
            listener.clickMore();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
