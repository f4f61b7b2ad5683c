/*
 * Shows a bottom-anchored dialog listing country dial codes, with a search box that narrows the
 * list as the user types. The caller hands over the full list with setCountries and a listener
 * with setCountryCodeListener, best before the view is built. onCreateView then inflates the
 * layout, wires the adapter to the shared filteredCountries list and slides the content up, and
 * onStart sizes the window. Each text edit runs filterCountries, which rebuilds filteredCountries
 * from allCountries and pushes it to the adapter. A tapped row is looked up by position in
 * filteredCountries and reported to the listener, and the dialog closes.
 */
package com.gardenor.login.widget.countrycodedialog;

import android.animation.ObjectAnimator;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.login.R;
import com.gardenor.login.bean.CountryCodeInfo;

import ab.CountryCodeAdapter;
import com.gardenor.login.databinding.DialogCountryCodeBinding;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CountryCodeDialog extends DialogFragment{
    private DialogCountryCodeBinding database;
    /**
     * Full unfiltered list supplied by setCountries; it stays null until a non-empty list arrives,
     * and while null, filterCountries does nothing.
     */
    private List<CountryCodeInfo> allCountries;
    /**
     * This same list instance is given to the adapter and read by the click handler, so it is only
     * ever changed in place, never replaced; a row position is an index into it.
     */
    private final List<CountryCodeInfo> filteredCountries = new ArrayList<>(); // 过滤后的数据
    private CountryCodeAdapter adapter;

    private OnCountryCodeSelectedListener countryCodeListener;

    /**
     * Called through post after layout so getHeight() is measured: the view starts shifted down by
     * its own height (for example 1400 px) and moves back to 0 over 500 ms.
     */
    private static void slideInView(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,
                "translationY", view.getHeight(), 0);
        animator.setDuration(500);
        animator.start();
    }

    private void initViews(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_country_code);
        EditText searchView = view.findViewById(R.id.et_filter);
        searchView.setHint(ResourceUtil.getLocalizedString("login_country"));

        adapter = new CountryCodeAdapter(getContext(), filteredCountries, new CountryItemClickListener()); // 使用过滤后的数据
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        searchView.addTextChangedListener(new SearchTextWatcher());
    }
    /**
     * Matches the name case-insensitively but the code case-sensitively, as a plain substring: the
     * query "ch" keeps a country named "China", and "86" keeps any code containing "86".
     */
    public void filterCountries(String query) {
        // There is nothing to filter before setCountries has stored a list.
        if(allCountries==null){
            return;
        }
        // 清空旧数据
        filteredCountries.clear();

        // 如果查询为空,填充所有数据
        if (query == null || query.isEmpty()) {
            filteredCountries.addAll(allCountries);
            // 更新适配器
            if(adapter!=null&&filteredCountries!=null){
                adapter.setData(filteredCountries, new CountryItemClickListener());
            }
            return;
        }

        // 进行值过滤并填充过滤后的数据
        List<CountryCodeInfo> filteredList = new ArrayList<>();
        for (CountryCodeInfo country : allCountries) {
            // Null entries are skipped only in this branch; the empty-query branch copies the
            // whole list as it is.
            if(country==null){
                continue;
            }
            if (country.getCountryName().toLowerCase().contains(query.toLowerCase()) ||
                    country.getCountryCode().contains(query)) {
                filteredList.add(country);
            }
        }
        filteredCountries.addAll(filteredList);

        // 更新适配器
        if(adapter!=null){
            // A fresh click listener is handed over with the data each time; it reads
            // filteredCountries at click time, so positions follow the latest filter.
            adapter.setData(filteredCountries, new CountryItemClickListener());
        }
    }

    /**
     * Null or empty input is ignored and any earlier list is kept. The list is stored by reference
     * and appended to filteredCountries, so the adapter has rows before any search runs.
     */
    public void setCountries(ArrayList<CountryCodeInfo> countries) {
        if(countries!=null&&!countries.isEmpty()){
            this.allCountries = countries;
            this.filteredCountries.addAll(countries);
        }
    }

    public void setCountryCodeListener(OnCountryCodeSelectedListener countryCodeListener) {
        this.countryCodeListener = countryCodeListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is created, because setStyle has no effect once
        // the dialog exists.
        setStyle(STYLE_NO_TITLE, R.style.CountryCodeDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The instrumentation begin and end calls bracket the whole view setup, including
        // inflation.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View view = inflater.inflate(R.layout.dialog_country_code, container, false);
        // 获取内部的根布局View
        View innerLayout = view.findViewById(R.id.ll_root_dialog);
        // Right-to-left direction is forced on the inner layout only when the global Arabic flag
        // is set.
        if(GlobalParams.isArabic()){
            innerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        initViews(view);
        EdgeToEdgeUtil.applyBottomInsetListener(innerLayout);
        // 使用 post 来确保在 View 绘制完成后执行动画
        view.post(() -> slideInView(innerLayout));

        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @NBSInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // 获取屏幕高度
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The height is the screen height minus 30% truncated to int: 2000 px gives 2000 - 600
            // = 1400, and 1999 px gives 1999 - 599 = 1400. The width fills the screen, and gravity
            // pins the window to the bottom.
            int screenHeight = displayMetrics.heightPixels;

            // 计算弹窗高度（屏幕高度的70%）
            int dialogHeight = screenHeight - (int) (screenHeight * 0.3);

            // 设置弹窗的宽高
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);

            // 设置弹窗从底部出现
            window.setGravity(Gravity.BOTTOM);

            // 设置背景
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            window.setWindowAnimations(R.style.DialogAnimation);
        }
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    @NBSInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public interface OnCountryCodeSelectedListener {
        void onCountryCodeSelected(CountryCodeInfo info);
    }

    private class CountryItemClickListener implements CountryCodeAdapter.OnItemClickListener {
        @Override
        public void onClick(int position) {
            if (countryCodeListener != null) {
                // The position indexes filteredCountries as the adapter last received it.
                countryCodeListener.onCountryCodeSelected(filteredCountries.get(position));
            }
            // Dismisses on every tap, whether or not a listener was set.
            dismiss();
        }

    }

    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each edit, including clearing the field, which restores the full list
            // through the empty-query branch.
            filterCountries(s.toString());
        }
    }

}
