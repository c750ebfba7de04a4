/*
 * Search screen whose A override wires six search-type buttons, a SearchView and a history list,
 * all driven by the integer searchType. updateSearchType turns searchType into three strings: the
 * history key, the endpoint path and the query hint. refreshHistory then sets the hint and loads,
 * reverses and displays the stored history under that key. ButtonClickListener instances change
 * searchType and call back into these methods, and the SearchView's close icon is routed to one of
 * them, so all of them rely on the public fields filled in A. B cancels the Volley requests tagged
 * with this fragment.
 */
package app.home;

import com.calraren.htmleditor.R;
import app.core.AdRequestBuilder;
import app.tasks2.ItemClickHandler;
import app.solver.IntOps;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import app.update.AppUpdateHolder;
import app.listeners.QueryTextHandler;
import storage.FileStorageHelper;
import com.android.volley.RequestQueue;

import android.app.SearchManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;

public class SearchFragment extends Fragment {

    /**
     * Read by updateSearchType and written by the type buttons; the value 2 and up to 6 come from
     * ButtonClickListener, and 2 is the default set in A.
     */
    public int searchType;

    /**
     * These three strings start empty and are replaced together by updateSearchType, which A calls
     * before the first refreshHistory.
     */
    public String historyKey = "";
    public String searchPath = "";
    public String searchHint = "";

    public TypedValue textColor;
    public TypedValue selectedTextColor;
    public TypedValue backgroundColor;
    public TypedValue tintColor;
    public TypedValue fontAttr;

    public Resources.Theme theme;

    public SearchView searchView;

    public RequestQueue sessionHelper;

    public AdRequestBuilder dbHelper;

    public FileStorageHelper historyStore;

    public ArrayList searchHistory;

    public TextView titleLabel;
    public TextView historyLabel;

    public ListView historyList;
    public ArrayList historyItems;

    public Button projectsButton;
    public Button projectsAltButton;
    public Button questionsButton;
    public Button tutorialsButton;
    public Button tagsButton;
    public Button codesButton;
    /**
     * Starts as an empty array, so a loop over it before A runs does nothing; A replaces it with
     * all six buttons.
     */
    public Button[] optionButtons = new Button[]{};

    public ProgressBar progressBar;

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        dbHelper = new AdRequestBuilder(M());
        this.historyStore = new FileStorageHelper(M());

        BaseBundle arguments = this.f;

        if (arguments != null && arguments.getString("search_type") != null) {
            this.searchType = com.google.android.gms.internal.play_billing.a_2.A(arguments.getString("search_type"));
        } else {
            // Used when there are no arguments or no search_type entry, and it matches the
            // alternate projects button highlighted below.
            searchType = 2;
        }

        this.sessionHelper = AppUpdateHolder.obtain(M());

        this.projectsButton = view.findViewById(R.id.button_projects);
        this.projectsAltButton = view.findViewById(R.id.button_projects_alt);
        this.questionsButton = view.findViewById(R.id.button_questions);
        this.tutorialsButton = view.findViewById(R.id.button_tutorials);
        this.tagsButton = view.findViewById(R.id.button_tags);
        this.codesButton = view.findViewById(R.id.button_codes);

        // Each type button gets its own listener in mode 1, all sharing this fragment as owner.
        this.projectsButton.setOnClickListener(new ButtonClickListener(this, 1));
        this.projectsAltButton.setOnClickListener(new ButtonClickListener(this, 1));
        this.questionsButton.setOnClickListener(new ButtonClickListener(this, 1));
        this.tutorialsButton.setOnClickListener(new ButtonClickListener(this, 1));
        this.tagsButton.setOnClickListener(new ButtonClickListener(this, 1));
        this.codesButton.setOnClickListener(new ButtonClickListener(this, 1));

        // Assigned after every button is found, so the reset loop in ButtonClickListener never
        // meets a null entry.
        this.optionButtons = new Button[]{this.projectsButton, this.projectsAltButton, this.questionsButton, this.tutorialsButton, this.tagsButton, this.codesButton};

        this.progressBar = view.findViewById(R.id.history_loading);
        this.titleLabel = view.findViewById(R.id.search_title);
        this.historyLabel = view.findViewById(R.id.history_title);
        this.historyList = view.findViewById(R.id.search_history_list);
        this.historyItems = new ArrayList();
        this.searchView = view.findViewById(R.id.searchView);

        this.selectedTextColor = new TypedValue();
        this.textColor = new TypedValue();
        this.backgroundColor = new TypedValue();
        this.tintColor = new TypedValue();
        this.fontAttr = new TypedValue();

        theme = M().getTheme();
        // The last argument true resolves references, so the data field holds the final colour;
        // for fontAttr the resourceId is used later instead.
        theme.resolveAttribute(R.attr.selectedTextColor, selectedTextColor, true);
        theme.resolveAttribute(R.attr.textColor, textColor, true);
        theme.resolveAttribute(R.attr.backgroundColor, backgroundColor, true);
        theme.resolveAttribute(R.attr.tintColor, tintColor, true);
        theme.resolveAttribute(R.attr.fontAttr, fontAttr, true);

        // The alternate projects button starts highlighted, matching the default searchType of 2.
        projectsAltButton.setTextColor(selectedTextColor.data);
        projectsAltButton.setBackgroundTintList(ColorStateList.valueOf(tintColor.data));

        // Sets the hint, history key and path for the starting searchType; it ends with its own
        // call to refreshHistory.
        updateSearchType();

