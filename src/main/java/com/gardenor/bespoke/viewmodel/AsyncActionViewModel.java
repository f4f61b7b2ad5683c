/*
 * Sends a booked lesson's change of teacher or time through the repository and turns each answer
 * into a LiveData value for the screen. changeTeacher reports into result as a Result, while send
 * and commit report into changeTeacherResult and changeTimeResult as a Result2 built by resultTo.
 * Each request sets the sending or committing flag before it starts, and its callback clears the
 * flag, so the screen can check isSending or isCommitting before it submits again.
 */
package com.gardenor.bespoke.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.bespoke.repo.CourseChangeRepository;

/**
 * Changing a booked lesson's teacher or time. The in-flight flags live here so that a recreated
 * screen still refuses a second submit.
 */
public class AsyncActionViewModel extends ViewModel {

    private final CourseChangeRepository repo = new CourseChangeRepository();

    /** Outcome of {@link #changeTeacher}. */
    public static class Result {
        public final boolean succeeded;
        public final String message;

        public Result(boolean succeeded, String message) {
            this.succeeded = succeeded;
            this.message = message;
        }
    }

    /** Outcome of {@link #send} and {@link #commit}, with the server's code on a refusal. */
    public static class Result2 {
        public final boolean success;
        public final int code;
        public final String message;

        public Result2(boolean success, int code, String message) {
            this.success = success;
            this.code = code;
            this.message = message;
        }
    }

    public final MutableLiveData<Result> result = new MutableLiveData<>();
    public final MutableLiveData<Result2> changeTeacherResult = new MutableLiveData<>();
    public final MutableLiveData<Result2> changeTimeResult = new MutableLiveData<>();

    /**
     * Both changeTeacher and send set this flag, so isSending is true while either request is in
     * flight.
     */
    private boolean sending;
    private boolean committing;

    public boolean isSending() {
        return sending;
    }

    public boolean isCommitting() {
        return committing;
    }

    public void changeTeacher(String appointId, String newTeaId) {
        sending = true;
        repo.changeTeacher(appointId, newTeaId, new DataCallBack<String>() {
            @Override
            public void onSuc(String msg) {
                sending = false;
                result.setValue(new Result(true, msg));
            }

            @Override
            public void onError(String msg) {
                sending = false;
                result.setValue(new Result(false, msg));
            }

            @Override
            public void onErrorWithCode(int code, String msg) {
                // The code is dropped here, because Result carries only the outcome and the
                // message.
                onError(msg);
            }
        });
    }

    public void send(String appointId, String newTeaId) {
        sending = true;
        repo.changeTeacher(appointId, newTeaId, resultTo(changeTeacherResult, false));
    }

    public void commit(String appointId, String date, String time) {
        committing = true;
        repo.changeTime(appointId, date, time, resultTo(changeTimeResult, true));
    }

    /**
     * When time is true the answer clears committing, and when it is false it clears sending. The
     * flag is cleared before setValue, so observers of target already see the request as finished.
     */
    private DataCallBack<String> resultTo(MutableLiveData<Result2> target, boolean time) {
        return new DataCallBack<String>() {
            @Override
            public void onSuc(String msg) {
                // A success and a refusal without a code both carry code 0. Only onErrorWithCode
                // passes on the server's code.
                done(new Result2(true, 0, msg));
            }

            @Override
            public void onError(String msg) {
                done(new Result2(false, 0, msg));
            }

            @Override
            public void onErrorWithCode(int code, String msg) {
                done(new Result2(false, code, msg));
            }

            private void done(Result2 r) {
                if (time) {
                    committing = false;
                } else {
                    sending = false;
                }
                target.setValue(r);
            }
        };
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels the repository's requests once the ViewModel is discarded for good.
        repo.cancel();
    }
}
