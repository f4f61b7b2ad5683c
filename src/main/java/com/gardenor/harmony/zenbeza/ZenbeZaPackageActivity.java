/*
 * One activity serves two screens, chosen by whether the intent carries a course code: the package
 * list, or one package's timetable with a header above it. Both screens use the same list field
 * and a generic row adapter over a list held by the view model. The view model's page counter is
 * advanced before load(), and the observer reads it to decide whether to replace or append rows.
 * Failures roll the counter back, so a retry asks for the same page again.
 */
package com.gardenor.harmony.zenbeza;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.harmony.R;

import java.util.List;

import com.gardenor.harmony.databinding.ZenbeZaDetailHeaderBinding;
import com.gardenor.harmony.databinding.ZenbeZaDetailItemBinding;
import com.gardenor.harmony.databinding.ZenbeZaListBinding;
import com.gardenor.harmony.databinding.ZenbeZaPackageDetailBinding;
import com.gardenor.harmony.databinding.ZenbeZaPackageListBinding;
import zenbeza.bean.CourseItem;
import zenbeza.bean.CourseListResponse;
import zenbeza.bean.CourseSeries;
import zenbeza.bean.CourseSeriesResponse;

/**
 * /harmony/AiList: the AI course packages (ZenbeZaViewModel.loadPackages), opened by
 * PageRouterUtil.openZenbeZaPackageActivity (the course tab's AI card ZenbeZaView, the web
 * bridge's AI package link) with the page title under key_title. A package's tap opens this screen
 * again for that package (its course code): its timetable (loadTimetable) under the package's
 * title and banner. Each list loads its next page at its end while the server has more.
 */
@Route(path = "/harmony/AiList")
public class ZenbeZaPackageActivity extends AbsLifecycleActivity {

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_COURSE_CODE = "key_course_code";
    private static final String KEY_BANNER = "key_banner";

    private ZenbeZaViewModel mViewModel;
    /** The package whose timetable this screen shows; null: the package list. */
    private String mCourseCode;
    private String mTitle;
    private RecyclerViewFinal mList;
    private ZenbeZaPackageListBinding mPackages;
    private ZenbeZaPackageDetailBinding mTimetable;
    private ZenbeZaDetailHeaderBinding mHeader;
    private RecyclerView.Adapter<?> mAdapter;

    @Override
    public int getLayoutId() {
        // read before initParam: the layout is inflated first
        return getIntent().hasExtra(KEY_COURSE_CODE) ? R.layout.activity_zenbeza_package_detail
                : R.layout.activity_ai_course_package_list;
    }

    @Override
    public void initParam(Bundle bundle) {
        // A missing course code stays null, which selects the package list everywhere else; a
        // missing title becomes an empty string.
        mCourseCode = bundle.getString(KEY_COURSE_CODE);
        mTitle = bundle.getString(KEY_TITLE, "");
    }

    @Override
    public void initView(View contentView) {
        initTitle(mTitle);
        mViewModel = createStateful(ZenbeZaViewModel.class);
        if (mCourseCode == null) {
            mPackages = ZenbeZaPackageListBinding.bind(contentView);
            mList = mPackages.rvZenbeZaList;
            mList.setLayoutManager(new LinearLayoutManager(this));
            mPackages.ivEmpty.setText(getRString("common_pb_no_data_yet"));
            // The adapter keeps the view model's list itself, so rows change by clearing or adding
            // to lessonItems and then calling notifyDataSetChanged.
            mAdapter = new RowAdapter<>(mViewModel.lessonItems, ZenbeZaListBinding::inflate, this::bindPackage);
            mViewModel.packageLiveData.observe(this, this::showPackages);
        } else {
            mTimetable = ZenbeZaPackageDetailBinding.bind(contentView);
            mList = mTimetable.rvZenbeZaList;
            mList.setLayoutManager(new LinearLayoutManager(this));
            // Inflated with the list as parent but not attached, so it gets the list's layout
            // params; addHeaderView then adds it as the list's header.
            mHeader = ZenbeZaDetailHeaderBinding.inflate(getLayoutInflater(), mList, false);
            mHeader.ivCover.displayImage2(getIntent().getStringExtra(KEY_BANNER), R.drawable.course1v1_img_load_fail);
            mList.addHeaderView(mHeader.getRoot());
            mAdapter = new RowAdapter<>(mViewModel.planItems, ZenbeZaDetailItemBinding::inflate,
                    ZenbeZaPackageActivity::bindLesson);
            // Pull to refresh goes back to page 1, so showTimetable clears the old lessons before
            // adding the new ones.
            mTimetable.ptrRvLayout.setOnRefreshListener(frame -> {
                mViewModel.timetablePage = 1;
                load();
            });
            mViewModel.timetableLiveData.observe(this, this::showTimetable);
        }
        mList.setAdapter(mAdapter);
        // Load more advances the counter for the current screen and then loads; showPackages or
        // showTimetable undoes that step on failure.
        mList.setOnLoadMoreListener(() -> {
            if (mCourseCode == null) {
                mViewModel.packagePage++;
            } else {
                mViewModel.timetablePage++;
            }
            load();
        });
    }

    @Override
    public void loadData() {
        load();
    }

    private void load() {
        if (mCourseCode == null) {
            mViewModel.loadPackages();
        } else {
            mViewModel.loadTimetable(mCourseCode);
        }
    }

