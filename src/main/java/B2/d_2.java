package B2;

import java.util.Set;

/** Container that component factories read their dependencies from. */
public interface d_2 {
    /**
     * Looks up the dependencies named by the given class; the raw Set makes callers cast each
     * element.
     */
    Set c(R4.s_2 qualified);
}
