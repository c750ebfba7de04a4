/*
 * Holds one public array of attribute resource ids in a fixed order, so any code that indexes it
 * depends on the position of each entry.
 */
package app.attrs;

/**
 * Attribute resource ids.
 */
public abstract class ThemeAttrs {

    public static final int[] THEME_ATTRS = new int[]{
            16842948,
            16842987,
            16842993,
            2130969175,
            2130969176,
            2130969177,
            2130969178,
            2130969179,
            2130969358,
            2130969691,
            2130969759,
            2130969775,
    };

}
