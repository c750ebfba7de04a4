package com.calraren.htmleditor;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The first generation's project list: one page of project rows, as a JSON array, under the base
 * website_address + "html_projects/".
 */
public interface MainInterface {
    @GET("fetch.php")
    Call<String> STRING_CALL(@Query("page") int page, @Query("start") int start, @Query("limit") int limit,
                             @Query("project_id") int project_id, @Query("query") String q, @Query("cookie_id") String cookie_id);
}
