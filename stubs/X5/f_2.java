// Stand-in for commonmark's inline-HTML parser org.commonmark.internal.inline.HtmlInlineParser.
package X5;

public class f_2 extends org.commonmark.internal.inline.HtmlInlineParser implements g_2 {
}
