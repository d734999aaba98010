package com.peltator.callbacks;

/**
 * Screen-level callbacks that pass no data beyond an optional message string.
 */
public interface UiCallback {


    void onFirst(String message);

    void onSecond(String message);

    void onEmpty();

    void onRefresh();

    void onRetry();

    void onLoad();

    void onClose();

    void onDone();
}
