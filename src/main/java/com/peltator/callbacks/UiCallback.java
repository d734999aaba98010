package com.peltator.callbacks;

/**
 * Screen-level callbacks that pass no data beyond an optional message string.
 */
public interface UiCallback {


    void changeLanguage(String message);

    void openUrl(String message);

    void openLogin();

    void logOut();

    void openMessages();

    void openEditProfile();

    void openGoldPrices();

    void openShopList();
}
