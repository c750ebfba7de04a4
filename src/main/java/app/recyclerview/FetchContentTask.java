/*
 * Requests one page of remote content for a RecyclerViewActivity. It builds a Retrofit client for
 * the activity's API path, calls STRING_CALL with the offset, limit, search query and sort order,
 * and hands the asynchronous result to a TaggedDelegate tagged 2 for that activity.
 */
package app.recyclerview;

import app.core.TaggedDelegate;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.features.recyclerview.RecyclerViewActivity;
import com.calraren.htmleditor.features.recyclerview.fetch_data.FetchDataInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class FetchContentTask implements Runnable {

    public final RecyclerViewActivity activity;

    public final int offset;

    public final int limit;

    public final String searchQuery;

    public final String sortOrder;

    public FetchContentTask(RecyclerViewActivity activity, int offset, int limit, String searchQuery, String sortOrder) {
        this.activity = activity;

        this.offset = offset;

        this.limit = limit;

        this.searchQuery = searchQuery;

        this.sortOrder = sortOrder;
    }

    @Override
    public void run() {
        int type = RecyclerViewActivity.NO_TYPE;

        // Retrofit requires the base URL to end with a slash, so the resource string joined with
        // apiPath must end with one, or baseUrl throws IllegalArgumentException.
        String baseUrl = activity.getResources()
                .getString(R.string.aloask_url) + activity.apiPath;

        // The scalars converter returns the response body as a plain String, and a new client is
        // built on every run.
        FetchDataInterface fetchData = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(FetchDataInterface.class);

        Call<String> call = fetchData.STRING_CALL(offset, limit, searchQuery, sortOrder);

        call.enqueue(new TaggedDelegate(activity, 2));
    }
}
