// Stand-in for commonmark's inline content parser interface org.commonmark.parser.beta.InlineContentParser.
package X5;

public interface g_2 extends org.commonmark.parser.beta.InlineContentParser {
}
