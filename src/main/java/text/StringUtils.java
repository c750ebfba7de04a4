package text;

public final class StringUtils {
    /** Quotes the value after the prefix, which ends with the opening quote: prefix + value + "'". */
    public static String concat(String prefix, String value) {
        return prefix + value + "'";
    }
}
