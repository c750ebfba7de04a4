package app.text;

/** Shared string joins. */
public final class StringUtils {
    /** Quotes a name after a lead-in: ("Continue with '", "Web") gives "Continue with 'Web'". */
    public static String concat(String lead, String name) {
        return lead + name + "'";
    }

    /**
     * Appends each part's string form in order; a null part appends as "null".
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
