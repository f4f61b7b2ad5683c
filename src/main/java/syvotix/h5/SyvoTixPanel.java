/*
 * Shows and hides the floating answering panel: a container view plus one SyvoTixH5Fragment placed
 * in areaId of the owning activity. onStatusChanged drives it, with update building a fresh
 * fragment from course and answerData, try_update pushing answerData into an existing fragment,
 * and any other status hiding the container and removing the fragment. setContainer must be called
 * before any status change; answerData is assigned only in restoreState and is read by
 * showFragment and by try_update.
 */
package syvotix.h5;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.gardenor.baseclass.R;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.questionmachine.SyvoTixH5Fragment;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.network.utils.JsonHelper;

/**
 * 答题器浮层面板
 *
 */
public class SyvoTixPanel {
    public final String fragmentTag = "syvotix-h51-fragment";
    public final String fullFragmentTag = "syvotix-full-h5-fragment";
    private CourseBean course;
    private FragmentActivity activity;
    private SyvoTixH5Fragment h5Fragment;
    private JsonHelper answerData;
    private ViewGroup container;
    private int areaId = R.id.syvotix_h5_area;
    private String currentTag = fragmentTag;
    private boolean fullScreen = false;

    public SyvoTixPanel(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 答题窗口内容改变
     *
     * @param status 状态，类型说明
     *               <ul>
     *               <li>try_update 尝试更新状态: 显示面板, 已有 Fragment 时推送数据</li>
     *               <li>update 更新数据状态: 创建 Fragment 并显示</li>
     *               <li>其他(如 close) 关闭状态: 隐藏面板并移除 Fragment</li>
     *               </ul>
     */
    public void onStatusChanged(String status) {
        // status must not be null, since a string switch on null throws; restoreState turns a
        // missing status into close.
        switch (status) {
            case "update":
                // replace swaps out whatever fragment sits in areaId, so repeated updates do not
                // stack fragments.
                showFragment();
                this.container.setVisibility(View.VISIBLE);
                break;
            case "try_update":
                this.container.setVisibility(View.VISIBLE);
                AppLogger.logClass("答题器status = try_update");
                if (null != this.h5Fragment) {
                    // Without a fragment, try_update only makes the panel visible.
                    this.h5Fragment.fromAcToSyvoTixH5("gSetData", answerData);
                }
                break;
            default:
                this.container.setVisibility(View.GONE);
                AppLogger.logClass("答题器status = close");
                removeFragment();
                break;

        }
    }

    /**
     * 恢复状态
     */
    public void restoreState(Bundle state) {
        String status = state.getString("status");
        String allData = state.getString("allData2QMachH5");
        answerData = new JsonHelper(JSON.parseObject(allData));
        onStatusChanged(status != null ? status : "close");
    }

    /**
     * 移除 Fragment
     */
    public void removeFragment() {
        if (activity == null || h5Fragment == null) {
            return;
        }
        FragmentManager sfm = activity.getSupportFragmentManager();
        // commitAllowingStateLoss lets removal run after the activity has saved its state, at the
        // risk of the change being lost on restore.
        sfm.beginTransaction().remove(h5Fragment).commitAllowingStateLoss();
    }

    /**
     * 设置全屏显示模式
     */
    public void setFullScreen(boolean full) {
        this.fullScreen = full;
    }

    /**
     * 创建浮动面板(居中浮层)
     *
     * @param wrapper 浮动面板的容器
     */
    public static RelativeLayout.LayoutParams createLayoutParams(ViewGroup wrapper) {
        // Height is two thirds of the wrapper's measured height and width scales it by 400/280
        // with integer math; e.g. 900 gives height 600 and width 857. The wrapper must already be
        // measured, or both come out 0.
        int height = wrapper.getMeasuredHeight() * 2 / 3;
        int width = height * (280 + 120) / 280;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * 显示答题器 Fragment
     */
    public void showFragment() {
        if (activity == null) {
            return;
        }
        FragmentManager sfm = activity.getSupportFragmentManager();
        h5Fragment = new SyvoTixH5Fragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("classinfo", course);
        // The course is stored as a Serializable and answerData as a JSON string in the fragment's
        // arguments.
        arguments.putString("data_to_syvotix_h5", JsonHelper.toJsonString(answerData.json));
        h5Fragment.setArguments(arguments);
        // Plain commit, unlike the removal path, throws if called after the activity has saved its
        // state.
        sfm.beginTransaction().replace(areaId, h5Fragment).commit();
    }
}
