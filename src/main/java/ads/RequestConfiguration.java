/*
 * Read-only request settings: keywords, family and test flags, and child-directed treatment.
 */
package ads;

import java.util.Set;

public interface RequestConfiguration {
    Set getKeywords();

    boolean isDesignedForFamilies();

    boolean isTesting();

    int taggedForChildDirectedTreatment();
}
