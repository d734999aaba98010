/*
 * Fetches products with filters and paging sent as query parameters built from the given map.
 */
package com.peltator.api;

import com.peltator.model.vos.productsbycategoryVos.ProductListByCategoryResponse;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ProductApi {

    @GET("v2/products")
    Observable<ProductListByCategoryResponse> fetchProducts(@QueryMap Map<String, String> payload);
}
