/*
 * Holds the home screen's observable state: shops, gold prices, messages, categories, products,
 * user and wish list, each with its own error holder except the user. Each load method passes this
 * view model's holders to the ProductRepository singleton, which fills them. Screens observe those
 * same holder objects through the getters. Sign-in and display flags are not stored here; they are
 * read from the repository on each call.
 */
package com.peltator.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.peltator.components.utils.ErrorCallback;
import com.peltator.model.LoginModel;
import com.peltator.model.ProductRepository;
import com.peltator.model.vos.ErrorVO;
import com.peltator.model.vos.ProductVO;
import com.peltator.model.vos.UserVO;
import com.peltator.model.vos.categoryvos.CategoryVO;
import com.peltator.model.vos.goldpricevos.GoldPriceCardResponseVO;
import com.peltator.model.vos.messagesvos.MessageResponseVO;
import com.peltator.model.vos.shopvos.ShopVO;

import java.util.List;

public class HomeViewModel extends BaseViewModel {

    private MutableLiveData<List<ShopVO>> shops = new MutableLiveData<>();
    private ErrorCallback<ErrorVO> shopsError = new ErrorCallback<>();
    private ErrorCallback<ErrorVO> goldPricesError = new ErrorCallback<>();
    private ErrorCallback<List<GoldPriceCardResponseVO>> goldPrices = new ErrorCallback<>();
    private ErrorCallback<ErrorVO> messagesError = new ErrorCallback<>();
    private MutableLiveData<MessageResponseVO> messages = new MutableLiveData<>();
    private MutableLiveData<List<CategoryVO>> categories = new MutableLiveData<>();
    private ErrorCallback<ErrorVO> productError = new ErrorCallback<>();
    private ErrorCallback<ErrorVO> categoryError = new ErrorCallback<>();
    private ErrorCallback<ErrorVO> wishListError = new ErrorCallback<>();
    private MutableLiveData<List<ProductVO>> products = new MutableLiveData<>();
    private MutableLiveData<UserVO> user = new MutableLiveData<>();
    /**
     * Wish-list products are kept in a separate holder from home products, so the two lists never
     * overwrite each other.
     */
    private MutableLiveData<List<ProductVO>> wishListProducts = new MutableLiveData<>();

    /**
     * Results go to messages; failures go to messagesError.
     */
    public void loadMessages(int page) {
        ProductRepository.getInstance().loadMessages(page, messages, messagesError);
    }

    /**
     * Results go to goldPrices; failures go to goldPricesError.
     */
    public void loadGoldPrices(String date) {
        ProductRepository.getInstance().loadGoldPriceHistory(date, goldPrices, goldPricesError);
    }

    public ErrorCallback<ErrorVO> getCategoryError() {
        return categoryError;
    }

    public MutableLiveData<List<CategoryVO>> getCategories() {
        return categories;
    }

    public ErrorCallback<List<GoldPriceCardResponseVO>> getGoldPrices() {
        return goldPrices;
    }

    /**
     * Declared as MutableLiveData although the field is an ErrorCallback, so callers see only the
     * LiveData interface.
     */
    public MutableLiveData<ErrorVO> getGoldPricesError() {
        return goldPricesError;
    }

    public ErrorCallback<ErrorVO> getProductError() {
        return productError;
    }

    public MutableLiveData<MessageResponseVO> getMessages() {
        return messages;
    }

    public ErrorCallback<ErrorVO> getMessagesError() {
        return messagesError;
    }

    public MutableLiveData<List<ProductVO>> getProducts() {
        return products;
    }

    /**
     * Empty, because nothing held in this class needs releasing.
     */
    @Override
    public void onCleared() {

    }

    public ErrorCallback<ErrorVO> getShopsError() {
        return shopsError;
    }

    public MutableLiveData<List<ShopVO>> getShops() {
        return shops;
    }

    public MutableLiveData<UserVO> getUser() {
        return user;
    }

    /**
     * Reads the repository's login state on each call instead of caching it, so the answer tracks
     * whatever the repository reports at that moment.
     */
    public boolean isSignedIn() {
        return ProductRepository.getInstance().isLoggedIn();
    }

    public MutableLiveData<List<ProductVO>> getWishListProducts() {
        return wishListProducts;
    }

    public ErrorCallback<ErrorVO> getWishListError() {
        return wishListError;
    }

    public boolean isDarkMode() {
        return ProductRepository.getInstance().isLoggedIn();
    }

    public boolean isCurrencyVisible() {
        return ProductRepository.getInstance().isLoggedIn();
    }

    /**
     * Categories and home products go to separate holders, so each list can be observed and can
     * fail independently.
     */
    public void loadCategories() {
        ProductRepository.getInstance().loadCategories(categories, categoryError);
    }

    public void loadHomeProducts() {
        ProductRepository.getInstance().loadHomeProducts(products, productError);
    }

    /**
     * Posts shops to shops, with failures going to shopsError.
     */
    public void loadShops() {
        ProductRepository.getInstance().loadShops(shops, shopsError);
    }

    /**
     * Only the user holder is passed, so load failures have no error channel here.
     */
    public void loadUser() {
        ProductRepository.getInstance().loadUserData(user);
    }

    /**
     * Posts wish-list products to wishListProducts, with failures going to wishListError.
     */
    public void loadWishList() {
        ProductRepository.getInstance().loadWishList(wishListProducts, wishListError);
    }

    /**
     * LoginModel.init runs before getInstance; logout then reports progress through the loading
     * flag inherited from BaseViewModel.
     */
    public void logout() {
        LoginModel.init();
        LoginModel.getInstance().logout(getLoading());
    }
}
