package strings;

/**
 * Joins text and numbers into a builder that the caller can go on appending to.
 */
public final class StringUtils {
    /**
     * Numbers are appended as decimal text: ("Row ", 3, " of ", 10, "") gives "Row 3 of 10".
     */
    public static StringBuilder concat(String first, int second, String third, int fourth, String fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
