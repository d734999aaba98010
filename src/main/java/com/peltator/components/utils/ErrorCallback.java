package com.peltator.components.utils;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.l;
import androidx.lifecycle.p;
import androidx.lifecycle.s;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that delivers each newly set value only once.
 *
 * Note that only one observer is going to be notified of changes.
 */
public class ErrorCallback<T> extends p<T> {

    /**
     * Set by b and cleared by the first wrapped observer that sees it. A value is forwarded only
     * when it was set through b.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);


    @MainThread
    @Override
    public void a(@NonNull l owner, @NonNull final s<? super T> observer) {
        // Only one wrapper can take the pending flag, so the rest drop the value.
        if (b()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        super.a(owner, (T t) -> {
            // compareAndSet makes forwarding happen once per b call, even with several wrappers.
            if (pending.compareAndSet(true, false)) {
                observer.a(t);
            }
        });
    }


    @MainThread
    @Override
    public void b(T event) {
        pending.set(true);
        super.b(event);
    }

}
