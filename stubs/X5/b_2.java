// Stand-in for commonmark's autolink parser org.commonmark.internal.inline.AutolinkInlineParser.
package X5;

public class b_2 extends org.commonmark.internal.inline.AutolinkInlineParser implements g_2 {
}
