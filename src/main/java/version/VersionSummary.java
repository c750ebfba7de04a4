/*
 * Holds a handler next to a single string listing library versions. The string is computed once at
 * construction, so later changes to the set are not reflected.
 */
package version;

import java.util.Iterator;
import java.util.Set;

public final class VersionSummary {
    public final String versionList;
    public final Handler2 handler;

    public VersionSummary(Set<LibraryVersion> libraryVersionsList, Handler2 instant) {
        this.versionList = joinVersions(libraryVersionsList);
        this.handler = instant;
    }

    // Joins the entries as "name/version" separated by single spaces.
    public static String joinVersions(Set<LibraryVersion> libraryVersionsList) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iter = libraryVersionsList.iterator();
        while (iter.hasNext()) {
            LibraryVersion next = iter.next();
            sb.append(next.libraryName);
            sb.append('/');
            sb.append(next.version);
            // The space is added only when another entry follows, so {core 1.0, ads 2.1} yields
            // "core/1.0 ads/2.1" in the set's iteration order, and an empty set yields an empty
            // string.
            if (iter.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
