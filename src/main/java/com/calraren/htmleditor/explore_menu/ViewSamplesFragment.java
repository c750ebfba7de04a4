/*
 * Shows paged search results for the query passed in "q", loaded with Retrofit from a tags or
 * questions endpoint chosen by "search_type". getData sends the paging fields and the query
 * through MainInterface. parseResult turns each JSON object's id, title and description into a
 * MainData, appends it to dataArrayList, and MainAdapter shows that list in the RecyclerView.
 * onCreateView reads the stored cookie_id and requests the first page. A scroll listener then
 * raises start by ten and requests the next page each time the scroll view reaches its bottom, so
 * results build up across requests.
 */
package com.calraren.htmleditor.explore_menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class ViewSamplesFragment extends Fragment  {

    TextView textViewMaximumProjects;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    MainAdapter adapter;
    NestedScrollView nestedScrollView;

    /**
     * Shared by every request; each parsed page is appended to it, so the list grows as the user
     * scrolls.
     */
    ArrayList<MainData> dataArrayList = new ArrayList<>();

    /**
     * Offset sent to the server; starts at 0 and grows by 10 at each bottom-scroll.
     */
    int start = 0;
    int limit = 10;
    int page = 2;
    int project_id = 212;
    String q = "";
    /**
     * Fallback kept when SharedPreferences holds no "cookie_id".
     */
    String cookie_id = "1";
    /**
     * Both values set in onCreateView end with '/', which Retrofit requires of a base URL.
     */
    String searchLinkName="";

    /**
     * Builds a new Retrofit client on every call and enqueues the request, so the callback runs
     * later on the main thread; the spinner is hidden and the body parsed only for a successful
     * response with a non-null body.
     */
    private void getData(final int page,final int start,final int limit,final int project_id,final String q,final String cookie_id) {

        String postURL =getResources().getString(R.string.website_address)+searchLinkName;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(postURL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        MainInterface mainInterface = retrofit.create(MainInterface.class);

        Call<String> call = mainInterface.STRING_CALL(page,start,limit,project_id,q,cookie_id);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                if (response.isSuccessful()) {

                    if (response.body() != null) {// null checker for data
                        progressBar.setVisibility(View.GONE);

                        try {
                            // The body must parse as a JSON array; anything else is logged in the
                            // catch and leaves the list unchanged.
                            JSONArray jsonArray = new JSONArray(response.body());
                            parseResult(jsonArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
            }
        });
    }

    private void parseResult(JSONArray jsonArray) {

        // A malformed element is logged and skipped, and the remaining elements are still read.
        for (int i = 0; i < jsonArray.length(); i++) {

            try {
                JSONObject object = jsonArray.getJSONObject(i);
                MainData mainData = new MainData();
                mainData.setPost_id(object.getString("id"));
                mainData.setPost_title(object.getString("title"));
                mainData.setPost_description(object.getString("description"));
                dataArrayList.add(mainData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            adapter = new MainAdapter(this,dataArrayList);

            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_saved, container, false);

        SharedPreferences myPrefs = requireActivity().getApplicationContext().getSharedPreferences("MyUserPrefs",
                Context.MODE_PRIVATE);
        // Uses "1" when no cookie_id has been stored.
        cookie_id = myPrefs.getString("cookie_id", "1");

        Bundle bundle = this.getArguments();
        String query = bundle.getString("q");
        // With an empty q, searchLinkName stays empty and q keeps its default; a missing bundle or
        // key throws on this line.
        if (!query.equals("")) {

            final String searchType = bundle.getString("search_type");
            if (searchType.equals("TAGS"))
            {
                searchLinkName="explore_menu/html_tags/";
            }
            else
            {
                searchLinkName="explore_menu/html_questions/";
            }

            q = query;
            page = 2;
        }



        textViewMaximumProjects = view.findViewById(R.id.textview_maximum_projects);
        textViewMaximumProjects.setText("Search Results for:\n\"" + q + "\"");

        nestedScrollView = view.findViewById(R.id.scroll_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);

        adapter = new MainAdapter(this,dataArrayList);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
        recyclerView.setAdapter(adapter);

        getData(page, start, limit, project_id, q, cookie_id);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Load the next page once scrolled to the bottom
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Advances the offset by one page, the same as limit: 0, 10, 20 and so on.
                    start = start + 10;

                    progressBar.setVisibility(View.VISIBLE);
                    getData(page, start, limit, project_id, q,cookie_id);
                }
            }
        });

        return view;
    }

}
