/*
 * Loads a paged list of projects from the server and shows them in a RecyclerView inside a
 * NestedScrollView. onCreateView reads cookie_id from shared preferences and wires the views, then
 * fetches the first batch only if a network is connected. Scrolling to the exact bottom raises
 * start by 10 and fetches again. getData sends the request with Retrofit and hands the raw body to
 * parseResult, which appends to dataArrayList, so rows build up across batches and the adapter is
 * rebuilt over the whole list.
 */
package com.calraren.htmleditor.html_projects;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calraren.htmleditor.MainAdapter;
import com.calraren.htmleditor.MainData;
import com.calraren.htmleditor.MainInterface;
import com.calraren.htmleditor.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HtmlProjectsFragment extends Fragment {
    /**
     * Shared by every request: each batch is appended and the list is not cleared, so it holds all
     * rows loaded since the view was created.
     */
    ArrayList<MainData> dataArrayList = new ArrayList<>();
    MainAdapter adapter;
    RecyclerView recyclerView;
    NestedScrollView nestedScrollView;
    ProgressBar progressBar;
    TextView textViewNoInternetConnection, textViewMaximumProjects;
    Button buttonAddProject;

    /**
     * Offset sent with each request; the scroll listener raises it by 10 per fetch, so it goes 0,
     * 10, 20 while limit and page stay fixed.
     */
    int start = 0;
    int limit = 10;
    int page = 1;
    int project_id = 212;
    String q = "";
    String cookie_id = "1";

    private void getData(int page, int start, int limit, int project_id, String q, String cookie_id) {
        // Retrofit requires a base URL ending in a slash, which the trailing "html_projects/"
        // supplies; the scalars converter returns the body as a raw String that is parsed as JSON
        // below.
        String url = getResources().getString(R.string.website_address) + "html_projects/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();


        MainInterface mainInterface = retrofit.create(MainInterface.class);
        // The six arguments go to MainInterface in this order; enqueue runs the call off the main
        // thread and Retrofit on Android delivers the callback on the main thread, so views can be
        // touched there.
        Call<String> call = mainInterface.STRING_CALL(page, start, limit, project_id, q, cookie_id);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a successful response with a body hides the progress bar here, so an error
                // status leaves it spinning.
                if (response.isSuccessful() && response.body() != null) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        // The body must be a top-level JSON array; anything else throws here and
                        // is only logged, leaving the list unchanged.
                        JSONArray array = new JSONArray(response.body());
                        parseResult(array);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Any transport failure is reported as no connection, whatever its cause.
                progressBar.setVisibility(View.GONE);
                textViewNoInternetConnection.setVisibility(View.VISIBLE);
            }
        });
    }

    private boolean isNetworkConnected() {
        ConnectivityManager connMgr = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so it is checked before
        // isConnected.
        return (connMgr.getActiveNetworkInfo() != null && connMgr.getActiveNetworkInfo().isConnected());
    }

    /**
     * Each element needs string fields id, date, name and description; an element missing one
     * throws JSONException, is logged and skipped, and later elements are still read.
     */
    private void parseResult(JSONArray array) {

        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject object = array.getJSONObject(i);
                MainData mainData = new MainData();
                mainData.setProject_id(object.getString("id"));
                mainData.setProject_date(object.getString("date"));
                mainData.setProject_name(object.getString("name"));
                mainData.setProject_description(object.getString("description"));
                // The creator is a fixed literal, not taken from the JSON.
                mainData.setProject_creator("EXAMPLEHUB");
                dataArrayList.add(mainData);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs once per element, rebuilding the adapter over the entire accumulated list;
            // an empty array adds nothing and leaves the current adapter in place.
            adapter = new MainAdapter(HtmlProjectsFragment.this, dataArrayList);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_open_saved, container, false);

        SharedPreferences preferences = requireActivity().getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
        // Get the values
        cookie_id = preferences.getString("cookie_id", "1");

        textViewMaximumProjects = v.findViewById(R.id.textview_maximum_projects);
        textViewMaximumProjects.setText("\uD83D\uDE80 HTML Projects"); // This character is Emoji
        buttonAddProject = v.findViewById(R.id.button_add_project);
        buttonAddProject.setVisibility(View.GONE);

        textViewNoInternetConnection = v.findViewById(R.id.textview_no_internet_connection);

        nestedScrollView = v.findViewById(R.id.scroll_view);
        recyclerView = v.findViewById(R.id.recycler_view);
        progressBar = v.findViewById(R.id.progress_bar);

        // An adapter over the still-empty list is set up front so the RecyclerView has one before
        // the first response arrives.
        adapter = new MainAdapter(HtmlProjectsFragment.this, dataArrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
        recyclerView.setAdapter(adapter);

        if (isNetworkConnected()) {
            getData(page, start, limit, project_id, q, cookie_id);
        } else {
            progressBar.setVisibility(View.GONE);
            textViewNoInternetConnection.setVisibility(View.VISIBLE);
        }

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll offset equals content height minus viewport height,
                // the exact bottom: with a 2400px child in an 1800px view, scrollY 600 triggers a
                // fetch with start raised by 10.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    start += 10;
                    progressBar.setVisibility(View.VISIBLE);
                    getData(page, start, limit, project_id, q, cookie_id);
                }
            }
        });

        return v;
    }
}
