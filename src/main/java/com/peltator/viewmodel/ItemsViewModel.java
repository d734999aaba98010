/*
 * Drives an item detail screen: it loads details and toggles favourites through the
 * ProductDetailsModel singleton, and exposes the results and errors as observable holders.
 */
package com.peltator.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.peltator.components.utils.ErrorCallback;
import com.peltator.model.ProductDetailsModel;
import com.peltator.model.ProductRepository;
import com.peltator.model.vos.ErrorVO;
import com.peltator.model.vos.ItemsVO;

public class ItemsViewModel extends BaseViewModel {

    private ErrorCallback<ErrorVO> favouriteError = new ErrorCallback<>();
    private ErrorCallback<ItemsVO> items = new ErrorCallback<>();
    private ErrorCallback<ErrorVO> detailError = new ErrorCallback<>();

    /**
     * No success holder is passed, so observers only see a favourite change when it fails, through
     * favouriteError.
     */
    public void setFavourite(String itemId, boolean status) {
        ProductDetailsModel.getInstance().setFavourite(itemId, status, favouriteError);
    }

    /**
     * Details are posted to items and failures to detailError; the id is passed through as a
     * string.
     */
    public void loadDetails(String itemId) {
        ProductDetailsModel.getInstance().fetchProductDetails(itemId, items, detailError);
    }

    /**
     * Clearing calls ProductDetailsModel.init(), which is the only lifecycle step this class
     * takes.
     */
    @Override
    public void onCleared() {
        ProductDetailsModel.init();
    }

    public MutableLiveData<ErrorVO> getDetailError() {
        return detailError;
    }

    public MutableLiveData<ErrorVO> getFavouriteError() {
        return favouriteError;
    }

    public ErrorCallback<ItemsVO> getItems() {
        return items;
    }

    public boolean isLoggedIn() {
        return ProductRepository.getInstance().isLoggedIn();
    }
}
