/*
 * Retrofit endpoint that fetches announcements page by page as a raw string, given version code,
 * offset and limit.
 */
package com.calraren.htmleditor.announcements;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MainInterface {
	@GET("announcements/announcements.php")
	Call<String> STRING_CALL(@Query("version_code") int version_code, @Query("start") int announcement_start, @Query("limit") int limit);
}
