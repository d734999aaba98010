/*
 * Holds one shared instance that reads product details and adds or removes wishlist entries
 * through MainApi. Its service carries the HMAC app token, and each call also passes the stored
 * server token. Wishlist calls use Retrofit callbacks, while fetchProductDetails uses RxJava on
 * the io scheduler with results on the main thread. Wishlist success and failure messages both go
 * through the ErrorVO callback, told apart by their type.
 */
package com.peltator.model;

import android.annotation.SuppressLint;
import android.util.ArrayMap;

import com.peltator.R;
import com.peltator.activities.BaseActivity;
import com.peltator.components.utils.ErrorCallback;
import com.peltator.api.MainApi;
import com.peltator.model.vos.ErrorVO;
import com.peltator.model.vos.FavouriteStatusResponse;
import com.peltator.model.vos.ItemsVO;
import com.peltator.model.vos.productdetailsvos.ProductDetailsResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailsModel extends BaseModel {

    @SuppressLint("StaticFieldLeak")
    private static ProductDetailsModel instance = null;

    /**
     * Created once per instance, so every call shares the app token fixed at construction.
     */
    private final MainApi api;

    private ProductDetailsModel() {
        api = createService(MainApi.class);

    }

    public synchronized static ProductDetailsModel getInstance() {
        if (instance != null) {
            return instance;
        } else {
            throw new RuntimeException("Model is being invoked before initialized");
        }
    }

    /**
     * Builds the instance only once; destroy clears it so the next init creates a new one.
     */
    public static void init() {
        if (instance == null) {
            instance = new ProductDetailsModel();
        }
    }

    /**
     * Logs and clears the instance; getInstance then throws until init runs again.
     */
    public static void destroy() {
        BaseActivity.log("DetailsModel have been slain");
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Chooses the endpoint by the flag: true adds the product to the wishlist, and false removes
     * it. Both send the same arguments, with is_favourite as the string true or false.
     */
    public void setFavourite(String product_id, boolean is_favourite, final ErrorCallback<ErrorVO> errorCallback) {
        ArrayMap<String, String> args = new ArrayMap<>();
        args.put("product_id", product_id);
        args.put("is_favourite", String.valueOf(is_favourite));
        if (is_favourite) {
            api.addWishList(args, getAuthToken())
                    .enqueue(new Callback<FavouriteStatusResponse>() {
                        @Override
                        public void onResponse(Call<FavouriteStatusResponse> call, Response<FavouriteStatusResponse> response) {
                            BaseActivity.log("LatestExchangeDataResponse code from adding to wishlist =" + response.code() + "/n error = " + response.errorBody());
                            if (response.isSuccessful()) {
                                // Success is reported through errorCallback with the POSITIVE
                                // type, so the same observer shows both confirmations and
                                // failures.
                                errorCallback.setValue(new ErrorVO(R.string.snackbar_add_to_wishlist, ErrorVO.TYPE.POSITIVE));
                            } else
                                errorCallback.setValue(new ErrorVO(R.string.error_snackbar_failed_to_add_wishlist, ErrorVO.TYPE.ERROR));

                        }

                        @Override
                        public void onFailure(Call<FavouriteStatusResponse> call, Throwable t) {
                            // handleError takes transport and HTTP failures, with the add-failed
                            // message as its default.
                            handleError(errorCallback, t, R.string.error_snackbar_failed_to_add_wishlist);
                            BaseActivity.log("Error in calling favourite status :=" + t.getMessage());
                        }
                    });
        } else {
            // Follows the same flow as the add branch, with remove messages.
            api.removeWishList(args, getAuthToken())
                    .enqueue(new Callback<FavouriteStatusResponse>() {
                        @Override
                        public void onResponse(Call<FavouriteStatusResponse> call, Response<FavouriteStatusResponse> response) {
                            BaseActivity.log("LatestExchangeDataResponse code from removing from wishlist =" + response.code() + "/n error = " + response.errorBody());
                            if (response.isSuccessful()) {
                                errorCallback.setValue(new ErrorVO(R.string.snackbar_remove_from_wishlist, ErrorVO.TYPE.POSITIVE));
                            } else
                                errorCallback.setValue(new ErrorVO(R.string.error_snackbar_failed_to_remove_wishlist, ErrorVO.TYPE.ERROR));

                        }

                        @Override
                        public void onFailure(Call<FavouriteStatusResponse> call, Throwable t) {
                            BaseActivity.log("Error in calling favourite status :=" + t.getMessage());
                            handleError(errorCallback, t, R.string.error_snackbar_failed_to_remove_wishlist);
                        }
                    });

        }
    }


    /**
     * product_id must be a decimal integer; otherwise Integer.parseInt throws
     * NumberFormatException here, on the calling thread, before any request is made.
     */
    public void fetchProductDetails(String product_id, final ErrorCallback<ItemsVO> callback, ErrorCallback<ErrorVO> errorCallback) {
        this.api
                .fetchProductDetails(Integer.parseInt(product_id), getAuthToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductDetailsResponse>() {


                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ProductDetailsResponse productDetailsResponse) {
                        // Only the data part of the response reaches callback; a null response
                        // gives the no-details message.
                        if (productDetailsResponse != null) {
                            BaseActivity.log("DATA IN MAINMODEL : " + productDetailsResponse.getData());
                            callback.setValue(productDetailsResponse.getData());
                        } else {
                            errorCallback.setValue(new ErrorVO(R.string.error_snackbar_no_details, ErrorVO.TYPE.ERROR));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        BaseActivity.log("ERROR IN DATA DETAILS  : " + throwable.getMessage());
                        // Failures fall back to the no-details message unless handleError finds a
                        // more specific one.
                        handleError(errorCallback, throwable, R.string.error_snackbar_no_details);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
