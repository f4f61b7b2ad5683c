/*
 * Publishes homework task data fetched through HomeworkRepository: results before and after a
 * task, its answer list, a share text and the status report returned by uploading answers. Each
 * method makes one repository call and writes one LiveData field. Every field except resultText is
 * set to null on failure. resultText receives the error message instead, so it can hold either
 * loaded text or an error.
 */
package com.gardenor.coursedetail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.bean.TaskStatusReportResultBean;
import com.gardenor.coursedetail.bean.AfterResultBean;
import com.gardenor.coursedetail.bean.BeforeResultBean;
import com.gardenor.coursedetail.bean.TaskAnswerList;
import com.gardenor.coursedetail.repo.HomeworkRepository;

/**
 * 任务结果ViewModel
 * <p>
 * 管理任务提交前后结果数据
 */
public class TaskResultViewModel extends AbsViewModel {

    private HomeworkRepository repo = new HomeworkRepository();


    // --- 数据State ---
    public MutableLiveData<BeforeResultBean> beforeResult = new MutableLiveData<>();
    public MutableLiveData<AfterResultBean> afterResult = new MutableLiveData<>();
    public MutableLiveData<String> resultText = new MutableLiveData<>();
    public MutableLiveData<TaskAnswerList> taskAnswers = new MutableLiveData<>();
    public MutableLiveData<TaskStatusReportResultBean> taskStatusReport = new MutableLiveData<>();
    // --- 数据State ---

    /**
     * 提交任务状态
     *
     * @param taskId   任务ID
     * @param status   任务状态
     * @param content  任务内容
     */
    public void submitTaskStatus(String taskId, int status, String content) {
        // status becomes its decimal string before upload, so 2 is sent as "2" and -1 as "-1";
        // content is passed unchanged.
        repo.uploadAnswers(taskId, status+"", content, new DataCallBack<TaskStatusReportResultBean>() {

            @Override
            public void onSuc(TaskStatusReportResultBean data) {
                taskStatusReport.setValue(data);
            }

            @Override
            public void onError(String message) {
                taskStatusReport.setValue(null);
            }
        });

    }

    /**
     * 加载文案，失败时发布错误信息
     */
    public void loadTaskText(String orderId) {
        repo.addShare(orderId, new DataCallBack<String>() {
            @Override
            public void onSuc(String data) {
                resultText.setValue(data);
            }

            @Override
            public void onError(String message) {
                // Failure writes the message into the same field as the success text, so observers
                // cannot tell them apart by value; a null message publishes null.
                resultText.setValue(message);
            }
        });
    }

    /**
     * 加载AfterResults数据
     */
    public void loadAfterResult(String taskId) {
        // The AfterResultBean for taskId goes to afterResult, or null on failure; beforeResult is
        // left alone.
        repo.fetchAfterResult(taskId, new DataCallBack<AfterResultBean>() {
            @Override
            public void onSuc(AfterResultBean data) {
                afterResult.setValue(data);
            }

            @Override
            public void onError(String message) {
                afterResult.setValue(null);
            }
        });
    }

    /**
     * 加载任务答案结果
     */
    public void loadTaskAnswers(String taskResultId) {
        // The key here is taskResultId rather than a task id; the list from fetchBeans lands in
        // taskAnswers.
        repo.fetchBeans(taskResultId, new DataCallBack<TaskAnswerList>() {
            @Override
            public void onSuc(TaskAnswerList data) {
                taskAnswers.setValue(data);
            }

            @Override
            public void onError(String message) {
                taskAnswers.setValue(null);
            }
        });
    }

    /**
     * 加载任务结果数据
     */
    public void loadBeforeResult(String taskId) {
        // beforeResult is independent of afterResult: loading one never resets the other, so both
        // may hold values for different tasks.
        repo.fetchBeforeResult(taskId, new DataCallBack<BeforeResultBean>() {
            @Override
            public void onSuc(BeforeResultBean data) {
                beforeResult.setValue(data);
            }

            @Override
            public void onError(String message) {
                beforeResult.setValue(null);
            }
        });
    }
}
