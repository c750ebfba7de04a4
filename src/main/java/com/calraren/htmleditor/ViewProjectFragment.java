/*
 * Shows a paged list of projects fetched from the server's html_projects endpoint in a
 * RecyclerView inside a NestedScrollView. onCreateView reads the cookie id from shared preferences
 * and an optional search term from the arguments, then requests the first batch. Each time the
 * scroll view reaches the bottom, the offset rises by 10 and the next batch is requested. Each
 * response arrives as a raw string and is parsed as a JSON array. Its entries are appended to the
 * shared dataArrayList that backs the adapter.
 */
package com.calraren.htmleditor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ViewProjectFragment extends Fragment {

    /**
     * Grows across requests: every parsed batch is appended and the list is never cleared, so rows
     * from later scrolls appear below earlier ones.
     */
    ArrayList<MainData> dataArrayList = new ArrayList<>();
    RecyclerView recyclerView;
    MainAdapter adapter;

    NestedScrollView nestedScrollView;
    ProgressBar progressBar;

    /**
     * Offset sent with each request; it starts at 0 and rises by 10 on each scroll to the bottom
     * while limit stays 10, so it goes 0, 10, 20.
     */
    int start = 0;
    int limit = 10;

    int page = 2;
    int project_id = 212;
    /**
     * Search term sent with every request; it stays empty unless the arguments carry a non-empty
     * q.
     */
    String q = "";

    /**
     * Replaced in onCreateView by the stored value, which uses the same default of 1 when nothing
     * is stored.
     */
    String cookie_id = "1";

    private void getData(int page, int start, int limit, int project_id, String q, String cookie_id) {
        // Retrofit needs a base URL that ends in a slash, which the appended path provides; the
        // scalars converter returns the body as a plain String so it can be parsed with org.json
        // below.
        String jsonUrl = getResources().getString(R.string.website_address) + "html_projects/";

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(jsonUrl)
                .addConverterFactory(ScalarsConverterFactory.create()).build();

        //initialize main interface
        MainInterface mainInterface = retrofit.create(MainInterface.class);

        Call<String> call = mainInterface.STRING_CALL(page,
                start, limit, project_id, q, cookie_id);

        //enqueue call
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit on Android runs this callback on the main thread, so views can be
                // touched here; a failed status or an empty body leaves the progress bar showing
                // and adds nothing.
                if (response.isSuccessful() && response.body() != null) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        // The body must be a top-level JSON array; anything else throws, is only
                        // logged, and leaves the list unchanged.
                        JSONArray jsonArray = new JSONArray(response.body());
                        parseResult(jsonArray);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    private void parseResult(JSONArray jsonArray) {
        // Each element must be an object with id, date, name and description; an element missing
        // any of them throws, is logged and skipped, and the remaining elements still load.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                MainData mainData = new MainData();
                mainData.setProject_id(jsonObject.getString("id"));
                mainData.setProject_date(jsonObject.getString("date"));
                mainData.setProject_name(jsonObject.getString("name"));
                mainData.setProject_description(jsonObject.getString("description"));
                // The creator is a fixed string, not a value read from the response.
                mainData.setProject_creator("SAMPLEAPP");
                dataArrayList.add(mainData);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A new adapter is built over the whole accumulated list and attached after every
            // element, so the view shows all rows added so far.
            adapter = new MainAdapter(ViewProjectFragment.this, dataArrayList);
            recyclerView.setAdapter(adapter);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_view_project, container, false);

        //set cookie_id from shared preferences
        final SharedPreferences sharedPreferences = requireActivity().getApplicationContext()
                .getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
        cookie_id = sharedPreferences.getString("cookie_id", "1");

        //assign variables
        nestedScrollView = v.findViewById(R.id.scroll_view);
        recyclerView = v.findViewById(R.id.recycler_view);
        progressBar = v.findViewById(R.id.progress_bar);

        Bundle bundle = this.getArguments();
        // The fragment must be created with arguments containing a q string; an empty q keeps the
        // default empty search.
        String getData = bundle.getString("q");

        if (!getData.equals("")) {
            q = getData;
            page = 2;
        }

        //initialize adapter
        adapter = new MainAdapter(ViewProjectFragment.this, dataArrayList);

        //set layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
        //set adapter
        recyclerView.setAdapter(adapter);

        //get data
        getData(page, start, limit, project_id, q, cookie_id);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only when scrolled exactly to the bottom: the largest scrollY is the
                // content height minus the viewport height, e.g. 2400 - 1600 = 800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Advances by one batch; limit, page and q stay the same.
                    start = start + 10;
                    progressBar.setVisibility(View.VISIBLE);
                    getData(page, start, limit, project_id, q, cookie_id);
                }
            }
        });

        return v;
    }
}
