/*
 * Declares a Retrofit GET call to fetch.php: start, limit, query and user_id become URL query
 * parameters, and the response body comes back as a String.
 */
package com.calraren.htmleditor.home_section.recyclerview.fetch_data;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FetchDataInterface {
    @GET("fetch.php")
    Call<String> STRING_CALL(@Query("start") int start,
                             @Query("limit") int limit,
                             @Query("query") String query,
                             @Query("user_id") String user_id);
}
