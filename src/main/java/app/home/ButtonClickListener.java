/*
 * Click handler shared by SearchFragment's controls, with its behaviour fixed at construction by
 * an integer mode. Mode 0 empties the query, restores the title text and redraws the history list.
 * Any other mode treats the clicked view as one of the six search-type buttons: it repaints all
 * six in unselected colours, highlights the clicked one, records its searchType and calls
 * updateSearchType. It reads and writes the fragment's public fields directly, so A must have
 * filled them before any click arrives.
 */
package app.home;

import com.calraren.htmleditor.R;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 for the close icon, anything else for the type buttons
     * (SearchFragment passes 1 for those).
     */
    public final int mode;
    /**
     * The fragment whose fields are read and changed on each click; it is held for the listener's
     * lifetime.
     */
    public final SearchFragment owner;

    public ButtonClickListener(SearchFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        SearchFragment searchFragment = owner;

        switch (mode) {
            case 0: {
                // Close button: clear the query and show the history again
                searchFragment.searchView.setQuery("", false);
                // Only the query, title and list are touched here; searchType and the highlighted
                // button stay as they were, so the history shown is still that of the current
                // type.
                searchFragment.titleLabel.setText(searchFragment.p().getString(R.string.search_title));
                searchFragment.refreshHistory();
                return;
            }
            default: {
                // Search type buttons: reset all, then highlight the clicked one
                for (Button button : searchFragment.optionButtons) {
                    // The colour values come from the data fields of TypedValues that
                    // SearchFragment resolves from theme attributes before any listener is
                    // attached.
                    button.setTextColor(searchFragment.textColor.data);
                    button.setBackgroundTintList(ColorStateList.valueOf(searchFragment.backgroundColor.data));
                }

                // Buttons are matched by view id. An id not listed leaves every button
                // unhighlighted and searchType unchanged, but updateSearchType still runs.
                switch (v.getId()) {
                    case R.id.button_projects: {
                        searchFragment.projectsButton.setTextColor(searchFragment.selectedTextColor.data);
                        searchFragment.projectsButton.setBackgroundTintList(ColorStateList.valueOf(searchFragment.tintColor.data));

                        searchFragment.searchType = 2;
                        break;
                    }
                    // Both project buttons set the same searchType 2; only the highlighted button
                    // differs.
                    case R.id.button_projects_alt: {
                        searchFragment.projectsAltButton.setTextColor(searchFragment.selectedTextColor.data);
                        searchFragment.projectsAltButton.setBackgroundTintList(ColorStateList.valueOf(searchFragment.tintColor.data));

                        searchFragment.searchType = 2;
                        break;
                    }
                    case R.id.button_questions: {
                        searchFragment.questionsButton.setTextColor(searchFragment.selectedTextColor.data);
                        searchFragment.questionsButton.setBackgroundTintList(ColorStateList.valueOf(searchFragment.tintColor.data));

                        searchFragment.searchType = 3;
                        break;
                    }
                    case R.id.button_tutorials: {
                        searchFragment.tutorialsButton.setTextColor(searchFragment.selectedTextColor.data);
                        searchFragment.tutorialsButton.setBackgroundTintList(ColorStateList.valueOf(searchFragment.tintColor.data));

                        searchFragment.searchType = 5;
                        break;
                    }
                    case R.id.button_tags: {
                        searchFragment.tagsButton.setTextColor(searchFragment.selectedTextColor.data);
                        searchFragment.tagsButton.setBackgroundTintList(ColorStateList.valueOf(searchFragment.tintColor.data));

                        searchFragment.searchType = 4;
                        break;
                    }
                    case R.id.button_codes: {
                        searchFragment.codesButton.setTextColor(searchFragment.selectedTextColor.data);
                        searchFragment.codesButton.setBackgroundTintList(ColorStateList.valueOf(searchFragment.tintColor.data));

                        searchFragment.searchType = 6;
                        break;
                    }
                }
                // Runs after searchType is set, so the history key, endpoint path and hint are
                // re-derived from the new value, and the history list is reloaded.
                searchFragment.updateSearchType();
                return;
            }
        }
    }
}
