package support;

import app.listeners.AppStateHelper;

import java.io.File;
import java.util.Comparator;

/**
 * Kind 3 orders a project's files for its editor tabs: index.html first, then HTML, CSS and
 * JavaScript files, then the rest, each group by name.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both items must be Files; anything else throws ClassCastException.
        File a = (File) first;
        File b = (File) second;
        // Rank 0 puts index.html ahead of any file type ranked above 0. Equal ranks fall back to a
        // case-insensitive name order.
        int rankA = a.getName().equals("index.html") ? 0 : AppStateHelper.getFileType(a.getName());
        int rankB = b.getName().equals("index.html") ? 0 : AppStateHelper.getFileType(b.getName());
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
