/*
 * Loads a course's star list and a gachapon award through one RewardRepository and publishes each
 * to its own LiveData. Both loads publish the payload on success and null on failure, dropping the
 * error message. Observers therefore see null for a failed call and for an empty result alike.
 */
package com.gardenor.coursedetail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.coursedetail.bean.CourseStarListBean;
import com.gardenor.coursedetail.bean.GachaponAwardBean;
import com.gardenor.coursedetail.repo.RewardRepository;

/**
 * 课程星星ViewModel
 * <p>
 * 管理星星列表和抽奖活动数据
 */
public class CourseStarViewModel extends AbsViewModel {

    private final RewardRepository repo = new RewardRepository();


    // --- 数据State ---
    public MutableLiveData<CourseStarListBean> courseStarList = new MutableLiveData<>();
    public MutableLiveData<GachaponAwardBean> gachaponAward = new MutableLiveData<>();
    // --- 数据State ---

    /**
     * 查询上课奖励信息
     */
    public void loadCourseStarList(String mId) {
        // mId is passed to fetchCourseStars unchanged; each call replaces the previous list.
        repo.fetchCourseStars(mId, new DataCallBack<CourseStarListBean>() {
            @Override
            public void onSuc(CourseStarListBean data) {
                courseStarList.setValue(data);
            }

            @Override
            public void onError(String message) {
                courseStarList.setValue(null);
            }
        });
    }

    /**
     * 获取抽奖结果
     */
    public void loadGachaponAward(String id, String owner) {
        // id and owner go to fetchGachaponReward in that order, and each call replaces the
        // previously published award.
        repo.fetchGachaponReward(id, owner, new DataCallBack<GachaponAwardBean>() {
            @Override
            public void onSuc(GachaponAwardBean data) {
                gachaponAward.setValue(data);
            }

            @Override
            public void onError(String message) {
                gachaponAward.setValue(null);
            }
        });
    }
}
