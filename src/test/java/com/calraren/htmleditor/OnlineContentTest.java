/*
 * Drives the online lists, a tutorial page, search and two detail screens through Robolectric,
 * with a local ReplacementServer that each test starts on demand and the After method stops. Most
 * tests open Home, tap a card, and then build the RecyclerViewActivity from the intent Home
 * recorded. Fetches finish on other threads, so waitFor polls the main looper until the expected
 * row count appears. Scrolling the list's scroll view to its bottom loads the next page. One test
 * runs with no server to reach the error view, and two build detail screens straight from
 * hand-made intents.
 */
package com.calraren.htmleditor;

import static com.calraren.htmleditor.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import app.project.ProjectDatabase;

import com.calraren.htmleditor.features.recyclerview.RecyclerViewActivity;
import com.calraren.htmleditor.features.recyclerview.ViewHTMLProjectActivity;
import com.calraren.htmleditor.features.recyclerview.ViewPostActivity;
import com.calraren.htmleditor.webview.WebViewActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.ReplacementServer;

/** Online examples, projects, questions and tutorials from the content server's replacement, and search. */
@RunWith(RobolectricTestRunner.class)
public class OnlineContentTest {
    /**
     * JUnit creates a fresh directory for each test and deletes it afterwards, so files the server
     * writes do not carry over between tests.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Stays null in tests that never call startServer, such as the server-down test.
     */
    private ReplacementServer server;

    private void startServer() throws Exception {
        // The server listens on the fixed ReplacementServer.PORT and works in a "server" subfolder
        // of the per-test temporary directory.
        server = new ReplacementServer(ReplacementServer.PORT, temp.newFolder("server"));
        server.start();
    }

