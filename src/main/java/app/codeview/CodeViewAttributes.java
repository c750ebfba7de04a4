/*
 * Holds a fixed table of six integer identifiers in one shared static array.
 */
package app.codeview;

public abstract class CodeViewAttributes {

    public static final int[] attributes = new int[]{
        2130969045,
        2130969046,
        2130969047,
        2130969048,
        2130969049,
        2130969050,
    };
}
