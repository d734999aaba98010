/*
 * Loads home sections, wish list, shops, categories, gold price history, messages and user data
 * from MainApi, and hands results to the LiveData and ErrorCallback the caller passes in. Each Rx
 * loader subscribes on the IO scheduler and observes on the Android main thread, so its callbacks
 * run on the main thread; updateUserData uses a Retrofit enqueue callback instead. The home load
 * chains three requests in order (banners, exchange rate, home products), and a failure in an
 * earlier step falls through to the next request. The single instance keeps the last gold price
 * card and recommendations between calls, and the wish-list error path reuses those
 * recommendations.
 */
package com.peltator.model;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.peltator.R;
import com.peltator.activities.BaseActivity;
import com.peltator.api.MainApi;
import com.peltator.components.utils.AppPreferences;
import com.peltator.components.utils.ErrorCallback;
import com.peltator.model.vos.ErrorVO;
import com.peltator.model.vos.ProductVO;
import com.peltator.model.vos.UserResponse;
import com.peltator.model.vos.UserVO;
import com.peltator.model.vos.bannervos.BannerResponseVO;
import com.peltator.model.vos.categoryvos.CategoryResponse;
import com.peltator.model.vos.categoryvos.CategoryVO;
import com.peltator.model.vos.goldpricevos.ExchangeRateByDateResponse;
import com.peltator.model.vos.goldpricevos.GoldPriceCardResponseVO;
import com.peltator.model.vos.goldpricevos.LatestExchangeRateResponse;
import com.peltator.model.vos.homefragmentvos.ProductResponse;
import com.peltator.model.vos.homefragmentvos.RecommendationVO;
import com.peltator.model.vos.messagesvos.MessageDataResponse;
import com.peltator.model.vos.messagesvos.MessageResponseVO;
import com.peltator.model.vos.shopvos.ShopListDataResponse;
import com.peltator.model.vos.shopvos.ShopVO;
import com.peltator.model.vos.wishlistvos.WishListDataResponse;
import com.peltator.model.vos.wishlistvos.WishListVO;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductRepository extends BaseModel {

    @SuppressLint("StaticFieldLeak")
    private static ProductRepository instance;
    /**
     * Built once in the constructor by the inherited createService and used by every loader.
     */
    private MainApi apiService;
    /**
     * Last gold price card that had at least one price; nothing here clears it, so it carries over
     * to later home loads and is added on both the success and the error path.
     */
    GoldPriceCardResponseVO goldPriceCard;
    /**
     * Filled from the home response's recommendations and read by loadWishList's error path; it
     * starts as an empty RecommendationVO, which is why that path checks the list for null.
     */
    RecommendationVO recommendations = new RecommendationVO();
    /**
     * One shared banner section whose list is replaced on each non-empty banner fetch before the
     * section is added to the home list.
     */
    BannerResponseVO banners = new BannerResponseVO();

    private ProductRepository() {
        apiService = createService(MainApi.class);
    }

    /**
     * Synchronized so two threads can't each create an instance on first use.
     */
    public synchronized static ProductRepository getInstance() {
        if (instance == null) {
            instance = new ProductRepository();
        }
        return instance;
    }

    /**
     * Builds the home list in section order (banners, gold price card, latest, categories,
     * trending, recommendations), adding each section only when its list is non-empty. When the
     * home response is null, the observer is not updated and only an error message is posted.
     */
    public void loadHomeProducts(final MutableLiveData<List<ProductVO>> observer, final ErrorCallback<ErrorVO> errorCallback) {
        // Shared by the chain steps and the subscriber; banners go in during the first step, so
        // they always come before the other sections.
        ArrayList<ProductVO> productList = new ArrayList<>();

        // The banner result only feeds the list; the chain moves on to the exchange-rate request
        // either way, and a banner failure resumes with a new exchange-rate request.
        Observable<LatestExchangeRateResponse> firstChain = apiService.fetchBanners().flatMap(bannerList -> {

            if (bannerList != null && !bannerList.isEmpty()) {

                banners.setBannerList(bannerList);
                productList.add(banners);
            }
            return apiService.fetchExchangeRate();

        }).onErrorResumeNext(passthrough("Error in Loading Banner", apiService.fetchExchangeRate()));

        // The card is replaced only when it has prices; an empty price list leaves any card from
        // an earlier load in place.
        firstChain.flatMap(exchangeRateResponse -> {
            if (exchangeRateResponse != null && !exchangeRateResponse.getResponse().getGoldPriceList().isEmpty())
                goldPriceCard = exchangeRateResponse.getResponse();
            // If the exchange-rate request fails, or this lambda throws, the onErrorResumeNext
            // below resumes with a new home request, so the home request still runs.
            return apiService.fetchHome();
        }).onErrorResumeNext(passthrough("Error in Loading Gold Exchange Rate", apiService.fetchHome()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProductResponse productResponse) {
                        if (productResponse != null) {
                            // The pretty-printed dump of the whole response is used only for
                            // logging.
                            Gson gson = new GsonBuilder().setPrettyPrinting().create();
                            BaseActivity.log("gson => " + gson.toJson(productResponse));


                            if (goldPriceCard != null) {
                                productList.add(goldPriceCard);
                            }

                            if ((productResponse.getLatests() != null) && !productResponse.getLatests().getLatestList().isEmpty()) {
                                productList.add(productResponse.getLatests());
                            }


                            if (productResponse.getCategories() != null && !productResponse.getCategories().getCategoriesItemList().isEmpty()) {
                                productList.add(productResponse.getCategories());
                            }

                            if (productResponse.getTrendings() != null && !productResponse.getTrendings().getTrendingList().isEmpty()) {
                                productList.add(productResponse.getTrendings());
                            }

                            if (productResponse.getRecommendations() != null && !productResponse.getRecommendations().getRecommendationList().isEmpty()) {
                                productList.add(productResponse.getRecommendations());
                                // Cached so loadWishList can still show recommendations when its
                                // own request fails.
                                recommendations.setRecommendationList(productResponse.getRecommendations().getRecommendationList());
                            }

                            // The list is posted with setValue, which is valid because observeOn
                            // moved this callback to the main thread.
                            observer.setValue(productList);
                        } else {

                            errorCallback.setValue(new ErrorVO(R.string.error_snackbar_loading_product_failed, ErrorVO.TYPE.ERROR));

                        }
                    }

                    @Override
                    public void onError(Throwable e) {


                        // When the home request fails, the observer still gets what was gathered:
                        // banners, plus the gold card, which may come from an earlier load. The
                        // error is then reported through handleError.
                        if (goldPriceCard != null) {
                            productList.add(goldPriceCard);
                        }

                        observer.setValue(productList);
                        handleError(errorCallback, e, R.string.error_msg_loading_items);
                        BaseActivity.log("Error In Chain Loading " + e.getMessage());


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the wish-list section, or an empty WishListVO placeholder when the list has no items,
     * followed by the recommendation section when it has entries.
     */
    public void loadWishList(final MutableLiveData<List<ProductVO>> observer, final ErrorCallback<ErrorVO> errorCallback) {
        List<ProductVO> productList = new ArrayList<>();

        apiService.fetchWishList(getAuthToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WishListDataResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WishListDataResponse wishListDataResponse) {

                // If any of these levels is null, the load counts as failed and only the error
                // message is posted.
                if (wishListDataResponse != null && wishListDataResponse.getResponse() != null && wishListDataResponse.getResponse().getWishList() != null) {

                    BaseActivity.log("WishListResponseVO :" + wishListDataResponse.toString());
                    if (wishListDataResponse.getResponse().getWishList().getData().isEmpty()) {
                        productList.add(new WishListVO());
                    } else {
                        productList.add(wishListDataResponse.getResponse().getWishList());
                    }

                    if (!wishListDataResponse.getResponse().getRecommendation().getRecommendationList().isEmpty()) {
                        productList.add(wishListDataResponse.getResponse().getRecommendation());
                    }
                    observer.setValue(productList);

                } else {
                    errorCallback.setValue(new ErrorVO(R.string.error_snackbar_loading_wishlist_failed, ErrorVO.TYPE.ERROR));
                }

            }

            // Falls back to an empty wish list plus the recommendations cached by the last home
            // load. This path posts with observer.postValue, not setValue like the success path.
            @Override
            public void onError(Throwable e) {
                BaseActivity.log("Error in calling wishlist :-" + e.getMessage());
                // Cleared so that the fallback list holds only the placeholder and the cached
                // recommendations.
                productList.clear();
                productList.add(new WishListVO());
                if (recommendations.getRecommendationList() != null && !recommendations.getRecommendationList().isEmpty()) {
                    productList.add(recommendations);
                }

                observer.postValue(productList);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Posts the shop list only when it has at least one shop; a null or empty list posts the
     * no-shops message and leaves the observer unchanged.
     */
    public void loadShops(final MutableLiveData<List<ShopVO>> observer, final ErrorCallback<ErrorVO> errorCallback) {
        apiService.fetchShops().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShopListDataResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ShopListDataResponse shopListDataResponse) {
                if (shopListDataResponse != null && shopListDataResponse.getShopList() != null && !shopListDataResponse.getShopList().isEmpty()) {

                    observer.setValue(shopListDataResponse.getShopList());
                } else {
                    errorCallback.setValue(new ErrorVO(R.string.error_snackbar_no_shops, ErrorVO.TYPE.ERROR));
                }

            }

            @Override
            public void onError(Throwable e) {
                BaseActivity.log("Error in loading shops " + e.getMessage());
                handleError(errorCallback, e, R.string.error_snackbar_fail_to_load_shops);
            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Posts the category list when it is non-empty; otherwise, and on a request failure, only an
     * error goes to errorCallback.
     */
    public void loadCategories(final MutableLiveData<List<CategoryVO>> observer, final ErrorCallback<ErrorVO> errorCallback) {
        apiService.fetchCategories().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CategoryResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CategoryResponse categoryResponse) {

                // Category data is posted with observer.postValue, unlike the other loaders.
                if (categoryResponse != null && !categoryResponse.getData().isEmpty()) {

                    observer.postValue(categoryResponse.getData());
                } else {
                    errorCallback.setValue(new ErrorVO(R.string.error_msg_loading_category_list, ErrorVO.TYPE.ERROR));
                }
            }

            @Override
            public void onError(Throwable e) {
                handleError(errorCallback, e, R.string.error_msg_loading_category_list);
                BaseActivity.log("Error In Chain Loading " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Fetches price cards for the given date string, which is passed through as is. A null card
     * list, an empty one and a request failure all report the same no-history message.
     */
    public void loadGoldPriceHistory(String date, final MutableLiveData<List<GoldPriceCardResponseVO>> observer, final ErrorCallback<ErrorVO> errorCallback) {
        apiService.fetchExchangeRateByDate(date).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ExchangeRateByDateResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ExchangeRateByDateResponse exchangeRateByDateResponse) {
                if (exchangeRateByDateResponse != null && exchangeRateByDateResponse.getResponse().getCardListData() != null) {
                    if (!exchangeRateByDateResponse.getResponse().getCardListData().isEmpty()) {
                        observer.setValue(exchangeRateByDateResponse.getResponse().getCardListData());
                    } else {
                        errorCallback.setValue(new ErrorVO(R.string.error_snackbar_no_gold_history, ErrorVO.TYPE.ERROR));
                    }
                } else {
                    errorCallback.setValue(new ErrorVO(R.string.error_snackbar_no_gold_history, ErrorVO.TYPE.ERROR));
                }


            }

            @Override
            public void onError(Throwable e) {
                BaseActivity.log("Error in loading gold price data by data : " + e.getMessage());
                handleError(errorCallback, e, R.string.error_snackbar_no_gold_history);

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Fetches one page of messages; the whole response wrapper is posted as long as its data is
     * non-null, even when that data holds no messages.
     */
    public void loadMessages(int page, final MutableLiveData<MessageResponseVO> observer, final ErrorCallback<ErrorVO> errorCallback) {
        apiService.fetchMessages(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MessageDataResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MessageDataResponse messageDataResponse) {
                if (messageDataResponse != null && messageDataResponse.getResponse().getData() != null) {
                    observer.setValue(messageDataResponse.getResponse());
                } else {
                    errorCallback.setValue(new ErrorVO(R.string.error_snackbar_fail_to_load_messages, ErrorVO.TYPE.ERROR));
                }
            }

            @Override
            public void onError(Throwable e) {
                BaseActivity.log("Error in loading message list : = " + e.getMessage());

                handleError(errorCallback, e, R.string.error_snackbar_fail_to_load_messages);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Rebuilds the user from the server data but takes the social id from the stored FB_USER_ID
     * preference instead of from the response. A null response or null data only logs and leaves
     * the observer unchanged.
     */
    public void loadUserData(final MutableLiveData<UserVO> observer) {
        apiService.fetchUser(getAuthToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse != null && userResponse.getData() != null) {

                    UserVO newUser;
                    UserVO tempUser = userResponse.getData();
                    String userSocialNo = AppPreferences.getInstance().getString(AppPreferences.StringPreferenceKey.FB_USER_ID);
                    // Arguments follow UserVO's constructor order, with userSocialNo in the slot
                    // between address and gender.
                    newUser = new UserVO(tempUser.getEmail(), tempUser.getUserName(), tempUser.getUserDoB(), tempUser.getUserPhoneNo(), tempUser.getUserAddress(), userSocialNo, tempUser.getGender(), tempUser.getLattitude(), tempUser.getLongitude());
                    BaseActivity.log("User data from server :" + newUser.toString());
                    observer.setValue(newUser);
                } else {
                    BaseActivity.log("Error in getting userData  ! Try again");

                }

            }

            @Override
            public void onError(Throwable e) {


            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Sends the user through a Retrofit enqueue call and reports the outcome through
     * errorCallback: a POSITIVE message on success with a body, and an ERROR message on a non-2xx
     * status or a failure.
     */
    public void updateUserData(UserVO user, final ErrorCallback<ErrorVO> errorCallback) {
        BaseActivity.log("User data before sending to server :" + user.toString());
        apiService.updateUser(user, getAuthToken()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // A successful response with a null body posts nothing.
                    if (response.body() != null) {
                        BaseActivity.log(response.body());
                        errorCallback.setValue(new ErrorVO(R.string.snackbar_user_info_update_success, ErrorVO.TYPE.POSITIVE));

                    }
                } else {
                    errorCallback.setValue(new ErrorVO(R.string.error_snackbar_user_info_update_failed, ErrorVO.TYPE.ERROR));

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                BaseActivity.log("Error in updating User Data : " + t.getMessage());
                handleError(errorCallback, t, R.string.error_snackbar_user_info_update_failed);
            }
        });


    }

    // Returns the observable unchanged; the label is not used.
    private <T> Observable<T> passthrough(String errorMess, Observable<T> responseObservable) {

        return responseObservable;
    }
}
