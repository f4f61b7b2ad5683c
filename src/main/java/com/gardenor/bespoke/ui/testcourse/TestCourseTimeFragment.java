/*
 * Shows the selectable class times for one date of a trial-course timetable and keeps one
 * selection across sibling date pages. setSearchBean stores the date and splits its
 * comma-separated times, and onActivityCreated then shows the list, or a no-data tip when there
 * are no times. Tapping a row toggles it and posts a ChooseTimeEvent carrying this page's date.
 * Every attached page receives it on the main thread, and each page with a different date clears
 * its own selection. The event bus registration lasts from onAttach to onDetach.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.oldui.AbsBaseFragment;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.adapter.CourseTimeAdapter;
import com.gardenor.bespoke.bean.search.SearchClassTimeBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 体验课选课表-日期时间选择
 */
@NBSInstrumented
public class TestCourseTimeFragment extends AbsBaseFragment {

    private boolean hasLoadedData = false;

    /**
     * 选择的时间
     */
    private String selectedTime;
    /**
     * 日期
     */
    private String date;
    /**
     * 当天可选的时间
     */
    private String[] times;

    private CourseTimeAdapter adapter;
    private ListView timeListView;

    /**
     * 无可选时间时的提示
     */
    private TextView noDataView;

    /**
     * Builds a new adapter on each call, so any earlier selected index is dropped along with the
     * old adapter.
     */
    private void refreshTimes() {
        if (times != null && times.length > 0) {
            timeListView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            adapter = new CourseTimeAdapter(getContext(), times);
            timeListView.setAdapter(adapter);
        } else {
            // With no times, the page clears its selection so getSelectedTime reports "" rather
            // than a stale time. When times exist and nothing has been tapped yet, it still
            // returns null.
            selectedTime = "";
            timeListView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            ResourceUtil.setText(noDataView, "experience_subscribe_course_tips");
        }
    }

    public String getDate() {
        return date;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        timeListView = (ListView) findViewById(R.id.lv_items);
        noDataView = (TextView) findViewById(R.id.tv_no_data);
        refreshTimes();

        timeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position);
                // 更新选择的位置并通知其他日期页面
                ChooseTimeEvent event = new ChooseTimeEvent(date);
                // Tapping a row toggles it. For example, tapping row 2 sets index 2 and
                // selectedTime to times[2]. Tapping row 2 again resets the index to -1 and
                // selectedTime to "", and the event is posted with selected=false.
                if (position != adapter.getSelectedIndex()) {
                    adapter.setSelectedIndex(position);
                    // Guards the array read so a position beyond the times array leaves
                    // selectedTime unchanged.
                    if (times != null && times.length > position)
                        selectedTime = times[position];
                    event.selected = true;
                } else {
                    adapter.setSelectedIndex(-1);
                    selectedTime = "";
                    event.selected = false;
                }
                // This page also receives its own event, but onReceiveChooseTimeMessage ignores it
                // because the dates match.
                EventBus.getDefault().post(event);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration is paired with the unregister in onDetach, so only attached pages take part
        // in the shared selection.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        // initialView
        View v = initLayout(R.layout.fragment_test_course_time);
        setShowTitle(false);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChooseTimeMessage(ChooseTimeEvent message) {
        // A matching date means the event came from this page, so its selection is kept.
        if (message == null || TextUtils.equals(message.time, date)) {
            // 若日期相同不修改选中的日期
            return;
        }
        // 若收到消息队列消息重置ListView的选中状态
        if (adapter != null) {
            adapter.setSelectedIndex(-1);
        }
        // Clearing here leaves only the page that posted the event holding a chosen time.
        selectedTime = "";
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
        NBSFragmentSession.fragmentStartEnd(this);
    }

    /**
     * 页面可见且视图已创建时标记为已加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (getView() == null) {
                return;
            }
            if (!hasLoadedData) {
                hasLoadedData = true;
            }
        }
    }

    /**
     * @return 返回选择的时间
     */
    public String getSelectedTime() {
        return selectedTime;
    }

    /**
     * 设置数据:日期、时间
     */
    public void setSearchBean(SearchClassTimeBean searchBean) {
        // A null bean changes nothing. An empty time string sets the date but leaves times as it
        // was, which is null at first and leads to the no-data tip. Because refreshTimes runs only
        // from onActivityCreated, this must be called before that step for the times to appear.
        if (searchBean == null) return;
        date = searchBean.date;
        if (TextUtils.isEmpty(searchBean.time)) return;
        // For example, "09:00,10:00" becomes two rows, in their original order.
        times = searchBean.time.split(",");
    }

    /**
     * time holds the sender's date, not a time of day. selected tells whether the tap chose a row
     * or cleared one.
     */
    public static class ChooseTimeEvent {

        String time;
        boolean selected;

        ChooseTimeEvent(String time) {
            this.time = time;
        }
    }

}
