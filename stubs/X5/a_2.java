// Stand-in for commonmark's emphasis delimiter processor (org.commonmark.internal.inline.EmphasisDelimiterProcessor) for '*' or '_'.
package X5;

public class a_2 extends org.commonmark.internal.inline.EmphasisDelimiterProcessor implements d6.a_2 {
    public a_2(char delimiterChar) {
        super(delimiterChar);
    }
}