        refreshHistory();

        // The ItemClickHandler is given this fragment and mode 1.
        historyList.setOnItemClickListener(new ItemClickHandler(this, 1));
        searchView.requestFocus();

        SearchManager searchManager = (SearchManager) M().getSystemService(Context.SEARCH_SERVICE);
        // Connects the SearchView to the searchable configuration of the activity's component, as
        // returned by SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(M().getComponentName()));

        searchView.setSubmitButtonEnabled(true);
        // Reaches the query field by child position inside SearchView's own layout: the first
        // child, its third child, that child's second child, then its first child. The casts
        // require exactly that structure.
        LinearLayout layout = (LinearLayout) searchView.getChildAt(0);

        LinearLayout linearLayout = (LinearLayout) layout.getChildAt(2);
        linearLayout = (LinearLayout) linearLayout.getChildAt(1);
        AutoCompleteTextView autoComplete = (AutoCompleteTextView) linearLayout.getChildAt(0);

        autoComplete.setTextSize(15);

        // setTextCursorDrawable exists from API 29, so the cursor drawable is applied only when
        // SDK_INT is above 28.
        if (Build.VERSION.SDK_INT > 28) {
            autoComplete.setTextCursorDrawable(ContextCompat.getDrawable(M(), R.drawable.textcursor));
        }

        // Plain text input that capitalises the first letter of each sentence.
        autoComplete.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        Typeface font = ResourcesCompat.getFont(M(), this.fontAttr.resourceId);
        autoComplete.setTypeface(font);
        autoComplete.setBackgroundColor(backgroundColor.data);
        autoComplete.setTextColor(textColor.data);
        autoComplete.setHintTextColor(textColor.data);

        // getIdentifier takes a fully qualified android:id name with null type and package, and
        // returns 0 when no match exists; the null checks below then skip styling that icon.
        int searchCloseBtnId = searchView.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null);
        final ImageView closeButton = searchView.findViewById(searchCloseBtnId);

        if (null != closeButton) {
            closeButton.setColorFilter(tintColor.data);
            // Replaces the SearchView's own close handling with mode 0, which also restores the
            // title and reloads history.
            closeButton.setOnClickListener(new ButtonClickListener(this, 0));
        }

        int searchMagIconId = searchView.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
        final ImageView searchIcon = searchView.findViewById(searchMagIconId);
        if (null != searchIcon) {
            searchIcon.setColorFilter(tintColor.data);
        }

        int searchGoBtnId = searchView.getContext().getResources().getIdentifier("android:id/search_go_btn", null, null);
        final ImageView searchGoButton = searchView.findViewById(searchGoBtnId);
        if (null != searchGoButton) {
            searchGoButton.setColorFilter(tintColor.data);
        }

        // The query listener is given this fragment and mode 1.
        searchView.setOnQueryTextListener(new QueryTextHandler(this, 1));

        return view;
    }

    @Override
    public final void B() {
        // super.B runs first, then Volley's cancelAll drops every queued request whose tag is this
        // fragment; the null check covers B running when A never set sessionHelper.
        super.B();
        RequestQueue theme = this.sessionHelper;
        if (null != theme) {
            theme.cancelAll(this);
        }
    }

    public final void updateSearchType() {
        // The case is chosen by the value IntOps.decrement returns for searchType. Each case sets
        // the history key, path and hint together, and any value outside 1 to 5 uses the same
        // settings as case 1.
        switch (IntOps.decrement(searchType)) {
            case 1: {
                this.historyKey = "search_history_codes";
                this.searchPath = "html-examples/search.php";
                this.searchHint = "Search HTML codes";
                break;
            }
            case 2: {
                this.historyKey = "search_history_projects";
                this.searchPath = "html-projects/search.php";
                this.searchHint = "Search HTML projects";
                break;
            }
            case 3: {
                this.historyKey = "search_history_questions";
                this.searchPath = "html-questions/search.php";
                this.searchHint = "Search HTML questions";
                break;
            }
            case 4: {
                this.historyKey = "search_history_tags";
                this.searchPath = "html-tags/search.php";
                this.searchHint = "Search HTML tags";
                break;
            }
            case 5: {
                this.historyKey = "search_history_tutorials";
                this.searchPath = "html-tutorials/search.php";
                this.searchHint = "Search HTML tutorials";
                break;
            }
            default: {
                this.historyKey = "search_history_codes";
                this.searchPath = "html-examples/search.php";
                this.searchHint = "Search HTML codes";
                break;
            }
        }

        // Reloads the list so it always shows the history stored under the key just chosen.
        refreshHistory();
    }

    public final void refreshHistory() {
        searchView.setQueryHint(searchHint);

        // Collections.reverse works in place on the loaded list, so the entry stored last appears
        // at the top.
        this.searchHistory = historyStore.loadList(historyKey);
        Collections.reverse(searchHistory);

        // historyItems and searchHistory now refer to the same list, and the list created in A is
        // dropped.
        historyItems = searchHistory;

        // The three-argument constructor selects mode 0, so rows are drawn from item_search with
        // each entry as a String.
        HistoryAdapter historyAdapter = new HistoryAdapter(R.layout.item_search, M(), historyItems);

        historyList.setAdapter(historyAdapter);
        // The label is always shown; only its text depends on whether the loaded list is empty.
        historyLabel.setVisibility(View.VISIBLE);

        if (historyItems.isEmpty()) {
            historyLabel.setText("No Search History");
        } else {
            historyLabel.setText("Search History");
        }
    }
}
