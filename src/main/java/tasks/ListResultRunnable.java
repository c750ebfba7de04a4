/*
 * Runs on the main thread with the projects loaded by the activity's list task. It stores them on
 * the activity, binds them to a new adapter in the list, and wires the search view so that each
 * change of text filters the adapter.
 */
package tasks;

import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.projects.ProjectAdapter;
import app.ui.projects.ProjectFilterDelegate;

import com.calraren.htmleditor.features.code_projects.ViewAllSelreVioActivity;

import java.util.ArrayList;

/**
 * Main-thread half of the project list load: shows the loaded projects and filters them as the
 * search text changes.
 */
public final class ListResultRunnable implements Runnable {
    public final ViewAllSelreVioActivity activity;
    public final ArrayList projects;
    public final int kind;

    public ListResultRunnable(ViewAllSelreVioActivity activity, ArrayList projects, int kind) {
        this.activity = activity;
        this.projects = projects;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ViewAllSelreVioActivity activity = this.activity;
        // The activity keeps both the list and the adapter so that its other methods work on the
        // same data.
        activity.projects = projects;
        ProjectAdapter adapter = new ProjectAdapter(activity, projects);
        activity.projectsAdapter = adapter;
        activity.projectsList.setLayoutManager(new LinearLayoutManager(activity));
        activity.projectsList.setAdapter(adapter);
        activity.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting behaves like typing: the same filter runs again.
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // The query is saved before filtering, so a later reload can apply it again.
                activity.searchQuery = query;
                adapter.getFilter().filter(query, new ProjectFilterDelegate(adapter, 0));
                return true;
            }
        });
        // With no saved query the full list is shown and the activity checks whether it is empty.
        // A query saved before the reload, for example "blog", is filtered again so that the new
        // list matches the search box.
        if (activity.searchQuery.isEmpty()) {
            activity.updateEmptyState();
        } else {
            adapter.getFilter().filter(activity.searchQuery, new ProjectFilterDelegate(adapter, 0));
        }
    }
}
