/*
 * Backs a preview-class screen by forwarding requests to two repositories and publishing each
 * result through a LiveData field that the screen observes. Each load method passes an anonymous
 * callback: success stores the returned value and failure stores null, so an observer must read
 * null as a failed request, not an empty result. setValue only works on the main thread, so the
 * repositories have to deliver these callbacks there. releaseRepository clears the preview
 * repository's cache.
 */
package com.gardenor.previewclass.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.baseclass.bean.PreviewClassInfoBean;
import com.gardenor.baseclass.repository.SendStarsRepository;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.previewclass.bean.TroubleTipsBean;
import com.gardenor.previewclass.repo.PreviewClassRepository;

import java.io.File;

public class PreviewClassViewModel extends AbsViewModel {
    /**
     * Serves the video, classroom info, trouble tips, file download and cache calls.
     */
    private final PreviewClassRepository repository = new PreviewClassRepository();
    /**
     * Public so the screen can observe it; holds null after a failed video request.
     */
    public MutableLiveData<Uri> videoUri = new MutableLiveData<>();
    public MutableLiveData<File> downloadedFile = new MutableLiveData<>();
    public MutableLiveData<PreviewClassInfoBean> classInfo = new MutableLiveData<>();
    public MutableLiveData<TroubleTipsBean> troubleTips = new MutableLiveData<>();

    /**
     * Used only by loadMaterial.
     */
    private final SendStarsRepository commonRepository = new SendStarsRepository();
    private MutableLiveData<ToastBean> toastLiveData = new MutableLiveData<>();
    /**
     * 请求视频链接
     * @param type
     * @param courseSubclassId
     */
    public void requestVideoUri(String courseSubclassId, int type) {
        repository.loadVideo(courseSubclassId, type, new DataCallBack<Uri>() {
            @Override
            public void onSuc(Uri url) {
                videoUri.setValue(url);
            }

            @Override
            public void onError(String errMsg) {
                // Only the error path logs; the success path stores the URI without logging.
                AppLogger.logVideo("视频连接一次异常="+errMsg);
                videoUri.setValue(null);
            }
        });
    }
    /**
     * 获取成员列表
     */
    public void loadClassInfo(String lessonID,String  serverTime, long  createTime,long  enterTime) {
        // The four arguments pass through unchanged; on failure the value is cleared before the
        // error is logged.
        repository.fetchClassroomInfo(lessonID, serverTime, createTime, enterTime, new DataCallBack<PreviewClassInfoBean>() {
            @Override
            public void onSuc(PreviewClassInfoBean bean) {
                classInfo.setValue(bean);
            }

            @Override
            public void onError(String errMsg) {
                classInfo.setValue(null);
                AppLogger.logVideo("获取成员列表失败 ="+errMsg);
            }
        });
    }
    /**
     * 获取提示消息
     */
    public void loadTroubleTips() {
        repository.getTroubleTips(new DataCallBack<TroubleTipsBean>() {
            @Override
            public void onSuc(TroubleTipsBean bean) {
               troubleTips.setValue(bean);
            }

            @Override
            public void onError(String errMsg) {
                // Unlike the other failure paths, this one logs nothing.
                troubleTips.setValue(null);
            }
        });
    }
    public void loadMaterial(String receiverUserId, int type,  int resEnd) {
        // type and resEnd are converted to strings and sent together with the shared
        // GlobalParams.lastMessage and the literal "material".
        commonRepository.sendStarsToPerson(receiverUserId, String.valueOf(type), String.valueOf(resEnd),
                GlobalParams.lastMessage, "material", new DataCallBack<ToastBean>() {
                    @Override
                    public void onSuc(ToastBean bean) {
                        toastLiveData.setValue(bean);
                    }

                    @Override
                    public void onError(String errMsg) {
                        // The result goes to a private LiveData, so only this class reads it.
                        toastLiveData.setValue(null);
                    }
                });
    }
    public void releaseRepository() {
        repository.clearCache();
    }
    /**
     * Plays nothing itself: for a non-null URI it only calls the repository's deleteFailedFile,
     * and a null URI is ignored.
     */
    public void playVideo(Uri url) {
        if(url==null){
            return;
        }
        repository.deleteFailedFile(url);
    }
    public void downloadFile(String fileUrl) {
        // The fetched File is published through downloadedFile.
        repository.loadScript(fileUrl, new DataCallBack<File>() {
            @Override
            public void onSuc(File data) {
                downloadedFile.setValue(data);
            }

            @Override
            public void onError(String errMsg) {
                downloadedFile.setValue(null);
                // Logs a localized retry message instead of errMsg, so the repository's error text
                // is not recorded.
                AppLogger.logVideo(ResourceUtil.getLocalizedString("coursecourse_detail_down_fail_try_again"));
            }
        });
    }
}
