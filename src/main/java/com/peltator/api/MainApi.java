/*
 * Retrofit interface for the app's read and update endpoints: home products, categories, exchange
 * rates, banners, shops, user, wish list, messages and product details. Read endpoints return
 * RxJava Observables, so the Retrofit instance needs an RxJava call adapter; wish-list changes and
 * the user update return plain Calls instead. Endpoints tied to the signed-in user take the
 * Authorization header value as a parameter, so callers must supply it on each call.
 */
package com.peltator.api;

import com.peltator.model.vos.FavouriteStatusResponse;
import com.peltator.model.vos.UserResponse;
import com.peltator.model.vos.UserVO;
import com.peltator.model.vos.bannervos.BannerVO;
import com.peltator.model.vos.categoryvos.CategoryResponse;
import com.peltator.model.vos.goldpricevos.ExchangeRateByDateResponse;
import com.peltator.model.vos.goldpricevos.LatestExchangeRateResponse;
import com.peltator.model.vos.homefragmentvos.ProductResponse;
import com.peltator.model.vos.messagesvos.MessageDataResponse;
import com.peltator.model.vos.productdetailsvos.ProductDetailsResponse;
import com.peltator.model.vos.shopvos.ShopListDataResponse;
import com.peltator.model.vos.wishlistvos.WishListDataResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MainApi {

    @GET("v2/home")
    Observable<ProductResponse> fetchHome();

    @GET("v2/category")
    Observable<CategoryResponse> fetchCategories();

    @GET("v2/exchange-rate/latest")
    Observable<LatestExchangeRateResponse> fetchExchangeRate();

    /**
     * The date string is placed into the path segment as given, so its format is set by the
     * caller.
     */
    @GET("v2/exchange-rate/{date}?")
    Observable<ExchangeRateByDateResponse> fetchExchangeRateByDate(@Path("date") String date);

    @GET("v2/banner")
    Observable<List<BannerVO>> fetchBanners();

    @GET("v2/shops")
    Observable<ShopListDataResponse> fetchShops();

    @GET("v2/user")
    Observable<UserResponse> fetchUser(@Header("Authorization") String key);

    @GET("v2/wishlist")
    Observable<WishListDataResponse> fetchWishList(@Header("Authorization") String key);

    /**
     * Paged by the page query parameter and sent without an Authorization header.
     */
    @GET("v2/message/")
    Observable<MessageDataResponse> fetchMessages(@Query("page") int page);

    /**
     * Map entries become query parameters, not a request body, even though the request is a POST.
     */
    @POST("v2/wishlist/add")
    Call<FavouriteStatusResponse> addWishList(@QueryMap Map<String, String> payload, @Header("Authorization") String key);

    @POST("v2/wishlist/delete")
    Call<FavouriteStatusResponse> removeWishList(@QueryMap Map<String, String> payload, @Header("Authorization") String key);

    @GET("v2/products/{itemId}?")
    Observable<ProductDetailsResponse> fetchProductDetails(@Path("itemId") int itemId, @Header("Authorization") String key);

    @PUT("v2/user")
    Call<String> updateUser(@Body UserVO payload, @Header("Authorization") String key);
}