    /** A failed first page shows the error page (its retry loads again); a failed later page, the list's retry row. */
    private void showPackages(CourseSeriesResponse response) {
        // Load-more state is reset first on every result, failed or not, so the list can ask
        // again.
        mList.onLoadMoreComplete();
        if (response == null) {
            if (mViewModel.packagePage == 1) {
                showPageErrorDefault();
            } else {
                // Rolls the failed page back: a failure on page 3 leaves the counter at 2, so the
                // next load more asks for 3 again.
                mViewModel.packagePage--;
                mList.showFailUI();
            }
            return;
        }
        hidePageLoading();
        // Page 1 replaces the rows and later pages append; a null list adds nothing but still
        // counts as success.
        if (mViewModel.packagePage == 1) {
            mViewModel.lessonItems.clear();
        }
        if (response.list != null) {
            mViewModel.lessonItems.addAll(response.list);
        }
        // Only more == 1 keeps paging on; any other value ends it.
        mList.setHasLoadMore(response.more == 1);
        // The empty placeholder follows all rows loaded so far, not just this page.
        mPackages.rvEmpty.setVisibility(mViewModel.lessonItems.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /** As with the packages, a failed first page shows the error page; a failed later page, the list's retry row. */
    private void showTimetable(CourseListResponse response) {
        // Both the refresh and the load-more indicators stop, since either may have started this
        // load.
        mTimetable.ptrRvLayout.onRefreshComplete();
        mList.onLoadMoreComplete();
        if (response == null) {
            if (mViewModel.timetablePage == 1) {
                showPageErrorDefault();
            } else {
                mViewModel.timetablePage--;
                mList.showFailUI();
            }
            return;
        }
        hidePageLoading();
        // Each page's tips replace the header's message, later pages included.
        mHeader.tvMsg.setText(response.tips);
        if (mViewModel.timetablePage == 1) {
            mViewModel.planItems.clear();
        }
        if (response.list != null) {
            mViewModel.planItems.addAll(response.list);
        }
        mList.setHasLoadMore(response.more == 1);
        mAdapter.notifyDataSetChanged();
    }

    private void openPackage(CourseSeries series) {
        // Opens a new instance of this activity; the course code extra makes getLayoutId pick the
        // timetable layout and initView take the timetable branch.
        startActivity(new Intent(this, ZenbeZaPackageActivity.class)
                .putExtra(KEY_TITLE, series.title)
                .putExtra(KEY_COURSE_CODE, series.courseCode)
                .putExtra(KEY_BANNER, series.banner));
    }

    /** A package: cover, title, subtitle, lessons made so far of its total. */
    private void bindPackage(ZenbeZaListBinding b, CourseSeries series) {
        b.itemCover.displayImage2(series.cover, R.drawable.course1v1_img_load_fail);
        b.tvCourseName.setText(series.title);
        b.tvCourseLabel.setText(series.subTitle);
        // Shows lessons made over the total, e.g. 3/10.
        b.tvCourseCount.setText(series.courseNumGen + "/" + series.courseNumTotal);
        b.layout.setOnClickListener(v -> openPackage(series));
    }

    /**
     * A lesson of the timetable: cover and name; button status 0 locks it, 1 shows its label as to
     * study, 2 as completed.
     */
    private static void bindLesson(ZenbeZaDetailItemBinding b, CourseItem item) {
        b.itemCover.displayImage2(item.cover, R.drawable.course1v1_img_load_fail);
        b.tvCourseName.setText(item.name);
        // Exactly one of the three views shows for statuses 0, 1 and 2; any other status hides all
        // three.
        b.ivLocked.setVisibility(item.btnStatus == 0 ? View.VISIBLE : View.GONE);
        b.statusStudy.setVisibility(item.btnStatus == 1 ? View.VISIBLE : View.GONE);
        b.statusComplete.setVisibility(item.btnStatus == 2 ? View.VISIBLE : View.GONE);
        // The label goes to both status views, and only the visible one shows it.
        b.statusStudy.setText(item.btnStatusLabel);
        b.statusComplete.setText(item.btnStatusLabel);
    }

    private static final class Holder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        final B binding;

        Holder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** The rows of a list: one binding of the row layout per item. */
    private static final class RowAdapter<T, B extends ViewBinding> extends RecyclerView.Adapter<Holder<B>> {
        /**
         * Matches the generated bindings' three-argument static inflate, so
         * ZenbeZaListBinding::inflate and ZenbeZaDetailItemBinding::inflate can be passed straight
         * in.
         */
        interface Inflate<B> {
            B inflate(LayoutInflater inflater, ViewGroup parent, boolean attach);
        }

        interface Bind<B, T> {
            void bind(B binding, T item);
        }

        private final List<T> items;
        private final Inflate<B> inflate;
        private final Bind<B, T> bind;

        RowAdapter(List<T> items, Inflate<B> inflate, Bind<B, T> bind) {
            this.items = items;
            this.inflate = inflate;
            this.bind = bind;
        }

        @NonNull
        @Override
        public Holder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated unattached because RecyclerView attaches them itself; there is one
            // view type, so viewType is ignored.
            return new Holder<>(inflate.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<B> holder, int position) {
            // The binding is kept on the holder, so each rebind only reruns the bind function on
            // the new item.
            bind.bind(holder.binding, items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
