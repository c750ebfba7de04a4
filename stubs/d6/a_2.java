// Stand-in for commonmark's delimiter processor interface org.commonmark.parser.delimiter.DelimiterProcessor.
package d6;

public interface a_2 extends org.commonmark.parser.delimiter.DelimiterProcessor {
}
