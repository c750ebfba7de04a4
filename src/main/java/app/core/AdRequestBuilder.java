package app.core;

import android.app.Activity;
import android.content.Intent;

import com.calraren.htmleditor.code_editor.CodeEditorActivity;
import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;
import com.calraren.htmleditor.features.recyclerview.RecyclerViewActivity;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;

import api.ResultListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import managers.ManagerContext;

/**
 * Merged class. Built with an activity it is the screen navigator; with no argument it is the
 * banner ad request builder; with a listener it forwards a request result to that listener; with
 * a ManagerContext it is the in-app update component; with an int it wraps a WebView provider.
 */
public class AdRequestBuilder implements Response.Listener<String>, Response.ErrorListener {
    /** Names of the online content types, by the value that RecyclerViewActivity decodes. */
    private static final String[] FETCH_DATA_TYPES = {"CODE_PROJECTS", "HTML_EXAMPLES", "HTML_PROJECTS", "HTML_QUESTIONS", "HTML_TAGS", "HTML_TUTORIALS"};

    /**
     * Which fields are set depends on the constructor; the others stay null, so each method works
     * only for its role.
     */
    public Object activity;
    public Object context;
    public Object target;
    public Object value;
    public Object instance;
    public Object source;
    public Object host;

    public AdRequestBuilder() {
    }

    /**
     * The int is ignored; every field stays null.
     */
    public AdRequestBuilder(int kind) {
    }

    public AdRequestBuilder(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.host = activity;
    }

    public AdRequestBuilder(ManagerContext context) {
        this.instance = context;
        this.source = context;
    }

    /**
     * Overloading sends arguments whose static type is Activity or ManagerContext to their own
     * constructors, never to this one.
     */
    public AdRequestBuilder(Object listener) {
        this.target = listener;
    }

    /** Install step of the start-up screen helper; the plain helper has nothing to set up. */
    public void setup() {
    }

    /**
     * Needs an instance built with an activity; otherwise activity is null and this throws.
     */
    public final void startActivity(Intent intent, boolean finish) {
        Activity current = (Activity) this.activity;
        current.startActivity(intent);
        if (finish) {
            current.finish();
        }
    }

    public final void launch(Intent intent, boolean finish) {
        startActivity(intent, finish);
    }

    public final void launchIntent(Intent intent, boolean finish) {
        startActivity(intent, finish);
    }

    public final void startIntent(Intent intent, boolean finish) {
        startActivity(intent, finish);
    }

    public final void openActivity(Intent intent, boolean finish) {
        startActivity(intent, finish);
    }

    /** The given activity instance only names the class to start. */
    public final void openActivity(Activity target, boolean finish) {
        startActivity(new Intent((Activity) this.activity, target.getClass()), finish);
    }

    public final void navigate(Activity target, boolean finish) {
        openActivity(target, finish);
    }

    public static String fetchDataType(int type) {
        // Types start at 1: 1 gives CODE_PROJECTS and 6 gives HTML_TUTORIALS. 0 or 7 throw
        // ArrayIndexOutOfBoundsException.
        return FETCH_DATA_TYPES[type - 1];
    }

    public final void openFeature(int type) {
        Intent intent = new Intent((Activity) this.activity, RecyclerViewActivity.class);
        // The extra carries the type's name, not its number.
        intent.putExtra("fetch_data_type", fetchDataType(type));
        startActivity(intent, false);
    }

    public final void openQuickEditor() {
        Intent intent = new Intent((Activity) this.activity, CodeEditorActivity.class);
        intent.putExtra("code_editor_type", "QUICK_EDITOR");
        startActivity(intent, false);
    }

    public final void openProject(int projectId, boolean finish) {
        Intent intent = new Intent((Activity) this.activity, CodeEditorActivity.class);
        // The id is an int extra, so it must be read back with getIntExtra.
        intent.putExtra("project_id", projectId);
        intent.putExtra("code_editor_type", "CODE_PROJECTS");
        startActivity(intent, finish);
    }

    public final void record(int projectId, boolean finish) {
        openProject(projectId, finish);
    }

    /** Runs the saved file at the given project path. */
    public final void open(String path, int loadingType, boolean finish) {
        Intent intent = new Intent((Activity) this.activity, RunHTMLCodeActivity.class);
        // 1 means a file path, 2 raw HTML, and anything else a website address; path goes into
        // title_or_url in each case.
        intent.putExtra("loading_type", loadingType == 1 ? "FILE_PATH" : loadingType == 2 ? "HTML_CODE" : "WEBSITE_ADDRESS");
        intent.putExtra("title_or_url", path);
        startActivity(intent, finish);
    }

    public final void openSubscriptionPage() {
        startActivity(new Intent((Activity) this.activity, SubscriptionActivity.class), false);
    }

    public final void openProVersion() {
        openSubscriptionPage();
    }

    public final void handleClick() {
        openSubscriptionPage();
    }

    /**
     * Needs an instance built with a listener; target must be a ResultListener.
     */
    @Override
    public void onResponse(String response) {
        ((ResultListener) this.target).onSuccess(response);
    }

    /**
     * A null error message reaches onError as the text "null".
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ((ResultListener) this.target).onError(String.valueOf(error.getMessage()));
    }
}
