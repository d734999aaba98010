package com.peltator.callbacks;

/**
 * Screen-level callbacks that pass no data beyond an optional string.
 */
public interface UiCallback {


    void changeLanguage(String language);

    void openUrl(String url);

    void openLogin();

    void logOut();

    void openMessages();

    void openEditProfile();

    void openGoldPrices();

    void openShopList();
}