    @After
    public void stopServer() {
        // Tests that never started a server leave the field null, and there is nothing to stop.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Builds Home directly rather than through MainActivity. Idling afterwards runs the posts
     * queued during setup, so the views are ready to be tapped.
     */
    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * The click only records a start request. Idling lets the click's queued work run, and the
     * list screen is then built from that exact intent so it gets whatever the card put in it.
     */
    private static RecyclerViewActivity openList(HomeActivity home, int card) {
        home.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(RecyclerViewActivity.class, next).setup().get();
    }

    /**
     * The index counts the recycler view's current child views, so only rows that are laid out can
     * be read.
     */
    private static String title(RecyclerViewActivity list, int index) {
        return ((TextView) list.recyclerView.getChildAt(index).findViewById(R.id.item_title)).getText().toString();
    }

    @Test
    public void examplesAndTagsListTheirRowsOpenOneAndLoadTheSecondPage() throws Exception {
        startServer();
        RecyclerViewActivity list = openList(home(), R.id.code_images_editor);
        // The first page fills 10 rows. After the scroll below the count reaches 12, so the second
        // page of examples adds two rows and "Audio Player" is the last, at index 11.
        waitFor(() -> list.recyclerView.getChildCount() == 10);
        assertEquals("Hello World", title(list, 0));

        // Reads only the intent that the row click records; ViewHTMLProjectActivity itself is
        // never built here.
        list.recyclerView.getChildAt(0).findViewById(R.id.item_layout).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ViewHTMLProjectActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Hello World", open.getStringExtra("project_title"));
        assertTrue(open.getStringExtra("project_code").startsWith("<!DOCTYPE html>\n<html>\n"));

        // Scrolls to the content height minus the viewport height, which is the bottom. For
        // example, 3000 px of content in an 800 px view scrolls to 2200.
        View content = list.scrollView.getChildAt(0);
        list.scrollView.scrollTo(0, content.getMeasuredHeight() - list.scrollView.getMeasuredHeight());
        waitFor(() -> list.recyclerView.getChildCount() == 12);
        assertEquals("Audio Player", title(list, 11));

        // The tag list gets its own fresh Home. The wait accepts 20 or more rows, and the exact
        // assert after it fails if a scroll loaded more than one extra page.
        RecyclerViewActivity tags = openList(home(), R.id.mementos_list);
        waitFor(() -> tags.recyclerView.getChildCount() == 10);
        tags.scrollView.scrollTo(0, tags.scrollView.getChildAt(0).getMeasuredHeight() - tags.scrollView.getMeasuredHeight());
        waitFor(() -> tags.recyclerView.getChildCount() >= 20);
        assertEquals(20, tags.recyclerView.getChildCount());
        assertEquals("col", title(tags, 19));
    }

    @Test
    public void tutorialOpensItsPageFromTheServer() throws Exception {
        startServer();
        // The tools card lists three tutorials. Row 1 starts WebViewActivity with a "url" extra,
        // and the screen must load exactly that URL.
        RecyclerViewActivity list = openList(home(), R.id.tools);
        waitFor(() -> list.recyclerView.getChildCount() == 3);
        list.recyclerView.getChildAt(1).findViewById(R.id.item_layout).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertEquals(open.getStringExtra("url"), url);
        // Spaces are replaced by %20 because java.net.URL sends them unescaped. The page is
        // fetched straight from the server, since Robolectric's WebView records URLs without
        // loading them.
        try (InputStream in = new URL(url.replace(" ", "%20")).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>HTML Forms</h1>"));
        }
    }

    @Test
    public void searchFromTheSearchTabOpensTheListWithItsQueryAndKeepsTheHistory() throws Exception {
        startServer();
        HomeActivity home = home();
        // Switches to the search tab. The label is asserted so the test fails if the button under
        // this id no longer chooses Projects.
        home.findViewById(R.id.item_dashboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Button projects = home.findViewById(R.id.button_questions);
        assertEquals("Projects", projects.getText().toString());
        projects.performClick();
        ((SearchView) home.findViewById(R.id.searchView)).setQuery("gallery", true);
        shadowOf(Looper.getMainLooper()).idle();

        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals("gallery", search.getStringExtra("query"));
        RecyclerViewActivity list = Robolectric.buildActivity(RecyclerViewActivity.class, search).setup().get();
        waitFor(() -> list.recyclerView.getChildCount() == 1);
        assertEquals("Photo Gallery", title(list, 0));

        // The submitted query becomes row 0 of the history. Tapping that row starts another search
        // with the same query.
        ListView history = home.findViewById(R.id.search_history_list);
        assertEquals("gallery", history.getAdapter().getItem(0));
        history.performItemClick(null, 0, 0);
        assertEquals("gallery", shadowOf(home).getNextStartedActivity().getStringExtra("query"));
    }

    @Test
    public void withTheServerDownTheListSaysItFailedToFetch() throws Exception {
        // No server is started here, so the fetch fails. The error view must become visible with
        // its message while the list stays empty.
        RecyclerViewActivity list = openList(home(), R.id.tools);
        TextView message = list.findViewById(R.id.error_view).findViewById(R.id.title);
        waitFor(() -> list.findViewById(R.id.error_view).getVisibility() == View.VISIBLE);
        assertEquals("Failed to fetch data", message.getText().toString());
        assertEquals(0, list.recyclerView.getChildCount());
    }

    @Test
    public void postShowsEveryLineOfItsCodeAsARow() {
        // Builds the post screen without the network. The code extra has two lines, so two rows
        // are expected.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPostActivity.class)
                .putExtra("title", "p").putExtra("description", "A paragraph.").putExtra("code", "<p>Hi</p>\n<p>Bye</p>");
        ViewPostActivity post = Robolectric.buildActivity(ViewPostActivity.class, intent).setup().get();
        // The page passed to loadDataWithBaseURL HTML-escapes each code line into a "line" cell
        // that ends in a space.
        String page = shadowOf((WebView) post.findViewById(R.id.codeView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("class='line'>&lt;p&gt;Hi&lt;/p&gt; </td>"));
        assertTrue(page, page.contains("class='line'>&lt;p&gt;Bye&lt;/p&gt; </td>"));
    }

    @Test
    public void freeVersionRefusesToCloneAnExample() {
        // The clone button is under the id probuttonsettings. In the free version it only shows a
        // toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewHTMLProjectActivity.class)
                .putExtra("project_title", "Counter").putExtra("project_code", "<p>0</p>");
        ViewHTMLProjectActivity view = Robolectric.buildActivity(ViewHTMLProjectActivity.class, intent).setup().get();
        view.findViewById(R.id.probuttonsettings).performClick();
        assertEquals("You can't clone the HTML Projects/HTML Examples in the FREE version.", ShadowToast.getTextOfLatestToast());
        // The project database must still be empty afterwards, so the refusal saved nothing.
        assertTrue(new ProjectDatabase(view).listProjects(false).isEmpty());
    }
}
