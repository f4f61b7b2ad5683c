/*
 * Shows a list of recommended open classes for a class and teacher and reports page views to Umeng
 * analytics. initParam stores the IDs from the arguments. initView binds the ListView, attaches
 * the adapter and observes the view model's recommendResult. loadData asks the view model for
 * recommendations, and each result either shows the empty page or fills the adapter and adds the
 * header and footer once. The resume, pause and visibility-hint hooks turn the fragment's
 * visibility into page start and end events.
 */
package com.gardenor.openclass.frag.tab;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;
import com.gardenor.classroom.R2;
import com.gardenor.openclass.bean.OpenClassRecBean;
import com.gardenor.openclass.frag.view.OpenClassRecItemView;
import com.gardenor.openclass.viewmodel.OpenClassViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OpenClassRecFragment extends AbsLifecycleFragment {

    /**
     * Created only in initView, so loadData must run after initView or it dereferences null.
     */
    private OpenClassViewModel mOcvm;

    private OpenClassRecAdapter mAdapter;

    @BindView(R2.id.lv_course_history)
    ListView mRecycler;

    /**
     * Both stay null when the fragment has no arguments, and loadData then passes them to
     * loadRecommend as null.
     */
    private String classId;
    private String teaId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_openclass_rec_layout;
    }

    @Override
    public void initParam(@Nullable Bundle args) {
        // Without arguments the empty page is shown at once and the IDs are left unset.
        if (args == null) {
            showPageEmpty(R.drawable.icon_empty_content, ResourceUtil.getLocalizedString("openclass_course_tch_recommend_empty"));
            return;
        }
        classId = args.getString("classId");
        teaId = args.getString("teaId");
    }

    @Override
    public void initView(View view) {
        // Binding must come first because the next lines use mRecycler.
        ButterKnife.bind(this, view);

        mAdapter = new OpenClassRecAdapter(getActivity());
        mRecycler.setAdapter(mAdapter);

        mOcvm = createStateful(OpenClassViewModel.class);
        // Observing with the fragment as lifecycle owner means results arrive only while the
        // fragment is active and stop when it is destroyed.
        mOcvm.recommendResult.observe(this, new Observer<OpenClassRecBean>() {
            @Override
            public void onChanged(@Nullable OpenClassRecBean recBean) {
                if (recBean == null) {
                    showPageEmpty(R.drawable.icon_empty_content, ResourceUtil.getLocalizedString("openclass_course_tch_recommend_empty"));
                    return;
                }
                // size stays 0 when courseList is null, so a missing list and an empty list both
                // end at the same empty page below.
                int size = 0;
                if (recBean.courseList != null) {
                    size = recBean.courseList.size();
                }
                if (size <= 0) {
                    showPageEmpty(R.drawable.icon_empty_content, ResourceUtil.getLocalizedString("openclass_course_tch_recommend_empty"));
                    return;
                }
                // The items are set before the header and footer are added, so the first non-empty
                // result also creates the tip row and the spacer.
                mAdapter.setItems(recBean.courseList);
                handleAddView();
            }
        });
    }


    /**
     * Adds a 14sp grey tip row above the list and a 10dp light-grey spacer below it. The pair is
     * added only once per list, since ListView keeps earlier header and footer views.
     */
    private void handleAddView() {
        if (mRecycler.getHeaderViewsCount() > 0) {
            return;
        }
        TextView tip = new BaseTextView(getActivity());
        tip.setText(ResourceUtil.getLocalizedString("openclass_course_tch_recommend"));
        tip.setTextColor(0xff999999);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tip.setPadding(ScreenUtils.dipToPx(12.0F), ScreenUtils.dipToPx(12.0F), 0, 0);
        mRecycler.addHeaderView(tip);
        View view = new View(getActivity());
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ScreenUtils.dipToPx(10.0F)));
        view.setBackgroundColor(0xffececec);
        mRecycler.addFooterView(view);
    }

    @Override
    public void loadData() {
        mOcvm.loadRecommend(classId, teaId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end is reported only when the fragment is the visible tab, which pairs it with the
        // page start in onResume.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This event is sent on every resume, even when the fragment is not the visible tab.
        MobclickAgent.onEvent(getActivity(), "Openclassmainpage", "推荐");
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the fragment is resumed, so the isResumed checks
        // hold back events until onResume can send them.
        if (isVisibleToUser && isResumed()) {
            //友盟统计推荐课程列表展示次数
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "recommandlistOpenclassmainpage", "推荐课程列表展示次数");
        }
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }

    /**
     * A visible fragment starts the page name and a hidden one ends it. The second flag only
     * records which hook made the call.
     */
    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHint) {
        if (isVisibleToUser) {
            MobclickAgent.onPageStart("推荐");
        } else {
            MobclickAgent.onPageEnd("推荐");
        }
    }


    /**
     * A ListView adapter that feeds OpenClassRecBean items to OpenClassRecItemView rows.
     */
    public static class OpenClassRecAdapter extends BaseAdapter {

        private Activity activity;

        private List<OpenClassRecBean.Item> items;

        public OpenClassRecAdapter(Activity activity) {
            this.activity = activity;
        }

        /**
         * The list is stored as given, not copied. A null list makes getCount return 0, and
         * notifyDataSetChanged redraws the rows.
         */
        public void setItems(List<OpenClassRecBean.Item> items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is an OpenClassRecItemView. The holder kept in the view's tag only wraps
            // it, and setItemData rebinds a recycled row to the item at position.
            OpenClassRecViewHolder holder;
            if (convertView == null) {
                convertView = new OpenClassRecItemView(activity);
                holder = new OpenClassRecViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (OpenClassRecViewHolder) convertView.getTag();
            }
            ((OpenClassRecItemView) holder.itemView).setItemData(items.get(position));
            return convertView;
        }
    }

    /**
     * Wraps a row view as itemView so that getView can cast it back to OpenClassRecItemView.
     */
    public static class OpenClassRecViewHolder extends RecyclerView.ViewHolder {
        public OpenClassRecViewHolder(View itemView) {
            super(itemView);
        }
    }


}
