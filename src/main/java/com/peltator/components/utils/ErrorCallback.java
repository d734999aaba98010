package com.peltator.components.utils;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that delivers each newly set value only once.
 *
 * Note that only one observer is going to be notified of changes.
 */
public class ErrorCallback<T> extends MutableLiveData<T> {

    /**
     * Set by setValue and cleared by the first wrapped observer that sees it. A value is forwarded only
     * when it was set through setValue.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);


    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        // Only one wrapper can take the pending flag, so the rest drop the value.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, (T t) -> {
            // compareAndSet makes forwarding happen once per setValue call, even with several wrappers.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }


    @MainThread
    @Override
    public void setValue(T event) {
        pending.set(true);
        super.setValue(event);
    }

}
