package com.google.android.gms.internal.play_billing;

import app.core.AdRequestBuilder;
import app.solver.IntOps;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * R8 outlines of the app's own code: the unboxed enums (value = ordinal + 1) with their names,
 * string helpers and the banner loader.
 */
public final class a_2 {
    /**
     * Each array is indexed by value - 1, so its order must match its enum's declaration order,
     * e.g. FILE_TYPES value 2 is "File".
     */
    private static final String[] FILE_TYPES = {"None", "File", "Folder"};
    private static final String[] TEMPLATES = {"hello_world_page", "landing_page", "portfolio_page"};
    private static final String[] APP_THEMES = {"SYSTEM_DEFAULT", "DARK", "LIGHT", "PITCH_BLACK"};
    private static final String[] WEBSITE_FEATURES = {"VIEW_SOURCE_CODE", "IN_APP_BROWSER"};
    private static final String[] HTTP_METHODS = {"GET", "POST", "PUT", "PATCH", "DELETE", "HEAD", "OPTIONS", "TRACE"};
    private static final String[] FETCH_TYPES = {"CODE_PROJECTS", "HTML_EXAMPLES", "HTML_PROJECTS", "HTML_QUESTIONS", "HTML_TAGS", "HTML_TUTORIALS"};

    /** The project type at ordinal i, as its unboxed value (ordinal + 1). */
    public static int a(int i) {
        return IntOps.copyPrefix(4)[i];
    }

    /** Name of the project template with the given value. */
    public static String c(int value) {
        // Values start at 1, e.g. 2 gives "landing_page"; 0 or a value past the end throws.
        return TEMPLATES[IntOps.decrement(value)];
    }

    /** Word for a file-browser entry type: 2 a file, 3 a folder. */
    public static String d(int value) {
        return FILE_TYPES[IntOps.decrement(value)];
    }

    /** Name of the app theme mode with the given value, as stored in settings_app_theme. */
    public static String e(int value) {
        return APP_THEMES[IntOps.decrement(value)];
    }

    /**
     * The number follows the prefix: (3, "Step ") gives "Step 3".
     */
    public static String i(int number, String prefix) {
        return prefix + number;
    }

    public static String k(String a, String b) {
        return a + b;
    }

    /**
     * Appends to the caller's builder, so earlier content stays: a builder holding "x" with ("a",
     * "b") gives "xab".
     */
    public static String n(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /** Loads a banner into the view. */
    public static void r(AdRequestBuilder builder, AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Name of the HTTP method with the given value. */
    public static String v(int value) {
        return HTTP_METHODS[IntOps.decrement(value)];
    }

    /** Name of the website-address feature type: 1 VIEW_SOURCE_CODE, 2 IN_APP_BROWSER. */
    public static String w(int value) {
        return WEBSITE_FEATURES[IntOps.decrement(value)];
    }

    /** Value of the HTTP method with the given name. */
    public static int z(String name) {
        return valueOf(HTTP_METHODS, name, "HttpMethodType");
    }

    /** Value of the content type with the given name: 1 own code projects, 2 to 6 the online lists. */
    public static int A(String name) {
        return valueOf(FETCH_TYPES, name, "FetchDataType");
    }

    /**
     * Returns position + 1, in the same scheme: "POST" gives 2, "CODE_PROJECTS" gives 1. Matching
     * is exact and case-sensitive, and the messages follow Enum.valueOf's wording.
     */
    private static int valueOf(String[] names, String name, String enumName) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No enum constant " + enumName + "." + name);
    }
}
