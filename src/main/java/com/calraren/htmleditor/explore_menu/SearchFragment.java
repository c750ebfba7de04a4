/*
 * Shows a search box for either HTML tags or HTML questions, with the user's past queries listed
 * below it; the "search_type" argument picks which. Submitting a query POSTs it as the field "q"
 * to a server script on a worker thread. A non-empty reply is split into result titles and the
 * query is saved in a history of at most ten entries, kept under a separate TinyDB key for each
 * type. Tapping any row, whether a past query or a result, opens ViewSamplesFragment with that
 * row's text as "q" and the same search type. searchHistoryName and searchLinkName are set in
 * onCreateView and read later by the submit listener, so they must be assigned before any query is
 * sent.
 */
package com.calraren.htmleditor.explore_menu;

import android.app.SearchManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.tinydb.TinyDB;
import com.vishnusivadas.advanced_httpurlconnection.PutData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class SearchFragment extends Fragment {

    /**
     * Backs the list rows: it starts as the reversed history and is then cleared and refilled with
     * search results, and the click listener reads row text from it by position.
     */
    ArrayList<String> mylist;
    ArrayAdapter<String> adapter;
    ListView listView;
    ProgressBar progressBar;
    TextView textviewSearchInstructions;

    /**
     * TinyDB key for the query history, either "search_history_tags" or
     * "search_history_questions", so the two search types keep separate histories.
     */
    String searchHistoryName="";
    /**
     * Path appended to the website_address string resource to form the POST URL.
     */
    String searchLinkName="";

    /**
     * True only when an active network exists and reports itself connected; a null from
     * getActiveNetworkInfo short-circuits to false.
     */
    private boolean isNetworkConnected() {

        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_search, container, false);

        // Any value other than "TAGS" selects the questions search; if the arguments or the key
        // are absent, the equals call below throws NullPointerException.
        final String searchType=getArguments().getString("search_type");

        if (searchType.equals("TAGS"))
        {
            searchHistoryName="search_history_tags";
            searchLinkName="explore_menu/html_tags/search.php";

            SearchView searchView = view.findViewById(R.id.search_view);
            searchView.setQueryHint("Search Tags...");
            searchView.requestFocus();
        }
        else
        {
            searchHistoryName="search_history_questions";
            searchLinkName="explore_menu/html_questions/search.php";

            SearchView searchView = view.findViewById(R.id.search_view);
            searchView.setQueryHint("Search Questions...");
            searchView.requestFocus();
        }


        progressBar=view.findViewById(R.id.progress_bar);
        textviewSearchInstructions=view.findViewById(R.id.textview_search_instructions);

        listView = view.findViewById(R.id.listView);
        mylist = new ArrayList<>();
        String[] items = getResources().getStringArray(R.array.string_project_suggestion);

        mylist.addAll(Arrays.asList(items));

        TinyDB tinyDB=new TinyDB(requireActivity());
        // Queries are appended at the end when saved, so the stored history runs from oldest to
        // newest.
        ArrayList<String> arrayList=tinyDB.getListString(searchHistoryName);

        // Most recent searches first
        Collections.reverse(arrayList);
        // From here mylist is the history list itself, so the later clear and addAll calls replace
        // the history rows with results.
        mylist=arrayList;

        adapter = new ArrayAdapter<>(requireActivity(),R.layout.simple_list_item_search,mylist);
        listView.setAdapter(adapter);

        // Sends the tapped row's text as the search text "q"; addToBackStack lets Back return to
        // this search screen.
        listView.setOnItemClickListener((parent, view1, position, id) -> {

            ViewSamplesFragment fragmentClass = new ViewSamplesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("q", mylist.get(position));
            bundle.putString("search_type", searchType);
            fragmentClass.setArguments(bundle);
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            fragmentManager.beginTransaction().
                    replace(R.id.fragment_container, fragmentClass).
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).
                    addToBackStack(null).
                    commit();
        });

        SearchView searchView = view.findViewById(R.id.search_view);

        SearchManager searchManager = (SearchManager)
                requireActivity().getSystemService(Context.SEARCH_SERVICE);
        // Ties the SearchView to the hosting activity's searchable configuration as returned by
        // SearchManager.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(requireActivity().getComponentName()));
        searchView.setSubmitButtonEnabled(true);

        // Reach the SearchView's inner text field to style it
        LinearLayout linearLayout1 = (LinearLayout) searchView.getChildAt(0);
        // Walks fixed child indices (0, 2, 1, 0) of the platform SearchView layout; each cast
        // relies on that internal hierarchy.
        LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(2);
        LinearLayout linearLayout3 = (LinearLayout) linearLayout2.getChildAt(1);
        AutoCompleteTextView autoComplete = (AutoCompleteTextView) linearLayout3.getChildAt(0);
        autoComplete.setTextSize(18);
        autoComplete.setTextCursorDrawable(ContextCompat.getDrawable(requireActivity(),R.drawable.custom_cursor));
        // A text field that capitalises sentences; this replaces whatever input type the field
        // had before.
        autoComplete.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        autoComplete.setTextColor(getResources().getColor(R.color.black));


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Hides the instructions and shows the spinner before the network check, so the
                // offline branch below has to restore both.
                textviewSearchInstructions.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                if (isNetworkConnected())
                {
                    // Empty queries send no request.
                    if (!query.equals(""))
                    {
                        Handler handler = new Handler(Looper.getMainLooper());
                        // startPut and onComplete run on their own thread, so the UI thread does
                        // not wait for the request; the result is posted back to the main looper.
                        handler.post(() -> {

                            // Posts a single field "q" to website_address plus searchLinkName, for
                            // example ending in "explore_menu/html_tags/search.php" for the tags
                            // search.
                            PutData putData=new PutData(getResources().getString(R.string.website_address)+searchLinkName,"POST",
                                    new String[] {"q"},new String[] {query});

                            new Thread(() -> {
                                // The UI is updated only when both startPut and onComplete return
                                // true; otherwise nothing is posted back.
                                if (putData.startPut())
                                {
                                    if (putData.onComplete())
                                    {
                                        String result=putData.getResult();
                                        handler.post(() -> {
                                            // The user may have left while the request ran.
                                            if (!isAdded())
                                            {
                                                return;
                                            }

                                            // An empty reply means no matches, and the history is
                                            // updated only when something was found.
                                            if (!result.equals(""))
                                            {
                                                TinyDB tinyDB=new TinyDB(requireActivity());
                                                ArrayList<String> arrayList=tinyDB.getListString(searchHistoryName);

                                                // Removing the query first moves a repeated search
                                                // to the end instead of storing it twice.
                                                arrayList.remove(query);

                                                // Caps the history at ten: with ten entries stored,
                                                // index 0 (the oldest) is dropped before appending,
                                                // so the size stays at ten.
                                                if (arrayList.size()>=10)
                                                {
                                                    arrayList.remove(0);
                                                }

                                                arrayList.add(query);
                                                tinyDB.putListString(searchHistoryName,arrayList);

                                                mylist.clear();
                                                // The reply is a ":::"-separated list; for example
                                                // "a:::b" becomes the two rows "a" and "b".
                                                String[] items = result.split(":::");
                                                mylist.addAll(Arrays.asList(items));

                                                // A fresh adapter over the refilled list replaces
                                                // the one set in onCreateView.
                                                adapter = new ArrayAdapter<>(requireActivity(),R.layout.simple_list_item_search,mylist);
                                                listView.setAdapter(adapter);

                                                textviewSearchInstructions.setVisibility(View.VISIBLE);
                                                textviewSearchInstructions.setText("Search Results :");
                                            }
                                            else
                                            {
                                                mylist.clear();

                                                adapter = new ArrayAdapter<>(requireActivity(),R.layout.simple_list_item_search,mylist);
                                                listView.setAdapter(adapter);

                                                textviewSearchInstructions.setVisibility(View.VISIBLE);
                                                textviewSearchInstructions.setText("No Results Found.");
                                            }

                                            progressBar.setVisibility(View.GONE);
                                        });
                                    }
                                }
                            }).start();
                        });
                    }
                }
                else
                {
                    // Offline: hides the spinner and shows the no-connection message where the
                    // instructions were.
                    progressBar.setVisibility(View.GONE);
                    textviewSearchInstructions.setVisibility(View.VISIBLE);
                    textviewSearchInstructions.setText(getResources().getString(R.string.string_no_internet_connection));
                }

                // Returning false leaves the SearchView's default submit action in place after
                // this listener runs.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text changes are left to the SearchView; nothing is requested while typing.
                return false;
            }
        });

        return view;
    }
}
