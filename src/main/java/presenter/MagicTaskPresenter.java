/*
 * Forwards the magic task screen's requests to one MagicTaskModel and hands it the presenter's
 * view, where the model reports its results; week and month rewards both go through takeBeans,
 * told apart by type 1 or 2.
 */
package presenter;

import android.content.Context;

import com.gardenor.basiclib.baseui.mvp.BasePresenter;
import com.gardenor.course.magic.model.MagicTaskModel;
import com.gardenor.course.magic.view.MagicTaskView;

/**
 * 魔法任务：加载任务、领取周任务和月任务奖励
 */
public class MagicTaskPresenter extends BasePresenter<MagicTaskView> {

    private final MagicTaskModel model = new MagicTaskModel();

    public MagicTaskPresenter(Context context) {
        super(context);
    }

    public void loadMagicTask(boolean isShowLoading) {
        model.getData(mView, isShowLoading);
    }

    /** 领取周任务下可领取的子任务 */
    public void takeWeekTask(int parentId, int creditId) {
        model.takeBeans(parentId, creditId, 1, mView);
    }

    public void takeMonthTask(int taskId) {
        // A month task has no sub-task, so the credit id is sent as 0.
        model.takeBeans(taskId, 0, 2, mView);
    }
}
