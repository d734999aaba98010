/*
 * Builds query maps for product listing requests and sends them to the CategoryDetailsModel
 * singleton, which posts results to products and failures to error. A listing is keyed either by a
 * fixed type name or by a category id, each with a page number. filterProducts adds price and
 * gender filters on top of that. The controller holder is exposed here but never written.
 */
package com.peltator.viewmodel;

import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.peltator.components.utils.ErrorCallback;
import com.peltator.model.CategoryDetailsModel;
import com.peltator.model.vos.ControllerVO;
import com.peltator.model.vos.ErrorVO;
import com.peltator.model.vos.productsbycategoryVos.ProductListByCategoryResponse;

import java.util.Map;

public class ProductListViewModel extends BaseViewModel {

    private ErrorCallback<ErrorVO> error = new ErrorCallback<>();
    private ErrorCallback<ProductListByCategoryResponse> products = new ErrorCallback<>();
    private MutableLiveData<ControllerVO> controller = new MutableLiveData<>();

    private void loadByType(String type, int page) {
        Map<String, String> map = new ArrayMap<>();
        map.put("type", type);
        map.put("page", String.valueOf(page));
        CategoryDetailsModel.getInstance().fetchProducts(map, products, error);
    }

    private void loadByCategory(String id, int page) {
        Map<String, String> map = new ArrayMap<>();
        map.put("category_id", id);
        map.put("page", String.valueOf(page));
        CategoryDetailsModel.getInstance().fetchProducts(map, products, error);
    }

    /**
     * name must not be null, because a switch on a null String throws NullPointerException. The
     * three listed names are sent as type, and any other value, e.g. "12", is sent as
     * category_id=12.
     */
    public void loadProducts(String name, int page) {
        switch (name) {

            case "recommendations":
                loadByType("recommendations",page);
                break;
            case "trendings":
                loadByType("trendings",page);
                break;
            case "latest":
                loadByType("latest",page);
                break;
            default:
                loadByCategory(name, page);
                break;
        }
    }

    @Override
    public void onCleared() {
        CategoryDetailsModel.init();
    }

    public ErrorCallback<ErrorVO> getError() {
        return error;
    }

    public ErrorCallback<ProductListByCategoryResponse> getProducts() {
        return products;
    }

    public MutableLiveData<ControllerVO> getController() {
        return controller;
    }

    public void filterProducts(int page, boolean byCategory, String type, int minWeight, int maxWeight, int priceMin, int priceMax, String gender) {
        Map<String, String> map = new ArrayMap<>();
        map.put("page", String.valueOf(page));
        if (byCategory) {
            map.put("category_id", type);
        } else {
            map.put("type", type);
        }
        // Both price bounds are sent together or not at all. If either bound differs from its
        // default (1 or 100), both p_min and p_max are added, scaled by 100000. For example,
        // priceMin 5 with priceMax 100 gives p_min 500000 and p_max 10000000, while 1 and 100 send
        // neither.
        if (priceMin != 1) {
            map.put("p_min", String.valueOf(priceMin * 100000));
            if (priceMax == 100) {
                map.put("p_max", String.valueOf(priceMax * 100000));
            }
        }
        if (priceMax != 100) {
            map.put("p_max", String.valueOf(priceMax * 100000));
            if (priceMin == 1) {
                map.put("p_min", String.valueOf(priceMin * 100000));
            }
        }
        map.put("gender", gender);
        // Uses fetchProductsOrEmpty, not the fetchProducts used by the plain listings.
        CategoryDetailsModel.getInstance().fetchProductsOrEmpty(map, products, error);
    }
}
