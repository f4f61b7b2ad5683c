/*
 * Holds one integer status as LiveData, starting at 0, which observers watch and setStatus
 * changes.
 */
package com.gardenor.baseclass.ui.pdf;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * PDF展示viewmodel
 */
public final class PdfViewModel extends ViewModel {
    @NotNull
    private final MutableLiveData<Integer> status;

    public PdfViewModel() {
        this.status = new MutableLiveData<Integer>(0);
    }

    @NotNull
    public final LiveData<Integer> getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        // LiveData.setValue must run on the main thread and throws otherwise.
        this.status.setValue(status);
    }
}
