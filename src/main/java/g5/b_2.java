package g5;

import java.util.Set;

/** Publishes the library versions of the app. */
public final class b_2 {
    public final Set versions;
    public final c_2 registrar;

    /**
     * Both are stored as given; the set is not copied.
     */
    public b_2(Set versions, c_2 registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}
