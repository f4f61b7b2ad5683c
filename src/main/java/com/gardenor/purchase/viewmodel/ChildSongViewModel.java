/*
 * Three independent loads each feed one LiveData through UnitReviewRepository callbacks that set
 * the value directly: loadChildSongRes fills childSongRes, downloadMp3 fills mp3Uri and
 * downloadMp4 fills mp4Uri. Nothing orders or links the three calls, so a screen observes each
 * field separately.
 */
package com.gardenor.purchase.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.purchase.bean.ChildSongResBean;
import com.gardenor.purchase.repo.UnitReviewRepository;

/**
 * Child-song recording resources: the unit's song info, then the background mp3 and the silent
 * mp4 of a book. Failures reach the observers as null.
 */
public class ChildSongViewModel extends AbsViewModel {

    /**
     * One repository per view model, created with it and shared by all three loads.
     */
    private final UnitReviewRepository repository = new UnitReviewRepository();
    public final MutableLiveData<ChildSongResBean> childSongRes = new MutableLiveData<>();
    public final MutableLiveData<Uri> mp3Uri = new MutableLiveData<>();
    public final MutableLiveData<Uri> mp4Uri = new MutableLiveData<>();

    public void loadChildSongRes(String unitId) {
        repository.loadChildSongs(unitId, new DataCallBack<ChildSongResBean>() {
            @Override
            public void onSuc(ChildSongResBean bean) {
                // setValue, not postValue: LiveData requires it on the main thread, so the
                // repository's callbacks must arrive there.
                childSongRes.setValue(bean);
            }

            @Override
            public void onError(String msg) {
                childSongRes.setValue(null);
            }
        });
    }

    /**
     * UnitReViewBridge hands the mp3 url, the mp4 url and the book id.
     */
    public void downloadMp3(String mp3Url, String mp4Url, String bookId) {
        // The mp4 url and book id go along with the mp3 request, but only this call's resulting
        // Uri reaches mp3Uri.
        repository.downloadMp3(mp3Url, mp4Url, bookId, new DataCallBack<Uri>() {
            @Override
            public void onSuc(Uri uri) {
                mp3Uri.setValue(uri);
            }

            @Override
            public void onError(String msg) {
                mp3Uri.setValue(null);
            }
        });
    }

    public void downloadMp4(String mp4Url, String bookId) {
        repository.downloadMp4(mp4Url, bookId, new DataCallBack<Uri>() {
            @Override
            public void onSuc(Uri uri) {
                mp4Uri.setValue(uri);
            }

            @Override
            public void onError(String msg) {
                mp4Uri.setValue(null);
            }
        });
    }
}
