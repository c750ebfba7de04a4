/*
 * Retrofit service for one paged GET to fetch.php, filtered by query and user id, returning the
 * raw response body as a String.
 */
package com.calraren.htmleditor.features.recyclerview.fetch_data;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FetchDataInterface {
    /**
     * Retrofit leaves a null query or userID out of the request URL.
     */
    @GET("fetch.php")
    Call<String> STRING_CALL(@Query("start") int start,
                             @Query("limit") int limit,
                             @Query("query") String query,
                             @Query("user_id") String userID);
}
