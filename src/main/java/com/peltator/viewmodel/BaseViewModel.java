/*
 * Abstract ViewModel giving each subclass one loading-flag holder and requiring an onCleared
 * override.
 */
package com.peltator.viewmodel;

import androidx.lifecycle.ViewModel;

import com.peltator.components.utils.ErrorCallback;

public abstract class BaseViewModel extends ViewModel {

    private ErrorCallback<Boolean> loading = new ErrorCallback<>();

    public ErrorCallback<Boolean> getLoading() {
        return loading;
    }

    public abstract void onCleared();
}
